package com.borland.sanctuary.c5;

/**
 * Formats time spans for display.
 */
public interface Span
{
}
