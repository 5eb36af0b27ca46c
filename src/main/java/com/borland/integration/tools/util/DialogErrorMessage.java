/*
 * Joins the code and messages into one text and shows it in a modal PictureDialog with one OK
 * button.
 */
package com.borland.integration.tools.util;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JFrame;

/**
 * Modal error dialog: the error code and one line per message, with an OK button. returnValue is 1.
 */
public class DialogErrorMessage extends PictureDialog
{
    public DialogErrorMessage(JFrame frame, String sTitle, int code, List messages)
    {
        super(frame, sTitle, text(code, messages), true, 1);
        // X goes to this_windowClosing, which only disposes the dialog; OK also sets returnValue
        // to 1.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogErrorMessage_this_windowAdapter(this));
        addButton("OK", new DialogErrorMessage_btnOK_actionAdapter(this));
    }

    private static String text(int code, List messages)
    {
        // For code 2 and the messages "a" and "b", the text is "Error 2\na\nb".
        StringBuffer text = new StringBuffer("Error " + code);
        for (int i = 0; i < messages.size(); i++)
        {
            text.append('\n').append(messages.get(i));
        }
        return text.toString();
    }

    void btnOK_actionPerformed(ActionEvent e)
    {
        returnValue = 1;
        dispose();
    }

    void this_windowClosing(WindowEvent e)
    {
        dispose();
    }
}
