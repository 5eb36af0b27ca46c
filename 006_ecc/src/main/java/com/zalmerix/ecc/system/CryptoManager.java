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

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Hands out a new worker by its algorithm name.
 */
public final class CryptoManager
{
    private static final Map<String, Supplier<Object>> transforms = new HashMap<>();

    static
    {
        transforms.put("EME-OAEP-Encode", OAEPEnc::new);
        transforms.put("EME-OAEP-Decode", OAEPDec::new);
        transforms.put("EME-PKCS1-v1_5-Encode", PKCS1_5Enc::new);
        transforms.put("EME-PKCS1-V1_5-Decode", PKCS1_5Dec::new);
        transforms.put("EMSA-PKCS1-V1_5-Encode", EMSA::new);
        transforms.put("RawRSA", RawRSA::new);
        transforms.put("NoHash", NoHash::new);
        transforms.put("MGF1", MGF1::new);
        transforms.put("RSA", RSA::new);
        transforms.put("RSAKEYFAC", RSAKeyFactory::new);
        for (String hash : new String[] {"SHA-1", "MD5", "MD2"})
        {
            transforms.put(hash, () -> new Hash(hash));
        }
    }

    private CryptoManager()
    {
    }

    public static Object getInstance(String type, String name) throws IllegalArgumentException
    {
        Supplier<Object> maker = CryptoTransform.TYPE.equals(type) ? transforms.get(name) : null;
        if (maker == null)
        {
            throw new IllegalArgumentException("unknown algorithm " + type + "/" + name);
        }
        return maker.get();
    }
}
