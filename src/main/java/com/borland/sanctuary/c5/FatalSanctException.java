package com.borland.sanctuary.c5;

/**
 * Marks an error after which the licence state cannot be trusted.
 */
public interface FatalSanctException
{
  int getCode();
}
