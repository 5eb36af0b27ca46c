package com.borland.sanctuary.srs.v6.common;

/**
 * A user record of a registration request.
 */
public class UserRecord
{
  public String userId, email, pwd, firstName, lastName;
  /** address, city, company, country, fax, region, phone, postal code, state, job title */
  public String address, city, company, country, fax, region, phone, postalCode, state, jobTitle;
  /** contact by e-mail, fax, phone, postal mail; community news */
  public boolean byEmail, byFax, byPhone, byPostal, news;

  public UserRecord(String userId, String email, String pwd, String firstName, String lastName)
  {
    this.userId = userId;
    this.email = email;
    this.pwd = pwd;
    this.firstName = firstName;
    this.lastName = lastName;
  }
}
