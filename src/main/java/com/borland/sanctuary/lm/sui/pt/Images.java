package com.borland.sanctuary.lm.sui.pt;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Images kept next to a class.
 */
public class Images
{
  /**
   * The image, or null when there is none.
   */
  public static Image getImage(Class c, String name)
  {
    URL url = c.getResource(name);
    return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
  }
}
