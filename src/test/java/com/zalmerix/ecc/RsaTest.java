/*
 * Cross-checks the library's RSA transforms against the JDK's RSA provider. One 1024-bit key pair
 * is generated per class with RSAKeyGen and rebuilt as JDK keys, from n and d and from n and e, so
 * that signatures and ciphertexts are checked in both directions. run gets an RSA from
 * CryptoManager by name, initialises it with a mode, a key, a scheme name and scheme parameters,
 * and transforms the whole input at once; verify feeds the message in two parts first. As the
 * tests use the modes, 1 signs, 2 verifies, 3 encrypts with the public key, 4 decrypts with the
 * private key, and 5 initialises key generation, the key factory and MGF1.
 */
package com.zalmerix.ecc;

import static org.junit.Assert.*;

import com.zalmerix.ecc.rsa.RSA;
import com.zalmerix.ecc.rsa.RSAKeyFactory;
import com.zalmerix.ecc.rsa.RSAKeyGen;
import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.rsa.RSAPublicKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.junit.BeforeClass;
import org.junit.Test;

public class RsaTest
{
    /**
     * Shared by every transform's init, key generation included.
     */
    static final SecureRandom rnd = new SecureRandom();
    static final byte[] MSG = "the message".getBytes();
    static RSAPrivateKey priv;
    static RSAPublicKey pub;
    static PrivateKey jdkPriv;
    static PublicKey jdkPub;

    @BeforeClass
    public static void generate() throws Exception
    {
        RSAKeyGen gen = new RSAKeyGen();
        // The parameter array holds only the key size; the test asserts 1024 bits and a public
        // exponent of 65537.
        gen.init(5, new Object[] {Integer.valueOf(1024)}, rnd);
        // The result is an array with the private key at index 0 and the public key at index 1.
        Object[] keys = (Object[]) gen.transformToObject(null, 0, 0, true);
        priv = (RSAPrivateKey) keys[0];
        pub = (RSAPublicKey) keys[1];
        assertEquals(1024, pub.n().bitLength());
        assertEquals(BigInteger.valueOf(65537), pub.e());
        KeyFactory kf = KeyFactory.getInstance("RSA");
        // The JDK private key is built from n and d alone, so its operations use no CRT values.
        jdkPriv = kf.generatePrivate(new RSAPrivateKeySpec(priv.n(), priv.d()));
        jdkPub = kf.generatePublic(new RSAPublicKeySpec(pub.n(), pub.e()));
    }

    static byte[] run(int mode, Object key, String scheme, Object encParams, byte[] in)
    {
        RSA rsa = (RSA) CryptoManager.getInstance(CryptoTransform.TYPE, "RSA");
        // The third entry carries the scheme's parameters, such as the hash name, and may be null.
        rsa.init(mode, new Object[] {key, scheme, encParams}, rnd);
        return rsa.transform(in, 0, in.length, true);
    }

    static boolean verify(Object encParams, String scheme, byte[] msg, byte[] sig)
    {
        RSA rsa = new RSA();
        rsa.init(2, new Object[] {pub, scheme, encParams}, rnd);
        // Feeding the first 3 bytes as non-final and the rest as final checks that partial input
        // accumulates; the message needs at least 3 bytes.
        rsa.transform(msg, 0, 3, false);
        rsa.transform(msg, 3, msg.length - 3, true);
        return rsa.verify(sig, 0, sig.length);
    }

    @Test
    public void pkcs1SignaturesAgreeWithTheJdkBothWays() throws Exception
    {
        // PKCS#1 v1.5 signing uses no randomness, so a signature made on either side must verify
        // on the other.
        Object[] sha1 = {"SHA-1"};
        byte[] sig = run(1, priv, "EMSA-PKCS1-V1_5-Encode", sha1, MSG);
        Signature jdk = Signature.getInstance("SHA1withRSA");
        jdk.initVerify(jdkPub);
        jdk.update(MSG);
        assertTrue(jdk.verify(sig));

        jdk.initSign(jdkPriv);
        jdk.update(MSG);
        byte[] jdkSig = jdk.sign();
        assertTrue(verify(sha1, "EMSA-PKCS1-V1_5-Encode", MSG, jdkSig));
        // Changing one letter of the message makes the same signature fail.
        assertFalse(verify(sha1, "EMSA-PKCS1-V1_5-Encode", "the massage".getBytes(), jdkSig));
    }

    @Test
    public void signatureOverAReadyDigestWithNoHash() throws Exception
    {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(MSG);
        // NoHash takes the input as a ready digest, and the nested entry names its hash and its
        // length, 20 bytes for SHA-1. The signature equals the JDK's SHA1withRSA byte for byte, so
        // the encoded block holds the same SHA-1 DigestInfo.
        Object[] noHash = {"NoHash", new Object[] {"SHA-1", Integer.valueOf(20)}};
        byte[] sig = run(1, priv, "EMSA-PKCS1-V1_5-Encode", noHash, digest);
        Signature jdk = Signature.getInstance("SHA1withRSA");
        jdk.initSign(jdkPriv);
        jdk.update(MSG);
        assertArrayEquals(jdk.sign(), sig);
    }

