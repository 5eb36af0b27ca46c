package com.borland.sanctuary.srs.v6.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The text forms of slips: a slip's text is the Base64 of its bytes (whitespace ignored), and an
 * encoded envelope value is "b64:" and the Base64 of its UTF-8 text.
 */
public class SlipText
{
  /**
   * The slip's bytes, one char per byte; IllegalArgumentException on bad text.
   */
  public static String decode(String text)
  {
    byte[] bytes = Base64.getMimeDecoder().decode(text.replaceAll("\\s", ""));
    return new String(bytes, StandardCharsets.ISO_8859_1);
  }

  /**
   * The decoded value, or null when it is not encoded or cannot be decoded.
   */
  public static String decodeValue(String value)
  {
    if (value == null || !value.startsWith("b64:"))
      return null;
    try
    {
      return new String(Base64.getDecoder().decode(value.substring(4)), StandardCharsets.UTF_8);
    }
    catch (IllegalArgumentException ex)
    {
      return null;
    }
  }
}
