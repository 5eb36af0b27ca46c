/*
 * Declares the user's details as generic named values, with both string and boolean access, plus
 * fixed getters for name, company, id, email and password.
 */
package com.borland.sanctuary.c5;

import java.util.Hashtable;

/**
 * The registered user's details, kept as named values.
 */
public interface Registrant
{
  void clear();
  void setValue(String key, String value);
  void setValue(String key, boolean value);
  Hashtable getValues();
  String getValue(String key);
  boolean getBooleanValue(String key);
  String getFirstName();
  String getLastName();
  String getCompany();
  String getUserId();
  String getEmail();
  String getPwd();
}
