package com.borland.sanctuary.srs.v6.common;

/**
 * A slip whose signature cannot be checked at all.
 */
public class e extends Exception
{
  public e(String message)
  {
    super(message);
  }
}
