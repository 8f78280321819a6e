/*
 * Gathers static image helpers used by the drawing and sprite code: style and paint selection from
 * draw options, SVG rendering to FX images or PNG bytes, and ARGB pixel-array copying, clipping,
 * scaling and PNG encoding. Pixel data passes between methods as row-major int arrays with an
 * explicit width and height, so most helpers expect the array to hold at least width times height
 * entries. The sprite-sheet methods share one way of finding a frame's top-left corner from its
 * index, and getBounds and getReduced share one bounding-box scan. The polyline methods simplify
 * packed x/y pairs with a private helper that holds state between calls.
 */
package org.syrabex.gamecom.gui.tool;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javafx.geometry.Dimension2D;
import javafx.geometry.Rectangle2D;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.WritableImage;
import javafx.scene.input.DataFormat;

import javax.imageio.ImageIO;

import onion.fx.support.FXStyleSourceI;
import onion.general.OPaint;
import onion.general.ORaster;
import onion.general.OSpan;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.syrabex.gamecom.base.ImageCopyBlockData;
import org.syrabex.gamecom.base.ImageCopyDBDatabase;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.svg.SVGReader;
import org.syrabex.gamecom.svg.SVGRoot;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.DoubleVector;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.util.NullTracker;

/**
 * Handy image utilities used in more than one place in GameCom support code.
 */
public class GameComGraphicsUtil {

