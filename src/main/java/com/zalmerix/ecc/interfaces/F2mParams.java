package com.zalmerix.ecc.interfaces;

/**
 * Domain parameters over a binary field.
 */
public interface F2mParams extends ECParams
{
    /** 0 no basis terms, 1 trinomial, 2 pentanomial. */
    int basisType();

    int[] getBasis();
}
