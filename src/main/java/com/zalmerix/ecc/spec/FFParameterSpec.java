package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.ECParams;

import java.util.Arrays;

/**
 * The domain parameters that curves over Fp and F2m share: y^2 = x^3 + ax + b (or its binary
 * form), the generator point, its order and the cofactor, and the field size in bits.
 */
public abstract class FFParameterSpec implements ECParams
{
    protected byte[] a, b, seed, GPatX, GPatY, po;
    protected int cf;
    private int size;
    private String contextInfo;
    private String OID;

    protected FFParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] GPatX, byte[] GPatY,
                              byte[] order, int cofactor, int size, String contextInfo, String OID)
    {
        this.a = copy(a, 0, a.length, -1);
        this.b = copy(b, 0, b.length, -1);
        this.seed = seed == null ? null : copy(seed, 0, seed.length, -1);
        this.GPatX = copy(GPatX, 0, GPatX.length, -1);
        this.GPatY = copy(GPatY, 0, GPatY.length, -1);
        this.po = copy(order, 0, order.length, -1);
        this.cf = cofactor;
        this.size = size;
        this.contextInfo = contextInfo;
        this.OID = OID;
    }

    /**
     * The field size in bits.
     */
    public int getSize()
    {
        return size;
    }

    public byte[] getPointOrder()
    {
        return copy(po, 0, po.length, -1);
    }

    public String getOID()
    {
        return OID;
    }

    public String getContextInfo()
    {
        return contextInfo;
    }

    /**
     * newLen -1 copies as is; otherwise the bytes are right-aligned in newLen bytes, leading
     * bytes dropped or zeros added.
     */
    protected static byte[] copy(byte[] src, int off, int len, int newLen)
    {
        if (newLen == -1)
        {
            return Arrays.copyOfRange(src, off, off + len);
        }
        byte[] out = new byte[newLen];
        int n = Math.min(len, newLen);
        System.arraycopy(src, off + len - n, out, newLen - n, n);
        return out;
    }

    protected static boolean same(byte[] x, byte[] y)
    {
        return Arrays.equals(x, y);
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof FFParameterSpec))
        {
            return false;
        }
        FFParameterSpec o = (FFParameterSpec) other;
        return same(a, o.a) && same(b, o.b) && same(seed, o.seed) && same(GPatX, o.GPatX)
            && same(GPatY, o.GPatY) && same(po, o.po) && cf == o.cf;
    }

    public int hashCode()
    {
        return Arrays.hashCode(po) ^ Arrays.hashCode(GPatX);
    }
}
