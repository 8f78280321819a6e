/*
 * Packs images into bins no larger than a maximum width and height and records where each image
 * lands. Callers size the packer with the image count, fill every slot through setImage, and then
 * call doPack. doPack sorts copies of the blocks by area, largest first, and fills one bin at a
 * time by recursively splitting the free space. It returns a PackResult holding the bins as a
 * linked list, newest first, plus one ImagePackingSlip per image index. PackResult.getDetails then
 * drives a PackResultUser, asking for one BinUser per bin and reporting each item's position to
 * it.
 */
package org.syrabex.glitter.exportimage;

import java.util.Arrays;
import java.util.Comparator;

import org.syrabex.gamecom.frame.FrameData;
import org.syrabex.solar.general.Debug;

public class ImagesPacker
{
    // ====== PACKING SLIP

    public static final class ImagePackingSlip
    {
        /**
         * A slip is one image's final placement: the bin it went to, plus its top-left position
         * and image size inside that bin.
         */
        private final ImageIndex index_;
        private final BinIndex bin_;
        private final int areaX_;
        private final int areaY_;
        private final int areaWidth_;
        private final int areaHeight_;

        public ImagePackingSlip(ImageIndex index, BinIndex bin, int areaX, int areaY, int areaWidth, int areaHeight)
        {
            index_ = index;
            bin_ = bin;
            areaX_ = areaX;
            areaY_ = areaY;
            areaWidth_ = areaWidth;
            areaHeight_ = areaHeight;
        }

        public ImageIndex getIndex()
        {
            return index_;
        }

        public BinIndex getBinIndex()
        {
            return bin_;
        }

        public int getAreaX()
        {
            return areaX_;
        }

        public int getAreaY()
        {
            return areaY_;
        }

        public int getAreaWidth()
        {
            return areaWidth_;
        }

        public int getAreaHeight()
        {
            return areaHeight_;
        }
    }

    /**
     * One image to pack, with its area cached for sorting and for picking the biggest fit.
     */
    private static final class ImageBlock
    {
        private final int imageHeight_;
        private final int imageWidth_;
        private final int imageSize_;
        private final ImageIndex index_;
        private final FrameData frameData_;
        
        public ImageBlock( FrameData frameData, int imageWidth, int imageHeight, ImageIndex index)
        {
            frameData_ = frameData;
            imageWidth_ = imageWidth;
            imageHeight_ =imageHeight;
            index_ = index;
            // Area as an int; e.g. 40 by 25 gives 1000.
            imageSize_ = imageWidth * imageHeight;
        }

        public static final ImageIndex[] getAllIndexes( ImageBlock[] blocks )
        {
            ImageIndex[] result;
            result = new ImageIndex[ blocks.length ];
            for ( int i = result.length - 1; i >= 0; --i )
            {
                result[i] = blocks[i].index_;
            }
            return result;
        }
        
        @Override
        public String toString()
        {
            return "( width:"+imageWidth_+" height:"+imageHeight_+")";
        }

        public void dumpDetails()
        {
            Debug.println(
                "Image:", index_.getIndex(),
                " width:", imageWidth_, " height:", imageHeight_
            );
        }

        /**
         * Inclusive on both sides, so a block exactly the size of the space fits; a negative
         * allowed size fits nothing.
         */
        public boolean fitIn( int allowedWidth, int allowedHeight )
        {
            return (imageWidth_ <= allowedWidth && imageHeight_ <= allowedHeight);
        }

        public int getSize()
        {
            return imageSize_;
        }
    }
    
    public static final class PackResult
    {
        /**
         * Head of the bin list, which is the last bin created; each bin's previous_ leads to the
         * one made before it.
         */
        private final Bin binList_;
        private final int numberOfBins_;
        private final ImagePackingSlip[] packingSlips_;
        
        public PackResult( Bin binList, int numberOfBins, ImagePackingSlip[] packingSlips )
        {
            binList_ = binList;
            numberOfBins_ = numberOfBins;
            packingSlips_ = packingSlips;
        }

        public int getNumberOfBins()
        {
            return numberOfBins_;
        }

        /**
         * Bins are reported from the highest bin index down to zero, and within a bin items come
         * from the last placed to the first.
         */
        public void getDetails(PackResultUser user)
        {
            for ( Bin current = binList_; current != null; current = current.previous_ )
            {
                current.getDetails( user );
            }
        }

        public ImagePackingSlip getPackingSlip( ImageIndex index )
        {
            // Every image ends in either a packed bin or a single bin, so each index below the
            // image count has a slip.
            return packingSlips_[ index.getIndex() ];
        }

