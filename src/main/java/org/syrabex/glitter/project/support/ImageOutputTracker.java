/*
 * Assigns each distinct GlitterImage a sequential index the first time it is requested, then saves
 * every registered image through a FileBucket item handler. getImageIndex records a new image in a
 * HashMap for repeat lookups and also prepends it to a singly linked ImageList chain. doSave walks
 * that chain from newest to oldest. Each chain node keeps the image's update index as it was at
 * registration and passes it, with the tracker itself, to the image's save call.
 */
package org.syrabex.glitter.project.support;

import java.util.HashMap;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.GlitterImage;

/**
 * Used to track output of image files.
 */
public class ImageOutputTracker {
    /**
     * Next index to hand out, which also equals the number of distinct images registered so far.
     */
    private int imageCount_ = 0;
    /**
     * Finds an existing index through GlitterImage's equals and hashCode, so images that compare
     * equal share one index.
     */
    private final HashMap<GlitterImage, Integer> imageLookup_;
    /**
     * Head of the chain, holding the newest image; it stays null until the first image is
     * registered.
     */
    private ImageList allImages_ = null;
    //-------------------------------------------------------------------------

    public ImageOutputTracker() {
        imageLookup_ = new HashMap<GlitterImage, Integer>();
    }

    /**
     *
     * @param image to find index for
     * @return the index of the image
     */
    public int getImageIndex(GlitterImage image) {
        Integer existingIndex = imageLookup_.get(image);
        if (existingIndex == null) {
            // Post-increment hands out 0, 1, 2 and so on: the first new image gets 0 and the
            // counter becomes 1.
            int imageIndex = imageCount_++;
            // The new node becomes the head and links back to the old head, so the chain runs in
            // descending index order.
            allImages_ = new ImageList(image, imageIndex, allImages_);
            imageLookup_.put(image, imageIndex);
            return imageIndex;
        }
        return existingIndex;
    }

    /**
     * @param images Where to save the images to
     * @return true if okay, false for errors
     */
    public boolean doSave(FileBucket.ItemHandler images) {
        boolean okay = true;
        ImageList current = allImages_;
        while (current != null) {
            // currentOkay is computed before the AND, so every image is saved even after an
            // earlier failure; results true, false, true give false.
            boolean currentOkay = current.doSaveSingle(images, this);
            okay = okay && currentOkay;
            // Moves toward older images; images registered while this walk runs join ahead of the
            // current node and are not reached in this pass.
            current = current.getPrevious();
        }
        return okay;
    }

    /**
     * Used to track all images saved.
     */
    private static final class ImageList {
        private GlitterImage image_;
        private ImageList previous_;
        private final int updateIndex_;
        private int imageIndex_;

        public ImageList(GlitterImage image, int imageIndex, ImageList previous) {
            image_ = image;
            imageIndex_ = imageIndex;
            previous_ = previous;
            // The update index is read once here, so later changes to the image are not reflected
            // in what doSaveSingle passes on.
            updateIndex_ = image.getUpdateIndex();
        }

        public ImageList getPrevious() {
            return previous_;
        }

        public boolean doSaveSingle(FileBucket.ItemHandler images, ImageOutputTracker parent) {
            long startTime = System.currentTimeMillis();
            return image_.addSaveFile(images, updateIndex_, parent);
        }
    }
}
