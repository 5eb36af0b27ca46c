package com.borland.sanctuary.lm.util;

/**
 * Proxy settings: host (if_, "" for none), port (a), user (for_, may be null) and password (do_).
 */
public class a
{
    public String if_ = "";
    public String a = "";
    public String for_;
    public String do_;

    public a()
    {
    }

    public a(String host, String port, String user, String password)
    {
        if_ = host;
        a = port;
        for_ = user;
        do_ = password;
    }
}
