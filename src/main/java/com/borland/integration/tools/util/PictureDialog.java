/*
 * Shows a message over a picture with a row of buttons under it, and reports which button closed
 * it. The constructor escapes the text into an HTML label and lays the label and an empty button
 * row on the picture panel. Callers then add buttons and read returnValue once the dialog is gone.
 * The int overload of addButton stores its value and disposes the dialog, so a caller returning
 * from a modal show finds that value. paintItNow repaints the whole picture panel at once instead
 * of queuing a repaint.
 */
package com.borland.integration.tools.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The layout DialogOK has: a 444x222 message over the interstice picture and a row of buttons.
 * The dialogs that share it add their buttons; closing with X leaves returnValue at closeValue.
 */
class PictureDialog extends JDialog
{
    private JPicturePanel panel1;
    /**
     * One row with any number of columns and a 4 px gap, so each added button gets an equal-width
     * cell.
     */
    private JPanel jPanel1 = new JPanel(new GridLayout(1, 0, 4, 0));

    int returnValue;

    PictureDialog(Frame frame, String sTitle, String sText, boolean modal, int closeValue)
    {
        super(frame, sTitle, modal);
        returnValue = closeValue;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        panel1 = new JPicturePanel(DialogOK.class.getResourceAsStream("image/interstice.jpg"));
        panel1.setLayout(new GridBagLayout());
        // The & is escaped before < so that the &lt; entity is not escaped a second time; for
        // example "a<b\nc" becomes "a&lt;b<br>c".
        JLabel messageText = new JLabel("<html><div style='text-align:center'>"
            + sText.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</div></html>",
            SwingConstants.CENTER);
        messageText.setPreferredSize(new Dimension(444, 222));
        messageText.setFont(new Font("Dialog", Font.BOLD, 12));
        // The message sits in grid row 0 and the button row in row 1; fill NONE keeps both at
        // their preferred size, centred.
        panel1.add(messageText, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
        // Left transparent so the picture shows behind the buttons.
        jPanel1.setOpaque(false);
        panel1.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 4, 24, 4), 0, 0));
        getContentPane().add(panel1);
        pack();
    }

    JButton addButton(String text, ActionListener listener)
    {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        jPanel1.add(button);
        // Packs again so the dialog grows to fit the wider button row.
        pack();
        return button;
    }

    /**
     * Adds a button that closes the dialog with the given result.
     */
    JButton addButton(String text, final int value)
    {
        return addButton(text, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Set before dispose, so the value is already in place when a modal show returns.
                returnValue = value;
                dispose();
            }
        });
    }

    void paintItNow()
    {
        Dimension dim = panel1.getSize();
        panel1.paintImmediately(0, 0, dim.width, dim.height);
    }
}
