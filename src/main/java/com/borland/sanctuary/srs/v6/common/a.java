package com.borland.sanctuary.srs.v6.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.TreeMap;

/**
 * A signed slip as its signature check reads it: the envelope and the signed body.
 */
public interface a
{
  TreeMap getEnvelope();

  InputStream toStream() throws IOException;

  InputStream toLegacyStream() throws IOException;
}
