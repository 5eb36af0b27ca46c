/*
 * Produces an OAEP block filling out from outOff to its end. It builds a data block of label hash,
 * zero padding, 0x01 and the message, then masks it with a mask derived from a random seed of hLen
 * bytes. It then masks the seed with a mask derived from the masked data, and writes the masked
 * seed followed by the masked data.
 */
package com.zalmerix.ecc.rsa;

// implements the OAEP encoding of the PKCS#1 encryption scheme
public final class OAEPEnc extends OAEP implements outputSizeSelectable {
   // --- superclass OAEP --------------------------------------------------

   public OAEPEnc() {
      super("EME-OAEP-Encode");
   }

   // --- interface outputSizeSelectable -----------------------------------

   // implementation of interface
   public int maxIn(int oldBytes) {
      // Leaves room for the seed, the label hash and the 0x01 marker, so 127 available bytes with
      // a 20-byte hash allow 86 message bytes.
      return oldBytes - 2 * labelHash.length - 1;
   }

   public int outputSize(int oldBytes, boolean done) {
      // cheat. ignore done.
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      return oldBytes + 2 * labelHash.length + 1;
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5) throw new IllegalStateException("wrong mode");
      final int len = out.length - outOff;
      if (!done) throw new IllegalArgumentException("need all msg.");
      if (length > len - 2 * labelHash.length - 1)
         throw new IllegalArgumentException("msg too long.");

      // The padding length makes the block exact. With len 127, hLen 20 and a 50-byte message, ps
      // has 36 zero bytes and db has 20 + 36 + 1 + 50 = 107 = len - hLen bytes.
      final byte[] ps = new byte[len - length - 2 * labelHash.length - 1];
      // that is bad for memory use. Can incrementally do it.
      final byte[] db = new byte[labelHash.length + ps.length + 1 + length];
      int i = 0;
      System.arraycopy(labelHash, 0, db, 0, labelHash.length);
      i += labelHash.length;
      if (ps.length > 0)
         System.arraycopy(ps, 0, db, i, ps.length);
      i += ps.length;
      db[i++] = 0x01;
      System.arraycopy(in, inOff, db, i, length);

      final byte[] seed = new byte[labelHash.length];
      // rnd was checked non-null in init, and a fresh seed is drawn for every message.
      rnd.nextBytes(seed);
      // that's is bad for memory use. Can incrementally do it.
      final byte[] maskedDatabase = mask(db, seed, len - labelHash.length);
      // The seed mask is derived from the already masked data, so this call has to follow the one
      // above.
      final byte[] maskedSeed = mask(seed, maskedDatabase, labelHash.length);
      System.arraycopy(maskedSeed, 0, out, outOff, maskedSeed.length);
      System.arraycopy(maskedDatabase, 0, out, outOff + maskedSeed.length, maskedDatabase.length);

      return len;
   }
}
