package com.borland.sanctuary.lm.util;

/**
 * Proxy settings: host ("" for none), port, user (may be null) and password.
 */
public class ProxySettings
{
    public String host = "";
    public String port = "";
    public String user;
    public String password;

    public ProxySettings()
    {
    }

    public ProxySettings(String host, String port, String user, String password)
    {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }
}
