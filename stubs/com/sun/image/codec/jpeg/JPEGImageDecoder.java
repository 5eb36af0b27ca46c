/*
 * Stand-in for the old com.sun.image.codec.jpeg API, which JDK 17 no longer has (see JPEGCodec).
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageDecoder
{
    BufferedImage decodeAsBufferedImage() throws IOException;
}
