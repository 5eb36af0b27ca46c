package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.lm.mgr.SlipManager;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JDialog;

/**
 * The modal window where a user edits the manager's products and serials.
 */
public class InfoEditor extends JDialog
{
  static String customName;
  protected final SlipManager manager;

  public static void uiSetup(String name)
  {
    customName = name;
  }

  public InfoEditor(Frame owner, SlipManager manager, int prodId, int skuId, int roleId, boolean modal,
                    Image icon, int displayFlags)
  {
    super(owner, modal);
    this.manager = manager;
  }
}
