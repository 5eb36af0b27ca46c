package com.borland.sanctuary.lm.mgr;

import java.util.TreeMap;

/**
 * A slip's envelope: its named values.
 */
public class Envelope
{
    protected TreeMap values = new TreeMap();

    public String getValue(String key)
    {
        return (String) values.get(key);
    }
}
