/*
 * Builds undo entries for pixel canvas edits. Each changer class writes stored pixel values back
 * into a flat canvas array and then reports the affected rectangle to a ChangeTracker.
 * PixelDataChangerOperation wraps a changer as a GOperation that never touches pixels itself; it
 * hands the changer to GCCanvasAccess.requestDirectDataChange together with the environment. The
 * static add methods each build one such wrapped changer and register it with an UndoManager as
 * the undo half of a pair, with the given redo operation. StraightCopy is an operation on a
 * JPixelCanvas that pastes a stored block through pasteBlockData.
 */
package org.syrabex.gamecom.images.canvas;

import org.syrabex.gamecom.operations.GOperation;
import org.syrabex.gamecom.operations.UndoManager;
import org.syrabex.solar.general.StringUtils;

public abstract class JPixelCanvasUndoTool 
{
    /**
     * The changer reaches pixel data only through canvasAccess_, which receives the environment
     * passed to doOperation.
     */
    public static final class PixelDataChangerOperation<Environment> implements GOperation<Environment>
    {
        private final PixelDataDirectChanger dataChanger_;
        private GCCanvasAccess<Environment> canvasAccess_;
        
        public PixelDataChangerOperation(PixelDataDirectChanger dataChanger, GCCanvasAccess<Environment> canvasAccess)
        {
            dataChanger_ = dataChanger;
            canvasAccess_ = canvasAccess;
        }
        
        @Override
        public void doOperation(Environment editor)
        {
            canvasAccess_.requestDirectDataChange(dataChanger_, editor); 
        }        
    }
        
    /**
     * Undo a copy added canvas pixels from old data held.
     */
    public static final class CopyBlockChanger implements PixelDataDirectChanger
    {
        /**
         * The block is stored row by row, areaWidth_ values per row and areaHeight_ rows.
         * targetTopLeft_ is the flat canvas index (y * imageWidth + x) of its top-left pixel.
         */
        private final int[] blockData_;
        private final int areaWidth_;
        private final int areaHeight_;
        private final int targetTopLeft_;
        
        public CopyBlockChanger(int[] blockData, int width, int height, int targetTopLeft)
        {
            blockData_ = blockData;
            areaWidth_ = width;
            areaHeight_ = height;
            targetTopLeft_ = targetTopLeft;
        }
        
        @Override
        public String toString()
        {
            return "CopyB<" + areaWidth_ + "," + areaHeight_ + "@" + targetTopLeft_ + ">";
        }

        @Override
        public void changeData(int[] imageData, int imageWidth, int imageHeight, ChangeTracker tracker)
        {
            int height = areaHeight_;
            int width = areaWidth_;
            
            int currentTargetPixel = targetTopLeft_;
            int currentSourcePixel = 0;
            
            int[] blockData = blockData_;
            
            int scanLineLength = imageWidth;
            
            // Copies one row per pass. The source advances by the block width and the target by
            // the canvas width. With canvas width 10, targetTopLeft 23 and a 3 by 2 block, rows go
            // to indices 23 to 25 and 33 to 35.
            for (int y = height; y > 0; y--)
            {
                // No clipping is done here, so the block must fit inside the image. A block that
                // runs past the right edge continues on the next scanline, and one that runs past
                // the end makes arraycopy throw.
                System.arraycopy(blockData, currentSourcePixel, imageData, currentTargetPixel, width);
                
                currentSourcePixel += width;
                currentTargetPixel += scanLineLength;    
            }
            
            // Recovers x and y from the flat index: 23 % 10 gives x 3 and 23 / 10 gives y 2.
            tracker.regionUpdated(
                targetTopLeft_ % imageWidth,
                targetTopLeft_ / imageWidth,
                areaWidth_,
                areaHeight_);
        }
    }
    
    /**
     * Undo a drawn change (at stated resolution) to canvas.
     */
    public static final class DetailsChanger implements PixelDataDirectChanger
    {
        /**
         * Pairs of values laid out in turn, each a flat pixel index followed by the value to
         * restore. For example, {12, a, 40, b} writes a to index 12 and b to index 40.
         */
        private final int[] undoList_;
        private final int areaX_;
        private final int areaY_;
        private final int areaWidth_;
        private final int areaHeight_;

        public DetailsChanger(int[] undoList, int areaX, int areaY, int areaWidth, int areaHeight)
        {
            undoList_ = undoList;
            areaX_ = areaX;
            areaY_ = areaY;
            areaWidth_ = areaWidth;
            areaHeight_ = areaHeight;
        }

        @Override
        public String toString()
        {
            return "Detail<" + StringUtils.toString(undoList_) + ">";
        }

        @Override
        public void changeData(int[] canvasCurrentData, int width, int height, ChangeTracker tracker)
        {
            int index = 0;

            final int numberOfDetailsElements = undoList_.length;
            final int[] details = undoList_;

            // Reads two entries per pass. The length must be even, or the second read in the last
            // pass indexes past the end and throws.
            while (index != numberOfDetailsElements)
            {
                final int pixelLocation = details[index++];
                final int pixelValue = details[index++];

                // Writes happen in list order, so if a location appears twice the later value
                // wins.
                canvasCurrentData[pixelLocation] = pixelValue;
            }   

            // The reported area is the one stored at construction; it is not worked out from the
            // written locations.
            tracker.regionUpdated(areaX_, areaY_, areaWidth_, areaHeight_);
        }
    }
    
