/*
 * Holds an RSA public key as modulus n and exponent e. The BigInteger constructor rejects negative
 * values, and the byte-array constructor converts octets through OS2IP with no sign check.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

public class RSAPublicKey
implements RSAKey
{
    public RSAPublicKey( BigInteger n, BigInteger e )
    {
        if ((n.signum()==-1) ||
            (e.signum()==-1))
        {
            throw new IllegalArgumentException("nonnegative integers only.");
        }

        this.n = n;
        this.e = e;
    }

	public RSAPublicKey(byte[] nn, byte[] ee) {
		n = Conversion.OS2IP(nn);
		e = Conversion.OS2IP(ee);
		}
		
    public BigInteger e()
    {
        return e;
    }

    public BigInteger n()
    {
        return (n);
    }

    public String toString()
    {
        return (new StringBuffer("[n = ").append(n.toString(16)).
	    append(" e = ").append(e.toString(16)).
	    append(" ]").toString());
    }
	
    private BigInteger n;

    private BigInteger e;

}
