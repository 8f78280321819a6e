package org.syrabex.gamecom.gui.imageedit2.connection;

/**
 * A connection facility used to exchange information between the mouse draw target and
 * the object that controls contextual operations in the editor, such as performing
 * image transforms like flip/mirror/rotate or clear operations.
 *
 */
public interface GeneralOpsConnection
{
  /**
   * Gets the current pixel resolution of the art.  The actual implementation decisions
   * around these conversions and any related decisions are implemented by the
   * source of the connection.
   * @return The pixel resolution of the actual art in use.
   */
  public int getPixelResolution();

  /**
   * Queries the editor for it's current pixel width.
   * Though pixel width traditionally is they same as the pixel resolution,
   * this may change for non-square bitmaps.
   * @return The pixel width of the image in use.
   */
  public int getEffectivePixelWidth();

  /**
   * Queries the editor for it's current pixel height.
   * Though pixel height traditionally is they same as the pixel resolution,
   * this may change for non-square bitmaps.
   * @return The pixel height of the image in use.
   */
  public int getEffectivePixelHeight();

  /**
   * Requests that a clear operation occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   */
  public void requestDoClearFX();
  /**
   * Requests that a center operation occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   * 
   */
  public void requestDoCenterFX();
  /**
   * Requests that a center vertical operation occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   * 
   */
  public void requestDoCenterVerticalFX();
  /**
   * Requests that a center horizontal operation occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   */
  public void requestDoCenterHorizontalFX();
  /**
   * Requests that the pixel resolution of the art change.  The actual implementation
   * decisions around the operation are handled by the implementor.
   * @param newPixelRes The new pixel resolution.
   */
  public void changePixelResFX(final int newPixelRes);
  
  /**
   * Requests that a 90 degree left rotation operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoRotate90LeftFX();
  /**
   * Requests that a 90 degree right rotation operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoRotate90RightFX();
  /**
   * Requests that a 45 degree Up flip operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoFlip45UpFX();
  /**
   * Requests that a 45 degree Down flip operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoFlip45DownFX();
  
  /**
   * Requests that a horizontal mirror operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   * 
   */
  public void requestDoMirrorFX();
  /**
   * Requests that a vertical flip operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoFlipFX();
  /**
   * Requests that a 180 degree rotation operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   */
  public void requestDoRotate180FX();
  
  /**
   * Requests that a horizontal shift operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   * @param offX The distance to shift horizontally; a negative number shifts
   * the other way.
   */
  public void requestDoShiftXFX(final int offX);
  /**
   * Requests that a vertical shift operation occur.  The actual implementation
   * decisions around the operation are handled by the implementor.
   * @param offY The distance to shift vertically; a negative number shifts
   * the other way.
   */
  public void requestDoShiftYFX(final int offY);
}
