/*
 * Encodes a raw EC key into DER, or decodes one back, through a small hand-written DER writer and
 * reader. getInstance picks private (SEC 1) or public (X.509) layout, init fixes the direction and
 * an optional curve OID, and codecToObject then does one conversion per call. The encoder builds
 * nested tag-length-value arrays bottom-up with tlv(), and the decoder walks them with the Der
 * reader, which copies out each element's content in turn. OIDs go between dotted text and DER
 * bytes in the two oid() overloads.
 */
package com.zalmerix.ecc.codec;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * DER codec of EC keys: "ECPrivateKey" is SEC 1's ECPrivateKey, "ECPublicKey" X.509's
 * SubjectPublicKeyInfo. The curve is X9.62's Parameters choice: a named curve (its OID),
 * implicitlyCA (NULL) or explicit ECParameters (decoded only by name).
 * init(Cipher.ENCRYPT_MODE, {oid} or null) encodes: codecToObject gives {format, encoding}.
 * init(Cipher.DECRYPT_MODE, ...) decodes: codecToObject gives {format, curve, key bytes or point},
 * the curve being the OID, "ImplicitlyCA" or "ECParameters".
 */
public final class CryptoCodec
{
    /**
     * The X9.62 id-ecPublicKey algorithm OID that a SubjectPublicKeyInfo must carry.
     */
    private static final String EC_PUBLIC_KEY = "1.2.840.10045.2.1";

    private final boolean privateKey;
    private final int version;
    private int mode;
    private String oid;

    private CryptoCodec(boolean privateKey, int version)
    {
        this.privateKey = privateKey;
        this.version = version;
    }

    public static CryptoCodec getInstance(String name, int version) throws IllegalArgumentException
    {
        if (!name.equals("ECPrivateKey") && !name.equals("ECPublicKey"))
        {
            throw new IllegalArgumentException("unknown codec " + name);
        }
        return new CryptoCodec(name.equals("ECPrivateKey"), version);
    }

