/*
 * Forms one link in a chain of event handlers. For each license event it first updates the
 * product's usage times and borrower record through the SlipManager, then passes the event with a
 * status to the next handler. Check-out, heartbeat and check-in touch the record only for
 * borrowing types 1 and 2. A borrow event copies the license's borrowing data into the borrower
 * and stores it. The active flag remembers between events whether a checkout is outstanding.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.EventHandler;
import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.ServerHeartbeat;
import com.borland.sanctuary.el.LicenseFactory;
import com.borland.sanctuary.el.SanctHandler;

public class ElHandler implements EventHandler, SanctHandler {
  private SlipManager slipManager;
  private EventHandler next;
  private boolean active = false;

  public ElHandler(SlipManager slipManager,
                   EventHandler next) {
    this.slipManager = slipManager;
    this.next = next;
  }

  /**
   * Updates the usage times, then persists them. If the slip store fails, the license ID is reset
   * to 0 and copied into the borrower with the other borrowing data instead of raising the error.
   */
  private void touch(OrderedProductInfo cInfo,
                     NetworkedLicense nlic,
                     boolean dontRecord) {
    cInfo.setLastUsed(dontRecord);
    try {
      slipManager.touchBorrower(cInfo, dontRecord);
    }
    catch (SlipException ignore) {
      nlic.setLicenseId(0);
      cInfo.changeBorrower(nlic);
    }
  }

  private void store(OrderedProductInfo cInfo,
                     NetworkedLicense nlic) {
    cInfo.setLastUsed(true);
    try {
      slipManager.storeBorrower(cInfo);
    }
    catch (SlipException ignore) {
      nlic.setLicenseId(0);
      cInfo.changeBorrower(nlic);
    }
  }

  public int handleEvent(int event,
                         NetworkedLicense nlic,
                         ServerHeartbeat heartbeat) {
    int result = 0;

    switch (event) {
      case LicenseFactory.EVENT_FAILED:
      // These events need no record update and are forwarded with status 0.
      case 5:
      case 15: {
        break;
      }

      case LicenseFactory.EVENT_CHECKED_OUT: {
        if((nlic.getBorrowingType() == 1) ||
          (nlic.getBorrowingType() == 2)) {
          touch((OrderedProductInfo)nlic.getProductInfo(),
                nlic,
                (nlic.getBorrowingType() == 1) &&
                 nlic.getBorrowingLimit() > 0);
        }
        active = true;
        break;
      }
      case LicenseFactory.EVENT_CHECKED_IN: {
        // Before the check-in is forwarded, a limited type-1 borrow refreshes its times and sends
        // event 1010 down the chain; that call's status becomes the result sent with the check-in.
        if(nlic.getBorrowingType() == 1 &&
           nlic.getBorrowingLimit() > 0){
          touch((OrderedProductInfo)nlic.getProductInfo(), nlic, true);
          result = handleEvent(1010, nlic, heartbeat, result);
        }
        active = false;
        break;
      }
      case LicenseFactory.EVENT_HEARTBEAT: {
        if((nlic.getBorrowingType() == 1) ||
           (nlic.getBorrowingType() == 2)){
          // Only an outstanding, limited type-1 checkout passes true, which makes setLastUsed also
          // reset the first-used time to now.
          touch((OrderedProductInfo)nlic.getProductInfo(),
                nlic,
                active &&
                nlic.getBorrowingType() == 1 &&
                nlic.getBorrowingLimit() > 0);
        }

        break;
      }
      case LicenseFactory.EVENT_BORROWED: {
        OrderedProductInfo cInfo = (OrderedProductInfo)nlic.getProductInfo();
        cInfo.changeBorrower(nlic);
        store(cInfo, nlic);

        break;
      }
      default: {
        // Unknown events are still forwarded, with status 2.
        result = 2;
        break;
      }
    }
    return handleEvent(event, nlic, heartbeat, result);
  }

  public int handleEvent(int event,
                         NetworkedLicense nlic,
                         ServerHeartbeat heartbeat,
                         int result) {
    return next.handleEvent(event, nlic, heartbeat, result);
  }
}
