package com.zalmerix.ecc.interfaces;

import java.security.PrivateKey;

/**
 * An EC private key: the secret number on its curve.
 */
public interface ECPrivateKey extends PrivateKey
{
    ECParams getECParams();

    byte[] getExp();
}
