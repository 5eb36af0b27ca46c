package com.borland.sanctuary.lm.mgr;

import static com.borland.sanctuary.lm.mgr.Licences.*;
import static org.junit.Assert.*;

import com.borland.sanctuary.c5.EventHandler;
import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.el.LicenseFactory;
import com.borland.sanctuary.el.flexlm.FlexlmLicense;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NetworkedLicenceTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    File data;
    String savedHome;
    SlipManager manager;

    static final String NET = product("productid=2001", "productsku=1", "product=tool", "version=1.0",
        "sku=pro", "naggy=1", "+styp=1");
    static final String BORROWED = product("productid=2001", "productsku=2", "termtype=7", "naggy=1", "+styp=1",
        "+bsn=B1");
    static final String LOCAL = product("productid=3005", "productsku=1", "naggy=1");

    @Before
    public void load() throws Exception
    {
        savedHome = System.getProperty("user.home");
        File home = tmp.newFolder("home");
        System.setProperty("user.home", home.getPath());
        data = tmp.newFolder("data");
        licence(new File(data, "borland.lic"), null, null, NET, BORROWED, LOCAL);
        manager = new SlipManager(data, tmp.newFolder("root"), tmp.newFolder("default"));
        manager.load();
    }

    @After
    public void restore()
    {
        System.setProperty("user.home", savedHome);
    }

    @Test
    public void theFactoryChoosesByServerTypeAndTheServerRefuses() throws Exception
    {
        Product net = manager.getProductInfo(2001, 1);
        assertTrue(manager.createManualLicense(net) instanceof FlexlmLicense);
        assertNull(manager.createManualLicense(manager.getProductInfo(3005, 1)));

        List<Integer> events = new ArrayList<>();
        EventHandler caller = (event, nl, hb, result) -> {
            events.add(event);
            return result;
        };
        NetworkedLicense license = manager.createLicense(net, caller, false);
        assertEquals(4, license.checkout());
        assertEquals(4, license.getErrorCode());
        assertEquals("Cannot connect to license server(-15,10)", license.getErrorMessage());
        assertEquals("a refused checkout is retried by the heartbeat", 4, license.heartbeat());
        assertEquals(4, license.borrow(1000L));
        assertEquals(0, license.checkin());
        assertEquals(0, license.getErrorCode());
        assertEquals(List.of(-1, -1, -1, 2), events);
    }

    @Test
    public void clientCodesMapToStatuses() throws Exception
    {
        OrderedProductInfo info = (OrderedProductInfo) manager.getProductInfo(2001, 1);
        FlexlmLicense license = new FlexlmLicense(info);
        license.setHost("licsrv");
        license.setPort(27000);
        assertEquals("cannot connect", 4, license.checkout());
        assertTrue(license.getErrorMessage().endsWith("(-15,10)"));

        info.setCustomAttribute(FlexlmLicense.FLEX_FILEPATH, new File(tmp.getRoot(), "none.dat").getPath());
        license = new FlexlmLicense(info);
        assertEquals("no licence file", 1, license.checkout());
        assertTrue(license.getErrorMessage().startsWith("Cannot find license file"));

        info.setCustomAttribute(FlexlmLicense.FLEX_FILEPATH, tmp.newFile("license.dat").getPath());
        license = new FlexlmLicense(info);
        assertEquals("no such feature", 2, license.checkout());

        FlexlmLicense unnamed = new FlexlmLicense(manager.getProductInfo(3005, 1));
        assertEquals("no product name: not even asked", 4, unnamed.checkout());
        assertEquals(0, unnamed.getErrorCode());
    }

    @Test
    public void everyStatusHasItsOwnMessage()
    {
        HashSet<String> texts = new HashSet<>();
        for (int status : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12})
            assertTrue(texts.add(manager.getNetworkedErrorMsg(status)));
        assertEquals(manager.getNetworkedErrorMsg(12), manager.getNetworkedErrorMsg(99));
        assertEquals("No Error", LicenseFactory.getErrorMsg(0));
    }

    @Test
    public void updateDeploymentGivesTheCheckoutStatus() throws Exception
    {
        assertEquals(4, manager.updateDeployment(manager.getProductInfo(2001, 1), 1, "ann", "pc1"));
        assertEquals("no licence can be created", 10, manager.updateDeployment(manager.getProductInfo(3005, 1), 1, null, null));
    }

    /** A licence with a borrowing type, as the event chain sees it. */
    static NetworkedLicense borrowing(Product info, int type, long limit)
    {
        return (NetworkedLicense) java.lang.reflect.Proxy.newProxyInstance(NetworkedLicense.class.getClassLoader(),
            new Class[] {NetworkedLicense.class}, (p, m, a) -> {
                switch (m.getName())
                {
                case "getProductInfo": return info;
                case "getBorrowingType": return type;
                case "getBorrowingLimit": return limit;
                case "getLicenseId": return 7L;
                case "getCoUserName": return "ann";
                default: return null;
                }
            });
    }

    @Test
    public void theBorrowerIsStoredTouchedAndDeletedOnFailure() throws Exception
    {
        manager.getProductInfo(3005, 1);
        OrderedProductInfo info = (OrderedProductInfo) manager.getProductInfo(2001, 2);
        g borrower = info.getBorrower();
        assertNotNull("term type 7 gets a borrower", borrower);

        List<Integer> events = new ArrayList<>();
        ElHandler chain = new ElHandler(manager, (event, nl, hb, result) -> {
            events.add(event * 100 + result);
            return result;
        });
        chain.handleEvent(16, borrowing(info, 1, 5 * 86400000L), null);
        File stored = new File(borrower.int_());
        assertTrue(stored.isFile());
        assertEquals(5 * 86400000L, borrower.try_());

        long before = borrower.if__3();
        Thread.sleep(5);
        chain.handleEvent(0, borrowing(info, 1, 5 * 86400000L), null);
        assertTrue("touched", borrower.if__3() > before);
        chain.handleEvent(2, borrowing(info, 1, 5 * 86400000L), null);
        chain.handleEvent(99, borrowing(info, 1, 0), null);
        assertEquals(List.of(1600, 0, 101000, 200, 9902), events);

        stored.delete();
        stored.mkdir();
        assertThrows(SlipException.class, () -> manager.touchBorrower(info, false));
        assertFalse("deleted on failure", stored.exists());
        assertEquals(0, borrower.try_());
    }
}
