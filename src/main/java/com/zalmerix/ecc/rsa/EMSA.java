/*
 * Builds PKCS#1 v1.5 signature encodings. init picks a hash transform by name, and transform feeds
 * message bytes into that hash until done. On the final call it writes 0x01, a run of 0xFF bytes,
 * a zero byte, a fixed prefix chosen by the hash's algorithm name, and the digest, filling the
 * output from outOff to its end. Because init rejects any hash without a prefix, only SHA-1, MD2
 * and MD5 are accepted.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

// implements the encoding of signature scheme messages in PKCS#1 v1.5
public final class EMSA extends CryptoTransform {
   private static final byte[] sha1Prefix = new byte[] {
         0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2B, 0x0E,
         0x03, 0x02, 0x1A, 0x05, 0x00, 0x04, 0x14 };

   private static final byte[] md2Prefix = new byte[] {
         0x30, 0x20, 0x30, 0x0C, 0x06, 0x08, 0x2A, (byte) 0x86,
         0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x02, 0x02, 0x05, 0x00,
         0x04, 0x10 };

   private static final byte[] md5Prefix = new byte[] {
         0x30, 0x20, 0x30, 0x0C, 0x06, 0x08, 0x2A, (byte) 0x86,
         0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x02, 0x05, 0x05, 0x00,
         0x04, 0x10 };

   // ---- members ---------------------------------------------------------

   private CryptoTransform hash;

   // ---- implementation --------------------------------------------------

   private byte[] digestPrefix() {
      // Returns null for any other algorithm name. init relies on that null to reject the hash, so
      // outputSize and transform can assume a non-null table.
      final String h = hash.getAlgorithm();
      if (h.equals("SHA-1")) return sha1Prefix;
      if (h.equals("MD2")) return md2Prefix;
      if (h.equals("MD5")) return md5Prefix;
      return null;
   }

   // --- superclass CryptoTransform ---------------------------------------

   public EMSA() {
      super("EMSA-PKCS1-V1_5-Encode");
   }

   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);

      if (mode != 5 || params == null) {
         reset();
         throw new IllegalArgumentException("wrong params");
      }

      final String alg = (String) params[0];
      // An existing hash instance is kept when its algorithm name already matches, so a lookup is
      // only done when the algorithm changes.
      if (hash == null || !hash.getAlgorithm().equals(alg))
         hash = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, alg);
      Object[] hashParams = null;
      // params[1] is optional and is handed to the hash's own init only when it is an Object[];
      // anything else passes null.
      if (params.length >= 2 && params[1] instanceof Object[])
         hashParams = (Object[]) params[1];
      hash.init(5, hashParams, rnd);
      if (digestPrefix() == null) {
         reset();
         throw new IllegalArgumentException("cannot handle this hash");
      }
   }

   public int outputSize(int oldBytes, boolean done) {
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      byte[] t = digestPrefix();
      return t.length + t[t.length - 1] + 10;
   }

   public void reset() {
      super.reset();
      if (hash != null) hash.reset();
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5) throw new IllegalStateException("wrong mode");
      // Partial input goes only into the running hash, and 0 is returned until the call with done
      // set.
      if (!done) {
         hash.transform(in, inOff, length, false); // only feeds the hash
         return 0;
      }
      final byte[] h = hash.transform(in, inOff, length, true);
      final byte[] p = digestPrefix();

      // The encoding always fills everything from outOff to the end of out, so the caller sizes
      // out to the intended encoded length.
      int len = out.length - outOff;
      if (len < p.length + h.length + 10)
         throw new IllegalArgumentException("intended enc. msg. too short.");
      out[outOff++] = 1;
      // The pad count is len minus digest, prefix and the two marker bytes, so the layout totals
      // exactly len. With len 127 and SHA-1 (15-byte prefix, 20-byte digest) this gives 90 bytes
      // of 0xFF. The length check above guarantees at least 8.
      for (int i = len - h.length - p.length - 2; i > 0; i--)
         out[outOff++] = (byte) 0xFF;
      out[outOff++] = 0;
      System.arraycopy(p, 0, out, outOff, p.length);
      System.arraycopy(h, 0, out, outOff + p.length, h.length);
      return len;
   }
}
