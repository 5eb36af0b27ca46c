package com.borland.sanctuary.lm.mgr;

/**
 * An optional hook (el.common.HooksImpl) that may adjust each product info the manager hands out.
 */
public interface SlipManagerHooks
{
  void overrideProductInfo(SlipManager manager, OrderedProductInfo info);
}
