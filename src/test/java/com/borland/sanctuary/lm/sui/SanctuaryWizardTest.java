/*
 * Tests the registration wizard that SlipManager.launchWizard shows, and the SanctuaryState behind
 * it, over a single licensed product 3005, sku 2. The launch test runs the dialog on a pool
 * thread, reaches its wizard by reflection and clicks through the pages on the Swing event thread,
 * asserting the page and message after each refusal. It then reopens the licence data to see what
 * Finish wrote, and checks that Cancel makes launchWizard return false. The other tests call
 * SanctuaryState directly for the email and name checks, serial refusal and summary text.
 */
package com.borland.sanctuary.lm.sui;

import static com.borland.integration.tools.util.Windows.*;
import static org.junit.Assert.*;

import com.borland.sanctuary.lm.mgr.Licences;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.lm.mgr.UserInfo;
import com.borland.sanctuary.lm.sui.pt.WizardDialog;
import com.borland.sanctuary.lm.util.ProxySettings;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class SanctuaryWizardTest
{
    @Rule public Licences tmp = new Licences();
    SlipManager manager;

    @Before
    public void load() throws Exception
    {
        manager = tmp.manager(Licences.product("productid=3005", "productsku=2", "naggy=1", "serialno=N1", "key=K1",
                                               "productid_label=Tool", "productsku_label=Pro"));
    }

    /**
     * WizardDialog keeps its wizard in a declared field named wizard, read here by reflection so
     * the test can reach the page and the text fields.
     */
    SanctuaryWizard wizardOf(WizardDialog d) throws Exception
    {
        java.lang.reflect.Field f = WizardDialog.class.getDeclaredField("wizard");
        f.setAccessible(true);
        return (SanctuaryWizard) f.get(d);
    }

    @Test
    public void launchWizardRunsThePagesAndReturnsWhetherItCompleted() throws Exception
    {
        Frame frame = new Frame("product");
        // launchWizard blocks until the modal dialog closes and then returns whether it completed,
        // so it runs on a pool thread.
        CompletableFuture<Boolean> finished = CompletableFuture.supplyAsync(() ->
            manager.launchWizard(3005, 2, frame, (Class) null, null));
        WizardDialog d = showing(WizardDialog.class);
        SanctuaryWizard w = wizardOf(d);
        File slip = new File(tmp.getRoot(), "a.slip");
        Files.write(slip.toPath(), Licences.slip(new String[] {"licensed.serialno=N1", "import.allowed=1"}));
        // Each click runs on the event thread inside invokeAndWait, so every assertion sees the
        // state that the click left.
        SwingUtilities.invokeAndWait(() -> {
            w.serial.setText("ABCD-EFGHIJ-KLMNOP-QRST");
            w.key.setText("ABC-DEF");
            button(d, "Add").doClick();
            assertEquals(Res.getString(ResIndex._InvalidSerial), w.serialMessage.getText());
            // Cleared so the next check proves that Next sets the message again by itself.
            w.serialMessage.setText("");
            button(d, "Next >").doClick();
            assertEquals("Next takes the typed serial, and stays when it is refused", SanctuaryWizard.SERIAL, w.page);
            assertEquals(Res.getString(ResIndex._InvalidSerial), w.serialMessage.getText());
            // With both fields empty, Next leaves the serial page; the second Next then stops on
            // the user page while no first name is set.
            w.serial.setText("");
            w.key.setText("");
            button(d, "Next >").doClick();
            button(d, "Next >").doClick();
            assertEquals("a first name is required", SanctuaryWizard.USER, w.page);
            w.firstName.setText("Ada");
            w.email.setText("ada@example.org");
            // Four more pages pass before the result page; the online attempt fails because the
            // manager took no serial.
            button(d, "Next >").doClick();
            button(d, "Next >").doClick();
            button(d, "Next >").doClick();
            button(d, "Next >").doClick();
            assertTrue("online, with no serial the manager took", w.result.getText().contains(
                Res.getString(ResIndex._FailedElectronicRegistrationMessage)));
            button(d, "Next >").doClick();
            w.importing.setSelected(true);
            // This Next reaches the page with the activation file field and its "..." button.
            button(d, "Next >").doClick();
        });
        // invokeLater rather than invokeAndWait, because "..." opens a modal file chooser that
        // would hold the event-thread call until it closes; the test thread instead waits for the
        // chooser's dialog to show.
        SwingUtilities.invokeLater(() -> button(d, "...").doClick());
        JFileChooser chooser = find(showing(JDialog.class, JFileChooser.class), JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // Approving the selection closes the chooser and lets the wizard copy the path into
            // its activation file field.
            chooser.setSelectedFile(slip);
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(slip.getPath(), w.activationFile.getText());
            button(d, "Import license").doClick();
            // Unlike the editor's one-line status, this message is matched with its newlines kept.
            assertTrue(w.importMessage.getText(), w.importMessage.getText().endsWith(
                new com.borland.sanctuary.lm.mgr.SlipException(7003).getMessage()));
            button(d, "Finish").doClick();
        });
        // Finish makes launchWizard return true and write the licence file, which a fresh manager
        // then loads.
        assertTrue(finished.get(30, TimeUnit.SECONDS));
        SlipManager again = new SlipManager(tmp.data, tmp.root, tmp.def);
        again.load();
        assertEquals("the licence file was written", "Ada", again.getUserInfo().getFirstName());

        // This overload takes a title suffix, and Cancel makes it return false.
        finished = CompletableFuture.supplyAsync(() -> manager.launchWizard(3005, 2, frame, null, null, "Custom"));
        WizardDialog cancelled = showing(WizardDialog.class);
        assertTrue(cancelled.getTitle(), cancelled.getTitle().endsWith("Custom"));
        SwingUtilities.invokeAndWait(() -> button(cancelled, "Cancel").doClick());
        assertFalse(finished.get(30, TimeUnit.SECONDS));
        frame.dispose();
    }

    @Test
    public void namesAndEmailAreValidated()
    {
        SanctuaryState s = new SanctuaryState(manager, 3005, 2, 0);
        assertTrue(s.isValidEmail("ada@example.org"));
        // Each rejected address breaks one rule: no at sign, an empty local part, no dot after the
        // at sign, an .info domain, a space, two addresses, or an empty label before the final
        // dot.
        for (String bad : new String[] {"ada.example.org", "@example.org", "ada@example", "ada@example.info",
                                        "a da@example.org", "ada@x.org,b@y.org", "ada@.org"})
            assertFalse(bad, s.isValidEmail(bad));
        // A registrant starts with no first name and no email; setting each value turns the
        // matching check true.
        assertFalse(s.hasFirstName());
        s.getRegistrant().setValue(UserInfo.FNAME, "Ada");
        assertTrue(s.hasFirstName());
        assertFalse(s.hasUserIdOrEmail());
        s.getRegistrant().setValue(UserInfo.EMAIL, "ada@example.org");
        assertTrue(s.hasUserIdOrEmail());
    }

    @Test
    public void addSerialRefusesMissingSerials()
    {
        SanctuaryState s = new SanctuaryState(manager, 3005, 2, 0);
        // Both an empty serial and a null key give RESULT_8.
        assertEquals(SanctuaryState.RESULT_8, s.addSerial("", "KEY"));
        assertEquals(SanctuaryState.RESULT_8, s.addSerial("ABCD-EFGHIJ-KLMNOP-QRST", null));
    }

    @Test
    public void theSummaryCarriesTheProxyOnlineAndTheRegistrationKeyLater()
    {
        SanctuaryState s = new SanctuaryState(manager, 3005, 2, 0);
        // ProxySettings takes the host, the port, the user and the password, in that order as used
        // here.
        s.setProxy(new ProxySettings("proxy.local", "3128", "ann", "pw"));
        // At STEP_4 online the summary shows the proxy host and masks the password with asterisks,
        // but shows no registration key; at STEP_7 it shows the registration key label followed by
        // the session id and leaves the proxy out.
        String online = s.buildSummary(SanctuaryState.STEP_4, true);
        assertTrue(online.contains("proxy.local"));
        assertTrue(online.contains("**********"));
        assertFalse(online.contains(Res.getString(ResIndex._RegistrationKey)));
        String later = s.buildSummary(SanctuaryState.STEP_7, true);
        assertTrue(later.contains(Res.getString(ResIndex._RegistrationKey) + manager.getSessionId()));
        assertFalse(later.contains("proxy.local"));
    }
}
