package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

// implements the RSA encryption primitive
public final class RSAEP extends RSAPrimitive {

   // public key attribute
   RSAPublicKey publicKey;

   // constructor
   public RSAEP(RSAPublicKey key) {
      publicKey = key;
   }

   // calculates the primitive on an input
   public BigInteger calc(BigInteger in) {
      if (publicKey == null)
         throw new IllegalStateException("no public key.");
      checkRange(in, publicKey.n());
      return in.modPow(publicKey.e(), publicKey.n());
   }

   // resets the RSAEP
   public void reset() {
      publicKey = null;
   }

   // sets the key member to key
   public void setKey(RSAKey key) {
      if (key instanceof RSAPublicKey)
         publicKey = (RSAPublicKey) key;
      else throw new IllegalArgumentException("not public key.");
   }
}
