package com.borland.sanctuary.el.a;

import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * A bundle of licence-server error texts by code.
 */
public abstract class ErrorTexts extends ResourceBundle
{
  /**
   * The text of the code, or null when it has none.
   */
  public abstract String getText(int code);

  protected Object handleGetObject(String key)
  {
    return null;
  }

  public Enumeration getKeys()
  {
    return null;
  }
}
