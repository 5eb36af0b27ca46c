/*
 * Holds one parsed <button> element and builds its ButtonAction array once at construction, in
 * document order.
 */
package com.borland.integration.tools.launcher.dtd;

import java.util.List;

import org.w3c.dom.Element;

/**
 * <button id text tooltip type istabbed> with one <buttonaction action="..."/> per action it runs.
 */
public class Button
{
    private String id, text, tooltip, type, isTabbed;
    private ButtonAction[] buttonActions;

    Button(Element e)
    {
        id = LauncherConfig.attribute(e, "id");
        // text and type are read straight from the DOM, so a missing attribute gives "" rather
        // than null. MainFrame calls text.length() on it.
        text = e.getAttribute("text");
        tooltip = LauncherConfig.attribute(e, "tooltip");
        type = e.getAttribute("type");
        isTabbed = LauncherConfig.attribute(e, "istabbed");
        List children = LauncherConfig.children(e, "buttonaction");
        buttonActions = new ButtonAction[children.size()];
        for (int i = 0; i < buttonActions.length; i++)
        {
            buttonActions[i] = new ButtonAction((Element) children.get(i));
        }
    }

    public String getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public String getTooltip()
    {
        return tooltip;
    }

    public String getType()
    {
        return type;
    }

    public String getIsTabbed()
    {
        return isTabbed;
    }

    public ButtonAction[] getButtonAction()
    {
        // The array itself is returned, so callers share it with this button.
        return buttonActions;
    }
}
