package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.util.Conversion;

/**
 * FpParameterSpec specifies a set of domain parameters for the 
 * Elliptic Curve Cryptography algorithm over prime fields (Fp).
 *
 * @see com.zalmerix.ecc.interfaces.FpParams
 */

public class FpParameterSpec extends FFParameterSpec implements FpParams
{

    /** Prime used to construct the field. */
    private byte[] prime;

    /**
     * Creates a new domain parameter object.
     *
     * @param a                  The parameter a of y^2 = x^3 + ax + b.
     * @param b                  The parameter b of y^2 = x^3 + ax + b.
     * @param seed               Optional seed value for generating coeffs a
     *                                 and b.
     * @param GPatX                The x value of the generator point.
     * @param GPatY                The y value of the generator point.
     * @param order                 The order of the generator point.
     * @param cofactor           The cofactor of the elliptic curve.
     * @param prime               The prime to create the field. Cannot be null.
     * @param contextInfo        Context information of the params.
     * @param OID                OID of the params, or null.
     */
    public FpParameterSpec(byte[] a,
                           byte[] b, 
                           byte[] seed,                             
                           byte[] GPatX, 
                           byte[] GPatY, 
                           byte[] order, 
                           int cofactor, 
                           byte[] prime,
                           String contextInfo,
                           String OID) {

        // The field size is the bit length of the prime. It is computed before super runs, so a
        // null prime throws IllegalArgumentException from bitLength.
        super(a, b, seed, GPatX, GPatY, order, cofactor,bitLength(prime), contextInfo, OID);

        // The stored prime is sized to (getSize() + 7) / 8 bytes. For example, {0x00, 0x1F} has 5
        // bits, which gives 1 byte.
        this.prime = copy(prime, 0, prime.length, (getSize() + 7)/8);
    }


    /**
     * Calculates the number of significant bits in the passed in
     * big-endian byte array.
     *
     * @param digits The array to examine. Cannot be null.
     *
     * @return An integer representing the bit length.
     * @throws IllegalArgumentException if array is null.
     */
    private static int bitLength(byte[] digits) {
        if (digits == null) {
            throw new IllegalArgumentException("array is null");
        }
        int i=0;

        while ((i<digits.length) && (digits[i] == (byte)0)) { 
            i++;
        }

        // An all-zero or empty array has bit length 0.
        if (i == digits.length) { return 0; } // all 0's

        // Counts the full bytes after the first nonzero one. For example, {0x00, 0x01, 0x00} gives
        // i = 1 and (3 - 1 - 1) * 8 = 8. Bit 0 is the highest set bit of 0x01, so the result is 9.
        int bitLength = ((digits.length-i-1)*8);

        // The byte is sign-extended to int, but bits 0 to 7 of that int still equal the byte, so
        // negative bytes read correctly.
        for (int bit=7; bit >= 0; bit--) {
            if (((digits[i] >>> bit)&1) == 1) {
                return (bitLength+bit+1);
            }
        }
        return bitLength;

    }

    /**
     * Override the java.lang.Object equals() method to compare objects
     * passed to it. True is returned if the passed in Object
     * is a FpParameterSpec object that has the same parameters
     * as this FpParameterSpec.
     *
     * @param otherKey The object to be compared to this one.
     * @return true if they contain the same parameters, otherwise false.
     */

    public boolean equals(Object otherKey) {
        if (otherKey instanceof FpParameterSpec) {
           // Requires the inherited parameters to be equal and the primes to be the same.
           return ((super.equals(otherKey)) && 
                   (same(this.prime,((FpParameterSpec)otherKey).prime)));
        }
        return false;
    }
            

    /**
     * Returns a byte array representing the prime value 
     * used to construct the field.
     *
     * @return The byte array representing the prime.
     */
    public byte[] getPrime() {
        return copy(this.prime, 0, this.prime.length, -1);
    }


    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("[ FieldType: Fp")
            .append(" Prime: ").append(Conversion.OS2Hex(this.prime, 8))
            .append(" curveAtA: ").append(Conversion.OS2Hex(this.a, 8))
            .append(" curveAtB: ").append(Conversion.OS2Hex(this.b, 8))
            .append(" seed: ").append(this.seed == null ? "NULL" : Conversion.OS2Hex(this.seed, 8))
            .append(" baseAtX: ").append(Conversion.OS2Hex(this.GPatX, 8))
            .append(" baseAtY: ").append(Conversion.OS2Hex(this.GPatY, 8))
            .append(" order: ").append(Conversion.OS2Hex(this.po,8))
            .append(" cf: ").append(this.cf)
            .append(" ]");


        return sb.toString();
    }

}
