package com.borland.sanctuary.srs.v6.common;

/**
 * The client's own details in a registration request: its operating system and locale.
 */
public class i
{
  public String a = System.getProperty("os.name");
  public String b = java.util.Locale.getDefault().toString();
}