    public void init(int mode, Object[] params)
    {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE)
        {
            throw new IllegalArgumentException("wrong mode");
        }
        this.mode = mode;
        // A missing or empty params array leaves oid null, which encodes the curve as NULL and
        // decodes keys without parameters as "ImplicitlyCA".
        oid = params == null || params.length == 0 ? null : (String) params[0];
    }

    public String getFormat()
    {
        return privateKey ? "SEC1" : "X.509";
    }

    public Object[] codecToObject(byte[] data, int off, int len, boolean done) throws IllegalArgumentException
    {
        // Only the len bytes from off take part; a range outside data throws from copyOfRange.
        byte[] in = Arrays.copyOfRange(data, off, off + len);
        if (mode == Cipher.ENCRYPT_MODE)
        {
            // The curve field is either DER NULL (05 00) or the OID element, e.g. 06 08 2A 86 48
            // CE 3D 03 01 07 for 1.2.840.10045.3.1.7.
            byte[] curve = oid == null ? new byte[] {5, 0} : tlv(6, oid(oid));
            // Private: SEQUENCE { INTEGER version, with 0 written as 1; OCTET STRING key; [0]
            // curve }. Public: SEQUENCE { SEQUENCE { id-ecPublicKey, curve }; BIT STRING made of a
            // 0 unused-bits byte and the point }.
            byte[] encoding = privateKey
                ? tlv(0x30, new byte[][] {tlv(2, BigInteger.valueOf(version == 0 ? 1 : version).toByteArray()),
                                          tlv(4, in), tlv(0xA0, curve)})
                : tlv(0x30, new byte[][] {tlv(0x30, new byte[][] {tlv(6, oid(EC_PUBLIC_KEY)), curve}),
                                          tlv(3, new byte[][] {new byte[] {0}, in})});
            return new Object[] {getFormat(), encoding};
        }
        if (mode != Cipher.DECRYPT_MODE)
        {
            throw new IllegalStateException("not initialized");
        }
        // Only the first SEQUENCE in the input is read; bytes after it are ignored.
        Der outer = new Der(new Der(in).next(0x30));
        String curve = oid == null ? "ImplicitlyCA" : oid;
        byte[] key;
        if (privateKey)
        {
            // The version INTEGER is skipped without checking its value.
            outer.next(2);
            key = outer.next(4);
            // The [0] parameters are optional; without them the curve stays the one given to init.
            // Any later element, such as a [1] public key, is not read.
            if (outer.more() && outer.peek() == 0xA0)
            {
                curve = curve(new Der(outer.next(0xA0)));
            }
        }
        else
        {
            Der algorithm = new Der(outer.next(0x30));
            if (!EC_PUBLIC_KEY.equals(oid(algorithm.next(6))))
            {
                throw new IllegalArgumentException("not an EC key");
            }
            curve = curve(algorithm);
            byte[] bits = outer.next(3);
            // The first BIT STRING byte counts unused bits and is dropped, leaving the encoded
            // point.
            key = Arrays.copyOfRange(bits, 1, bits.length);
        }
        return new Object[] {getFormat(), curve, key};
    }

    private static String curve(Der d)
    {
        // A tag other than OID (6) or NULL (5) must be a SEQUENCE, else next throws; explicit
        // parameters are consumed but reported only by name.
        switch (d.peek())
        {
        case 6:
            return oid(d.next(6));
        case 5:
            d.next(5);
            return "ImplicitlyCA";
        default:
            d.next(0x30);
            return "ECParameters";
        }
    }

    private static byte[] tlv(int tag, byte[] content)
    {
        return tlv(tag, new byte[][] {content});
    }

    private static byte[] tlv(int tag, byte[][] parts)
    {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (int i = 0; i < parts.length; i++)
        {
            content.writeBytes(parts[i]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = content.size();
        // Lengths below 128 take one byte. Longer ones use the long form: 300 gives 82 01 2C, and
        // 200, whose toByteArray is 00 C8, drops the sign byte to give 81 C8.
        if (len < 0x80)
        {
            out.write(len);
        }
        else
        {
            byte[] l = BigInteger.valueOf(len).toByteArray();
            int skip = l[0] == 0 ? 1 : 0;
            out.write(0x80 | (l.length - skip));
            out.write(l, skip, l.length - skip);
        }
        out.writeBytes(content.toByteArray());
        return out.toByteArray();
    }

    private static byte[] oid(String dotted)
    {
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one byte, 40 times the first plus the second, so 1.2 gives 42
        // (0x2A).
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++)
        {
            long arc = Long.parseLong(arcs[i]);
            // Finds the highest set bit and rounds it down to a multiple of 7, so 840 (highest bit
            // 9) starts at shift 7 and gives 0x86 then 0x48. OR-ing 1 makes arc 0 one byte.
            int shift = 63 - Long.numberOfLeadingZeros(arc | 1);
            for (shift -= shift % 7; shift > 0; shift -= 7)
            {
                out.write(0x80 | (int) (arc >>> shift) & 0x7F);
            }
            out.write((int) arc & 0x7F);
        }
        return out.toByteArray();
    }

    private static String oid(byte[] content)
    {
        // A first byte of 80 or more always means top arc 2, and 42 gives "1.2". Later bytes
        // gather 7 bits each until one has its high bit clear, so 86 48 gives 840.
        int first = content[0] & 0xFF, top = Math.min(first / 40, 2);
        StringBuffer sb = new StringBuffer().append(top).append('.').append(first - 40 * top);
        long arc = 0;
        for (int i = 1; i < content.length; i++)
        {
            arc = arc << 7 | content[i] & 0x7F;
            if ((content[i] & 0x80) == 0)
            {
                sb.append('.').append(arc);
                arc = 0;
            }
        }
        return sb.toString();
    }

    /**
     * Reads DER elements one after another.
     */
    private static final class Der
    {
        /**
         * Pos is the offset of the next element; each next() moves it past one whole element.
         */
        private final byte[] buf;
        private int pos;

        Der(byte[] buf)
        {
            this.buf = buf;
        }

        boolean more()
        {
            return pos < buf.length;
        }

        int peek()
        {
            if (!more()) throw new IllegalArgumentException("wrong value.");
            return buf[pos] & 0xFF;
        }

        byte[] next(int tag)
        {
            // The tag must match and at least a length byte must follow, else the input is
            // rejected.
            if (peek() != tag || pos + 1 >= buf.length) throw new IllegalArgumentException("wrong value.");
            pos++;
            int len = buf[pos++] & 0xFF;
            // 0x81 to 0x84 start a long-form length of 1 to 4 bytes, read big-endian; the loop
            // stops early at the buffer's end.
            if (len > 0x80 && len <= 0x84)
            {
                int n = len & 0x7F;
                len = 0;
                while (n-- > 0 && pos < buf.length)
                {
                    len = len << 8 | buf[pos++] & 0xFF;
                }
            }
            // A 4-byte length with its top bit set becomes negative here and is refused, as is any
            // content running past the buffer.
            if (len < 0 || len > buf.length - pos) throw new IllegalArgumentException("wrong length.");
            pos += len;
            return Arrays.copyOfRange(buf, pos - len, pos);
        }
    }
}
