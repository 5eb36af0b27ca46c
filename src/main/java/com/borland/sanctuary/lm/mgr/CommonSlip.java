package com.borland.sanctuary.lm.mgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The slip of one id in the common dir: "<id>.slip".
 */
class CommonSlip
{
    private final File file;

    CommonSlip(File commonDir, int slipId)
    {
        file = new File(commonDir, slipId + ".slip");
    }

    /**
     * The slip, or null when it is missing or unreadable.
     */
    SignedSlip read()
    {
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            return new SignedSlip(in);
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            if (in != null)
            {
                try { in.close(); }
                catch (IOException e) { }
            }
        }
    }
}
