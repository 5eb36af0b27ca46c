package com.zalmerix.ecc.rsa;

/**
 * An encoder whose input limit follows from the output length it must fill.
 */
public interface outputSizeSelectable
{
    int maxIn(int outputLength);
}
