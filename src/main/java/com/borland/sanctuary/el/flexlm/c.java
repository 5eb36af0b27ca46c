package com.borland.sanctuary.el.flexlm;

/**
 * The vendor's part of a licence check-out; it carries nothing of its own.
 */
class c
{
}
