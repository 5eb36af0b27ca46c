/*
 * Derives key material by hashing a secret followed by a 4-byte counter. init takes the secret, a
 * hash name (resolved through CryptoManager), a starting counter and an incrementing flag.
 * Non-final transform calls do nothing; the final call fills the requested number of output bytes
 * block by block.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * Key derivation by a hash over a secret and a 4-byte counter: L bytes of
 * H(secret||C) || H(secret||C+1) || ... (the counter stays put unless incrementing).
 * params: [0] secret, [1] hash name, [2] counter, [3] Boolean incrementing.
 */
public class KDF extends CryptoTransform
{
    private byte[] secret;
    private byte[] counter;
    private boolean incrementing;
    private CryptoTransform hash;

    public KDF()
    {
        super(null);
        // The algorithm name is the simple class name, "KDF".
        alg = getClass().getSimpleName();
    }

    public void init(int mode, Object[] params, Random rnd)
    {
        reset();
        super.init(mode, params, rnd);
        if (mode != 5 || params == null || params.length < 4)
        {
            reset();
            throw new IllegalArgumentException("wrong params.");
        }
        secret = (byte[]) params[0];
        String hashName = (String) params[1];
        // The hash worker is kept between inits and replaced only when the hash name changes; an
        // unknown name throws from CryptoManager.
        if (hash == null || !hash.getAlgorithm().equals(hashName))
            hash = (CryptoTransform) CryptoManager.getInstance(TYPE, hashName);
        // The counter is cloned, so changes to the caller's array after init do not reach the
        // output.
        counter = ((byte[]) params[2]).clone();
        incrementing = Boolean.TRUE.equals(params[3]);
    }

    public int outputSize(int length, boolean done)
    {
        if (mode != 5) throw new IllegalStateException("wrong mode.");
        return done ? length : 0;
    }

    public int transform(byte[] in, int inOff, int length, byte[] out, int outOff, boolean done)
    {
        if (mode != 5) throw new IllegalStateException("wrong mode");
        // Input bytes are never read: length only says how many bytes to derive.
        if (!done) return 0;
        // Each final call starts from init's counter, so repeated calls give the same bytes.
        byte[] c = counter.clone();
        for (int written = 0; written < length; )
        {
            hash.init(5, null, null);
            hash.transform(secret, 0, secret == null ? 0 : secret.length, false);
            byte[] block = hash.transform(c, 0, c.length, true);
            // With SHA-1, 50 bytes take blocks of 20, 20 and the first 10 of a third.
            int n = Math.min(block.length, length - written);
            System.arraycopy(block, 0, out, outOff + written, n);
            written += n;
            // The counter increments big-endian with carry, e.g. 00 00 00 FF becomes 00 00 01 00.
            // Without incrementing every block is the same hash.
            for (int i = c.length - 1; incrementing && i >= 0 && ++c[i] == 0; i--)
                ;
        }
        return length;
    }
}
