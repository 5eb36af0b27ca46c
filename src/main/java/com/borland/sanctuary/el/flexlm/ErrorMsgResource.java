package com.borland.sanctuary.el.flexlm;

import com.borland.sanctuary.el.a.ErrorTexts;

/**
 * The licensing client's error texts: code n is Res._FlexErr_(n+1).
 */
public class ErrorMsgResource extends ErrorTexts
{
  public String getText(int code)
  {
    return Res.getStringById("FlexErr_" + (code + 1));
  }
}
