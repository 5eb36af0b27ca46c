package com.borland.sanctuary.lm.sui.pt;

import com.borland.sanctuary.lm.sui.SanctuaryWizard;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The modal dialog the registration wizard runs in.
 */
public class WizardDialog extends JDialog
{
  protected final SanctuaryWizard wizard;

  public WizardDialog(Frame owner, SanctuaryWizard wizard)
  {
    super(owner, true);
    this.wizard = wizard;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
  }
}
