package com.zalmerix.ecc.rsa;

/**
 * An RSA public or private key, as the primitives take it.
 */
public interface RSAKey
{
}
