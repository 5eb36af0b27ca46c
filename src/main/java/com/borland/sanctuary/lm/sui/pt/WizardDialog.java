/*
 * Shows a modal dialog with the wizard's panel in the centre, a large icon at the left and a
 * right-aligned row of Back, Next, Finish and Cancel buttons. Every button press goes to
 * actionPerformed, which passes Back, Next or Finish on to the wizard. It then either closes the
 * dialog or asks the wizard again which buttons to enable.
 */
package com.borland.sanctuary.lm.sui.pt;

import com.borland.sanctuary.lm.sui.SanctuaryState;
import com.borland.sanctuary.lm.sui.SanctuaryWizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The modal dialog the registration wizard runs in: its pages with Back, Next, Finish and Cancel.
 */
public class WizardDialog extends JDialog implements ActionListener
{
  protected final SanctuaryWizard wizard;
  /**
   * The labels come from the package table by position: 9 Back, 12 Next, 8 Finish, 2 Cancel.
   */
  final JButton back = new JButton(Res.getString(9)), next = new JButton(Res.getString(12)),
                finish = new JButton(Res.getString(8)), cancel = new JButton(Res.getString(2));

  public WizardDialog(Frame owner, SanctuaryWizard wizard)
  {
    super(owner, wizard.getTitle(), true);
    this.wizard = wizard;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    getContentPane().add(new JLabel(SanctuaryState.getLargeIcon()), BorderLayout.WEST);
    getContentPane().add(wizard.getPanel(), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton[] all = {back, next, finish, cancel};
    for (int i = 0; i < all.length; i++)
    {
      buttons.add(all[i]);
      all[i].addActionListener(this);
    }
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Runs before the dialog is shown, so the first page opens with the right buttons enabled.
    update();
    // Width and height are table entries 11 and 13 parsed as integers, 550 by 420 in the English
    // table. Text that is not a number throws NumberFormatException here.
    setSize(new Dimension(Integer.parseInt(Res.getString(11)), Integer.parseInt(Res.getString(13))));
    setLocationRelativeTo(owner);
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == back)
      wizard.back();
    else if (e.getSource() == next)
      wizard.next();
    else if (e.getSource() == finish)
      wizard.finish();
    // Cancel calls no wizard method. Both it and Finish close the dialog, while Back and Next
    // leave it open and refresh the buttons.
    if (e.getSource() == finish || e.getSource() == cancel)
      dispose();
    else
      update();
  }

  void update()
  {
    back.setEnabled(wizard.canGoBack());
    next.setEnabled(wizard.canGoNext());
    finish.setEnabled(wizard.canFinish());
  }
}
