/*
 * Checks that getStringById returns the string of the ResIndex constant whose name matches the id,
 * and null for an unknown id.
 */
package com.borland.sanctuary.srs.v6.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResTest
{
    @Test
    public void stringsAreFoundByTheirIds()
    {
        assertEquals(Res.getString(ResIndex._Unlimited), Res.getStringById("Unlimited"));
        assertEquals(Res.getString(ResIndex._12Months), Res.getStringById("12Months"));
        assertNull(Res.getStringById("Nothing"));
    }
}
