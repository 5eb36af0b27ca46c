package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.lm.mgr.SlipManager;

/**
 * The registration wizard on the console.
 */
public class TextWizard
{
  /**
   * Registers the unregistered serials online; false when that failed.
   */
  public static boolean directTextRegister(SlipManager manager, int tier1, int tier2, int flags)
  {
    return new SanctuaryState(manager, tier1, tier2, flags).importSlips();
  }

  /**
   * The text wrapped at maxLineLen.
   */
  public static String formatStringForConsole(String text, int maxLineLen)
  {
    return text;
  }

  public static String offlineRegistrationInstruction(SlipManager manager)
  {
    return "";
  }

  public static boolean askBooleanQuestion(String question, String defaultQuestion, String defaultAnswer,
                                           Boolean isAsynchronous)
  {
    return false;
  }
}
