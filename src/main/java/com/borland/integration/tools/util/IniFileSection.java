package com.borland.integration.tools.util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Represents an individual filesection and raw unparsed contents
 */

public class IniFileSection
{
    String name;

    /**
     * Raw lines in file order; every reader casts them to String, so only Strings should be stored
     * here.
     */
    ArrayList contents;

    IniFileSection (String name)
    {
        this.contents = new ArrayList ();
        this.name = name;
    }

    /**
     * Reverse lookup: returns the key of the first line whose raw, undecoded value equals the
     * argument, or null. Lines with no '=' or with nothing after it are skipped, so an empty value
     * is never matched.
     */
    public String getAttribute (String value)
    {
        for (int i = 0; i < size (); i++)
        {
            String entry = ( (String) at (i));

            int equalsIndex = entry.indexOf ('=');

            if ( (equalsIndex != -1)
                 && (equalsIndex != (entry.length () - 1)))
            {
                String thisValue = entry.substring (equalsIndex + 1);
                if (thisValue.equals (value))
                {
                    return entry.substring (0, equalsIndex);
                }
            }
        }
        return null;
    }

    public ArrayList getContents ()
    {
        // Returns the live list, so changes made through it change this section.
        return contents;
    }

    public void setContents (ArrayList contents)
    {
        // The section then works on the caller's list itself.
        this.contents = contents;
    }

    public String getName ()
    {
        return name;
    }

    /**
     * Returns the decoded value of the first line whose text before the first '=' equals the key,
     * or null when none does; later lines with the same key are never reached.
     */
    public String getValue (String entry)
    {
        for (int i = 0; i < size (); i++)
        {
            String currEntry = ( (String) at (i));
            int keyEndIndex = currEntry.indexOf ('=');

            if (keyEndIndex != -1
                && currEntry.substring (0, keyEndIndex).equals (entry))
            {
                String value = currEntry.substring (keyEndIndex + 1);
                value = processNewline (value);
                value = processUnicode (value);
                return value;
            }
        }
        return null;
    }

    public static String toHex (char value)
    {
        String hexString = "0000" + Integer.toHexString (value);
        return "\\u" + hexString.substring (hexString.length () - 4);
    }

    public String processUnicode (String entry)
    {
        String validChar = "0123456789abcdefABCDEF";
        char[] hex = new char[4];

        char value;
        String result = "";

        for (int ii = 0; ii < entry.length (); ii++)
        {
            value = entry.charAt (ii);
            if (value == '\\'
                && ii < (entry.length () - 5))
            {
                if (entry.charAt (ii + 1) == 'u')
                {
                    System.arraycopy (entry.toCharArray (), ii + 2, hex, 0, 4);
                    boolean invalidChars = false;
                    for (int i = 0; i < 4; i++)
                    {
                        if (validChar.indexOf (hex[i]) == -1)
                        {
                            invalidChars = true;
                            break;
                        }
                    }
                    if (!invalidChars)
                    {
                        value = (char) Integer.parseInt (new String (hex), 16);
                        // Together with the loop's own increment this skips the six characters of
                        // the escape.
                        ii += 5;
                    }
                }
                else
                {
                    // A backslash that starts no escape is kept.
                    value = '\\';
                }
            }
            result = result + value;
        }
        return result;
    }

    public String toString ()
    {
        return name;
    }

    /**
     * Replaces the first line whose key matches, keeping its position, or appends "key=value" when
     * none matches.
     */
    public void set (String entry, String newEntryStr)
    {
        newEntryStr = entry + '=' + newEntryStr;
        for (int i = 0; i < size (); i++)
        {
            String currEntry = ( (String) at (i));
            int keyEndIndex = currEntry.indexOf ('=');

            if (keyEndIndex != -1
                && currEntry.substring (0, keyEndIndex).equals (entry))
            {
                put (i, newEntryStr);
                return;
            }
        }
        // no existing entry found, append to end
        add (newEntryStr);
    }

    /**
     * Inserts at the given position without checking for an existing key, so a key can end up on
     * two lines; getValue then returns the earlier one.
     */
    public void set (int index, String entry, String value)
    {
        String newEntryStr = entry + '=' + value;
        insert (index, newEntryStr);
    }

    public String[] getValues ()
    {
        // The array has one slot per line, so lines without '=' leave null at their index.
        String[] result = new String[size ()];

        for (int j = 0; j < size (); j++)
        {
            String currEntry = ( (String) at (j));
            int keyEndIndex = currEntry.indexOf ('=');

            if (keyEndIndex != -1)
            {
                String value = currEntry.substring (keyEndIndex + 1);
                value = processNewline (value);
                value = processUnicode (value);
                result[j] = value;
            }
        }
        return result;
    }

    public HashMap getValuesHash ()
    {
        HashMap values = new HashMap ();

        for (int i = 0; i < size (); i++)
        {
            String currEntry = ( (String) at (i));
            int keyEndIndex = currEntry.indexOf ('=');

            if (keyEndIndex != -1)
            {
                String key = currEntry.substring (0, keyEndIndex);
                String value = currEntry.substring (keyEndIndex + 1);
                value = processNewline (value);
                value = processUnicode (value);

                // On duplicate keys the later line overwrites the earlier one, unlike getValue,
                // which returns the first.
                values.put (key, value);
            }
        }
        return values;
    }

    /**
     * Replaces each two-character sequence of backslash and n with a newline character; a stored
     * "a\nb" comes back as "a", a newline, then "b".
     */
    public String processNewline (String value)
    {
        int start = 0;
        String result = "";

        int index = value.indexOf ("\\n");

        while (index != -1)
        {
            result += value.substring (start, index) + "\n";
            start = index + 2;
            index = value.indexOf ("\\n", start);
        }
        if (start <= value.length ())
        {
            result += value.substring (start);
        }
        return result;
    }

    public void save (PrintStream out)
    {
        // The header is rebuilt from the name as "[name]", followed by each stored line unchanged.
        out.println ('[' + name + ']');

        for (int i = 0; i < size (); i++)
        {
            out.println ( (String) at (i));
        }
    }

    public void save (PrintWriter out)
    {
        out.println ('[' + name + ']');

        for (int i = 0; i < size (); i++)
        {
            out.println ( (String) at (i));
        }
    }

    public boolean isEmpty ()
    {
        return contents.isEmpty ();
    }

    public int size ()
    {
        return contents.size ();
    }

    public synchronized Object at (int index)
    {
        return (contents.get (index));
    }

    public void put (int index, Object newElem)
    {
        contents.set (index, newElem);
    }

    public void clear ()
    {
        contents.clear ();
    }

    public Object remove (int index)
    {
        return contents.remove (index);
    }

    public void add (Object item)
    {
        contents.add (item);
    }

    public void insert (int index, Object newElem)
    {
        contents.add (index, newElem);
    }

    public int indexOf (Object elem)
    {
        return contents.indexOf (elem);
    }

    public boolean contains (Object elem)
    {
        return contents.contains (elem);
    }
}
