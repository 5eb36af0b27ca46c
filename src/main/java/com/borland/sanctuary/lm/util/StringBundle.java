package com.borland.sanctuary.lm.util;

import java.util.ResourceBundle;

/**
 * A string table read by index, with the checksum its readers check.
 */
public abstract class StringBundle extends ResourceBundle
{
    public long checksum;

    public abstract String getString(int index);
}
