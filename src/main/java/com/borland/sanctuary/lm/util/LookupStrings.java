package com.borland.sanctuary.lm.util;

import java.util.MissingResourceException;

/**
 * The pool of strings the code keeps hidden from a reader (BundleStrings' bundle name, the token
 * texts of KindedValue). The pool is not among the sources, so every lookup fails.
 */
final class LookupStrings
{
    private LookupStrings()
    {
    }

    static String lookup(int index)
    {
        throw new MissingResourceException("hidden string " + index, "LookupStrings", String.valueOf(index));
    }
}
