package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Yes button's click to DialogYesNo's package-private handler.
 */
class DialogYesNo_btnYes_actionAdapter implements ActionListener {
  DialogYesNo adaptee;

  DialogYesNo_btnYes_actionAdapter(DialogYesNo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnYes_actionPerformed(e);
  }
}
