package org.syrabex.gamecom.images.base;

/**
 * Provides static data information and the ability to convert
 * any pixel format to simple ARGB.
 * 
 *
 */
public interface JPixelFormat 
{
    /**
     * Receives the image dimensions a format accepts: one fixed value, a list of choices, a min to
     * max range, or anything.
     */
    public interface DimensionUser
    {
        public void setIsFixed(int fixed);
        
        public void setIsSelectable(int[] dimensions);

        public void setIsGeneral(int min, int max);
        
        public void setIsFullyGeneral();        
    }
    
    public int getHorizontalPixelsPerVertical();
    
    /**
     * Maps one raw pixel value in this format to a packed ARGB int.
     */
    public int getARGBFromIndex(int fromPIndex);
    
    public boolean isValidWidth(int width);
    
    public boolean isValidSize(int width, int height);
    
    public boolean isARGB();
    
    public void getValidWidths(DimensionUser target);
    
    public void getValidHeights(int width, DimensionUser target);
    
    public void getColourSpaceInfo(ColourSpaceUser colourInfo);

    /**
     * Convert a block of fixed data format pixels to ARGB (int per pixel).
     * 
     * @param rawData
     * @param argbData
     * @param size
     */
    public default void convertPixels(int[] rawData, int[] argbData, int size)
    {
        // Walks from size-1 down to 0, so both arrays need at least size entries. A size of zero
        // converts nothing.
        for (int pIndex = size; pIndex-- > 0;)
            argbData[pIndex] = getARGBFromIndex(rawData[pIndex]);
    }
}
