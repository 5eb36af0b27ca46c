/*
 * Wraps a MessageDigest as a mode-5 worker. Input fed with done false is only absorbed, and a call
 * with done true adds its input, writes the digest and leaves the digest ready for a new message.
 */
package com.zalmerix.ecc.scheme;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * A hash as a worker in mode 5: non-final calls feed it, the final one gives the digest.
 * java.security.MessageDigest does the work.
 */
public final class Hash extends CryptoTransform
{
    private final MessageDigest digest;

    public Hash(String algorithm)
    {
        super(algorithm);
        try
        {
            // An algorithm the JDK does not know fails construction, not init.
            digest = MessageDigest.getInstance(algorithm);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalArgumentException("unknown hash " + algorithm);
        }
    }

    public void init(int mode, Object[] params, Random rnd)
    {
        // Resetting first discards any half-fed message. A wrong mode resets again, so the worker
        // stays unusable until a valid init.
        reset();
        super.init(mode, params, rnd);
        if (mode != 5)
        {
            reset();
            throw new IllegalArgumentException("wrong mode");
        }
    }

    public void reset()
    {
        super.reset();
        digest.reset();
    }

    public int outputSize(int inputLength, boolean done)
    {
        if (mode != 5) throw new IllegalStateException("wrong mode.");
        // Non-final calls write nothing; the final one writes the full digest, e.g. 20 bytes for
        // SHA-1 or 16 for MD5.
        return done ? digest.getDigestLength() : 0;
    }

    public int transform(byte[] in, int inOff, int length, byte[] out, int outOff, boolean done)
    {
        if (mode != 5) throw new IllegalStateException("wrong mode");
        // A null input lets a caller finish without adding more data.
        if (in != null)
        {
            digest.update(in, inOff, length);
        }
        if (!done)
        {
            return 0;
        }
        // digest() also resets the MessageDigest, so a further message can be hashed in mode 5
        // without another init.
        byte[] d = digest.digest();
        System.arraycopy(d, 0, out, outOff, d.length);
        return d.length;
    }
}
