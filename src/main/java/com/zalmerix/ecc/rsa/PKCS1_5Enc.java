/*
 * Pads a whole message into a PKCS#1 v1.5 block filling out from outOff to its end: a type byte,
 * padding, a zero separator, then the message. Type 2, the default, uses random nonzero padding
 * from the init Random. A single false Boolean in params selects type 1 with 0xFF padding.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.util.Random;

// implements the encoding of the EME-PKCS1-V1_5 encryption scheme
public final class PKCS1_5Enc extends CryptoTransform
   implements outputSizeSelectable {
   // if true then use type 2 messages.
   private Boolean useType2;

   // --- superclass CryptoTransform ---------------------------------------

   public PKCS1_5Enc() {
      super("EME-PKCS1-v1_5-Encode");
   }

   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);
      useType2 = Boolean.TRUE;
      if (params != null && params.length == 1 && params[0] != null)
         useType2 = new Boolean(((Boolean) params[0]).booleanValue());
      
      if (mode != 5) {
         reset();
         throw new IllegalArgumentException("wrong params");
      }
   }

   public boolean isIncremental() { return false; }

   // inplementation of interface outputSizeSelectable
   public int maxIn(int oldBytes) {
      // Reserves ten bytes: the type byte, at least eight padding bytes and the separator. So 127
      // available bytes allow 117 message bytes.
      return oldBytes - 10;
   }

   public int outputSize(int oldBytes, boolean done) {
      // cheat. ignore done.
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      return oldBytes + 10;
   }

   public void reset() {
      super.reset();
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5 || !done)
         throw new IllegalStateException("wrong mode or not done");
      if (!done) throw new IllegalArgumentException("not done");

      final int len = out.length - outOff;
      // Requiring length <= len - 10 keeps the padding at least eight bytes long.
      if (length > len - 10)
         throw new IllegalArgumentException("msg too long.");

      if (Boolean.TRUE.equals(useType2)) {
         out[outOff++] = 0x02;
         // The padding length is len - length - 2, for example 75 bytes when len is 127 and the
         // message is 50.
         for (int i = len - length - 2; i > 0; i--) {
            do {
               out[outOff] = (byte) rnd.nextInt();
            } while (out[outOff] == 0);
            outOff++;
         }
      } else {
         out[outOff++] = 0x01;
         for (int i = len - length - 2; i > 0; i--) {
            out[outOff++] = (byte) 0xFF;
         }
      }
      out[outOff++] = 0x00;
      System.arraycopy(in, inOff, out, outOff, length);

      return len;
   }
}
