/*
 * Computes the private-key RSA operation on an integer. It uses the CRT components when the key
 * has them and plain exponentiation with d otherwise, after a range check against the modulus.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

// implements the RSA decryption primitive
public final class RSADP extends RSAPrimitive {
   // private key attribute
   RSAPrivateKey privateKey;

   // constructor
   public RSADP(RSAPrivateKey key) {
      privateKey = key;
   }

   // calculates the primitive on an input
   public BigInteger calc(BigInteger in) {
      if (privateKey == null)
         throw new IllegalStateException("no private key");
      if(privateKey.hasExponents()) {
       checkRange(in, privateKey.n());
      } else {
       // A key without exponents has no n, so the range check uses p times q.
       checkRange(in, privateKey.p().multiply(privateKey.q()));
      }
      if(privateKey.hasCRT()) {
         // CRT recombination: m1 and m2 are the results mod p and mod q, and m2 + ((qInv * (m1 -
         // m2)) mod p) * q gives the result mod n. BigInteger.mod keeps that middle term
         // non-negative even when m1 < m2.
         BigInteger m1 = in.modPow(privateKey.dP(), privateKey.p());
         BigInteger m2 = in.modPow(privateKey.dQ(), privateKey.q());
         return m2.add(
                       (privateKey.qInv().multiply(m1.subtract(m2))
                        .mod(privateKey.p())).multiply(privateKey.q()));
      }
      return in.modPow(privateKey.d(), privateKey.n());
   }

   // resets the RSADP
   public void reset() {
      privateKey = null;
   }

   // sets the key member to key
   public void setKey(RSAKey key) {
      if (key instanceof RSAPrivateKey)
         privateKey = (RSAPrivateKey) key;
      else throw new IllegalArgumentException("not private key.");
   }
}
