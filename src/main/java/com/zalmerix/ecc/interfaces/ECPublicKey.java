package com.zalmerix.ecc.interfaces;

import java.security.PublicKey;

/**
 * An EC public key: a point on its curve.
 */
public interface ECPublicKey extends PublicKey
{
    ECParams getECParams();

    PointParams getPoint();

    byte[] getX();

    byte[] getY();
}
