/*
 * Supplies the package's default strings: the constructor points the inherited strings field at a
 * ten-entry static array, and two static methods return an identifier string and a fixed number.
 */
package com.borland.sanctuary.srs.v6.common;

public class ResTable extends Res.Table {
  public ResTable() {
    super();
    this.strings = defaultStrings;
  }
  
  public static String getId() {
    return "package com.borland.sanctuary.srs.v6.common;  res";
  }
  
  public static long getCRC32() {
    return 1020918563;
  }

  /**
   * Entries are ordered by the ResIndex constants, so index 7 (_ExactDate) yields "Exact Date";
   * adding or moving an entry shifts every later lookup.
   */
  static final private String[] defaultStrings = {
    "Days from registering", // _DaysFromReg
    "6 Months", // _6Months
    "Networked License", // _FloatingLicense
    "", // _No
    "Yes", // _Yes
    "Days from Install", // _DaysFromInstall
    "Unlimited", // _Unlimited
    "Exact Date", // _ExactDate
    "3 Months", // _3Months
    "12 Months" // _12Months
  };

  public static final String signature = "";
}
