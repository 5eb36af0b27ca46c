/*
 * Declares 328 named int constants whose values run from 0 to 327 in declaration order, one step
 * apart, so each name maps to its own zero-based position. Every member is a public static final
 * primitive with a literal initializer, which makes it a compile-time constant that Java copies
 * into each class reading it; a changed value reaches those classes only after they are
 * recompiled. Names that look related, such as a menu label and its mnemonic, do not sit at
 * related positions, so each constant must be named directly rather than derived from another. The
 * class keeps no state.
 */
package com.borland.sanctuary.lm.sui;

/**
 * Holds only static constants, so code reads the values through the class name; an instance
 * carries no fields and adds nothing to what the class name already gives.
 */
public class ResIndex
{

    /**
     * Values start at 0 here and rise by exactly one on each following declaration through 327,
     * with no gaps or repeats. That makes the set usable as indexes into a zero-based array or
     * list of at least 328 entries, and any code that sizes such a table from the largest value
     * has to add one: 327 plus 1 gives 328.
     */
    static public final int _ExistingSerial = 0;
    /**
     * _buttonNotMemberMnemonic is 1, while _buttonNotMember, declared much later, is 107. Label
     * and mnemonic names are paired only by spelling, never by a fixed offset, so neither value
     * can be computed from the other.
     */
    static public final int _buttonNotMemberMnemonic = 1;
    static public final int _SerialNumberField = 2;
    static public final int _NetSuiteLabel = 3;
    static public final int _CheckinError = 4;
    /**
     * _pluralHours is 5 and _singleHours is 161. Choosing between the two forms means naming each
     * constant explicitly, because no arithmetic on one reaches the other.
     */
    static public final int _pluralHours = 5;
    static public final int _MenuSaveAsMnemonic = 6;
    static public final int _MenuAddMnemonic = 7;
    static public final int _ProductCommercial = 8;
    static public final int _CheckInLicenseMnemonic = 9;
    static public final int _MenuSerial = 10;
    /**
     * The unnumbered _ErrorNotification is 18, while _ErrorNotification1 and _ErrorNotification2
     * are 283 and 285, with _InvalidCheckoutTitle holding 284 between them. The suffix digit is
     * therefore not an offset from this value.
     */
    static public final int _ConnectServer = 11;
    static public final int _ImportMismatchTitle = 12;
    static public final int _LicenseHeader = 13;
    static public final int _SerialPageInstruction = 14;
    static public final int _MenuAbout = 15;
    static public final int _EnterSerialNumber = 16;
    static public final int _CannotConnectError = 17;
    static public final int _ErrorNotification = 18;
    static public final int _MemberRegistrationTitle = 19;
    static public final int _MissingSerial = 20;
    static public final int _RequiredValue = 21;
    static public final int _EnterProxyPort = 22;
    static public final int _CopyButton = 23;
    static public final int _EnterProxyHost = 24;
    static public final int _ErrorNoLastNameTitle = 25;
    static public final int _ImportFailed = 26;
    static public final int _EnterLoginOrEmail = 27;
    static public final int _buttonEmailMnemonic = 28;
    static public final int _UserPageInstruction = 29;
    static public final int _UsesAuthentication = 30;
    static public final int _expiredLicense = 31;
    static public final int _NewAccountInstructions = 32;
    static public final int _SanctuaryReminder = 33;
    static public final int _ContactPrefsInstructions = 34;
    static public final int _ProductSuite = 35;
    static public final int _ConcurrentLicense = 36;
    static public final int _ImportLicenseFile = 37;
    static public final int _ProxyPortField = 38;
    static public final int _RemoveSerialTitle = 39;
    static public final int _UnableToFindLicense = 40;
    static public final int _EnterJobTitle = 41;
    static public final int _EnterRegion = 42;
    /**
     * _OFFREG is 43, but _OFFREG1 through _OFFREG5 sit at 299, 302, 303, 304 and 307, with
     * unrelated names at 300, 301, 305 and 306. A loop that builds these values by adding the
     * suffix to a base lands on the wrong constants: 299 plus 1 gives 300, which is
     * _DirectRegistrationFailedTitle, not _OFFREG2.
     */
    static public final int _OFFREG = 43;
    static public final int _labelEmail = 44;
    static public final int _RegisterLater = 45;
    static public final int _SummaryPage = 46;
    static public final int _labelPath = 47;
    static public final int _RemoveInfoTitle = 48;
    static public final int _LicenseTermsPage = 49;
    static public final int _MenuRefreshTimeLimit = 50;
    static public final int _MenuImport = 51;
    static public final int _GotBDNAccount = 52;
    static public final int _InvalidSerialMessage = 53;
    static public final int _MenuAboutMnemonic = 54;
    static public final int _DoYouUseProxy = 55;
    static public final int _ErrorPasswordTooShort = 56;
    /**
     * _MenuExit is 64 and _MenuExitMnemonic is 166. Like the other menu pairs, the two are far
     * apart and have to be referenced separately.
     */
    static public final int _HoursPrompt = 57;
    static public final int _DeleteAllOfflineNote = 58;
    static public final int _titlePostalMnemonic = 59;
    static public final int _RegistrationCompletedState = 60;
    static public final int _ErrorDetails = 61;
    static public final int _RegisteringProductState = 62;
    static public final int _TelephoneRegistrationTitle = 63;
    static public final int _MenuExit = 64;
    static public final int _PleaseSelect = 65;
    static public final int _ReenterProxy = 66;
    static public final int _MenuOpen = 67;
    static public final int _disabledLicense = 68;
    static public final int _CustomerIdentityInstructions3 = 69;
    static public final int _EmailPageTitle = 70;
    static public final int _buttonHaveLicense = 71;
    static public final int _ProxyAuthentification = 72;
    static public final int _FLEXlmNetworkedLicense = 73;
    static public final int _SerialMismatchSingle = 74;
    static public final int _SerialNumber = 75;
    static public final int _ProductSKU = 76;
    static public final int _ContactPrefsTitle = 77;
    static public final int _labelPhone = 78;
    static public final int _ShortPassword = 79;
    static public final int _PleaseWaitInstructions = 80;
    static public final int _AddonLicenses = 81;
    static public final int _OSField = 82;
    static public final int _buttonHaveSerialMnemonic = 83;
    static public final int _RegistrationFailedTitle = 84;
    static public final int _ImportFailedMessageTitle = 85;
    static public final int _RefreshTimeLimitMnemonic = 86;
    static public final int _ExistingAccount = 87;
    static public final int _Trial = 88;
    static public final int _MenuSaveAs = 89;
    static public final int _MemberCheckTitle = 90;
    static public final int _SubMenuConcMnemonic = 91;
    static public final int _titlePhoneMnemonic = 92;
    static public final int _DeleteAllNote = 93;
    static public final int _FailedElectronicRegistrationMessage = 94;
    static public final int _EnterEmail = 95;
    static public final int _SelectRegMethodTitle = 96;
    /**
     * _MenuFileMnemonic is 104 while _MenuFile is 271. Here the mnemonic even comes before its
     * label, so no rule about which member of a pair is larger holds across the set.
     */
    static public final int _buttonWeb = 97;
    static public final int _buttonDirect = 98;
    /**
     * _EmailInstr1 is 106 and _EmailInstr2 is 108, with _buttonNotMember taking 107 in between.
     * Stepping from the first by one would reach that button name instead of the second
     * instruction.
     */
    static public final int _CheckoutFailedMessage = 99;
    static public final int _EnterProxyPassword = 100;
    static public final int _InternalErrorTitle = 101;
    static public final int _InvalidLogin = 102;
    static public final int _CheckedOut = 103;
    static public final int _MenuFileMnemonic = 104;
    static public final int _ProxyHostField = 105;
    static public final int _EmailInstr1 = 106;
    static public final int _buttonNotMember = 107;
    static public final int _EmailInstr2 = 108;
    static public final int _MenuDeleteAllMnemonic = 109;
    static public final int _ProxySettingsTitle = 110;
    static public final int _RegisterLaterTitle = 111;
    static public final int _ContactingOpt = 112;
    static public final int _PhoneRegistrationInstructions = 113;
    static public final int _SubMenuConc = 114;
    static public final int _SlipFileTypes = 115;
    static public final int _EnterPhone = 116;
    static public final int _ContinueDeletionQuestion = 117;
    static public final int _ConnectingPageTitle = 118;
    static public final int _InvalidEntryTitle = 119;
    static public final int _buttonHaveSerial = 120;
    static public final int _UserNameLabel = 121;
    static public final int _PhoneListNotAvailable = 122;
    static public final int _ErrorNoFirstNameTitle = 123;
    static public final int _EnterCompany = 124;
    static public final int _UseProxyCheckBox = 125;
    static public final int _PrivacyDialogTitle = 126;
    static public final int _PhoneNotification = 127;
    static public final int _NetworkLabel = 128;
    static public final int _labelLater = 129;
    static public final int _PopupCheckoutLicense = 130;
    static public final int _BrowserAttemptFailed = 131;
    static public final int _MenuOpenMnemonic = 132;
    static public final int _HubNameLabel = 133;
    static public final int _DisableLabel = 134;
    static public final int _NetProductLabel = 135;
    static public final int _TryRegisteringByPhone = 136;
    static public final int _buttonRegLaterMnemonic = 137;
    static public final int _ExpiredKey = 138;
    static public final int _BDNEmailNotification = 139;
    static public final int _RegisterSingle = 140;
    static public final int _EnterAddress = 141;
    static public final int _ErrorPasswordsDoNotMatchTitle = 142;
    static public final int _UnlicensedProducts = 143;
    static public final int _PopupCheckinLicense = 144;
    static public final int _MenuDeleteMnemonic = 145;
    static public final int _LicenseCheckoutTitle = 146;
    static public final int _MenuRegister = 147;
    static public final int _MenuCheckInLicense = 148;
    static public final int _RegistrationCompleteMessage = 149;
    static public final int _MenuSuite = 150;
    static public final int _ChooseUserID = 151;
    static public final int _InvalidHoursLT0Message = 152;
    static public final int _labelKey = 153;
    static public final int _FailedContactServer = 154;
    static public final int _CheckoutLicenseDialogTitle = 155;
    static public final int _InternalError = 156;
    static public final int _SanctuaryWizardTitle = 157;
    static public final int _EnterCity = 158;
    static public final int _EnterFax = 159;
    static public final int _CopyShortcut = 160;
    static public final int _singleHours = 161;
    static public final int _buttonTryAgain = 162;
    static public final int _ErrorInvalidEmailTitle = 163;
    static public final int _PhonePageInstruction = 164;
    static public final int _EnterLastName = 165;
    static public final int _MenuExitMnemonic = 166;
    static public final int _CorruptedLicenseMessage = 167;
    static public final int _EnterState = 168;
    static public final int _buttonWebMnemonic = 169;
    static public final int _Registering = 170;
    static public final int _InvalidSerialNumber = 171;
    static public final int _EnableInfoTitle = 172;
    static public final int _PopupRefreshTimeLeft = 173;
    static public final int _EnterNameMessage = 174;
    static public final int _RegistrationSuccessful = 175;
    static public final int _NotAcceptLicenseTerms = 176;
    static public final int _InvalidCheckinTitle = 177;
    /**
     * _ChoiceText1 through _ChoiceText4 are 185, 187, 189 and 190, interleaved with _OK at 186 and
     * _InvalidSerial at 188. The four numbered names cannot be reached from 185 by a fixed stride.
     */
    static public final int _BeliseNetworkedLicense = 178;
    /**
     * Because every initializer here is a constant expression, these names can serve as switch
     * case labels, and since no two values are equal, case labels drawn from this set never
     * collide.
     */
    static public final int _EnterProxyUserName = 179;
    static public final int _buttonTryAgainMnemonic = 180;
    /**
     * _InvalidSerial (188), _InvalidSerialNumber (171), _InvalidSerialMessage (53) and
     * _InvalidSerialTitle (222) are four distinct values whose names differ only by suffix. All
     * are plain ints, so using the wrong one still compiles and yields a different position
     * without any error.
     */
    static public final int _MenuSuiteMnemonic = 181;
    static public final int _DeleteAllSN = 182;
    static public final int _EnableLabel = 183;
    static public final int _EnterBDNPassword = 184;
    /**
     * _ErrorText1 is 192 and _ErrorText2 is 194, with _InvalidEntry at 193 between them. The
     * pattern of numbered families split by one unrelated name repeats across the set.
     */
    static public final int _ChoiceText1 = 185;
    static public final int _OK = 186;
    static public final int _ChoiceText2 = 187;
    static public final int _InvalidSerial = 188;
    static public final int _ChoiceText3 = 189;
    static public final int _ChoiceText4 = 190;
    static public final int _SerialPage = 191;
    static public final int _ErrorText1 = 192;
    static public final int _InvalidEntry = 193;
    static public final int _ErrorText2 = 194;
    static public final int _ImportFailedCorruptedLicenseKey = 195;
    static public final int _WebPage = 196;
    static public final int _buttonLaterMnemonic = 197;
    static public final int _SummaryText = 198;
    static public final int _ImportActivationData = 199;
    static public final int _PostalNotification = 200;
    static public final int _ContinueDeletionAllQuestion = 201;
    static public final int _EmailNotification = 202;
    static public final int _ImportPageTitle = 203;
    static public final int _NewAccountTitle = 204;
    static public final int _buttonEmail = 205;
    static public final int _EnterCountry = 206;
    static public final int _TryRegisterAgain = 207;
    static public final int _ConfirmDeletionTitle = 208;
    static public final int _titleCommunityNews2Mnemonic = 209;
    static public final int _labelDirect = 210;
    static public final int _PartialRegComplete = 211;
    static public final int _UserNameField = 212;
    static public final int _MenuAdd = 213;
    static public final int _MenuDeleteAll = 214;
    static public final int _ProductLabel = 215;
    static public final int _LocaleField = 216;
    static public final int _LicenseDialogTitle = 217;
    static public final int _LicenseTerm = 218;
    static public final int _ProxyRequiresAuthenticationCheckbox = 219;
    static public final int _ProductDaysLeft = 220;
    static public final int _ErrorPasswordTooShortTitle = 221;
    static public final int _InvalidSerialTitle = 222;
    static public final int _MenuHelpMnemonic = 223;
    static public final int _SuiteLabel = 224;
    static public final int _MenuRemove = 225;
    static public final int _CopyMessage = 226;
    static public final int _PrivacyPolicyButton = 227;
    static public final int _EnterFirstName = 228;
    static public final int _OptionalInfoTitle = 229;
    static public final int _Optional = 230;
    static public final int _buttonPhone = 231;
    static public final int _SerialMismatchMulti = 232;
    static public final int _registerAllSN = 233;
    static public final int _ProductTitle = 234;
    static public final int _ProductPlatform = 235;
    static public final int _CheckoutSuccessMessage = 236;
    static public final int _MenuRegisterMnemonic = 237;
    static public final int _EnterKey = 238;
    static public final int _labelHaveLicense = 239;
    static public final int _SettingUpConnection = 240;
    static public final int _NoPrivacyMessage = 241;
    static public final int _labelWeb = 242;
    static public final int _CheckOutLicenseMnemonic = 243;
    static public final int _SelectLocation = 244;
    static public final int _buttonDirectMnemonic = 245;
    static public final int _AcceptLicenseTerms = 246;
    static public final int _MenuLicEnable = 247;
    /**
     * _UnregisteredSerialNumbers (255), _UnregisteredSN (260) and _UnregisteredSerial (279) are
     * separate constants with separate values. Their similar spelling does not make them
     * interchangeable.
     */
    static public final int _MenuImportMnemonic = 248;
    static public final int _buttonRegLater = 249;
    static public final int _ImportFailedWrongFile = 250;
    static public final int _ImportMismatchMessage = 251;
    static public final int _FinishPageTitle = 252;
    static public final int _labelHaveSerial = 253;
    static public final int _InvalidLicenseMessage = 254;
    static public final int _UnregisteredSerialNumbers = 255;
    static public final int _WrongLicenseError = 256;
    static public final int _ProxyPasswordField = 257;
    static public final int _OptionalInfoInstructions = 258;
    static public final int _AddSerialTitle = 259;
    static public final int _UnregisteredSN = 260;
    static public final int _titleMailMnemonic = 261;
    static public final int _ErrorInvalidEmail = 262;
    static public final int _ProceedMulti = 263;
    static public final int _ProductHoursLeft = 264;
    static public final int _ImportLicenseDialogOK = 265;
    static public final int _Contacters = 266;
    /**
     * _WebPageInstructions1, _WebPageInstructions2 and _WebPageInstructions3 are 274, 276 and 278,
     * each followed by an unrelated name. A stride of two happens to reach all three, but only
     * within this family; other numbered families such as _ChoiceText use uneven gaps.
     */
    static public final int _NamedUserLicense = 267;
    static public final int _ContinueCheckInQuestion = 268;
    static public final int _EnterLastNameMessage = 269;
    static public final int _LicensingTitle = 270;
    static public final int _MenuFile = 271;
    static public final int _LicenseLabel = 272;
    static public final int _SerialPrompt = 273;
    static public final int _WebPageInstructions1 = 274;
    static public final int _ImportLicenseDialogTitle = 275;
    static public final int _WebPageInstructions2 = 276;
    static public final int _MenuHelp = 277;
    static public final int _WebPageInstructions3 = 278;
    static public final int _UnregisteredSerial = 279;
    static public final int _RegistrationKey = 280;
    static public final int _EnterPostalCode = 281;
    static public final int _PasswordPrompt = 282;
    static public final int _ErrorNotification1 = 283;
    static public final int _InvalidCheckoutTitle = 284;
    static public final int _ErrorNotification2 = 285;
    static public final int _MenuSaveMnemonic = 286;
    static public final int _MenuRemoveMnemonic = 287;
    static public final int _buttonHaveLicenseMnemonic = 288;
    static public final int _ErrorPasswordsDoNotMatchMessage = 289;
    static public final int _CheckCommunityMemberInstructions2 = 290;
    static public final int _InvalidUserNameMessage = 291;
    static public final int _ThisProduct = 292;
    static public final int _dash = 293;
    static public final int _RegistrationFailed = 294;
    static public final int _ProxyUserNameField = 295;
    static public final int _ImportFailedCantRead = 296;
    static public final int _FaxNotification = 297;
    static public final int _buttonLater = 298;
    static public final int _OFFREG1 = 299;
    static public final int _DirectRegistrationFailedTitle = 300;
    static public final int _SaveChangesPrompt = 301;
    static public final int _OFFREG2 = 302;
    static public final int _OFFREG3 = 303;
    /**
     * _MenuSave is 311 while _MenuSaveMnemonic is 286. _MenuSaveAs is 89 and _MenuSaveAsMnemonic
     * is 6, so even closely named menu entries share no ordering or spacing.
     */
    static public final int _OFFREG4 = 304;
    static public final int _buttonMember = 305;
    static public final int _DataImportFailedMessageTitle = 306;
    static public final int _OFFREG5 = 307;
    static public final int _DeleteSuite = 308;
    static public final int _InvalidHoursMessage = 309;
    static public final int _MenuCheckOutLicense = 310;
    static public final int _MenuSave = 311;
    /**
     * _DeleteSN is 319 while _DeleteAllSN is 182. The "All" variant is a separate name with its
     * own value, not a neighbour of this one.
     */
    static public final int _SerialExistsMessage = 312;
    static public final int _buttonPhoneMnemonic = 313;
    static public final int _MenuLicEnableMnemonic = 314;
    static public final int _ChoosePassword = 315;
    static public final int _MemberMnemonic = 316;
    static public final int _ProxySettingsInstructions = 317;
    static public final int _MenuDelete = 318;
    static public final int _DeleteSN = 319;
    static public final int _RegistrationSuccessfulMessage = 320;
    static public final int _titleFaxMnemonic = 321;
    static public final int _PasswordVerifyField = 322;
    static public final int _ConfirmCheckinTitle = 323;
    static public final int _MenuSerialMnemonic = 324;
    static public final int _ConnectServerWithProxy = 325;
    static public final int _UserInfoPage = 326;
    /**
     * This is the largest value, 327. Appending a new name with 328 keeps the range contiguous and
     * the count at 329. Any lower value would repeat an existing constant and any higher one would
     * leave a gap in a table indexed by these values. Renumbering existing entries changes the
     * copies inlined into other classes only when those classes are recompiled.
     */
    static public final int _labelSerial = 327;

    /**
     * Does nothing and takes no arguments; since every member is static, an instance adds no
     * behaviour or state.
     */
    public ResIndex()
    {
    }
}
