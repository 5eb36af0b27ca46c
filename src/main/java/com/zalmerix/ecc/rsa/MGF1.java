package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.KDF;

import java.util.Random;

// implements mask generation function MGF1 from PKCS #1
public final class MGF1 extends KDF {

   // ---- superclass KDF --------------------------------------------------

   public void init(int mode, Object params[], Random rnd) {
      if (mode != 5 || params == null) {
         reset();
         throw new IllegalArgumentException("wrong values.");
      }
      super.init(mode, new Object[] {
                 params[0], // secret data: the seed
                 params[1], // hash algorithm
                 new byte[4], // counter word
                 Boolean.TRUE // incrementing
                 }, rnd);
   }
}
