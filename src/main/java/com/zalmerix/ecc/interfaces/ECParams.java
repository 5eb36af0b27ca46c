package com.zalmerix.ecc.interfaces;

/**
 * Elliptic curve domain parameters.
 */
public interface ECParams
{
    /** The order of the generator point, big-endian. */
    byte[] getPointOrder();

    /** The curve's dotted OID, or null. */
    String getOID();
}
