/*
 * Strips PKCS#1 v1.5 padding from a whole block. It expects a type byte (2 by default, 1 if init
 * gets a single false Boolean), then padding, a zero separator and the message, and copies the
 * message to out. Type 2 padding is nonzero bytes and type 1 padding is 0xFF bytes. A wrong type
 * byte, padding shorter than eight bytes or a missing separator is rejected.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.util.Random;

// implements the decoding of the EME-PKCS1-V1_5 encryption scheme from PKCS #1 v1.5
public final class PKCS1_5Dec extends CryptoTransform {
   // if true then use type 2 messages.
   private Boolean useType2;

   // --- superclass CryptoTransform ---------------------------------------

   public PKCS1_5Dec() {
      super("EME-PKCS1-V1_5-Decode");
   }

   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);
      useType2 = Boolean.TRUE;
      // Only a one-element params array changes the type; null or any other length keeps type 2.
      if (params != null && params.length == 1 && params[0] != null)
         useType2 = new Boolean(((Boolean) params[0]).booleanValue());
      
      if (mode != 5) {
         reset();
         throw new IllegalArgumentException("wrong params");
      }
   }

   public boolean isIncremental() { return false; }

   public int outputSize(int oldBytes, boolean done) {
      // cheat. ignore done.
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      // The smallest valid padding is the type byte, 8 pad bytes and the separator, so at most
      // oldBytes - 10 message bytes result.
      return oldBytes - 10;
   }

   public void reset() {
      super.reset();
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5) throw new IllegalStateException("wrong mode");
      if (!done) throw new IllegalArgumentException("not done");
      int start = inOff;
      final int end = inOff + length;

      if (Boolean.TRUE.equals(useType2)) {
         boolean good = length > 10 && in[inOff] == 2;
         if (good) {
            // start marks the first padding byte. If the type byte is wrong, start stays at inOff,
            // padLength is 0 and the check below fails.
            start = ++inOff;
            while (inOff < end) {
               if (in[inOff] == 0) break;
               inOff++;
            }
         }
      } else {
         boolean good = length > 10 && in[inOff] == 1;
         if (good) {
            start = ++inOff;
            while (inOff < end) {
               if (in[inOff] != (byte) 0xFF) break;
               inOff++;
            }
         }
      }
      int padLength = inOff - start; // length of ps
      if (padLength >= 8 && inOff < end && in[inOff] == 0) { // good
         // Adding two counts the type byte and the separator. With 127 bytes and 90 pad bytes,
         // padLength becomes 92 and 35 message bytes are copied.
         padLength += 2;
         inOff++;
         System.arraycopy(in, inOff, out, outOff, length - padLength);
         length = length - padLength;
      } else {
         throw new IllegalArgumentException("decoding error");
      }

      return length;
   }
}
