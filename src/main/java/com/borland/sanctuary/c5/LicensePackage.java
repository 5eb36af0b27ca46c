package com.borland.sanctuary.c5;

/**
 * A signed activation slip: its envelope and the product licences it carries.
 */
public interface LicensePackage
{
  String getSerialNumber();
  String getOwnerFirstName();
  String getOwnerLastName();
  String getLicensedCompany();
  Product[] getProductLicenses();
  String getPackageTitle();
  boolean verify() throws SanctException;
  long getSessionLock();
  String getEnvelopeValue(String key);
}
