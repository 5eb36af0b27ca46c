package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

import javax.crypto.Cipher;

/**
 * An ECPrivateKeySpec specifies an ECC private key.
 */

public class ECPrivateKeySpec implements ECPrivateKey {

    private transient CryptoCodec codec = null;

    private int version;
    private byte[] keyBytes;
    private ECParams params; 


    /**
     * Strips the leading zero bytes of the big-endian key, including the sign byte that
     * toByteArray adds when the top bit is set, then right-aligns the rest in an array as long as
     * the curve order. For example, key 0x80 gives {0x00, 0x80}, and with a 3-byte order it
     * becomes {0x00, 0x00, 0x80}. params must be non-null. A key with more significant bytes than
     * the order makes arraycopy throw. A zero key gives an all-zero array.
     */
    public ECPrivateKeySpec(int version, BigInteger keyAtS, ECParams params) {
        this.version = version;
        this.params  = params;
        byte[] tmpKeyBytes = keyAtS.toByteArray();
        int zcount = 0;

        while ( (zcount < tmpKeyBytes.length) &&
                (tmpKeyBytes[zcount] == 0) ) {
            zcount++;
        }

        /* allocate enough space for leading zeroes */
        this.keyBytes =  new byte[params.getPointOrder().length];
        System.arraycopy(tmpKeyBytes ,zcount, 
                                                     this.keyBytes, 
                                                     this.keyBytes.length - (tmpKeyBytes.length - zcount),
                                                     tmpKeyBytes.length - zcount);

    }


    /**
     * Decodes an encoded private key. If params is given, its OID goes to the codec. Entry 1 of
     * the result names the curve and entry 2 holds the key bytes.
     */
    public ECPrivateKeySpec(int version, ECParams params, byte [] data, int dataOff, int dataLen) {
        this.version = version;

        this.params      = params; 
        String oid = null;

        if (this.params != null) {
            oid = params.getOID();
        }

        getCodec().init(Cipher.DECRYPT_MODE, (oid == null) ? null : new Object[] { oid } );

        Object[] derData = getCodec().codecToObject(data, dataOff, dataLen, true );
        this.keyBytes = (byte[])derData[2];
        String odPrime = (String)derData[1];

        // An encoding that carries explicit "ECParameters" is rejected. For "ImplicitlyCA", for no
        // params given, or for an OID that differs from params, the curve is looked up by the
        // decoded name, so the encoding overrides a mismatching argument.
        if (!odPrime.equals("ECParameters")) {
            // verify params, odPrime is either an oid or it just says ImplicitlyCA;
            if ( "ImplicitlyCA".equals(odPrime) || (oid == null) || !odPrime.equals(oid) ) {
                this.params = CurveList.byName(odPrime);
            }
        }
        else {
            throw new IllegalArgumentException("cannot decode full params");
        }
    }

    
    /**
     * Created lazily because the field is transient and is null after deserialization.
     */
    private CryptoCodec getCodec() {
        if (codec == null) {
            codec = CryptoCodec.getInstance("ECPrivateKey", version);
        }
        return codec;
    }

    
    /**
     * Keys with equal params and equal significant bytes are equal, whatever their zero padding:
     * {0, 5} equals {5}. getECParams on the other key sets its null params to ImplicitlyCA.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ECPrivateKeySpec) {
            ECPrivateKeySpec tmpKey2 = (ECPrivateKeySpec)obj;
            
            boolean bParamEquals = params.equals(tmpKey2.getECParams());
    
            if (bParamEquals) {
                int i=0;
                while ( (i < this.keyBytes.length) &&
                        (this.keyBytes[i] == 0) ) {
                    i++;
                }
    
                int i2=0;
                while ( (i2 < tmpKey2.keyBytes.length) &&
                        (tmpKey2.keyBytes[i2] == 0) ) {
                    i2++;
                }
        
                // The significant lengths must match before the bytes are compared.
                if ((keyBytes.length - i) != (tmpKey2.keyBytes.length - i2)) {
                    return false;
                }
    
    
                int count = keyBytes.length - i;
                int j = 0;
                // Walks backwards from the last byte on both sides, because the arrays may differ
                // in length.
                while (count-- > 0) {
                    if (this.keyBytes[this.keyBytes.length - ++j] != tmpKey2.keyBytes[tmpKey2.keyBytes.length - j]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Equal keys have equal significant bytes, whatever their zero padding.
     */
    public int hashCode() {
        return new BigInteger(1, keyBytes).hashCode();
    }

    
    /**
     * Returns the standard algorithm name for this key. For
     * example, "ECPrivateKey" would be returned for an ECC private key.
     *
     * @return the name of the algorithm associated with this key
     */
    public String getAlgorithm() {
        return new String("ECPrivateKey");
    }

        
    /**
     * Returns the EC params for this key
     */
    public ECParams getECParams() {
        // Null params resolve to the ImplicitlyCA curve on first access, and that curve is kept
        // for later calls.
        if (this.params == null) {
            this.params = CurveList.byName("ImplicitlyCA");
        }
        return this.params;
    }

    
    /**
     * Returns the key in its primary encoding format, or null
     * if this key does not support encoding.
     *
     * @return the primary encoding of the key.
     */
    public byte[] getEncoded() {
        // Reads the field directly, so null params encode with no OID and are not replaced by
        // ImplicitlyCA.
        String oid = null;

        if (this.params != null) {
            oid = params.getOID();
        }
        getCodec().init(Cipher.ENCRYPT_MODE, (oid == null) ? null : new Object[] { oid } );
        Object[] tmpOb = getCodec().codecToObject(this.keyBytes, 0, this.keyBytes.length, true);
        return (byte[])tmpOb[1];
    }
        

    /**
     * Get a copy of the private key bytes.
     *
     * @return the private key as an octet array
     */
    public byte[] getExp() {
        // Returns a new array, so callers cannot change the stored key.
        byte[] tmpExp = new byte[this.keyBytes.length];
        System.arraycopy(this.keyBytes, 0, tmpExp, 0, tmpExp.length) ;
        return tmpExp;
    } 
            

    /**
     * Returns the name of the primary encoding format of the
     * key, or null if this key does not support encoding.
     * The primary encoding format is named in terms of the appropriate
     * ASN.1 data format.
     *
     * @return the encoding format of this key, or null if the key does not
     *         support encoding
     */
    public String getFormat() {
        return getCodec().getFormat();
    }
    

    /**
     * Return a string representation of this key.
     *
     * @return a string presentation of this key
     */
    public String toString() {
        StringBuffer keyString = new StringBuffer();
        
        keyString.append("[ key: ")
                   .append(Conversion.OS2Hex(keyBytes, 2)).append(" curve: ")
                   .append(params.toString())
                   .append(" ] ");

        return keyString.toString();
    }


}
