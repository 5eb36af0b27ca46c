package com.borland.sanctuary.lm.sui;

import static org.junit.Assert.*;

import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.lm.mgr.Licences;
import com.borland.sanctuary.lm.mgr.SlipManager;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InfoEditorTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    SlipManager manager;
    File data;
    String savedHome;
    InfoEditor editor;

    @Before
    public void load() throws Exception
    {
        savedHome = System.getProperty("user.home");
        System.setProperty("user.home", tmp.newFolder("home").getPath());
        data = tmp.newFolder("data");
        Licences.licence(new File(data, "borland.lic"), null, null,
            Licences.product("productid=3005", "productsku=1", "termtype=2", "templicense=1", "xpdays=2592000000",
                             "productid_label=Tool", "productsku_label=Trial"),
            Licences.product("productid=2001", "productsku=1", "product=tool", "version=1", "naggy=1", "serialno=N1",
                             "key=K1", "productid_label=Server", "productsku_label=Net", "+styp=1"));
        manager = new SlipManager(data, tmp.newFolder("root"), tmp.newFolder("default"));
        manager.load();
        editor = new InfoEditor(null, manager, 3005, 1, -1, false, null, 5);
    }

    @After
    public void restore()
    {
        editor.dispose();
        System.setProperty("user.home", savedHome);
    }

    Product product(int id)
    {
        for (Product p : manager.getProductInfoSet())
            if (p.getProductId() == id)
                return p;
        return null;
    }

    @Test
    public void launchInfoEditorOpensTheModalEditorOnTheProductsAndReturnsWhenClosed() throws Exception
    {
        Frame frame = new Frame("product");
        CompletableFuture<Void> closed = CompletableFuture.runAsync(() ->
            manager.launchInfoEditor(3005, 1, frame, (Class) null, null));
        InfoEditor shown = null;
        for (int i = 0; i < 200 && shown == null; i++, Thread.sleep(50))
            for (Window w : Window.getWindows())
                if (w instanceof InfoEditor && w.isShowing())
                    shown = (InfoEditor) w;
        assertNotNull(shown);
        assertTrue(shown.isModal());
        assertEquals(3005, shown.prodId);
        assertEquals(1, shown.skuId);
        assertEquals(5, shown.displayFlags);
        assertEquals(2, shown.products.getRowCount());
        InfoEditor open = shown;
        SwingUtilities.invokeAndWait(open::dispose);
        closed.get(30, TimeUnit.SECONDS);
        frame.dispose();
    }

    @Test
    public void addingASerialIsRefusedWithItsMessage()
    {
        editor.addSerial("ABCD-EFGHIJ-KLMNOP-QRST", "ABC-DEF");
        assertEquals(Res.getString(ResIndex._InvalidSerialNumber), editor.status.getText());
        assertEquals(0, manager.getSerialSet().length);
    }

    @Test
    public void importingAnActivationFileIsRefusedBySignature() throws Exception
    {
        File slip = new File(tmp.getRoot(), "a.slip");
        Files.write(slip.toPath(), Licences.slip(new String[] {"licensed.serialno=N1", "import.allowed=1"}));
        editor.importFile(slip);
        assertTrue(editor.status.getText().endsWith(new com.borland.sanctuary.lm.mgr.SlipException(7003).getMessage()));
    }

    @Test
    public void aTemporaryProductIsDisabledAndEnabledAndProductsRemoved()
    {
        editor.setEnabled(product(3005), false);
        assertFalse(product(3005).isEnabled());
        assertEquals(0, manager.getTempProductInfoSet(3005, 1).length);
        editor.setEnabled(product(3005), true);
        assertTrue(product(3005).isEnabled());
        editor.delete(product(2001));
        assertNull(product(2001));
        assertEquals(1, editor.products.getRowCount());
        editor.deleteAll();
        assertEquals(0, manager.getProductInfoCount(true));
    }

    @Test
    public void checkOutAndInGoThroughTheRefusingServer()
    {
        editor.checkOut(product(2001));
        assertTrue(editor.status.getText().endsWith(manager.getNetworkedErrorMsg(4)));
        editor.checkIn(product(2001));
        assertEquals(Res.getString(ResIndex._PopupCheckinLicense), editor.status.getText());
        editor.checkIn(product(3005));
        assertTrue(editor.status.getText().endsWith(manager.getNetworkedErrorMsg(10)));
    }

    @Test
    public void saveAndSaveAsStoreTheEdits() throws Exception
    {
        editor.setEnabled(product(3005), false);
        editor.save();
        SlipManager again = new SlipManager(data, manager.getRootDir(), manager.getDefaultDir());
        again.load();
        assertFalse(again.getTempProductInfoSet()[0].isEnabled());

        File copy = new File(tmp.getRoot(), "copy.lic");
        editor.saveAs(copy);
        SlipManager reader = new SlipManager(tmp.newFolder("other"), manager.getRootDir(), manager.getDefaultDir());
        reader.read(new FileInputStream(copy));
        assertEquals(2, reader.getProductInfoCount(true));
    }
}
