/*
 * Holds the German messages that getBundle selects for Res when the default locale's language is
 * German, in the same ResIndex order as the base ResTable. The constructor installs the array as
 * the inherited strings field, and Res.Table.getString and format read it by position. The
 * instance fields id and CRC32 keep the values Res.Table gives them, so Res's startup check sees
 * the reference value and passes.
 */
package com.borland.sanctuary.el;

public class ResTable_de extends Res.Table {

  /**
   * Entry k must translate index k of ResIndex. Inserting or dropping one line shifts every later
   * message onto the wrong code.
   */
  private static final String[] theseStrings={
    /* _LERROR_BorrowFromBackup */
    "Der Backup-Server lässt die Offline-Nutzung von Lizenzen nicht zu",
    /* _ELERROR_BadUser */
    "Unter diesem Benutzernamen ist kein Zugriff möglich",
    /* _ELERROR_NoLicense */
    "Der Lizenzserver hat keine Lizenz für dieses Produkt",
    /* _ELERROR_BadReq */
    "Ungültige Anforderung an Lizenzserver",
    /* _ELERROR_BadResp */
    "Ungültige Antwort von Lizenzserver",
    /* _ELERROR_NoFLEXlm */
    "FLEXlm-Bibliothek kann nicht geladen werden",
    /* _LERROR_ConnectionClosed */
    "Der Lizenzserver hat die Verbindung unterbrochen",
    /* _ELERROR_BadBorrowType */
    "Ungültige Anforderung an Lizenzserver",
    /* _ELERROR_Internal */
    "Interner Fehler",
    /* _ELERROR_MaxUsers */
    "Max. Anzahl der Benutzer bereits erreicht",
    /* _ELERROR_NoConnection */
    "Verbindungsaufbau zum Lizenzserver nicht möglich",
    /* _ELERROR_BadIP */
    "Der Lizenzserver akzeptiert keine Anforderungen dieser IP-Adresse",
    /* _ELERROR_Unknown */
    "Unbekannter Fehler",
    /* _ELERROR_UnsupportedProtcol */
    "Lizenzserver unterstützt das Protokoll nicht",
    /* _ELERROR_NoBackupServer */
    "Der Host-Name des Backup-Lizenzservers konnte nicht aufgelöst werden",
    /* _ELERROR_LicExpired */
    "Die Lizenz ist abgelaufen",
    /* _ELERROR_NoError */
    "Kein Fehler",
    /* _ELERROR_BadImprint */
    "Ungültige Anforderung an Lizenzserver",
    /* _ELERROR_UnsupportedRequest */
    "Lizenzserver unterstützt die Anforderung nicht",
    /* _ELERROR_InvalidLicFile */
    "Ungültige Lizenzdatei",
    /* _ELERROR_NoBackupServerConnection */
    "Zum Haupt- oder Backupsystem des Borland-Lizenzservers kann keine Verbindung hergestellt werden",
    /* _ELERROR_NoServer */
    "Der Host-Name des Lizenzservers konnte nicht aufgelöst werden"
  };



  /**
   * The assignment shares the static array by reference rather than copying it.
   */
  public ResTable_de(){
    this.strings = theseStrings;
  }

  public static String getId(){
    return "package com.borland.sanctuary.el; de res";
  }

  /**
   * This is only a static accessor. Res reads the CRC32 field, not this method, so the method
   * takes no part in the startup check.
   */
  public static long getCRC32(){
    return 4195363082L;
  }

  public final static String signature="";
}
