package com.borland.integration.tools.launcher.dtd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The launcher's configuration, the root element <launcherconfig title="..."> of
 * cdroot/launcher/launcher.xml. It holds an optional <sku>, the <button>s in display order and
 * the <action>s they name.
 */
public class LauncherConfig
{
    private String title;
    private Sku sku;
    private List buttons = new ArrayList();
    private List actions = new ArrayList();

    public static LauncherConfig unmarshal(File file) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
            .getDocumentElement();
        LauncherConfig config = new LauncherConfig();
        config.title = root.getAttribute("title");
        List skus = children(root, "sku");
        config.sku = skus.isEmpty() ? new Sku(null) : new Sku((Element) skus.get(0));
        List buttons = children(root, "button");
        for (int i = 0; i < buttons.size(); i++)
        {
            config.buttons.add(new Button((Element) buttons.get(i)));
        }
        List actions = children(root, "action");
        for (int i = 0; i < actions.size(); i++)
        {
            config.actions.add(new Action((Element) actions.get(i)));
        }
        return config;
    }

    /**
     * The child elements of parent with the given name, in document order.
     */
    static List children(Element parent, String name)
    {
        List result = new ArrayList();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && n.getNodeName().equals(name))
            {
                result.add(n);
            }
        }
        return result;
    }

    /**
     * An attribute's value, or null where the element lacks it (the DOM gives "").
     */
    static String attribute(Element e, String name)
    {
        return e != null && e.hasAttribute(name) ? e.getAttribute(name) : null;
    }

    public String getTitle()
    {
        return title;
    }

    public Sku getSku()
    {
        return sku;
    }

    public int getButtonCount()
    {
        return buttons.size();
    }

    public Button getButton(int index)
    {
        return (Button) buttons.get(index);
    }

    public int getActionCount()
    {
        return actions.size();
    }

    public Action getAction(int index)
    {
        return (Action) actions.get(index);
    }
}
