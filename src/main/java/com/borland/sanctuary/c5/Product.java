/*
 * Declares what is known about one product licence. It covers ids and labels (product, sku,
 * platform, term type), kind flags, expiry figures and the role. It also covers last-use marks,
 * the networked licence with its borrow time and server status, and the standard and custom
 * attribute sets. The setters change only the role, the last use, the licence or borrower, the
 * transient mark, the server status, the enabled state and custom attributes.
 */
package com.borland.sanctuary.c5;

import java.util.TreeMap;

/**
 * A product licence: standard attributes fixed by its slip, custom ones kept by the manager.
 */
public interface Product
{
  String getTitle();
  String getProduct();
  String getVersion();
  String getSku();
  int getProductId();
  String getProductIdLabel();
  int getSkuId();
  String getSkuLabel();
  int getPlatformId();
  String getPlatformName();
  int getHostBits();
  boolean isTerm();
  boolean isTrial();
  int getTermTypeId();
  String getTermTypeLabel();
  boolean isInternalOnly();
  boolean isUpgrade();
  boolean isNonCommercial();
  boolean isBeta();
  String getNonCommercialLabel();
  long getExpDays();
  long getExpDate();
  long getDateCreated();
  void setRoleId(int roleId);
  int getRoleId();
  void setRoleLabel(String roleLabel);
  String getRoleLabel();
  void setLastUsed(boolean dontRecord);
  void setLastUsed();
  boolean isClockReverted();
  int getDaysLeft();
  NetworkedLicense getLicense();
  void setLicense(NetworkedLicense license);
  void changeBorrower(NetworkedLicense license);
  long getBorrowedMillisLeft();
  void setTransient(boolean isTransient);
  int getLserverStatus();
  void setLserverStatus(int lserverStatus);
  int getLserverType();
  boolean isBeliseInfo();
  boolean isFlexlmInfo();
  boolean isEnterpriseInfo();
  int getLicenseType();
  int getPoolVersion();
  int getDeploymentType();
  String getAltProductLabel();
  String getAltSkuLabel();
  boolean isTemporary();
  boolean isNaggy();
  boolean isEnabled();
  void setEnabled(boolean status);
  boolean isExportable();
  String getSerialNo();
  String getKey();
  String getStandardAttributeValue(String key);
  String getCustomAttributeValue(String key);
  int getStandardSize();
  int getCustomSize();
  /**
   * Both maps are TreeMaps, so their keys iterate in sorted order.
   */
  TreeMap getCustomMap();
  TreeMap getStandardMap();
  String[] getStandardKeys();
  String[] getCustomKeys();
  void setCustomAttribute(String key, String value);
  boolean descendantOf(Product product);
}
