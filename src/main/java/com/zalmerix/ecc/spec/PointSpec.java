/*
 * Holds an elliptic curve point as separate X and Y byte arrays. It is built from given
 * coordinates or parsed from an uncompressed SEC 1 encoding, and getEncoded rebuilds that
 * encoding. Getters and the constructor copy arrays, so outside changes cannot alter a point.
 */
package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.PointParams;

import java.util.Arrays;

/**
 * A curve point decoded from its SEC 1 encoding 04 || X || Y (uncompressed; the compressed
 * forms are not decoded).
 */
public class PointSpec implements PointParams
{
    private byte[] x, y;

    public PointSpec(byte[] x, byte[] y)
    {
        this.x = x.clone();
        this.y = y.clone();
    }

    public PointSpec(byte[] data, int off, int len, ECParams params)
    {
        // An uncompressed encoding is a 4 byte plus two equal halves, so its length must be odd
        // and at least 3; a compressed 02 or 03 prefix is rejected.
        if (len < 3 || len % 2 == 0 || data[off] != UNCOMPRESSED)
        {
            throw new IllegalArgumentException("not an uncompressed point");
        }
        // For a 65-byte P-256 point, half is 32: X is bytes 1 to 32 and Y bytes 33 to 64.
        int half = (len - 1) / 2;
        x = Arrays.copyOfRange(data, off + 1, off + 1 + half);
        y = Arrays.copyOfRange(data, off + 1 + half, off + len);
    }

    public byte[] getEncoded(int pointFormat)
    {
        if (pointFormat != UNCOMPRESSED)
        {
            throw new IllegalArgumentException("point format not supported");
        }
        // The output length is 1 plus both coordinate lengths as stored, so no padding is added.
        byte[] out = new byte[1 + x.length + y.length];
        out[0] = UNCOMPRESSED;
        System.arraycopy(x, 0, out, 1, x.length);
        System.arraycopy(y, 0, out, 1 + x.length, y.length);
        return out;
    }

    public byte[] getX()
    {
        return x.clone();
    }

    public byte[] getY()
    {
        return y.clone();
    }

    public boolean equals(Object other)
    {
        return other instanceof PointSpec && Arrays.equals(x, ((PointSpec) other).x)
            && Arrays.equals(y, ((PointSpec) other).y);
    }

    public int hashCode()
    {
        // Hashing X alone still agrees with equals, since equal points have equal X.
        return Arrays.hashCode(x);
    }

    public String toString()
    {
        // Coordinates print as unsigned hex, so leading zero bytes do not appear.
        return "[ x: " + new java.math.BigInteger(1, x).toString(16) + " y: "
            + new java.math.BigInteger(1, y).toString(16) + " ]";
    }
}
