package com.borland.sanctuary.util;

/**
 * Number parsers that take null or bad text: 0, or the default given.
 */
public class i
{
    public static int do_(String s)
    {
        return a(s, 0);
    }

    public static long for_(String s)
    {
        return a(s, 0L);
    }

    public static long a(String s, long def)
    {
        try
        {
            return Long.parseLong(s.trim());
        }
        catch (Exception e)
        {
            return def;
        }
    }

    public static int a(String s, int def)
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
