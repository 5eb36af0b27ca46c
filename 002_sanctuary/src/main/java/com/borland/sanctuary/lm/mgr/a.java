package com.borland.sanctuary.lm.mgr;

import java.io.File;

/**
 * Where the backup copy of the licence file lives: beside it in the data dir, one per lock kind.
 */
class a
{
    static File a(File dataDir, boolean userLocked)
    {
        return new File(dataDir, userLocked ? "borland.lic.bak" : "borland.lic.node.bak");
    }

    /**
     * Whether a backup copy exists.
     */
    static boolean do_(File dataDir, boolean userLocked)
    {
        return a(dataDir, userLocked).isFile();
    }
}
