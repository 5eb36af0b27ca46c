package com.borland.integration.tools.util;

import java.io.File;
import java.nio.file.Files;

/**
 * Removes a directory tree once the program has exited.
 */
public class DeleteDir
{
    /**
     * Where the helper exists (on Windows, a program that runs a command detached from this one),
     * it runs "rmdir /s /q dir" after exit, so a tree that holds the running program goes too.
     * Elsewhere the tree is deleted by this program as it shuts down.
     */
    public static void shellDelTreeOnExit(final File dir, final String helperExePath)
    {
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                if (Platform.WIN32 && new File(helperExePath).isFile())
                {
                    try
                    {
                        Runtime.getRuntime().exec(new String[] {helperExePath, "cmd", "/c", "rmdir",
                            "/s", "/q", dir.getAbsolutePath()});
                        return;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                delTree(dir);
            }
        });
    }

    static void delTree(File file)
    {
        // A link is removed, not followed.
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                delTree(children[i]);
            }
        }
        file.delete();
    }
}
