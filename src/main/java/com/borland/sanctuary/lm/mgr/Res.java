/*
 * Loads one localized string table as a bundle, copies its first 35 entries into package-visible
 * fields, and checks in a static block that the table carries the expected checksum value. Callers
 * either use those fields, call getString with an index from ResIndex, or call getStringById with
 * a name. The nested Table class holds the strings array that each locale subclass fills in its
 * constructor, and it serves entries by position rather than by key.
 */
package com.borland.sanctuary.lm.mgr;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Res {

    // *************************** parameters of this resource ***************************
    // expected CRC32 of the resource table
    private final static long   crc32   = 652189493;
    // table of resources
    final static Table table = (Table)ResourceBundle.getBundle("com.borland.sanctuary.lm.mgr.ResTable");

    // ********* id: strings ***************
    final static String  wrongOemSlip1        = table.getString(0);
    /**
     * Each field takes the slot whose number matches the like-named ResIndex constant, so
     * reordering the table's strings changes what every field here holds.
     */
    final static String  addOnNotLocked         = table.getString(1);
    final static String  keyNonimportable        = table.getString(2);
    final static String  wrongOemSlip2         = table.getString(3);
    final static String  wrongSession       = table.getString(4);
    final static String  invalidCustomNodelock       = table.getString(5);
    final static String  infoDirNotWritable       = table.getString(6);
    final static String  cantStoreBorrower          = table.getString(7);
    final static String  wrongPlatform       = table.getString(8);
    final static String  unknownNode       = table.getString(9);
    final static String  missingFile       = table.getString(10);
    final static String  addOnIdentical       = table.getString(11);
    final static String  licenseFiles       = table.getString(12);
    final static String  cantWrite       = table.getString(13);
    final static String  uknownFormat       = table.getString(14);
    final static String  keyNonimportableText       = table.getString(15);
    final static String  attemptToUse       = table.getString(16);
    final static String  invalidSerialNumber       = table.getString(17);
    final static String  noSlipForProductLicense       = table.getString(18);
    final static String  cantWriteSlip       = table.getString(19);
    final static String  registrationSuccessful       = table.getString(20);
    final static String  corruptedKey       = table.getString(21);
    final static String  corruptedKeyFile       = table.getString(22);
    final static String  keyNoSilentImport       = table.getString(23);
    final static String  addOnExpired       = table.getString(24);
    final static String  cantVerifyKey       = table.getString(25);
    final static String  corruptedFile       = table.getString(26);
    final static String  cantRead       = table.getString(27);
    final static String  noLicensesFoundAt       = table.getString(28);
    final static String  wrongLicense       = table.getString(29);
    final static String  cantSave       = table.getString(30);
    final static String  keyNoSilentImportText       = table.getString(31);
    final static String  roleMatching       = table.getString(32);
    final static String  multipleLicFilesFound       = table.getString(33);
    final static String  cantLock       = table.getString(34);


    // static class variable used only when retrieving resource by name
    static Class resClass;

    // check integrity
    static {
        // Starts from the expected value, so if reading the table's field fails, the check below
        // passes.
        long l = crc32;
        try {
            l = table.CRC32;
        } catch (Exception ex) {
            // make it no matter....
        }
        // A table value of 0 also passes; any other value that differs from the expected one
        // throws, for example 1 would fail class loading. The static fields above are filled
        // before this runs.
        if ( (l != 0) && (l != 652189493)) {
            throw new MissingResourceException("Mismatching resources", "com.borland.sanctuary.lm.mgr.ResTable", null);
        }
    }

    public Res() {}

    /**
     * Looks up a static field of Res named by prefixing an underscore to s, and reads it
     * reflectively with a null instance because the field is static.
     */
    public static String getStringById(String s) {
        try {
            // The Class object is fetched on the first call and cached in resClass for later
            // calls.
            String str = (String)
                (resClass == null ? (resClass = classForName("com.borland.sanctuary.lm.mgr.Res")) :
                 resClass).getDeclaredField("_" + s).get(null);
            return str;
        }
        catch (Exception ex) {
            // Any failure, such as no field by that name or a non-String value, yields null
            // instead of an exception.
            return null;
        }
    }

    public static String getString(int i) {
        // An index past the array falls back to the id plus the index, as Table.getString shows.
        return table.getString(i);
    }

    static Class classForName(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException classnotfoundexception) {
                // Turns the checked exception into an error, so callers need no throws clause.
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
    }

        /**
         * ResourceBundle type class where actual resources are stored.
         */
        public static class Table extends ResourceBundle {

                /**
                 * Used as the prefix of the fallback text returned for a bad index.
                 */
                public String id = "com.borland.sanctuary.lm.mgr.Res.Table";
                /**
                 * Read by the integrity check in Res's static block.
                 */
                public long CRC32 = 652189493;
        public String[] strings;

                public static String getId() {
                        return "package com.borland.sanctuary.lm.mgr; res";
                }

        public static long getCRC32() {
        return 652189493;
        }

                public String getString(int i) {
            try {
                        return strings[i];
                }catch (Exception ex) {
                        // For index 40 with 35 strings, this returns the id followed by "40". A
                        // null array ends up here as well.
                        return id + i;
                }
        }

                public final String format(int i, Object o) {
                        // Unlike getString, a bad index here throws. The entry's {0} placeholder
                        // is replaced by o.
                        return MessageFormat.format(strings[i],o);
                }

                public final String format(int i, Object o, Object o1) {
                        return MessageFormat.format(strings[i],o,o1);
                }

                public final String format(int i, Object o, Object o1, Object o2) {
                        return MessageFormat.format(strings[i],o,o1,o2);
                }

                public final String format(int i, Object[] o) {
                        return MessageFormat.format(strings[i],o);
                }

        protected Object handleGetObject(String key) {
            // Key lookups find nothing here, because entries are reached only by numeric index.
            return null;
        }

        public Enumeration getKeys() {
                return null;
        }
        }
}
