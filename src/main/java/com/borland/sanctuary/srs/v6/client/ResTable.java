/*
 * Holds the English message for each registration result code. Each entry is a MessageFormat
 * pattern whose {0} is filled with the server's text or the failure detail.
 */
package com.borland.sanctuary.srs.v6.client;

/**
 * English (default) messages of the registration client; {0} is the server's own text.
 */
public class ResTable extends Res.Table {
  public ResTable() {
    super();
    // Setting strings after super() lets Res.Table.getString find the entries; without it, every
    // code would show the id-plus-index fallback.
    this.strings = theseStrings;
  }

  /**
   * The array index is the result code. RegistrationClient uses 17 for success, 4 for a bad URL, 6
   * for no network, 8 for no server, 15 for a lost connection and 2 for an internal error, and
   * getMessage formats the entry with the server message. Entries 8 and 18 carry the same text,
   * and entry 4 has no {0}, so its argument is dropped.
   */
  static final private String[] theseStrings = {
    "Invalid login name, e-mail or password ({0})\nPlease correct your data and try again.",
    "The request cannot be processed online. Please use another method or call us ({0}).",
    "Internal error: information needed for the registration is missing ({0})",
    "The number of activations for this serial number has reached its limit. Please call us ({0})\n",
    "Invalid registration server URL.",
    "The request cannot be processed online. Please use another method or call us ({0}).",
    "No Internet connection was detected ({0})\nPlease make sure you are connected to the Internet.",
    "The e-mail address you entered is already registered ({0})\nA new account cannot be set up with this e-mail address. Please enter a valid e-mail address.",
    "Cannot connect to the registration server ({0})\nPlease try again later. If the error persists, please register another way.",
    "This serial number is for an upgrade only, and no serial number of an earlier version was found. Please call us ({0})",
    "The community site is not available at the moment ({0})\nPlease try again later. If the error persists, please register another way.",
    "The request cannot be processed online. Please use another method or call us ({0})\n.",
    "The login name you chose for your community account is already used by another customer ({0}). Please choose another login name and try again.",
    "The serial number is invalid ({0})\nPlease correct your data and try again. If the error persists, please register by phone.",
    "Information needed to create a new community account is missing ({0})",
    "The connection was lost during the registration ({0})\nPlease make sure you are connected to the Internet and try again later. If the error persists, please register another way.",
    "This serial number may be in use by another community user ({0}). The request cannot be processed online; please call us.",
    "Registration successful ({0})",
    "Cannot connect to the registration server ({0})\nPlease try again later. If the error persists, please register another way.",
  };
}
