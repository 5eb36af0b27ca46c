package com.borland.integration.tools.launcher.dtd;

import org.w3c.dom.Element;

/**
 * <buttonaction action="id"/>: names the action a button runs.
 */
public class ButtonAction
{
    private String action;

    ButtonAction(Element e)
    {
        action = LauncherConfig.attribute(e, "action");
    }

    public String getAction()
    {
        return action;
    }
}
