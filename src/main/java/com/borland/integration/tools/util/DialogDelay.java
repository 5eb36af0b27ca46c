package com.borland.integration.tools.util;

import java.awt.Frame;

/**
 * Non-modal dialog without buttons that shows its text while the caller works; the caller
 * disposes it.
 */
public class DialogDelay extends PictureDialog
{
    public DialogDelay(Frame frame, String sTitle, String sText)
    {
        super(frame, sTitle, sText, false, 0);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }
}
