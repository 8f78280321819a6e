/*
 * Packs the PNG images of a directory into one transparent image. addFiles decodes each PNG and
 * tracks the largest width and height, which become the size of every cell. A layout gives the
 * cell position for each image in turn, and toSingleImage draws each image centred in its cell.
 * Layouts keep a cursor that next advances, and the cell size is read when the layout is built, so
 * call addFiles first and use a fresh layout for each output image.
 */
package org.syrabex.glitter.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;

public class Compactor {
    /**
     * Every decoded image, in the order the directory listing gave them; maxTileWidth_ and
     * maxTileHeight_ hold the largest width and height seen, which size every cell.
     */
    private final SimpleVector<ImageHandler> images_ = new SimpleVector<ImageHandler>();
    private int maxTileWidth_ = 0;
    private int maxTileHeight_ = 0;


    /**
     * Adds each readable file ending in .png (checked case-insensitively) and returns how many
     * this call added. Files that fail to read, or that ImageIO can't decode, are logged and
     * skipped. Repeated calls add to the same set.
     */
    public final int addFiles(FileLocator dir) {
        int count = 0;
        String[] allFiles = dir.getFilesInView();
        for (String s : allFiles) {
            if (s.toLowerCase().endsWith(".png")) {

                try {
                    BufferedImage bi = ImageIO.read(dir.getAsFile(s));
                    if (bi == null) {
                        throw new IOException("No reader could decode image: " + s);
                    }
                    images_.addElement(new ImageHandler(bi));
                    count++;
                    int width = bi.getWidth();
                    int height = bi.getHeight();
                    if (width > maxTileWidth_) {
                        maxTileWidth_ = width;
                    }
                    if (height > maxTileHeight_) {
                        maxTileHeight_ = height;
                    }
                } catch (IOException e) {
                    SimpleLogger.le("Problems reading image:", e);
                }
            }
        }
        return count;
    }

    // Layout has one image per vertical row.
    public BufferedImage toImageVerticalLayout() {
        return toSingleImage(new LineLayout(maxTileWidth_, maxTileHeight_, false));
    }

    // Layout with a fixed number of images per row.
    public BufferedImage toImagePageLayout(final int numberAcross) {
        return toSingleImage(new PageLayout(maxTileWidth_, maxTileHeight_, numberAcross));
    }

    // Page layout with roughly as many rows as columns.
    public BufferedImage toImageBalancedPageLayout() {
        // Columns are the rounded square root of the image count: 10 images give round(3.16) = 3
        // across, so 4 rows.
        final int numberAcross = (int) Math.round(Math.sqrt(images_.size()));
        return toSingleImage(new PageLayout(maxTileWidth_, maxTileHeight_, numberAcross));
    }

    public BufferedImage toImageHorizontalLayout() {
        return toSingleImage(new LineLayout(maxTileWidth_, maxTileHeight_, true));
    }

    /**
     * Each layout keeps a cursor, so pass a new one on each call; cells are filled in the order
     * the images were added.
     */
    public BufferedImage toSingleImage(Layout layout) {
        int width = layout.getTotalWidth(images_.size());
        int height = layout.getTotalHeight(images_.size());

        Debug.println("TOtal width height:", width, " , ", height);

        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g = result.createGraphics();
        // Fully transparent background.
        g.setColor(new Color(0, 0, 0, 0));
        g.fillRect(0, 0, width, height);

        for (ImageHandler ih : images_) {
            ih.paintImage(g, layout.currentX(), layout.currentY(), layout.getBoxWidth(), layout.getBoxHeight());
            layout.next();
        }

        return result;
    }

    private interface Layout {
        int currentX();

        int currentY();

        void next();

        int getTotalWidth(int itemCount);

        int getTotalHeight(int itemCount);

        int getBoxWidth();

        int getBoxHeight();
    }

    private static final class ImageHandler {
        private final BufferedImage base_;

        public ImageHandler(BufferedImage base) {
            base_ = base;
        }

        /**
         * Centres the image in its cell, rounding the offset down: a 32x48 image in a 64x64 cell
         * at (128, 0) is drawn at (144, 8).
         */
        public void paintImage(Graphics2D target, int x, int y, int boxWidth, int boxHeight) {
            target.drawImage(base_
                    , x + (boxWidth - base_.getWidth()) / 2
                    , y + (boxHeight - base_.getHeight()) / 2
                    , null
            );
        }
    }

    private static final class PageLayout implements Layout {
        private final int boxWidth_;
        private final int boxHeight_;
        private final int acrossCount_;
        private int column_ = 0;
        private int row_ = 0;

        public PageLayout(int boxWidth, int boxHeight, int acrossCount) {
            boxWidth_ = boxWidth;
            boxHeight_ = boxHeight;
            acrossCount_ = acrossCount;
        }

        public int currentX() {
            return column_ * boxWidth_;
        }

        public int currentY() {
            return row_ * boxHeight_;
        }

        /**
         * Fills a row left to right, then wraps to column 0 of the next row after acrossCount_
         * items.
         */
        public void next() {
            column_++;
            if (column_ >= acrossCount_) {
                column_ = 0;
                row_++;
            }
        }


        /**
         * A single partial row is only as wide as its items: 2 items with 3 across gives 2 box
         * widths.
         */
        @Override
        public int getTotalWidth(int itemCount) {
            return (itemCount < acrossCount_) ? itemCount * boxWidth_ : acrossCount_ * boxWidth_;
        }

        /**
         * The row count is the item count divided by acrossCount_, rounded up: 10 items, 3 across
         * gives (10 + 2) / 3 = 4 rows.
         */
        @Override
        public int getTotalHeight(int itemCount) {
            Debug.println("TH:", itemCount, "  ac:", acrossCount_, "   bh:", boxHeight_);
            return ((itemCount + acrossCount_ - 1) / acrossCount_) * boxHeight_;
        }

        @Override
        public int getBoxWidth() {
            return boxWidth_;
        }

        @Override
        public int getBoxHeight() {
            return boxHeight_;
        }
    }

    /**
     * Places items in a single row when isHorizontal_ is set, otherwise in a single column; the
     * total size grows only along that direction.
     */
    private static final class LineLayout implements Layout {
        private int itemNumber_ = 0;
        private final int boxWidth_;
        private final int boxHeight_;
        private final boolean isHorizontal_;

        public LineLayout(int boxWidth, int boxHeight, boolean isHorizontal) {
            boxWidth_ = boxWidth;
            boxHeight_ = boxHeight;
            isHorizontal_ = isHorizontal;
        }

        public int currentX() {
            return isHorizontal_ ? itemNumber_ * boxWidth_ : 0;
        }

        public int currentY() {
            return isHorizontal_ ? 0 : itemNumber_ * boxHeight_;
        }

        public void next() {
            itemNumber_++;
        }


        @Override
        public int getTotalWidth(int itemCount) {
            return isHorizontal_ ? itemCount * boxWidth_ : boxWidth_;
        }

        @Override
        public int getTotalHeight(int itemCount) {
            return isHorizontal_ ? boxHeight_ : itemCount * boxHeight_;
        }

        @Override
        public int getBoxWidth() {
            return boxWidth_;
        }

        @Override
        public int getBoxHeight() {
            return boxHeight_;
        }
    }
}