    @Test
    public void rawDigestSignatureIsTheZeroPaddedDigestToThePowerD() throws Exception
    {
        // Decrypting with the public key and no padding gives back sig^e mod n, which is the
        // encoded block.
        byte[] sig = run(1, priv, "RawRSA", new Object[] {"SHA-1"}, MSG);
        Cipher raw = Cipher.getInstance("RSA/ECB/NoPadding");
        raw.init(Cipher.DECRYPT_MODE, jdkPub);
        byte[] m = raw.doFinal(sig);
        // With a 128-byte modulus that block is 108 zero bytes followed by the 20-byte SHA-1
        // digest, with no padding bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(MSG), Arrays.copyOfRange(m, m.length - 20, m.length));
        assertEquals(BigInteger.ZERO, new BigInteger(1, Arrays.copyOf(m, m.length - 20)));

        RSA v = new RSA();
        v.init(2, new Object[] {pub, "RawRSA", new Object[] {"SHA-1"}}, rnd);
        // The verifier hashes the same message and accepts the signature.
        v.transform(MSG, 0, MSG.length, true);
        assertTrue(v.verify(sig, 0, sig.length));
    }

    @Test
    public void pkcs1EncryptionAgreesWithTheJdkBothWays() throws Exception
    {
        // PKCS#1 v1.5 encryption pads with random bytes, so ciphertexts are compared only through
        // decryption on the other side.
        byte[] c = run(3, pub, "EME-PKCS1-v1_5-Encode", null, MSG);
        Cipher jdk = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        jdk.init(Cipher.DECRYPT_MODE, jdkPriv);
        assertArrayEquals(MSG, jdk.doFinal(c));
        jdk.init(Cipher.ENCRYPT_MODE, jdkPub);
        assertArrayEquals(MSG, run(4, priv, "EME-PKCS1-V1_5-Decode", null, jdk.doFinal(MSG)));
    }

