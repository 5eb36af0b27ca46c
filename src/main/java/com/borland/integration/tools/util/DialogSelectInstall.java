/*
 * Builds a modal list of check boxes for a button's actions, one per action, all checked at the
 * start. Each box is labelled with the action's text for the sku and has its description as
 * tooltip, with the action looked up by id in the configuration. OK copies every box's state into
 * returnHashMap under its action id and then disposes. Cancel and X only dispose, which leaves
 * returnValue 0 and the map empty.
 */
package com.borland.integration.tools.util;

import com.borland.integration.tools.launcher.dtd.Action;
import com.borland.integration.tools.launcher.dtd.ButtonAction;
import com.borland.integration.tools.launcher.dtd.LauncherConfig;
import com.borland.integration.tools.launcher.dtd.Sku;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Lets the user pick which of a button's actions to run: one check box per action, labelled with
 * its text for the sku and described by its description. returnValue is 1 after OK and 0 after
 * Cancel or X; returnHashMap maps each action id to Boolean chosen; numItems counts the actions.
 */
public class DialogSelectInstall extends JDialog
{
    int returnValue = 0;
    HashMap returnHashMap = new HashMap();
    int numItems;

    public DialogSelectInstall(JInstallButton ctrl, JFrame owner, String title, ButtonAction[] ba,
                               boolean quietInstall, Sku sku, LauncherConfig lc)
    {
        super(owner, title, true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        numItems = ba.length;
        final JCheckBox[] boxes = new JCheckBox[numItems];
        final String[] ids = new String[numItems];
        JPanel items = new JPanel(new GridLayout(0, 1, 4, 4));
        items.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        for (int i = 0; i < numItems; i++)
        {
            Action action = LauncherXmlUtils.getActionByName(ba[i].getAction(), lc);
            // The raw id from the button is kept, so the map has a key for it even when no action
            // element matches.
            ids[i] = ba[i].getAction();
            // Every box starts checked, so OK with no changes chooses every action.
            boxes[i] = new JCheckBox(LauncherXmlUtils.getActionText(sku.getId(), action), true);
            boxes[i].setToolTipText(LauncherXmlUtils.getDescriptionText(sku.getId(), action));
            items.add(boxes[i]);
        }
        JButton btnOK = new JButton("OK");
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                for (int i = 0; i < numItems; i++)
                {
                    // Duplicate action ids on one button share one key, so the later box's state
                    // wins.
                    returnHashMap.put(ids[i], Boolean.valueOf(boxes[i].isSelected()));
                }
                returnValue = 1;
                dispose();
            }
        });
        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOK);
        buttons.add(btnCancel);
        getContentPane().add(items, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }
}
