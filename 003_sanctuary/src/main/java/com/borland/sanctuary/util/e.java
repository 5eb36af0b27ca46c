package com.borland.sanctuary.util;

/**
 * A mutable int usable as a map key: equal by value. a(v) sets the value and returns this key.
 */
public class e
{
    private int value;

    public e()
    {
    }

    public e(int value)
    {
        this.value = value;
    }

    public e a(int value)
    {
        this.value = value;
        return this;
    }

    public boolean equals(Object o)
    {
        return o instanceof e && ((e) o).value == value;
    }

    public int hashCode()
    {
        return value;
    }
}
