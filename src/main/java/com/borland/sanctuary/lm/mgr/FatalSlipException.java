/*
 * A fatal form of SlipException that also keeps the numeric status it was built with, which
 * getCode returns. The message-only constructor leaves the code at 0.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.FatalSanctException;

import java.io.File;

public class FatalSlipException extends SlipException implements FatalSanctException {
  private int code = 0;

  public FatalSlipException(String message){
    super(message);
  }

  public FatalSlipException(int status){
    super(status);
    code = status;
  }

  public FatalSlipException(int status,
                            Object[] args){
    super(status, args);
    code = status;
  }

  public FatalSlipException(int status, File path){
    super(status, path);
    code = status;
  }

  public FatalSlipException(int status, Object extra){
    super(status, extra);
    code = status;
  }

  public int getCode(){
    return code;
  }
}
