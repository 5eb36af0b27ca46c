/*
 * Shows the application's stock dialogs over one JFrame and keeps each dialog's result for later
 * queries. Each Display method builds a fresh dialog, centres it on the frame, shows it, and
 * copies the dialog's returnValue into a matching field; for the install dialog it also copies a
 * map and an item count. The get…RV accessors return those fields. Modal dialogs block inside show
 * until dismissed, so the result is ready when the Display method returns. The delay dialog is
 * non-modal and stays up until CloseDelayDialog is called.
 */
package com.borland.integration.tools.util;

import com.borland.integration.tools.launcher.dtd.ButtonAction;
import com.borland.integration.tools.launcher.dtd.LauncherConfig;
import com.borland.integration.tools.launcher.dtd.Sku;

import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFrame;

public class DialogManager {
    private DialogOK OKDialog;
    /**
     * Result of the latest OK dialog; stays 0 until DisplayOKDialog completes, and each later call
     * overwrites it.
     */
    int OKDialogRV = 0;

    private DialogOKCancel OKCancelDialog;
    int OKCancelDialogRV = 0;

    private DialogYesNo yesNoDialog;
    int yesNoDialogRV = 0;

    private DialogYesNoCancel yesNoCancelDialog;
    int yesNoCancelDialogRV = 0;

    /**
     * Replaced by each DisplayDelayDialog call, so CloseDelayDialog disposes only the most
     * recently shown delay dialog.
     */
    private DialogDelay delayDialog;

    private DialogSelectInstall installDialog;
    /**
     * No initializer, so Java's default 0 applies; this field and the two below change only when
     * DisplayInstallDialog reaches its final assignments.
     */
    int installDialogRV;
    /**
     * null until the first DisplayInstallDialog gets past show; it holds the dialog's own map
     * reference, not a copy.
     */
    HashMap installDialogHashMapRV;
    int installDialogNumItemsRV;

    private DialogErrorMessage ErrorMessageDialog;
    int ErrorMessageDialogRV = 0;

    private DialogDisplayInfo displayInfoDialog;
    int displayInfoDialogRV = 0;

    private DialogDisplayInfoAbortable displayInfoAbortableDialog;
    int displayInfoAbortableDialogRV = 0;

    /**
     * Owner of every dialog and the reference for centring; every Display method reads its size
     * and location, so it must be non-null.
     */
    private JFrame theFrame;


    public DialogManager(JFrame theFrame)
    {
        this.theFrame = theFrame;
    }