    @Test
    public void oaepAgreesWithTheJdkBothWaysWithAndWithoutLabel() throws Exception
    {
        Cipher jdk = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        jdk.init(Cipher.DECRYPT_MODE, jdkPriv);
        // Without a label both sides use the empty label, which the JDK's OAEP SHA-1 MGF1 mode
        // assumes.
        assertArrayEquals(MSG, jdk.doFinal(run(3, pub, "EME-OAEP-Encode", new Object[] {"SHA-1", "MGF1"}, MSG)));
        jdk.init(Cipher.ENCRYPT_MODE, jdkPub);
        assertArrayEquals(MSG, run(4, priv, "EME-OAEP-Decode", new Object[] {"SHA-1", "MGF1"}, jdk.doFinal(MSG)));

        byte[] label = "label".getBytes();
        OAEPParameterSpec spec = new OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, new PSource.PSpecified(label));
        Cipher labelled = Cipher.getInstance("RSA/ECB/OAEPPadding");
        labelled.init(Cipher.DECRYPT_MODE, jdkPriv, spec);
        // A third parameter entry sets the OAEP label, matched on the JDK side by PSpecified with
        // the same bytes.
        assertArrayEquals(MSG, labelled.doFinal(run(3, pub, "EME-OAEP-Encode", new Object[] {"SHA-1", "MGF1", label}, MSG)));
    }

    @Test
    public void rawExponentIsModPow()
    {
        // A random value under 2^1000 is padded to 128 bytes, so it stays below the 1024-bit
        // modulus, as raw exponentiation needs.
        byte[] m = Conversion.I2OSP(new BigInteger(1000, rnd), 128);
        RSA rsa = new RSA();
        rsa.init(3, new Object[] {pub, "RawExpRsa"}, rnd);
        byte[] c = new byte[128];
        // This transform writes into c at offset 0 and returns the number of bytes written, the
        // full 128.
        assertEquals(128, rsa.transform(m, 0, 128, c, 0, true));
        assertEquals(new BigInteger(1, m).modPow(pub.e(), pub.n()), new BigInteger(1, c));
        rsa.init(4, new Object[] {priv, "RawExpRsa"}, rnd);
        byte[] back = new byte[128];
        rsa.transform(c, 0, 128, back, 0, true);
        assertArrayEquals(m, back);
    }

    @Test
    public void keysFromNumbersInEachForm()
    {
        // A private key built from the CRT values alone and one built from n, e and d alone both
        // decrypt the same ciphertext.
        RSAPrivateKey crtOnly = new RSAPrivateKey(priv.p(), priv.q(), priv.dP(), priv.dQ(), priv.qInv());
        RSAPrivateKey expOnly = new RSAPrivateKey(priv.n(), priv.e(), priv.d());
        // This public key comes from the signed two's-complement bytes of n and e, which may start
        // with a zero byte.
        byte[] c = run(3, new RSAPublicKey(pub.n().toByteArray(), pub.e().toByteArray()), "EME-PKCS1-v1_5-Encode", null, MSG);
        assertArrayEquals(MSG, run(4, crtOnly, "EME-PKCS1-V1_5-Decode", null, c));
        assertArrayEquals(MSG, run(4, expOnly, "EME-PKCS1-V1_5-Decode", null, c));
    }

    @Test
    public void keyFactoryReadsJdkDerKeysAndRefusesTheWrongKind() throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        KeyPair kp = kpg.generateKeyPair();
        RSAPrivateCrtKey crt = (RSAPrivateCrtKey) kp.getPrivate();

        // The factory is found by name, initialised with the key class it should build, and parses
        // the JDK's X.509 public key DER.
        CryptoTransform fac = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, "RSAKEYFAC");
        fac.init(5, new Object[] {RSAPublicKey.class}, null);
        byte[] x509 = kp.getPublic().getEncoded();
        RSAPublicKey p = (RSAPublicKey) fac.transformToObject(x509, 0, x509.length, true);
        assertEquals(crt.getModulus(), p.n());
        assertEquals(crt.getPublicExponent(), p.e());

        RSAKeyFactory privFac = new RSAKeyFactory();
        privFac.init(5, new Object[] {RSAPrivateKey.class}, null);
        byte[] pkcs8 = crt.getEncoded();
        // It also parses the JDK's PKCS#8 CRT private key, keeping d and the CRT coefficient.
        RSAPrivateKey k = (RSAPrivateKey) privFac.transformToObject(pkcs8, 0, pkcs8.length, true);
        assertEquals(crt.getPrivateExponent(), k.d());
        assertEquals(crt.getCrtCoefficient(), k.qInv());

        // An X.509 public key and an EC PKCS#8 key must both make the private-key factory throw;
        // fail() catches the case where it returns instead.
        for (byte[] wrong : new byte[][] {x509, KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate().getEncoded()})
        {
            try
            {
                privFac.transformToObject(wrong, 0, wrong.length, true);
                fail();
            }
            catch (IllegalArgumentException expected)
            {
            }
        }
    }

    @Test
    public void mgf1IsTheCountedHashOfTheSeed() throws Exception
    {
        byte[] seed = "seed".getBytes();
        CryptoTransform mgf = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, "MGF1");
        // Initialised with the seed and the hash name; transform with a null input and a length of
        // 30 produces 30 mask bytes.
        mgf.init(5, new Object[] {seed, "SHA-1"}, null);
        byte[] mask = mgf.transform(null, 0, 30, true);
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        sha.update(seed);
        // MGF1 appends a 4-byte big-endian counter. The 30 bytes are the whole SHA-1 of the seed
        // with counter 0, 20 bytes, then the first 10 bytes of the hash with counter 1.
        sha.update(new byte[] {0, 0, 0, 0});
        byte[] first = sha.digest();
        sha.update(seed);
        sha.update(new byte[] {0, 0, 0, 1});
        byte[] second = sha.digest();
        assertArrayEquals(first, Arrays.copyOf(mask, 20));
        assertArrayEquals(Arrays.copyOf(second, 10), Arrays.copyOfRange(mask, 20, 30));
    }

    @Test
    public void errorPaths()
    {
        RSA rsa = new RSA();
        // Mode 5 is refused for RSA, and the following transform throws IllegalStateException;
        // signing in mode 1 with a public key is refused too.
        assertThrows(IllegalArgumentException.class, () -> rsa.init(5, new Object[] {pub, "EME-PKCS1-v1_5-Encode"}, rnd));
        assertThrows(IllegalStateException.class, () -> rsa.transform(MSG, 0, MSG.length, true));
        assertThrows(IllegalArgumentException.class, () -> rsa.init(1, new Object[] {pub, "EMSA-PKCS1-V1_5-Encode", new Object[] {"SHA-1"}}, rnd));

        rsa.init(3, new Object[] {pub, "EME-PKCS1-v1_5-Encode", null}, rnd);
        // PKCS#1 v1.5 encryption needs at least 11 bytes of padding, so a 128-byte modulus takes
        // at most 117 bytes, and 118 bytes are refused.
        assertEquals(128 - 11, rsa.inputSize());
        assertThrows(IllegalArgumentException.class, () -> rsa.transform(new byte[118], 0, 118, true));

        byte[] c = run(3, pub, "EME-OAEP-Encode", new Object[] {"SHA-1", "MGF1"}, MSG);
        // Flipping one bit of the OAEP ciphertext makes the OAEP decoder refuse it, and the v1.5
        // decoder refuses the same bytes as well.
        c[5] ^= 1;
        assertThrows(IllegalArgumentException.class, () -> run(4, priv, "EME-OAEP-Decode", new Object[] {"SHA-1", "MGF1"}, c));
        assertThrows(IllegalArgumentException.class, () -> run(4, priv, "EME-PKCS1-V1_5-Decode", null, c));
    }
}
