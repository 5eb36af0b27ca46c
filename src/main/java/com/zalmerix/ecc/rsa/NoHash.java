/*
 * Passes a fixed-length byte block through unchanged where a digest is expected. init sets the
 * reported algorithm name and the exact block length. transform copies an input of exactly that
 * length into an internal buffer and, on a completing call with an output array, copies the buffer
 * out. The buffer persists across calls, so a later call with null input re-emits the last block.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;

import java.util.Random;

public class NoHash extends CryptoTransform {
   public NoHash() { super("NoHash"); }

   // --- members ----------------------------------------------------------

   int length = 0;
   byte[] buffer = null;

   // --- superclass CryptoTransform ---------------------------------------

   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);

      if (mode != 5 || params == null || params.length < 2)
         throw new IllegalArgumentException("wrong params.");

      final String a = (String) params[0];
      this.alg = new String(a);
      this.length = ((Integer) params[1]).intValue();
      // The buffer is reused when the length is unchanged; reset zeroes it rather than dropping
      // it.
      if (buffer == null || buffer.length != length)
         buffer = new byte[length];
   }

   public int outputSize(int inByte, boolean complete)
      throws IllegalStateException {
      if (mode != 5) throw new IllegalStateException("not initialized.");
      return complete ? length : 0;
   }

   public void reset() {
      super.reset();

      this.alg = "NoHash";
      this.length = 0;
      if (buffer != null)
         for (int i = 0; i < buffer.length; i++)
            buffer[i] = (byte) 0;
   }

   public int transform(byte[] in, int inOff, int len, byte[] out, int outOff,
                        boolean complete)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 5) throw new IllegalStateException("wrong mode.");
      if (in != null) {
         // Input must be exactly the configured length; a shorter or longer block is rejected.
         if (len != length)
            throw new IllegalArgumentException("wrong params.");
         System.arraycopy(in, inOff, buffer, 0, length);
      }
      if (out == null || !complete) return 0;
      System.arraycopy(buffer, 0, out, outOff, length);
      return length;
   }
}
