/*
 * Routes window-closing events to DialogOKCancel.this_windowClosing, which disposes the dialog
 * without changing its result.
 */
package com.borland.integration.tools.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogOKCancel_this_windowAdapter extends WindowAdapter {
    DialogOKCancel adaptee;

  DialogOKCancel_this_windowAdapter(DialogOKCancel adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
