package com.borland.sanctuary.c5;

/**
 * A licence checked out from a licence server. Status codes: 0 success, others as
 * LicenseFactory.getErrorMsg describes them.
 */
public interface NetworkedLicense
{
  void setLicenseId(long id);
  long getLicenseId();
  void setImprintId(long id);
  void setProductInfo(Product product);
  Product getProductInfo();
  void setHost(String host);
  void setPort(int port);
  void setBackup(String host, int port);
  void setCoUserName(String userName);
  String getCoUserName();
  void setCoHostName(String hostName);
  String getCoHostName();
  int checkout();
  int borrow(long duration);
  int borrow(long duration, String password);
  int heartbeat();
  int checkin();
  int getBorrowingType();
  long getBorrowingLimit();
  long getBorrowingLeft();
  int getErrorCode();
  String getErrorMessage();
}
