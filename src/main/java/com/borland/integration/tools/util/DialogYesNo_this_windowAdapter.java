package com.borland.integration.tools.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the window-close (X) event to DialogYesNo's own handler.
 */
class DialogYesNo_this_windowAdapter extends WindowAdapter {
    DialogYesNo adaptee;

  DialogYesNo_this_windowAdapter(DialogYesNo adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
