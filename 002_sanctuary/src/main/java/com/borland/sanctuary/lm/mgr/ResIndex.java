package com.borland.sanctuary.lm.mgr;

public class ResIndex {
    public static final int _AttemptToUse = 0;
    public static final int _WrongOemSlip1 = 1;
    public static final int _NoSlipForProductLicense = 2;
    public static final int _InvalidSerialNumber = 3;
    public static final int _KeyNonimportable = 4;
    public static final int _WrongOemSlip2 = 5;
    public static final int _CantWriteSlip = 6;
    public static final int _RegistrationSuccessful = 7;
    public static final int _WrongSession = 8;
    public static final int _CorruptedKey = 9;
    public static final int _InvalidCustomNodelock = 10;
    public static final int _CorruptedKeyFile = 11;
    public static final int _KeyNoSilentImport = 12;
    public static final int _CantVerifyKey = 13;
    public static final int _CorruptedFile = 14;
    public static final int _CantRead = 15;
    public static final int _NoLicensesFoundAt = 16;
    public static final int _WrongLicense = 17;
    public static final int _CantStoreBorrower = 18;
    public static final int _CantSave = 19;
    public static final int _WrongPlatform = 20;
    public static final int _MissingFile = 21;
    public static final int _UnknownNode = 22;
    public static final int _KeyNoSilentImportText = 23;
    public static final int _LicenseFiles = 24;
    public static final int _RoleMatching = 25;
    public static final int _CantWrite = 26;
    public static final int _MultipleLicFilesFound = 27;
    public static final int _KeyNonimportableText = 28;
    public static final int _UknownFormat = 29;
    public static final int _CantLock = 30;
}
