/*
 * Loads this package's string table through ResourceBundle and checks its CRC32 field when Res is
 * first used. Here the table is a StringBundle, so it also carries the inherited checksum field.
 * Lookups go by position through getString, which returns the id plus the index for a missing
 * entry.
 */
package com.borland.sanctuary.lm.util;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The string table of this package: ResTable for the default locale, ResTable_xx for the others.
 */
public class Res
{
  static final Table table = (Table) ResourceBundle.getBundle("com.borland.sanctuary.lm.util.ResTable");

  static
  {
    long crc = 0;
    // A failed read leaves crc at 0, which skips the check; any other value must match, or
    // initialization fails.
    try { crc = table.CRC32; } catch (Exception x) { }
    if (crc != 0 && crc != 778042971L)
      throw new MissingResourceException("Mismatching resources", "com.borland.sanctuary.lm.util.ResTable", null);
  }

  public static String getString(int index)
  {
    return table.getString(index);
  }

  public static class Table extends StringBundle
  {
    public String id = "com.borland.sanctuary.lm.util.Res.Table";
    public String[] strings;
    public long CRC32 = 778042971L;

    {
      // Copies the same value into StringBundle's checksum field, so readers of either field see
      // it.
      checksum = 778042971L;
    }

    public String getString(int index)
    {
      try { return strings[index]; } catch (Exception ex) { return id + index; }
    }

    protected Object handleGetObject(String key)
    {
      return null;
    }

    public Enumeration getKeys()
    {
      return null;
    }
  }
}
