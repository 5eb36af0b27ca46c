package com.borland.sanctuary.el;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.ServerHeartbeat;

/**
 * Receives the events of a networked licence; returns the result to go on with.
 */
public interface SanctHandler
{
  int handleEvent(int event, NetworkedLicense license, ServerHeartbeat heartbeat);
}
