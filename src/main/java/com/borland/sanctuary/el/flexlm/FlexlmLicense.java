/*
 * Adapts a FLEXlm License to the NetworkedLicense interface. checkout takes the feature name and
 * version from the product info and builds a FeatureSpecifier and License against a file path or a
 * port@host string, then checks out one unit. heartbeat and checkin work on that same License.
 * FlexlmException failures are kept in lastError and turned into factory status codes by
 * mapErrorCode. checkout, heartbeat and checkin synchronize on the instance, and heartbeat keeps
 * calling checkout until one succeeds.
 */
package com.borland.sanctuary.el.flexlm;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.el.LicenseFactory;
import com.borland.sanctuary.el.a.ErrorTexts;
import com.borland.sanctuary.lm.mgr.OrderedProductInfo;
import com.macrovision.flexlm.FeatureSpecifier;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.License;

import java.util.ResourceBundle;

public class FlexlmLicense implements NetworkedLicense {
  public static final String LICENSE_FILE = "license.dat";
  public static final String FLEX_FILEPATH = "flex_filepath";

  /**
   * The cast in setProductInfo throws ClassCastException unless the Product is an
   * OrderedProductInfo. The user defaults to the JVM's user.name property, and hostName stays null
   * until setCoHostName is called.
   */
  public FlexlmLicense(Product product) {
    setProductInfo(product);
    userName = System.getProperty("user.name");
  }

  public void setLicenseId(long key) {
    // stubbed
  }

  public long getLicenseId() {
    // stubbed
    return 0;
  }

  private FeatureSpecifier feature;
  private License license;
  private b session;
  private OrderedProductInfo productInfo;
  private String host;
  private int port;
  /**
   * Set only after license.checkout(1) returns true; heartbeat uses it to choose between retrying
   * checkout and polling the session.
   */
  private boolean checkedOut = false;
  /**
   * Latest FLEXlm failure, read by getErrorCode and getErrorMessage and cleared by checkin.
   */
  private FlexlmException lastError;
  private String userName,
                 hostName;

  public void setImprintId(long key) {
    // stubbed
  }

  public synchronized void setProductInfo(Product product) {
    productInfo = (OrderedProductInfo)product;
  }

