package com.borland.sanctuary.c5;

/**
 * A serial number with its key (value) and what the serial encodes.
 */
public interface SerialNumber
{
  String getSerial();
  String getValue();
  int getHostMask();
  boolean isTrial();
  boolean isUpgrade();
  boolean isInternal();
  boolean isPreAssigned();
  int getPlatformId();
  boolean isNonCommercial();
}
