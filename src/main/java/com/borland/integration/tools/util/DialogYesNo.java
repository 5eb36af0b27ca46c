/*
 * Builds a modal yes/no question dialog with a centred bold message over a picture background and
 * Yes and No buttons below it. The constructor stores the title and text, builds the layout in
 * jbInit and packs the window. Each button adapter calls a handler that writes returnValue and
 * disposes the dialog, which ends the blocking show in DialogManager. returnValue starts at
 * valueNo, so the close box yields -1, the same as No, and only Yes produces 1.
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

public class DialogYesNo extends JDialog {
  private JPicturePanel panel1;
  private JButton btnYes = new JButton();
  private JButton btnNo = new JButton();
  private JPanel jPanel1 = new JPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridLayout gridLayout1 = new GridLayout();

  private JLabel messageText = new JLabel();

   // to differentiate the user pressing Yes from X on the window
    private static final int valueYes = 1;
    private static final int valueNo = -1;
    int returnValue = valueNo;

    private String theTitle;
    private String theText;


  public DialogYesNo(Frame frame, String sTitle, String sText)
  {

    // Modal, so show blocks its caller until a handler below disposes the dialog.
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

    // Reuses DialogOK's class only to resolve the picture path in this package, so all three
    // dialog types share one background.
    panel1 = new JPicturePanel(DialogOK.class.getResourceAsStream("image/interstice.jpg"));
    this.addWindowListener(new DialogYesNo_this_windowAdapter(this));
    panel1.setLayout(gridBagLayout1);
    gridLayout1.setHgap(4);
    btnYes.setText("Yes");
    btnYes.addActionListener(new DialogYesNo_btnYes_actionAdapter(this));
    btnNo.setText("No");
    btnNo.addActionListener(new DialogYesNo_btnNo_actionAdapter(this));
    // The label's fixed 444x222 size decides the packed dialog size, because its constraint uses
    // fill NONE.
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
    jPanel1.add(btnYes, null);
    // Added after Yes, so the single-row GridLayout shows Yes on the left and No on the right, 4
    // pixels apart.
    jPanel1.add(btnNo, null);
    panel1.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(4, 4, 24, 4), 0, 0));
    this.getContentPane().add(panel1);
    setTitle(theTitle);
    paintItNow();

  }

  void btnYes_actionPerformed(ActionEvent e)
  {
    // The only place that sets 1; callers compare against 1 to detect a Yes.
    returnValue = valueYes;
    dispose();
  }

  void btnNo_actionPerformed(ActionEvent e)
  {
    returnValue = valueNo;
    // Sets -1 explicitly, matching the initial value, so No and the close box give the same
    // answer.
    dispose();
  }

  /**
   * Leaves returnValue at its initial -1, so the caller treats a close-box dismissal as No.
   */
  void this_windowClosing(WindowEvent e)
  {
    // user pressed X, just close the dialog
    dispose();
  }

  /**
   * Repaints the whole picture panel synchronously at its current size, bypassing the queued
   * repaint path.
   */
  void paintItNow()
  {
        Dimension dim = panel1.getSize();
        panel1.paintImmediately(0,0,dim.width,dim.height);
  }

}
