package com.borland.sanctuary.srs.v6.common;

/**
 * The client's own details in a registration request: its operating system and locale.
 */
public class ClientInfo
{
  public String os = System.getProperty("os.name");
  public String locale = java.util.Locale.getDefault().toString();
}
