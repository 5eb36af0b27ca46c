package com.zalmerix.ecc.scheme;

import java.util.Arrays;
import java.util.Random;

/**
 * Base of every worker: hashes, encoders, RSA, the key generator and the key factory. A worker is
 * set up by init(mode, params, rnd) and then fed by transform. Modes: 1 sign, 2 verify,
 * 3 encrypt, 4 decrypt, 5 the only mode of the helpers.
 */
public abstract class CryptoTransform
{
    /**
     * The type CryptoManager.getInstance hands out these workers under.
     */
    public static final String TYPE = "CryptoTransform";

    protected int mode;
    protected Random rnd;
    protected String alg;

    protected CryptoTransform(String algorithm)
    {
        alg = algorithm;
    }

    public String getAlgorithm()
    {
        return alg;
    }

    public void init(int mode, Object[] params, Random rnd) throws IllegalArgumentException
    {
        this.mode = mode;
        this.rnd = rnd;
    }

    /**
     * Leaves the worker uninitialised: every mode check fails until the next init.
     */
    public void reset()
    {
        mode = 0;
    }

    public boolean isIncremental()
    {
        return true;
    }

    /**
     * The most input one final call takes, or 0 for no limit.
     */
    public int inputSize()
    {
        return 0;
    }

    public abstract int outputSize(int inputLength, boolean done) throws IllegalStateException;

    public abstract int transform(byte[] in, int inOff, int length, byte[] out, int outOff, boolean done)
        throws IllegalArgumentException, IllegalStateException;

    /**
     * Transforms into a buffer of outputSize(length, done) and returns what was written.
     */
    public byte[] transform(byte[] in, int inOff, int length, boolean done)
        throws IllegalArgumentException, IllegalStateException
    {
        byte[] out = new byte[outputSize(length, done)];
        int written = transform(in, inOff, length, out, 0, done);
        return written == out.length ? out : Arrays.copyOf(out, written);
    }

    public Object transformToObject(byte[] in, int inOff, int length, boolean done)
        throws IllegalArgumentException, IllegalStateException
    {
        return transform(in, inOff, length, done);
    }

    public boolean verify(byte[] in, int inOff, int length)
    {
        throw new IllegalStateException("wrong mode");
    }
}
