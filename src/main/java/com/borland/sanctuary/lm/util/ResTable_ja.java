package com.borland.sanctuary.lm.util;

/**
 * Japanese resource table for com.borland.sanctuary.lm.util.Res.
 */
public class ResTable_ja extends Res.Table {
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
    };
    public ResTable_ja(){
        strings = theseStrings;
    }

    /**
     * Identifies the resource localized by this table.
     * @return String -- the identification, naming the package and the locale.
     */
    public static String getId() { return id; }
    private static final String id = "package com.borland.sanctuary.lm.util; ja res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 778042971L;

    public static final String signature = "";

}
