package org.syrabex.gamecom.images.canvas;

/**
 * This represents the <i>operationFinalisationEnvironment</i>.
 * To add an operation that will undo a paint operation, 
 * make an instance of this interface and pass the operation along.
 */
public interface OperationFinalisationEnvironment
{
  /**
   * This does nothing (does not output to UndoOperation).
   */
  public static final OperationFinalisationEnvironment NULL_ENVIRONMENT = new OperationFinalisationEnvironment()
  {
    // Both methods do nothing, so callers can register undo data without checking whether an
    // environment exists; nothing registered through this instance is kept.
    public void registerPixelSwapUndo(int[] pixelLocations, int[] replacementARGB, int areaX, int areaY, int areaWidth, int areaHeight) {};
    public void registerPixelSwapUndoSingle(int[] locationNewPixelLookup, int areaX, int areaY, int areaWidth, int areaHeight) {};
  };
  
  /**
   * <code>pixelLocations</code> is an array of locations to swap;
   * second array of pixels is replaced pixels. Area defined by all
   * other members.
   */
  public void registerPixelSwapUndo(int[] pixelLocations, int[] replacementARGB, int areaX, int areaY, int areaWidth, int areaHeight);
  
  /**
   * Single set where the location in the array represents the pixel
   * and the value in the array represents the ARGB value to replace the pixel
   * with
   */
  public void registerPixelSwapUndoSingle(int[] oldARGBs, int areaX, int areaY, int areaWidth, int areaHeight);
  
}
