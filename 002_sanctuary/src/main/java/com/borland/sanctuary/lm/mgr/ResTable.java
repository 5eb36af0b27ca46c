package com.borland.sanctuary.lm.mgr;

public class ResTable extends Res.Table {
  private static final String[] MESSAGES = {
      "Attempting to use: ",
      "Activation information does not match this product.",
      "Missing activation file. Please register again.",
      "The serial number and/or key specified are invalid.",
      "Activation file {0} cannot be loaded.\nPlease obtain a valid activation file.",
      "Activation information does not match this product.",
      "Activation file cannot be stored to {0}.",
      "Registration Successful: ",
      "Activation information does not apply to current product install or is no longer valid for this product.\nPlease register again.",
      "Activation information is invalid.\nPlease register again.",
      "An invalid custom node lock has been provided. \nCustom node lock must not be an empty string.",
      "Activation file {0} is invalid or corrupted.\nPlease obtain a valid activation file.",
      "Activation file {0} could not be loaded.\nPlease obtain a valid activation file.",
      "Activation information is either corrupted or does not match this product.\nPlease register again.",
      "License storage {0} is corrupted, licensing data cannot be recovered.\nPlease register your Acmesoft product(s) again.",
      "License storage {0} cannot be read.",
      "No role matching license files found at:",
      "Activation information does not match this product and has been ignored.",
      "Licensing data cannot be stored to {0}.",
      "License storage {0} is marked read-only. Licensing information can not be saved.\nPlease change file access rights.",
      "Activation information is for a different platform or Operating System.\nPlease register again with an appropriate serial number.",
      "Activation file {0} is invalid.\nPlease obtain a valid activation file.",
      "Licenses at {0} are not valid for use by products running on this host.",
      "Activation information could not be loaded.\nPlease obtain a valid activation file.",
      "license files *",
      "Role matching",
      "Licensing storage {0} cannot be written.",
      "Multiple matching license files found:",
      "Activation information cannot be manually loaded.\nPlease obtain a valid activation file.",
      "License storage {0} does not apply to current user.\nPlease register your Acmesoft product(s).",
      "License storage {0} cannot be locked.\nPlease try again."
    };
  
  public static final String signature
      = "";

  public ResTable() {
    this.strings = MESSAGES;
  }
  
  public static String getId() {
      return "package com.borland.sanctuary.lm.mgr;  res";
    }
  public static long getCRC32() {
    return 2788637714l;
  }
}
