/*
 * Declares a pivot handle for a rectangle that can be placed, centered, sized, scaled, rotated and
 * flipped. Most setters come in pairs: one takes a SimplePivotEventSource, and a NoEvent twin
 * takes none. Setters return the access so calls can be chained. Listeners are added with a notify
 * flag and removed directly, and object adjusters can be linked, unlinked or set to link
 * automatically, with markPosition recording a position for them.
 */
package onion.fx.freepane;

import onion.fx.FXWorldCanvasOperation;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotListener;

/** simple pivotPoint on a rectangle that can be rotated/scaled etc*/
public interface SimplePivotPointAccess {

  /**
   * Positions can be given as a FreePoint or as scene coordinates.
   */
  public SimplePivotPointAccess setPositionAt(FreePoint pos, SimplePivotEventSource src);

  public SimplePivotPointAccess setPositionAt(double sceneX, double sceneY, SimplePivotEventSource src);

  public SimplePivotPointAccess setCentered(double sceneX, double sceneY, SimplePivotEventSource src);

  public SimplePivotPointAccess setPositionAtNoEvent(FreePoint pos);

  public SimplePivotPointAccess setPositionAtNoEvent(double sceneX, double sceneY);

  public SimplePivotPointAccess setCenteredNoEventFX(double sceneX, double sceneY);

  public void showDebugFX();

  public void hideDebugFX();

  public void updateObjectViewFX();

  /**
   * Sets the origin from a top-left corner; the BaseSize variants further down also set the base
   * size, from a top-left or a bottom-left corner.
   */
  public SimplePivotPointAccess setOriginFromTopLeft(final double topLeftX, final double topLeftY);

  public SimplePivotPointAccess setBaseObjectSizeFX(double width, double height);

  public SimplePivotPointAccess setWidth(double width, SimplePivotEventSource src);

  public SimplePivotPointAccess setHeight(double height, SimplePivotEventSource src);

  /**
   * Scale is a single value applied to both axes.
   */
  public SimplePivotPointAccess setScaleFX(double scale, SimplePivotEventSource src);

  public SimplePivotPointAccess setScaleNoEventFX(double scale);

  public SimplePivotPointAccess setRotation(double rotation, SimplePivotEventSource src);

  public SimplePivotPointAccess setRotationNoEventFX(double rotationInDegrees);

  public SimplePivotPointAccess setVisibleFX(boolean visible);

  public AdjustConnectionI linkObjectAdjusterFX();

  public SimplePivotPointAccess unlinkObjectAdjusterFX();

  public SimplePivotPointAccess markPosition();

  public FXWorldCanvasOperation formCanvasOperation();

  public SimplePivotPointAccess addListener(SimplePivotListener listener, boolean notify);

  public SimplePivotPointAccess removeListener(SimplePivotListener listener);

  public SimplePivotPointAccess setAutoLinkObjectAdjuster(boolean is);

  public OPoint<OWorld> getCurrentPosition();

  public SimplePivotPointAccess setRotationAroundOriginNoEventFX(double rotationFromScratch);

  public void setHorizontalFlipNoUpdate(boolean value);

  public void setVerticalFlipNoUpdate(boolean value);

  public SimplePivotPointAccess setOriginFromTopLeftAndBaseSize(final double topLeftX, final double topLeftY, final double sizeX, final double sizeY);

  public SimplePivotPointAccess setOriginFromBottomLeftAndBaseSize(final double bottomLeftX, final double bottomLeftY, final double sizeX, final double sizeY);

}
