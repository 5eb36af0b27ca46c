package com.borland.sanctuary.srs.v6.common;

/**
 * resource index 
 */
public class ResIndex {
  // 0	DaysFromReg = "Days from registering"
  public static final int _DaysFromReg = 0;
  // 1	6Months = "6 Months"
  public static final int _6Months = 1;
  // 2	FloatingLicense = "Networked License"
  public static final int _FloatingLicense = 2;
  // 3	No = ""
  public static final int _No = 3;
  // 4	Yes = "Yes"
  public static final int _Yes = 4;
  // 5	DaysFromInstall = "Days from Install"
  public static final int _DaysFromInstall = 5;
  // 6	Unlimited = "Unlimited"
  public static final int _Unlimited = 6;
  // 7	ExactDate = "Exact Date"
  public static final int _ExactDate = 7;
  // 8	3Months = "3 Months"
  public static final int _3Months = 8;
  // 9	12Months = "12 Months"
  public static final int _12Months = 9;

}
