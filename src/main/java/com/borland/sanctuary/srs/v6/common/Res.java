/*
 * Loads this package's string table and checks its CRC32 when Res is first used. It then reads ten
 * labels into constants by their ResIndex positions. Lookups go by position through getString, by
 * ResIndex field name through getStringById, or through the table's format methods, which fill
 * MessageFormat patterns.
 */
package com.borland.sanctuary.srs.v6.common;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Backing API
 */
public class Res {
  /**
   * The active table
   */
  static final Table table = (Table)ResourceBundle.getBundle("com.borland.sanctuary.srs.v6.common.ResTable");
  
  /**
   * Holds the ResIndex class once getStringById first loads it, so later calls skip the load.
   */
  static Class resClass;

  private static final long EXPECTED_CRC32 = 1020918563;
  
  static {
    // Starting crc at the expected value means a failed read passes the check. The other packages'
    // Res classes start at 0 instead.
    long crc = 1020918563;
    try {
      crc = table.CRC32;
    } catch (Exception e) {
    }
    
    if ((crc != 0) && (crc != 1020918563)) {
      throw new MissingResourceException("Mismatching resources", "com.borland.sanctuary.srs.v6.common.ResTable", null);
    }
  }
    
  public static class Table extends ResourceBundle {
    public String id = "com.borland.sanctuary.srs.v6.common.Res.Table";
    
    public long CRC32 = 1020918563;
    
    public String[] strings;
    
    /**
     * An index out of range, or a null array, returns the id plus the index, such as
     * "com.borland.sanctuary.srs.v6.common.Res.Table99".
     */
    public String getString(int index) {
      try {
        return this.strings[index];
      }
      catch (Exception e) {
        return this.id + index;
      }
    }
    
    /**
     * Returns fixed text, not the id field.
     */
    public static String getId() {
      return "package com.borland.sanctuary.srs.v6.common; res";
    }
    
    public static long getCRC32() {
      return 1020918563;
    }
    
    protected Object handleGetObject(String key) {
      return null;
    }
    
    public Enumeration getKeys() {
      return null;
    }
    
    /**
     * The format methods index strings directly, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException instead of getting getString's fallback.
     */
    public final String format(int index, Object[] args) {
      return MessageFormat.format(this.strings[index], args);
    }
    
    public final String format(int index, Object arg) {
      return MessageFormat.format(this.strings[index], arg);
    }
    
    public final String format(int index, Object arg1, Object arg2) {
      return MessageFormat.format(this.strings[index], arg1, arg2);
    }
    
    public final String format(int index, Object arg1, Object arg2, Object arg3) {
      return MessageFormat.format(this.strings[index], arg1, arg2, arg3);
    }
  }
  
  /**
   * These constants initialize after the table and the CRC check, because static initializers run
   * in textual order. Each reads the position named by one ResIndex constant.
   */
  static final String        DAYS_FROM_REG 	 = table.getString(ResIndex._DaysFromReg);
  static final String        SIX_MONTHS 	     = table.getString(ResIndex._6Months);
  static final String        FLOATING_LICENSE = table.getString(ResIndex._FloatingLicense);
  static final String        NO 			   = table.getString(ResIndex._No);
  static final String        YES 			 = table.getString(ResIndex._Yes);
  static final String        DAYS_FROM_INSTALL 	    = table.getString(ResIndex._DaysFromInstall);
  static final String        UNLIMITED 	           = table.getString(ResIndex._Unlimited);
  static final String        EXACT_DATE 	          = table.getString(ResIndex._ExactDate);
  static final String        THREE_MONTHS 	 = table.getString(ResIndex._3Months);
  static final String        TWELVE_MONTHS 	 = table.getString(ResIndex._12Months);
  
  /**
   * Maps a name to a ResIndex field: "Yes" reads the static int field _Yes and looks up that
   * index. A missing field, or any other Exception, returns null.
   */
  public static String getStringById(String idStr) {
    String res = null;
    try {
      res = table.getString(((resClass == null) ? (resClass = classForName("com.borland.sanctuary.srs.v6.common.ResIndex")) : resClass).getDeclaredField("_" + idStr).getInt(null));
    }
    catch (Exception e) {
    }
    return res;
  }
  
  public static String getString(int index) {
    return table.getString(index);
  }
  
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is an Error, so getStringById's catch of Exception does not stop it,
      // and a missing ResIndex class reaches the caller.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
