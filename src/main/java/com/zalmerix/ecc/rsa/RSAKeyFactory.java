/*
 * Parses a DER-encoded RSA key into an RSAPublicKey or RSAPrivateKey. init must run first with
 * mode 5 and a Class that picks the public or the private layout. transformToObject then walks the
 * bytes by hand. readLength and readInteger report how many bytes they consumed through the shared
 * headerLength field, and the caller adds that to its offset after each call.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.util.Random;

public final class RSAKeyFactory extends CryptoTransform {
	/**
	 * Set by init when params[0] is the public key class, and chooses the parsing branch in
	 * transformToObject.
	 */
	private boolean publicKeyFormat;

	// DER AlgorithmIdentifier for rsaEncryption with NULL parameters
	private static final byte[] oid = new byte[] {
		0x30, 0x0D, 0x06, 0x09, 0x2A, (byte)0x86, 0x48, (byte)0x86, (byte)0xF7, 0x0D,
		0x01, 0x01, 0x01, 0x05, 0x00
		};

	public RSAKeyFactory() {
		super("RSAKEYFAC");
		}

	/**
	 * Loaded on first use by init and cached in these static fields for later calls.
	 */
	private static Class publicKeyClass, privateKeyClass;
	static Class loadClass(String name)  {
		try { return Class.forName(name);
		}catch(ClassNotFoundException e){
		    throw new NoClassDefFoundError(e.getMessage());
			}
		}
	/**
	 * Accepts only mode 5 with params[0] equal to one of the two key classes, and any other input
	 * resets the object and throws. An empty params array fails with an index exception, and a
	 * null first element fails with NullPointerException.
	 */
	public void init(int mode, Object[] params, Random rnd) throws IllegalArgumentException {
		boolean valid;
		reset();
		super.init(mode, params, rnd);
		if (valid = (mode == 5 && params != null)) {
			if (params[0].equals(publicKeyClass != null ? publicKeyClass : (publicKeyClass = loadClass("com.zalmerix.ecc.rsa.RSAPublicKey"))))
				publicKeyFormat = true;
			else
				valid = params[0].equals(privateKeyClass != null ? privateKeyClass : (privateKeyClass = loadClass("com.zalmerix.ecc.rsa.RSAPrivateKey")));
			}
		if (!valid) {
			reset();
			throw new IllegalArgumentException("wrong params");
			}
		}

	// bytes consumed by the last parsed length field, or by the whole integer after readInteger
	private int headerLength;
	/**
	 * Reads an INTEGER tag, its length and its content at off, and leaves the size of the whole
	 * element in headerLength. Example: 02 03 01 00 01 has a one-byte length field and three
	 * content bytes, so headerLength becomes 1+3+1 = 5.
	 */
	private BigInteger readInteger(byte[] buf,int off) {
		if (buf[off++]==2) {
			int len=readLength(buf,off),savedHeaderLength=this.headerLength;
			if (len>buf.length-off-headerLength)
				throw new IllegalArgumentException("wrong length.");
			byte[] b=new byte[len];
			System.arraycopy(buf,off+headerLength,b,0,len);
			headerLength=savedHeaderLength+len+1;
			return Conversion.OS2IP(b);
			}
		throw new IllegalArgumentException("not ASN.1 integer");
		}
	public boolean isIncremental() {
		return false;
		}
	// reads a DER length in short or long form
	private int readLength(byte[] buf,int off) {
		// Short form: a byte below 0x80 is the length itself and takes one byte.
		if ((buf[off]&0x80)==0) {headerLength=1;return (buf[off]&0xFF);}
		// Long form: the low seven bits count the big-endian length bytes that follow, and at most
		// four are allowed. For example 82 01 00 reads two bytes, giving 256, and sets
		// headerLength to 3.
		int len=buf[off++]&0x7F,l=0;
		if (len>4 || len>buf.length-off)
			throw new IllegalArgumentException("wrong length.");
		for (int i=0;i<len;i++)
			l=l<<8^buf[off++]&0xFF;
		// A four-byte length with its top bit set overflows int and turns negative.
		if (l<0)
			throw new IllegalArgumentException("wrong length.");
		headerLength=len+1;
		return l;
		}

	/**
	 * Results come only from transformToObject, so the byte-array size and transform calls return
	 * zero.
	 */
	public int outputSize(int inputLen, boolean finalBlock) throws IllegalStateException {
		return 0;
		}

	public void reset() {
		super.reset();
		this.publicKeyFormat = false;
		}

	public int transform(byte[] in, int offset, int length, byte[] out, int offsetOut, boolean finalBlock) throws IllegalArgumentException, IllegalStateException {
		return 0;
		}

	/**
	 * Parses from offset onward without consulting length or finalBlock. The outer SEQUENCE length
	 * is read only to skip its header.
	 */
	public Object transformToObject(byte[] in, int offset, int length, boolean finalBlock) throws IllegalArgumentException, IllegalStateException {
		if (mode!=5)
			throw new IllegalStateException("wrong mode");
		int off=0,len;
		BigInteger mod,exp;
		IllegalArgumentException badDER=new IllegalArgumentException("wrong value.");
		if (in[offset++]!=0x30) throw badDER;
		readLength(in,offset);
		off=offset+headerLength;
		// The private layout puts INTEGER version 0 before the algorithm identifier.
		if (!publicKeyFormat){
			if (in[off++]!=0x02 || in[off++]!=0x01 || in[off++]!=0x00) throw badDER;
			}
		// Counts matching leading bytes, and a short count means another algorithm or a malformed
		// header.
		for (len=0;len<oid.length && oid[len]==in[off+len];len++)
			;
		if (len!=oid.length) throw new IllegalArgumentException("not RSA key.");
		offset=off+len;
		if (publicKeyFormat) {
			if (in[offset++]!=0x03) throw badDER;
			len=readLength(in,offset);
			offset+=headerLength;
			// The first content byte of the BIT STRING counts unused bits and must be zero.
			if (in[offset++]!=0x00) throw badDER;
			if (in[offset++]!=0x30) throw badDER;
			len=readLength(in,offset);
			offset+=headerLength;
			mod=readInteger(in,offset);
			// headerLength now holds the size of the whole INTEGER, so adding it moves offset to
			// the next element.
			offset+=headerLength;
			exp=readInteger(in,offset);
			offset+=headerLength;
			return new RSAPublicKey(mod,exp);
			}
		else {
			// The OCTET STRING wraps a SEQUENCE whose own version 0 is followed by n, e, d, p, q,
			// dP, dQ and qInv in that order.
			if (in[offset++]!=0x04) throw badDER;
			len=readLength(in,offset);
			offset+=headerLength;
			if (in[offset++]!=0x30) throw badDER;
			len=readLength(in,offset);
			offset+=headerLength;
			if (in[offset++]!=0x02 || in[offset++]!=0x01 || in[offset++]!=0x00) throw badDER;
				mod=readInteger(in,offset);
			offset+=headerLength;
				exp=readInteger(in,offset);
			offset+=headerLength;
			BigInteger d=readInteger(in,offset);
				offset+=headerLength;
			BigInteger p=readInteger(in,offset);
				offset+=headerLength;
			BigInteger q=readInteger(in,offset);
				offset+=headerLength;
			BigInteger dP=readInteger(in,offset);
			offset+=headerLength;
			BigInteger dQ=readInteger(in,offset);
			offset+=headerLength;
			BigInteger qInv=readInteger(in,offset);
			offset+=headerLength;
			return new RSAPrivateKey(mod, exp, d, p, q, dP, dQ, qInv);
			}
		}
	}
