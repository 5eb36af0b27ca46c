package com.borland.sanctuary.srs.v6.common;

/**
 * Three values of a registration request: a member's user id, e-mail and password, or a user's
 * name, company and title.
 */
public class b
{
  public String a, b, c;

  public b(String a, String b, String c)
  {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
