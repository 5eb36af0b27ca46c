package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.util.Numbers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The borrower of a networked licence: who borrowed it, under which licence id and borrowing
 * type, its first and last use and the borrow allowance. Stored in the data dir as
 * "borrow_<product>_<sku>.properties".
 */
public class Borrower
{
    private final int serverType, sessionId, prodId, skuId;
    private final String bsn;
    private File dir;
    private String coUser;
    private long licenseId, firstUsed, lastUsed, limit;
    private int borrowingType;

    Borrower(int serverType, int sessionId, int prodId, int skuId, String bsn)
    {
        this.serverType = serverType;
        this.sessionId = sessionId;
        this.prodId = prodId;
        this.skuId = skuId;
        this.bsn = bsn;
    }

    private File file()
    {
        return new File(dir, "borrow_" + prodId + "_" + skuId + ".properties");
    }

    /**
     * Loads the stored borrower from dir, when there is one. Set: whether a missing one is an error.
     */
    void read(File dir, boolean mustExist) throws IOException
    {
        this.dir = dir;
        if (!file().isFile() && !mustExist)
            return;
        Properties p = load(file());
        coUser = p.getProperty("user");
        licenseId = Numbers.toLong(p.getProperty("license"), 0L);
        borrowingType = Numbers.toInt(p.getProperty("type"), 0);
        firstUsed = Numbers.toLong(p.getProperty("first"), 0L);
        lastUsed = Numbers.toLong(p.getProperty("last"), 0L);
        limit = Numbers.toLong(p.getProperty("limit"), 0L);
    }

    /**
     * Stores the borrower in dir.
     */
    void write(File dir) throws IOException
    {
        this.dir = dir;
        Properties p = new Properties();
        p.setProperty("server", Integer.toString(serverType));
        p.setProperty("session", Integer.toString(sessionId));
        p.setProperty("bsn", bsn == null ? "" : bsn);
        p.setProperty("user", coUser == null ? "" : coUser);
        p.setProperty("license", Long.toString(licenseId));
        p.setProperty("type", Integer.toString(borrowingType));
        p.setProperty("first", Long.toString(firstUsed));
        p.setProperty("last", Long.toString(lastUsed));
        p.setProperty("limit", Long.toString(limit));
        store(file(), p);
    }

    private static Properties load(File file) throws IOException
    {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(file);
        try
        {
            p.load(in);
        }
        finally
        {
            in.close();
        }
        return p;
    }

    private static void store(File file, Properties p) throws IOException
    {
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            p.store(out, "borrowed license");
        }
        finally
        {
            out.close();
        }
    }

    /**
     * Records a use now and stores it; with allOthers, the other borrowers stored in dir are
     * touched as well.
     */
    void touch(File dir, boolean allOthers) throws IOException
    {
        setLastUsed(Math.max(System.currentTimeMillis(), lastUsed));
        write(dir);
        File[] others = allOthers ? dir.listFiles() : null;
        for (int n = 0; others != null && n < others.length; n++)
        {
            String name = others[n].getName();
            if (name.startsWith("borrow_") && name.endsWith(".properties") && !others[n].equals(file()))
            {
                Properties p = load(others[n]);
                p.setProperty("last", Long.toString(lastUsed));
                store(others[n], p);
            }
        }
    }

    /**
     * Sets the borrow allowance; 0 ends the borrowing and deletes the stored borrower.
     */
    public void setLimit(long limit)
    {
        this.limit = limit;
        if (limit == 0 && dir != null)
            file().delete();
    }

    /**
     * The path the borrower is stored under.
     */
    public String getPath()
    {
        return dir == null ? null : file().getAbsolutePath();
    }

    void setFirstUsed(long firstUsed)
    {
        this.firstUsed = firstUsed;
    }

    long getFirstUsed()
    {
        return firstUsed;
    }

    void setLastUsed(long lastUsed)
    {
        this.lastUsed = lastUsed;
    }

    long getLastUsed()
    {
        return lastUsed;
    }

    long getLimit()
    {
        return limit;
    }

    void setCoUser(String coUser)
    {
        this.coUser = coUser;
    }

    void setLicenseId(long licenseId)
    {
        this.licenseId = licenseId;
    }

    void setBorrowingType(int borrowingType)
    {
        this.borrowingType = borrowingType;
    }
}
