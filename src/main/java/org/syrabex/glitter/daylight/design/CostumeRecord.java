/*
 * Packs one costume into a ten-slot Costume runtime object. In order, the slots hold the image
 * index, name, center x and y within the image, bitmap resolution, atlas index, and the clip
 * rectangle's x, y, width and height. The constructor and setAllAttributes write them in that
 * order, and setup places the object into a parent value.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Defines a costume to be chosen on the initial and changing Scene setups.
public final class CostumeRecord {
    public CostumeRecord() {
        // The 10 matches slots 0 through 9: ints go to slots 0, 4 and 5, the name to slot 1, and
        // doubles to the rest.
        value_ = new GRuntimeObject(10, "Costume");
    }

    public CostumeRecord(int costumeImageIndexValue, String costumeNameValue, double centerXInImageValue,
            double centerYInImageValue, int bitmapResolutionValue, int atlasIndexValue, double clipXValue,
            double clipYValue, double clipWidthValue, double clipHeightValue) {
        this();
        value_.getField(0).setAsIntNoNotify(costumeImageIndexValue);
        value_.getField(1).setAsStringNoNotify(costumeNameValue);
        value_.getField(2).setAsDoubleNoNotify(centerXInImageValue);
        value_.getField(3).setAsDoubleNoNotify(centerYInImageValue);
        value_.getField(4).setAsIntNoNotify(bitmapResolutionValue);
        value_.getField(5).setAsIntNoNotify(atlasIndexValue);
        value_.getField(6).setAsDoubleNoNotify(clipXValue);
        value_.getField(7).setAsDoubleNoNotify(clipYValue);
        value_.getField(8).setAsDoubleNoNotify(clipWidthValue);
        value_.getField(9).setAsDoubleNoNotify(clipHeightValue);
    }

    public final CostumeRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Rewrites all ten slots with the same slot-to-argument mapping as the full constructor, so
     * the two must be kept in step whenever a slot is added or moved; it returns this.
     */
    public final CostumeRecord setAllAttributes(int costumeImageIndexValue, String costumeNameValue,
            double centerXInImageValue, double centerYInImageValue, int bitmapResolutionValue, int atlasIndexValue,
            double clipXValue, double clipYValue, double clipWidthValue, double clipHeightValue) {
        value_.getField(0).setAsIntNoNotify(costumeImageIndexValue);
        value_.getField(1).setAsStringNoNotify(costumeNameValue);
        value_.getField(2).setAsDoubleNoNotify(centerXInImageValue);
        value_.getField(3).setAsDoubleNoNotify(centerYInImageValue);
        value_.getField(4).setAsIntNoNotify(bitmapResolutionValue);
        value_.getField(5).setAsIntNoNotify(atlasIndexValue);
        value_.getField(6).setAsDoubleNoNotify(clipXValue);
        value_.getField(7).setAsDoubleNoNotify(clipYValue);
        value_.getField(8).setAsDoubleNoNotify(clipWidthValue);
        value_.getField(9).setAsDoubleNoNotify(clipHeightValue);
        return this;
    }

    private final GRuntimeObject value_;
}
