/*
 * Passes window-closing events, such as a click on the close box, to
 * DialogErrorMessage.this_windowClosing; every other window event falls through to WindowAdapter's
 * empty methods.
 */
package com.borland.integration.tools.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogErrorMessage_this_windowAdapter extends WindowAdapter {
    DialogErrorMessage adaptee;

  DialogErrorMessage_this_windowAdapter(DialogErrorMessage adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
