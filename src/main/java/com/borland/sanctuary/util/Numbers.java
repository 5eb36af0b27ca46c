/*
 * Parses decimal text into an int or a long and gives a default instead of throwing; each
 * one-argument form passes a default of 0 to the two-argument form.
 */
package com.borland.sanctuary.util;

/**
 * Number parsers that take null or bad text: 0, or the default given.
 */
public class Numbers
{
    public static int toInt(String s)
    {
        return toInt(s, 0);
    }

    public static long toLong(String s)
    {
        return toLong(s, 0L);
    }

    public static long toLong(String s, long def)
    {
        try
        {
            // A null s fails at trim() with NullPointerException, which the catch turns into def
            // just as it does non-numeric or out-of-range text; " 42 " gives 42.
            return Long.parseLong(s.trim());
        }
        catch (Exception e)
        {
            return def;
        }
    }

    public static int toInt(String s, int def)
    {
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (Exception e)
        {
            return def;
        }
    }
}
