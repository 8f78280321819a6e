/*
 * Drawing calls take double coordinates and colours given as OColour. Text can be placed from its
 * top-left corner, from its baseline or centred from the top, and fonts can be picked by pixel
 * height or fitted to a given text, width and height.
 */
package onion.base;

import java.awt.Font;

/**
 * Toolkit-neutral drawing target.
 */
public interface OGraphics {

   void setColour(OColour colour);

   void setBackground(OColour colour);

   void drawRect(double x, double y, double width, double height);

   void fillRect(double x, double y, double width, double height);

   void outlineFillRect(double x, double y, double width, double height);

   void setFontByPixels(String fontName, double requiredHeight, boolean bold);

   double setFontByPixels(String fontName, String displayText, double requiredWidth, double maximumHeight, boolean bold);

   void fill3DRect(double x, double y, double width, double height, int depth, boolean recessed);

   void setFont(Font f);

   void drawStringFromTopLeft(String toDraw, double x, double y);

   void drawStringFromBaseline(String toDraw, double x, double y);

   void drawCenteredStringFromTop(String toDraw, double x, double y);
}
