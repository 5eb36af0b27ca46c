package com.borland.integration.tools.launcher.dtd;

import org.w3c.dom.Element;

/**
 * <diskchangemessage sku="...">content</diskchangemessage>, read as a Text.
 */
public class Diskchangemessage extends Text
{
    Diskchangemessage(Element e)
    {
        super(e);
    }
}
