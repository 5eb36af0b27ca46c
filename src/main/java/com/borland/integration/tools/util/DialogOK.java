/*
 * Builds a modal one-button message dialog, with the text centred in a bold label over a picture
 * background and an OK button below. The constructor stores the title and text, lays out the
 * components in jbInit and packs the window. The caller then shows it and reads returnValue once
 * show returns. OK and the close box both dispose the dialog, and because returnValue starts at
 * valueOK and only OK assigns it, the result is 1 either way.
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

public class DialogOK extends JDialog {
  private JPicturePanel panel1;
  private JButton btnOK = new JButton();
  private Border border1;
  private JPanel jPanel1 = new JPanel();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private GridLayout gridLayout1 = new GridLayout();

  private JLabel messageText = new JLabel();

    private static final int valueOK = 1;
    int returnValue = valueOK;

    private String theTitle;
    private String theText;


  public DialogOK(Frame frame, String sTitle, String sText)
  {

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

    // Loads the background picture from the classpath relative to this package; the picture panel
    // becomes the whole content pane.
    panel1 = new JPicturePanel(DialogOK.class.getResourceAsStream("image/interstice.jpg"));
    this.addWindowListener(new DialogOK_this_windowAdapter(this));
    panel1.setLayout(gridBagLayout1);
    gridLayout1.setHgap(4);
    btnOK.setText("OK");
    btnOK.addActionListener(new DialogOK_btnOK_actionAdapter(this));
    // Fixing minimum and preferred size at 444x222 makes pack size the dialog around this label
    // however short the text is, since the constraint below uses fill NONE.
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
    // Transparent so that the picture panel shows behind the button.
    jPanel1.setOpaque(false);
    jPanel1.add(btnOK, null);
    // Row 1 sits below the message in row 0; the 24-pixel bottom inset keeps the button away from
    // the dialog's lower edge.
    panel1.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(4, 4, 24, 4), 0, 0));
    this.getContentPane().add(panel1);
    setTitle(theTitle);
    paintItNow();

  }

  void btnOK_actionPerformed(ActionEvent e)
  {
    returnValue = valueOK;
    dispose();
  }

  void this_windowClosing(WindowEvent e)
  {
    // user pressed X, just close the dialog
    dispose();
  }

  /**
   * Repaints the whole picture panel synchronously at its current size; DialogManager calls it
   * right after show.
   */
  void paintItNow()
  {
        Dimension dim = panel1.getSize();
        panel1.paintImmediately(0,0,dim.width,dim.height);
  }

}
