package com.borland.sanctuary.srs.v6.common;

/**
 * A serial and its key, as a registration request carries them.
 */
public class SerialEntry
{
  public String serial, key;

  public SerialEntry(String serial, String key)
  {
    this.serial = serial;
    this.key = key;
  }
}
