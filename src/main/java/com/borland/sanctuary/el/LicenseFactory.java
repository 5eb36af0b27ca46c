package com.borland.sanctuary.el;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.el.flexlm.FlexlmLicense;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes the networked licence of a product by its licence server type (1: the licensing client's
 * server; no other type has a client here, so they get none), and gives the text of a licence
 * status.
 */
public class LicenseFactory {
  /** Events a licence made by createLicense hands to its handler. */
  public static final int EVENT_FAILED = -1, EVENT_CHECKED_OUT = 0, EVENT_CHECKED_IN = 2,
                          EVENT_HEARTBEAT = 10, EVENT_BORROWED = 16;

  /**
   * Statuses 0-12 and the el string each reads.
   */
  private static final int[] MESSAGES = {
    ResIndex._ELERROR_NoError, ResIndex._ELERROR_InvalidLicFile, ResIndex._ELERROR_NoLicense,
    ResIndex._ELERROR_MaxUsers, ResIndex._ELERROR_NoConnection, ResIndex._LERROR_ConnectionClosed,
    ResIndex._ELERROR_BadReq, ResIndex._ELERROR_BadResp, ResIndex._ELERROR_NoServer,
    ResIndex._ELERROR_BadUser, ResIndex._ELERROR_NoFLEXlm, ResIndex._ELERROR_Internal,
    ResIndex._ELERROR_Unknown};

  public static NetworkedLicense createManualLicense(int sessionId, Product product) {
    if (product == null || product.getLserverType() != 1)
      return null;
    NetworkedLicense license = new FlexlmLicense(product);
    license.setImprintId(sessionId);
    return license;
  }

  /**
   * As createManualLicense, and each checkout, borrow, heartbeat and checkin is handed to the
   * handler as an event: the operation's own event when it succeeded, EVENT_FAILED otherwise.
   */
  public static NetworkedLicense createLicense(int sessionId, Product product, final SanctHandler handler,
                                               boolean LVTest) {
    final NetworkedLicense license = createManualLicense(sessionId, product);
    if (license == null || handler == null)
      return license;
    return (NetworkedLicense) Proxy.newProxyInstance(NetworkedLicense.class.getClassLoader(),
                                                     new Class[] {NetworkedLicense.class},
                                                     new InvocationHandler() {
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
          result = method.invoke(license, args);
        }
        catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int event = eventOf(method.getName());
        if (event != EVENT_FAILED)
          handler.handleEvent(((Integer) result).intValue() == 0 ? event : EVENT_FAILED,
                              (NetworkedLicense) proxy, null);
        return result;
      }
    });
  }

  private static int eventOf(String operation) {
    if (operation.equals("checkout"))
      return EVENT_CHECKED_OUT;
    else if (operation.equals("borrow"))
      return EVENT_BORROWED;
    else if (operation.equals("heartbeat"))
      return EVENT_HEARTBEAT;
    else if (operation.equals("checkin"))
      return EVENT_CHECKED_IN;
    return EVENT_FAILED;
  }

  public static String getErrorMsg(int status) {
    return Res.getString(status >= 0 && status < MESSAGES.length ? MESSAGES[status]
                         : ResIndex._ELERROR_Unknown);
  }
}
