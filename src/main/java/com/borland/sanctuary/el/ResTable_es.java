/*
 * Provides the Spanish message set that getBundle chooses for a Spanish default locale, arranged
 * by ResIndex position like the other tables. Its constructor points the inherited strings field
 * at the array. After that, Res.getString and the format overloads in Res.Table index into it.
 */
package com.borland.sanctuary.el;

public class ResTable_es extends Res.Table {

  /**
   * There are twenty-two entries, at positions 0 to 21. Res copies each one into string0 to
   * string21 when it first loads, so a short array would give those fields the id-plus-index text.
   */
  private static final String[] theseStrings={
    /* _LERROR_BorrowFromBackup */
    "Backup server does not allow offline usage of licenses",
    /* _ELERROR_BadUser */
    "El nombre de usuario no tiene permiso",
    /* _ELERROR_NoLicense */
    "El servidor de licencias no tiene licencia para este producto",
    /* _ELERROR_BadReq */
    "Petición no válida al servidor de licencias",
    /* _ELERROR_BadResp */
    "Respuesta no válida del servidor de licencias",
    /* _ELERROR_NoFLEXlm */
    "Unable to load FLEXlm library",
    /* _LERROR_ConnectionClosed */
    "License server closed the connection",
    /* _ELERROR_BadBorrowType */
    "Invalid request to license server",
    /* _ELERROR_Internal */
    "Error interno",
    /* _ELERROR_MaxUsers */
    "Ya se ha alcanzado el número máximo de usuarios",
    /* _ELERROR_NoConnection */
    "Imposible conectar con el servidor de licencias",
    /* _ELERROR_BadIP */
    "El servidor de licencias no acepta peticiones de esta dirección IP",
    /* _ELERROR_Unknown */
    "Eror desconocido",
    /* _ELERROR_UnsupportedProtcol */
    "El servidor de licencias no admite el protocolo",
    /* _ELERROR_NoBackupServer */
    "Could not resolve backup license server's host name",
    /* _ELERROR_LicExpired */
    "La licencia ha caducado",
    /* _ELERROR_NoError */
    "Ningún error",
    /* _ELERROR_BadImprint */
    "Invalid request to license server",
    /* _ELERROR_UnsupportedRequest */
    "El servidor de licencias no admite la petición",
    /* _ELERROR_InvalidLicFile */
    "Archivo de licencia no válido",
    /* _ELERROR_NoBackupServerConnection */
    "Cannot connect to either main or backup license server",
    /* _ELERROR_NoServer */
    "Could not resolve license server's host name"
  };



  /**
   * The constructor must stay public and take no arguments so that getBundle can instantiate the
   * class reflectively.
   */
  public ResTable_es(){
    this.strings = theseStrings;
  }

  /**
   * Hides Res.Table.getId rather than overriding it; each locale table returns its own string.
   */
  public static String getId(){
    return "package com.borland.sanctuary.el; es res";
  }

  public static long getCRC32(){
    return 4195363082L;
  }

  public final static String signature="";
}
