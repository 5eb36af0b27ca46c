/*
 * Variant of the default table tagged de: its constructor installs this class's own ten-entry
 * array into the inherited strings field, so every instance shares one static array.
 */
package com.borland.sanctuary.srs.v6.common;

public class ResTable_de extends Res.Table {
  public ResTable_de() {
    super();
    this.strings = theseStrings;
  }
  
  public static String getId() {
    return "package com.borland.sanctuary.srs.v6.common; de res";
  }
  
  /**
   * Returns the same constant as the default table.
   */
  public static long getCRC32() {
    return 1020918563;
  }
  
  public static final String signature = "";

  /**
   * Positions must stay aligned with ResIndex, e.g. index 9 is _12Months and holds "12 Months".
   */
  static final private String[] theseStrings = {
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
}
