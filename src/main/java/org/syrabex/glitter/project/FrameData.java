/*
 * Contract for one animation frame: its display and variable names, the image it shows, a delete
 * flag, a rotation origin and listener registration. It also covers clipboard export, edit sizing
 * and an active flag. The two static helpers turn the frame's effective edit size and centre into
 * the top-left position of the image in edit coordinates.
 */
package org.syrabex.glitter.project;

import java.util.Map;

import javafx.scene.input.DataFormat;

import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;

public interface FrameData extends FrameEventSource
{
  public void setFrameName(String newName, FrameEventSource event);
  
  public String getFrameName();
  
  public void setFrameVariableName(String varName, FrameEventSource event);
  
  public String getFrameVariableName();
  
  public void setToBitmap(GlitterBitmap bitmap, FrameEventSource event);
  
  public void requestFrameDelete();
  
  public void requestFrameUndelete();
  
  public boolean isDeleted();
  
  /**
   * Origin is given in virtual units: the bitmap connection divides pixel centres by the pixel
   * resolution before calling this.
   */
  public void setRotationOrigin(double rotationCentreX, double rotationCentreY);
  
  public PixelEditOptionsData getEditOptions();
  
  public int getResolution();
  
  /**
   * Centre used by getEditLeftX, measured in the same units as getEditEffectiveImageWidth.
   */
  public double getEffectiveCenterXInImage();
  
  public double getEffectiveCenterYInImage();
  
  public GCHitsData getHitsAccessMaybeNull();
  
  public void addFrameListener(FrameListener listener);
  
  public void removeFrameListener(FrameListener listener);
  
  public int getEditEffectiveImageWidth();
  
  public int getEditEffectiveImageHeight();
  
  public GlitterImage getCurrentFrameImage();
  
  /**
   * Adds this frame's data to the given clipboard items, keyed by format.
   */
  public void addClipboardItemsFX(Map<DataFormat, Object> items);
  
  /**
   * Halves the width with integer division before subtracting the double centre: width 101 and
   * centre 30.5 give 50 - 30.5 = 19.5.
   */
  public static double getEditLeftX(FrameData frameData)
  {
    return frameData.getEditEffectiveImageWidth()/2-frameData.getEffectiveCenterXInImage();
  }
  
  /**
   * Same integer halving as getEditLeftX: height 64 and centre 40.0 give 32 - 40.0 = -8.0.
   */
  public static double getEditTopY(FrameData frameData)
  {
    return frameData.getEditEffectiveImageHeight()/2-frameData.getEffectiveCenterYInImage();
  }
  
  public boolean getActiveState();
  
  public void setActiveState(boolean isSet);
  
  /**
   * Read by the frame-aware bitmap connection to answer isRequiresReduceImage.
   */
  public boolean isRequiresReducedImage();
}
