package com.borland.sanctuary.lm.sui.pt;

/**
 * Japanese resource table for com.borland.sanctuary.lm.sui.pt.Res.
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
            "550",
            "",
            "420",
            "", //dummy.
            "", //dummy.
            "20",
            "80",
            "",
            "",// dummy.
            "?",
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
    private static final String id = "package com.borland.sanctuary.lm.sui.pt; ja res";
    /**
     * @return long -- the CRC32 value recorded for the resource table.
     */
    public static long getCRC32() { return crc32; }
    private static final long crc32 = 3180575046L;

    public static final String signature = "";

}
