/*
 * Supplies French text for the lm.util Res resources as a positional string array. Static
 * accessors return the table's identity string and its recorded CRC32.
 */
package com.borland.sanctuary.lm.util;

/**
 * French resource table for com.borland.sanctuary.lm.util.Res.
 */
public class ResTable_fr extends Res.Table {
    /**
     * Holds 32 entries, indices 0 to 31, matching the German and Spanish tables in count and
     * order; index 0 is a placeholder. French labels put a space before the colon, as in "Port : "
     * at index 23, the slot that holds "Port: " in German.
     */
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "Les champs obligatoires sont marqu\u00e9s par une *",
            "Nouveaut\u00e9s BDN ",
            "",
            "OUI ! Inscrivez-moi pour recevoir une t\u00e9l\u00e9copie  ",
            "T\u00e9l\u00e9phone ",
            "OUI ! Inscrivez-moi pour recevoir un courrier \u00e9lectronique ",
            "Langue : ",
            "OUI ! Inscrivez-moi pour \u00eatre averti par t\u00e9l\u00e9phone  ",
            "",
            "T\u00e9l\u00e9phone : ",
            "T\u00e9l\u00e9copie ",
            "Etat/Province : ",
            "Profession : ",
            "Pr\u00e9nom : ",
            "Mot de passe : ",
            "Soci\u00e9t\u00e9 : ",
            "Courrier postal ",
            "Pays : ",
            "Autre r\u00e9gion : ",
            "",
            "OUI ! Inscrivez-moi pour recevoir par courrier \u00e9lectronique les informations concernant le site BDN ",
            "Code postal  : ",
            "Port : ",
            "Fichier licence endommag\u00e9",
            "H\u00f4te : ",
            "Ville : ",
            "Courrier \u00e9lectronique ",
            "Nom de connexion : ",
            "Adresse \u00e9lectronique : ",
            "",
            "Utilise un proxy : ",
    };
    public ResTable_fr(){
        // Reuses the one static array for every instance instead of copying it.
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.util; fr res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    /**
     * Matches the CRC32 recorded by the German and Spanish util tables.
     */
    private static final long crc32 = 778042971L;

    public static final String signature = "";

}
