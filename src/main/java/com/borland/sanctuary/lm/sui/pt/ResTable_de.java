package com.borland.sanctuary.lm.sui.pt;

/**
 * German resource table for com.borland.sanctuary.lm.sui.pt.Res.
 */
public class ResTable_de extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "Nein",
            "Abbrechen",
            "Fehler bei der Validierung",
            "",
            "",
            "Fehlende Setup-Informationen",
            "",
            "Fertig stellen",
            "< Zurück",
            "Java-Update erforderlich",
            "550",
            "Weiter >",
            "420",
            "", //dummy.
            "", //dummy.
            "20",
            "80",
            "Dieses Produkt hat bekannte Kompatibilitätsprobleme mit der aktuell installierten Java-Version.\n Verwenden Sie das Mac OS Software-Update, um die aktuelle Java-Version von Apple zu bekommen.",
            "",// dummy.
            "?",
            "Hilfe",
    };
    public ResTable_de(){
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.sui.pt; de res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 3180575046L;

    public static final String signature = "";

}