        public void dumpDetails()
        {
            for ( Bin current = binList_; current != null; current = current.previous_ )
            {
                current.dumpDetails();
            }
        }
    }

    /**
     * A bin being filled: its items form a linked list from the last placed back to the first, and
     * width_ and height_ grow to the furthest padded edge reached.
     */
    private static final class Bin
    {
        private BinItem itemListEnd_;
        private int itemCount_;
        private Bin previous_;
        private final BinIndex binIndex_;
        private int width_ = 0;
        private int height_ = 0;
        /**
         * Rightmost x reached by the latest addFrom call and its nested calls; addFrom resets it
         * and reads it back to learn where free space starts under a row.
         */
        private int localMaxX_;
        
        public Bin(BinIndex myBinIndex)
        {
            itemCount_ = 0;
            binIndex_ = myBinIndex;
        }

        /**
         * A bin holding one image at the origin, numbered one past the previous bin, or zero when
         * there is none; its size is the bare image size with no padding.
         */
        public Bin( ImageBlock singleImage, Bin previous )
        {
            itemListEnd_ = new BinItem( singleImage, 0, 0, null );
            itemCount_ = 1;
            width_ = singleImage.imageWidth_;
            height_ = singleImage.imageHeight_;
            binIndex_ = ( previous != null ) ? previous.binIndex_.getNext() : BinIndex.ZERO;
            setPrevious( previous );
        }

        public void dumpDetails()
        {
            Debug.println(
                "== BIN#:", binIndex_, "  Width:", width_, "  Height:", height_
            );
            for ( BinItem current = itemListEnd_; current != null; current = current.previous_ )
            {
                current.dumpDetails();
            }
        }

        public void getDetails(PackResultUser user)
        {
            BinUser binUser;
            // The user learns the bin's extent and item count before any item is reported.
            binUser = user.createBin( binIndex_, itemCount_, width_, height_ );
            for ( BinItem current = itemListEnd_; current != null; current = current.previous_ )
            {
                current.getDetails( binUser );
            }
        }

        /**
         * Returns this so the caller can link the bin and make it the list head in one expression.
         */
        public Bin setPrevious(Bin previous)
        {
            previous_ = previous;
            return this;
        }

        public boolean isNotEmpty()
        {
            return (itemListEnd_ != null);
        }

        /**
         * Add images from the supplied list to the current bin recursing to fill the bin.
         * @param imageSet    The ImageSet that is overall source of our images
         * @param areaX       The X location in the bin currently being available for images
         * @param areaY       The Y location in the bin currently being available for images
         * @param areaWidth   The width of available space
         * @param areaHeight  The height of available space
         * @return number of items added
         */
        private int addFrom(ImageSet imageSet, int areaX, int areaY, int areaWidth, int areaHeight, ImagePackingSlip[] packingSlips, int padSize)
        {
            ImageBlock found;

            // Takes the largest remaining image that fits the area and removes it from the set;
            // when none fits, nothing changes.
            found = imageSet.extractBiggestQuiet( areaWidth, areaHeight );
            
            if ( found == null ) return 0;
            
            itemListEnd_ = new BinItem( found, areaX, areaY, itemListEnd_ );
            itemCount_++;
            // The slip records the image's own size, while the space consumed to the right and
            // below uses the padded size.
            packingSlips[found.index_.getIndex()] = new ImagePackingSlip( found.index_, binIndex_, areaX, areaY, found.imageWidth_, found.imageHeight_ );

            final int foundHeight, foundWidth;

            // Padding is added to the right of and below the image only; e.g. a 30 by 20 image
            // with pad 2 at (0,0) makes the bin at least 32 by 22.
            foundHeight = found.imageHeight_ + padSize;
            foundWidth = found.imageWidth_ + padSize;
            width_ = Math.max( width_, areaX+foundWidth );
            height_ = Math.max( height_, areaY+foundHeight );
            
            final int firstMax, bottomMax;
            
            int foundCount;
            foundCount = 1;
            // Primed with this image's padded right edge, so it keeps that value when the right
            // strip takes nothing.
            localMaxX_ = areaX + foundWidth;
            // First fill the strip to the right, as tall as the padded image; in a 100-wide area
            // with the 32-wide example, the strip starts at x 32 and is 68 wide and 22 high.
            foundCount += addFrom( imageSet, areaX + foundWidth, areaY, areaWidth - foundWidth, foundHeight, packingSlips, padSize );
            // firstMax keeps the rightmost edge reached in this image's row.
            firstMax = localMaxX_;
            // Reset to the left edge so that, after the call below, it shows how far the space
            // under the row was filled.
            localMaxX_ = areaX;
            // Then fill everything under the row across the full area width, down to the area's
            // bottom.
            foundCount += addFrom( imageSet, areaX, areaY + foundHeight, areaWidth, areaHeight - foundHeight, packingSlips, padSize );
            bottomMax = localMaxX_;
            // If the filling under the row stopped short of the right side, the column from
            // bottomMax to the right edge is tried, from just under the row to the area's bottom.
            if ( bottomMax < (areaX + areaWidth))
            {
                foundCount += addFrom( imageSet, bottomMax, areaY + foundHeight, areaX + areaWidth - bottomMax, areaHeight - foundHeight, packingSlips, padSize );
            }
            // Leaves the furthest x of this whole subtree for the caller, which reads it as its
            // own firstMax or bottomMax.
            localMaxX_ = Math.max( localMaxX_, firstMax );
            // Counts this image plus every nested placement; doPack treats 0 as nothing fitting.
            return foundCount;
        }
    }

