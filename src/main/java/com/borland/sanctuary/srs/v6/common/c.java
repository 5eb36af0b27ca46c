package com.borland.sanctuary.srs.v6.common;

/**
 * The signature check of slips. The public key that verifies a genuine slip is not among the
 * sources and none is made, so no slip verifies.
 */
public class c
{
  /**
   * Whether the slip's signature verifies; throws when the slip has nothing to check.
   */
  public static boolean if__2(a slip) throws e
  {
    if (slip.getEnvelope() == null || slip.getEnvelope().isEmpty())
      throw new e("slip without envelope");
    return false;
  }
}
