/*
 * Holds the wizard's English button labels, error titles and messages, and the dialog's size
 * numbers, all as strings read by position.
 */
package com.borland.sanctuary.lm.sui.pt;

/**
 * English (default) resource table for com.borland.sanctuary.lm.sui.pt.Res: the wizard's buttons
 * and sizes.
 */
public class ResTable extends Res.Table {
    /**
     * WizardDialog reads 2, 8, 9 and 12 as the Cancel, Finish, Back and Next labels. It parses 11
     * and 13 as the width and height, so those two must stay integer text.
     */
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "",
            "Cancel",
            "Validation error",
            "",
            "",
            "Missing configuration information",
            "",
            "Finish",
            "< Back",
            "Java update required",
            "550",
            "Next >",
            "420",
            "", //dummy.
            "", //dummy.
            "20",
            "80",
            "This product has known compatibility problems with the Java version installed.\nPlease update Java to its latest version.",
            "",// dummy.
            "?",
            "Help",
    };
    public ResTable(){
        strings = theseStrings;
    }
}
