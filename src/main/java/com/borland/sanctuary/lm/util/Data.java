/*
 * Reads named labels from the util package's string table into constants when the class first
 * initializes. This also initializes Res and its resource check, so a failing check makes Data
 * fail to load. NA is the one value that does not come from the table.
 */
package com.borland.sanctuary.lm.util;

/**
 * The labels of the lm.util string table, by name.
 */
public class Data
{
    /**
     * Each constant is fixed to one table position: index 2 gives "Community news ", and
     * reordering the table changes every label. Positions 1, 3, 4, 6, 7, 8, 15 and 21 have no
     * constant here.
     */
    public static final String titleCommunityNews = Res.getString(2);
    public static final String titlePhone = Res.getString(5);
    public static final String Address = Res.getString(9);
    public static final String Phone = Res.getString(10);
    public static final String titleFax = Res.getString(11);
    public static final String State = Res.getString(12);
    public static final String JobTitle = Res.getString(13);
    public static final String FirstName = Res.getString(14);
    public static final String Company = Res.getString(16);
    public static final String titlePostal = Res.getString(17);
    public static final String Country = Res.getString(18);
    public static final String Region = Res.getString(19);
    public static final String Fax = Res.getString(20);
    public static final String PostalCode = Res.getString(22);
    public static final String ProxyPort = Res.getString(23);
    public static final String CORRUPTED_FILE = Res.getString(24);
    public static final String ProxyHost = Res.getString(25);
    public static final String City = Res.getString(26);
    public static final String titleEmail = Res.getString(27);
    public static final String UserId = Res.getString(28);
    public static final String Email = Res.getString(29);
    public static final String LastName = Res.getString(30);
    public static final String UseProxy = Res.getString(31);
    /** The table has no entry for a missing value. */
    public static final String NA = "-";
}
