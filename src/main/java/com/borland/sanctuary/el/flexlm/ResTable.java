/*
 * Base-name table for the ResTable bundle family. ResourceBundle.getBundle falls back to it when
 * no class for the default locale's language is present, and Res then reads its English messages
 * by array position.
 */
package com.borland.sanctuary.el.flexlm;

public class ResTable extends Res.Table {

  /**
   * getBundle creates class-based bundles through a public no-argument constructor, so this
   * constructor must stay public and parameterless. It points the inherited strings field at the
   * shared static array rather than a copy, so every instance sees the same entries.
   */
  public ResTable() {
    this.strings = defaultStrings;
  }

  /**
   * Holds 65 messages, one per message field in Res. Their order, not their text, decides which
   * field gets which message. Inserting or moving an entry shifts every later field unless
   * ResIndex and the other locale tables change with it.
   */
  private static final String [] defaultStrings = new String [] {
  "Cannot read license file",
  "Feature start date is in the future",
  "Bad encryption handshake with daemon",
  "Clock difference too large between client and server",
  "In the queue for this feature",
  "Cannot remove a linger license",
  "Feature database corrupted in daemon",
  "All licenses are reserved for others",
  "Duplicate selection mismatch for this feature",
  "User/host on EXCLUDE list for feature",
  "Invalid TZ environment variable",
  "License server out of network connections",
  "Bad version number - must be floating point number, with no letters",
  "User/host not on INCLUDE list for feature",
  "No Error",
  "Feature was never checked out",
  "Cannot find license file",
  "Invalid parameter",
  "Invalid license file syntax",
  "No server for this feature",
  "Licensed number of users already reached",
  "Invalid FLEXlm key data supplied",
  "No such feature exists",
  "No socket connection to license manager server",
  "Clock setting check not available in daemon",
  "Invalid license key (inconsistent license key)",
  "FLEXlm platform not enabled",
  "SIGN= attribute required, but missing from license",
  "Invalid PACKAGE line in license file",
  "Error in Public Key package",
  "FLEXlm version of client newer than server",
  "CRO not supported for this platform",
  "USER_BASED or HOST_BASED License, But No Users or Hosts Included in Options File",
  "License object already in use",
  "Checkout exceeds MAX specified in options file",
  "System clock has been set back",
  "Invalid host",
  "Feature has expired",
  "Invalid date format in license file",
  "Invalid returned data from license server",
  "No SERVER lines in license file",
  "Cannot find SERVER hostname in network database",
  "Cannot connect to license server",
  "Cannot read data from license server",
  "FLEXlm key data has expired",
  "Cannot write data to license server",
  "License server does not support this feature",
  "FLEXlm vendor daemon did not respond within timeout interval",
  "Checkout request rejected by vendor-defined checkout filter",
  "This platform not authorized by license",
  "socket() call failed",
  "Feature removed during lmreread, or wrong SERVER line hostid.",
  "Network connect to this_host failed",
  "Server node is down or not responding",
  "The desired vendor daemon is down",
  "License server busy (no majority)",
  "License file does not support this version",
  "Feature checkin failure detected at license server",
  "License server temporarily busy (new server connecting)",
  "Users are queued for this feature",
  "License server does not support this version of this feature",
  "Message checksum failure",
  "Request for more licenses than this feature supports",
  "Server message checksum failure",
  "Cannot read license file data from server"
  };

  public final static String signature = "";


  /**
   * Static, so it hides Table.getId instead of overriding it. It is reached only by naming
   * ResTable directly, never through the Table reference that Res keeps.
   */
  public static String getId() {
    return "package com.borland.sanctuary.el.flexlm;  res";
  }

  /**
   * Returns the same value as RESOURCE_CRC32 in Res, but the checksum test there reads the
   * inherited CRC32 field, not this method.
   */
  public static long getCRC32() {
    return 0x7B5D19AFL;
  }


}
