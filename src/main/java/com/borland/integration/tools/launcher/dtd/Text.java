package com.borland.integration.tools.launcher.dtd;

import org.w3c.dom.Element;

/**
 * <text sku="...">content</text>; without a sku it is the generic text.
 */
public class Text
{
    private String text, sku;

    Text(Element e)
    {
        text = e.getTextContent().trim();
        sku = LauncherConfig.attribute(e, "sku");
    }

    public String getText()
    {
        return text;
    }

    public String getSku()
    {
        return sku;
    }
}
