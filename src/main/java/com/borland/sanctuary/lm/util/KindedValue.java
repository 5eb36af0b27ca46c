/*
 * Holds one token value: an integer kind fixed at construction, plus either a number or a label,
 * and a level set afterwards. toString turns the kind into display text through LookupStrings and
 * uses the number or label only for kinds 10, 11 and 23. getCode folds the kinds into coarser
 * codes from 0 to 9. The static accessors expose the private fields to other code in the package.
 */
package com.borland.sanctuary.lm.util;

// A token value of a given kind, carrying an optional label or number.
class KindedValue {
    /**
     * Set only by the String constructor, otherwise null; toString reads it for kinds 11 and 23.
     */
    private String   label;
    /**
     * Fixed at construction; it selects the text in toString and the code in getCode.
     */
    private int      kind;
    /**
     * Set only by the int constructor, otherwise 0; toString prints it only for kind 10.
     */
    private int      number;
    /**
     * No constructor sets this, so it is 0 until setLevel is called.
     */
    private int      level;

    public final void setLevel( int l ) {
	level = l;
    }

    public final int getLevel( ) {
	return( level );
    }

    // Groups the kinds into coarse codes; unlisted kinds map to 0.
    public final int getCode( ) {
	// For example, kind 27 gives 5 and kind 10 falls to the default and gives 0.
	switch ( kind ) {
	case 2:
	case 29:
	    return( 9 );
	case 6:
	    return( 3 );
	case 7:
	    return( 2 );
	case 8:
	case 9:
	case 27:
	case 28:
	    return( 5 );
	case 12:
	case 15:
	case 26:
	    return( 7 );
	case 13:
	case 14:
	    return( 6 );
	case 16:
	case 18:
	    return( 4 );
	case 17:
	    return( 8 );
	case 21:
	case 22:
	    return( 1 );
	default:
	    return( 0 );
	}
    }

    /**
     * Kinds 0 to 30 each have a case; any other kind drops out of the switch and yields the empty
     * string.
     */
    public final String toString( ) {
	switch ( kind ) {
	case 0:
	    return( LookupStrings.lookup( 2173 ) );
	case 1:
	    return( LookupStrings.lookup( 2178 ) );
	case 2:
	    return( LookupStrings.lookup( 2183 ) );
	case 3:
	    return( LookupStrings.lookup( 528 ) );
	case 4:
	    return( LookupStrings.lookup( 530 ) );
	case 5:
	    return( LookupStrings.lookup( 2185 ) );
	case 6:
	    return( LookupStrings.lookup( 2188 ) );
	case 7:
	    return( LookupStrings.lookup( 2191 ) );
	case 8:
	    return( LookupStrings.lookup( 2194 ) );
	case 9:
	    return( LookupStrings.lookup( 2196 ) );
	case 10:
	    // Decimal text of number, so a number of 42 becomes "42".
	    return( "" + number );
	case 11:
	    // Wraps the label in the same two strings that kinds 29 and 30 return on their own.
	    return( LookupStrings.lookup( 2239 ) + label
		    + LookupStrings.lookup( 2241 ) );
	case 12:
	    return( LookupStrings.lookup( 2200 ) );
	case 13:
	    return( LookupStrings.lookup( 2198 ) );
	case 14:
	    return( LookupStrings.lookup( 2202 ) );
	case 15:
	    return( LookupStrings.lookup( 2204 ) );
	case 16:
	    return( LookupStrings.lookup( 2206 ) );
	case 17:
	    return( LookupStrings.lookup( 2209 ) );
	case 18:
	    return( LookupStrings.lookup( 2211 ) );
	case 19:
	    return( LookupStrings.lookup( 2214 ) );
	case 20:
	    return( LookupStrings.lookup( 2219 ) );
	case 21:
	    return( LookupStrings.lookup( 2225 ) );
	case 22:
	    return( LookupStrings.lookup( 2227 ) );
	case 23:
	    // String concatenation turns a null label into "null" rather than throwing.
	    return( "" + label );
	case 24:
	    return( LookupStrings.lookup( 2229 ) );
	case 25:
	    return( LookupStrings.lookup( 1431 ) );
	case 26:
	    return( LookupStrings.lookup( 2231 ) );
	case 27:
	    return( LookupStrings.lookup( 2233 ) );
	case 28:
	    return( LookupStrings.lookup( 2236 ) );
	case 29:
	    return( LookupStrings.lookup( 2239 ) );
	case 30:
	    return( LookupStrings.lookup( 2241 ) );
	}
	return( "" );
    }

    /**
     * Final and assigned by each constructor, so it never changes after construction.
     */
    final StringSource source;

    /**
     * Each constructor sets only source and kind plus at most one of number or label; the fields
     * it does not set keep their defaults.
     */
    public KindedValue( StringSource s, int k ) {
	source = s;
	kind = k;
    }

    public KindedValue( StringSource s, int k, int v ) {
	source = s;
	kind = k;
	number = v;
    }

    public KindedValue( StringSource s, int k, String v ) {
	source = s;
	kind = k;
	label = v;
    }

    /**
     * These static accessors take the instance as an argument and return its private fields
     * unchanged.
     */
    static final int getKind( KindedValue v ) {
	return( v.kind );
    }

    static final String getLabel( KindedValue v ) {
	return( v.label );
    }

    static final int getNumber( KindedValue v ) {
	return( v.number );
    }

}
