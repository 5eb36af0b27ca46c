/*
 * Reverses OAEP encoding on a block made of hLen masked seed bytes followed by the masked data,
 * where hLen is the label hash length. It unmasks the seed with a mask derived from the masked
 * data, then unmasks the data with the seed. It then checks the label hash, skips zero padding and
 * requires a 0x01 marker before returning the remaining message.
 */
package com.zalmerix.ecc.rsa;

// implements the OAEP decoding of the PKCS#1 encryption scheme
public final class OAEPDec extends OAEP {
   // --- superclass OAEP --------------------------------------------------

   public OAEPDec() {
      super("EME-OAEP-Decode");
   }

   public int outputSize(int oldBytes, boolean done) {
      // cheat. ignore done.
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      // With 127 input bytes and a 20-byte label hash this gives 127 - 41 = 86 bytes, the longest
      // message the block can hold.
      return oldBytes - 2 * labelHash.length - 1;
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5) throw new IllegalStateException("wrong mode");
      if (length < 2 * labelHash.length + 1 || !done)
         throw new IllegalArgumentException("decoding error");

      byte[] maskedSeed = new byte[labelHash.length];
      byte[] maskedDatabase = new byte[length - labelHash.length];
      System.arraycopy(in, inOff, maskedSeed, 0, maskedSeed.length);
      System.arraycopy(in, inOff + labelHash.length, maskedDatabase, 0, maskedDatabase.length);
      byte[] s = mask(maskedSeed, maskedDatabase, maskedSeed.length);
      byte[] db = mask(maskedDatabase, s, maskedDatabase.length);

      // A label hash mismatch, a missing 0x01 after the zeros, or running off the end all raise
      // the same decoding error.
      int i = 0;
      while (i < labelHash.length && db[i] == labelHash[i]) i++;
      if (i != labelHash.length)
         throw new IllegalArgumentException("decoding error");
      while (i < db.length && db[i] == 0x00) i++;
      if (i == db.length || db[i] != 0x01)
         throw new IllegalArgumentException("decoding error");
      i++;
      System.arraycopy(db, i, out, outOff, db.length - i);
      return db.length - i;
   }
}
