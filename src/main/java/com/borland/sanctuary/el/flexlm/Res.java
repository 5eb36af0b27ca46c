/*
 * Loads the locale-specific message table once, when the class initializes, and exposes its
 * strings by index, by field name and through MessageFormat helpers. The static initializer asks
 * ResourceBundle.getBundle for the ResTable family, which chooses among classes such as ResTable,
 * ResTable_de and ResTable_es for the default locale. It casts the result to the nested Table
 * type, compares its CRC32 field with RESOURCE_CRC32, and only then copies each message into a
 * static final field using positions from ResIndex. All later reads share that single table, so
 * the locale is fixed once the class is loaded.
 */
package com.borland.sanctuary.el.flexlm;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Res {

  // checksum expected from the locale specific resource table
  private static final long RESOURCE_CRC32 = 0x7B5D19AFL;

  /**
   * Set once in the static initializer. Every static accessor reads from this one instance, so a
   * change of default locale after class loading is not picked up.
   */
  static final Table table;

  // aliases to resource strings, also looked up by name in getStringById
  final static String _FlexErr_31;
  /**
   * Each of these fields is assigned exactly once in the static initializer. A name added here
   * without a matching assignment there would not compile, because a static final field must be
   * definitely assigned.
   */
  final static String _FlexErr_32;
  final static String _FlexErr_34;
  final static String _FlexErr_35;
  final static String _FlexErr_36;
  final static String _FlexErr_101;
  final static String _FlexErr_37;
  final static String _FlexErr_102;
  final static String _FlexErr_38;
  final static String _FlexErr_39;
  final static String _FlexErr_72;
  final static String _FlexErr_107;
  final static String _FlexErr_78;
  final static String _FlexErr_40;
  final static String _FlexErr_1;
  final static String _FlexErr_42;
  final static String _FlexErr_2;
  final static String _FlexErr_43;
  final static String _FlexErr_3;
  final static String _FlexErr_4;
  final static String _FlexErr_5;
  final static String _FlexErr_45;
  final static String _FlexErr_6;
  final static String _FlexErr_8;
  final static String _FlexErr_48;
  final static String _FlexErr_9;
  final static String _FlexErr_49;
  final static String _FlexErr_115;
  final static String _FlexErr_83;
  final static String _FlexErr_116;
  final static String _FlexErr_84;
  final static String _FlexErr_117;
  final static String _FlexErr_85;
  final static String _FlexErr_87;
  final static String _FlexErr_88;
  final static String _FlexErr_89;
  final static String _FlexErr_10;
  final static String _FlexErr_11;
  final static String _FlexErr_12;
  final static String _FlexErr_13;
  final static String _FlexErr_14;
  final static String _FlexErr_15;
  final static String _FlexErr_16;
  final static String _FlexErr_17;
  final static String _FlexErr_51;
  final static String _FlexErr_18;
  final static String _FlexErr_19;
  final static String _FlexErr_53;
  final static String _FlexErr_54;
  final static String _FlexErr_90;
  final static String _FlexErr_58;
  final static String _FlexErr_93;
  final static String _FlexErr_96;
  final static String _FlexErr_97;
  final static String _FlexErr_98;
  final static String _FlexErr_21;
  final static String _FlexErr_22;
  final static String _FlexErr_23;
  final static String _FlexErr_24;
  final static String _FlexErr_25;
  final static String _FlexErr_26;
  final static String _FlexErr_60;
  final static String _FlexErr_27;
  final static String _FlexErr_61;
  final static String _FlexErr_62;

  //------------------------------------------------------------------------
  // support methods for access of the resources
  public static String getStringById(String resourceId) {
    // Builds the field name by prefixing an underscore, so getStringById("FlexErr_31") reads
    // _FlexErr_31. The read is reflective and static (get(null)), and only the message fields
    // carry an underscore prefix. An id with no such field, for example "FlexErr_7", ends in
    // NoSuchFieldException, and the method returns null instead of throwing.
    try {
      return (String) Res.class.getDeclaredField("_"+resourceId).get(null);
    }
    catch (Exception ex) {
      return null;
    }
  }

  public static String getString(int resourceIndex) {
    // Delegates to the loaded table, so an index outside its array yields the table id with the
    // index appended. For example, index 500 gives "com.borland.sanctuary.el.flexlm.Res.Table500".
    return table.getString(resourceIndex);
  }

  //------------------------------------------------------------------------

  public static class Table extends ResourceBundle {
    /**
     * Filled by each locale subclass's constructor. Position i must hold the same message in every
     * locale, because Res maps a ResIndex value to a message purely by array position.
     */
    public String [] strings;
    /**
     * The static initializer in Res reads this instance field, not getCRC32(). The locale
     * subclasses shown leave it at this initial value, so this is what the checksum test actually
     * compares.
     */
    public long CRC32 = 0x7B5D19AFL;
    /**
     * Prefix of the placeholder string that getString returns for an index it cannot resolve.
     */
    public String id = "com.borland.sanctuary.el.flexlm.Res.Table";

    /**
     * Static, so a subclass method with the same signature hides rather than overrides it. Calling
     * getId() through a Table reference lands here whichever subclass was loaded.
     */
    public static String getId() {
      return "package com.borland.sanctuary.el.flexlm; res";
    }

    /**
     * Returns the same constant as the CRC32 field, but as a static method it cannot report a
     * value set by a subclass instance.
     */
    public static long getCRC32() {
      return (0x7B5D19AFL);
    }


    public String getString( int resourceIndex ) {
      try {
        // A negative index, an index past the end and a null strings array all land in the catch.
        // For example, index -1 returns id followed by "-1".
        return strings[resourceIndex];
      }
      catch ( Exception ex) {
        // we get here only if resourceIndex isn't available in the resource bundle.
        // the table id followed by the index gives a clue to what is going on
        return (id + resourceIndex);
      }
    }

    /**
     * Both return null, so the String-keyed lookups inherited from ResourceBundle find nothing in
     * this table. Messages are reachable only through the int-indexed methods.
     */
    public Enumeration getKeys() { return null; } // satisfies ResourceBundle abstract
    protected Object handleGetObject(String key) { return null; }

    /**
     * Uses strings[i] as a MessageFormat pattern, so {0}, {1} and so on in the message are
     * replaced by args in order, and a single quote starts a quoted section. Unlike getString, an
     * out-of-range i is not caught, and the ArrayIndexOutOfBoundsException reaches the caller.
     */
    public final String format(int i, Object[] args) {
      MessageFormat formatter = new MessageFormat(strings[i]);
      return formatter.format(args);
    }
    /**
     * This overload and the next two wrap one to three arguments into the array MessageFormat
     * needs. They follow the same pattern and index rules as the array form.
     */
    public final String format(int i, Object arg0) {
      MessageFormat formatter = new MessageFormat(strings[i]);
      return formatter.format(new Object[] {arg0});
    }
    public final String format(int i, Object arg0, Object arg1) {
      MessageFormat formatter = new MessageFormat(strings[i]);
      return formatter.format(new Object[] {arg0, arg1});
    }
    public final String format(int i, Object arg0, Object arg1, Object arg2) {
      MessageFormat formatter = new MessageFormat(strings[i]);
      return formatter.format(new Object[] {arg0, arg1, arg2});
    }
  } // class Table

  //------------------------------------------------------------------------

  static {
    // used to verify that the correct locale-specific resource has been loaded
    long CRC32 = 0;

    // load the locale specific resource table
    table = (Table) ResourceBundle.getBundle("com.borland.sanctuary.el.flexlm.ResTable");

    // ensure that the data in the locale specific resource table matches this class
    try {
      // By this point getBundle has already thrown MissingResourceException if no bundle was
      // found. The cast has also already failed if the bundle is not a Table, so this read runs on
      // a loaded table.
      CRC32 = table.CRC32;
    }
    catch (Exception mre) {
      // keep the default value; the check below then accepts the table
    }
    // Zero is accepted as well as the expected checksum, while any other value rejects the table
    // before a single message is copied.
    if ( ( CRC32 != RESOURCE_CRC32 ) && (CRC32 != 0) ) {
      // Thrown from a static initializer, this reaches the first code that touches Res as
      // ExceptionInInitializerError. Later uses of Res then fail with NoClassDefFoundError.
      throw (new MissingResourceException(
                              "Mismatching resources",
                              "com.borland.sanctuary.el.flexlm.ResTable",
                              null ));
    }

    // load the resource strings from the locale specific table
    _FlexErr_31 = table.getString(ResIndex._FlexErr_31);
    // These copies must come after the table load and the checksum test. Each goes through
    // Table.getString, so an index missing from a short locale array gives the id-plus-index
    // placeholder instead of failing class initialization.
    _FlexErr_32 = table.getString(ResIndex._FlexErr_32);
    _FlexErr_34 = table.getString(ResIndex._FlexErr_34);
    _FlexErr_35 = table.getString(ResIndex._FlexErr_35);
    _FlexErr_36 = table.getString(ResIndex._FlexErr_36);
    _FlexErr_101 = table.getString(ResIndex._FlexErr_101);
    _FlexErr_37 = table.getString(ResIndex._FlexErr_37);
    _FlexErr_102 = table.getString(ResIndex._FlexErr_102);
    _FlexErr_38 = table.getString(ResIndex._FlexErr_38);
    _FlexErr_39 = table.getString(ResIndex._FlexErr_39);
    _FlexErr_72 = table.getString(ResIndex._FlexErr_72);
    _FlexErr_107 = table.getString(ResIndex._FlexErr_107);
    _FlexErr_78 = table.getString(ResIndex._FlexErr_78);
    _FlexErr_40 = table.getString(ResIndex._FlexErr_40);
    _FlexErr_1 = table.getString(ResIndex._FlexErr_1);
    _FlexErr_42 = table.getString(ResIndex._FlexErr_42);
    _FlexErr_2 = table.getString(ResIndex._FlexErr_2);
    _FlexErr_43 = table.getString(ResIndex._FlexErr_43);
    _FlexErr_3 = table.getString(ResIndex._FlexErr_3);
    _FlexErr_4 = table.getString(ResIndex._FlexErr_4);
    _FlexErr_5 = table.getString(ResIndex._FlexErr_5);
    _FlexErr_45 = table.getString(ResIndex._FlexErr_45);
    _FlexErr_6 = table.getString(ResIndex._FlexErr_6);
    _FlexErr_8 = table.getString(ResIndex._FlexErr_8);
    _FlexErr_48 = table.getString(ResIndex._FlexErr_48);
    _FlexErr_9 = table.getString(ResIndex._FlexErr_9);
    _FlexErr_49 = table.getString(ResIndex._FlexErr_49);
    _FlexErr_115 = table.getString(ResIndex._FlexErr_115);
    _FlexErr_83 = table.getString(ResIndex._FlexErr_83);
    _FlexErr_116 = table.getString(ResIndex._FlexErr_116);
    _FlexErr_84 = table.getString(ResIndex._FlexErr_84);
    _FlexErr_117 = table.getString(ResIndex._FlexErr_117);
    _FlexErr_85 = table.getString(ResIndex._FlexErr_85);
    _FlexErr_87 = table.getString(ResIndex._FlexErr_87);
    _FlexErr_88 = table.getString(ResIndex._FlexErr_88);
    _FlexErr_89 = table.getString(ResIndex._FlexErr_89);
    _FlexErr_10 = table.getString(ResIndex._FlexErr_10);
    _FlexErr_11 = table.getString(ResIndex._FlexErr_11);
    _FlexErr_12 = table.getString(ResIndex._FlexErr_12);
    _FlexErr_13 = table.getString(ResIndex._FlexErr_13);
    _FlexErr_14 = table.getString(ResIndex._FlexErr_14);
    _FlexErr_15 = table.getString(ResIndex._FlexErr_15);
    _FlexErr_16 = table.getString(ResIndex._FlexErr_16);
    _FlexErr_17 = table.getString(ResIndex._FlexErr_17);
    _FlexErr_51 = table.getString(ResIndex._FlexErr_51);
    _FlexErr_18 = table.getString(ResIndex._FlexErr_18);
    _FlexErr_19 = table.getString(ResIndex._FlexErr_19);
    _FlexErr_53 = table.getString(ResIndex._FlexErr_53);
    _FlexErr_54 = table.getString(ResIndex._FlexErr_54);
    _FlexErr_90 = table.getString(ResIndex._FlexErr_90);
    _FlexErr_58 = table.getString(ResIndex._FlexErr_58);
    _FlexErr_93 = table.getString(ResIndex._FlexErr_93);
    _FlexErr_96 = table.getString(ResIndex._FlexErr_96);
    _FlexErr_97 = table.getString(ResIndex._FlexErr_97);
    _FlexErr_98 = table.getString(ResIndex._FlexErr_98);
    _FlexErr_21 = table.getString(ResIndex._FlexErr_21);
    _FlexErr_22 = table.getString(ResIndex._FlexErr_22);
    _FlexErr_23 = table.getString(ResIndex._FlexErr_23);
    _FlexErr_24 = table.getString(ResIndex._FlexErr_24);
    _FlexErr_25 = table.getString(ResIndex._FlexErr_25);
    _FlexErr_26 = table.getString(ResIndex._FlexErr_26);
    _FlexErr_60 = table.getString(ResIndex._FlexErr_60);
    _FlexErr_27 = table.getString(ResIndex._FlexErr_27);
    _FlexErr_61 = table.getString(ResIndex._FlexErr_61);
    _FlexErr_62 = table.getString(ResIndex._FlexErr_62);

  } // static{}

}
