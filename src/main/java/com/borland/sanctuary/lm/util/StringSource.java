package com.borland.sanctuary.lm.util;

/**
 * Where a KindedValue's text comes from.
 */
interface StringSource
{
}
