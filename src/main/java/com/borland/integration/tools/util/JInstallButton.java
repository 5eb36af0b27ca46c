/*
 * Builds a Swing button image by stretching a GIF template horizontally to fit a label, paints the
 * label over it, and reacts to the mouse. The constructor first runs CoreSettings, which stores
 * the properties, chooses the template, loads it into model and records its height. Only then does
 * it run createButton, which measures the text and assembles the wider image in button; this step
 * needs model and buttonHeight from the first one. paint draws the image and the label. The mouse
 * handlers set two flags and repaint at once, switching the label colour on hover and offsetting
 * it by a pixel while pressed.
 */
package com.borland.integration.tools.util;

import com.borland.integration.tools.launcher.dtd.Button;
import com.borland.integration.tools.launcher.dtd.ButtonAction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.text.AttributedString;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JInstallButton
    extends JPanel implements MouseListener
{
    private String buttonId;
    private Button launcherButton;
    private ButtonAction[] actionList;

    private Color btnTextColor = Color.white;
    private Font btnFont;

    // buffered images
    private BufferedImage button, model;

    // constants
    private static int buttonWidthUnits = 13; // original button image must be at least 3X this wide.
    /**
     * Set from the template's height; the stretched image keeps this height and only its width
     * changes.
     */
    private int buttonHeight = 0;
    /**
     * Two end caps of buttonWidthUnits pixels plus the measured width of btnMaxString; computed in
     * createButton.
     */
    private int buttonWidth = 0;

    // button properties
    private String btnText, btnToolTip;
    private boolean btnLocked, btnIsEnabled;
    private String btnFontName;
    private int btnFontStyle;
    private int btnFontSize;
    /**
     * Text whose measured width fixes the button width; any shorter label is centred within that
     * width.
     */
    private String btnMaxString;

    // text layout
    private TextLayout layout = null, maxLayout = null;
    private float textHeight = 0.0f, textMaxHeight = 0.0f;
    private float textWidth = 0.0f, textMaxWidth = 0.0f;
    /**
     * Left offset that centres the label within buttonWidth.
     */
    private int textPad = 0;

    // flags
    private boolean mouseIsPressed = false;
    private boolean mouseIsEntered = false;

    /**
     * Set when btnType is "green" in any letter case; selects the green templates and the ourGreen
     * text background.
     */
    private boolean isGreen = false;
    private Color ourGreen = new Color (46, 111, 210);

    public JInstallButton (String buttonId,
                           Button lButton,
                           String btnText,
                           String btnToolTip,
                           ButtonAction[] actionList,
                           boolean btnLocked,
                           String btnFontName,
                           int btnFontStyle,
                           int btnFontSize,
                           String btnType,
                           String btnMaxString)
    {

        // Must run before createButton, which reads the template image and height set here.
        CoreSettings (buttonId, lButton, btnText, btnToolTip, actionList, btnLocked, btnFontName,
                      btnFontStyle, btnFontSize, btnType, btnMaxString);

        createButton ();
    }

    private void CoreSettings (String buttonId,
                               Button lButton,
                               String btnText,
                               String btnToolTip,
                               ButtonAction[] actionList,
                               boolean btnLocked,
                               String btnFontName,
                               int btnFontStyle,
                               int btnFontSize,
                               String btnType,
                               String btnMaxString)
    {

        // The font is built here from the three font arguments; setFontName, setFontStyle and
        // setFontSize later only store values and do not rebuild it.
        btnFont = new Font (btnFontName, btnFontStyle, btnFontSize);

        this.btnText = btnText;
        this.btnToolTip = btnToolTip;
        this.setButtonId (buttonId);
        this.actionList = actionList;
        this.launcherButton = lButton;
        this.btnLocked = btnLocked;
        this.btnFontName = btnFontName;
        this.btnFontStyle = btnFontStyle;
        this.btnFontSize = btnFontSize;
        this.btnMaxString = btnMaxString;

        // btnType and, below, btnText are dereferenced directly, so neither may be null.
        if (btnType.toLowerCase().equals ("green"))
        {
            isGreen = true;
        }

        // if there is text on button load button GIF
        if (!btnText.equals (""))
        {
            // Only a non-empty label enables the button; with an empty label no image is loaded,
            // no mouse listener is added, and createButton and paint do nothing.
            btnIsEnabled = true;
            // font size 10 uses the small button image
            // if button color is green use different button
            Image buttonImg;
            if (isGreen)
            {
                if (btnFontSize == 10)
                {
                    buttonImg = new ImageIcon (JInstallButton.class.
                        getResource ("image/ButtongreenSm.gif")).getImage ();
                }
                else
                {
                    buttonImg = new ImageIcon (JInstallButton.class.
                        getResource ("image/Buttongreen.gif")).getImage ();
                }
            }
            else
            {
                // if btnFontSize is small use smaller button
                if (btnFontSize == 10)
                {
                    buttonImg = new ImageIcon (JInstallButton.class.getResource (
                        "image/ButtonSm.gif")).getImage ();
                }
                else
                {
                    buttonImg = new ImageIcon (JInstallButton.class.getResource (
                        "image/Button.gif")).getImage ();
                }
            }

            // wait for image to load
            MediaTracker tracker = new MediaTracker (this);
            // Waiting lets getWidth and getHeight below report the real size instead of -1 for an
            // image still loading.
            tracker.addImage (buttonImg, 0);

            try
            {
                tracker.waitForAll ();
            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }

            try
            {
                // create the model
                model = new BufferedImage (buttonImg.getWidth (null), buttonImg.getHeight (null),
                                           BufferedImage.TYPE_INT_ARGB);
                buttonHeight = model.getHeight ();

                model.createGraphics ().drawImage (buttonImg, 0, 0, null);
                // A placeholder width of three end caps, used until createButton computes the real
                // width.
                this.setPreferredSize (new Dimension (buttonWidthUnits * 3, buttonHeight));

                // add mouse listener
                addMouseListener (this);

            }
            catch (Exception e)
            {
                e.printStackTrace ();
            }
        }
    }

    private void createButton ()
    {
        // Rebuilds the layouts, sizes and stretched image from the current btnText, btnMaxString,
        // btnFont and tool tip; setText and setToolTip call it again.
        if (btnIsEnabled)
        {
            // get font aliasing
            FontRenderContext context = new FontRenderContext (null, true, true);

            // create formated strings for buttons
            AttributedString as = new AttributedString (btnText);
            AttributedString maxString = new AttributedString (btnMaxString);

            // add font
            as.addAttribute (TextAttribute.FONT, btnFont);
            maxString.addAttribute (TextAttribute.FONT, btnFont);
            // set format color
            if (isGreen)
            {
                // The text background is filled with ourGreen on green buttons and with black
                // otherwise.
                as.addAttribute (TextAttribute.BACKGROUND, this.ourGreen);
                maxString.addAttribute (TextAttribute.BACKGROUND, this.ourGreen);
            }
            else
            {
                as.addAttribute (TextAttribute.BACKGROUND, Color.black);
                maxString.addAttribute (TextAttribute.BACKGROUND, Color.black);
            }

            // create TextLayout
            layout = new TextLayout (as.getIterator (), context);
            maxLayout = new TextLayout (maxString.getIterator (), context);

            // get the text Width for this font size - add small factor for rounding
            textWidth = layout.getAdvance () + 0.5f;
            textMaxWidth = maxLayout.getAdvance () + 0.5f;
            textHeight = layout.getAscent ();
            textMaxHeight = maxLayout.getAscent ();

            // add space to centre text
            buttonWidth = buttonWidthUnits * 2 + (int) textMaxWidth;
            // With textMaxWidth 80.5 the width above is 26 + 80 = 106. With textWidth 51.5 the
            // cast is applied before the division, so (int) 54.5 is 54 and the pad is 27.
            textPad = (int) (buttonWidth - textWidth) / 2;

            // create buffered image and raster copy of original
            button = new BufferedImage (buttonWidth, buttonHeight, BufferedImage.TYPE_INT_ARGB);
            Raster src = model.getRaster ();
            WritableRaster dst = button.getRaster ();

            // copy left edge of button
            int[] data = src.getPixels (0, 0, buttonWidthUnits, buttonHeight, (int[]) null);
            // Columns 0 to 12 of the template become the left cap unchanged.
            dst.setPixels (0, 0, buttonWidthUnits, buttonHeight, data);

            // expand text strip
            data = src.getPixels (buttonWidthUnits + 1, 0, 1, buttonHeight, (int[]) null);
            // Repeats template column 14 once for each i below textMaxWidth, so 80.5 gives 81
            // columns starting at x 13.
            for (int i = 0; i < textMaxWidth; i++)
            {
                dst.setPixels (buttonWidthUnits + i, 0, 1, buttonHeight, data);
            }

            // copy right edge of button
            data = src.getPixels (buttonWidthUnits * 2, 0, buttonWidthUnits, buttonHeight,
                                  (int[]) null);
            // Template columns 26 to 38 form the right cap, placed flush with the right edge.
            // Written last, it overwrites any strip column it overlaps, such as x 93 when the
            // width is 106.
            dst.setPixels (buttonWidth - buttonWidthUnits, 0, buttonWidthUnits, buttonHeight, data);

            // resize button
            this.setPreferredSize (new Dimension (buttonWidth, buttonHeight));

            // set tool tip text
            setToolTipText (btnToolTip);
        }
    }

    private void drawText (Graphics2D g2d, Color color, boolean shadow)
    {
        float pressedOffset = 0.0f;
        float pressedOffsetY = 0.0f;

        if (shadow)
        {
            pressedOffset = 1.0f;
            pressedOffsetY = 1.0f;
        }

        g2d.setPaint (color);
        // The baseline is the ascent plus half the remaining height, less one pixel, so height 20
        // and ascent 10 put it at 14. When shadow is true, which paint passes while the mouse is
        // pressed, the label moves one pixel right and down.
        layout.draw (g2d, textPad + pressedOffset,
                     textHeight + (buttonHeight - textHeight) / 2 + pressedOffsetY - 1);
    }

    public void paint (Graphics g)
    {
        // A button with an empty label paints nothing, not even a background.
        if (btnIsEnabled)
        {
            if (mouseIsEntered)
            {
                // The colour is chosen on every paint from the hover flag: the highlight colour
                // inside the button, white outside.
                btnTextColor = getHighlightColor ();
            }
            else
            {
                btnTextColor = Color.white;
            }

            Graphics2D g2D = (Graphics2D) g;
            g2D.drawImage (button, 0, 0, null);

            drawText (g2D, btnTextColor, mouseIsPressed);
        }
    }

    public void mouseEntered (MouseEvent evt)
    {
        mouseIsEntered = true;
        // Repaints straight away through getGraphics rather than waiting for a scheduled repaint.
        paint (getGraphics ());
    }

    public void mouseExited (MouseEvent evt)
    {
        // Leaving also clears the pressed flag, so the label drops its pressed offset even while
        // the mouse button is still held.
        mouseIsPressed = false;
        mouseIsEntered = false;
        paint (getGraphics ());
    }

    public void mouseClicked (MouseEvent evt)
    {
    }

    public void mousePressed (MouseEvent evt)
    {
        mouseIsPressed = true;
        paint (getGraphics ());
    }

    public void mouseReleased (MouseEvent evt)
    {
        mouseIsPressed = false;
        paint (getGraphics ());
    }

    // setter/getter for btnFont
    public void setFont (Font btnFont)
    {
        // Only stored; the new font is used the next time createButton runs, through setText or
        // setToolTip.
        this.btnFont = btnFont;
    }

    public Font getFont ()
    {
        return (btnFont);
    }

    // setter/getter for btnText
    public void setText (String btnText)
    {
        this.btnText = btnText;
        // The width still comes from btnMaxString, so a new label is re-centred in a button of the
        // same width.
        createButton ();
    }

    public String getText ()
    {
        return (btnText);
    }

    // setter/getter for btnToolTip
    public void setToolTip (String btnToolTip)
    {
        this.btnToolTip = btnToolTip;
        createButton ();
    }

    public String getToolTip ()
    {
        return (btnToolTip);
    }

    // setter/getter for actionList
    public void setActionList (ButtonAction[] actionList)
    {
        this.actionList = actionList;
    }

    public ButtonAction[] getActionList ()
    {
        return (actionList);
    }

    // setter/getter for locked
    public void setLocked (boolean locked)
    {
        btnLocked = locked;
    }

    public boolean getLocked ()
    {
        return (btnLocked);
    }

    // setter/getter for style
    public void setFontStyle (int style)
    {
        btnFontStyle = style;
    }

    public int getFontStyle ()
    {
        return (btnFontStyle);
    }

    // setter/getter for size
    public void setFontSize (int size)
    {
        btnFontSize = size;
    }

    public int getFontSize ()
    {
        return (btnFontSize);
    }

    // setter/getter for name
    public void setFontName (String name)
    {
        btnFontName = name;
    }

    public String getFontName ()
    {
        return (btnFontName);
    }

    public boolean isEnabled ()
    {
        // Overrides the Swing enabled state with whether the label was non-empty at construction.
        return btnIsEnabled;
    }

    public void setButtonId (String buttonId)
    {
        this.buttonId = buttonId;
    }

    public String getButtonId ()
    {
        return buttonId;
    }

    public boolean getIsTabbed ()
    {
        // A missing value counts as false; otherwise only the exact lowercase string "true" counts
        // as true.
        String isTabbed = launcherButton.getIsTabbed ();
        if (isTabbed == null)
        {
            return (false);
        }
        return (isTabbed.equals ("true"));
    }

    /**
     * Get highlight color
     */
    public Color getHighlightColor ()
    {
        // Returns a new instance on each call; paint uses it as the hover colour.
        return new Color (255, 183, 2);
    }
}
