/*
 * Holds an RSA private key in exponent form (n, e, d), in CRT form (p, q, dP, dQ, qInv), or both,
 * depending on the constructor used. hasExponents and hasCRT test n and p for null, and the
 * getters of a missing set return null. The BigInteger constructors reject negative values, while
 * the byte-array constructors convert octets through OS2IP with no sign check.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

public class RSAPrivateKey implements RSAKey
{
    /**
     * Exponent form only: the CRT fields stay null, so hasCRT is false.
     */
    public RSAPrivateKey( BigInteger n, BigInteger e, BigInteger d )
    {
        if ((n.signum()==-1) ||
            (e.signum()==-1) ||
            (d.signum()==-1))
        {
            throw new IllegalArgumentException("nonnegative integers only.");
        }

        this.n = n;
        this.e = e;
        this.d = d;
    }

    /**
     * CRT form only: n, e and d stay null, so hasExponents is false and n(), e() and d() return
     * null.
     */
    public RSAPrivateKey( BigInteger p,  BigInteger q,
                          BigInteger dP, BigInteger dQ,
                          BigInteger qInv )
    {
        if ((p.signum()==-1) ||
            (q.signum()==-1) ||
            (dP.signum()==-1) ||
            (dQ.signum()==-1) ||
            (qInv.signum()==-1) )
        {
            throw new IllegalArgumentException("nonnegative integers only.");
        }

        this.p   = p;
        this.q   = q;
        this.dP  = dP;
        this.dQ  = dQ;
        this.qInv = qInv;
    }

     public RSAPrivateKey( BigInteger n, BigInteger e, BigInteger d,
                           BigInteger p, BigInteger q,
                           BigInteger dP, BigInteger dQ,
                           BigInteger qInv )
     {
        // The CRT values are checked first, so a negative one throws before n, e and d are
        // examined.
        this(p, q, dP, dQ, qInv);
        if ((n.signum()==-1) ||
            (e.signum()==-1) ||
            (d.signum()==-1))
        {
            throw new IllegalArgumentException("nonnegative integers only.");
        }
        this.n = n;
        this.e = e;
        this.d = d;
    }

	public RSAPrivateKey(byte[] nn, byte[] ee, byte[] dd) {
		n = Conversion.OS2IP(nn);
		e = Conversion.OS2IP(ee);
		d = Conversion.OS2IP(dd);
		}

	public RSAPrivateKey(byte[] pp, byte[] qq, byte[] dPBytes, byte[] dQBytes, byte[] qInvBytes) {
		p = Conversion.OS2IP(pp);
		q = Conversion.OS2IP(qq);
		dP = Conversion.OS2IP(dPBytes);
		dQ = Conversion.OS2IP(dQBytes);
		qInv = Conversion.OS2IP(qInvBytes);
		}

	public RSAPrivateKey(byte[] nn, byte[] ee, byte[] dd,
	  byte[] pp, byte[] qq, byte[] dPBytes, byte[] dQBytes, byte[] qInvBytes) {
		this(pp, qq, dPBytes, dQBytes, qInvBytes);
		n = Conversion.OS2IP(nn);
		e = Conversion.OS2IP(ee);
		d = Conversion.OS2IP(dd);
		}

    public BigInteger d()
    {
        return (d);
    }

    public BigInteger dP()
    {
        return (dP);
    }

    public BigInteger dQ()
    {
        return (dQ);
    }

    public BigInteger e()
    {
        return (e);
    }

    public BigInteger n()
    {
        return (n);
    }

    public boolean hasCRT()
    {
        return (p != null);
    }

    public boolean hasExponents()
    {
        return (n != null);
    }

    public BigInteger p()
    {
        return (p);
    }

    public BigInteger q()
    {
        return (q);
    }

    public BigInteger qInv()
    {
        return (qInv);
    }

    /**
     * Prints each set that is present in hexadecimal, private values included.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer("[ ");

        if (hasExponents())
        {
	    sb.append(" n = ").append(n.toString(16));
	    sb.append(" e = ").append(e.toString(16));
	    sb.append(" d = ").append(d.toString(16));
        }

        if (hasCRT())
        {
	    sb.append(" p = ").append(p.toString(16));
	    sb.append(" q = ").append(q.toString(16));
	    sb.append(" dP = ").append(dP.toString(16));
	    sb.append(" dQ = ").append(dQ.toString(16));
	    sb.append(" qInv = ").append(qInv.toString(16));
        }

        sb.append(" ]");

        return (sb.toString());
    }


    private BigInteger n;

    private BigInteger e;

    private BigInteger d;

    /**
     * Unlike n, e and d, the CRT fields are protected, so subclasses in the package hierarchy can
     * read them directly.
     */
    protected BigInteger p;

    protected BigInteger q;

    protected BigInteger dP;

    protected BigInteger dQ;

    protected BigInteger qInv;

}
