package com.borland.sanctuary.util;

/**
 * A mutable int usable as a map key: equal by value. set(v) sets the value and returns this key.
 */
public class IntKey
{
    private int value;

    public IntKey()
    {
    }

    public IntKey(int value)
    {
        this.value = value;
    }

    public IntKey set(int value)
    {
        this.value = value;
        return this;
    }

    public boolean equals(Object o)
    {
        return o instanceof IntKey && ((IntKey) o).value == value;
    }

    public int hashCode()
    {
        return value;
    }
}
