/*
 * Holds one parsed <action> element: the id and command attributes as strings, and the text,
 * description and disk change message children as lists of elements. Each indexed getter wraps the
 * stored element in a new object on every call, and the index must be below the matching count.
 */
package com.borland.integration.tools.launcher.dtd;

import java.util.List;

import org.w3c.dom.Element;

/**
 * <action id command> with <text>, <description> and <diskchangemessage> children, each of them
 * generic or marked with a sku. The command is run below cdroot.
 */
public class Action
{
    private String id, command;
    private List texts, descriptions, diskchangemessages;

    /**
     * An attribute missing from the element is stored as null. Each child list is empty, never
     * null, when there are no such children.
     */
    Action(Element e)
    {
        id = LauncherConfig.attribute(e, "id");
        command = LauncherConfig.attribute(e, "command");
        texts = LauncherConfig.children(e, "text");
        descriptions = LauncherConfig.children(e, "description");
        diskchangemessages = LauncherConfig.children(e, "diskchangemessage");
    }

    public String getId()
    {
        return id;
    }

    public String getCommand()
    {
        return command;
    }

    public int getTextCount()
    {
        return texts.size();
    }

    public Text getText(int index)
    {
        return new Text((Element) texts.get(index));
    }

    public int getDescriptionCount()
    {
        return descriptions.size();
    }

    public Description getDescription(int index)
    {
        return new Description((Element) descriptions.get(index));
    }

    public int getDiskchangemessageCount()
    {
        return diskchangemessages.size();
    }

    public Diskchangemessage getDiskchangemessage(int index)
    {
        return new Diskchangemessage((Element) diskchangemessages.get(index));
    }
}
