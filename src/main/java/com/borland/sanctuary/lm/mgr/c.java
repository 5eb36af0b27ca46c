package com.borland.sanctuary.lm.mgr;

/**
 * The serial checksum over the serial's character values; the key's characters must equal its
 * 5-bit groups.
 */
class c
{
    static int a(int[] serialVals)
    {
        int sum = 0;
        for (int i = 0; i < serialVals.length; i++)
        {
            sum = (sum * 31 + serialVals[i]) & 0x3FFFFFFF;
        }
        return sum;
    }
}
