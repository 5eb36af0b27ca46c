package com.borland.sanctuary.c5;

/**
 * Receives a networked licence's events with the result so far, and returns the result.
 */
public interface EventHandler
{
  int handleEvent(int event, NetworkedLicense license, ServerHeartbeat heartbeat, int result);
}
