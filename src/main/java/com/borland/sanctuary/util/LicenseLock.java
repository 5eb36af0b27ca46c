package com.borland.sanctuary.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * The licence file's lock: with strong locking, an OS lock on "<file>.lck" held from the first
 * acquire() to the matching release(), so nested use holds it once. Without strong locking
 * nothing is locked and callers do not check.
 */
public class LicenseLock
{
    private final File lockFile;
    private boolean strong;
    private int depth;
    private RandomAccessFile file;
    private FileLock lock;

    public LicenseLock(File licFile)
    {
        lockFile = new File(licFile.getPath() + ".lck");
    }

    public synchronized void setStrong(boolean strong)
    {
        this.strong = strong;
    }

    /**
     * Acquires (once per nesting level); whether it holds is told by isHeld().
     */
    public synchronized void acquire()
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
    public synchronized void release()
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
    public boolean isStrong()
    {
        return strong;
    }

    /**
     * Whether the lock is held.
     */
    public synchronized boolean isHeld()
    {
        return lock != null;
    }

    /**
     * The lock file that error 7021 names.
     */
    public String getLockPath()
    {
        return lockFile.getAbsolutePath();
    }
}
