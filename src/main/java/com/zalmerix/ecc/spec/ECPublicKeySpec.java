package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.scheme.CurveList;

import javax.crypto.Cipher;

/**
 * An ECPublicKeySpec specifies an ECC public key.
 */
public class ECPublicKeySpec implements ECPublicKey {

    private transient CryptoCodec codec = null;

    private int version;
    private int pointFormat;
    private PointParams point = null;
    private ECParams params = null; 


    /**
     * point is required, while params may be null and getECParams then returns null.
     */
    public ECPublicKeySpec(int version, int pointFormat, PointParams point, ECParams params) {
        this.version     = version;
        this.pointFormat = pointFormat;
        if (point == null) {
            throw new IllegalArgumentException("parameters cannot be null.");
        }
        this.point       = point;
        this.params      = params;
    }


    /**
     * Decodes an encoded public key. Entry 1 names the curve and entry 2 holds the encoded point.
     */
    public ECPublicKeySpec(int version, int pointFormat, ECParams parameters, byte [] data, int dataOff, int dataLen) {
        this.version = version;
        this.pointFormat = pointFormat;

        this.params      = parameters; 
        String oid = null;

        if (this.params != null) {
            oid = params.getOID();
        }

        getCodec().init(Cipher.DECRYPT_MODE, (oid == null) ? null : new Object[] { oid }  );

        Object[] derData = getCodec().codecToObject(data, dataOff, dataLen, true );
        
        String odPrime = (String)derData[1];

        // Uses the same curve rule as the private key: "ECParameters" throws, and "ImplicitlyCA",
        // no params, or a different OID makes the decoded name replace params.
        if (!odPrime.equals("ECParameters")) {
            // verify params, odPrime is either an oid or it just says ImplicitlyCA;
            if ( "ImplicitlyCA".equals(odPrime) || (oid == null) || !odPrime.equals(oid) ) {
                this.params = CurveList.byName(odPrime);
            }
        }
        else {
            throw new IllegalArgumentException("cannot decode full params");
        }

        byte[] tmpPointBytes = (byte[])derData[2]; 
        // Must come after params is resolved, because the point is decoded against that curve.
        PointSpec tmpPoint = new PointSpec(tmpPointBytes, 0, tmpPointBytes.length, this.params );

        this.point = tmpPoint;
    }

    
    /**
     * Created lazily because the field is transient and is null after deserialization.
     */
    private CryptoCodec getCodec() {
        if (codec == null) {
            codec = CryptoCodec.getInstance("ECPublicKey", version);
        }
        return codec;
    }

    
    /**
     * Both the point and the params must match. Unlike the private key, null params are never
     * replaced here.
     */
    public boolean equals(Object obj) {
        if (obj instanceof ECPublicKeySpec) {
            ECPublicKeySpec tmpKey2 = (ECPublicKeySpec)obj;
            return (point.equals(tmpKey2.getPoint()) && 
                    ((params == null) ? (tmpKey2.getECParams() == null) : params.equals(tmpKey2.getECParams())));
        }
        return false;
    }

    public int hashCode() {
        return point.hashCode();
    }

    
    /**
     * Returns the standard algorithm name for this key. For
     * example, "ECPublicKey" would be returned for an ECC public key.
     *
     * @return the name of the algorithm associated with this key
     */
    public String getAlgorithm() {
       return new String("ECPublicKey");
    }

        
    /**
     * Returns the EC params for this key.
     */
    public ECParams getECParams() {
        return this.params;
    }

    
    /**
     * Returns the key in its primary encoding format, or null
     * if this key does not support encoding.
     *
     * @return the primary encoding of the key.
     */
    public byte[] getEncoded() {
        // The point is encoded in the format chosen at construction and then wrapped by the codec
        // together with the OID, if there is one.
        byte[] innerBytes = this.point.getEncoded(this.pointFormat);

        String oid = null;

        if (this.params != null) {
            oid = params.getOID();
        }

        getCodec().init(Cipher.ENCRYPT_MODE, (oid == null) ? null : new Object[] {oid});

        Object[] tmpOb = getCodec().codecToObject(innerBytes, 0, innerBytes.length, true);

        return (byte[])tmpOb[1];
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
     * Get the public point.
     *
     * @return this public key as an EC point
     */
    public PointParams getPoint() {
        return this.point;
    } 


    /**
     * Get the x coordinate of the public point.
     *
     * @return this public key x coordinate 
     */    
    public byte[] getX() {
        return this.point.getX();
    } 

    /**
     * Get the y coordinate of the public point.
     *
     * @return this public key y coordinate 
     */    
    public byte[] getY() {
        return this.point.getY();
    } 


    /**
     * Return a string representation of this key.
     *
     * @return a string presentation of this key 
     */
    public String toString() {
        StringBuffer keyString = new StringBuffer();
        
        keyString.append("[ key: ")
                   .append(point.toString()).append(" params: ")
                   .append(params)
                   .append(" ] ");

        return keyString.toString();
    }

}
