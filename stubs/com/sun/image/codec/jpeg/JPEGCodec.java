/*
 * Stand-in for the old com.sun.image.codec.jpeg API, which JDK 17 no longer has.
 * Only the members the launcher calls; the decoding is handed on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JPEGCodec
{
    public static JPEGImageDecoder createJPEGDecoder(final InputStream in)
    {
        return new JPEGImageDecoder()
        {
            public BufferedImage decodeAsBufferedImage() throws IOException
            {
                BufferedImage image = ImageIO.read(in);
                if (image == null)
                {
                    throw new IOException("not a decodable image");
                }
                return image;
            }
        };
    }
}
