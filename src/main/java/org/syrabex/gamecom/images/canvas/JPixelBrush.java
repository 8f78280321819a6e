/*
 * A rectangular block of int pixels, stored row by row, with an origin offset that marks the brush
 * point placed at a paste position. A brush can be built from raw data or from a JavaFX or AWT
 * image, which gives ARGB values through getRGB. It can be turned into a JavaFX image by
 * converting its values through a JPixelFormat. Pasting copies the brush into a target int array
 * of a given width and height, clips it to the target, and skips pixels equal to a chosen ignore
 * colour. The constructor keeps the passed array itself, so later changes to that array show in
 * the brush.
 */
package org.syrabex.gamecom.images.canvas;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;

import org.syrabex.gamecom.images.base.JPixelFormat;

/**
 * Basic custom image brush.
 * 
 * Brush has base point (via originX and originY).  
 * 
 *
 */
public class JPixelBrush
{
    /**
     * Pre-multiplied? No: a plain int ARGB format, matching the int-per-pixel output of
     * convertPixels, for writing into the WritableImage.
     */
    private final WritablePixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();
    
    private final int[] data_;
    private final int width_;
    private final int height_;
    
    /**
     * The origin offsets are not final because setOriginTopLeft and setOriginCenter change them
     * after construction.
     */
    private int originYOffset_;
    private int originXOffset_;
    
    public JPixelBrush(int[] data, int width, int height, int originXOffset, int originYOffset)
    {
        data_ = data;
        width_ = width;
        height_ = height;
        originXOffset_ = originXOffset;
        originYOffset_ = originYOffset;
    }
    
    public JPixelBrush setOriginTopLeft()
    {
        originXOffset_ = 0;
        originYOffset_ = 0;
        
        return this;
    }
    
    public JPixelBrush setOriginCenter()
    {
        // Integer division: width 5 gives offset 2, and width 4 also gives 2.
        originXOffset_ = width_ / 2;
        originYOffset_ = height_ / 2;
        
        return this;
    }
    
    public static final JPixelBrush createTopLeftOrgin(int[] data, int width, int height)
    {
        return new JPixelBrush(data, width, height, 0, 0);
    }
    
    public static final JPixelBrush createCenetered(int[] data, int width, int height)
    {
        return new JPixelBrush(data, width, height, width / 2, height / 2);
    }
    
    public WritableImage toFXImage(JPixelFormat format)
    {
        // The buffer holds width_ * height_ entries, so data_ must hold at least that many for
        // convertPixels to read.
        int[] argbPixels = new int[width_ * height_];        

        format.convertPixels(data_, argbPixels, argbPixels.length);
        
        WritableImage result = new WritableImage(width_, height_);
        
        // The scanline stride is width_, which matches the row-major layout of data_.
        result.getPixelWriter().setPixels(0, 0, width_, height_, FX_FORMAT, argbPixels, 0, width_);    
        
        return result;
    }
    
    public static final JPixelBrush createARGBDataFromFXImage(Image baseImage)
    {
        BufferedImage swingVersion = SwingFXUtils.fromFXImage(baseImage, null);
        
        return createARGDataFromAWTImage(swingVersion);
    }

    public static final JPixelBrush createARGDataFromAWTImage(BufferedImage baseImage)
    {
        int width = baseImage.getWidth();
        int height = baseImage.getHeight();
        
        int[] data = new int[width * height];

        // getRGB fills data row by row with a scanline of width, starting at offset 0. The
        // returned brush has its origin at the top left.
        baseImage.getRGB(0, 0, width, height, data, 0, width);
        
        return new JPixelBrush(data, width, height, 0, 0);
    }
    
    /**
     * Paste with the brush origin at the given point.
     * 
     * @param x
     * @param y
     * @param targetData
     * @param targetWidth
     * @param targetHeight
     * @param ignoreColourARGB 
     */
    public void pasteAtOrigin(int x, int y, int[] targetData, int targetWidth, int targetHeight, int ignoreColourARGB)
    {
        // The origin offset moves the paste to a top-left corner. With origin (2, 2), pasting at
        // (10, 10) puts the brush's top-left at (8, 8).
        pasteTopLeft(x - originXOffset_, y - originYOffset_, targetData, targetWidth, targetHeight, ignoreColourARGB);
    }
    
    public void pasteTopLeft(int leftX, int topY, int[] targetData, int targetWidth, int targetHeight, int ignoreColourARGB)
    {
        // The loops run from the clamped minimum (inclusive) to the clamped end (exclusive). For
        // example, leftX -3, width 8 and targetWidth 100 give minX 0 and endX 5, so only brush
        // columns 3 to 7 are drawn.
        int minX = leftX < 0 ? 0 : leftX;
        int minY = topY < 0 ? 0 : topY;
        int endX = leftX + width_;
        int endY = topY + height_;

        endX = endX > targetWidth ? targetWidth : endX;
        endY = endY > targetHeight ? targetHeight : endY;
        
        // Returns early when the brush lies wholly off the target. Partly overlapping cases fall
        // through with a range already cut to the target.
        if (minX > targetWidth || endX < 0 || minY > targetHeight || endY < 0)
            return;
        
        int[] myData = data_;
        
        int pixelsChanged = 0;
        
        for (int yDraw = minY; yDraw < endY; yDraw++)
        {
            int brushY = yDraw - topY;
            int brushRow = width_ * brushY;
            
            int dataIndex = targetWidth * yDraw + minX;
            // The brush column starts at minX - leftX, so a left-clipped paste skips the brush
            // columns that fall before x 0.
            int brushIndex = minX - leftX + brushRow;
            
            for (int xDraw = minX; xDraw < endX; xDraw++)
            {  
                int c = myData[brushIndex];
                // Brush pixels equal to ignoreColourARGB act as transparent and leave the target
                // pixel as it was. The test compares raw int values, so it only works when brush
                // and ignore colour share one encoding.
                if (c != ignoreColourARGB)
                    targetData[dataIndex] = c;
                dataIndex++;
                brushIndex++;
                pixelsChanged++;
            }
        }
    }
}
