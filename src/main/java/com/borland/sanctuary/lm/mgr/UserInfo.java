/*
 * Keeps every user detail as a string in one Hashtable under the key constants. It serves both the
 * Registrant calls and Info's setValue. A boolean reads back as true only when the stored text is
 * exactly "true", so a missing or other value reads false. Each named getter is getValue under its
 * constant.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.Registrant;

import java.util.Hashtable;

/**
 * The registered user's details. Flags are stored as "true"/"false".
 */
public class UserInfo implements Registrant, Info
{
  public static final String FNAME = "fname";
  public static final String LNAME = "lname";
  public static final String COMPANY = "company";
  public static final String USERID = "userid";
  public static final String EMAIL = "email";
  public static final String PWD = "pwd";
  public static final String ADDRESS = "address";
  public static final String CITY = "city";
  public static final String STATE = "state";
  public static final String REGION = "region";
  public static final String POSTALCODE = "postalcode";
  public static final String COUNTRY = "country";
  public static final String PHONE = "phone";
  public static final String FAX = "fax";
  public static final String JOBTITLE = "jobtitle";
  public static final String CONTACT_BY_EMAIL = "contactbyemail";
  public static final String CONTACT_BY_FAX = "contactbyfax";
  public static final String CONTACT_BY_PHONE = "contactbyphone";
  public static final String CONTACT_BY_POSTAL = "contactbypostal";
  public static final String COMMUNITY_NEWS = "communitynews";
  public static final String MEMBER = "member";

  /**
   * Hashtable takes no null values, which is why setValue removes the entry on null instead of
   * storing it.
   */
  private Hashtable values = new Hashtable();

  public void clear()
  {
    values.clear();
  }

  /**
   * A null value removes the entry.
   */
  public void setValue(String key, String value)
  {
    if (value == null)
      values.remove(key);
    else
      values.put(key, value);
  }

  public void setValue(String key, boolean value)
  {
    // String.valueOf yields "true" or "false", the form getBooleanValue compares against.
    setValue(key, String.valueOf(value));
  }

  public Hashtable getValues()
  {
    // Hands out the live table, so changes made through it change this object.
    return values;
  }

  public String getValue(String key)
  {
    return (String) values.get(key);
  }

  public boolean getBooleanValue(String key)
  {
    // Null-safe and case-sensitive, so "TRUE" reads as false.
    return "true".equals(getValue(key));
  }

  public String getFirstName()
  {
    return getValue(FNAME);
  }

  public String getLastName()
  {
    return getValue(LNAME);
  }

  public String getCompany()
  {
    return getValue(COMPANY);
  }

  public String getUserId()
  {
    return getValue(USERID);
  }

  public String getEmail()
  {
    return getValue(EMAIL);
  }

  public String getPwd()
  {
    return getValue(PWD);
  }
}
