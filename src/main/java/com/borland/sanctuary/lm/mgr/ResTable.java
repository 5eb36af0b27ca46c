package com.borland.sanctuary.lm.mgr;

public class ResTable extends Res.Table {

    private final static String[] theseStrings = {
        "Activation information does not match this product.",   // string with index=0
        "Incremental license ({0}) could not be locked to the the current license file.", // string with index=1
        "Activation file {0} cannot be loaded.\nPlease obtain a valid activation file.", // string with index=2
        "Activation information does not match this product.", // string with index=3
        "Activation information does not apply to current product install or is no longer valid for this product.\nPlease register again.",  // string with index=4
        "An invalid custom node lock has been provided. \nCustom node lock must not be an empty string.",  // string with index=5
        "Directory of license storage {0} is not writable.", // string with index=6
        "Licensing data cannot be stored to {0}.",// string with index=7
        "Activation information is for a different platform or Operating System.\nPlease register again with an appropriate serial number.",  // string with index=8
        "Licenses at {0} are not valid for use by products running on this host.",  // string with index=9
        "Activation file {0} is invalid.\nPlease obtain a valid activation file.",  // string with index=10
        "An incremental license with an identical serial number has already been loaded.",  // string with index=11
        "license files *",// string with index=12
        "Licensing storage {0} cannot be written.",// string with index=13
        "License storage {0} does not apply to current user.\nPlease register your Borland product(s).",  // string with index=14
        "Activation information cannot be manually loaded.\nPlease obtain a valid activation file.",  // string with index=15
        "Attempting to use: ",// string with index=16
        "The serial number and/or key specified are invalid.",// string with index=17
        "Missing activation file. Please register again.",// string with index=18
        "Activation file cannot be stored to {0}.",// string with index=19
        "Registration Successful: ",// string with index=20
        "Activation information is invalid.\nPlease register again.",// string with index=21
        "Activation file {0} is invalid or corrupted.\nPlease obtain a valid activation file.", // string with index=22
        "Activation file {0} could not be loaded.\nPlease obtain a valid activation file.",   // string with index=23
        "The incremental license that is being imported has expired.  Import failed.",  // string with index=24
        "Activation information is either corrupted or does not match this product.\nPlease register again.",   // string with index=25
        "License storage {0} is corrupted, licensing data cannot be recovered.\nPlease register your Borland product(s) again.",   // string with index=26
        "License storage {0} cannot be read.",// string with index=27
        "No role matching license files found at:",// string with index=28
        "Activation information does not match this product and has been ignored.", // string with index=29
        "License storage {0} is marked read-only. Licensing information can not be saved.\nPlease change file access rights.", // string with index=30
        "Activation information could not be loaded.\nPlease obtain a valid activation file.", // string with index=31
        "Role matching",// string with index=32
        "Multiple matching license files found:",// string with index=33
        "License storage {0} cannot be locked.\nPlease try again."// string with index=34
    };

    public final static String signature="";

    public ResTable() {
        strings = theseStrings;
    }

    public static String getId(){
        return "package com.borland.sanctuary.lm.mgr;  res";
    }

    public static long getCRC32() {
        return 652189493;
    }

}
