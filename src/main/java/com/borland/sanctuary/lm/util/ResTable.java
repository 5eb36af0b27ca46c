/*
 * Gives the English labels of the user and proxy forms, including name, address, contact and
 * notification choices, host, port and login, read by position.
 */
package com.borland.sanctuary.lm.util;

/**
 * English (default) resource table for com.borland.sanctuary.lm.util.Res.
 */
public class ResTable extends Res.Table {
    /**
     * Index 0 is a placeholder, so real entries start at 1, and Data binds its constants to
     * positions 2 through 31. The trailing spaces and colons are part of each entry's text.
     */
    private final static String [] theseStrings = {
            "",       // 0: dummy.
            "Required fields are marked with *",
            "Community news ",
            "YES! Notify me by postal mail  ",
            "YES! Notify me by fax  ",
            "Phone ",
            "YES! Notify me by e-mail ",
            "Language: ",
            "YES! Notify me by phone  ",
            "Street: ",
            "Phone: ",
            "Fax ",
            "State/Province: ",
            "Job title: ",
            "First name: ",
            "Password: ",
            "Company: ",
            "Postal mail ",
            "Country: ",
            "Other region: ",
            "Fax: ",
            "YES! Notify me by e-mail of news on the community site ",
            "Postal code: ",
            "Port: ",
            "Corrupted license file",
            "Host: ",
            "City: ",
            "E-mail ",
            "Login name: ",
            "E-mail: ",
            "Last name: ",
            "Uses proxy: ",
    };
    /**
     * Without this assignment, every lookup falls back to the id-plus-index text.
     */
    public ResTable(){
        strings = theseStrings;
    }
}
