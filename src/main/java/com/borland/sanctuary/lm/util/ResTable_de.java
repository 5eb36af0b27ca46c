/*
 * Supplies German text for the lm.util Res resources as a fixed string array that is looked up by
 * position. Static members give the table's identity string, which names the package and locale,
 * and its recorded CRC32 value.
 */
package com.borland.sanctuary.lm.util;

/**
 * German resource table for com.borland.sanctuary.lm.util.Res.
 */
public class ResTable_de extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "Ben\u00f6tigte Felder sind mit * markiert",
            "Neuigkeiten vom BDN ",
            "JA! Ich m\u00f6chte per Briefpost benachrichtigt werden  ",
            "JA! Ich m\u00f6chte per Fax benachrichtigt werden  ",
            "Telefon ",
            "JA! Ich m\u00f6chte per E-Mail benachrichtigt werden ",
            "L\u00e4nderkennung: ",
            "JA! Ich m\u00f6chte per Telefon benachrichtigt werden  ",
            "Stra\u00dfe: ",
            "Telefon: ",
            "",
            "Staat/Provinz: ",
            "Position: ",
            "Vorname: ",
            "Passwort: ",
            "Organisation: ",
            "Briefpost ",
            "Land: ",
            "Andere Region: ",
            "",
            "JA! Ich m\u00f6chte per E-Mail \u00fcber Neues von der BDN-Site  unterrichtet werden ",
            "",
            "Port: ",
            "Besch\u00e4digte Lizenzdatei",
            "Host: ",
            "Stadt: ",
            "E-Mail ",
            "Anmeldename: ",
            "E-Mail: ",
            "Nachname: ",
            "Verwendet Proxy: ",
    };
    public ResTable_de(){
        // Points the inherited strings field at the shared static array, so every instance reads
        // the same entries rather than a copy.
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.util; de res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    /**
     * This value matches the CRC32 recorded by the Spanish and French util tables.
     */
    private static final long crc32 = 778042971L;

    public static final String signature = "";

}
