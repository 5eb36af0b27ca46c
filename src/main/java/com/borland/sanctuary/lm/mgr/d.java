package com.borland.sanctuary.lm.mgr;

/**
 * What a serial's character values encode: the host mask, the platform and the kind flags.
 */
class d
{
    private final int[] vals;

    d(int[] serialVals)
    {
        vals = serialVals;
    }

    /** host mask */
    int new_()
    {
        return vals[0] << 5 | vals[1];
    }

    /** trial */
    boolean try_()
    {
        return (vals[2] & 1) != 0;
    }

    /** upgrade */
    boolean do_()
    {
        return (vals[2] & 2) != 0;
    }

    /** internal */
    boolean for_()
    {
        return (vals[2] & 4) != 0;
    }

    /** pre-assigned */
    boolean a()
    {
        return (vals[2] & 8) != 0;
    }

    /** non-commercial */
    boolean if_()
    {
        return (vals[2] & 16) != 0;
    }

    /** platform id */
    int int_()
    {
        return vals[3];
    }
}
