/*
 * Tests SlipManager over licence files built by the Licences rule, which points user.home at a
 * temporary home and writes files in the manager's scrambled format. Stored state is checked by
 * running load, synch and then a second manager's load. The tests cover foreign, node-locked,
 * corrupted and locked files, slip import from files, text and registration mail, slips found at
 * load, and the trial, naggy, temporary and expiry rules. They also cover serials, host masks and
 * the messages of SlipException. Failures are compared by error code through the code helper.
 */
package com.borland.sanctuary.lm.mgr;

import static com.borland.sanctuary.lm.mgr.Licences.*;
import static org.junit.Assert.*;

import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.util.LicenseLock;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class SlipManagerTest
{
    @Rule public Licences tmp = new Licences();
    File home, data, root, def, lic;
    /**
     * Milliseconds in a day, used for the xpdays and xpdate values.
     */
    static final long DAY = 86400000L;

    /** a temporary 30-day trial without serial */
    static final String TRIAL = product("productid=3005", "productsku=1", "termtype=2", "templicense=1",
        "xpdays=" + 30 * DAY, "productid_label=Tool", "productsku_label=Trial", "hostbits=1");
    /** a naggy licence */
    static final String NAGGY = product("productid=3005", "productsku=2", "naggy=1", "serialno=N1", "key=K1");
    /** a full licence whose serial has no slip */
    static final String FULL = product("productid=2001", "productsku=3", "serialno=S1", "key=K1");
    /** a term licence that expired yesterday */
    static final String EXPIRED = product("productid=2001", "productsku=4", "termtype=1", "serialno=X1",
        "key=K1", "xpdate=" + (System.currentTimeMillis() - DAY));

    @Before
    public void dirs()
    {
        // The rule's folders exist only once its before has run, which happens ahead of @Before,
        // so they are copied here rather than in field initializers.
        home = tmp.home;
        data = tmp.data;
        root = tmp.root;
        def = tmp.def;
        // The manager's licence file under data; the tests also expect .corrupted, .bak and .lck
        // names beside it.
        lic = new File(data, "borland.lic");
    }

    /**
     * Returns the error code of the SlipException the action throws. Any other exception, or none
     * at all, fails the test.
     */
    static int code(ThrowingRunnable r)
    {
        try
        {
            r.run();
        }
        catch (SlipException e)
        {
            return e.getErrorCode();
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
        throw new AssertionError("no SlipException");
    }

    /**
     * Like Runnable but allowed to throw, so method references such as m::load fit it.
     */
    interface ThrowingRunnable
    {
        void run() throws Exception;
    }

    @Test
    public void anEmptyNodeLockIsRefused()
    {
        // The constructor itself refuses an empty node-lock string.
        assertEquals(7019, code(() -> new SlipManager(data, root, def, "")));
    }

    @Test
    public void loadCreatesTheFileAndSynchStoresWhatTheNextLoadReads() throws Exception
    {
        SlipManager m = new SlipManager(data, root, def);
        m.load();
        // A load with no licence file creates one that holds no products.
        assertTrue(lic.isFile());
        assertEquals(0, m.getProductInfoCount(true));

        m = tmp.manager(TRIAL, NAGGY);
        m.getUserInfo().setValue(UserInfo.FNAME, "Ada");
        // synch stores the products and user info. A new manager on the same folders reads them
        // back, along with the same session id.
        m.synch();
        SlipManager again = new SlipManager(data, root, def);
        again.load();
        assertEquals(2, again.getProductInfoCount(true));
        assertEquals("Ada", again.getUserInfo().getFirstName());
        assertEquals(m.getSessionId(), again.getSessionId());
    }

    @Test
    public void foreignFilesAreResetAndReported() throws Exception
    {
        // The file carries the user key of another home, so it is not this user's.
        licence(lic, "/elsewhere/someoneelse", null, TRIAL);
        SlipManager m = new SlipManager(data, root, def);
        // load reports 7006 and resets the file, leaving no products; the next load then succeeds
        // on the reset file.
        assertEquals(7006, code(m::load));
        assertEquals(0, m.getProductInfoCount(true));
        m.load(); // the reset file is now this user's

        licence(lic, tmp.userKey(), null, TRIAL);
        SlipManager kept = new SlipManager(data, root, def);
        // With keepForeignFiles set, load still reports 7006 for the foreign file, but the product
        // is kept.
        kept.keepForeignFiles(true);
        licence(lic, "/elsewhere/someoneelse", null, TRIAL);
        assertEquals(7006, code(kept::load));
        assertEquals(1, kept.getProductInfoCount(true));

        // A host key in place of a user key binds the file to a node. A manager locked to another
        // node gets 7022, and a manager locked to the matching node loads the file.
        licence(lic, null, "othernode", TRIAL);
        SlipManager node = new SlipManager(data, root, def, "node-1");
        assertEquals(7022, code(node::load));
        licence(lic, null, "node-1", TRIAL);
        node = new SlipManager(data, root, def, "node-1");
        node.load();
        assertEquals(1, node.getProductInfoCount(true));
    }

    @Test
    public void aCorruptedFileIsRenamedAndTheBackupUsed() throws Exception
    {
        SlipManager m = tmp.manager(TRIAL);
        m.synch(); // also writes the backup copy
        // These nine bytes are not in the scrambled format, so load renames the file to
        // borland.lic.corrupted and reads the backup.
        Files.write(lic.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        SlipManager again = new SlipManager(data, root, def);
        again.load();
        assertTrue(new File(data, "borland.lic.corrupted").isFile());
        assertEquals(1, again.getProductInfoCount(true));

        // With the file gone, load restores it from the backup.
        lic.delete();
        again = new SlipManager(data, root, def);
        again.load();
        assertEquals("the missing file comes back from the backup", 1, again.getProductInfoCount(true));

        Files.write(lic.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        Files.write(new File(data, "borland.lic.bak").toPath(), new byte[] {9, 9});
        // When both the file and its backup are unreadable, load fails with 7004.
        assertEquals(7004, code(new SlipManager(data, root, def)::load));
    }

    @Test
    public void packageTitlesAreKeptInTheirFile() throws Exception
    {
        // borland.pkg is a properties file; load reads it and synch writes it back.
        Files.writeString(new File(data, "borland.pkg").toPath(), "S1=Tool Suite\n");
        SlipManager m = tmp.manager(TRIAL);
        assertEquals("Tool Suite", m.getPackageProperties().getProperty("S1"));
        m.synch();
        Properties p = new Properties();
        p.load(Files.newInputStream(new File(data, "borland.pkg").toPath()));
        assertEquals("Tool Suite", p.getProperty("S1"));
    }

    @Test
    public void aHeldFileLockRefusesWithItsPath() throws Exception
    {
        licence(lic, tmp.userKey(), null, TRIAL);
        // A strong lock held here makes a manager that also uses strong locking fail with 7021,
        // with the .lck file named in the message. After release, the same load succeeds.
        LicenseLock held = new LicenseLock(lic);
        held.setStrong(true);
        held.acquire();
        try
        {
            SlipManager m = new SlipManager(data, root, def);
            m.useStrongFileLocking(true);
            SlipException e = assertThrows(SlipException.class, m::load);
            assertEquals(7021, e.getErrorCode());
            assertTrue(e.getMessage().contains(lic.getName() + ".lck"));
        }
        finally
        {
            held.release();
        }
        SlipManager m = new SlipManager(data, root, def);
        m.useStrongFileLocking(true);
        m.load();
        assertEquals(1, m.getProductInfoCount(true));
    }

    /**
     * The envelope names serial N1, which matches NAGGY, allows and silences import, and sets
     * e.first to a value with a b64: prefix.
     */
    static final String[] ENVELOPE = {"licensed.serialno=N1", "import.allowed=1", "import.silent=1",
                                      "e.first=b64:QWRh"};

    @Test
    public void slipImportsEndInTheSignatureCheck() throws Exception
    {
        SlipManager m = tmp.manager(TRIAL, NAGGY);
        // All three forms of this slip, a file, a registration mail and plain text, end in the
        // same 7003.
        byte[] slip = slip(ENVELOPE, product("productid=3005", "productsku=2", "serialno=N1", "key=K1"));
        File slipFile = new File(tmp.getRoot(), "a.slip");
        Files.write(slipFile.toPath(), slip);
        assertEquals(7003, code(() -> m.importSlip(slipFile, false)));
        // the failed slip's serial is marked temporary
        assertEquals("Yes", m.getProductInfoSet("N1")[0].getCustomAttributeValue("xprd"));

        File reg = new File(tmp.getRoot(), "reg1.txt");
        // The mail wraps the Base64 text between BEGIN and END SLIP lines, broken every 40
        // characters.
        Files.writeString(reg.toPath(), "Dear user,\n-----BEGIN SLIP-----\n" + slipText(slip).replaceAll("(.{40})", "$1\n")
            + "\n-----END SLIP-----\n");
        assertEquals(7003, code(() -> m.importSlip(reg, false)));
        assertEquals(7003, code(() -> m.importSlip(slipText(slip), false)));

        // Text that is not a slip gives 7002, and a missing file gives 7001. An empty .eml file
        // and an empty .lic file both give 7005.
        assertEquals(7002, code(() -> m.importSlip("not a slip!", false)));
        assertEquals(7001, code(() -> m.importSlip(new File(tmp.getRoot(), "none.slip"), false)));
        File noBlocks = tmp.newFile("reg2.eml");
        assertEquals(7005, code(() -> m.importSlip(noBlocks, false)));
        File other = tmp.newFile("a.lic");
        assertEquals(7005, code(() -> m.importSlip(other, false)));
        File quiet = new File(tmp.getRoot(), "q.slip");
        // The envelope holds only the serial, and the code then depends on the silent argument:
        // 7010 when true, 7009 when false. None of these imports leaves a slip stored.
        Files.write(quiet.toPath(), slip(new String[] {"licensed.serialno=N1"}));
        assertEquals(7010, code(() -> m.importSlip(quiet, true)));
        assertEquals(7009, code(() -> m.importSlip(quiet, false)));
        assertEquals(0, m.getSlipSet().length);
    }

    @Test
    public void loadImportsSlipsFromHomeAndDefaultDirAndOnlyCachesHiddenOnes() throws Exception
    {
        byte[] slip = slip(ENVELOPE, product("productid=3005", "productsku=2", "serialno=N1", "key=K1"));
        // A slip named with a leading dot in home is only cached at load. A visible slip in the
        // default folder is imported, and its failed check marks N1.
        Files.write(new File(home, ".hidden.slip").toPath(), slip);
        SlipManager m = tmp.manager(NAGGY);
        assertNull("a hidden slip is only cached", m.getProductInfoSet("N1")[0].getCustomAttributeValue("xprd"));

        Files.write(new File(def, "visible.slip").toPath(), slip);
        m = tmp.manager(NAGGY);
        assertEquals("the visible slip was imported and failed its check", "Yes",
            m.getProductInfoSet("N1")[0].getCustomAttributeValue("xprd"));
    }

    @Test
    public void productInfosPassTheTrialNaggyAndTemporaryRules() throws Exception
    {
        SlipManager m = tmp.manager(TRIAL, NAGGY);
        Product trial = m.getProductInfo(3005, 1);
        // Either 29 or 30 is accepted, as time passes between setting xpdays and reading the days
        // left.
        assertTrue(trial.getDaysLeft() >= 29 && trial.getDaysLeft() <= 30);
        assertTrue(m.isActive(trial) == false); // a temporary info needs an unregistered serial
        // The trial counts among the temporary infos.
        assertEquals(1, m.getTempProductInfoSet().length);
        assertNotNull(m.getProductInfo(3005, 2));
        // An unknown product and sku give null.
        assertNull(m.getProductInfo(1, 1));

        m = tmp.manager(FULL, TRIAL);
        SlipManager full = m;
        // FULL's serial S1 has no verified slip, so the first call throws 7029 and the next one
        // returns null.
        assertEquals("a serial without a verified slip fails", 7029, code(() -> full.getProductInfo(2001, 3)));
        assertNull(full.getProductInfo(2001, 3));

        // xpdays of 40 days is longer than the trial that a temporary info must be, so it fails
        // with 7029.
        m = tmp.manager(product("productid=3005", "productsku=1", "termtype=2", "templicense=1", "xpdays=" + 40 * DAY));
        SlipManager longTrial = m;
        assertEquals("a temporary info passes only as a short trial", 7029, code(() -> longTrial.getProductInfo(3005, 1)));
    }

    @Test
    public void expiredSerialsAreMarkedAndInfosRemovedAndCounted() throws Exception
    {
        SlipManager m = tmp.manager(EXPIRED, NAGGY, TRIAL,
            product("productid=4000", "productsku=1", "naggy=1", "tnst=1"));
        Product expired = m.getProductInfoSet("X1")[0];
        // EXPIRED's xpdate lies a day back, so load marks serial X1 with xprd Yes and the info is
        // inactive.
        assertEquals("Yes", expired.getCustomAttributeValue("xprd"));
        assertFalse(m.isActive(expired));
        assertEquals(4, m.getProductInfoCount(true));
        assertEquals("hidden infos are not counted", 3, m.getProductInfoCount(false));
        // The first removal returns true, and a second returns false because the info is already
        // gone.
        assertTrue(m.removeProductInfo(expired));
        assertFalse(m.removeProductInfo(expired));
        m.synch();
        SlipManager again = new SlipManager(data, root, def);
        again.load();
        assertEquals("hidden infos are not stored", 2, again.getProductInfoCount(true));
    }

    @Test
    public void everySerialIsRefused() throws Exception
    {
        SlipManager m = tmp.manager(NAGGY, FULL);
        // putSerial returns null and stores nothing. Then removeSerial of the loaded serial S1
        // returns false and finds no infos for it.
        assertNull(m.putSerial("ABCD-EFGHIJ-KLMNOP-QRST", "ABC-DEF"));
        assertEquals(0, m.getSerialSet().length);
        assertEquals(0, m.getUnregisteredSerialSet().length);
        assertFalse(m.removeSerial("S1"));
        assertEquals(0, m.getProductInfoSet("S1").length);
    }

    @Test
    public void hostMasksAndTemporaryInfoSelection() throws Exception
    {
        SlipManager m = tmp.manager(TRIAL,
            product("productid=2001", "productsku=9", "templicense=1", "hostbits=2"),
            product("productid=2002", "productsku=9", "templicense=1", "hostbits=3"));
        assertTrue(m.isProductInHostMask(2010, 6));
        assertFalse(m.isProductInHostMask(2010, 5));
        // same product and sku
        assertEquals(1, m.getTempProductInfoSet(3005, 1, true, false).length);
        // another family's info is picked when its host bits are exactly the family's bit
        assertEquals(1, m.getTempProductInfoSet(1005, 1, false, true).length);
        assertTrue(m.anyUnregisteredAddin(1005, 1));
        assertFalse("same family, or other bits", m.anyUnregisteredAddin(2005, 1));
        Product disabled = m.getTempProductInfoSet(3005, 1)[0];
        // A disabled info drops out of the product and sku selection.
        disabled.setEnabled(false);
        assertEquals(0, m.getTempProductInfoSet(3005, 1, true, false).length);
    }

    @Test
    public void errorCodesCarryTheirMessages()
    {
        // The File fills the {0} placeholder of the message with its absolute path.
        SlipException e = new SlipException(7001, new File("/x/y.slip"));
        assertEquals(7001, e.getErrorCode());
        assertTrue(e.getGreenMessage().contains("{0}"));
        assertTrue(e.getMessage().contains(new File("/x/y.slip").getAbsolutePath()));
        assertFalse(new SlipException(7003).getMessage().isEmpty());
        assertNotEquals("7003", new SlipException(7003).getMessage());
        // 7026 has no message text, so getMessage falls back to the code as a string.
        assertNull(new SlipException(7026).getGreenMessage());
        assertEquals("7026", new SlipException(7026).getMessage());
        // FatalSlipException gives its code through getCode rather than getErrorCode.
        assertEquals(7021, new FatalSlipException(7021).getCode());
    }
}
