package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the No button's click to DialogYesNo's package-private handler.
 */
class DialogYesNo_btnNo_actionAdapter implements ActionListener {
  DialogYesNo adaptee;

  DialogYesNo_btnNo_actionAdapter(DialogYesNo adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnNo_actionPerformed(e);
  }
}
