/*
 * Loads the registration client's message table through ResourceBundle and checks its CRC32 when
 * Res is first used. Lookups go by position through getString, and a missing index returns the
 * table's id plus the index.
 */
package com.borland.sanctuary.srs.v6.client;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The string table of this package: ResTable for the default locale, ResTable_xx for the others.
 */
public class Res
{
  static final Table table = (Table) ResourceBundle.getBundle("com.borland.sanctuary.srs.v6.client.ResTable");

  static
  {
    long crc = 0;
    // A failed read leaves crc at 0, which skips the check; any other value must match, or
    // initialization fails.
    try { crc = table.CRC32; } catch (Exception x) { }
    if (crc != 0 && crc != 200864590L)
      throw new MissingResourceException("Mismatching resources", "com.borland.sanctuary.srs.v6.client.ResTable", null);
  }

  public static String getString(int index)
  {
    return table.getString(index);
  }

  public static class Table extends ResourceBundle
  {
    public String id = "com.borland.sanctuary.srs.v6.client.Res.Table";
    public String[] strings;
    public long CRC32 = 200864590L;

    public String getString(int index)
    {
      // Index 19 in the 19-entry English table is out of range and gives
      // "com.borland.sanctuary.srs.v6.client.Res.Table19".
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
