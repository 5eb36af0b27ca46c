package com.borland.sanctuary.lm.sui.pt;

/**
 * Spanish resource table for com.borland.sanctuary.lm.sui.pt.Res.
 */
public class ResTable_es extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "",
            "Cancelar",
            "Error de validación",
            "",
            "",
            "Falta la información de configuración",
            "",
            "Finalizar",
            "< Atrás",
            "Se precisa una actualización de Java",
            "550",
            "Siguiente >",
            "420",
            "", //dummy.
            "", //dummy.
            "20",
            "80",
            "Este producto tiene problemas de compatibilidad con la versión de Java instalada.\nPuede utilizar el Actualizador de software de Mac para obtener la última versión de Java.",
            "",// dummy.
            "?",
            "Ayuda",
    };
    public ResTable_es(){
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.sui.pt; es res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 3180575046L;

    public static final String signature = "";

}
