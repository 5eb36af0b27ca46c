/*
 * Stand-in for the outside licensing client's error: a major and a minor code.
 */
package com.macrovision.flexlm;

public class FlexlmException extends Exception
{
    private final int major, minor;

    public FlexlmException(int major, int minor, String message)
    {
        super(message);
        this.major = major;
        this.minor = minor;
    }

    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }
}
