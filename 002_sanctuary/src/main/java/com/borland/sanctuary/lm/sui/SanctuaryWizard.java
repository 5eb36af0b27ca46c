package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.lm.mgr.SlipManager;

/**
 * The registration wizard over a SanctuaryState.
 */
public class SanctuaryWizard
{
  static String customName;
  protected final SanctuaryState state;
  protected boolean completed;

  /**
   * The product name the wizard shows instead of the licensed product's, or null.
   */
  public static void uiSetup(String name)
  {
    customName = name;
  }

  public SanctuaryWizard(SlipManager manager, int prodId, int skuId, int flags, boolean textMode)
  {
    state = new SanctuaryState(manager, prodId, skuId, flags);
  }

  /**
   * Whether the wizard completed.
   */
  public boolean saveData()
  {
    return completed;
  }
}