    private static final class BinItem
    {
        private final ImageBlock imageBlock_;
        private final int x_;
        private final int y_;
        private final BinItem previous_;
        
        public BinItem(ImageBlock imageBlock, int x, int y, BinItem previous)
        {
            imageBlock_ = imageBlock;
            x_ = x;
            y_ = y;
            previous_ = previous;
        }

        public void getDetails(BinUser binUser)
        {
            binUser.setInBinImageDetails( imageBlock_.index_, imageBlock_.frameData_, x_, y_, imageBlock_.imageWidth_, imageBlock_.imageHeight_ );
        }

        public void dumpDetails()
        {
            Debug.println(
                "BIN ITEM:", x_,"  ",y_, "  image:", imageBlock_
            );
        }
    }

    /**
     * Blocks still to place, kept in descending area order in the first numberInSet_ slots;
     * removal shifts later entries down, so the order holds.
     */
    private static final class ImageSet
    {
        private final ImageBlock[] workImages_;
        private int numberInSet_;
        
        public ImageSet(ImageBlock[] workImages)
        {
            workImages_ = workImages;
            numberInSet_ = workImages.length;
        }

        /**
         * True when any remaining block exceeds the given size in either dimension.
         */
        public boolean isBiggerImage(int allowedWidth, int allowedHeight)
        {
            ImageBlock toTest;
            for ( int i = numberInSet_ - 1; i >= 0; --i )
            {
                toTest = workImages_[i];
                if ( ! toTest.fitIn( allowedWidth, allowedHeight ) )
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns Integer.MAX_VALUE when the set is empty; getMinimumHeight behaves the same way.
         */
        public int getMinimumWidth()
        {
            int min = Integer.MAX_VALUE;
            ImageBlock toTest;
            int test;
            for ( int i = numberInSet_ - 1; i >= 0; --i )
            {
                toTest = workImages_[i];
                test = toTest.imageWidth_;
                if ( test < min )
                {
                    min = test;
                }
            }
            return min;
        }

        public int getMinimumHeight()
        {
            int min = Integer.MAX_VALUE;
            ImageBlock toTest;
            int test;
            for ( int i = numberInSet_ - 1; i >= 0; --i )
            {
                toTest = workImages_[i];
                test = toTest.imageHeight_;
                if ( test < min )
                {
                    min = test;
                }
            }
            return min;
        }

        public boolean isNotEmpty()
        {
            // doPack fills a new bin only while at least two blocks remain, so a single leftover
            // block goes into a bin of its own.
            return ( numberInSet_ > 1 );
        }

        /**
         * Copy of the blocks not yet placed, still in descending area order.
         */
        public ImageBlock[] getUnusedImages()
        {
            ImageBlock[] unused;
            unused = new ImageBlock[ numberInSet_ ];
            System.arraycopy( workImages_, 0, unused, 0, numberInSet_ );
            return unused;
        }
        
        public ImageBlock extractBiggestQuiet( int allowedWidth, int allowedHeight )
        {
            ImageBlock bestSoFar;
            if ( numberInSet_ == 0 ) return null;
            
            bestSoFar = null;
            int currentBestSize;
            currentBestSize = -1;
            int bestIndex;
            ImageBlock toTest;
            bestIndex = -1;
            // Scans from the smallest to the largest, so with the array sorted by descending area,
            // the last fitting block seen is the largest that fits; among equal areas the lower
            // position wins.
            for ( int i = numberInSet_ - 1; i >= 0; --i )
            {
                toTest = workImages_[i];
                if ( toTest.getSize() > currentBestSize )
                {
                    if ( toTest.fitIn( allowedWidth, allowedHeight ) )
                    {
                        bestSoFar = toTest;
                        bestIndex = i;
                    }
                }
            }
            
            if ( bestSoFar != null )
            {
                final int toShift;
                // Closes the gap; e.g. with 5 blocks and the pick at position 1, the 3 blocks
                // after it move down one place.
                toShift = numberInSet_ - bestIndex - 1;
                if ( toShift > 0 )
                {
                    System.arraycopy( workImages_, bestIndex+1, workImages_, bestIndex, toShift );
                }
                
                --numberInSet_;
                
                // Clears the freed last slot so no reference is kept past numberInSet_.
                workImages_[ numberInSet_ ] = null;
            }
            return bestSoFar;
        }
    }

    // ====== BIN USER

    public interface BinUser
    {
        /**
         * Receives each placed image with its frame, its top-left position in the bin and its size
         * without padding.
         */
        void setInBinImageDetails(ImageIndex imageIndex, FrameData frameData, int xPosition, int yPosition, int width, int height);
    }

    // ====== PACK RESULT USER
    
    public interface PackResultUser
    {
        /**
         * Called once per bin, before that bin's items are reported; the returned BinUser receives
         * those items.
         */
        BinUser createBin(BinIndex index, int itemCount, int width, int height);
    }
    
    // ====== BASE CLASS CODE ======
    
    private final int maxBinWidth_;
    private final int maxBinHeight_;
    /**
     * Indexed by image index; setImage must fill every slot before doPack, which sorts and
     * dereferences them all.
     */
    private final ImageBlock[] images_;

    public ImagesPacker( int maxBinWidth, int maxBinHeight, int numberOfImages )
    {
        maxBinWidth_ = maxBinWidth;
        maxBinHeight_ = maxBinHeight;
        images_ = new ImageBlock[numberOfImages];
    }

    public void setImage( ImageIndex imageIndex, FrameData data, int imageWidth, int imageHeight)
    {
        images_[imageIndex.getIndex()] = new ImageBlock( data, imageWidth, imageHeight, imageIndex );
    }
    
    public PackResult doPack(int padSize)
    {
        final int numberOfImages;
        // Sorting a copy leaves images_ in index order, so doPack can run again, for instance with
        // another pad size.
        numberOfImages = images_.length;
        final ImageBlock[] workImages;
        workImages = new ImageBlock[numberOfImages];
        System.arraycopy( images_, 0, workImages, 0, numberOfImages );
        Arrays.sort( workImages, SIZE_COMPARATOR );
        
        final ImageSet imageSet;
        imageSet = new ImageSet( workImages );

        Bin binList = null;
        int binCount;
        binCount=0;

        final ImagePackingSlip[] packingSlips;        
        packingSlips = new ImagePackingSlip[numberOfImages];

        // The bin number advances only when a bin is kept, so packed bins are numbered from 0
        // without gaps.
        BinIndex currentBinIndex = BinIndex.ZERO;
        
        imageSet.isBiggerImage( maxBinWidth_, maxBinHeight_ );
        while ( imageSet.isNotEmpty() )
        {
            Bin newBin;
            newBin = new Bin( currentBinIndex );

            int added;
            // Each new bin starts with the full maximum area at the origin.
            added = newBin.addFrom( imageSet, 0, 0, maxBinWidth_, maxBinHeight_, packingSlips, padSize );
            // Nothing fitting an empty bin means every remaining block exceeds the maximum size; a
            // stack trace is printed to standard error and the loop stops, leaving those blocks
            // for single bins.
            if ( added == 0 )
            {
                Thread.dumpStack();
                break;
            }
            if ( newBin.isNotEmpty() )
            {
                binList = newBin.setPrevious( binList );
                ++binCount;
                currentBinIndex = currentBinIndex.getNext();
            }
        }

        ImageBlock[] unusedImages;
        ImageBlock single;
        
        unusedImages =imageSet.getUnusedImages();
        // Each leftover block gets its own bin at (0,0), sized exactly to the block even when it
        // exceeds the maximum, and numbered after the current head.
        for ( int i = 0; i < unusedImages.length; ++i )
        {
            single = unusedImages[i];
            binList = new Bin( unusedImages[i], binList );
            packingSlips[single.index_.getIndex()] = new ImagePackingSlip( single.index_, binList.binIndex_, 0, 0, single.imageWidth_, single.imageHeight_ );
            ++binCount;
        }
        
        return new PackResult( binList, binCount, packingSlips );
    }
    
    /**
     * Orders blocks by area, largest first; e.g. comparing areas 100 and 400 returns 400-100,
     * which is positive, so the 400 block sorts first.
     */
    private final Comparator<ImageBlock> SIZE_COMPARATOR = new Comparator<ImageBlock>(){
        @Override
        public int compare(ImageBlock o1, ImageBlock o2)
        {
            return o2.imageSize_ - o1.imageSize_;
        }
    };

}
