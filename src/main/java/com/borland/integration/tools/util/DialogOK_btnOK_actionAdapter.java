/*
 * Forwards OK clicks to DialogOK.btnOK_actionPerformed, which sets the result to 1 and disposes
 * the dialog.
 */
package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOK_btnOK_actionAdapter implements ActionListener {
  DialogOK adaptee;

  DialogOK_btnOK_actionAdapter(DialogOK adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnOK_actionPerformed(e);
  }
}
