package com.borland.integration.tools.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;

/**
 * Finds the windows and components that the tests drive.
 */
public class Windows
{
    /**
     * The showing window of the type, waited for up to ten seconds.
     */
    public static <T extends Window> T showing(Class<T> type) throws InterruptedException
    {
        return showing(type, Component.class);
    }

    /**
     * The showing window of the type that holds a component of the kind, waited for up to ten
     * seconds.
     */
    public static <T extends Window> T showing(Class<T> type, Class<?> holding) throws InterruptedException
    {
        for (int i = 0; i < 200; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && find(w, holding, null) != null)
                    return type.cast(w);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The first component of the type in c.
     */
    public static <T extends Component> T find(Container c, Class<T> type)
    {
        return type.cast(find(c, type, null));
    }

    /**
     * The button in c that shows the text.
     */
    public static AbstractButton button(Container c, String text)
    {
        return (AbstractButton) find(c, AbstractButton.class, text);
    }

    static Component find(Container c, Class<?> type, String text)
    {
        for (Component x : c.getComponents())
        {
            if (type.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText())))
                return x;
            Component inner = x instanceof Container ? find((Container) x, type, text) : null;
            if (inner != null)
                return inner;
        }
        return null;
    }
}
