/*
 * Takes a pack result and turns each bin into a drawn image, then writes the bins out as PNG
 * files. The packer calls createBin once per bin, and the BinHandler it returns draws each
 * reported frame at its position while recording which image indexes it holds. outputTo then saves
 * every bin as prefix_index.png and records that name. Only after that do getBinOutputInfo and
 * getFinalOutputFileName report real file names.
 */
package org.syrabex.glitter.exportimage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.syrabex.gamecom.frame.FrameData;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileLocator;

public class BinOutputer implements ImagesPacker.PackResultUser
{
    /**
     * Receives each bin's index and file name; the name is null for a bin that outputTo has not
     * yet written.
     */
    public interface BinOutputUser
    {
        void setOutputDetails(BinIndex index, String outputFileName);
    }

    private static final class BinHandler implements ImagesPacker.BinUser
    {
        private final BufferedImage targetImage_;
        private final BinIndex binIndex_;
        /**
         * Image indexes drawn into this bin; getFinalOutputFileName searches them to map an image
         * to its bin file.
         */
        private final Set<Integer> imageIndexes_ = new HashSet<>();
        private String outputFileName_;
        
        public BinHandler( BinIndex binIndex, int width, int height )
        {
            binIndex_ = binIndex;
            // Sized from the bin width and height the packer reports; premultiplied ABGR keeps an
            // alpha channel for the PNG output.
            targetImage_ = new BufferedImage( width, height, BufferedImage.TYPE_4BYTE_ABGR_PRE );
        }

        public void getBinOutputInfo(BinOutputUser user)
        {
            user.setOutputDetails( binIndex_, outputFileName_ );
        }
    
        public void outputImage( String binPreffix, FileStoreI targetFolder ) throws IOException
        {
            final String fileName = binPreffix+"_"+binIndex_.getIndex()+".png";
            // The name is recorded before writing, so it is set even when the write then throws;
            // the other outputImage does the same.
            outputFileName_ = fileName;
            targetFolder.requestOutputStream( fileName, (v) -> ImageIO.write( targetImage_, "png", v ));
        }
        
        public void outputImage( String binPreffix, FileLocator targetFolder ) throws IOException
        {
            final String fileName = binPreffix+"_"+binIndex_.getIndex()+".png";
            outputFileName_ = fileName;
            OutputStream outputStream = targetFolder.getOutputStream( fileName, false );
            try
            {
                ImageIO.write( targetImage_, "png", outputStream );
            }
            finally
            {
                // Closed in finally, so the stream is released whether or not ImageIO.write
                // throws.
                outputStream.close();
            }
        }

        // ===== BIN USER
        
        @Override
        public void setInBinImageDetails(ImageIndex imageIndex, FrameData frameData, int xPosition, int yPosition, int width, int height)
        {
            imageIndexes_.add( imageIndex.getIndex() );
            frameData.drawOn( targetImage_, xPosition, yPosition );
        }

        public String getOutputFileName()
        {
            return outputFileName_;
        }
    }

    /**
     * Indexed by bin number; createBin must fill every slot before the loops below run, because
     * they dereference each entry.
     */
    private final BinHandler[] binStore_;
    
    public BinOutputer( int numberOfBins )
    {
        binStore_ = new BinHandler[numberOfBins];
    }
    
    public void getBinOutputInfo(BinOutputUser user)
    {
        for ( BinHandler bin : binStore_ )
        {
            bin.getBinOutputInfo( user );
        }
    }
    
    public void outputTo(FileStoreI targetFolder, final String binPreffix)
    {
        for ( BinHandler bh : binStore_ )
        {
            try
            {
                bh.outputImage( binPreffix, targetFolder );
            }
            catch ( IOException ex )
            {
                // A failing bin is logged and the loop moves on, so one bad write does not stop
                // the remaining bins.
                Debug.println( "Problem:", ex );
            }
        }
    }
    
    public void outputTo(FileLocator targetFolder, final String binPreffix)
    {
        for ( BinHandler bh : binStore_ )
        {
            try
            {
                bh.outputImage( binPreffix, targetFolder );
            }
            catch ( IOException ex )
            {
                Debug.println( "Problem:", ex );
            }
        }
    }
    
    // ====== PACK RESULT USER

    @Override
    public ImagesPacker.BinUser createBin( BinIndex index, int itemCount, int width, int height )
    {
        BinHandler bin;
        bin = new BinHandler( index, width, height );
        // Stored by bin index, so numberOfBins must exceed every index the packer reports;
        // PackResult.getNumberOfBins gives that count because packed bins are numbered from 0
        // without gaps.
        binStore_[index.getIndex()] = bin;
        return bin;
    }

    public String getFinalOutputFileName(ImageIndex imageIndex)
    {
        for ( BinHandler bin : binStore_ )
        {
            // Bins are searched in array order and the first bin holding the image wins; null
            // means no bin drew it, and a name is present only after outputTo.
            if ( bin.imageIndexes_.contains( imageIndex.getIndex() ) )
            {
                return bin.getOutputFileName();
            }
        }
        return null;
    }
}
