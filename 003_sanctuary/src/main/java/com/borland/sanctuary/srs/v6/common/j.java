package com.borland.sanctuary.srs.v6.common;

/**
 * A user record of a registration request.
 */
public class j
{
  public String a, b, c, e, f;
  /** address, city, company, country, fax, region, phone, postal code, state, job title */
  public String i, g, k, d, else_, case_, goto_, try_, int_, l;
  /** contact by e-mail, fax, phone, postal mail; community news */
  public boolean char_, long_, j, byte_, void_;

  public j(String userId, String email, String pwd, String firstName, String lastName)
  {
    a = userId;
    b = email;
    c = pwd;
    e = firstName;
    f = lastName;
  }
}
