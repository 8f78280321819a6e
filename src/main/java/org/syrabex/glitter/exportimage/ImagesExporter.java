/*
 * Collects costume images, gives each a sequential image index, and then writes them into a zip
 * stream or feeds them to an ImagesPacker. Frames sit in a singly linked FrameList whose head is
 * the newest, so addToZip and buildPacker both visit images newest first. A PNG registration is
 * compared with earlier frames by hash, size and bytes, and a match returns the earlier export
 * info instead of adding an image. SVG and unconverted JavaFX images are always added as new
 * frames.
 */
package org.syrabex.glitter.exportimage;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javafx.scene.image.Image;

import org.syrabex.gamecom.frame.BinaryPNGFrameData;
import org.syrabex.gamecom.frame.FXImageFrameData;
import org.syrabex.gamecom.frame.FrameData;
import org.syrabex.gamecom.frame.S2SVGFrameData;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.svg.SVGRoot;
import org.syrabex.glitter.global.GlitterUtils;

public class ImagesExporter
{
    private static final class FrameList
    {
        /**
         * Receives a frame's data through the FrameDataUser callbacks and writes it into the open
         * zip entry; an IOException is stored instead of thrown and only surfaces through
         * checkError.
         */
        private static final class ImageBuilder implements FrameData.FrameDataUser
        {
            private boolean dataWritten_ = false;
            private final ZipOutputStream zos_;
            private IOException ioError_;

            public ImageBuilder( ZipOutputStream zos )
            {
                zos_ = zos;
            }

            // ====== NORMAL METHODS

            @Override
            public void setIsPNG(byte[] pngData)
            {
                try
                {
                    zos_.write( pngData );
                    dataWritten_ = true;
                }
                catch (IOException ex)
                {
                    ioError_ = ex;
                }
            }

            public IOException getIOErrorOrNull()
            {
                return ioError_;
            }
            
            @Override
            public void setIsSVG(String svgText)
            {
                try
                {
                    // getBytes without a charset encodes the text in the platform default
                    // encoding.
                    zos_.write( svgText.getBytes() );
                    dataWritten_ = true;
                }
                catch (IOException ex)
                {
                    ioError_ = ex;
                }
            }

            public boolean isWritten()
            {
                return dataWritten_;
            }

            public void checkError() throws IOException
            {
                if ( ioError_ != null ) throw ioError_;
                // A stored write error is reported first; otherwise an entry that received data
                // from neither callback is treated as an error.
                if ( ! dataWritten_ ) throw new IOException( "Failed to find any data for image (see S2 ImagesExporter)" );
            }
            
        }

        private final FrameList previous_;
        private final ImageIndex imageIndex_;
        private final FrameData image_;
        private final int width_;
        private final int height_;
        private final String md5_;
        private final CostumeExportInfo exportInfo_;

        public FrameList( FrameData image, int width, int height, String md5, ImageIndex imageIndex, FrameList previous )
        {
            image_ = image;
            width_ = width;
            height_ = height;
            md5_ = md5;
            imageIndex_ = imageIndex;
            previous_ = previous;
            
            // Built once, so every duplicate lookup that matches this frame hands back this same
            // object.
            exportInfo_ = new CostumeExportInfo( imageIndex, md5, image );
        }

        public void addToPacker(ImagesPacker packer)
        {
            packer.setImage( imageIndex_, image_, width_, height_ );
        }

        public void addImagesToZip( ZipOutputStream zos ) throws IOException
        {
            // The entry name is the image index plus the frame's extension, so names are unique
            // per registered frame.
            zos.putNextEntry( new ZipEntry( exportInfo_.getFileName() ) );
            ImageBuilder imageBuilder;
            imageBuilder = new ImageBuilder( zos );
            image_.requestData( imageBuilder );
            zos.flush();
            zos.closeEntry();
            // Errors are checked only after the entry is closed, so the zip stream is left between
            // entries even when this throws.
            imageBuilder.checkError();
        }

        public CostumeExportInfo getExportInfo()
        {
            return exportInfo_;
        }

        public FrameList getPrevious()
        {
            return previous_;
        }

