package com.borland.sanctuary.util;

import com.borland.sanctuary.c5.Span;

/**
 * The manager's span helper.
 */
public class SpanHelper implements Span
{
}