    public void DisplayOKDialog(String theTitle, String theText)
    {
        // Any exception, for example from a null frame, is printed and swallowed, and OKDialogRV
        // then keeps whatever value the previous call left.
        try {

            // A new dialog on each call; its constructor lays out and packs it, so
            // getPreferredSize below reflects the built content.
            OKDialog = new DialogOK(theFrame, theTitle, theText);

            Dimension comp = OKDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            // Centres on the frame: a 460x300 dialog over an 800x600 frame at (100,50) lands at x
            // = (800-460)/2+100 = 270, y = (600-300)/2+50 = 200.
            OKDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x, (frame.height - comp.height) / 2 + frameLoc.y);
            // DialogOK's constructor already asks for modality; setting it again keeps the
            // blocking show that the result read below depends on.
            OKDialog.setModal(true);

            // For a modal dialog, show returns only after a button or the close box has disposed
            // it, so returnValue already holds the user's choice.
            OKDialog.show();
            OKDialog.paintItNow();


            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.
            OKDialogRV = OKDialog.returnValue;

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Same flow as DisplayOKDialog; afterwards OKCancelDialogRV holds 1 for OK, or 0 for Cancel or
     * the close box.
     */
    public void DisplayOKCancelDialog(String theTitle, String theText)
    {
        try {

            OKCancelDialog = new DialogOKCancel(theFrame, theTitle, theText);

            Dimension comp = OKCancelDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            // Integer division truncates, and a dialog larger than the frame gets a negative
            // offset: a 460-wide dialog over a 300-wide frame at x=0 starts at (300-460)/2 = -80.
            OKCancelDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                         (frame.height - comp.height) / 2 + frameLoc.y);
            OKCancelDialog.setModal(true);

            OKCancelDialog.show();
            OKCancelDialog.paintItNow();

            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.

            OKCancelDialogRV = OKCancelDialog.returnValue;

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Same flow with DialogYesNo; afterwards yesNoDialogRV holds 1 for Yes, or -1 for No or the
     * close box.
     */
    public void DisplayYesNoDialog(String theTitle, String theText)
    {
        try {

            yesNoDialog = new DialogYesNo(theFrame, theTitle, theText);

            Dimension comp = yesNoDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            yesNoDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);
            yesNoDialog.setModal(true);

            yesNoDialog.show();
            yesNoDialog.paintItNow();


            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.
            yesNoDialogRV = yesNoDialog.returnValue;

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Same flow with DialogYesNoCancel, whose result codes are defined in that class.
     */
    public void DisplayYesNoCancelDialog(String theTitle, String theText)
    {
        try {

            yesNoCancelDialog = new DialogYesNoCancel(theFrame, theTitle, theText);

            Dimension comp = yesNoCancelDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            yesNoCancelDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);
            yesNoCancelDialog.setModal(true);

            yesNoCancelDialog.show();
            yesNoCancelDialog.paintItNow();


            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.
            yesNoCancelDialogRV = yesNoCancelDialog.returnValue;

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Unlike the other Display methods, this one stores no result, because the dialog is only
     * meant to stay on screen while the caller carries on.
     */
    public void DisplayDelayDialog(String theTitle, String theText)
    {
        try {

            delayDialog = new DialogDelay(theFrame, theTitle, theText);

            Dimension comp = delayDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            delayDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);
            // Non-modal, so show returns at once and the caller keeps running while the dialog
            // stays up until CloseDelayDialog.
            delayDialog.setModal(false);

            delayDialog.show();
            // Draws the content synchronously instead of waiting for the event queue to process a
            // queued repaint.
            delayDialog.paintItNow();
        }
        catch(Exception e) { e.printStackTrace(); }

    }


    /**
     * Shows the DialogSelectInstall built from the button, button actions, quiet flag, Sku and
     * LauncherConfig, and keeps three results from it.
     */
    public void DisplayInstallDialog(JInstallButton ctrl, String theTitle, ButtonAction ba[], boolean quietInstall, Sku sku, LauncherConfig lc)
    {
        try {

            installDialog = new DialogSelectInstall(ctrl, theFrame, theTitle, ba, quietInstall, sku, lc);

            // Centres using the dialog's current size rather than its preferred size, unlike the
            // other Display methods.
            Dimension comp = installDialog.getSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            installDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);
            installDialog.setModal(true);

            // Blocks until the modal dialog is dismissed, so the three fields read below reflect
            // the user's selection.
            installDialog.show();


            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.
            installDialogRV = installDialog.returnValue;
            // If an exception interrupts these assignments, the fields not yet assigned keep their
            // values from the previous call.
            installDialogHashMapRV = installDialog.returnHashMap;
            installDialogNumItemsRV = installDialog.numItems;

        }
        catch(Exception e) { e.printStackTrace(); }
    }


    /**
     * theCode and messageArray are handed to DialogErrorMessage unchanged; the result is cached in
     * ErrorMessageDialogRV like the others.
     */
    public void DisplayErrorMessageDialog(String theTitle, int theCode, List messageArray)
    {
        try {


            ErrorMessageDialog = new DialogErrorMessage(theFrame, theTitle,  theCode, messageArray);

            Dimension comp = ErrorMessageDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            ErrorMessageDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                             (frame.height - comp.height) / 2 + frameLoc.y);
            ErrorMessageDialog.setModal(true);

            ErrorMessageDialog.show();
            ErrorMessageDialog.paintItNow();


            // store the return value into a class member instance
            // so that whoever instantiates this dialog can query it.
            ErrorMessageDialogRV = ErrorMessageDialog.returnValue;

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * Construction sits outside the try, so an exception from DialogDisplayInfo's constructor
     * reaches the caller; modality is not set here and is left to that class.
     */
    public void DisplayInfoDialog(String theTitle, String theText)
    {
        displayInfoDialog = new DialogDisplayInfo(theFrame, theTitle, theText);

        try {

            Dimension comp = displayInfoDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            displayInfoDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);

            displayInfoDialog.show();
            displayInfoDialog.paintItNow();

        }
        catch(Exception e) { e.printStackTrace(); }

        // After the catch, so it runs even when centring or show threw; whether show blocked until
        // the user finished depends on DialogDisplayInfo's modality.
        displayInfoDialogRV = displayInfoDialog.returnValue;
    }

    public void DisplayInfoAbortableDialog(String theTitle, String theText)
    {
        // When the info dialog is closed, it updates the data member, which
        // we'll query to determine which button the user pressed.

        displayInfoAbortableDialog = new DialogDisplayInfoAbortable(theFrame, theTitle, theText);

        try {

            Dimension comp = displayInfoAbortableDialog.getPreferredSize();
            Dimension frame = theFrame.getSize();
            Point frameLoc = theFrame.getLocation();

            displayInfoAbortableDialog.setLocation( (frame.width - comp.width) / 2 + frameLoc.x,
                                     (frame.height - comp.height) / 2 + frameLoc.y);

            displayInfoAbortableDialog.show();
            displayInfoAbortableDialog.paintItNow();
            // Inside the try, so, unlike DisplayInfoDialog, a failure in centring or show leaves
            // the previous result in place.
            displayInfoAbortableDialogRV = displayInfoAbortableDialog.returnValue;
        }
        catch(Exception e) { e.printStackTrace(); }

    }

    /**
     * Requires a prior DisplayDelayDialog; otherwise delayDialog is null and the
     * NullPointerException is not caught here.
     */
    public void CloseDelayDialog()
    {
        delayDialog.dispose();
    }

    // individual access methods for the return values from each dialog
    public int getOKDialogRV()
    {
        // Each getter returns the value cached by the last matching Display call, or the field's
        // initial value (0, or null for the map) if that dialog was never shown.
        return OKDialogRV;
    }

    public int getOKCancelDialogRV()
    {
        return OKCancelDialogRV;
    }

    public int getYesNoDialogRV()
    {
        return yesNoDialogRV;
    }

    public int getYesNoCancelDialogRV()
    {
        return yesNoCancelDialogRV;
    }

    public int getInstallDialogRV()
    {
        return installDialogRV;
    }

    public HashMap getInstallDialogHashMapRV()
    {
        // Hands out the dialog's own map object, so a caller that changes it changes what every
        // other holder sees.
        return installDialogHashMapRV;
    }

    public int getInstallDialogNumItemsRV()
    {
        return installDialogNumItemsRV;
    }

    public int getErrorMessageDialogRV()
    {
        return ErrorMessageDialogRV;
    }

    public int getDisplayInfoDialogRV()
    {
        return displayInfoDialogRV;
    }

    public int getDisplayInfoAbortableDialogRV()
    {
        return displayInfoAbortableDialogRV;
    }

}
