package com.zalmerix.ecc.util;

import java.math.BigInteger;

/**
 * The PKCS#1 conversions between octet strings and integers.
 */
public final class Conversion
{
    private Conversion()
    {
    }

    /**
     * Octet string to nonnegative integer, big-endian.
     */
    public static BigInteger OS2IP(byte[] octets)
    {
        return new BigInteger(1, octets);
    }

    /**
     * Nonnegative integer to an octet string of exactly len bytes, big-endian.
     */
    public static byte[] I2OSP(BigInteger x, int len)
    {
        byte[] b = x.toByteArray();
        int skip = b.length > 1 && b[0] == 0 ? 1 : 0;
        if (x.signum() < 0 || b.length - skip > len)
            throw new IllegalArgumentException("integer too large.");
        byte[] out = new byte[len];
        System.arraycopy(b, skip, out, len - (b.length - skip), b.length - skip);
        return out;
    }

    /**
     * Hex digits, a space after every group of bytes.
     */
    public static String OS2Hex(byte[] octets, int group)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < octets.length; i++)
        {
            if (i > 0 && i % group == 0) sb.append(' ');
            sb.append(String.format("%02x", octets[i] & 0xFF));
        }
        return sb.toString();
    }
}
