/*
 * Pairs a loaded JavaFX image with the file it was read from, exposing the image size and the
 * file's absolute path.
 */
package org.syrabex.glitter.gui.general;

import java.io.File;

import javafx.scene.image.Image;

public class FileImage {
    private final File file_;
    private final Image image_;

    public FileImage(File file, Image image) {
        file_ = file;
        image_ = image;
    }

    public File getFile() {
        return file_;
    }

    public Image getImage() {
        return image_;
    }

    public double getWidth() {
        return image_.getWidth();
    }

    public double getHeight() {
        return image_.getHeight();
    }

    /**
     * Returns the full absolute path, not just the last name segment.
     */
    public String getFileName() {
        return file_.getAbsolutePath();
    }
}
