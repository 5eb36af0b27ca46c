package com.borland.integration.tools.launcher.dtd;

import org.w3c.dom.Element;

/**
 * <sku id="..."/>: the edition on this CD. Texts marked with the same sku win over generic ones.
 */
public class Sku
{
    private String id;

    Sku(Element e)
    {
        id = LauncherConfig.attribute(e, "id");
    }

    public String getId()
    {
        return id;
    }
}
