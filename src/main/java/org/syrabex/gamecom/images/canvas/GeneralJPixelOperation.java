/*
 * Defines drawing operations that are given a CanvasEnvironment instead of holding a canvas
 * themselves. The environment exposes the flat pixel array and its size, accepts changed-region
 * notices, and saves and restores regions. Its default helpers turn double coordinates into pixel
 * indices with GameComGraphicsUtil.getJPCIndex at a given pixel resolution. They also turn two
 * corner points, given in either order, into a box that is grown by a buffer on every side. An
 * operation acts during interaction, again on finalisation, and builds a GOperation for redo.
 * NULL_OPERATION is an implementation that does nothing.
 */
package org.syrabex.gamecom.images.canvas;

import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.operations.GOperation;

/**
 * JPixelOperations that don't have a context of target of change (ie, canvas,
 * canvas area, lookup, item)
 * 
 *
 */
public interface GeneralJPixelOperation 
{
    public interface UndoTarget {};
    
    public interface Factory
    {
        public GeneralJPixelOperation formNewInstance(double x, double y);
    }
    
    public interface CanvasEnvironment
    {
        public int getCanvasWidth();
        
        public int getCanvasHeight();

        public int[] getData(); 
        
        public void allChanged();
        
        public void regionChanged(int x, int y, int width, int height);
        
        /**
         * Every argument, including width and height, goes through the same getJPCIndex conversion
         * before the int overload is called, so the size is scaled exactly like a coordinate.
         */
        public default void regionChanged(double x, double y, double widthInclusive, double heightInclusive, int pixelResolution)
        {
            regionChanged(GameComGraphicsUtil.getJPCIndex(x, pixelResolution), 
                    GameComGraphicsUtil.getJPCIndex(y, pixelResolution),
                    GameComGraphicsUtil.getJPCIndex(widthInclusive, pixelResolution), 
                    GameComGraphicsUtil.getJPCIndex(heightInclusive, pixelResolution));
        }
        
        /**
         * The buffer is converted to pixel units like the four coordinates, and the int overload
         * then does the corner normalisation.
         */
        public default void regionChangedBetween(double startX, double startY, double endX, double endY, double buffer, int pixelResolution)
        {
            regionChangedBetween(GameComGraphicsUtil.getJPCIndex(startX, pixelResolution), 
                    GameComGraphicsUtil.getJPCIndex(startY, pixelResolution),
                    GameComGraphicsUtil.getJPCIndex(endX, pixelResolution), 
                    GameComGraphicsUtil.getJPCIndex(endY, pixelResolution),
                    GameComGraphicsUtil.getJPCIndex(buffer, pixelResolution));
        }
        
        /**
         * Mark stuff as changed between two points, assuming that the operation covers all of
         * the bounding box accurately (eg, line, rect, square, ellipse)
         * 
         * @param startX
         * @param startY
         * @param endX
         * @param endY
         * @param buffer 
         */
        public default void regionChangedBetween(int startX, int startY, int endX, int endY, int buffer)
        {
            // The two corners may arrive in any order. The smaller value becomes the origin and
            // the size is inclusive: startX 5 and endX 2 give x 2 and width 4 (5 - 2 + 1). Equal
            // points give a size of 1.
            int x, y, width, height;
            
            if (startX < endX)
            {
                x = startX;

                width = endX - startX + 1;
            }
            else
            {
                x = endX;

                width = startX - endX + 1;
            
            }
            if (startY < endY)
            {
                y= startY;

                height = endY - startY + 1;
            }
            else
            {
                y = endY;
            
                height = startY - endY + 1;            
            }
            
            // The buffer widens the box on all four sides: x 2, width 4 and buffer 1 become x 1
            // and width 6. Nothing is clamped here, so near an edge x or y can be negative when it
            // reaches regionChanged.
            regionChanged(x - buffer, y - buffer, width + 2 * buffer, height + 2 * buffer);
        }
        
        public int saveRegion(int x, int y, int width, int height);
        
        /**
         * Uses the same inclusive corner normalisation and buffer growth as regionChangedBetween,
         * but passes the box to saveRegion and returns its result unchanged.
         */
        public default int saveRegionBetween(int startX, int startY, int endX, int endY, int buffer)
        {
            int x, y, width, height;
            
            if (startX < endX)
            {
                x = startX;

                width = endX - startX + 1;
            }
            else
            {
                x = endX;

                width = startX - endX + 1;
            
            }
            if (startY < endY)
            {
                y= startY;

                height = endY - startY + 1;
            }
            else
            {
                y = endY;
            
                height = startY - endY + 1;            
            }
            
            return saveRegion(x - buffer, y - buffer, width + 2 * buffer, height + 2 * buffer);            
        }
        
        public int saveAll();
        
        public void restoreLast();
        
        public void bumpEditIndex();
    };
    
    public void doInteractionOperation(double x1, double y1, 
            double x2, double y2,
            int pixelResolution, CanvasEnvironment environment);
    
    public void doFinaliseOperation(double x1, double y1, 
            double x2, double y2, 
            int pixelResolution, CanvasEnvironment canvasEnvironment, 
            OperationFinalisationEnvironment environment);
    
    public GOperation<JPixelCanvas> formRedoOperation(
            double fx1, double fy1, double fx2, double fy2);

    public int doOperationNoButtonPreview(double x, double y, 
            double x2, double y2,
            CanvasEnvironment editor);

    public boolean isContinuousUpdate();

    /**
     * Whether or not the canvas should save dimensions to the UI canvas using 
     * doInteractionOperation.  If so the parent will need to also deal with 
     * drawing layers for this.
     * @return 
     */
    public default boolean isPreviewed()
    {
        return false;
    }
    
    /**
     * A do-nothing operation. Its preview returns -1, it is not continuous, its redo is an empty
     * GOperation, and it keeps the default isPreviewed of false.
     */
    public static final GeneralJPixelOperation NULL_OPERATION
            = new GeneralJPixelOperation()
            {
                @Override
                public int doOperationNoButtonPreview(double x, double y, double x2, double y2, CanvasEnvironment canvasEnvironment) {
                    return -1;
                }

                @Override
                public boolean isContinuousUpdate() {
                    return false;
                }                

                @Override
                public GOperation<JPixelCanvas> formRedoOperation(double fx1, double fy1, double fx2, double fy2) {
                    return new GOperation.Empty<>();
                }
                
                @Override
                public void doInteractionOperation(double x1, double y1, double x2, double y2, 
                        int pixelResolution, CanvasEnvironment environment) { }
                
                @Override
                public void doFinaliseOperation(double x1, double y1, 
                        double x2, double y2, int pixelResolution, 
                        CanvasEnvironment canvasEnvironment, OperationFinalisationEnvironment finalisationEnvironment) { } 
            };
}
