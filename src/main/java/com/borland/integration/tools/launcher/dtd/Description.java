package com.borland.integration.tools.launcher.dtd;

import org.w3c.dom.Element;

/**
 * <description sku="...">content</description>, read as a Text.
 */
public class Description extends Text
{
    Description(Element e)
    {
        super(e);
    }
}
