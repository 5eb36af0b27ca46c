/*
 * Stand-in for the outside licensing client's feature name: only what FlexlmLicense calls.
 * Its licence server can't be had (see License).
 */
package com.macrovision.flexlm;

public class FeatureSpecifier
{
    final String name, version;

    public FeatureSpecifier(String name, String version)
    {
        this.name = name;
        this.version = version;
    }
}
