/*
 * Tests the launcher two ways: in separate JVMs through the nested Up entry point, and in this JVM
 * on the Swing event thread. Each test builds a cd root with cd(), holding launcher/launcher.xml
 * with three buttons. The tests check the exit code and usage text for bad arguments, that the
 * cleanup directory is removed on exit unless -debug is given, that a program writing much output
 * runs to its end, and that a failing command shows the error dialog. Each child JVM writes its
 * output and errors to one temporary file, which waitFor polls, so tests wait on text rather than
 * on the process.
 */
package com.borland.integration.tools.launcher;

import static org.junit.Assert.*;

import com.borland.integration.tools.util.DialogErrorMessage;
import com.borland.integration.tools.util.JInstallButton;
import com.borland.integration.tools.util.Windows;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The buttons come in the order ok, bad, much: index 0 touches made.txt, index 1 runs ls on a
     * missing file, and index 2 runs much.sh. The click= argument and buttons.get rely on these
     * positions.
     */
    static final String CONFIG = "<launcherconfig title='T'>"
        + "<button id='ok' text='Make it'><buttonaction action='touch'/></button>"
        + "<button id='bad' text='Fail'><buttonaction action='fail'/></button>"
        + "<button id='much' text='Much'><buttonaction action='much'/></button>"
        + "<action id='touch' command='touch made.txt'><text>Making</text></action>"
        + "<action id='much' command='sh much.sh'><text>Writing</text></action>"
        + "<action id='fail' command='ls no-such-file'><text>Failing</text></action>"
        + "</launcherconfig>";

    File cd() throws Exception
    {
        File cd = tmp.newFolder("cd");
        // The configuration goes under launcher/ in the cd root, so the subfolder must exist
        // before the file is written.
        new File(cd, "launcher").mkdir();
        Files.writeString(new File(cd, "launcher/launcher.xml").toPath(), CONFIG);
        return cd;
    }

    /**
     * Starts the launcher in a JVM of its own, as a user does, with its output and errors in out.
     */
    Process start(File out, String... args) throws Exception
    {
        // There are four fixed slots: this JVM's java binary, -cp, the test's own class path so
        // the child finds both the launcher and Up, and Up's class name. The caller's arguments
        // follow from index 4.
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-cp";
        cmd[2] = System.getProperty("java.class.path");
        cmd[3] = Up.class.getName();
        System.arraycopy(args, 0, cmd, 4, args.length);
        // Merging the error stream into the same file keeps usage text visible whichever stream it
        // is printed to.
        return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
    }

    /**
     * The launcher's main, then "up" once its window shows; "click=N" first clicks button N.
     */
    public static class Up
    {
        public static void main(String[] args) throws Exception
        {
            // Only a first argument of the form click=N is taken; substring(6) skips the six
            // characters of "click=". That argument is stripped before the rest goes to the
            // launcher's main, and -1 means no click.
            int click = args.length > 0 && args[0].startsWith("click=") ? Integer.parseInt(args[0].substring(6)) : -1;
            launcher.main(click < 0 ? args : java.util.Arrays.copyOfRange(args, 1, args.length));
            // Polls every 50 ms until the frame shows, so the "up" that waitFor watches for is
            // printed only once the window is up.
            while (!launcher.frame.isShowing())
            {
                Thread.sleep(50);
            }
            System.out.println("up");
            if (click >= 0)
            {
                // Runs the button on the event thread, and returns only after runButton does.
                SwingUtilities.invokeAndWait(() -> launcher.frame.runButton((JInstallButton) launcher.frame.buttons.get(click)));
            }
        }
    }

    /**
     * Waits up to a minute for the file to exist and hold the text.
     */
    static void waitFor(File file, String text) throws Exception
    {
        // 1200 rounds of 50 ms make the minute. The sleep sits in the update part, so the first
        // check is immediate and no sleep follows a match.
        for (int i = 0; i < 1200; i++, Thread.sleep(50))
        {
            if (file.isFile() && Files.readString(file.toPath()).contains(text))
            {
                return;
            }
        }
        throw new AssertionError(file + " without " + text);
    }

    @Test
    public void unknownOptionOrMissingCdrootPrintsUsageAndExits1() throws Exception
    {
        // The first case has a cdroot but an unknown option, and the second has -debug without a
        // cdroot. Both must print usage and exit with 1.
        for (String[] args : new String[][] {{"cdroot=/x", "-bogus"}, {"-debug"}})
        {
            File out = tmp.newFile();
            Process p = start(out, args);
            // Timed waitFor returns false while the child still runs, so the test fails here
            // rather than in exitValue.
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(1, p.exitValue());
            assertTrue(Files.readString(out.toPath()).contains("Usage:  launcher"));
        }
    }

    @Test
    public void cleanupdirIsGoneAfterExitButKeptWithDebug() throws Exception
    {
        File cd = cd();
        File gone = tmp.newFolder("gone"), kept = tmp.newFolder("kept");
        // The subfolder means removing gone has to remove its contents too.
        new File(gone, "sub").mkdir();
        File pOut = tmp.newFile(), qOut = tmp.newFile();
        Process p = start(pOut, "cdroot=" + cd, "cleanupdir=" + gone);
        Process q = start(qOut, "cdroot=" + cd, "cleanupdir=" + kept, "-debug");
        // Both children must have their window up before they are destroyed, so the exit path of a
        // running launcher is what gets tested.
        waitFor(pOut, "up");
        waitFor(qOut, "up");
        p.destroy();
        q.destroy();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS) && q.waitFor(60, TimeUnit.SECONDS));
        assertFalse(gone.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void aProgramThatWritesMuchRunsToItsEndWithItsOutputWhereTheLaunchersGoes() throws Exception
    {
        File cd = cd();
        // seq writes 200000 lines before done.txt is touched, so done.txt appears only if the
        // child's output keeps flowing until it ends.
        Files.writeString(new File(cd, "much.sh").toPath(), "seq 1 200000\ntouch done.txt\n");
        File out = tmp.newFile();
        Process p = start(out, "click=2", "cdroot=" + cd);
        try
        {
            waitFor(new File(cd, "done.txt"), "");
            // The last number, with a newline on each side, shows the child's output reached the
            // launcher's output file in full.
            waitFor(out, "\n200000\n");
        }
        finally
        {
            p.destroy();
        }
    }

    @Test
    public void buttonsRunTheirProgramsAndAFailureShowsTheErrorDialog() throws Exception
    {
        File cd = cd();
        // Setting cdroot directly lets a MainFrame be built in this JVM without going through
        // main.
        launcher.cdroot = cd.getPath();
        MainFrame[] frame = new MainFrame[1];
        // The frame is created on the event thread, and the one-slot array carries it out of the
        // lambda.
        SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame());
        assertEquals("T", frame[0].getTitle());
        assertEquals(3, frame[0].buttons.size());
        JInstallButton make = (JInstallButton) frame[0].buttons.get(0);
        assertEquals("Make it", make.getText());

        SwingUtilities.invokeAndWait(() -> frame[0].runButton(make));
        // The check relies on the touch having finished by the time invokeAndWait returns.
        assertTrue(new File(cd, "made.txt").exists());

        // invokeLater leaves this thread free to look for the error dialog while the button runs.
        SwingUtilities.invokeLater(() -> frame[0].runButton((JInstallButton) frame[0].buttons.get(1)));
        DialogErrorMessage error = Windows.showing(DialogErrorMessage.class);
        assertTrue(Windows.find(error, JLabel.class).getText().contains("Error 2"));
        // Clicking the dialog's first button closes it before the frame is disposed.
        SwingUtilities.invokeAndWait(() -> Windows.find(error, AbstractButton.class).doClick());
        frame[0].dispose();
    }
}
