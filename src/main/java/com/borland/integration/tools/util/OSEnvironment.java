/*
 * Keeps a process-wide set of environment variables in a static Properties table. The table is
 * filled once from the properties file named by the borland.exportenv system property, when the
 * first instance finds it empty. All instances share the table. Before every get and set, names
 * equal to "path" in any letter case are mapped to "Path" on Windows and "PATH" on Unix.
 */
package com.borland.integration.tools.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class OSEnvironment
{
	private static Properties vars = new Properties();
	private static String[] varArray = null;

	public OSEnvironment()
	{
		// Loading runs only while the table is empty, so if the property is missing or the file
		// has no entries, later instances try again.
		if (vars.size() == 0)
		{
            String arg = System.getProperty("borland.exportenv");
            if (arg != null)
            {
                BufferedInputStream	in = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(arg));
                    vars.load(in);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    try {
                        if (in != null)
                            in.close();
                    }
                    catch (IOException e) {
                    }
                }
            }
        }
	}

    public String getVariable(String name)
    {
        name = updateVariableCase( name );
        return (String) vars.get(name);
    }

    public void setVariable(String name, String value)
    {
    	name = updateVariableCase( name );
        if (vars.containsKey(name))
        {
            // Removing first lets a null value delete the variable, since Properties rejects null
            // values.
            vars.remove(name);
        }
        if (value != null)
        {
            vars.put(name, value);
        }
    }

    public String[] getVariables()
    {
        // The array is built on the first call and reused, so it reflects the variables as they
        // were at that call.
        if (varArray == null)
        {
            varArray = new String[vars.size()];
            Enumeration e = vars.keys();
            for (int i = 0; e.hasMoreElements(); )
            {
                String key = (String)e.nextElement();
                // Each element has the form name=value.
                varArray[i++] = key + "=" + vars.get(key);
            }
        }
        return varArray;
    }

    public int getVarCount()
    {
        return vars.size();
    }

    public Enumeration getVariableNames()
    {
        return vars.keys();
    }
    
    private String updateVariableCase( String variable ){
    	String result = variable;
    	// Other platforms keep the caller's spelling.
    	if( "path".equalsIgnoreCase( variable ) ){
    		if( Platform.WIN32 )
    			result = "Path";
    		else if( Platform.UNIX )
    			result = "PATH";
    	}
    	
    	return result;
    }
}
