package com.borland.sanctuary.lm.mgr;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * String table read from the ResTable bundle. Class initialisation fails if the bundle's CRC32
 * field differs from EXPECTED_CRC32.
 */
public class Res {
  private static final long EXPECTED_CRC32 = 2788637714L;
  static final Table table = (Table)ResourceBundle.getBundle(
    "com.borland.sanctuary.lm.mgr.ResTable");
  static{
    // If reading the field throws, result keeps the expected value and the check passes. A stored
    // value of 0 skips the check.
    long result = EXPECTED_CRC32;
    try{
      result = table.CRC32;
    }
    catch(Exception exc){
    }
    if(result != 0){
      if(result != EXPECTED_CRC32){
        throw new MissingResourceException(
          "Mismatching resources",
          "com.borland.sanctuary.lm.mgr.ResTable",
          null);
      }
    }
  }
  /**
   * getString never throws: a bad index returns id + n, for example
   * "com.borland.sanctuary.lm.mgr.Res.Table40". handleGetObject and getKeys give null, so lookups
   * by string key find nothing.
   */
  public static class Table extends ResourceBundle{
    public String id = "com.borland.sanctuary.lm.mgr.Res.Table";
    public String[] strings;
    public long CRC32 = 2788637714L;
    public static String getId(){
      return "package com.borland.sanctuary.lm.mgr; " + "res";
    }
    public static long getCRC32(){
      return 2788637714L;
    }
    public String getString(final int n){
      try{
        return strings[n];
      }
      catch(Exception exc){
        return id + n;
      }
    }
    protected Object handleGetObject(String str){
      return null;
    }
    public Enumeration getKeys(){
      return null;
    }
    /**
     * The format methods index strings directly, so a bad index throws instead of falling back.
     */
    public final String format(int n, Object[] objs){
      return MessageFormat.format(strings[n], objs);
    }
    public final String format(int n, Object obj0){

      return MessageFormat.format(strings[n], obj0);

    }
    public final String format(int n, Object obj0, Object obj1){

      return MessageFormat.format(strings[n], obj0, obj1);

    }

    public final String format(int n, Object obj0, Object obj1, Object obj2){
      return MessageFormat.format(strings[n], obj0, obj1, obj2);

    }
  }
  /**
   * Reads the static field named "_" + id from Res by reflection, so id "x" reads "_x". Any
   * failure, including a missing field, returns null. The loaded class is cached in resClass.
   */
  public static String getStringById(String id){
    Field field = null;
    try{
      Class c = resClass == null ? resClass =
        loadClass("com.borland.sanctuary.lm.mgr.Res") : resClass;
      field = c.getDeclaredField("_" + id);
      return (String)field.get(null);
    }
    catch(Exception exc){
    }
    return null;
  }
  public static String getString(int n){
    return table.getString(n);
  }
  /**
   * These run during class initialisation after the CRC check, so a mismatch stops them being
   * read.
   */
  static final String string0 = table.getString(0);
  static final String string1 = table.getString(1);
  static final String string2 = table.getString(2);
  static final String string3 = table.getString(3);
  static final String string4 = table.getString(4);
  static final String string5 = table.getString(5);
  static final String string6 = table.getString(6);
  static final String string7 = table.getString(7);
  static final String string8 = table.getString(8);
  static final String string9 = table.getString(9);
  static final String string10 = table.getString(10);
  static final String string11 = table.getString(11);
  static final String string12 = table.getString(12);
  static final String string13 = table.getString(13);
  static final String string14 = table.getString(14);
  static final String string15 = table.getString(15);
  static final String string16 = table.getString(16);
  static final String string17 = table.getString(17);
  static final String string18 = table.getString(18);
  static final String string19 = table.getString(19);
  static final String string20 = table.getString(20);
  static final String string21 = table.getString(21);
  static final String string22 = table.getString(22);
  static final String string23 = table.getString(23);
  static final String string24 = table.getString(24);
  static final String string25 = table.getString(25);
  static final String string26 = table.getString(26);
  static final String string27 = table.getString(27);
  static final String string28 = table.getString(28);
  static final String string29 = table.getString(29);
  static final String string30 = table.getString(30);
  static Class resClass;
  /**
   * Rethrown as NoClassDefFoundError, an Error, which the catch of Exception in getStringById does
   * not catch.
   */
  static Class loadClass(String name){
    Class result = null;
    try{
      result = Class.forName(name);
    }
    catch(ClassNotFoundException cnfe){
      throw new NoClassDefFoundError(cnfe.getMessage());
    }

    return result;
  }
}
