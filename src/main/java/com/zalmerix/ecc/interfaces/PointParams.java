package com.zalmerix.ecc.interfaces;

/**
 * A point on a curve.
 */
public interface PointParams
{
    /** The point format of SEC 1 2.3.3: 04 || X || Y. */
    int UNCOMPRESSED = 4;

    byte[] getEncoded(int pointFormat);

    byte[] getX();

    byte[] getY();
}
