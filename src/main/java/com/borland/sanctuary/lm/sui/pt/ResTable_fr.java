package com.borland.sanctuary.lm.sui.pt;

/**
 * French resource table for com.borland.sanctuary.lm.sui.pt.Res.
 */
public class ResTable_fr extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "",
            "Annuler",
            "Erreur de validation",
            "",
            "",
            "Information de configuration manquante",
            "",
            "Terminer",
            "< Précédent",
            "Mise à jour Java requise",
            "550",
            "Suivant >",
            "420",
            "", //dummy.
            "", //dummy.
            "20",
            "80",
            "Ce produit a des problèmes de compatibilité connus avec la version de Java actuellement installée.\nVeuillez utiliser la mise à jour logicielle de Mac OS pour obtenir la version la plus récente de Java auprès d'Apple.",
            "",// dummy.
            "?",
            "Aide",
    };
    public ResTable_fr(){
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.sui.pt; fr res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 3180575046L;

    public static final String signature = "";

}
