/*
 * Decodes a JPEG stream into a BufferedImage with the JPEGCodec decoder and shows it in a panel.
 * The panel's minimum, maximum and preferred sizes all equal the picture's size, and the picture
 * is painted at natural size from the top-left.
 */
package com.borland.integration.tools.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.JPanel;

public class JPicturePanel extends JPanel
{
    JPEGImageDecoder m_decoder;


    BufferedImage m_displayPicture;

    public JPicturePanel(InputStream jpegInputStream)
    {
        try
        {
            setPicture(jpegInputStream);
            // If decoding failed the picture is null and these calls throw, which the catch below
            // absorbs, leaving the default sizes.
            this.setMinimumSize(new Dimension(m_displayPicture.getWidth(),
                                              m_displayPicture.getHeight()));
            this.setMaximumSize(new Dimension(m_displayPicture.getWidth(),
                                              m_displayPicture.getHeight()));
            this.setPreferredSize(new Dimension(m_displayPicture.getWidth(),
                                                m_displayPicture.getHeight()));
        }

        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }
    public BufferedImage getPicture()
    {
        return m_displayPicture;
    }
    public void setPicture(BufferedImage image)
    {
        // Swaps the picture without resizing or repainting the panel.
        m_displayPicture = image;
    }

    public void setPicture(InputStream is)
    {
        try
        {
            m_decoder = JPEGCodec.createJPEGDecoder(is);
            m_displayPicture = m_decoder.decodeAsBufferedImage();
        }

        catch (Exception exc)
        {
            exc.printStackTrace();
        }

    }


    public void paintImmediately()
    {
        // Paints the whole panel synchronously rather than scheduling a repaint.
        super.paintImmediately(0, 0, getWidth(), getHeight());
    }

    public void paintComponent(Graphics g)
    {

        Graphics2D g2d = (Graphics2D) g;
        // Draws at natural size from the top-left; a picture that did not decode leaves it blank.
        if (m_displayPicture != null)
            g2d.drawImage(m_displayPicture, 0, 0, m_displayPicture.getWidth(),
                          m_displayPicture.getHeight(), null);

        // Child components are drawn over the picture.
        paintChildren(g);
    }

}
