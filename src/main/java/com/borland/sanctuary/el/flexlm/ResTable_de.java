/*
 * German message table, selected by ResourceBundle.getBundle when the default locale's language is
 * German. Res reads this array directly by position rather than through the bundle's parent chain.
 * A message left out here is therefore not supplied by the base table; it shifts every later
 * message by one slot, or falls back to the id-plus-index placeholder at the end.
 */
package com.borland.sanctuary.el.flexlm;

public class ResTable_de extends Res.Table {

  /**
   * Public and parameterless because getBundle instantiates the class reflectively. It assigns the
   * shared static array, so all instances see the same entries.
   */
  public ResTable_de() {
    this.strings = theseStrings;
  }

  /**
   * Must keep the base table's order and length: entry k here stands in for entry k there, since
   * Res picks a message only by position.
   */
  private static final String [] theseStrings = new String [] {
  "Die Lizenzdatei kann nicht gelesen werden",
  "Funktions-Startdatum liegt in der Zukunft",
  "Ungültiger Verschlüsselungs-Handshake mit Daemon",
  "Unterschied in der Uhrzeit von Client und Server zu groß",
  "In der Warteschlange für diese Funktion",
  "Eine dauerhafte Lizenz kann nicht entfernt werden",
  "Funktionsdatenbank beschädigt in Daemon",
  "Alle Lizenzen sind für andere Personen reserviert",
  "Fehler durch doppelte Auswahl für diese Funktion",
  "Benutzer/Host auf EXCLUDE-Liste für die Funktion",
  "Ungültige TZ-Umgebungsvariable",
  "Der Lizenzserver hat keine Netzwerkverbindungen mehr verfügbar",
  "Ungültige Versionsnummer - muss Fließkommazahl sein (keine Buchstaben)",
  "Benutzer/Host nicht auf EXCLUDE-Liste für die Funktion",
  "Kein Fehler",
  "Funktion wurde nie ausgecheckt",
  "Lizenzdatei nicht gefunden",
  "Ungültiger Parameter",
  "Ungültige Syntax in Lizenzdatei",
  "Kein Server für diese Funktion",
  "Max. Anzahl der lizenzierten Benutzer bereits erreicht",
  "Ungültige FLEXlm-Schlüsseldaten angegeben",
  "Keine solche Funktion vorhanden",
  "Keine Socket-Verbindung zum Lizenz-Manager-Server",
  "Überprüfung der Uhrzeiteinstellung nicht verfügbar in Daemon",
  "Ungültiger Lizenzschlüssel (inkonsistenter Lizenzschlüssel)",
  "FLEXlm-Plattform nicht aktiviert",
  "SIGN= Attribut erforderlich, fehlt aber in Lizenz",
  "Ungültige PACKAGE-Zeile in Lizenzdatei",
  "Fehler im Package für Public Keys",
  "FLEXlm-Version des Clients neuer als Version auf Server",
  "CRO wird für diese Plattform nicht unterstützt",
  "Die Lizenz ist USER_BASED oder HOST_BASED; es sind aber keine Anwender oder Hosts in der Optionsdatei eingetragen",
  "Lizenzobjekt wird bereits verwendet",
  "Auschecken überschreitet das angegebene Maximum in Optionsdatei",
  "Die Systemuhr wurde zurückgesetzt",
  "Ungültiger Host",
  "Funktion ist abgelaufen",
  "Ungültiges Datumsformat in Lizenzdatei",
  "Ungültige Daten vom Lizenzserver",
  "Keine SERVER-Zeilen in Lizenzdatei",
  "SERVER-Host-Name wurde nicht in Netzwerkdatenbank gefunden",
  "Verbindungsaufbau zum Lizenzserver nicht möglich",
  "Daten vom Lizenzserver können nicht gelesen werden",
  "FLEXlm-Schlüsseldaten sind abgelaufen",
  "Daten können nicht auf den Lizenzserver geschrieben werden",
  "Der Lizenzserver unterstützt diese Funktion nicht",
  "FLEXlm-Daemon von Hersteller hat innerhalb des Zeitlimits nicht reagiert",
  "Auscheck-Anforderung von herstellerdefiniertem Auscheck-Filter abgelehnt",
  "Diese Plattform ist von der Lizenz nicht autorisiert",
  "socket()-Aufruf fehlgeschlagen",
  "Funktion während lmreread entfernt oder falsche HostID in SERVER-Zeile.",
  "Netzwerkverbindung zu this_host fehlgeschlagen",
  "Der Serverknoten wurde heruntergefahren oder antwortet nicht",
  "The desired vendor daemon is down", // TODO Translate
  "Der Lizenzserver ist beschäftigt (keine Majorität)",
  "Die Lizenzdatei unterstützt diese Version nicht",
  "Fehler beim Einchecken der Funktion erkannt auf Lizenzserver",
  "Der Lizenzserver ist temporär beschäftigt (neuer Server versucht Verbindung)",
  "Benutzer werden für diese Funktion in Warteschlange gestellt",
  "Der Lizenzserver unterstützt diese Version der Funktion nicht",
  "Prüfsummenfehler in Nachricht",
  "Anforderung nach mehr Lizenzen, als diese Funktion unterstützt",
  "Prüfsummenfehler in Servernachricht",
  "Lizenzdateidaten vom Server können nicht gelesen werden"
  };

  public final static String signature = "";

  /**
   * Static, so it hides Table.getId and is reached only by naming this class. Its string differs
   * from the base table's by the added "de".
   */
  public static String getId() {
    return "package com.borland.sanctuary.el.flexlm; de res";
  }

  /**
   * Same constant the base table returns. The checksum test in Res reads the inherited CRC32 field
   * instead, so changing this method alone would not affect loading.
   */
  public static long getCRC32() {
    return 0x7B5D19AFL;
  }


}
