/*
 * Implements OGraphics on an AWT Graphics2D by rounding double coordinates to ints and drawing
 * with cached foreground and background colours. Several methods change the Graphics2D colour, so
 * each drawing method sets the foreground again before it draws. Font sizing uses binary searches
 * over point sizes, measuring each candidate with FontMetrics. The font metrics and render context
 * are fetched lazily and cached, and setFont clears both caches.
 */
package onion.impl;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

import onion.base.OColour;
import onion.base.OGraphics;

import org.syrabex.solar.general.Debug;

public class AWTOGraphics implements OGraphics
{
private final Graphics2D base_;
/**
 * Null means the value is fetched from base_ on the next call to getFontRenderContext().
 */
private       FontRenderContext renderContext_;
private       Font        currentFont_;
/**
 * Null means the metrics are fetched again on the next call to getFontMetrics(); forceFont stores
 * the metrics it has already measured.
 */
private       FontMetrics currentFontMetrics_;
private       Color       backgroundColorCache_;
private       Color       forgroundColorCache_;


public AWTOGraphics(Graphics2D base)
{
 base_ = base;
 currentFont_ = base.getFont();
 // The object starts with white on black, whatever colours base had.
 backgroundColorCache_ = Color.BLACK;
 forgroundColorCache_ = Color.WHITE;
 base_.setColor(forgroundColorCache_);
 base_.setBackground(backgroundColorCache_);
}

@Override
public void setColour(OColour colour)
{
 base_.setColor(forgroundColorCache_ = colour.toAWTColor());
}

@Override
public void setBackground(OColour colour)
{
 base_.setBackground(backgroundColorCache_ = colour.toAWTColor());
}

private static final int roundInt(double base)
{
 // Adds 0.5 and truncates toward zero, so 2.5 becomes 3, while -1.7 becomes -1.
 return (int)(base+0.5);
}

private final void forceFont(Font f, FontMetrics fm)
{
 currentFont_ = f;
 base_.setFont(f);
 Debug.println("Setting font:" + f);
 currentFontMetrics_ = fm;
}

@Override
public void drawRect(double x, double y, double width, double height)
{
 // The foreground is set again because outlineFillRect and fill3DRect can leave the background
 // colour or an edge shade active.
 base_.setColor(forgroundColorCache_);
 base_.drawRect(roundInt(x),roundInt(y),roundInt(width),roundInt(height));
}

@Override
public void fillRect(double x, double y, double width, double height)
{
 base_.setColor(forgroundColorCache_);
 base_.fillRect(roundInt(x),roundInt(y),roundInt(width),roundInt(height));
}

// Fills with the background colour, then outlines with the foreground colour.
@Override
public void outlineFillRect(double x, double y, double width, double height)
{
 int xInt = roundInt(x);
 int yInt = roundInt(y);
 int widthInt = roundInt(width);
 int heightInt = roundInt(height);
   
 base_.setColor(backgroundColorCache_);
 base_.fillRect(xInt,yInt,widthInt, heightInt);
 base_.setColor(forgroundColorCache_);
 // drawRect covers width+1 pixels, so subtracting 1 puts the outline on the last filled column and
 // row; width 10 covers x..x+9 either way.
 base_.drawRect(xInt,yInt,widthInt-1, heightInt-1);
}

@Override
public void setFontByPixels(String fontName, double requiredHeight, boolean bold)
{
 int type = bold?Font.BOLD:Font.PLAIN;
 int lowSize = 1;
 // Sizes run from 1 up to twice the required height, and the largest fitting size is searched for
 // within that range.
 int highSize = roundInt(requiredHeight*2.0);
 Font lowFont = null;
 FontMetrics lowFontMetrics = null;
 
 // Binary search for the largest font size fitting the required height.
 while(true)
 {
  int midSize = (lowSize+highSize)/2;
  
  // The search ends when the bounds are adjacent; lowFont is then the largest tried size whose
  // line height was below the requirement. For example, required 20 starts at mid 20, and if
  // height 23 is too big, the search continues at 10, 15 and so on.
  if(midSize == lowSize)
  {
   //solved 
   forceFont(lowFont, lowFontMetrics); 
   return;
  }
  
  Font midFont = new Font(fontName,type, midSize);  
  
  FontMetrics midFontMetrics = base_.getFontMetrics(midFont);
  
  int midHeight = midFontMetrics.getHeight();
  // The comparison is strict, so a size whose height equals the requirement counts as too large.
  if(requiredHeight > midHeight)
  {
   lowFont = midFont;
   lowFontMetrics = midFontMetrics;
   lowSize = midSize;
  }
  else
   highSize = midSize;
 } 

}

@Override
public double setFontByPixels(String fontName, String displayText, double requiredWidth, double maximumHeight, boolean bold)
{
 int type = bold?Font.BOLD:Font.PLAIN;
 int lowSize = 1;
 int highSize = roundInt(maximumHeight*2.0);
 Font lowFont = null;
 FontMetrics lowFontMetrics = null;
 int resultWidth = 0;
 
 while(true)
 {
  int midSize = (lowSize+highSize)/2;
  
  if(midSize == lowSize)
  {
   //solved 
   forceFont(lowFont, lowFontMetrics); 
   // Returns the measured text width at the chosen size, or 0 if no size was accepted.
   return resultWidth;
  }
  
  Font midFont = new Font(fontName,type, midSize);  
  
  FontMetrics midFontMetrics = base_.getFontMetrics(midFont);
  
  int midWidth = midFontMetrics.stringWidth(displayText);
  if(requiredWidth > midWidth)
  {
   // A size is accepted only if the text is narrower than requiredWidth and the line height is
   // below maximumHeight; otherwise the upper bound moves down.
   if(midFontMetrics.getHeight() < maximumHeight)
   {
    resultWidth = midWidth;
    lowFont = midFont;
    lowFontMetrics = midFontMetrics;
    lowSize = midSize;
   }
   else
    highSize = midSize;    
  }
  else
  {
   highSize = midSize;
  }
 } 
}

// +------------------------------------------------------------------------------------------------+
// | Render a solid-colour rect with a 3D outline on all edges; the base fill colour
// | is the current colour, brighter or darker around the edges based on the "recessed" flag.
// | The width itself is the total width INCLUDING 3D parts.
// +------------------------------------------------------------------------------------------------+

@Override
public void fill3DRect(double x, double y, double width, double height, int depth, boolean recessed)
{
 int firstX = roundInt(x);
 int firstY = roundInt(y); 
 
 int intWidth = roundInt(width);
 int intHeight = roundInt(height);

 // The fill and edge colours come from the foreground, reapplied over the edge colour a previous
 // call left set.
 base_.setColor(forgroundColorCache_);
 // The whole rectangle is filled first, and the edges are then painted over its outer pixels.
 base_.fillRect(firstX, firstY, intWidth, intHeight);
 int endX = firstX + intWidth - 1;
 int endY = firstY + intHeight - 1; 

 // Pick the colours.
 Color light = base_.getColor().brighter();
 // Both shades come from the foreground colour set just above.
 Color dark = base_.getColor().darker();

 // Left + top edges.
 base_.setColor(recessed?dark:light);
 // The left band and the top band are each depth+1 pixels thick.
 base_.fillRect(firstX,firstY,depth+1,intHeight);
 base_.fillRect(firstX,firstY,intWidth,depth+1);

 // Right + bottom edges.
 base_.setColor(recessed?light:dark);
 // Each column of the right edge starts one row lower and is one row shorter, which gives a
 // diagonal join at the top-right corner. With depth 2, the columns are endX from firstY and
 // endX-1 from firstY+1.
 for(int i = 0;i < depth;i++)
 {
  base_.fillRect(endX,firstY,1,intHeight);
  endX--;
  firstY++;
  intHeight--;
 }

 // The bottom rows use firstX and intWidth, which the right-edge loop did not change, and each row
 // starts one pixel further right.
 for(int i = 0;i < depth;i++)
 {
  base_.fillRect(firstX,endY,intWidth,1);
  firstX++;
  endY--;
  intWidth--;
 }
}

@Override
public void setFont(Font f)
{
 base_.setFont(f);
 currentFont_ = f;
 // Both caches are cleared so that the next lookup measures the new font.
 currentFontMetrics_ = null;
 renderContext_ = null;
}

public FontRenderContext getFontRenderContext()
{
 if(renderContext_ == null)
  renderContext_ = base_.getFontRenderContext();
 
 return renderContext_;
}

public FontMetrics getFontMetrics()
{
 if(currentFontMetrics_ == null)
  currentFontMetrics_ = base_.getFontMetrics();
 
 return currentFontMetrics_;
}

@Override
public void drawStringFromTopLeft(String toDraw, double x, double y)
{
 FontMetrics fm = getFontMetrics();
 base_.setColor(forgroundColorCache_);
 // Adding the ascent turns the top y into the baseline that drawString expects.
 base_.drawString(toDraw,(float)(x),(float)(y+fm.getAscent()));
}

@Override
public void drawStringFromBaseline(String toDraw, double x, double y)
{
 base_.setColor(forgroundColorCache_);
 base_.drawString(toDraw,(float)(x),(float)(y));
}

@Override
public void drawCenteredStringFromTop(String toDraw, double x, double y)
{
 FontMetrics fm = getFontMetrics();
 base_.setColor(forgroundColorCache_);
 // Half the string width is subtracted so that x marks the horizontal centre of the text.
 base_.drawString(toDraw, (float)(x-fm.stringWidth(toDraw)/2.0), (float)(y+fm.getAscent()));
}

}//AWTOGraphics
