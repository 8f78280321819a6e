package org.syrabex.gamecom.images.canvas;

/**
 * Implementations change pixelData in place and report what they changed through the tracker, so
 * callers can refresh only those parts.
 */
public interface PixelDataDirectChanger 
{
  /**
   * Change data in the array directly (allowing the data changes to be passed back to the
   * calling class using the PixelDataDirectChanger ChangeTracker object)
   * @param pixelData The data array that will be modified
   * @param pixelDataWidth  The Width of the data array (as in new int[pixelDataWidth * pixelDataHeight])
   * @param pixelDataHeight The Height of the data array (as in new int[pixelDataWidth * pixelDataHeight])
   * @param changeTracker   The tracker used to enable users of data changer to update their own records of
   *                        the change
   */
  public abstract void changeData(int[] pixelData, int pixelDataWidth, int pixelDataHeight, ChangeTracker changeTracker);
  
  /**
   * Either the whole array or one rectangle, given by its corner and size, is reported as changed.
   */
  public static interface ChangeTracker
  {
    public abstract void allDataUpdated();
    public abstract void regionUpdated(int locationX, int locationY, int regionWidth, int regionHeight);
  }
}
