/*
 * Pairs an FXImageAccess with an anchor point inside it, so the image can be shown with that point
 * placed at a requested centre. createCentered puts the anchor at half the effective width and
 * height, and setImageOnFX hands the view, the position access, the anchor and the target geometry
 * on to the image.
 */
package org.syrabex.glitter.assets;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.FXImageAccess;

public class PlacedImage
{
  /**
   * Built during class initialisation from FXImageAccess.EMPTY_IMAGE, so that field has to be set
   * before this class is first used.
   */
  public static final PlacedImage NULL_IMAGE = createCentered(FXImageAccess.EMPTY_IMAGE);
  
  public static final PlacedImage createCentered(FXImageAccess image)
  {
    return new PlacedImage(
      new OVector<EffectiveUnits> (
        image.getEffectiveWidth()/2,
        image.getEffectiveHeight()/2
        ),
      image);
  }

  
  private final FXImageAccess image_;
  private final OVector<EffectiveUnits> centerInImage_;

  public PlacedImage(OVector<EffectiveUnits> centerInImage, FXImageAccess image)
  {
    centerInImage_ = centerInImage;
    image_ = image;
  }

  public void setImageOnFX(
      ImageRectView imageView,
      TwoPointAccess positionAccess,
      int centerX, int centerY,
      int targetPixelWidth, int targetPixelHeight
      )
  {
    // The stored anchor is passed along with the requested centre, so the image itself does the
    // offset and scaling.
    image_.setImageOnFX(
        imageView,
        positionAccess,
        centerInImage_,
        centerX, centerY,
        targetPixelWidth, targetPixelHeight
        );
  }
}
