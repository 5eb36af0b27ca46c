package com.borland.sanctuary.srs.v6.common;

/**
 * A serial and its key, as a registration request carries them.
 */
public class k
{
  public String a, b;

  public k(String serial, String key)
  {
    a = serial;
    b = key;
  }
}