    /**
     * Undo a drawn change (at stated resolution) to canvas.  Two list partial (cf Details above) for nodrawcolouy option.
     */
    public static final class Details2Changer implements PixelDataDirectChanger
    {
        /**
         * The two lists are parallel: the location and the ARGB value at the same index make one
         * restore.
         */
        private final int[] undoLocationList_;
        private final int[] undoARGBsList_;
        private final int areaX_;
        private final int areaY_;
        private final int areaWidth_;
        private final int areaHeight_;

        public Details2Changer(int[] undoLocationList, int[] undoARGBsList, int areaX, int areaY, int areaWidth, int areaHeight)
        {
            undoLocationList_ = undoLocationList;
            undoARGBsList_ = undoARGBsList;
            areaX_ = areaX;
            areaY_ = areaY;
            areaWidth_ = areaWidth;
            areaHeight_ = areaHeight;
        }

        @Override
        public String toString()
        {
            return "Locations<" + StringUtils.toString(undoLocationList_) + ">,ARGBS<" + StringUtils.toString(undoARGBsList_);
        }

        @Override
        public void changeData(int[] canvasCurrentData, int width, int height, ChangeTracker tracker)
        {
            int index = 0;

            // The loop count comes from the locations list, so the ARGB list must be at least as
            // long.
            final int numberOfDetailsElements = undoLocationList_.length;
            final int[] locations = undoLocationList_;
            final int[] argbs = undoARGBsList_;

            while (index != numberOfDetailsElements)
            {
                final int pixelLocation = locations[index];
                final int pixelValue = argbs[index];

                index++;

                canvasCurrentData[pixelLocation] = pixelValue;
            }   

            tracker.regionUpdated(areaX_, areaY_, areaWidth_, areaHeight_);
        }
    }
    
    /**
     * Add an undo operation restoring a stored block of original canvas pixels.
     * @param <Environment>
     * @param undoManager
     * @param blockStoreData
     * @param blockWidth
     * @param blockHeight
     * @param startPixel
     * @param redoOperation 
     * @param canvasAccess
     */
    public static final <Environment> void addCopyBlockOperation(
            UndoManager<Environment> undoManager,
            int[] blockStoreData,
            int blockWidth,
            int blockHeight,
            int startPixel,
            GOperation<Environment> redoOperation, 
            GCCanvasAccess<Environment> canvasAccess)
    {
        // The undo half is the wrapped CopyBlockChanger and the redo half is the given operation,
        // both given to the manager in one addOperation call.
        undoManager.addOperation(
            new PixelDataChangerOperation<Environment>(
                    new CopyBlockChanger(blockStoreData, blockWidth, blockHeight, startPixel), canvasAccess), 
            redoOperation);
    }
    
    /**
     * Add details from original canvas to the target operation for applying later.
     * @param <Environment>
     * @param undoManager
     * @param undoList
     * @param areaX
     * @param areaY
     * @param areaWidth
     * @param areaHeight
     * @param redoOperation 
     * @param canvasAccess
     */
    public static final <Environment> void addDetailsOperation(
            UndoManager<Environment> undoManager,
            int[] undoList,
            int areaX,
            int areaY,
            int areaWidth,
            int areaHeight,
            GOperation<Environment> redoOperation, 
            GCCanvasAccess<Environment> canvasAccess)
    {
        // Registers a DetailsChanger built from the interleaved undoList as the undo half, with
        // redoOperation as the redo half.
        undoManager.addOperation(
            new PixelDataChangerOperation<Environment>(
                new DetailsChanger(undoList, areaX, areaY, areaWidth, areaHeight), canvasAccess), 
            redoOperation);
    }
    
    /**
     * Add details from original canvas to the target operation for applying later.
     * @param <Environment>
     * @param undoManager
     * @param locationsList
     * @param argbsList
     * @param areaX
     * @param areaY
     * @param areaWidth
     * @param areaHeight
     * @param redoOperation 
     * @param canvasAccess
     */
    public static final <Environment> void addDetails2Operation(
            UndoManager<Environment> undoManager,
            int[] locationsList,
            int[] argbsList,
            int areaX,
            int areaY,
            int areaWidth,
            int areaHeight,
            GOperation<Environment> redoOperation, 
            GCCanvasAccess<Environment> canvasAccess)
    {
        // Registers a Details2Changer built from the two parallel lists as the undo half, with
        // redoOperation as the redo half.
        undoManager.addOperation(
            new PixelDataChangerOperation<Environment>(
                new Details2Changer(locationsList, argbsList, areaX, areaY, areaWidth, areaHeight), canvasAccess), 
            redoOperation);
    }
    
    /**
     * Undo a straight copy of the specified block.  No other 
     * possible changes from original.
     */
    public static final class StraightCopy implements GOperation<JPixelCanvas>
    {
        private final int[] replacementPixels_;
        private final int startPixel_;
        private final int blockWidth_;
        private final int blockHeight_;
        private final int[] originalPixels_;
        
        public StraightCopy(int[] originalPixels, int[] replacementPixels, int startPixel, int blockWidth, int blockHeight)
        {
            originalPixels_ = originalPixels;
            
            replacementPixels_ = replacementPixels;
            startPixel_ = startPixel;
            blockWidth_ = blockWidth;
            blockHeight_ = blockHeight;
        }
        
        @Override
        public void doOperation(JPixelCanvas canvas)
        {
            // Pastes originalPixels, a blockWidth by blockHeight block, at flat index
            // startPixel.
            canvas.pasteBlockData(originalPixels_, startPixel_, blockWidth_, blockHeight_, null);
        }
    }
}
