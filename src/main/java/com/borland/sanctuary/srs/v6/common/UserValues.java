package com.borland.sanctuary.srs.v6.common;

/**
 * Three values of a registration request: a member's user id, e-mail and password, or a user's
 * name, company and title.
 */
public class UserValues
{
  public String first, second, third;

  public UserValues(String first, String second, String third)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
