/*
 * Runs the library end to end: it makes an RSA key pair, signs a message and checks that signature
 * against the message and an altered copy, and round-trips the message through both RSA encryption
 * encodings. It then encodes an EC public point made by the platform as a library key spec and
 * decodes it back. Each RSA object is initialised with a key, a scheme name and that scheme's
 * parameters before transform is called, and it is used for one job only.
 */
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.rsa.RSA;
import com.zalmerix.ecc.rsa.RSAKeyGen;
import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.rsa.RSAPublicKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.spec.PointSpec;
import com.zalmerix.ecc.system.CryptoManager;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HexFormat;

/**
 * The RSA/EC library's jobs, as a caller makes them. Run after the build:
 * java -cp target/classes examples/EccExample.java
 */
public class EccExample
{
    public static void main(String[] args) throws Exception
    {
        SecureRandom rnd = new SecureRandom();
        RSAKeyGen gen = new RSAKeyGen();
        gen.init(5, new Object[] {Integer.valueOf(1024)}, rnd);
        // The pair comes back as one Object array, private key at index 0 and public key at index
        // 1, which the casts below rely on.
        Object[] keys = (Object[]) gen.transformToObject(null, 0, 0, true);
        RSAPrivateKey priv = (RSAPrivateKey) keys[0];
        RSAPublicKey pub = (RSAPublicKey) keys[1];
        System.out.println("key pair: n has " + pub.n().bitLength() + " bits, e = " + pub.e());

        byte[] message = "pay 10 to Alice".getBytes("UTF-8");
        Object[] emsa = {"SHA-1"};
        RSA signer = new RSA();
        signer.init(1, new Object[] {priv, "EMSA-PKCS1-V1_5-Encode", emsa}, rnd);
        byte[] signature = signer.transform(message, 0, message.length, true);
        // Only the first 16 bytes are printed; formatHex would throw if the signature were shorter
        // than that.
        System.out.println("signature: " + HexFormat.of().formatHex(signature, 0, 16) + "...");
        byte[] tampered = "pay 99 to Alice".getBytes("UTF-8");
        for (byte[] m : new byte[][] {message, tampered})
        {
            // Each message gets a new verifier, looked up through the manager by transform type
            // and name, so no state carries over from the previous check. The tampered text is
            // expected to print false.
            RSA verifier = (RSA) CryptoManager.getInstance(CryptoTransform.TYPE, "RSA");
            verifier.init(2, new Object[] {pub, "EMSA-PKCS1-V1_5-Encode", emsa}, rnd);
            verifier.transform(m, 0, m.length, true);
            System.out.println("verify \"" + new String(m, "UTF-8") + "\": "
                + verifier.verify(signature, 0, signature.length));
        }

        String[][] schemes = {{"EME-PKCS1-v1_5-Encode", "EME-PKCS1-V1_5-Decode"},
                              {"EME-OAEP-Encode", "EME-OAEP-Decode"}};
        // PKCS#1 v1.5 encryption takes no parameters, so its entry is null; OAEP takes a hash and
        // a mask generation function.
        Object[][] params = {null, {"SHA-1", "MGF1"}};
        for (int i = 0; i < 2; i++)
        {
            RSA enc = new RSA();
            enc.init(3, new Object[] {pub, schemes[i][0], params[i]}, rnd);
            // The encryptor and decryptor for a scheme get the same parameters, and the decrypted
            // bytes are printed as text to show the round trip.
            byte[] cipher = enc.transform(message, 0, message.length, true);
            RSA dec = new RSA();
            dec.init(4, new Object[] {priv, schemes[i][1], params[i]}, rnd);
            byte[] plain = dec.transform(cipher, 0, cipher.length, true);
            System.out.println(schemes[i][0] + ": " + cipher.length + " bytes, decrypted \""
                + new String(plain, "UTF-8") + "\"");
        }

        java.security.KeyPairGenerator kpg = java.security.KeyPairGenerator.getInstance("EC");
        kpg.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"));
        java.security.spec.ECPoint w = ((java.security.interfaces.ECPublicKey) kpg.generateKeyPair().getPublic()).getW();
        // Each coordinate is padded to exactly 32 bytes, the field size of secp256r1, because
        // BigInteger's own bytes may be shorter or carry a sign byte.
        PointSpec point = new PointSpec(unsigned(w.getAffineX()), unsigned(w.getAffineY()));
        ECPublicKeySpec ecKey = new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, point, CurveList.byName("secp256r1"));
        byte[] encoded = ecKey.getEncoded();
        System.out.println("EC public key on " + ecKey.getECParams().getOID() + " (" + ecKey.getFormat()
            + "): " + HexFormat.of().formatHex(encoded));
        // The key is rebuilt from the encoded bytes with no point given, so equals with ecKey
        // checks that the encoding kept the point.
        ECPublicKeySpec decoded = new ECPublicKeySpec(1, PointParams.UNCOMPRESSED, null, encoded, 0, encoded.length);
        System.out.println("decoded again: same key = " + decoded.equals(ecKey));
    }

    static byte[] unsigned(BigInteger x)
    {
        return com.zalmerix.ecc.util.Conversion.I2OSP(x, 32);
    }
}
