/*
 * Defines slip error codes 7001 to 7029, constructors that pass a code and optional parameters to
 * SanctException, and getGreenMessage. On its first call getGreenMessage fills a shared map from
 * codes to Res messages, then returns the entry for this exception's code. Each call holds the
 * map's lock for both the fill and the lookup, so all instances share one map.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.util.IntKey;

import java.io.File;
import java.util.HashMap;

public class SlipException extends SanctException {
  /**
   * One reusable lookup key shared by all instances; it is only used inside the synchronized
   * block, which keeps concurrent lookups from overwriting each other's value.
   */
  private static IntKey codes = new IntKey();
  /**
   * Starts empty and is filled once, on the first getGreenMessage call, then shared by every
   * instance.
   */
  private static HashMap greenMessages = new HashMap();

  public static final int MISSING_LICENSE_FILE = 7001;
  public static final int CORRUPTED_LICENSE = 7002;
  public static final int CANTVERIFY_LICENSE = 7003;
  public static final int CORRUPTED_LICENSE_FILE = 7004;
  public static final int CORRUPTED_LIC_KEY_FILE = 7005;
  public static final int FOREIGN_FILE = 7006;

  public static final int CANT_SAVE = 7007;
  public static final int CANT_WRITE = 7008;
  public static final int NONIMPORTABLE = 7009;
  public static final int NO_SILENT_IMPORT = 7010;
  public static final int NONIMPORTABLE_TEXT = 7011;
  public static final int NO_SILENT_IMPORT_TEXT = 7012;

  public static final int WRONG_LICENSE = 7013;
  public static final int WRONG_PLATFORM = 7014;
  public static final int WRONG_SESSION = 7015;
  public static final int CANT_STORE_BORROWER = 7016;
  public static final int WRONG_OEM_SLIP_1 = 7017;
  public static final int WRONG_OEM_SLIP_2 = 7018;
  public static final int INVALID_CUSTOM_NODELOCK = 7019;

  public static final int CANT_READ = 7020;
  public static final int CANT_LOCK = 7021;
  public static final int FOREIGN_NODE = 7022;
  public static final int SLIP_IMPORT_FAILED = 7023;
  public static final int NOT_NETWORKED_1 = 7024;
  public static final int NOT_NETWORKED_2 = 7025;
  public static final int NO_LICENSE = 7026;
  public static final int MISSING_SLIP = 7027;
  public static final int CANT_WRITE_SLIP = 7028;

  public static final int NO_SLIP_FOR_FOUND_LICENSE = 7029;

  public SlipException(String keyEnumName) {
    super(keyEnumName);
  }

  public SlipException(int errorCode) {
    super(errorCode);
  }

  public SlipException(int errorCode, Object[] errorParams) {
    super(errorCode, errorParams);
  }

  public SlipException(int errorCode, File path) {
    // A null path becomes an empty-string parameter; otherwise the absolute path is passed.
    super(errorCode, new Object[] {path != null ? path.getAbsolutePath() : ""});
  }

  public SlipException(int errorCode, Object param) {
    // Null is replaced by an empty string so the parameter array never holds null.
    super(errorCode, new Object[] {param != null ? param : ""});
  }

  public String getGreenMessage() {
    // The emptiness check and the fill run under one lock, so two first calls cannot both fill the
    // map or read it half-filled.
    synchronized(greenMessages) {
      if (greenMessages.size() == 0)
        fillGreenMessages();
      // code comes from SanctException. SLIP_IMPORT_FAILED, NOT_NETWORKED_1, NOT_NETWORKED_2,
      // NO_LICENSE and MISSING_SLIP are never put in the map, so the lookup yields null for them.
      return (String) greenMessages.get(codes.set(code));
    }
  }

  /**
   * Called only while holding the greenMessages lock and only when the map is empty, so each
   * message is stored once.
   */
  private void fillGreenMessages() {
    greenMessages.put(new IntKey(MISSING_LICENSE_FILE), Res.missingFile);
    greenMessages.put(new IntKey(CORRUPTED_LICENSE), Res.corruptedKey);
    greenMessages.put(new IntKey(CANTVERIFY_LICENSE), Res.cantVerifyKey);
    greenMessages.put(new IntKey(CORRUPTED_LICENSE_FILE), Res.corruptedFile);
    greenMessages.put(new IntKey(CORRUPTED_LIC_KEY_FILE), Res.corruptedKeyFile);
    greenMessages.put(new IntKey(FOREIGN_FILE), Res.uknownFormat);

    greenMessages.put(new IntKey(CANT_SAVE), Res.cantSave);
    greenMessages.put(new IntKey(CANT_WRITE), Res.cantWrite);
    greenMessages.put(new IntKey(NONIMPORTABLE), Res.keyNonimportable);
    greenMessages.put(new IntKey(NO_SILENT_IMPORT), Res.keyNoSilentImport);
    greenMessages.put(new IntKey(NONIMPORTABLE_TEXT), Res.keyNonimportableText);
    greenMessages.put(new IntKey(NO_SILENT_IMPORT_TEXT), Res.keyNoSilentImportText);

    greenMessages.put(new IntKey(WRONG_LICENSE), Res.wrongLicense);
    greenMessages.put(new IntKey(WRONG_PLATFORM), Res.wrongPlatform);
    greenMessages.put(new IntKey(WRONG_SESSION), Res.wrongSession);
    greenMessages.put(new IntKey(CANT_STORE_BORROWER), Res.cantStoreBorrower);
    greenMessages.put(new IntKey(WRONG_OEM_SLIP_1), Res.wrongOemSlip1);
    greenMessages.put(new IntKey(WRONG_OEM_SLIP_2), Res.wrongOemSlip2);
    greenMessages.put(new IntKey(INVALID_CUSTOM_NODELOCK), Res.invalidCustomNodelock);
    greenMessages.put(new IntKey(CANT_READ), Res.cantRead);
    greenMessages.put(new IntKey(CANT_LOCK), Res.cantLock);
    greenMessages.put(new IntKey(FOREIGN_NODE), Res.unknownNode);
    greenMessages.put(new IntKey(CANT_WRITE_SLIP), Res.cantWriteSlip);
    greenMessages.put(new IntKey(NO_SLIP_FOR_FOUND_LICENSE), Res.noSlipForProductLicense);
  }

}
