package com.borland.integration.tools.util;

import java.awt.Frame;

/**
 * Modal Yes/No/Cancel dialog: returnValue is 1 after Yes, -1 after No, 0 after Cancel or X.
 */
public class DialogYesNoCancel extends PictureDialog
{
    public DialogYesNoCancel(Frame frame, String sTitle, String sText)
    {
        super(frame, sTitle, sText, true, 0);
        addButton("Yes", 1);
        addButton("No", -1);
        addButton("Cancel", 0);
    }
}
