/*
 * Runs RSA sign, verify, encrypt and decrypt by pairing a key operation with an encoding transform
 * chosen by name. init validates the mode and key, picks the public or private primitive, works
 * out the modulus size in bytes and sets up the encoder in mode 5. transform encodes then applies
 * the key (modes 1 and 3), applies the key then decodes (mode 4), or stores the encoding for
 * verify (mode 2). With the name RawExpRsa no encoder is used, and the key operation is applied to
 * modulus-sized blocks directly.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.util.Random;

// implement the RSA Algorithm with the PKCS#1 schemes
// implement the RSA Algorithm with the RawExpRSA scheme
public final class RSA extends CryptoTransform {
   // --- members ----------------------------------------------------------

   private RSAPrimitive primitive;
   private CryptoTransform encoder;
   private int modulusLen; // modulus length in octets
   private byte[] expected; // expected for verify

   /**
    * Set by init for RawExpRsa and cleared by reset. When set, transform, inputSize and outputSize
    * skip the encoder.
    */
   private boolean rawExp;

   // --- implementation ---------------------------------------------------

   private byte[] primitiveOp(byte[] m, int len) {
      // Converts the octets to an integer, applies the key operation and converts the result back
      // to exactly len octets.
      BigInteger result = Conversion.OS2IP(m);
      result = primitive.calc(result);
      return Conversion.I2OSP(result, len);
   }

   // --- superclass CryptoTransform ---------------------------------------

   public RSA() {
      super("RSA");
   }

   // RSA supports the following modes:
   // 1 -> sign, 2 -> verify, 3 -> encrypt, 4 -> decrypt
   public void init(int mode, Object params[], Random rnd)
      throws IllegalArgumentException {
      reset();
      super.init(mode, params, rnd);
      if (mode != 1 && mode != 2 &&
          mode != 3 && mode != 4 ) {
         reset();
         throw new IllegalArgumentException("wrong mode");
      }
      // With no key and algorithm given, init stops after the mode check, so the primitive has no
      // key and modulusLen stays 0.
      if (params == null || params.length < 2) return;

      String algo = ( String )params[1];
      if( algo.equals( "RawExpRsa" ) ){
      	rawExp = true;
      }
      
      if( rawExp && ( (mode == 1) || (mode == 2) ) ) {
      	reset();
      	throw new IllegalArgumentException("rawExpRsa supports only encrypt/decrypt");
      }
      
      // check mode/key
      boolean publicKey = (params[0] instanceof RSAPublicKey);
      if (mode == 1 && publicKey) {
         reset();
         throw new IllegalArgumentException("wrong key for sign.");
      }
      if (mode == 2 && !publicKey) {
         reset();
         throw new IllegalArgumentException("wrong key for verify.");
      }

      // init primitive
      if (publicKey) {
         RSAPublicKey chosen = (RSAPublicKey) params[0];
         if (!(primitive instanceof RSAEP))
            primitive = new RSAEP(chosen);
         else primitive.setKey(chosen);
         // The byte length rounds the bit length up: 1024 bits give (1024 + 7) >>> 3 = 128, and
         // 1025 bits give 129.
         modulusLen = (chosen.n().bitLength() + 7) >>> 3;
      } else {
         RSAPrivateKey chosen = (RSAPrivateKey) params[0];
         if (!(primitive instanceof RSADP))
            primitive = new RSADP(chosen);
         else primitive.setKey(chosen);
         if(chosen.hasExponents()) {
           modulusLen = (chosen.n().bitLength() + 7) >>> 3;
         } else {
           // Without exponents the modulus is rebuilt as p times q.
           modulusLen = (chosen.p().multiply( chosen.q() )
           .bitLength() + 7) >>> 3;
         }
      }
      
      //Remember, that in raw mode, we need only the key!
      if( rawExp ) {
      	return;
      }
      
      if (encoder == null ||
          !encoder.getAlgorithm().equals(algo))
         encoder = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, (String) params[1]);
      // params[2], when present, must be an Object[] and is passed on to the encoder's own init.
      Object[] encparams = null;
      if (params.length >= 3)
         encparams = (Object[]) params[2];
      encoder.init(5, encparams, rnd); // encoders only work in mode 5
   }

   public int inputSize() {
      if (mode == 1 || mode == 2)
         return 0;
      if (mode == 3 || mode == 4) {
         if( rawExp ) {
           return modulusLen;
         }
         if (encoder instanceof outputSizeSelectable)
            return ((outputSizeSelectable) encoder).maxIn(modulusLen - 1);
         return modulusLen;
      }
      throw new IllegalStateException("wrong mode.");
   }

   public int outputSize(int oldBytes, boolean done) {
      if (mode == 3 || (mode == 1 && done)) return modulusLen;
      if (mode == 4) {
         if( rawExp ) {
           return modulusLen;
         }
         // The decoder is sized for modulusLen - 1 bytes, matching what transform hands it in mode
         // 4.
         return encoder.outputSize(modulusLen - 1, true);
      }
      if (mode == 2 || (mode == 1 && !done))
         return 0;
      throw new IllegalStateException("wrong mode");
   }

   public void reset() {
      super.reset();
      if (primitive != null) primitive.reset();
      if (encoder != null) encoder.reset();
      modulusLen = 0;
      expected = null;
      rawExp = false;
   }

   public int transform(byte[] in, int inOff, int length, byte[] out,
                        int outOff, boolean done)
      throws IllegalArgumentException, IllegalStateException {
      if (mode != 1 && mode != 2 &&
          mode != 3 && mode != 4 )
         throw new IllegalStateException("wrong mode");
         
      if( rawExp ) {
        // Raw mode requires both the input length and the remaining output space to equal
        // modulusLen.
        if( in == null || length != modulusLen ) {
          throw new IllegalArgumentException("in size != modulus size.");
        }
        if( out == null || ( (out.length - outOff) != modulusLen ) ) {
          throw new IllegalArgumentException("out size != modulus size");
        }
        final byte[] E = new byte[modulusLen];
        System.arraycopy( in, inOff, E, 0, modulusLen );
        byte[] M = primitiveOp( E, modulusLen ); //Do it
        System.arraycopy( M, 0, out, outOff, modulusLen );
        return modulusLen;
      }

      byte[] m = null;
      if (!done && (mode == 3 || mode == 4))
         throw new IllegalArgumentException("ENC/DEC not incremental");
      final int len;

      // recode the message
      if (mode != 4) {
         // all these other modes do encoding
         if (done) { // length of the encoded message
            // The encoding is one byte shorter than the modulus, so its integer value stays below
            // the modulus. Before done, m stays null and the encoder only accumulates input.
            m = new byte[modulusLen - 1];
         }
         try {
            encoder.transform(in, inOff, length, m, 0, done);
            if (mode == 2 && done) {
               // For verify, the encoding of the message is kept and later compared with the
               // public-key result of the signature.
               expected = m;
               return 0;
            }
         } catch (IllegalArgumentException e) {
            // In verify an encoding failure is swallowed; expected stays null, so verify then
            // returns false.
            if (mode != 2) throw e;
            return 0;
         }
         if (!done) return 0;
         len = modulusLen;
      } else {
         // decryption primitive direct processing
         m = new byte[length];
         System.arraycopy(in, inOff, m, 0, m.length);
         // The decrypted integer is written as modulusLen - 1 octets, the block size the decoder
         // works on.
         len = modulusLen - 1;
      }

      byte[] m2 = primitiveOp(m, len); // do it
      if (mode == 4) // do encoder processing -- recoding
         m2 = encoder.transform(m2, 0, m2.length, true);
      System.arraycopy(m2, 0, out, outOff, m2.length); // that was it
      return m2.length;
   }

   public boolean verify(byte[] in, int inOff, int length) {
      if (mode != 2) throw new IllegalStateException("wrong mode");
      if (length != modulusLen || expected == null)
         return false;
      byte[] m = new byte[length];
      System.arraycopy(in, inOff, m, 0, length);
      // Applying the public primitive to the signature yields modulusLen - 1 octets, which are
      // compared with expected byte by byte.
      m = primitiveOp(m, modulusLen - 1);
      if (expected.length != m.length) return false;
      int i = 0;
      while (i < expected.length) {
         if (expected[i] != m[i]) break;
         i++;
      }
      return i == expected.length;
   }
}
