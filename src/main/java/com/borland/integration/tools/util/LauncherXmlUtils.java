/*
 * Looks up actions in a launcher configuration and picks the message, text or description for a
 * product SKU. The three text methods share one rule: entries with empty text are skipped, an
 * entry whose SKU equals the requested one is returned at once, and otherwise the last entry
 * without a SKU is the fallback. Entries for other SKUs are ignored. For entries generic "A",
 * "pro" "B" and generic "C", SKU "pro" gives "B" and SKU "ent" gives "C". With no generic entry
 * and no match the result is null.
 */
package com.borland.integration.tools.util;

import com.borland.integration.tools.launcher.dtd.Action;
import com.borland.integration.tools.launcher.dtd.LauncherConfig;

public class LauncherXmlUtils
{
    /**
     * Returns the first action whose id equals actionId, or null; every action scanned must have a
     * non-null id.
     */
    public static Action getActionByName(String actionId, LauncherConfig launcherOs)
    {
        int actionCount = launcherOs.getActionCount();
        for (int k=0; k<actionCount; k++)
        {
            if (launcherOs.getAction(k).getId().equals(actionId)){
                return launcherOs.getAction(k);
            }
        }
        return null;
    }


    public static String getDiskChangeMessage(String sku, Action action)
    {

        String msgGeneric=null, msg=null;

        int count = action.getDiskchangemessageCount();
        for (int d=0; d<count; d++)
        {
            String text = action.getDiskchangemessage(d).getText();
            String msgSku = action.getDiskchangemessage(d).getSku();
            if (text!=null && text.length() > 0)
            {
                // A null or empty SKU marks a generic entry; a later generic entry replaces an
                // earlier one.
                if (msgSku!=null && msgSku.length()!=0)
                {
                    if (msgSku.equals(sku)) {
                        msg=text;
                        break;
                    }
                } else {
                    msgGeneric = text;
                }
            }
        }

        // With no matching SKU, falls back to the generic text, which is null if there was none.
        if (msg==null)
        {
            return msgGeneric;
        }

        return msg;
    }


    /**
     * Same selection rule as getDiskChangeMessage, applied to the action's text entries.
     */
    public static String getActionText(String sku, Action action)
    {

        String msgGeneric=null, msg=null;

        int count = action.getTextCount();
        for (int t=0; t<count; t++)
        {
            String text = action.getText(t).getText();
            String msgSku = action.getText(t).getSku();
            if (text!=null && text.length() > 0)
            {
                if (msgSku!=null && msgSku.length()!=0)
                {
                    if (msgSku.equals(sku)) {
                        msg=text;
                        break;
                    }
                } else {
                    msgGeneric = text;
                }
            }
        }

        if (msg==null)
        {
            return msgGeneric;
        }

        return msg;
    }


    /**
     * Same selection rule again, applied to the action's description entries.
     */
    public static String getDescriptionText(String sku, Action action)
    {

        String msgGeneric=null, msg=null;

        int count = action.getDescriptionCount();
        for (int t=0; t<count; t++)
        {
            String text = action.getDescription(t).getText();
            String msgSku = action.getDescription(t).getSku();

            if (text!=null && text.length() > 0)
            {
                if (msgSku!=null && msgSku.length()!=0)
                {
                    if (msgSku.equals(sku)) {
                        msg=text;
                        break;
                    }
                } else {
                    msgGeneric = text;
                }
            }
        }

        if (msg==null)
        {
            return msgGeneric;
        }

        return msg;
    }
}
