package com.borland.sanctuary.el;

import java.lang.reflect.Field;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**<p>
    This class allows access to string resources or plain text
    data. Each string resource has an index, and can also be looked
    up by name. Indexed access is the faster one. Access by name is
    much slower, due to the use of reflective invocation.
*/

public class Res{

  /** the cached Res class instance */
  static Class cachedResClass;

  // looks up the static field "_" + id; returns null if there is none
  public static String getStringById(String id){
      String s = null;
      try{
          if (cachedResClass == null)
             cachedResClass = loadClass("com.borland.sanctuary.el.Res");
          Field f = cachedResClass.getDeclaredField("_" + id);
          s = (String)f.get(null);
      }catch(Exception x){
        s = null;
      }
      return s;
  }

  static final String table_name = "com.borland.sanctuary.el.ResTable";

  static final Table table =
    (Table)ResourceBundle.getBundle(table_name);

  static{
    // this first test is used to see if a valid resource table has been retrieved
    long crc = 0;
    try { crc = table.CRC32; }catch(Exception x){}

    // all the other constants must be actual literals so that the compiler computes the value
    long refcrc = 4195363082L;
    if (crc != 0 &&  crc != refcrc)
      throw new MissingResourceException("Mismatching resources","com.borland.sanctuary.el.ResTable",null);
  }

  public static String getString(int index){
    return table.getString(index);
  }

  public static class Table extends ResourceBundle{

    public  String id = "com.borland.sanctuary.el.Res.Table";
    public String[] strings;
    public long  CRC32 = 4195363082L;

    public static String getId(){
      return "package com.borland.sanctuary.el; res";
    }

    public static long getCRC32(){
      return 4195363082L;
    }

    public String getString(int index){
      String retval;
      try {
        retval = strings[index];
      }catch(Exception ex) {
        retval = id + index;
      }
      return retval;
    }

    protected Object handleGetObject(String key){
      return null; // lookup by key is not supported
    }

    public  java.util.Enumeration getKeys(){
      return null;
    }

    public final String format(int ix, Object[] o){
      return java.text.MessageFormat.format(strings[ix], o);
    }
    public final String format(int ix, Object o){
      return java.text.MessageFormat.format(strings[ix], o);
    }
    public final String format(int ix, Object o, Object p){
      return java.text.MessageFormat.format(strings[ix], o,p);
    }
    public final String format(int ix, Object o, Object p, Object q){
        return java.text.MessageFormat.format(strings[ix], o, p, q);
    }
  }


  // copies of the table entries, one per index
  static final String string0 = table.getString(ResIndex._LERROR_BorrowFromBackup) ;
  static final String string1 = table.getString(ResIndex._ELERROR_BadUser) ;
  static final String string2 = table.getString(ResIndex._ELERROR_NoLicense) ;
  static final String string3 = table.getString(ResIndex._ELERROR_BadReq) ;
  static final String string4 = table.getString(ResIndex._ELERROR_BadResp) ;
  static final String string5 = table.getString(ResIndex._ELERROR_NoFLEXlm) ;
  static final String string6 = table.getString(ResIndex._LERROR_ConnectionClosed) ;
  static final String string7 = table.getString(ResIndex._ELERROR_BadBorrowType) ;
  static final String string8 = table.getString(ResIndex._ELERROR_Internal) ;
  static final String string9 = table.getString(ResIndex._ELERROR_MaxUsers) ;
  static final String string10 = table.getString(ResIndex._ELERROR_NoConnection) ;
  static final String string11 = table.getString(ResIndex._ELERROR_BadIP) ;
  static final String string12 = table.getString(ResIndex._ELERROR_Unknown) ;
  static final String string13 = table.getString(ResIndex._ELERROR_UnsupportedProtcol) ;
  static final String string14 = table.getString(ResIndex._ELERROR_NoBackupServer) ;
  static final String string15 = table.getString(ResIndex._ELERROR_LicExpired) ;
  static final String string16 = table.getString(ResIndex._ELERROR_NoError) ;
  static final String string17 = table.getString(ResIndex._ELERROR_BadImprint) ;
  static final String string18 = table.getString(ResIndex._ELERROR_UnsupportedRequest) ;
  static final String string19 = table.getString(ResIndex._ELERROR_InvalidLicFile) ;
  static final String string20 = table.getString(ResIndex._ELERROR_NoBackupServerConnection) ;
  static final String string21 = table.getString(ResIndex._ELERROR_NoServer) ;

  static Class loadClass(String name) {
    try {
        return Class.forName(name);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
