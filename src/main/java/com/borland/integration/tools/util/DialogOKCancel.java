/*
 * Builds a modal confirmation dialog with OK and Cancel buttons under a centred bold message on a
 * picture background. jbInit wires each button to an adapter class that calls the matching handler
 * here, and that handler records the choice in returnValue and disposes the window. returnValue
 * starts at valueCancel, so closing with the close box leaves 0, the same as Cancel; only OK
 * yields 1. DialogManager reads the field after its blocking show returns.
 */
package com.borland.integration.tools.util;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class DialogOKCancel extends JDialog {
  private JPicturePanel panel1;
  private JButton btnOK = new JButton();
  private JButton btnCancel = new JButton();
  private Border border1;
  private JPanel jPanel1 = new JPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridLayout gridLayout1 = new GridLayout();

  private JLabel messageText = new JLabel();

   // to differentiate the user pressing OK from X on the window
    private static final int valueOK = 1;
    private static final int valueCancel = 0;
    int returnValue = valueCancel;

    private String theTitle;
    private String theText;


  public DialogOKCancel(Frame frame, String sTitle, String sText)
  {

    // Modal, so a show call on this dialog blocks until one of the handlers below disposes it.
    super(frame, sTitle, true);  // true for a modal dialog
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try
    {
        theTitle = sTitle;
        theText = sText;
        jbInit();
        pack();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {

    // DialogOK's class is used only to resolve the image path, which lands in this same package.
    panel1 = new JPicturePanel(DialogOK.class.getResourceAsStream("image/interstice.jpg"));
    this.addWindowListener(new DialogOKCancel_this_windowAdapter(this));
    panel1.setLayout(gridBagLayout1);
    gridLayout1.setHgap(4);
    btnOK.setText("OK");
    btnOK.addActionListener(new DialogOKCancel_btnOK_actionAdapter(this));
    btnCancel.setText("Cancel");
    btnCancel.addActionListener(new DialogOKCancel_btnCancel_actionAdapter(this));
    // The fixed 444x222 label size, not the text length, decides how large pack makes the dialog.
    messageText.setMinimumSize(new Dimension(444, 222));
    messageText.setPreferredSize(new Dimension(444, 222));
    messageText.setMaximumSize(new Dimension(32767, 32767));
    messageText.setHorizontalAlignment(SwingConstants.CENTER);
    messageText.setHorizontalTextPosition(SwingConstants.CENTER);
    messageText.setBackground(new Color(212, 208, 200));
    // Style 1 is Font.BOLD.
    messageText.setFont(new Font("Dialog", 1, 12));
    messageText.setText(theText);
    panel1.add(messageText, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
    jPanel1.setLayout(gridLayout1);
    jPanel1.setOpaque(false);
    jPanel1.add(btnOK, null);
    // The default GridLayout puts all components in a single row, so OK and Cancel sit side by
    // side with the 4-pixel gap set above.
    jPanel1.add(btnCancel, null);
    panel1.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(4, 4, 24, 4), 0, 0));
    this.getContentPane().add(panel1);
    setTitle(theTitle);
    paintItNow();

  }

  void btnOK_actionPerformed(ActionEvent e)
  {
    // Overwrites the initial 0 with 1; this is the only way the dialog reports 1.
    returnValue = valueOK;
    dispose();
  }

  void btnCancel_actionPerformed(ActionEvent e)
  {
    returnValue = valueCancel;
    dispose();
  }

  /**
   * Leaves returnValue untouched, so a close-box dismissal reads as 0, the same as Cancel.
   */
  void this_windowClosing(WindowEvent e)
  {
    // user pressed X, just close the dialog
    dispose();
  }

  /**
   * Repaints the whole picture panel synchronously using whatever size the panel currently has.
   */
  void paintItNow()
  {
        Dimension dim = panel1.getSize();
        panel1.paintImmediately(0,0,dim.width,dim.height);
  }

}
