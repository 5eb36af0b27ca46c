package com.borland.sanctuary.el;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.el.flexlm.FlexlmLicense;

/**
 * Makes the networked licence of a product by its licence server type (1: the licensing client's
 * server; others have no client here), and gives the text of a licence status.
 */
public class LicenseFactory
{
  /**
   * Statuses 0-12 and the el string each reads.
   */
  private static final int[] MESSAGES = {
    ResIndex._ELERROR_NoError, ResIndex._ELERROR_InvalidLicFile, ResIndex._ELERROR_NoLicense,
    ResIndex._ELERROR_MaxUsers, ResIndex._ELERROR_NoConnection, ResIndex._LERROR_ConnectionClosed,
    ResIndex._ELERROR_BadReq, ResIndex._ELERROR_BadResp, ResIndex._ELERROR_NoServer,
    ResIndex._ELERROR_BadUser, ResIndex._ELERROR_NoFLEXlm, ResIndex._ELERROR_Internal,
    ResIndex._ELERROR_Unknown};

  public static NetworkedLicense createManualLicense(int sessionId, Product product)
  {
    if (product == null || product.getLserverType() != 1)
      return null;
    NetworkedLicense license = new FlexlmLicense(product);
    license.setImprintId(sessionId);
    return license;
  }

  public static NetworkedLicense createLicense(int sessionId, Product product, SanctHandler handler,
                                               boolean LVTest)
  {
    return createManualLicense(sessionId, product);
  }

  public static String getErrorMsg(int status)
  {
    return Res.getString(status >= 0 && status < MESSAGES.length ? MESSAGES[status]
                         : ResIndex._ELERROR_Unknown);
  }
}
