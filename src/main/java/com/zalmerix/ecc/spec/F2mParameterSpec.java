package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.util.Conversion;

/**
 * F2mParameterSpec specifies a set of domain parameters for the 
 * Elliptic Curve Cryptography algorithm over binary fields (F2m).
 *
 * @see com.zalmerix.ecc.interfaces.F2mParams
 */
public class F2mParameterSpec extends FFParameterSpec implements F2mParams
{

    /** Basis terms of the field polynomial; -1 means unset. */
    private int k1 = -1;
    private int k2 = -1;
    private int k3 = -1;

    //for a trinomial only k1 is set; for a pentanomial k1, k2 and k3 are set
    public F2mParameterSpec(byte[] a,
                            byte[] b, 
                            byte[] seed,                             
                            byte[] GPatX, 
                            byte[] GPatY, 
                            byte[] order, 
                            int cofactor, 
                            int size,
                            int c1, 
                            int c2, 
                            int c3,
                            String contextInfo,
                            String OID)
    {
        super(a, b, seed, GPatX, GPatY, order, cofactor, size, contextInfo, OID);

        this.k1 = c1;
        this.k2 = c2;
        this.k3 = c3;
    }

    /**
     * Trinomial form: only k1 is set, and k2 and k3 stay -1.
     */
    public F2mParameterSpec(byte[] a,
                            byte[] b, 
                            byte[] seed,                             
                            byte[] GPatX, 
                            byte[] GPatY, 
                            byte[] order, 
                            int cofactor, 
                            int size,
                            int k, 
                            String contextInfo,
                            String OID)
    {
        this(a, b, seed, GPatX, GPatY, order, cofactor, size, k, -1, -1, contextInfo, OID);
    }

    /**
     * No basis terms, so basisType() returns 0 and getBasis() returns null.
     */
    public F2mParameterSpec(byte[] a,
                            byte[] b, 
                            byte[] seed,                             
                            byte[] GPatX, 
                            byte[] GPatY, 
                            byte[] order, 
                            int cofactor, 
                            int size,
                            String contextInfo,
                            String OID)
    {
        this(a, b, seed, GPatX, GPatY, order, cofactor, size, -1, -1, -1, 
             contextInfo, OID);

    }
        

    /**
     * Accepts a basis of length 1 (trinomial) or 3 (pentanomial). A null basis leaves every term
     * at -1, and any other length throws. For example, {k} gives basisType 1.
     */
    public F2mParameterSpec(byte[] a,
                            byte[] b, 
                            byte[] seed,                             
                            byte[] GPatX, 
                            byte[] GPatY, 
                            byte[] order, 
                            int cofactor, 
                            int size,
                            int[] basis, 
                            String contextInfo,
                            String OID)
    {
        super(a, b, seed, GPatX, GPatY, order, cofactor, size, contextInfo,  OID);

        if (basis == null) {
            return;
        }

        if (basis.length == 1) {
            this.k1 = basis[0];
        }
        else if (basis.length == 3) {
            this.k1 = basis[0];
            this.k2 = basis[1];
            this.k3 = basis[2];
        }
        else {
            throw new IllegalArgumentException("basis not recognized");
        }
    }
        

    /**
     * Return the basis type of the field.
     *
     * @return 0 if no basis terms are set, 1 for a trinomial, 2 for a pentanomial.
     */
    public int basisType() { 
        // Only k1 and k2 are tested, so k1 and k2 set with k3 at -1 still reports 2, and getBasis
        // then returns -1 as its third term. Any k1 of -1 reports 0, whatever the other terms are.
        return (this.k1 == -1 ? 0 :
                (this.k2 == -1 ?
                 1 : 2));
    }


    /**
     * Override the java.lang.Object equals() method to compare objects
     * passed to it. True is returned if the passed in Object
     * is a F2mParameterSpec object that has the same parameters
     * as this F2mParameterSpec.
     *
     * @param otherKey The object to be compared to this one.
     * @return true if they contain the same parameters, otherwise false.
     */
    public boolean equals(Object otherKey) {
        if (otherKey instanceof F2mParameterSpec) {
           // The non-short-circuit & evaluates every comparison even after a mismatch, and the
           // result is the same as with &&. The size and all three terms must match, and unset
           // terms compare as -1.
           return ((super.equals(otherKey)) & (getSize() ==  ((F2mParameterSpec)otherKey).getSize()) &
                    (this.k1 == ((F2mParameterSpec)otherKey).k1) & (this.k2 == ((F2mParameterSpec)otherKey).k2) &
                    (this.k3 == ((F2mParameterSpec)otherKey).k3));

        }
        return false;

    }


    /**
     * Each call builds a new array with one element per set term, following basisType.
     */
    public int[] getBasis() {
        switch(this.basisType()) { 
        case 0 :
            return null;
        case 1 :
            return new int[]{this.k1};
        default :
            return new int[]{this.k1, this.k2, this.k3};
        }
    }

    /**
     * Return a string representation of this F2mParameterSpec. This string
     * will contain all data either in hex format or as relevant, for example
     * cofactor size etc. Labels are also included and delimiters between all
     * data.
     */


    public String toString() {
        // Prints "NULL" for terms that hold -1.
        StringBuffer sb = new StringBuffer();

        sb.append("[ FieldType: F2m")
            .append(" curveAtA: ").append(Conversion.OS2Hex(this.a, 8))
            .append(" curveAtB: ").append(Conversion.OS2Hex(this.b, 8))
            .append(" seed: ").append(this.seed == null ? "NULL" : Conversion.OS2Hex(this.seed, 8))
            .append(" baseAtX: ").append(Conversion.OS2Hex(this.GPatX, 8))
            .append(" baseAtY: ").append(Conversion.OS2Hex(this.GPatY, 8))
            .append(" order: ").append(Conversion.OS2Hex(this.po, 8))
            .append(" cf: ").append(Integer.toString(this.cf))
            .append(" size: ").append(Integer.toString(this.getSize()))
            .append(" basis: ")
            .append(" k: ").append(this.k1 == -1 ? "NULL " : Integer.toString(this.k1))
            .append(" k2: ").append(this.k2 == -1 ? "NULL " : Integer.toString(this.k2))
            .append(" k3: ").append(this.k3 == -1 ? "NULL " : Integer.toString(this.k3))
            .append(" ]");
            
        return sb.toString();
    }


}
