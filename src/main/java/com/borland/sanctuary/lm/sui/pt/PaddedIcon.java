/*
 * Wraps an ImageIcon so that it reports its size grown by the margin on every side, and paints it
 * offset by that margin, which leaves a blank border.
 */
package com.borland.sanctuary.lm.sui.pt;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An icon drawn with a margin around it.
 */
public class PaddedIcon implements Icon
{
  private final ImageIcon icon;
  private final int margin;

  public PaddedIcon(ImageIcon icon, int margin)
  {
    this.icon = icon;
    this.margin = margin;
  }

  public int getIconWidth()
  {
    // A 16-pixel-wide icon with margin 2 reports 20. With no icon, only the two margins count.
    return (icon == null ? 0 : icon.getIconWidth()) + 2 * margin;
  }

  public int getIconHeight()
  {
    return (icon == null ? 0 : icon.getIconHeight()) + 2 * margin;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    if (icon != null)
      icon.paintIcon(c, g, x + margin, y + margin);
  }
}
