package com.borland.sanctuary.lm.mgr;

import java.util.TreeMap;

/**
 * A slip's envelope: its named values.
 */
public class e
{
    protected TreeMap a = new TreeMap();

    public String a(String key)
    {
        return (String) a.get(key);
    }
}
