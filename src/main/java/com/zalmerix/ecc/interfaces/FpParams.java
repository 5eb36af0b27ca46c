package com.zalmerix.ecc.interfaces;

/**
 * Domain parameters over a prime field.
 */
public interface FpParams extends ECParams
{
    byte[] getPrime();
}
