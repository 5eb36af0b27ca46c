/*
 * Builds the launcher window from the XML configuration and starts the configured programs when a
 * button is clicked. The constructor parses launcher.xml below launcher.cdroot into config; if
 * that fails, the window shows only the error. A click goes to runButton, which asks the shared
 * DialogManager for a choice when a button has several actions. It then runs each chosen action in
 * order through runAction and stops at the first that is unknown, cancelled or failed.
 */
package com.borland.integration.tools.launcher;

import com.borland.integration.tools.launcher.dtd.Action;
import com.borland.integration.tools.launcher.dtd.Button;
import com.borland.integration.tools.launcher.dtd.ButtonAction;
import com.borland.integration.tools.launcher.dtd.LauncherConfig;
import com.borland.integration.tools.util.DialogManager;
import com.borland.integration.tools.util.JInstallButton;
import com.borland.integration.tools.util.LauncherXmlUtils;
import com.borland.integration.tools.util.OSEnvironment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The launcher's main window: one JInstallButton per button of cdroot/launcher/launcher.xml.
 * A click runs the button's actions through a DialogManager. Closing the window exits.
 */
public class MainFrame extends JFrame
{
    /**
     * How long the delay dialog waits for a started program to fail.
     */
    static final int START_SECONDS = 2;

    /**
     * Null when launcher.xml could not be read. In that case no buttons are added, so runButton is
     * never reached with config null.
     */
    LauncherConfig config;
    /**
     * One DialogManager serves every click; each dialog's return value is read from it right after
     * the matching Display call.
     */
    DialogManager dialogs = new DialogManager(this);
    List buttons = new ArrayList();

    public MainFrame()
    {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBackground(Color.darkGray);
        panel.setBorder(BorderFactory.createEmptyBorder(16, 24, 16, 24));
        getContentPane().add(panel);
        File file = new File(launcher.cdroot, "launcher" + File.separator + "launcher.xml");
        try
        {
            config = LauncherConfig.unmarshal(file);
        }
        catch (Exception e)
        {
            // On a read or parse error the window still opens, titled Launcher and showing the
            // file and exception in place of buttons.
            setTitle("Launcher");
            panel.add(new JLabel("Cannot read " + file + ": " + e));
            pack();
            return;
        }
        setTitle(config.getTitle());
        // The longest button text is found first and passed to every button.
        String maxString = "";
        for (int i = 0; i < config.getButtonCount(); i++)
        {
            String text = config.getButton(i).getText();
            // The comparison is strict, so a tie keeps the earlier text. For "Install" and
            // "Documentation" the result is "Documentation". A button whose text attribute is
            // missing has text "", not null.
            maxString = text.length() > maxString.length() ? text : maxString;
        }
        for (int i = 0; i < config.getButtonCount(); i++)
        {
            Button b = config.getButton(i);
            final JInstallButton button = new JInstallButton(b.getId(), b, b.getText(), b.getTooltip(),
                b.getButtonAction(), false, "Dialog", Font.BOLD, 12, b.getType(), maxString);
            button.setAlignmentX(Component.LEFT_ALIGNMENT);
            button.setOpaque(false);
            // The run is started by a mouse click on the button, not by an action event.
            button.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    runButton(button);
                }
            });
            buttons.add(button);
            panel.add(button);
            // An 8-pixel gap follows every button, including the last.
            panel.add(Box.createVerticalStrut(8));
        }
        pack();
    }

    /**
     * Runs the button's actions: the user picks them where there are several.
     */
    void runButton(JInstallButton button)
    {
        ButtonAction[] ba = button.getActionList();
        HashMap chosen = null;
        // One action, or none, runs without asking. With several, the selection dialog must return
        // 1 (OK) or nothing runs.
        if (ba.length > 1)
        {
            dialogs.DisplayInstallDialog(button, button.getText(), ba, false, config.getSku(), config);
            if (dialogs.getInstallDialogRV() != 1)
            {
                return;
            }
            chosen = dialogs.getInstallDialogHashMapRV();
        }
        for (int i = 0; i < ba.length; i++)
        {
            // chosen is null only when no dialog was shown, so then every action runs. An id
            // missing from the map counts as not chosen.
            if (chosen == null || Boolean.TRUE.equals(chosen.get(ba[i].getAction())))
            {
                Action action = LauncherXmlUtils.getActionByName(ba[i].getAction(), config);
                // An id with no matching action, a cancelled disk change or a failed start stops
                // the remaining actions.
                if (action == null || !runAction(action))
                {
                    return;
                }
            }
        }
    }

    /**
     * Asks for the disk change where the action has one, then starts its program below cdroot
     * with the delay dialog up. Returns false when the user cancelled or the program failed.
     */
    boolean runAction(Action action)
    {
        String sku = config.getSku().getId();
        String diskChange = LauncherXmlUtils.getDiskChangeMessage(sku, action);
        if (diskChange != null)
        {
            dialogs.DisplayOKCancelDialog(getTitle(), diskChange);
            if (dialogs.getOKCancelDialogRV() != 1)
            {
                return false;
            }
        }
        String text = LauncherXmlUtils.getActionText(sku, action);
        // The delay dialog shows the action's text for the sku, or the raw command when there is
        // no such text.
        dialogs.DisplayDelayDialog(getTitle(), text == null ? action.getCommand() : text);
        List messages = new ArrayList();
        int code = 0;
        try
        {
            // The command is split at whitespace with no quoting, so "run me.exe" becomes two
            // tokens.
            StringTokenizer st = new StringTokenizer(action.getCommand());
            String[] command = new String[st.countTokens()];
            for (int i = 0; i < command.length; i++)
            {
                command[i] = st.nextToken();
            }
            // The program's output and errors go where this one's go, so it never waits on a full
            // pipe.
            ProcessBuilder builder = new ProcessBuilder(command).directory(new File(launcher.cdroot))
                .inheritIO();
            OSEnvironment env = new OSEnvironment();
            // Without exported variables the program inherits this one's environment.
            if (env.getVarCount() != 0)
            {
                // When any variables are exported, they replace the inherited environment
                // completely rather than being merged into it.
                builder.environment().clear();
                String[] vars = env.getVariables();
                for (int i = 0; i < vars.length; i++)
                {
                    // Each entry is split at its first '=', so "PATH=a=b" gives name PATH and
                    // value "a=b". An entry without '=' makes substring throw, and the catch
                    // reports it.
                    int eq = vars[i].indexOf('=');
                    builder.environment().put(vars[i].substring(0, eq), vars[i].substring(eq + 1));
                }
            }
            Process process = builder.start();
            // A program still running after START_SECONDS counts as started. Only a nonzero exit
            // within that wait is reported; an exit code 0 counts as success.
            if (process.waitFor(START_SECONDS, TimeUnit.SECONDS) && process.exitValue() != 0)
            {
                code = process.exitValue();
                messages.add(action.getCommand());
                messages.add("The program ended with exit code " + code + ".");
            }
        }
        catch (Exception e)
        {
            // A start exception is reported with code -1 and its message, which is "null" when the
            // exception has none.
            code = -1;
            messages.add(action.getCommand());
            messages.add(String.valueOf(e.getMessage()));
        }
        finally
        {
            // The delay dialog closes on every path, before any error dialog appears.
            dialogs.CloseDelayDialog();
        }
        // No messages means the program was started and did not fail within the wait.
        if (messages.isEmpty())
        {
            return true;
        }
        dialogs.DisplayErrorMessageDialog(getTitle(), code, messages);
        return false;
    }
}
