/*
 * Base for RSA operations: a key is set, calc maps a number, and checkRange requires 0 <= x < n.
 */
package com.zalmerix.ecc.rsa;

import java.math.BigInteger;

public abstract class RSAPrimitive
{

    public abstract void reset();

    public abstract void setKey( RSAKey pk );
    
    public abstract BigInteger calc( BigInteger x ) throws IllegalArgumentException;

    protected void checkRange( BigInteger x, BigInteger n )
    {
      if (x.signum() == -1 || x.compareTo(n) != -1)
      {
          throw new IllegalArgumentException("msg rep. out of range");
      }
    }

}
