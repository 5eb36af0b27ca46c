package com.borland.sanctuary.lm.mgr;

/**
 * Named values read back from the licence file.
 */
public interface Info
{
  void setValue(String key, String value);
}
