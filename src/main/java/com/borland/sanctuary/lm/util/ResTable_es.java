/*
 * Supplies Spanish text for the lm.util Res resources as a string array indexed by position.
 * Static methods return the table's identity string and its recorded CRC32 value.
 */
package com.borland.sanctuary.lm.util;

/**
 * Spanish resource table for com.borland.sanctuary.lm.util.Res.
 */
public class ResTable_es extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "Campos obligatorios indicados con *",
            "",
            "\u00a1SI! Env\u00edenme informaci\u00f3n por correo  ",
            "\u00a1SI! Suscr\u00edbame con notificaci\u00f3n por fax  ",
            "Tel\u00e9fono: ",
            "\u00a1SI! Suscr\u00edbame con notificaci\u00f3n por email ",
            "Ubicaci\u00f3n geogr\u00e1fica: ",
            "\u00a1SI! Suscr\u00edbame con notificaci\u00f3n telef\u00f3nica  ",
            "Direcci\u00f3n: ",
            "Tel\u00e9fono: ",
            "",
            "Estado/Provincia: ",
            "Cargo: ",
            "Nombre: ",
            "Contrase\u00f1a: ",
            "Empresa: ",
            "Correo postal: ",
            "Pa\u00eds: ",
            "Otra regi\u00f3n: ",
            "",
            "SI! Inscr\u00edbame para recibir notificaci\u00f3n por email de las novedades en el sitio de la BDN ",
            "",
            "Puerto: ",
            "Archivo de licencia da\u00f1ado",
            "Host: ",
            "Ciudad: ",
            "Email: ",
            "Nombre de conexi\u00f3n: ",
            "Email: ",
            "Apellido: ",
            "Utiliza proxy: ",
    };
    public ResTable_es(){
        // Assigns the shared static array by reference, so no per-instance copy is made and all
        // instances see one table.
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    /**
     * This id differs from the other util locale tables only in its locale suffix, here "es".
     */
    private static final String id = "package com.borland.sanctuary.lm.util; es res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 778042971L;

    public static final String signature = "";

}
