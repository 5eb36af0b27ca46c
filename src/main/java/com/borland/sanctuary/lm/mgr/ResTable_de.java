package com.borland.sanctuary.lm.mgr;

public class ResTable_de extends Res.Table {

    private final static String[] theseStrings = {
        "Aktivierungsinformationen passen nicht zum Produkt.",  // string with index=0
        "Die inkrementelle Lizenz ({0}) konnte der aktuellen Lizenzdatei gegenüber nicht gesperrt werden.",  // string with index=1
        "Aktivierungsdatei {0} kann nicht geladen werden.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.", // string with index=2
        "Aktivierungsinformationen passen nicht zum Produkt.", // string with index=3
        "Die Aktivierungsinformationen passen nicht zur aktuellen Produktinstallation oder sind für dieses Produkt nicht länger gültig.\nBitte registrieren Sie sich erneut.",  // string with index=4
        "Es wurde eine ungültige selbstdefinierte Knotensperre angegeben. \nSelbstdefinierte Knotensperren dürfen keine leeren Strings sein.",  // string with index=5
        "Das Verzeichnis für die Lizenzspeicherung {0} isz nicht beschreibbar.",  // string with index=6
        "Lizenzierungsdaten können nicht in {0} gespeichert werden.", // string with index=7
        "Aktivierungsinformationen gelten für eine andere Plattform oder ein anderes Betriebssystem.\nRegistrieren Sie sich mit einer passenden Seriennummer.",  // string with index=8
        "Die Lizenzdatei {0} passt nicht zum aktuellen Knoten.\nRegistrieren Sie bitte Ihre Borland-Produkte.",  // string with index=9
        "Die Aktivierungsdatei {0} ist ungültig.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.",  // string with index=10
        "Es wurde bereits eine inkrementelle Lizenz mit identischer Seriennummer geladen.",  // string with index=11
        "Lizenzdateien *",// string with index=12
        "Interner Fehler: Die Lizenzdatei {0} kann nicht geschrieben werden.", // string with index=13
        "Lizenzdatei {0} passt nicht zum aktuellen Benutzer.\nRegistrieren Sie bitte Ihre Borland-Produkte.",  // string with index=14
        "Die Aktivierungsinformationen können nicht manuell geladen werden.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.",  // string with index=15
        "Attempting to use: ",// string with index=16
        "Die angegebene Seriennummer und/oder der Schlüssel sind ungültig.",// string with index=17
        "Fehlende Aktivierungsdatei. Bitte lassen Sie sich erneut registrieren.",// string with index=18
        "Aktivierungsdatei kann nicht nach {0} geschrieben werden.",// string with index=19
        "Registrierung erfolgreich: ",// string with index=20
        "Aktivierungsinformationen sind ungültig.\nRegistrieren Sie sich erneut.",// string with index=21
        "Aktivierungsdatei {0} ist ungültig oder beschädigt.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.", // string with index=22
        "Aktivierungsdatei {0} konnte nicht geladen werden.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.",   // string with index=23
        "Die inkrementelle Lizenz, die gerade importiert wird, ist abgelaufen. Der Import ist fehlgeschlagen.",  // string with index=24
        "Aktivierungsinformationen sind entweder beschädigt oder passen nicht zu diesem Produkt.\nRegistrieren Sie sich erneut.",   // string with index=25
        "Die Lizenzdatei {0} ist beschädigt, die Lizenzdaten können nicht wiederhergestellt werden.\nRegistrieren Sie bitte Ihre Borland-Produkte noch einmal.",   // string with index=26
        "Die Lizenzdatei {0} kann nicht gelesen werden.",// string with index=27
        "Es wurde keine der Rolle entsprechende Lizenzdatei gefunden unter:",// string with index=28
        "Aktivierungsinformationen passen nicht zum Produkt und wurden ignoriert.", // string with index=29
        "Die Lizenzdatei {0} ist als schreibgeschützt markiert; die Lizenzinformationen können nicht gespeichert werden.\nÄndern Sie die Dateizugriffsrechte.", // string with index=30
        "Aktivierungsinformationen konnten nicht geladen werden.\nBesorgen Sie sich bitte eine gültige Aktivierungsdatei.", // string with index=31
        "Rollenentsprechung",// string with index=32
        "Es wurden mehrere passende Lizenzdateien gefunden:",// string with index=33
        "Die Lizenzdatei {0} kann nicht gesperrt werden.\nVersuchen Sie es erneut."// string with index=34
    };

    public ResTable_de() {
        strings = theseStrings;
    }

    public static String getId(){
        return "package com.borland.sanctuary.lm.mgr; de res";
    }

    public static long getCRC32() {
        return 652189493;
    }

    public final static String signature="";
}