  public Product getProductInfo() {
    return productInfo;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setBackup(String host, int port) {
    // stubbed
  }

  // maps a FLEXlm major error code to a license factory status code
  private int mapErrorCode(int major) {
    int result;

    switch (major) {
      case -526:
      case -516:
      case -510:
      case -509:
      case -508:
      case -507:
      case -505:
      case -504:
      case -503:
      case -502:
      case -501:
      case -500:
      case -114:
      case -82:
      case -77:
      case -30:
      case -13:
      case -11:
      case -8:
      case -2:
      case -1:
        result = 1;
        break;

      case -523:
      case -37:
      case -35:
      case -31:
      case -26:
      case -24:
      case -4:
        result = 3;
        break;

      case -87:
      case -33:
      case -25:
      case -21:
      case -18:
      case -10:
      case -5:
      case -3:
        result = 2;
        break;

      case -61:
      case -16:
      case -12:
        result = 7;
        break;

      case -60:
      case -59:
      case -57:
      case -52:
      case -36:
      case -23:
      case -20:
      case -15:
      case -7:
        result = 4;
        break;

      case -50:
        result = 5;
        break;

      case -39:
      case -38:
        result = 9;
        break;

      case -22:
      case -17:
        result = 6;
        break;

      case -14:
      case -9:
        result = 8;
        break;

      case 0:
        result = 0;
        break;

      // A major code not listed above, for example -999, yields 12.
      default:
        result = 12;
    }
    return result;
  }

  public synchronized void setCoUserName(String userName) {
    this.userName = userName;
  }

  public synchronized void setCoHostName(String hostName) {
    this.hostName = hostName;
  }

  public synchronized String getCoUserName() {
    return userName;
  }

  public synchronized String getCoHostName() {
    return hostName;
  }


  public synchronized int checkout() {
    int result = 0;
    String flexProductName = productInfo.getProduct();
    String flexVersion = productInfo.getVersion();

    // A missing or empty product name or version yields 4 before any FLEXlm object is touched, so
    // any earlier checkout is left in place.
    if(flexProductName == null || flexProductName.length() == 0 ||
       flexVersion == null || flexVersion.length() == 0) {
      return 4;
    }

    // The feature name is the product name, plus '_' and the sku when one is set; product "prod"
    // with sku "std" gives "prod_std".
    StringBuffer flexName = new StringBuffer(flexProductName);
    String sku = productInfo.getSku();
    if(sku != null) {
      flexName.append('_');
      flexName.append(sku);
    }
    // A flex_filepath custom attribute wins. Otherwise port@host is built: port 27000 with no host
    // gives "27000@localhost", and port 0 with host "srv" gives "@srv".
    String filepath = productInfo.getCustomAttributeValue(FLEX_FILEPATH);

    if(filepath == null){
      StringBuffer tempBuf = new StringBuffer();
      if(port > 0) {
        tempBuf.append(port);
      }
      tempBuf.append('@');
      if(host != null) {
        tempBuf.append(host);
      }
      else {
        tempBuf.append("localhost");
      }
      filepath = tempBuf.toString();
    }

    // A repeat checkout first checks the held License back in, recording any failure without
    // changing result. It then reuses that License, so the feature, path and session from the
    // first call stay in effect.
    if(license != null) {
      try {
        license.checkin();
      }
      catch(FlexlmException e) {
        recordError(e);
      }
      checkedOut = false;
    }
    if(license == null) {
      try {
        session = new b(userName, hostName);
        feature = new FeatureSpecifier(flexName.toString(),
                                       flexVersion);

        license = new License(feature, filepath, new c(), session);
        // we do not want to queue
        license.setQueueMode(0);
      }
      catch(FlexlmException e){
        // A failed construction makes result nonzero, which stops the checkout call below before
        // it reaches the license.
        result = recordError(e);
      }
    }
    try {
      if(result == 0 && license.checkout(1)) {
        checkedOut = true;
      }
    }
    catch(FlexlmException e){
      result = recordError(e);
    }
    catch(Exception e){
      // Any other exception yields 12 and leaves lastError unchanged.
      result = 12;
    }
    return result;
  }

  /**
   * Duration and password are ignored. Both overloads are plain checkouts; this one is not
   * synchronized itself but checkout is.
   */
  public int borrow(long duration,
                            String password) {
    return checkout();
  }

  public synchronized int borrow(long duration) {
    return checkout();
  }

  public synchronized int heartbeat() {
    int result = 0;
    // Until a checkout succeeds, each heartbeat retries it. After that, a nonzero value from
    // session.a(), or any exception from the call, yields 12.
    if(!checkedOut){
      result = checkout();
    }
    else {
      try {
        if (session.a() != 0) {
          result = 12;
        }
      }
      catch (Exception npe){ // could be an NPE
        result = 12;
      }
    }
    return result;
  }

  public synchronized int checkin() {
    // Always returns 0. A failed FLEXlm checkin is discarded, and lastError is cleared so
    // getErrorCode then reports 0.
    int result = 0;
    if(checkedOut && license != null){
      try {
        license.checkin();
      }
      catch(Exception e) {
      }
    }
    lastError = null;
    checkedOut = false;
    return result;
  }

  public int getBorrowingType() {
    return 0;
  }

  public long getBorrowingLimit() {
    // stubbed
    return 0;
  }

  public long getBorrowingLeft() {
    // stubbed
    return 0;
  }

  private int recordError(FlexlmException e){
    lastError = e;
    return getErrorCode();
  }

  public int getErrorCode() {
    return mapErrorCode(lastError == null ? 0 : lastError.getMajor());
  }

  /**
   * One bundle is shared by every instance, so lookups synchronize on it.
   */
  private static ErrorTexts errorMessages =
    (ErrorTexts) ResourceBundle.getBundle(
    "com.borland.sanctuary.el.flexlm.ErrorMsgResource");

  public String getErrorMessage() {
    String text = null;
    String result = null;

    int major = lastError == null ? 0 : lastError.getMajor();
    int minor = lastError == null ? 0 : lastError.getMinor();

    // Texts are keyed by the positive code, so major -15 looks up 15; with no stored error both
    // codes are 0.
    int realMajor = major * -1;

    synchronized(errorMessages){
      text = errorMessages.getText(realMajor);
    }

    // Without a text, the factory message for the mapped status is used. The raw pair is always
    // appended, e.g. "(-15,10)".
    if (text == null) {
      result = LicenseFactory.getErrorMsg(mapErrorCode(major));

    }
    else {
      result = text;
    }
    return result + "(" + major + "," + minor + ")";
  }

}