        /**
         * Walks from this node toward older ones and returns the newest frame whose hash, width,
         * height and PNG bytes all match, running the cheap hash and size checks before the byte
         * comparison; returns null when nothing matches.
         */
        public FrameList findMatchingBitmapQuiet( byte[] queryPNGData, int queryWidth, int queryHeight, String queryMD5 )
        {
            if ( md5_.equals( queryMD5 ) )
            {
                if ( queryWidth == width_ && queryHeight == height_ )
                {
                    if ( image_.isMatchingPNGData( queryPNGData ) )
                    {
                        return this;
                    }
                }
            }
            if ( previous_ != null ) 
            {
                return previous_.findMatchingBitmapQuiet( queryPNGData, queryWidth, queryHeight, queryMD5 );
            }else return null;
        }
    }
    
    /**
     * Hash text given to JavaFX images registered without conversion, in place of a computed
     * digest.
     */
    private static final String NULL_MD5 = "NO_MD5";
    private FrameList bitmaps_;
    /**
     * Both counters advance together, and only in registerFrame, so indexes run from 0 to
     * imageCount_-1 without gaps.
     */
    private int imageIndexCount_ = 0;
    private int imageCount_ = 0;
    /**
     * When set, JavaFX images are encoded as PNG first, which routes them through the duplicate
     * check in registerBinaryPNG.
     */
    private final boolean convertImagesToPNGFirst_;

    public ImagesExporter( boolean convertImagesToPNGFirst )
    {
        convertImagesToPNGFirst_ = convertImagesToPNGFirst;
    }
    
    public CostumeExportInfo registerSVG( String svgText, int width, int height,  SVGRoot svgRoot, boolean useScratch2Hacks )
    {
        byte[] svgBytes;
        // The digest is taken over the default-charset bytes of the SVG text.
        svgBytes = svgText.getBytes();
        CostumeExportInfo result;
        result = registerFrame( new S2SVGFrameData( svgText, svgRoot, useScratch2Hacks ), width, height, GlitterUtils.getMD5(  svgBytes ) );
        return result;
    }

    public void addToZip( ZipOutputStream zos ) throws IOException
    {
        for ( FrameList current = this.bitmaps_; current != null; current = current.getPrevious() )
        {
            current.addImagesToZip( zos );
        }
    }

    public ImagesPacker buildPacker( int maxBinWidth, int maxBinHeight )
    {
        ImagesPacker packer;
        
        // The packer is sized to imageCount_, and each frame fills the slot at its own index, so
        // every slot is set before doPack can run.
        packer = new ImagesPacker( maxBinWidth, maxBinHeight, imageCount_ );
        
        for ( FrameList current = this.bitmaps_; current != null; current = current.getPrevious() )
        {
            current.addToPacker( packer );
        }

        return packer;
    }

    public CostumeExportInfo registerImage( Image image )
    {
        int width;
        int height;
        // Fractional sizes are truncated, e.g. 10.7 by 4.2 becomes 10 by 4.
        width = (int)image.getWidth();
        height = (int)image.getHeight();
        if ( convertImagesToPNGFirst_ )
        {
            return registerBinaryPNG( 
                GameComGraphicsUtil.toARGB( image, width, height ), 
                width, height
            );
        }
        else
        {
            // Kept as a JavaFX frame with the marker hash, with no duplicate check.
            return registerFrame( new FXImageFrameData( image ), width, height, NULL_MD5 );
        }
    }

    private final CostumeExportInfo registerFrame(FrameData frame, int width, int height, String md5)
    {
        FrameList newBitmap;
        // The new node becomes the list head and takes the next index; e.g. after images 0 and 1,
        // this one gets index 2.
        newBitmap = bitmaps_ = new FrameList( frame, width, height, md5, new ImageIndex( imageIndexCount_++ ), bitmaps_ );
        imageCount_++;
        return newBitmap.getExportInfo();
    }
    
    public CostumeExportInfo registerBinaryPNG(int[] argbData, int width, int height)
    {
        FrameList prior;
        byte[] png;
        // The PNG is encoded first because both the hash and the duplicate comparison work on the
        // encoded bytes.
        png = GameComGraphicsUtil.createPNG( width, height, argbData );
        String md5;
        md5 = GlitterUtils.getMD5( png );
        if ( bitmaps_ != null )
        {
            prior = bitmaps_.findMatchingBitmapQuiet( 
                png, width, height, md5 );
            // On a match the caller reuses the earlier index and no new image is counted or
            // packed.
            if ( prior != null ) return prior.getExportInfo();
        }
        return registerFrame( new BinaryPNGFrameData( png ), width, height, md5 );
    }
}
