/*
 * Declares the calls the dialogs need: product lookup by product and sku id, adding, removing and
 * listing serials, importing a slip from a file, text or parsed package, saving through synch, and
 * reading the session id, the user details and the root dir.
 */
package com.borland.sanctuary.c5;

import java.io.File;

/**
 * The licence manager as its dialogs use it.
 */
public interface SanctLicenseManager
{
  Product getProductInfo(int prodId, int skuId) throws SanctException;
  Product[] getProductInfoSet(int productID, boolean temp_or_not);
  Product[] getTempProductInfoSet(int prodId, int skuId);
  Product[] getTempProductInfoSet(int prodId, int skuId, boolean killBySku, boolean killByHost);
  SerialNumber putSerial(String serial, String key);
  boolean removeSerial(String serial);
  boolean isRegistered(SerialNumber s);
  SerialNumber[] getUnregisteredSerialSet();
  void importSlip(File slipFile, boolean quiet) throws SanctException;
  void importSlip(String slipText, boolean quiet) throws SanctException;
  void importSlip(LicensePackage slip) throws SanctException;
  void synch() throws SanctException;
  int getSessionId();
  Registrant getUserInfo();
  void setUserInfo(Registrant userInfo);
  File getRootDir();
}
