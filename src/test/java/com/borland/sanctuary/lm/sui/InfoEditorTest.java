/*
 * Exercises InfoEditor over a SlipManager that the Licences rule builds from two product entries,
 * 3005 and 2001. Before each test a fresh editor is made on product 3005, sku 1, and it is
 * disposed afterwards. Most tests call the editor's methods directly, then check the status label
 * text, the products table and the manager's sets. The first test instead opens the modal editor
 * through launchInfoEditor on a background thread, finds the shown dialog and closes it on the
 * Swing event thread so that the launch call can return.
 */
package com.borland.sanctuary.lm.sui;

import static org.junit.Assert.*;

import com.borland.integration.tools.util.Windows;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.lm.mgr.Licences;
import com.borland.sanctuary.lm.mgr.SlipManager;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class InfoEditorTest
{
    /**
     * As a rule field it is made anew for each test, so every test gets its own licence files and
     * folders.
     */
    @Rule public Licences tmp = new Licences();
    SlipManager manager;
    InfoEditor editor;

    @Before
    public void load() throws Exception
    {
        // Product 3005 is the one whose temporary set empties when it is disabled; 2001 carries
        // serial N1 and key K1 and is the one the check-out and delete tests use.
        manager = tmp.manager(
            Licences.product("productid=3005", "productsku=1", "termtype=2", "templicense=1", "xpdays=2592000000",
                             "productid_label=Tool", "productsku_label=Trial"),
            Licences.product("productid=2001", "productsku=1", "product=tool", "version=1", "naggy=1", "serialno=N1",
                             "key=K1", "productid_label=Server", "productsku_label=Net", "+styp=1"));
        // The editor has no owner window; the final 5 is the same value that the launched editor
        // reports as displayFlags.
        editor = new InfoEditor(null, manager, 3005, 1, -1, false, null, 5);
    }

    @After
    public void close()
    {
        editor.dispose();
    }

    /**
     * Scans the manager's current set, so after a delete it returns null, which the delete test
     * asserts.
     */
    Product product(int id)
    {
        for (Product p : manager.getProductInfoSet())
            if (p.getProductId() == id)
                return p;
        return null;
    }

    /**
     * Reads from the help package's Res, not from this package's Res that the status checks use.
     */
    static String help(int index)
    {
        return com.borland.sanctuary.lm.sui.help.Res.getString(index);
    }

    @Test
    public void launchInfoEditorOpensTheModalEditorOnTheProductsWithItsHelpAndReturnsWhenClosed() throws Exception
    {
        Frame frame = new Frame("product");
        // launchInfoEditor only returns once the modal dialog closes, so it runs on a pool thread
        // while this thread drives the window.
        CompletableFuture<Void> closed = CompletableFuture.runAsync(() ->
            manager.launchInfoEditor(3005, 1, frame, (Class) null, null));
        InfoEditor shown = Windows.showing(InfoEditor.class);
        assertTrue(shown.isModal());
        assertEquals(3005, shown.prodId);
        assertEquals(1, shown.skuId);
        assertEquals(5, shown.displayFlags);
        // The table has one row per product the manager holds.
        assertEquals(2, shown.products.getRowCount());
        String helpText = Windows.find(shown, JTextArea.class).getText();
        // Each help entry sits on its own line as a label, a colon and a space, then the text.
        assertTrue(helpText.contains("\n" + help(2) + ": " + help(25)));
        assertTrue(helpText.contains("\n" + help(22) + ": " + help(3)));
        assertTrue(helpText.contains("\nRemove: " + help(17)));
        // Disposing on the event thread ends the modal dialog; the 30-second wait then fails the
        // test if launchInfoEditor does not return.
        SwingUtilities.invokeAndWait(shown::dispose);
        closed.get(30, TimeUnit.SECONDS);
        frame.dispose();
    }

    @Test
    public void addingASerialIsRefusedWithItsMessage()
    {
        editor.addSerial("ABCD-EFGHIJ-KLMNOP-QRST", "ABC-DEF");
        // The refusal also leaves the manager with no serials.
        assertEquals(Res.getString(ResIndex._InvalidSerialNumber), editor.status.getText());
        assertEquals(0, manager.getSerialSet().length);
    }

    @Test
    public void importingAnActivationFileIsRefusedBySignature() throws Exception
    {
        File slip = new File(tmp.getRoot(), "a.slip");
        Files.write(slip.toPath(), Licences.slip(new String[] {"licensed.serialno=N1", "import.allowed=1"}));
        editor.importFile(slip);
        // The status is a single line, so the expected message has its newlines turned into spaces
        // before the suffix check.
        assertTrue(editor.status.getText().endsWith(new com.borland.sanctuary.lm.mgr.SlipException(7003).getMessage().replace('\n', ' ')));
    }

    @Test
    public void aTemporaryProductIsDisabledAndEnabledAndProductsRemoved()
    {
        editor.setEnabled(product(3005), false);
        assertFalse(product(3005).isEnabled());
        // Disabling the temporary product removes it from the temporary set for 3005, sku 1, while
        // product() still finds it.
        assertEquals(0, manager.getTempProductInfoSet(3005, 1).length);
        editor.setEnabled(product(3005), true);
        assertTrue(product(3005).isEnabled());
        editor.delete(product(2001));
        assertNull(product(2001));
        assertEquals(1, editor.products.getRowCount());
        // deleteAll leaves the manager with no products, as counted with the true flag.
        editor.deleteAll();
        assertEquals(0, manager.getProductInfoCount(true));
    }

    @Test
    public void checkOutIsRefusedByTheServerAndCheckInFindsNothingCheckedOut()
    {
        editor.checkOut(product(2001));
        // Check-out of the networked product ends the status with the manager's networked error
        // text for 4; check-in then reports the plain check-in error, again flattened to one line.
        assertTrue(editor.status.getText().endsWith(manager.getNetworkedErrorMsg(4)));
        editor.checkIn(product(2001));
        assertEquals(Res.getString(ResIndex._CheckinError).replace('\n', ' '), editor.status.getText());
    }

    @Test
    public void saveAndSaveAsStoreTheEdits() throws Exception
    {
        editor.setEnabled(product(3005), false);
        // save writes the licence data, so a second manager over the same data, root and def
        // locations loads the disabled flag back.
        editor.save();
        SlipManager again = new SlipManager(tmp.data, tmp.root, tmp.def);
        again.load();
        assertFalse(again.getTempProductInfoSet()[0].isEnabled());

        File copy = new File(tmp.getRoot(), "copy.lic");
        // saveAs writes both products to the chosen file, which a manager in a separate folder
        // reads back from the stream.
        editor.saveAs(copy);
        SlipManager reader = new SlipManager(tmp.newFolder("other"), tmp.root, tmp.def);
        reader.read(new FileInputStream(copy));
        assertEquals(2, reader.getProductInfoCount(true));
    }
}
