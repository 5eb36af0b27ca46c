/*
 * Stand-in for the outside licensing client's licence. Its licence server can't be had, so this
 * one always refuses: every checkout fails with the client's error for the licence path given,
 * -15 (cannot connect to the server) for a "port@host" path, -1 (no licence file) for a file that
 * is not there, and -5 (no such feature) for a file that is. No setting grants a licence.
 */
package com.macrovision.flexlm;

import java.io.File;

public class License
{
    private final FeatureSpecifier feature;
    private final String licensePath;

    public License(FeatureSpecifier feature, String licensePath, Object vendor, Object session)
        throws FlexlmException
    {
        this.feature = feature;
        this.licensePath = licensePath;
    }

    public void setQueueMode(int mode)
    {
    }

    public boolean checkout(int count) throws FlexlmException
    {
        if (licensePath.indexOf('@') >= 0)
            throw new FlexlmException(-15, 10, "Cannot connect to license server " + licensePath);
        if (!new File(licensePath).isFile())
            throw new FlexlmException(-1, 0, "Cannot find license file " + licensePath);
        throw new FlexlmException(-5, 0, "No such feature " + feature.name);
    }

    public void checkin() throws FlexlmException
    {
    }
}
