/*
 * Loads one StringBundle when the class initializes, rejects it if its checksum field holds an
 * unexpected nonzero value, and then caches its strings at indices 0 to 31 in constant fields.
 * Java runs static initializers in textual order, so the bundle is loaded before the check, and
 * the check runs before any string is read; an uncaught exception at any step fails initialization
 * of the whole class.
 */
package com.borland.sanctuary.lm.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BundleStrings {
    /**
     * The base name comes from LookupStrings, and the cast means the loaded bundle must be a
     * StringBundle or initialization fails with ClassCastException.
     */
    final static StringBundle bundle =
      (StringBundle) ResourceBundle.getBundle( LookupStrings.lookup( 2999 ) );
    static {
	// Refuse a bundle whose checksum is neither unset nor the expected one.
	long checksum = 778042971L;
	// checksum keeps its expected starting value if reading the field throws, so such a failure
	// passes the check below.
	try {
	    checksum = bundle.checksum;
	}
	catch( Exception exception ) {
	}
	// For example, a checksum of 0 or 778042971 passes, while 5 throws MissingResourceException
	// naming the same base name and no key.
	if( checksum != 0L && checksum != 778042971L )
	    throw new MissingResourceException( LookupStrings.lookup( 813 ),
						LookupStrings.lookup( 2999 ),
						null );
    }
    /**
     * Each bundleTextN field holds bundle.getString(N) for N from 0 to 31, read once here after
     * the checksum check.
     */
    static final String bundleText0
	= bundle.getString( 0 );
    static final String bundleText1
	= bundle.getString( 1 );
    static final String bundleText2
	= bundle.getString( 2 );
    static final String bundleText3
	= bundle.getString( 3 );
    static final String bundleText4
	= bundle.getString( 4 );
    static final String bundleText5
	= bundle.getString( 5 );
    static final String bundleText6
	= bundle.getString( 6 );
    static final String bundleText7
	= bundle.getString( 7 );
    static final String bundleText8
	= bundle.getString( 8 );
    static final String bundleText9
	= bundle.getString( 9 );
    static final String bundleText10
	= bundle.getString( 10 );
    static final String bundleText11
	= bundle.getString( 11 );
    static final String bundleText12
	= bundle.getString( 12 );
    static final String bundleText13
	= bundle.getString( 13 );
    static final String bundleText14
	= bundle.getString( 14 );
    static final String bundleText15
	= bundle.getString( 15 );
    static final String bundleText16
	= bundle.getString( 16 );
    static final String bundleText17
	= bundle.getString( 17 );
    static final String bundleText18
	= bundle.getString( 18 );
    static final String bundleText19
	= bundle.getString( 19 );
    static final String bundleText20
	= bundle.getString( 20 );
    static final String bundleText21
	= bundle.getString( 21 );
    static final String bundleText22
	= bundle.getString( 22 );
    static final String bundleText23
	= bundle.getString( 23 );
    static final String bundleText24
	= bundle.getString( 24 );
    static final String bundleText25
	= bundle.getString( 25 );
    static final String bundleText26
	= bundle.getString( 26 );
    static final String bundleText27
	= bundle.getString( 27 );
    static final String bundleText28
	= bundle.getString( 28 );
    static final String bundleText29
	= bundle.getString( 29 );
    static final String bundleText30
	= bundle.getString( 30 );
    static final String bundleText31
	= bundle.getString( 31 );
}
