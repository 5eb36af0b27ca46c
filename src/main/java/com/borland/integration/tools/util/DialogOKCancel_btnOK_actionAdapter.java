/*
 * Forwards OK-button clicks to DialogOKCancel.btnOK_actionPerformed, which records 1 and disposes
 * the dialog.
 */
package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogOKCancel_btnOK_actionAdapter implements ActionListener {
  DialogOKCancel adaptee;

  DialogOKCancel_btnOK_actionAdapter(DialogOKCancel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnOK_actionPerformed(e);
  }
}
