package com.borland.integration.tools.util;

import java.awt.Frame;

/**
 * Modal information dialog with OK and Abort: returnValue is 1 after OK, 0 after Abort or X.
 */
public class DialogDisplayInfoAbortable extends PictureDialog
{
    public DialogDisplayInfoAbortable(Frame frame, String sTitle, String sText)
    {
        super(frame, sTitle, sText, true, 0);
        addButton("OK", 1);
        addButton("Abort", 0);
    }
}
