package com.borland.sanctuary.el.flexlm;

/**
 * The licensing client's error texts: code n is Res._FlexErr_(n+1).
 */
public class ErrorMsgResource extends com.borland.sanctuary.el.a.a
{
  public String do_(int code)
  {
    return Res.getStringById("FlexErr_" + (code + 1));
  }
}
