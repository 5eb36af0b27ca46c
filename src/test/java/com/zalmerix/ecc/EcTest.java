/*
 * Compares the library's EC key specs and named-curve table with the JDK's EC provider on
 * secp256r1. JDK-generated key pairs supply the reference prime, order and encodings. The tests
 * check curve lookup by name, by OID and by ImplicitlyCA, a binary-field curve's basis, X.509
 * public key encoding and decoding in both directions, and private key round trips. They also
 * check reading the SEC 1 key that sits inside the JDK's PKCS#8 encoding.
 */
package com.zalmerix.ecc;

import static org.junit.Assert.*;

import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.spec.F2mParameterSpec;
import com.zalmerix.ecc.spec.FpParameterSpec;
import com.zalmerix.ecc.spec.PointSpec;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import org.junit.Test;

public class EcTest
{
    /**
     * The object identifier that getOID returns for secp256r1, which byName also accepts.
     */
    static final String P256 = "1.2.840.10045.3.1.7";

    /**
     * Each call makes a new secp256r1 pair with the JDK's EC generator.
     */
    static KeyPair jdkPair() throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(new ECGenParameterSpec("secp256r1"));
        return kpg.generateKeyPair();
    }

    @Test
    public void domainParametersOfNamedCurves() throws Exception
    {
        FpParameterSpec p256 = (FpParameterSpec) CurveList.byName("secp256r1");
        ECPublicKey jdk = (ECPublicKey) jdkPair().getPublic();
        // The spec holds the prime and the order as byte arrays, read as unsigned by the signum-1
        // BigInteger constructor.
        assertEquals(((ECFieldFp) jdk.getParams().getCurve().getField()).getP(), new BigInteger(1, p256.getPrime()));
        assertEquals(jdk.getParams().getOrder(), new BigInteger(1, p256.getPointOrder()));
        assertEquals(P256, p256.getOID());
        assertEquals(p256, CurveList.byName(P256));
        // In this table ImplicitlyCA resolves to the same P-256 spec.
        assertEquals(p256, CurveList.byName("ImplicitlyCA"));
        assertNotEquals(p256, CurveList.byName("secp384r1"));

        F2mParameterSpec k163 = (F2mParameterSpec) CurveList.byName("sect163k1");
        assertEquals(2, k163.basisType());
        // The basis holds the middle exponents of the field's reduction polynomial, x^163 + x^7 +
        // x^6 + x^3 + 1.
        assertArrayEquals(new int[] {7, 6, 3}, k163.getBasis());
        // An OID that is not in the table throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> CurveList.byName("1.2.3.4"));
    }

    @Test
    public void publicKeyEncodesAsTheJdkAndDecodesItsEncoding() throws Exception
    {
        ECPublicKey jdk = (ECPublicKey) jdkPair().getPublic();
        // I2OSP pads each coordinate to 32 bytes, the width of a 256-bit field element, so a
        // coordinate with leading zero bytes keeps its length.
        PointSpec point = new PointSpec(Conversion.I2OSP(jdk.getW().getAffineX(), 32), Conversion.I2OSP(jdk.getW().getAffineY(), 32));
        ECPublicKeySpec key = new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, point, CurveList.byName(P256));
        assertArrayEquals(jdk.getEncoded(), key.getEncoded());
        assertEquals("X.509", key.getFormat());

        byte[] enc = jdk.getEncoded();
        // With null params the decoding constructor takes the curve from the encoding, as the OID
        // check shows.
        ECPublicKeySpec decoded = new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, null, enc, 0, enc.length);
        assertEquals(jdk.getW().getAffineY(), new BigInteger(1, decoded.getY()));
        assertEquals(P256, decoded.getECParams().getOID());
        assertEquals(key, decoded);

        // a key built without params compares and prints
        ECPublicKeySpec bare = new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, point, null);
        // A missing params field makes this key differ from the key that is otherwise equal but
        // has params.
        assertNotEquals(bare, key);
        assertEquals(bare, new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, point, null));
        assertTrue(bare.toString().endsWith(" params: null ] "));
    }

    @Test
    public void privateKeyRoundTripsAndReadsTheJdkSec1Key() throws Exception
    {
        ECPrivateKey jdk = (ECPrivateKey) jdkPair().getPrivate();
        FpParams p256 = (FpParams) CurveList.byName(P256);
        ECPrivateKeySpec key = new ECPrivateKeySpec(1, jdk.getS(), p256);
        byte[] enc = key.getEncoded();
        // Decoding with null params still gives an equal key, so the encoding carries the curve.
        ECPrivateKeySpec back = new ECPrivateKeySpec(1, null, enc, 0, enc.length);
        assertEquals(key, back);
        assertEquals(jdk.getS(), new BigInteger(1, back.getExp()));

        // the JDK's PKCS#8 ends with an OCTET STRING holding the SEC 1 ECPrivateKey
        byte[] pkcs8 = jdk.getEncoded();
        int at;
        // The scan looks for an OCTET STRING tag 4, then a one-byte length equal to the bytes left
        // after the tag and length, then a SEQUENCE tag 0x30. Only the last OCTET STRING can match
        // that length, and only a short-form length below 128 fits the signed byte being compared.
        for (at = 0; !(pkcs8[at] == 4 && pkcs8[at + 2] == 0x30 && pkcs8[at + 1] == pkcs8.length - at - 2); at++)
            ;
        // Skipping the tag and length bytes leaves the SEC 1 SEQUENCE.
        byte[] sec1 = Arrays.copyOfRange(pkcs8, at + 2, pkcs8.length);
        // Here the SEC 1 body is read with the P-256 params passed in.
        ECPrivateKeySpec fromJdk = new ECPrivateKeySpec(1, p256, sec1, 0, sec1.length);
        assertEquals(jdk.getS(), new BigInteger(1, fromJdk.getExp()));

        byte[] pub = jdkPair().getPublic().getEncoded();
        // The private key constructor refuses a public key encoding.
        assertThrows(IllegalArgumentException.class, () -> new ECPrivateKeySpec(1, null, pub, 0, pub.length));
    }
}
