package com.borland.sanctuary.lm.mgr;

import java.io.File;

/**
 * Where the backup copy of the licence file lives: beside it in the data dir, one per lock kind.
 */
class BackupFile
{
    static File file(File dataDir, boolean userLocked)
    {
        return new File(dataDir, userLocked ? "borland.lic.bak" : "borland.lic.node.bak");
    }

    /**
     * Whether a backup copy exists.
     */
    static boolean exists(File dataDir, boolean userLocked)
    {
        return file(dataDir, userLocked).isFile();
    }
}
