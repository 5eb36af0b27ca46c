/*
 * Wraps two sorted string maps of product attributes. The standard map holds fixed product data,
 * and the custom map holds values this class writes. First-used and last-used times live in the
 * attached Borrower when there is one, and otherwise in custom attributes. setLastUsed,
 * refreshLastUsed and the recent flag decide whether those times may move. getDaysLeft and
 * getBorrowedMillisLeft turn them into remaining time according to the term type.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.util.Numbers;

import java.util.Iterator;
import java.util.TreeMap;

public class OrderedProductInfo implements Product {
  /**
   * When false, setLastUsed stops updating times except for term type 7; refreshLastUsed sets it.
   */
  private boolean recent;
  private long lastUsed;
  private Borrower borrower;
  private NetworkedLicense license;

  protected TreeMap standard,
                    custom;

  /**
   * A null map is replaced by an empty one, and a given map is held directly, so the caller's
   * later changes are seen here.
   */
  protected OrderedProductInfo(TreeMap standard,
                               TreeMap custom) {
    if (standard != null) {
      this.standard = standard;
    }
    else {
      this.standard = new TreeMap();
    }

    if (custom != null) {
      this.custom = custom;
    }
    else {
      this.custom = new TreeMap();
    }

    recent = true;
  }

  private int getIntAttribute(String key) {
    return Numbers.toInt((String)standard.get(key));

  }

  private long getLongAttribute(String key) {
    return Numbers.toLong((String)standard.get(key));
  }

  private String getStandardValue(String key) {
    return (String)standard.get(key);
  }

  private String getLabel(String prefix) {
    return getStandardValue(prefix + "_label");
  }

  public String getTitle() {
    return getStandardValue("title");
  }

  public String getProduct() {
    return getStandardValue("product");
  }

  public String getVersion() {
    return getStandardValue("version");
  }

  public String getSku() {
    return getStandardValue("sku");
  }

  public int getProductId() {
    return getIntAttribute("productid");
  }

  public String getProductIdLabel() {
    return getLabel("productid");
  }

  public int getSkuId() {
    return getIntAttribute("productsku");
  }

  public String getSkuLabel() {
    // Falls back to the custom altskulabel when the label is missing or blank, and returns ""
    // rather than null.
    String result = getLabel("productsku");
    if (result == null || result.trim().length() == 0) {
      result = getAltSkuLabel();
    }

    return result == null ? "" : result;
  }

  public int getPlatformId() {
    return getIntAttribute("platform");
  }


  public String getPlatformName() {
    return getLabel("platform");
  }

  public int getHostBits() {
    return getIntAttribute("hostbits");
  }

  public boolean isTerm() {
    return getIntAttribute("termtype") > 0;
  }

  public boolean isTrial() {
    return getIntAttribute("trial") > 0;
  }

  public int getTermTypeId() {
    return getIntAttribute("termtype");
  }

  public String getTermTypeLabel() {
    return getLabel("termtype");
  }

  public boolean isInternalOnly() {
    return getIntAttribute("internaluse") > 0;
  }

  public boolean isUpgrade() {
    return getIntAttribute("upgrade") > 0;
  }

  public boolean isNonCommercial() {
    // this one cuts the betas
    if (isBeta()) {
      return true;
    }
    return getIntAttribute("noncommercial") > 0;
  }

  public boolean isBeta() {
    return getIntAttribute("beta") > 0;
  }

  public String getNonCommercialLabel() {
    return getLabel("noncommercial");
  }

  public long getExpDays() {
    return getLongAttribute("xpdays");
  }

  public long getExpDate() {
    return getLongAttribute("xpdate");
  }

  public long getDateCreated() {
    return Numbers.toLong(getCustomAttributeValue("crd"));
  }

  /**
   * A Borrower takes precedence: it gets the value, and the custom attribute is written as well.
   * The getters read only the borrower when one is attached.
   */
  private void setFirstUsed(long firstUsed) {
    if (borrower != null) {
      borrower.setFirstUsed(firstUsed);
    }
    setCustomAttribute(FIRST_USED, Long.toString(firstUsed));
  }

  private long getFirstUsed() {
    if (borrower != null) {
      return borrower.getFirstUsed();
    }
    return Numbers.toLong(getCustomAttributeValue(FIRST_USED), 0L);
  }

  public void setRoleId(int roleId) {
    setCustomAttribute(ROLE_ID, Integer.toString(roleId));
  }

  public int getRoleId() {
    return Numbers.toInt(getCustomAttributeValue(ROLE_ID), -1);
  }

  public void setRoleLabel(String roleLabel) {
    setCustomAttribute(ROLE_LABEL, roleLabel);
  }

  public String getRoleLabel() {
    return getCustomAttributeValue(ROLE_LABEL);
  }

  private void setLastUsedAttr(long lastUsedAttr) {
    if (borrower != null) {
      borrower.setLastUsed(lastUsedAttr);
    }
    setCustomAttribute(LAST_USED, Long.toString(lastUsedAttr));
  }

  public void setLastUsed(boolean dontRecord) {
    // An old record keeps its times unless it is term type 7.
    if (!recent && getTermTypeId() != 7) {
      return;
    }

    // Max keeps the time from moving backwards: with a stored 1000 and a clock reading 900,
    // lastUsed stays 1000.
    lastUsed = Math.max(System.currentTimeMillis(), lastUsed);

    // The first-used time is reset to now when dontRecord is true, or set when none is recorded
    // yet.
    if (dontRecord || getFirstUsed() <= 0) {
      setFirstUsed(lastUsed);
    }

    setLastUsedAttr(lastUsed);
  }

  public void setLastUsed() {
    setLastUsed(false);
  }

  private long getLastUsed() {
    if (borrower != null) {
      return borrower.getLastUsed();
    }
    return Numbers.toLong(getCustomAttributeValue(LAST_USED), 0L);
  }

  public boolean isClockReverted() {
    // True when the last use lies more than one day (86400000 ms) ahead of the clock.
    return getLastUsed() - 86400000L > System.currentTimeMillis();
  }

  public int getDaysLeft() {
    int result = Integer.MAX_VALUE;
    long now = System.currentTimeMillis();
    // A record that is not recent counts from its stored last use instead of the current time.
    long seedTime = recent ? now : getLastUsed();

    switch (getTermTypeId()) {
      case 1: {
        long dateCreated = getDateCreated();
        // A creation date more than a day in the future means no days left.
        if (dateCreated > 0 && dateCreated > now + 86400000L) {
          result = 0;
        }
        else {
          result = (int)((getExpDate()-seedTime)/86400000L);
        }
        break;
      }
      case 2:
      case 3: {
        // xpdays is a duration in ms that starts at first use. With 30 days and first use 10 days
        // before the seed time, (30 - 10) gives 20 days; with no first use the full 30 days
        // remain.
        result = getFirstUsed() == 0 ?
            (int) (getExpDays()/86400000) :
            (int) ((getExpDays() - seedTime + getFirstUsed())/86400000);
        break;
      }
      case 7: {
        result = (int)(getBorrowedMillisLeft()/86400000);
        break;
      }
    }

    // Other term types keep Integer.MAX_VALUE, and a negative result is clamped to 0.
    return Math.max(0, result);
  }

  public Borrower getBorrower() {
    return borrower;
  }

  public NetworkedLicense getLicense() {
    return license;
  }

  public void setBorrower(Borrower borrower) {
    this.borrower = borrower;
  }

  public void setLicense(NetworkedLicense license) {
    this.license = license;
  }

  /**
   * Copies the co-user, ID, borrowing type and limit from the license into the borrower; does
   * nothing without a borrower.
   */
  public void changeBorrower(NetworkedLicense license) {
    if (borrower != null) {
      borrower.setCoUser(license.getCoUserName());
      borrower.setLicenseId(license.getLicenseId());
      borrower.setBorrowingType(license.getBorrowingType());
      borrower.setLimit(license.getBorrowingLimit());
    }
  }

  public long getBorrowedMillisLeft() {
    if (borrower != null && getTermTypeId() == 7) {
      // A limit of 0 means no borrowed time.
      long borrowLeft = borrower.getLimit();

      if (borrowLeft == 0) {
        return 0;
      }

      long firstUsed = Math.max(0, getFirstUsed());
      lastUsed = Math.max(System.currentTimeMillis(), lastUsed);
      // Shadows the field; the later of the bumped field and the stored last use is the end of the
      // elapsed span.
      long lastUsed = Math.max(this.lastUsed, getLastUsed());

      // With a nonzero server status and license type 1, elapsed time counts as 0, so the full
      // limit is returned.
      if (getLserverStatus() != 0 &&
          getLicenseType() == 1) {
        firstUsed = 0;
        lastUsed = 0;
      }

      // For example, a limit of 7 days with first use on day 0 and last use on day 2 leaves 5 days
      // in ms.
      return Math.max(0, borrowLeft - (lastUsed - firstUsed));
    }
    return 0;
  }

  boolean isTransient() {
    return getIntAttribute("tnst") > 0;
  }

  public void setTransient(boolean isTransient) {
    // Writes the standard map directly, so it is not blocked by the guard in setCustomAttribute.
    standard.put("tnst", isTransient ? "1" : "0");
  }

  public int getLserverStatus() {
    return Numbers.toInt(getCustomAttributeValue(LSERVER_STATUS), 0);
  }

  public void setLserverStatus(int lserverStatus) {
    setCustomAttribute(LSERVER_STATUS, Integer.toString(lserverStatus));
  }

  public int getLserverType() {
    return Numbers.toInt(getCustomAttributeValue("styp"), -1);
  }

  public boolean isBeliseInfo() {
    return getLserverType() == 0;
  }

  public boolean isFlexlmInfo() {
    return getLserverType() == 1;
  }

  public boolean isEnterpriseInfo() {
    // True for any server type except -1, the default passed when styp is read.
    return getLserverType() != -1;
  }

  public int getLicenseType() {
    return Numbers.toInt(getCustomAttributeValue("ltyp"), -1);
  }

  public int getPoolVersion() {
    return Numbers.toInt(getCustomAttributeValue("pver"), 0);
  }

  String getBsn() {
    return getCustomAttributeValue("bsn");
  }

  public int getDeploymentType() {
    return Numbers.toInt(getCustomAttributeValue("dploy"), 0);
  }

  public String getAltProductLabel() {
    return getCustomAttributeValue("altlabel");
  }

  public String getAltSkuLabel() {
    return getCustomAttributeValue("altskulabel");
  }

  void refreshLastUsed() {
    lastUsed = getLastUsed();
    // recent stays true unless the stored last use is at least a day ahead of the clock.
    recent = System.currentTimeMillis() + 86400000L > lastUsed;
  }

  public boolean isTemporary() {
    return getIntAttribute("templicense") > 0;
  }

  public boolean isNaggy() {
    return getIntAttribute("naggy") > 0;
  }

  public boolean isEnabled() {
    String status = getCustomAttributeValue("nbld");
    // The fu and lu constants double as flag values here: missing or "fu" means enabled, and
    // setEnabled(false) writes "lu".
    return status == null || status.equals(FIRST_USED);
  }

  public void setEnabled(boolean status) {
    setCustomAttribute("nbld", status ? FIRST_USED : LAST_USED);
  }

  public boolean isExportable() {
    return getIntAttribute("exportable") > 0;
  }

  public String getSerialNo() {
    return getStandardValue("serialno");
  }

  public String getKey() {
    return getStandardValue("key");
  }

  public String getStandardAttributeValue(String key) {
    return (String)standard.get(key);
  }

  public String getCustomAttributeValue(String key) {
    return (String)custom.get(key);
  }

  Iterator standardKeyIterator() {
    return standard.keySet().iterator();
  }

  Iterator customKeyIterator() {
    return custom.keySet().iterator();
  }

  public int getStandardSize() {
    return standard.size();
  }

  public int getCustomSize() {
    return custom.size();
  }

  /**
   * Returns the live map, so changes made through it bypass setCustomAttribute.
   */
  public TreeMap getCustomMap() {
    return custom;
  }

  public TreeMap getStandardMap() {
    return standard;
  }

  public String[] getStandardKeys() {
    // Keys come out in TreeMap sorted order.
    return (String[])standard.keySet().toArray(new String[0]);
  }

  public String[] getCustomKeys() {
    return (String[])custom.keySet().toArray(new String[0]);
  }

  public void setCustomAttribute(String key, String value) {
    // A custom value can never shadow a standard key; such writes are ignored.
    if (standard.containsKey(key)) {
      return;
    }

    // an empty value removes an existing entry
    if ((value == null || value.length() == 0) && custom.containsKey(key)) {
      custom.remove(key);
      return;
    }
    // A null or empty value for a key not yet present is stored as given.
    custom.put(key, value);
  }

  public boolean descendantOf(Product product) {
    String[] keys = product.getStandardKeys();
    // Matches only when both products have the same number of standard keys and every key of this
    // one maps to an equal value in the other.
    if(getStandardSize() != keys.length){
      return false;
    }
    String value;
    for(Iterator it = standardKeyIterator();
        it.hasNext();){
      String key = (String)it.next();
      if((value = product.getStandardAttributeValue(key)) == null ||
         !getStandardAttributeValue(key).equals(value)){
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Products with the same product ID share a hash.
    return getProductId();
  }

  /**
   * Keys in the custom map.
   */
  private static final String FIRST_USED = "fu";
  private static final String LAST_USED = "lu";
  private static final String ROLE_ID = "roleid";
  private static final String ROLE_LABEL = "rolelabel";
  private static final String LSERVER_STATUS = "bcs";
}
