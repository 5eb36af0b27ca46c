/*
 * Maps an algorithm name to a new worker object for callers such as KDF, which resolves its hash
 * here. Each call builds a fresh instance, so callers never share a worker's state.
 */
package com.zalmerix.ecc.system;

import com.zalmerix.ecc.rsa.EMSA;
import com.zalmerix.ecc.rsa.MGF1;
import com.zalmerix.ecc.rsa.NoHash;
import com.zalmerix.ecc.rsa.OAEPDec;
import com.zalmerix.ecc.rsa.OAEPEnc;
import com.zalmerix.ecc.rsa.PKCS1_5Dec;
import com.zalmerix.ecc.rsa.PKCS1_5Enc;
import com.zalmerix.ecc.rsa.RSA;
import com.zalmerix.ecc.rsa.RSAKeyFactory;
import com.zalmerix.ecc.rsa.RawRSA;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.Hash;

/**
 * Hands out a new worker by its algorithm name.
 */
public final class CryptoManager
{
    private CryptoManager()
    {
    }

    public static Object getInstance(String type, String name) throws IllegalArgumentException
    {
        // Only CryptoTransform.TYPE is served; any other type falls through to the exception.
        if (CryptoTransform.TYPE.equals(type))
        {
            // Names must match exactly, including case: the PKCS#1 v1.5 encoder's name has a
            // lower-case "v1_5" and the decoder's an upper-case "V1_5".
            if ("EME-OAEP-Encode".equals(name))
                return new OAEPEnc();
            else if ("EME-OAEP-Decode".equals(name))
                return new OAEPDec();
            else if ("EME-PKCS1-v1_5-Encode".equals(name))
                return new PKCS1_5Enc();
            else if ("EME-PKCS1-V1_5-Decode".equals(name))
                return new PKCS1_5Dec();
            else if ("EMSA-PKCS1-V1_5-Encode".equals(name))
                return new EMSA();
            else if ("RawRSA".equals(name))
                return new RawRSA();
            else if ("NoHash".equals(name))
                return new NoHash();
            else if ("MGF1".equals(name))
                return new MGF1();
            else if ("RSA".equals(name))
                return new RSA();
            else if ("RSAKEYFAC".equals(name))
                return new RSAKeyFactory();
            else if ("SHA-1".equals(name) || "MD5".equals(name) || "MD2".equals(name))
                return new Hash(name);
        }
        // Unknown names and unknown types both end here with IllegalArgumentException.
        throw new IllegalArgumentException("unknown algorithm " + type + "/" + name);
    }
}
