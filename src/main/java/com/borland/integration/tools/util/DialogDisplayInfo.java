package com.borland.integration.tools.util;

import java.awt.Frame;

/**
 * Modal information dialog with one OK button; returnValue is 1 after OK or X.
 */
public class DialogDisplayInfo extends PictureDialog
{
    public DialogDisplayInfo(Frame frame, String sTitle, String sText)
    {
        super(frame, sTitle, sText, true, 1);
        addButton("OK", 1);
    }
}
