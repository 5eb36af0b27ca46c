/*
 * Loads this package's string table once as a ResourceBundle of type Table and serves its entries
 * by integer index, both through getString and through constants read when the class initializes.
 * The static block checks the loaded table's CRC32 before any constant is read. A table whose
 * CRC32 is nonzero and differs from the expected value stops class initialization with a
 * MissingResourceException, so a mismatched table cannot supply strings.
 */
package com.borland.sanctuary.lm.sui;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The string table of this package: ResTable for the default locale, ResTable_xx for the others.
 */
public class Res
{
  /**
   * The cast requires the bundle found for the current locale to be a Table subclass; any other
   * bundle type fails class initialization with a ClassCastException.
   */
  static final Table table = (Table) ResourceBundle.getBundle("com.borland.sanctuary.lm.sui.ResTable");

  static
  {
    long crc = 0;
    // If reading the field throws, crc stays 0, and the check below accepts 0 the same as a
    // matching value.
    try { crc = table.CRC32; } catch (Exception x) { }
    if (crc != 0 && crc != 235967981L)
      throw new MissingResourceException("Mismatching resources", "com.borland.sanctuary.lm.sui.ResTable", null);
  }

  /** the table's id */
  static final String M = table.id;
  /**
   * These are read once, at class initialization, so they keep the strings of the locale in effect
   * at that moment.
   */
  static final String _WrongLicenseError = table.getString(ResIndex._WrongLicenseError);
  static final String _SerialMismatchSingle = table.getString(ResIndex._SerialMismatchSingle);
  static final String _SerialMismatchMulti = table.getString(ResIndex._SerialMismatchMulti);
  static final String _ExpiredKey = table.getString(ResIndex._ExpiredKey);
  static final String _SerialNumberField = table.getString(ResIndex._SerialNumberField);
  static final String _RegistrationKey = table.getString(ResIndex._RegistrationKey);
  static final String _ExistingAccount = table.getString(ResIndex._ExistingAccount);
  static final String _ContactingOpt = table.getString(ResIndex._ContactingOpt);
  static final String _ProxyHostField = table.getString(ResIndex._ProxyHostField);
  static final String _ProxyPortField = table.getString(ResIndex._ProxyPortField);
  static final String _UsesAuthentication = table.getString(ResIndex._UsesAuthentication);
  static final String _ProxyUserNameField = table.getString(ResIndex._ProxyUserNameField);
  static final String _ProxyPasswordField = table.getString(ResIndex._ProxyPasswordField);
  static final String _OSField = table.getString(ResIndex._OSField);
  static final String _LocaleField = table.getString(ResIndex._LocaleField);

  public static String getString(int index)
  {
    return table.getString(index);
  }

  public static class Table extends ResourceBundle
  {
    public String id = "com.borland.sanctuary.lm.sui.Res.Table";
    public String[] strings;
    public long CRC32 = 235967981L;

    public String getString(int index)
    {
      // An index outside strings, or strings left null, yields the id followed by the index
      // instead of throwing; for example, index 12 gives id + "12".
      try { return strings[index]; } catch (Exception ex) { return id + index; }
    }

    /**
     * Lookups by string key find nothing here; the entries are reached by index through
     * getString(int).
     */
    protected Object handleGetObject(String key)
    {
      return null;
    }

    /**
     * Returns null rather than an enumeration, so the table offers no keys to iterate.
     */
    public Enumeration getKeys()
    {
      return null;
    }
  }
}
