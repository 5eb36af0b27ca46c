package com.borland.integration.tools.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

public class LogFile
{
    /**
     * Our log file
     */
    RandomAccessFile log;

    /**
     * Constructor
     *
     * @param logFile the name of the log file
     * @param mode "w" if the file should be cleared
     * @exception IOException
     */
    public LogFile (String logFile, String mode)
        throws IOException
    {
        // Mode "w" truncates the file by opening it for writing; any other mode appends.
        if (mode.equals ("w"))
        {
            new FileOutputStream (logFile).close ();
        }
        log = new RandomAccessFile (logFile, "rw");
        // Positions at the end so every write appends.
        log.seek (log.length ());
    }

    /**
     * Close the log
     *
     * @exception IOException
     */
    public void close ()
        throws IOException
    {
        log.close ();
    }

    /**
     * Write a file to the output log - cat
     * This is binary safe cause we're not copying characters we're copying bytes
     *
     * @param filename the file to write
     * @exception IOException
     */
    public void catFile (String filename)
        throws IOException
    {
        byte b[] = new byte[2048];
        FileInputStream in = new FileInputStream (filename);
        int size;

        try
        {
            // read returns -1 at end of file, which ends the loop.
            while ( (size = in.read (b)) > 0)
            {
                log.write (b, 0, size);
            }
        }
        finally
        {
            in.close ();
        }
    }

    /**
     * Write a single char
     *
     * @param ch
     * @exception IOException
     */
    public void write (int ch)
        throws IOException
    {
        // Only the low 8 bits of ch are written.
        log.write (ch);
    }

    /**
     * Print a string
     *
     * @param str
     * @exception IOException
     */
    public void print (String str)
        throws IOException
    {
        // Writes each '\n' as "\r\n", so "a\nb" gives "a\r\nb" and an existing "\r\n" becomes
        // "\r\r\n". writeBytes keeps only the low byte of each char.
        int len = str.length (),
            start = 0,
            nl;

        while (start < len)
        {
            if ( (nl = str.indexOf ('\n', start)) >= 0)
            {
                log.writeBytes (str.substring (start, nl));
                log.writeBytes ("\r\n");
                start = nl + 1;
            }
            else
            {
                if (start < len)
                {
                    log.writeBytes (str.substring (start));
                }
                start = len;
            }
        }
    }

    /**
     * Print a line
     *
     * @param str
     * @exception IOException
     */
    public void println (String str)
        throws IOException
    {
        print (str);
        log.writeBytes ("\r\n");
    }

    /**
     * Print a line preceeded by a blank line and a date/timestamp
     *
     * @param str
     * @exception IOException
     */
    public void printDateln (String str)
        throws IOException
    {
        // The blank line separates timestamped entries.
        println ("");
        print ( (new Date ()).toString () + ":  ");
        println (str);
    }
}
