package com.borland.sanctuary.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * The licence file's lock: with strong locking, an OS lock on "<file>.lck" held from the first
 * if_() to the matching a(), so nested use holds it once. Without strong locking nothing is
 * locked and callers do not check.
 */
public class h
{
    private final File lockFile;
    private boolean strong;
    private int depth;
    private RandomAccessFile file;
    private FileLock lock;

    public h(File licFile)
    {
        lockFile = new File(licFile.getPath() + ".lck");
    }

    public synchronized void a(boolean strong)
    {
        this.strong = strong;
    }

    /**
     * Acquires (once per nesting level); whether it holds is told by new_().
     */
    public synchronized void if_()
    {
        if (depth++ > 0 || !strong)
            return;
        try
        {
            file = new RandomAccessFile(lockFile, "rw");
            lock = file.getChannel().tryLock();
        }
        catch (OverlappingFileLockException e)
        {
            lock = null;
        }
        catch (Exception e)
        {
            lock = null;
        }
    }

    /**
     * Releases one nesting level; the last one lets the lock go.
     */
    public synchronized void a()
    {
        if (depth == 0 || --depth > 0)
            return;
        try
        {
            if (lock != null)
                lock.release();
            if (file != null)
                file.close();
        }
        catch (Exception e)
        {
        }
        lock = null;
        file = null;
    }

    /**
     * Whether locking is in force.
     */
    public boolean int_()
    {
        return strong;
    }

    /**
     * Whether the lock is held.
     */
    public synchronized boolean new_()
    {
        return lock != null;
    }

    /**
     * The lock file that error 7021 names.
     */
    public String try_()
    {
        return lockFile.getAbsolutePath();
    }
}
