/*
 * Supplies German text for help and context-menu strings, stored in one array whose positions act
 * as lookup keys. The constructor hands that array to the strings field inherited from Res.Table,
 * and the static getId and getCRC32 describe the table without building one.
 */
package com.borland.sanctuary.lm.sui.help;

public class ResTable_de
    extends Res.Table
{
    /**
     * Each entry's trailing number is its index, and entry n must mean the same in every language
     * table, so inserting or removing one shifts every later key.
     */
    static private final String[] theseStrings = new String[] {
        "Deaktivieren",  // 0
        "Ermöglicht das Aktivieren/Deaktivieren von temporären Produkten.", // 1
        "Alle löschen",  // 2
        "Ermöglicht die Entfernung der ausgewählten Suite oder des Produkts.", // 3
        "Weitere Informationen erhalten Sie bei Auswahl eines Knotens in der Produkthierarchie.", // 4
        "Ermöglicht die Aktivierung der ausgewählten Suite oder des Produkts.", // 5
        "Ermöglicht die Aktualisierung der Ansicht der zeitlichen Beschränkung bei einer Offline-Lizenz.", // 6
        "Lizenz auschecken",  // 7
        "Alle registrieren",  // 8
        "Ermöglicht das Einchecken der Offline-Lizenz.", // 9
        "Die folgenden Menübefehle sind im Kontextmenü verfügbar:", // 10
        "Ermöglicht die Deaktivierung der ausgewählten Suite oder des Produkts.",  //11
        "Deaktivieren/Aktivieren", // 12
        "Der folgende Menübefehl ist im Kontextmenü für nicht lizenzierte Produkte verfügbar:", // 13
        "Aktivieren", // 14
         "Registrieren", // 15
        "FLEXlm wird gegenwärtig verwendet: Im Kontextmenü sind keine Menübefehle verfügbar.", // 16
        "Ermöglicht die Entfernung der ausgewählten Seriennummer.", // 17
        "Ermöglicht die Registrierung von nicht registrierten Seriennummern.", // 18
        "Ermöglicht das Auschecken einer Lizenz für gleichzeitige Benutzer aus Belise für den Offline-Gebrauch.", // 19
        "Ermöglicht die Registrierung aller nicht registrierten Seriennummern.", // 20
        "Lizenz einchecken",  // 21
        "Löschen",  // 22
        "Zeitbeschränkung aktualisieren",  // 23
        "Löschen",  // 24
        "Ermöglicht die Entfernung aller nicht registrierten Seriennummern.", // 25
    };

    public ResTable_de() {
        // Stores a reference, not a copy, so every instance shares this one static array.
        strings = theseStrings;
    }

    public static String getId() {
        // The identifier pairs this package's name with the locale code de.
        return "package com.borland.sanctuary.lm.sui.help; de res";
    }

    public static long getCRC32() {
        // A fixed constant, the same value returned by the es, fr and ja tables.
        return 1171477788;
    }

    public final static String signature= "";
}
