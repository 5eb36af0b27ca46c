package com.borland.sanctuary.lm.sui.pt;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Icons kept next to a class.
 */
public class Icons
{
  /**
   * The icon, or null when there is none.
   */
  public static ImageIcon load(Class c, String name)
  {
    URL url = c.getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
