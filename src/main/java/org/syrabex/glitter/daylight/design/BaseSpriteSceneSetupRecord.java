/*
 * Builds a four-slot BaseSpriteSceneSetup runtime object in which slots 0 to 2 hold the scene
 * index, base sprite index and base sprite ID, and slot 3 holds a nested sprite object. The scalar
 * slots are written by the constructor or by setAllAttributes. The sprite in slot 3 is either
 * supplied ready-made or created here and attached to that slot.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class BaseSpriteSceneSetupRecord {
    public BaseSpriteSceneSetupRecord() {
        // The 4 covers slots 0 through 3, and slot 3 is left for the sprite record.
        value_ = new GRuntimeObject(4, "BaseSpriteSceneSetup");
    }

    public BaseSpriteSceneSetupRecord(int sceneIndexValue, int baseSpriteIndexValue, String baseSpriteIDValue) {
        this();
        value_.getField(0).setAsIntNoNotify(sceneIndexValue);
        value_.getField(1).setAsIntNoNotify(baseSpriteIndexValue);
        value_.getField(2).setAsStringNoNotify(baseSpriteIDValue);
    }

    public final BaseSpriteSceneSetupRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final BaseSpriteSceneSetupRecord setAllAttributes(int sceneIndexValue, int baseSpriteIndexValue,
            String baseSpriteIDValue) {
        value_.getField(0).setAsIntNoNotify(sceneIndexValue);
        value_.getField(1).setAsIntNoNotify(baseSpriteIndexValue);
        value_.getField(2).setAsStringNoNotify(baseSpriteIDValue);
        return this;
    }

    /**
     * Stores the given record's underlying object in slot 3; a null argument throws
     * NullPointerException when getBaseValueX is called on it.
     */
    public final void setBaseSpriteRecord(SpriteRecord value) {
        value_.getField(3).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    /**
     * Attaches a default SpriteRecord to slot 3 through its setup and returns it for the caller to
     * fill.
     */
    public final SpriteRecord createBaseSpriteRecord() {
        final SpriteRecord result = new SpriteRecord();
        result.setup(value_.getField(3));
        return result;
    }

    /**
     * Takes the same twelve values as the full SpriteRecord constructor, builds the record with
     * them first, and only then gives slot 3 to its setup.
     */
    public final SpriteRecord createBaseSpriteRecordX(String classNameValue, int spriteIndexValue, String varNameValue,
            String scratchNameValue, double initialXValue, double initialYValue, double initialClockAngleValue,
            double initialScaleValue, boolean isInitialNormalRotateValue, boolean isInitialLeftRightRotateValue,
            boolean initialVisibleValue, int numberOfScenesValue) {
        final SpriteRecord result = new SpriteRecord(classNameValue, spriteIndexValue, varNameValue, scratchNameValue,
                initialXValue, initialYValue, initialClockAngleValue, initialScaleValue, isInitialNormalRotateValue,
                isInitialLeftRightRotateValue, initialVisibleValue, numberOfScenesValue);
        result.setup(value_.getField(3));
        return result;
    }

    private final GRuntimeObject value_;
}