    /**
     * Sets the id, centre and density on the details block and commits it before the database is
     * written to the byte stream. The content entry is added only after a successful write; on
     * IOException the error is logged and content is left without the details entry.
     */
    public static final void buildImageCopyDetails(HashMap<DataFormat, Object> content, String id, double middleX, double middleY, int pixelDensity) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageCopyDBDatabase db = new ImageCopyDBDatabase(SimpleBinaryWriter.INSTANCE, NullTracker.INSTANCE);
            ImageCopyBlockData block = db.getDetails();
            Debug.println("COPY IMAGE:", middleX, "  ", middleY, "  ", pixelDensity);
            block.setAllValues(id, middleX, middleY, pixelDensity);
            block.commit();
            db.forceWriteDatabaseToStream(bos);
            byte[] data = bos.toByteArray();
            content.put(GameComConstants.IMAGE_COPY_DETAILS_INFO_FORMAT, data);
        } catch (IOException e) {
            SimpleLogger.le("Problems building image copy details data", e);
        }
    }

    /**
     * Scales the coordinate by the pixel resolution and rounds to the nearest index.
     */
    public static final int getJPCIndex(double base, int pixelResolution) {
        // The cast truncates toward zero, so 1.3 at resolution 4 gives 5.2 + 0.5 = 5.7, stored as
        // 5, while -1.3 at resolution 4 gives -4.7, stored as -4.
        Debug.println("Base:", base, "  result:", (int) ((base * pixelResolution) + 0.5));
        return (int) ((base * pixelResolution) + 0.5);
    }

    public static final double getLineWidth(DrawEditOptionsData data) {
        return data.getCurrentStrokeLineWidthValue();
    }

    /**
     * The "erase" fill type takes priority over the stored primary colour, so every style built
     * from getPrimary erases in that mode.
     */
    public static final OPaint getPrimary(DrawEditOptionsData data) {
        String fillType = data.getFillTypeValue();
        if (fillType.equals("erase")) {
            return OPaint.CLEAR;
        }
        return new OPaint(data.getCurrentPrimaryPaintValue());
    }

    public static final OPaint getSecondary(DrawEditOptionsData data) {
        return new OPaint(data.getCurrentSecondaryPaintValue());
    }

    /**
     * A null fill type throws from equals. For "outlinefill" the primary paint strokes and the
     * secondary paint fills. An unrecognised type is printed with a stack dump and then falls back
     * to a fill-only style with the primary paint.
     */
    public static final FXStyleSourceI getStyle(DrawEditOptionsData data) {
        String fillType = data.getFillTypeValue();
        if (fillType.equals("fill")) {
            OPaint fill = getPrimary(data);
            return FXStyleSourceI.createFillOnly(fill);
        } else if (fillType.equals("outline")) {
            OPaint stroke = getPrimary(data);
            double lineWidth = getLineWidth(data);
            return FXStyleSourceI.createStrokeOnly(lineWidth, stroke);
        } else if (fillType.equals("erase")) {
            return FXStyleSourceI.ERASE_FILL;
        } else if (fillType.equals("outlinefill")) {
            OPaint stroke = getPrimary(data);
            double lineWidth = getLineWidth(data);
            OPaint fill = getSecondary(data);
            return FXStyleSourceI.createFillAndStroke(fill, lineWidth, stroke);
        } else {
            Debug.println("Unknown fillType:", fillType);
            Thread.dumpStack();
            OPaint stroke = getPrimary(data);
            return FXStyleSourceI.createFillOnly(stroke);
        }
    }

    public static final boolean getIsPixelArt(DrawEditOptionsData data) {
        return data.getIsPixelArtValue();
    }

    public static final FXImageAccess createFXImageFromSVG(String svgText, SVGPathLexParser lexParser, double scale, int pixelResolution, boolean useScratch2Hacks, boolean createJITAccess) {
        SVGReader reader = new SVGReader();
        BasicErrorTracker errors = new BasicErrorTracker();
        // Parse errors are collected in the tracker and logged, but rendering still goes ahead on
        // whatever root the reader returned.
        SVGRoot svgRoot = reader.readSVG(svgText, lexParser, errors);
        if (errors.isHadError()) {
            errors.outputAll(SimpleLogger.l_);
        }
        return svgRoot.createSimpleFXImage(scale, pixelResolution, useScratch2Hacks, createJITAccess);
    }

    public static final byte[] createPNGImageFromSVG(String svgText, SVGPathLexParser lexParser, boolean useScratch2Hacks) {
        SVGReader reader = new SVGReader();
        BasicErrorTracker errors = new BasicErrorTracker();
        SVGRoot svgRoot = reader.readSVG(svgText, lexParser, errors);
        if (errors.isHadError()) {
            errors.outputAll(SimpleLogger.l_);
        }
        // The AWT rendering is read back as ARGB and re-encoded, so the PNG has exactly the
        // rendered image's width and height.
        BufferedImage resultImage = svgRoot.createSimpleAWT(useScratch2Hacks);
        int width = resultImage.getWidth();
        int height = resultImage.getHeight();
        return createPNG(width, height, toARGB(resultImage, width, height));
    }

    public static final int[] getReframed(int[] baseARGB, int baseWidth, int baseHeight, int targetX, int targetY, int targetWidth, int targetHeight, int fillColour) {
        // Every target pixel starts as fillColour, so any area the base image does not cover keeps
        // that colour. For example, a 2x2 base at (1,1) in a 4x4 target leaves the outer ring of
        // 12 pixels filled.
        int[] result = new int[targetWidth * targetHeight];

        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = fillColour;
        }
        plotPixelsNoMask(baseARGB, baseWidth, baseHeight,
                result, targetX, targetY, targetWidth, targetHeight);
        return result;
    }

    /**
     * Copies the base pixels into the target at the given offset, clipped to the
     * target's right and bottom edges. Nothing is plotted for a negative offset.
     */
    public static final void plotPixelsNoMask(int[] baseARGB, int baseWidth,
            int baseHeight, int[] targetARGB, int targetX, int targetY,
            int targetWidth, int targetHeight) {
        // The start offset is taken from the unclipped position, and the base row stride is kept
        // apart from the clipped width so each row still starts at the right place in the source
        // after clipping.
        int basePixel = 0;
        int targetPixel = targetY * targetWidth + targetX;
        int baseScanlineWidth = baseWidth;

        // Clip against the right and bottom edges, bailing out if nothing is left.
        if (targetX + baseWidth > targetWidth) {
            // Example: a 5-wide base at targetX 6 in an 8-wide target is cut to 2 pixels per row,
            // and a result of zero or less means the base lies wholly past the edge.
            baseWidth = targetWidth - targetX;
            if (baseWidth <= 0) {
                return;
            }
        }
        if (targetY + baseHeight > targetHeight) {
            baseHeight = targetHeight - targetY;
            if (baseHeight <= 0) {
                return;
            }
        }
        // Offsets left of or above (0,0) are not plotted.
        if (targetX >= 0 && targetY >= 0) {
            // The loop body runs once. Each pass copies one clipped row and then moves both
            // indexes down a full row of their own arrays.
            while (true) {
                for (int y = baseHeight; y > 0; y--) {
                    System.arraycopy(baseARGB, basePixel, targetARGB, targetPixel, baseWidth);
                    basePixel += baseScanlineWidth;
                    targetPixel += targetWidth;
                }
                break;
            }
        }
    }

    /**
     * Encodes ARGB pixel data as PNG bytes.
     */
    public static final byte[] createPNG(int width, int height, int[] argbData) {
        // argbData is read row by row with a stride of width, so it must hold at least width times
        // height values. The bytes are written to an in-memory stream.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        bi.setRGB(0, 0, width, height, argbData, 0, width);
        try {
            ImageIO.write(bi, "png", bos);
            bos.flush();
        } catch (IOException e) {
            SimpleLogger.le("This should not happen!", e);
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    public static final byte[] createPNG(Image fxImage) {
        // Fractional FX image sizes are truncated by the casts, so a 10.7-wide image is encoded 10
        // pixels wide.
        int usedWidth = (int) fxImage.getWidth();
        int usedHeight = (int) fxImage.getHeight();
        return createPNG(usedWidth, usedHeight, toARGB(fxImage, usedWidth, usedHeight));
    }

    public static final int[] toARGB(BufferedImage image, int usedWidth, int usedHeight) {
        int[] result = new int[usedWidth * usedHeight];
        // getRGB returns pixels in the default ARGB colour model whatever the image's own type,
        // packed with a stride of usedWidth.
        image.getRGB(0, 0, usedWidth, usedHeight, result, 0, usedWidth);
        return result;
    }

    public static final int[] toARGB(Image image, int usedWidth, int usedHeight) {
        int[] result = new int[usedWidth * usedHeight];
        // The pixel reader converts to int ARGB, so the result matches the layout that createPNG
        // and instantiateFXWritableImage expect.
        image.getPixelReader().getPixels(0, 0, usedWidth, usedHeight, PixelFormat.getIntArgbInstance(), result, 0, usedWidth);
        return result;
    }

    /**
     * Writes the ARGB data into an image, reusing the old image when it has the
     * same size.
     */
    public static final WritableImage instantiateFXWritableImage(int width, int height, int[] argbData, WritableImage oldImageMaybeNull) {
        // Zero or negative sizes skip argbData entirely, so a null or short array is not touched
        // in that case.
        if ((width <= 0) || (height <= 0)) {
            // Empty area: return a 1x1 placeholder image.
            return new WritableImage(1, 1);
        } else {
            WritableImage result;

            // Reuse is decided on the truncated int size, so an old image is kept only if both
            // dimensions match exactly after the cast. The returned image may therefore be the
            // caller's old instance, now overwritten.
            if (oldImageMaybeNull == null || (((int) oldImageMaybeNull.getWidth()) != width) || (((int) oldImageMaybeNull.getHeight()) != height)) {
                result = new WritableImage(width, height);
            } else {
                result = oldImageMaybeNull;
            }
            result.getPixelWriter().setPixels(0, 0, width, height, PixelFormat.getIntArgbInstance(), argbData, 0, width);
            return result;
        }
    }

    /**
     * Rounds to the nearest int.
     */
    private static final int toInt(double value) {
        return (int) (0.5 + value);
    }

    public static final boolean isObjectVisible(int viewLeft, int viewTop, int viewRight, int viewBottom, int objectLeft, int objectTop, int objectRight, int objectBottom) {
        // Right and bottom view bounds are exclusive. With a view from 0 to 100, an object
        // spanning 100 to 150 is not visible, while one spanning -10 to 100 is, because it covers
        // the whole view. Both axes must pass.
        if (
                ((objectLeft >= viewLeft && objectLeft < viewRight) || // The left edge lies in the "inclusive" viewport.
                (objectRight >= viewLeft && objectRight < viewRight) || // The right edge lies in the "inclusive" viewport.
                (objectLeft <= viewLeft && objectRight >= viewRight)) // The object contains the *entire* viewport.
                &&
                ((objectTop >= viewTop && objectTop < viewBottom) || // The top edge lies in the "inclusive" viewport.
                (objectBottom >= viewTop && objectBottom < viewBottom) || // The bottom edge lies in the "inclusive" viewport.
                (objectTop <= viewTop && objectBottom >= viewBottom)) // The object covers the *entire* viewport.
                ) {
            return true;
        }
        return false;
    }

    public static final BufferedImage getScaledImage(BufferedImage base, int scaledWidth, int scaledHeight, GraphicsConfiguration config) {
        int baseWidth = base.getWidth();
        int baseHeight = base.getHeight();
        int actualScaledWidth;
        int actualScaledHeight;

        // Get correct proportional width and height.
        if (baseWidth > baseHeight) {
            actualScaledWidth = scaledWidth;
            actualScaledHeight = (scaledHeight * baseHeight) / baseWidth;
        } else {
            actualScaledHeight = scaledHeight;
            actualScaledWidth = (scaledWidth * baseWidth) / baseHeight;
        }

        // The result comes from the given configuration, so its pixel format follows that
        // configuration rather than the base image's. drawImage scales the whole base rectangle
        // onto it.
        BufferedImage result = config.createCompatibleImage(actualScaledWidth,
                actualScaledHeight);
        result.getGraphics().drawImage(base,
                0, 0, actualScaledWidth, actualScaledHeight,
                0, 0, baseWidth, baseHeight, null);

        return result;
    }

    /**
     * Picks a BufferedImage type from the alpha values: opaque only, opaque and fully
     * transparent, or partly transparent.
     */
    public static final int getAlphaType(int[] data) {
        // The scan starts at the end of the array and returns at the first partly transparent
        // pixel. An all-opaque or empty array stays TYPE_INT_RGB, and a single alpha-zero pixel
        // among opaque ones gives TYPE_INT_ARGB.
        int type = BufferedImage.TYPE_INT_RGB;

        for (int i = data.length - 1; i >= 0; i--) {
            int v = data[i] & 0xff000000;

            if (v == 0) {
                type = BufferedImage.TYPE_INT_ARGB;
            } else if (v != 0xff000000) {
                return BufferedImage.TYPE_INT_ARGB_PRE;
            }
        }
        return type;
    }

    /**
     * Total milliseconds spent in getSimpleScaled across all calls, shared by every thread with no
     * synchronisation.
     */
    static long totalTimeScaling_ = 0;

    public static final Dimension getProportionScaled(int sourceWidth, int sourceHeight, int scaledWidth, int scaledHeight) {
        Dimension result = new Dimension();

        getProportionScaled(sourceWidth, sourceHeight, scaledWidth, scaledHeight, result);
        return result;
    }

    /**
     * Uses the same integer proportional rule as getScaledImage and writes the answer into the
     * supplied Dimension instead of allocating one.
     */
    public static final void getProportionScaled(int sourceWidth, int sourceHeight, int scaledWidth, int scaledHeight, Dimension result) {
        int actualScaledWidth;
        int actualScaledHeight;

        // Get correct proportional width and height.
        if (sourceWidth > sourceHeight) {
            actualScaledWidth = scaledWidth;
            actualScaledHeight = (scaledHeight * sourceHeight) / sourceWidth;
        } else {
            actualScaledHeight = scaledHeight;
            actualScaledWidth = (scaledWidth * sourceWidth) / sourceHeight;
        }
        result.width = actualScaledWidth;
        result.height = actualScaledHeight;
    }

    /**
     * Returns the scale factor that fits the source size into the scaled size.
     */
    public static final double getScaleFactor(double sourceWidth, double sourceHeight, double scaledWidth, double scaledHeight) {
        // For each axis, the factor is tested by checking whether scaling by it keeps the other
        // dimension inside the target. A 200x100 source into 100x100 gives scaleByX 0.5 and
        // scaleByY 1.0; scaling by Y would make the width 200, so 0.5 is returned.
        double scaleByX = scaledWidth / sourceWidth;
        double scaleByY = scaledHeight / sourceHeight;
        double testScaledHeight = sourceHeight * scaleByX;
        double testScaledWidth = sourceWidth * scaleByY;
        boolean byXOkay = testScaledHeight <= scaledHeight;
        boolean byYOkay = testScaledWidth <= scaledWidth;

        if (byXOkay) {
            if (byYOkay) {
                // Both factors fit only when the aspect ratios match, within rounding, so the
                // larger of the two is chosen.
                return (scaleByX > scaleByY) ? scaleByX : scaleByY;
            } else {
                return scaleByX;
            }
        } else {
            return scaleByY;
        }
    }

    /**
     * Same rule as the int version but in doubles, so nothing is truncated: 200x100 into 80x40
     * gives 80 by 20.0.
     */
    public static final Dimension2D getProportionScaledFX(double sourceWidth, double sourceHeight, double scaledWidth, double scaledHeight) {
        double actualScaledWidth, actualScaledHeight;

        // Get correct proportional width and height.
        if (sourceWidth > sourceHeight) {
            actualScaledWidth = scaledWidth;
            actualScaledHeight = (scaledHeight * sourceHeight) / sourceWidth;
        } else {
            actualScaledHeight = scaledHeight;
            actualScaledWidth = (scaledWidth * sourceWidth) / sourceHeight;
        }
        return new Dimension2D(actualScaledWidth, actualScaledHeight);
    }

    public static final int[] getSimpleScaled(BufferedImage baseData, int scaledWidth, int scaledHeight) {
        int width = baseData.getWidth();
        int height = baseData.getHeight();

        // getRGB with a null array allocates the full ARGB source array before the
        // nearest-neighbour pass.
        return getSimpleScaled(baseData.getRGB(0, 0, width, height, null, 0, width), width, height, scaledWidth, scaledHeight);
    }

    public static final int[] getProportionalSimpleScaled(BufferedImage baseData, int scaledWidth, int scaledHeight, Dimension actualScaledSize) {
        int width = baseData.getWidth();
        int height = baseData.getHeight();

        // actualScaledSize is an output parameter. It is filled first, and its size is then used
        // for the scale, so callers read the result's dimensions from it.
        getProportionScaled(width, height, scaledWidth, scaledHeight, actualScaledSize);
        return getSimpleScaled(baseData.getRGB(0, 0, width, height, null, 0, width), width, height, actualScaledSize.width, actualScaledSize.height);
    }

    /**
     * Nearest-neighbour sampling: each target pixel takes the source pixel at
     * floor(x*baseWidth/scaledWidth) in its row. Scaling 4 pixels to 3 picks source columns 0, 1
     * and 2. A zero target size returns an empty array.
     */
    public static final int[] getSimpleScaled(int[] baseData, int baseWidth, int baseHeight, int scaledWidth, int scaledHeight) {
        long startTime = System.currentTimeMillis();
        int[] result = new int[scaledWidth * scaledHeight];
        int index = 0;
        double scaledWidthDouble = scaledWidth;
        double scaledHeightDouble = scaledHeight;

        for (int y = 0; y < scaledHeight; y++) {
            // The source row offset is worked out once per target row and added to every column
            // index in that row.
            int scanline = baseWidth * ((int) ((y * baseHeight) / scaledHeightDouble));

            for (int x = 0; x < scaledWidth; x++) {
                result[index++] = baseData[((int) ((x * baseWidth) / scaledWidthDouble)) + scanline];
            }
        }
        long timeTaken = System.currentTimeMillis() - startTime;

        totalTimeScaling_ += timeTaken;
        return result;
    }

    /**
     * Draws one frame of a sprite sheet laid out in rows of columnCount frames.
     */
    public static final void drawFrame(Graphics g, int targetX, int targetY, BufferedImage image, int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        // A columnCount of zero or less treats the sheet as a single row. Otherwise frames run
        // left to right and wrap. With startX 2, frameWidth 16, xSpacing 1, columnCount 4 and
        // frameIndex 6, the frame is at row 1, column 2, and frameX = 2 + 2*17 = 36.
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        g.drawImage(image, targetX, targetY, targetX + frameWidth, targetY + frameHeight, frameX, frameY, frameX + frameWidth, frameY + frameHeight, null);
    }

    public static final void drawFrame(GraphicsContext g, double targetX, double targetY, Image image, int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        // GraphicsContext takes the source rectangle first and then the destination, and both use
        // the frame size, so the frame is drawn unscaled.
        g.drawImage(image, frameX, frameY, frameWidth, frameHeight, targetX, targetY, frameWidth, frameHeight);
    }

    public static final int getARGB(BufferedImage image, int queryX, int queryY, int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        // queryX and queryY are relative to the frame's top-left corner, not to the image.
        return image.getRGB(frameX + queryX, frameY + queryY);
    }

    public static final Rectangle2D getFrameViewport(int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        // Returns the frame's rectangle within the sheet, using the same frame layout as
        // drawFrame.
        return new Rectangle2D(frameX, frameY, frameWidth, frameHeight);
    }

    public static final Rectangle2D getFrameViewport(int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex, Rectangle2D target) {
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        return new Rectangle2D(frameX, frameY, frameWidth, frameHeight);
    }

    public static final int getARGB(Image image, int queryX, int queryY, int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        // Uses the pixel reader of the FX image so the frame lookup matches the PixelReader
        // overload.
        return getARGB(image.getPixelReader(), queryX, queryY, startX, startY, frameWidth, frameHeight, xSpacing, ySpacing, columnCount, frameIndex);
    }

    public static final int getARGB(PixelReader image, int queryX, int queryY, int startX, int startY, int frameWidth, int frameHeight, int xSpacing, int ySpacing, int columnCount, int frameIndex) {
        int row = (columnCount <= 0) ? 0 : (frameIndex / columnCount);
        int column = (columnCount <= 0) ? frameIndex : (frameIndex % columnCount);
        int frameX = startX + column * (frameWidth + xSpacing);
        int frameY = startY + row * (frameHeight + ySpacing);

        return image.getArgb(frameX + queryX, frameY + queryY);
    }

    /**
     * Each string in lines is one row, and each character is one pixel. Only '1' gives on, and any
     * other character gives off. lines needs at least height entries, each at least width
     * characters long.
     */
    public static final int[] createBinaryImageData(int width, int height, String[] lines, int on, int off) {
        int[] result = new int[width * height];
        int index = (width*height) - 1;

        // Rows and columns are walked backwards so the single index can count down from the last
        // pixel in step with them.
        for (int y = height - 1; y >= 0; y--) {
            String line = lines[y];

            for (int x = width - 1; x >= 0; x--) {
                char c = line.charAt(x);

                if (c == '1') {
                    result[index] = on;
                } else {
                    result[index] = off;
                }
                index--;
            }
        }
        return result;
    }

    /**
     * The clip rectangle is not checked against the image, so it must lie wholly inside width and
     * height or arraycopy will throw.
     */
    public static final int[] getArea(int[] baseARGB, int width, int height, int clipX, int clipY, int clipWidth, int clipHeight) {
        int[] result = new int[clipWidth * clipHeight];
        int sourceIndex = clipX + clipY * width;
        int resultIndex = 0;

        for (int i = clipHeight; i > 0; i--) {
            System.arraycopy(baseARGB, sourceIndex, result, resultIndex, clipWidth);
            sourceIndex += width;
            resultIndex += clipWidth;
        }
        return result;
    }

    /**
     * Returns the world-space bounds of the non-zero pixels.
     */
    public static final OSpan<OWorld> getBounds(int[] baseARGB, int baseImageWidth, int baseImageHeight, WorldConverter<ORaster> converter) {
        // minX starts at the width and maxY at -1, so the later scans can only narrow them. A maxY
        // still at -1 marks an image with no non-zero pixels.
        int minX = baseImageWidth;
        int maxX = 0;
        int minY = 0;
        int maxY = -1;
        int index = baseImageWidth * baseImageHeight - 1;

        // Last row holding a non-zero pixel.
    Label1:
        for (int y = baseImageHeight - 1; y >= 0; y--) {
            for (int x = baseImageWidth; x > 0; x--) {
                if (baseARGB[index--] != 0) {
                    maxY = y;
                    break Label1;
                }
            }
        }
        index = 0;
        // If only one row holds pixels, this upper-row scan stops before reaching maxY and minY
        // stays equal to it.
        minY = maxY;
        // First row holding a non-zero pixel.
    Label2:
        for (int y = 0; y < maxY; y++) {
            for (int x = baseImageWidth; x > 0; x--) {
                if (baseARGB[index++] != 0) {
                    minY = y;
                    break Label2;
                }
            }
        }
        if (maxY < 0) {
            minX = 0;
            minY = 0;
            return new OSpan<>();
        }
        // Leftmost non-zero column.
        index = baseImageWidth * minY;
        for (int y = minY; y <= maxY; y++) {
            // Each row only searches left of the best minX found so far, so the search narrows as
            // better columns turn up. Example: in a 4x3 image with pixels at (1,1) and (2,2), row
            // 1 sets minX to 1 and row 2 checks only column 0.
            for (int x = 0; x < minX; x++) {
                if (baseARGB[index + x] != 0) {
                    minX = x;
                    break;
                }
            }
            index += baseImageWidth;
        }
        // Rightmost non-zero column.
        index = baseImageWidth * minY;
        maxX = minX;
        int rightX = baseImageWidth - 1;
        for (int y = minY; y <= maxY; y++) {
            // This scan only looks right of the current maxX, which starts at minX. In the same
            // example, row 2 finds column 2, giving raster bounds (1,1) to (2,2).
            for (int x = rightX; x > maxX; x--) {
                if (baseARGB[index + x] != 0) {
                    maxX = x;
                    break;
                }
            }
            index += baseImageWidth;
        }
        OSpan<OWorld> result = new OSpan<>();
        // Both corners are converted to world space separately and added to an empty span, so the
        // span grows to cover them both.
        result.ensurePointInBounds(converter.getSourceX(minX), converter.getSourceY(minY));
        result.ensurePointInBounds(converter.getSourceX(maxX), converter.getSourceY(maxY));
        return result;
    }

    /**
     * Clips the image to the bounding box of its non-zero pixels and hands the
     * result to the target.
     */
    public static final void getReduced(int[] baseARGB, int baseImageWidth, int baseImageHeight, BitmapTarget target, AlgorithmCallback callback, boolean useDelayedFinalTargetProcessing) throws AlgorithmHaltedException {
        // The same bounding-box scan as getBounds, but the box is used to cut out pixels instead
        // of being converted to world space.
        int minX = baseImageWidth;
        int maxX = 0;
        int minY = 0;
        int maxY = -1;
        int index = baseImageWidth * baseImageHeight - 1;

        // Last row holding a non-zero pixel.
    Label1:
        for (int y = baseImageHeight - 1; y >= 0; y--) {
            for (int x = baseImageWidth; x > 0; x--) {
                if (baseARGB[index--] != 0) {
                    maxY = y;
                    break Label1;
                }
            }
        }
        index = 0;
        minY = maxY;
        // First row holding a non-zero pixel.
    Label2:
        for (int y = 0; y < maxY; y++) {
            for (int x = baseImageWidth; x > 0; x--) {
                if (baseARGB[index++] != 0) {
                    minY = y;
                    break Label2;
                }
            }
        }
        int clipWidth;
        int[] reduced;
        int clipHeight;

        if (maxY >= 0) {
            // Leftmost non-zero column.
            index = baseImageWidth * minY;
            for (int y = minY; y <= maxY; y++) {
                for (int x = 0; x < minX; x++) {
                    if (baseARGB[index + x] != 0) {
                        minX = x;
                        break;
                    }
                }
                index += baseImageWidth;
            }
            // Rightmost non-zero column.
            index = baseImageWidth * minY;
            maxX = minX;
            int rightX = baseImageWidth - 1;
            for (int y = minY; y <= maxY; y++) {
                for (int x = rightX; x > maxX; x--) {
                    if (baseARGB[index + x] != 0) {
                        maxX = x;
                        break;
                    }
                }
                index += baseImageWidth;
            }
            // The stop query comes before and after the copy, so a halted algorithm leaves through
            // AlgorithmHaltedException without handing anything to the target.
            callback.queryPleaseStop();
            clipWidth = maxX - minX + 1;
            clipHeight = maxY - minY + 1;
            if (clipWidth == baseImageWidth && clipHeight == baseImageHeight) {
                // When nothing can be cut, the caller's own array is passed on uncopied, so the
                // target shares it with the caller.
                reduced = baseARGB;
            } else {
                // Example: the 4x3 image with pixels at (1,1) and (2,2) gives a 2x2 clip at (1,1),
                // copied out row by row.
                reduced = getArea(baseARGB, baseImageWidth, baseImageHeight, minX, minY, clipWidth, clipHeight);
            }
            callback.queryPleaseStop();
        } else {
            // A blank image gives one blank pixel at the origin: the AWT image target cannot make
            // a 0x0 BufferedImage, and the FX targets make 1x1 anyway.
            minX = 0;
            minY = 0;
            clipWidth = 1;
            reduced = new int[1];
            clipHeight = 1;
        }
        // The delayed path stores the data without a callback. The target then needs a later
        // finaliseBitmap call to finish, while the direct path finishes at once and may poll the
        // callback.
        if (useDelayedFinalTargetProcessing) {
            target.setupBitmapDataForFutureProcessing(reduced, minX, minY, clipWidth, clipHeight, baseImageWidth, baseImageHeight);
        } else {
            target.setBitmapData(reduced, minX, minY, clipWidth, clipHeight, baseImageWidth, baseImageHeight, callback);
        }
    }

    /**
     * Collects the reduced bitmap from getReduced through either path and later turns it into an
     * FX image, reusing the old image when the sizes match.
     */
    public static final class FXImageBuilderBitmapTarget implements BitmapTarget {

        private final WritableImage oldImageMaybeNull_;
        /**
         * May be the very array getReduced was given when no clipping happened, so later changes
         * to that array show up in the built image.
         */
        private int[] argb_;
        private int topLeftX_;
        private int topLeftY_;
        private int width_;
        private int height_;

        public FXImageBuilderBitmapTarget(WritableImage oldImageMaybeNull) {
            oldImageMaybeNull_ = oldImageMaybeNull;
        }

        @Override
        public void setBitmapData(int[] argb, int topLeftX, int topLeftY,
                int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight, AlgorithmCallback callback) throws AlgorithmHaltedException {
            argb_ = argb;
            topLeftX_ = topLeftX;
            topLeftY_ = topLeftY;
            width_ = clipWidth;
            height_ = clipHeight;
            // Polls the callback only after the fields are set, so a halt still leaves them filled
            // in.
            callback.queryPleaseStop();
        }

        public WritableImage buildResultImage() {
            // Must be called after one of the set methods; before that, width and height are zero
            // and a 1x1 blank image comes back.
            return instantiateFXWritableImage(width_, height_, argb_, oldImageMaybeNull_);
        }

        @Override
        public void setupBitmapDataForFutureProcessing(int[] argb,
                int topLeftX, int topLeftY, int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight) {
            argb_ = argb;
            topLeftX_ = topLeftX;
            topLeftY_ = topLeftY;
            width_ = clipWidth;
            height_ = clipHeight;
        }

        @Override
        public void finaliseBitmap(AlgorithmCallback callback) throws AlgorithmHaltedException {
        }
    }

    public static final void waitImageLoad(Image i) {
        // Timeout after 1 second.
        int loadCount = 10;

        try {
            // Polls up to 10 times, 100 ms apart, and returns as soon as loading ends. After about
            // one second it returns quietly even if the image is still loading.
            while ((loadCount > 0) && i.isBackgroundLoading()) {
                loadCount--;
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Perpendicular distance from the point to the infinite line through the two line points.
     */
    public static final double getDistanceFromLine(double lineStartX, double lineStartY, double lineEndX, double lineEndY, double pointX, double pointY) {
        // Computes the cross product of the line vector and the start-to-point vector, divided by
        // the line's length. For the line (0,0) to (4,0) and the point (1,3) this gives |4*(-3) -
        // (-1)*0| / 4 = 3. If the two line points are the same, the length is zero and the result
        // is NaN or infinity.
        double lineDeltaX = lineEndX - lineStartX;
        double lineDeltaY = lineEndY - lineStartY;
        double startToPointDeltaX = lineStartX - pointX;
        double startToPointDeltaY = lineStartY - pointY;
        double lineDistance = Math.sqrt(lineDeltaX * lineDeltaX + lineDeltaY * lineDeltaY);

        return Math.abs(lineDeltaX * startToPointDeltaY - startToPointDeltaX * lineDeltaY) / lineDistance;
    }
    
    /**
     * Holds the state used while simplifying a polyline given as packed x/y pairs.
     */
    private static final class PolylineSimplifier {

        /**
         * Collects the output points as packed x/y values. It is sized for the worst case of
         * keeping every point.
         */
        private final DoubleVector pointStore_;
        private double startX_;
        private double startY_;
        private double compX_;
        private double compY_;
        private double basisVectorLength_;
        private final double[] basePointsXY_;
        private final int numberOfBasePoints_;
        private double basisVectorDX_;
        private double basisVectorDY_;
        private int startPointIndex_;

        /**
         * basePointsXY holds x then y for each point, so it must hold at least twice
         * numberOfPoints values.
         */
        public PolylineSimplifier(double[] basePointsXY, int numberOfPoints) {
            basePointsXY_ = basePointsXY;
            numberOfBasePoints_ = numberOfPoints;
            pointStore_ = new DoubleVector(numberOfPoints * 2);
        }
        
        /**
         * Walks the end point forward until some skipped point lies too far from the line to it,
         * then returns the point before. With points (0,0), (1,0), (2,0), (3,5), start 0 and
         * maxDistance 0.5, end 2 passes at distance 0, and end 3 fails because (1,0) is about 0.86
         * away, so 2 is returned.
         */
        public int getLastPointWithAcceptableDistance(int startPoint, double maxDistance) {
            for(int point=startPoint;point<numberOfBasePoints_;point++) {
                double pointDistance = getMaximumPointDistance(point);

                if(pointDistance>maxDistance) {
                    return point-1;
                }
            }
            return numberOfBasePoints_-1;
        }
        
        public double getMaximumPointDistance(int lineEndPoint) {
            // With no point between the start and lineEndPoint, there is nothing to measure and
            // the distance is zero.
            int currentPoint = startPointIndex_+1;
            if(currentPoint==lineEndPoint) {
                return 0.0;
            }
            double maxDistance = 0.0;
            double startX = startX_;
            double startY = startY_;
            int index = lineEndPoint*2;
            double endX = basePointsXY_[index++];
            double endY = basePointsXY_[index++];
            
            index = currentPoint*2;
            for(;currentPoint<lineEndPoint;currentPoint++) {
                double pointX = basePointsXY_[index++];
                double pointY = basePointsXY_[index++];
                
                double distance = getDistanceFromLine(startX, startY, endX, endY, pointX, pointY);
                
                if(distance>maxDistance) {
                    maxDistance = distance;
                }
            }
            return maxDistance;
        }
        
        /**
         * Reads the start point and the point after it, so startPoint must be at most
         * numberOfPoints minus 2. The start is stored only on the first call; later starts were
         * already stored as the end of the segment before.
         */
        public void setBasisVector(int startPoint, boolean addStart) {
            int index = startPoint*2;
            startPointIndex_ = startPoint;
            double startX = startX_ = basePointsXY_[index++];
            double startY = startY_ = basePointsXY_[index++];
            compX_ = basePointsXY_[index++];
            compY_ = basePointsXY_[index];
            double deltaX = basisVectorDX_ = compX_ - startX;
            double deltaY = basisVectorDY_ = compY_ - startY;
            basisVectorLength_ = Math.sqrt(deltaX*deltaX + deltaY*deltaY);
            if(addStart) {
                pointStore_.addElement(startX);
                pointStore_.addElement(startY);
            }
        }

        /**
         * Returns the last point whose direction from the start stays within the
         * given angle of the basis vector.
         */
        public int getLastNonDivergent(int startPoint, double maxDivergenceAngle) {
            // The angle comes from acos of the normalised dot product and lies between 0 and pi. A
            // point equal to the start gives a zero length and NaN, and since NaN fails both
            // comparisons, that point does not end the scan.
            int index = startPoint*2;
            double startX = startX_;
            double startY = startY_;
            double basisLength = basisVectorLength_;
            
            for(int currentPoint=startPoint;currentPoint<numberOfBasePoints_;currentPoint++) {
                double pointX = basePointsXY_[index++];
                double pointY = basePointsXY_[index++];
                double deltaX = pointX - startX_;
                double deltaY = pointY - startY_;
                double dotProduct = (basisVectorDX_*deltaX) + (basisVectorDY_ * deltaY);
                double testLength = Math.sqrt(deltaX*deltaX + deltaY*deltaY);
                double cosAngle = dotProduct / (basisLength * testLength);
                double angle = Math.acos(cosAngle);
                
                if(angle>maxDivergenceAngle || angle<-maxDivergenceAngle) {
                    return currentPoint-1;
                }
            }
            return numberOfBasePoints_-1;
        }

        public void addPoint(int point) {
            int index = point*2;
            pointStore_.addElement(basePointsXY_[index++]);
            pointStore_.addElement(basePointsXY_[index]);
        }
        
        public double[] getResult() {
            return pointStore_.getAsArray();
        }
        
    }
    
    /**
     * Simplifies a polyline of packed x/y pairs: each segment is extended as far as
     * all skipped points stay within maxDistance of it.
     */
    public static double[] getSimplifiedPolyline(double[] basePointsXY, int numberOfPoints, double maxDistance) {
        // Inputs of two or fewer points are copied unchanged. Arrays are always new, so the
        // caller's input is never returned.
        if(numberOfPoints<=2) {
            double[] result = new double[numberOfPoints*2];
            System.arraycopy(basePointsXY, 0, result, 0, numberOfPoints*2);
            return result;
        }
        PolylineSimplifier sim = new PolylineSimplifier(basePointsXY, numberOfPoints);
        int currentBasePoint = 0;
        int lastCheckPoint = numberOfPoints-2;
        boolean firstPoint = true;

        while(currentBasePoint<lastCheckPoint) {
            sim.setBasisVector(currentBasePoint, firstPoint);
            // Checking begins two points on because the point straight after the base is always
            // reachable. If that check fails, the next base is currentBasePoint plus 1, so the
            // loop always moves forward.
            int checkPoint = currentBasePoint + 2;
            firstPoint = false;
            int lastNonDivergent = sim.getLastPointWithAcceptableDistance(checkPoint, maxDistance);
            sim.addPoint(lastNonDivergent);
            currentBasePoint = lastNonDivergent;
        }
        // Appends each base point from the last accepted point to the end without further checks.
        for(;currentBasePoint<numberOfPoints;currentBasePoint++) {
            sim.addPoint(currentBasePoint);
        }
        return sim.getResult();
    }

    /**
     * Snaps to the nearest multiple of 1/pixelResolution, rounding halves away from zero.
     */
    public static double toPixel(double base, int pixelResolution) {
        // Rounds the magnitude and puts the sign back, so negatives mirror positives. At
        // resolution 4, 0.3 becomes 1.2 then 1, giving 0.25; -0.3 gives -0.25; and 0.125 rounds up
        // to 0.25.
        double result = (base >= 0.0) ? ((int) ((base * pixelResolution) + 0.5)) : -((int) (((-base)*pixelResolution) + 0.5));
        return result / pixelResolution;
    }
    
    public static final String createRandomColorString() {
        // Each channel is drawn from 0 to 255 inclusive, and the three are joined after "#" in
        // red, green, blue order using StringUtils.toHEXString8.
        int r = (int)(Math.random() * 256.0);
        int g = (int)(Math.random() * 256.0);
        int b = (int)(Math.random() * 256.0);
        return ("#"+StringUtils.toHEXString8(r)+StringUtils.toHEXString8(g)+StringUtils.toHEXString8(b));
    }
    
    /**
     * Receives a reduced bitmap along with where it sits in the original image and that image's
     * full size. getReduced calls either the delayed setup method or the direct one, never both.
     */
    public interface BitmapTarget {

        public void setupBitmapDataForFutureProcessing(int[] argb, int topLeftX, int topLeftY,
                int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight);

        public void finaliseBitmap(AlgorithmCallback callback) throws AlgorithmHaltedException;

        public void setBitmapData(int[] argb, int topLeftX, int topLeftY,
                int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight, AlgorithmCallback callback) throws AlgorithmHaltedException;
    }

    /**
     * Receives a clipped image as a BufferedImage together with its top-left offset and clip size.
     */
    public interface ReducedImageTarget {

        public void setBitmapData(BufferedImage argb, int topLeftX, int topLeftY,
                int clipWidth, int clipHeight, AlgorithmCallback callback) throws AlgorithmHaltedException;
    }
}
