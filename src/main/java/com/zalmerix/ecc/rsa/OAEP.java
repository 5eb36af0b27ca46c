/*
 * Shared base for OAEP encoding and decoding. init resolves a mask generator by name, remembers
 * the hash name, and hashes the optional label once. Subclasses use labelHash both as the label
 * check and, through its length, as the seed size. mask re-initialises the generator for each
 * call, and a subclass's second masking takes its seed from the first masking's result.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

public abstract class OAEP extends CryptoTransform {
   // ---- members ---------------------------------------------------------

   protected CryptoTransform maskGen;
   protected byte[] labelHash;
   protected String hashAlg; // the hash of the label, which the mask generator uses too

   // ---- implementation --------------------------------------------------

   protected OAEP(String a) {
      super(a);
   }

   protected byte[] mask(byte[] in, byte[] seed, int length) {
      // Re-initialising with the new seed on each call means no generator state carries from one
      // mask to the next.
      maskGen.init(5, new Object[] { seed, hashAlg }, null);
      byte[] m = maskGen.transform(null, 0, length, true);
      // XORs the mask over in, which must hold at least as many bytes as the mask; the result has
      // the mask's length.
      for (int i = 0; i < m.length; i++)
         m[i] ^= in[i];
      return m;
   }

   // --- superclass CryptoTransform ---------------------------------------

   public boolean isIncremental() { return false; }

   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);

      // A Random is required even when decoding, since this check does not depend on direction.
      if (mode != 5 || rnd == null || params == null || params.length < 2) {
         reset();
         throw new IllegalArgumentException("wrong params");
      }
      // supports also decryption
      final String mgalg = (String) params[1];
      if (maskGen == null || !maskGen.getAlgorithm().equals(mgalg))
         maskGen = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, mgalg);
      // compute label hash
      hashAlg = (String) params[0];
      final CryptoTransform hash = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, (String) params[0]);
      hash.init(5, null, null);
      byte[] label = null;
      if (params.length >= 3) label = (byte[])params[2];
      // A missing label is hashed as zero bytes, so labelHash is always a full digest whose length
      // sets hLen.
      labelHash = hash.transform(label, 0, label == null ? 0 : label.length, true);
   }

   public void reset() {
      super.reset();
      if (maskGen != null) maskGen.reset();
      labelHash = null;
   }
}
