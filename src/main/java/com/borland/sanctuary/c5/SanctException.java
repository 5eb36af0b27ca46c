package com.borland.sanctuary.c5;

import java.text.MessageFormat;

/**
 * A licensing error with a numeric code. Subclasses say which message each code has
 * (getGreenMessage); getMessage gives it with its parameters filled in.
 */
public class SanctException extends Exception
{
  protected int code;
  protected Object[] params;

  public SanctException(String message)
  {
    super(message);
  }

  public SanctException(int code)
  {
    this(code, null);
  }

  public SanctException(int code, Object[] params)
  {
    super(String.valueOf(code));
    this.code = code;
    this.params = params;
  }

  public int getErrorCode()
  {
    return code;
  }

  /**
   * The message text of the code with its {n} unfilled; null when the code has none.
   */
  public String getGreenMessage()
  {
    return null;
  }

  public String getMessage()
  {
    String text = code == 0 ? null : getGreenMessage();
    if (text == null)
      return super.getMessage();
    return params == null ? text : MessageFormat.format(text, params);
  }
}
