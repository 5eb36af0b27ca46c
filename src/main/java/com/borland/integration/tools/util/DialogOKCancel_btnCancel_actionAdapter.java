/*
 * Forwards each Cancel-button click to DialogOKCancel.btnCancel_actionPerformed, which sets the
 * result to 0 and disposes the dialog.
 */
package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOKCancel_btnCancel_actionAdapter implements ActionListener {
  DialogOKCancel adaptee;

  DialogOKCancel_btnCancel_actionAdapter(DialogOKCancel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCancel_actionPerformed(e);
  }
}
