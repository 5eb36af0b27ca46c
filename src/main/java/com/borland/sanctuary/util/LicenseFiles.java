package com.borland.sanctuary.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers of the licence file and its backup copy.
 */
public class LicenseFiles
{
    /**
     * Restores the backup src over dst.
     */
    public static void restore(File src, File dst) throws IOException
    {
        copyOrMove(src, dst, true);
    }

    /**
     * Copies src to dst when keep is set, else moves it; dst's directory is created.
     */
    public static void copyOrMove(File src, File dst, boolean keep) throws IOException
    {
        File dir = dst.getAbsoluteFile().getParentFile();
        if (dir != null)
            dir.mkdirs();
        if (keep)
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        else
            Files.move(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void move(File src, File dst) throws IOException
    {
        copyOrMove(src, dst, false);
    }
}
