package com.borland.sanctuary.c5;

/**
 * The licence server's heartbeat, handed along with licence events.
 */
public interface ServerHeartbeat
{
}
