/*
 * Names each string position in the resource table by a constant, so callers can pass a readable
 * index to Res.getString or to Table.getString and format instead of a bare number.
 */
package com.borland.sanctuary.lm.mgr;

/**
 * Each value must equal the position of the matching entry in every locale table's strings array.
 * The table in use is the one the bundle chose, and an index past its end makes Table.getString
 * return fallback text.
 */
public class ResIndex {

    // index: resStrings
    final public static int _WrongOemSlip1 = 0;
    final public static int _AddOnNotLocked = 1;
    final public static int _KeyNonimportable = 2;
    final public static int _WrongOemSlip2 = 3;
    final public static int _WrongSession = 4;
    final public static int _InvalidCustomNodelock = 5;
    final public static int _InfoDirNotWritable = 6;
    final public static int _CantStoreBorrower = 7;
    final public static int _WrongPlatform = 8;
    final public static int _UnknownNode = 9;
    final public static int _MissingFile = 10;
    final public static int _AddOnIdentical = 11;
    final public static int _LicenseFiles = 12;
    final public static int _CantWrite = 13;
    final public static int _UknownFormat = 14;
    final public static int _KeyNonimportableText = 15;
    final public static int _AttemptToUse = 16;
    final public static int _InvalidSerialNumber = 17;
    final public static int _NoSlipForProductLicense = 18;
    final public static int _CantWriteSlip = 19;
    final public static int _RegistrationSuccessful = 20;
    final public static int _CorruptedKey = 21;
    final public static int _CorruptedKeyFile = 22;
    final public static int _KeyNoSilentImport = 23;
    final public static int _AddOnExpired = 24;
    final public static int _CantVerifyKey = 25;
    final public static int _CorruptedFile = 26;
    final public static int _CantRead = 27;
    final public static int _NoLicensesFoundAt = 28;
    final public static int _WrongLicense = 29;
    final public static int _CantSave = 30;
    final public static int _KeyNoSilentImportText = 31;
    final public static int _RoleMatching = 32;
    final public static int _MultipleLicFilesFound = 33;
    final public static int _CantLock = 34;
}
