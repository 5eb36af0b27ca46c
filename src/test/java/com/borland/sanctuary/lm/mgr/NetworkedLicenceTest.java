/*
 * Tests networked licences through SlipManager on a licence file with three products: NET and
 * BORROWED for product 2001, which carry custom attribute styp, and LOCAL for 3005, which does
 * not. No licence server answers, so checkouts are expected to return 4 with a cannot-connect
 * message. The tests check which licence class the factory picks, how client codes map to
 * statuses, which events reach an EventHandler, what updateDeployment returns, and that a borrower
 * that cannot be stored is removed.
 */
package com.borland.sanctuary.lm.mgr;

import static com.borland.sanctuary.el.LicenseFactory.*;
import static com.borland.sanctuary.lm.mgr.Licences.*;
import static org.junit.Assert.*;

import com.borland.sanctuary.c5.EventHandler;
import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.el.flexlm.FlexlmLicense;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class NetworkedLicenceTest
{
    @Rule public Licences tmp = new Licences();
    SlipManager manager;

    static final String NET = product("productid=2001", "productsku=1", "product=tool", "version=1.0",
        "sku=pro", "naggy=1", "+styp=1");
    static final String BORROWED = product("productid=2001", "productsku=2", "termtype=7", "naggy=1", "+styp=1",
        "+bsn=B1");
    static final String LOCAL = product("productid=3005", "productsku=1", "naggy=1");

    @Before
    public void load() throws Exception
    {
        // The Licences rule gives each test a fresh home and data folder, so each starts from a
        // new manager over the same three products.
        manager = tmp.manager(NET, BORROWED, LOCAL);
    }

    @Test
    public void theFactoryChoosesByServerTypeAndTheServerRefuses() throws Exception
    {
        Product net = manager.getProductInfo(2001, 1);
        // The product with styp gets a FlexlmLicense, and LOCAL gets null.
        assertTrue(manager.createManualLicense(net) instanceof FlexlmLicense);
        assertNull(manager.createManualLicense(manager.getProductInfo(3005, 1)));

        List<Integer> events = new ArrayList<>();
        // Records each event and passes the result through unchanged.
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
        // Checkout, heartbeat and borrow each raise EVENT_FAILED. Checkin raises EVENT_CHECKED_IN
        // and sets the error code back to 0.
        assertEquals(List.of(EVENT_FAILED, EVENT_FAILED, EVENT_FAILED, EVENT_CHECKED_IN), events);
    }

    @Test
    public void clientCodesMapToStatuses() throws Exception
    {
        OrderedProductInfo info = (OrderedProductInfo) manager.getProductInfo(2001, 1);
        FlexlmLicense license = new FlexlmLicense(info);
        // An explicit host and port still reach no server, so the status stays 4.
        license.setHost("licsrv");
        license.setPort(27000);
        assertEquals("cannot connect", 4, license.checkout());
        assertTrue(license.getErrorMessage().endsWith("(-15,10)"));

        // A FlexlmLicense takes the file path from the info when it is built, so a new one is made
        // after each change of FLEX_FILEPATH.
        info.setCustomAttribute(FlexlmLicense.FLEX_FILEPATH, new File(tmp.getRoot(), "none.dat").getPath());
        license = new FlexlmLicense(info);
        assertEquals("no licence file", 1, license.checkout());
        assertTrue(license.getErrorMessage().startsWith("Cannot find license file"));

        // The file exists but is empty, so it holds no feature for the product.
        info.setCustomAttribute(FlexlmLicense.FLEX_FILEPATH, tmp.newFile("license.dat").getPath());
        license = new FlexlmLicense(info);
        assertEquals("no such feature", 2, license.checkout());

        FlexlmLicense unnamed = new FlexlmLicense(manager.getProductInfo(3005, 1));
        // LOCAL's licence returns 4 without asking the server, and leaves the error code at 0.
        assertEquals("no product name: not even asked", 4, unnamed.checkout());
        assertEquals(0, unnamed.getErrorCode());
    }

    @Test
    public void updateDeploymentGivesTheCheckoutStatus() throws Exception
    {
        assertEquals(4, manager.updateDeployment(manager.getProductInfo(2001, 1), 1, "ann", "pc1"));
        // Where createManualLicense would give null, updateDeployment returns 10 instead of a
        // checkout status.
        assertEquals("no licence can be created", 10, manager.updateDeployment(manager.getProductInfo(3005, 1), 1, null, null));
    }

    @Test
    public void aBorrowerThatCannotBeStoredIsDropped() throws Exception
    {
        // Sku 2 is BORROWED, whose termtype is 7.
        OrderedProductInfo info = (OrderedProductInfo) manager.getProductInfo(2001, 2);
        Borrower borrower = info.getBorrower();
        assertNotNull("term type 7 gets a borrower", borrower);
        File stored = new File(borrower.getPath());
        // A directory already at the borrower's path makes storing fail; the assertions then show
        // touchBorrower throws and removes that path.
        stored.mkdir();
        assertThrows(SlipException.class, () -> manager.touchBorrower(info, false));
        assertFalse("deleted on failure", stored.exists());
    }
}
