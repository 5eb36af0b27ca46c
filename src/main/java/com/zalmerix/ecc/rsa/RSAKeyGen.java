/*
 * Generates an RSA key pair with a requested modulus size. init takes mode 5, a Random, and params
 * holding the bit length as an Integer and, optionally, an odd exponent as big-endian bytes.
 * transformToObject draws primes until they fit and returns an array with the private key first
 * and the public key second.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.math.BigInteger;
import java.util.Random;

public final class RSAKeyGen extends CryptoTransform {
	private int bitLength;
	/**
	 * Passed to the prime constructor of BigInteger, which keeps the chance of a composite below
	 * 2^-80.
	 */
	private int certainty=80;
	private BigInteger exponent;

	public RSAKeyGen() {
		super("RSA");
		reset();
		}

	public void init(int mode, Object[] params, Random rnd) throws IllegalArgumentException {
		reset();
		super.init(mode, params, rnd);
		if ((mode == 5) && (rnd != null) && (params != null)) {
			this.bitLength = ((Integer)params[0]).intValue();
			if (params.length >= 2)
				this.exponent = new BigInteger(1, (byte[])params[1]);
			// An even exponent is never coprime to p-1, so key generation could not end.
			if ((this.exponent != null) && !this.exponent.testBit(0)) {
				reset();
				throw new IllegalArgumentException("wrong params");
				}
			}
		else {
			reset();
			throw new IllegalArgumentException("wrong params");
			}
		}

	public int outputSize(int inputLen, boolean finalBlock) {
		return 0;
		}

	public void reset() {
		super.reset();
		this.bitLength  = 512;
		this.certainty  = 80;
		this.exponent   = null;
		}

	public int transform(byte[] in, int offset, int length, byte[] out, int offsetOut, boolean finalBlock) throws IllegalArgumentException, IllegalStateException {
		return 0;
		}

	public Object transformToObject(byte[] in, int offset, int length, boolean finalBlock) throws IllegalArgumentException, IllegalStateException {
		if (mode!=5)
			throw new IllegalStateException("not init");
		BigInteger p,q,pl,ql,n;
		BigInteger one=BigInteger.valueOf(1);
		// The default exponent set here stays on the instance until reset, so later calls reuse
		// it.
		if (exponent==null) {
			byte[] e=new byte[]{1, 0, 1};
			exponent=new BigInteger(e);
			}
		do {
			// p gets the larger half of the bits: for 1025 bits p has 513 and q has 512, and for
			// 1024 bits each has 512.
			p=new BigInteger((bitLength+1)/2 ,certainty,rnd);
			pl=p.subtract(one);
			q=new BigInteger((bitLength-((bitLength+1)/2 )) ,certainty,rnd);
			ql=q.subtract(one);
			// e must be coprime to p-1 and q-1, or modInverse below throws. init refuses an even
			// exponent, which never passes.
			if (!exponent.gcd(pl).equals(one) || !exponent.gcd(ql).equals(one))
				continue;
			n=p.multiply(q);
			// The product of two such primes can come out one bit short, so the loop retries until
			// n has exactly bitLength bits and the primes differ.
			if (n.bitLength() ==(bitLength) && !p.equals(q)) {
				break;
				}
			}
		while (true);
		BigInteger dP=exponent.modInverse(pl);
		BigInteger dQ=exponent.modInverse(ql);
		BigInteger qInv=q.modInverse(p);
		// For odd primes, clearing bit 0 subtracts one, so d is the inverse of e modulo
		// (p-1)(q-1).
		BigInteger d=exponent.modInverse((p.clearBit(0).multiply(q.clearBit(0))));
		Object[] keys=new Object[2];
		keys[0]=new RSAPrivateKey(n, exponent, d, p, q, dP, dQ, qInv);
		keys[1]=new RSAPublicKey(n,exponent);
		return keys;
		}
	}
