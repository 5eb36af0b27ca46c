/*
 * Holds the base set of license server messages. ResourceBundle.getBundle returns it for the name
 * Res loads when no class matches the default locale, such as ResTable_de. Its constructor hands
 * the message array to the inherited strings field. All lookups then go through
 * Res.Table.getString and format by ResIndex position.
 */
package com.borland.sanctuary.el;

public class ResTable extends Res.Table {

  /**
   * Positions must match ResIndex: the first entry is index 0, and _LERROR_ConnectionClosed = 6 is
   * the seventh entry. Indices 3, 7 and 17 share the same text.
   */
  private static final String[] messages={
    /* _LERROR_BorrowFromBackup */
    "Backup server does not allow offline usage of licenses",
    /* _ELERROR_BadUser */
    "User name does not have permission",
    /* _ELERROR_NoLicense */
    "License server does not have license for this product",
    /* _ELERROR_BadReq */
    "Invalid request to license server",
    /* _ELERROR_BadResp */
    "Invalid response from license server",
    /* _ELERROR_NoFLEXlm */
    "Unable to load FLEXlm library",
    /* _LERROR_ConnectionClosed */
    "License server closed the connection",
    /* _ELERROR_BadBorrowType */
    "Invalid request to license server",
    /* _ELERROR_Internal */
    "Internal Error",
    /* _ELERROR_MaxUsers */
    "Maximum number of users already reached",
    /* _ELERROR_NoConnection */
    "Cannot connect to license server",
    /* _ELERROR_BadIP */
    "License server does not accept requests from this IP address",
    /* _ELERROR_Unknown */
    "Unknown Error",
    /* _ELERROR_UnsupportedProtcol */
    "License server doesn't support protocol",
    /* _ELERROR_NoBackupServer */
    "Could not resolve backup license server's host name",
    /* _ELERROR_LicExpired */
    "License has expired",
    /* _ELERROR_NoError */
    "No Error",
    /* _ELERROR_BadImprint */
    "Invalid request to license server",
    /* _ELERROR_UnsupportedRequest */
    "License server doesn't support request",
    /* _ELERROR_InvalidLicFile */
    "Invalid license file",
    /* _ELERROR_NoBackupServerConnection */
    "Cannot connect to either main or backup license server",
    /* _ELERROR_NoServer */
    "Could not resolve license server's host name"
  };

  public final static String signature="";

  /**
   * getBundle builds the bundle through this public no-argument constructor. Without the
   * assignment, strings stays null and every getString falls back to the id plus the index.
   */
  public ResTable(){
    this.strings = messages;
  }

  /**
   * This method is static, so it hides Res.Table.getId rather than overriding it. A call resolves
   * by the class named in the source.
   */
  public static String getId(){
    return "package com.borland.sanctuary.el;  res";
  }

  public static long getCRC32(){
    return 4195363082L;
  }

}
