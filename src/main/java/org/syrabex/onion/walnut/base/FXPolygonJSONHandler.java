/*
 * Receives parsed JSON members one at a time and writes numeric values onto one FXPolygonData when
 * the tag passes the origin X, origin Y, rotation in radians, X scale or Y scale check. Each add
 * method runs the same tag checks in the same order and returns at the first match. A tag that
 * passed two checks would therefore reach only the earlier setter. String and boolean values for
 * those tags are consumed without touching the target, and nested arrays or objects get no
 * handler.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class FXPolygonJSONHandler implements JSONStyleObject {

    /**
     * Record that every matched member is written into; it is fixed at construction and shared by
     * all add methods.
     */
    private final FXPolygonData target_;

    public FXPolygonJSONHandler(final FXPolygonData target) {
        target_ = target;
    }

    /**
     * Integer JSON values are passed to the same-named setters that real values use.
     */
    public final void addIntMember(final String tagName, long value) {
        if (isOriginXTagged(tagName)) {
            target_.setOriginXValue(value);
            return;
        }
        if (isOriginYTagged(tagName)) {
            target_.setOriginYValue(value);
            return;
        }
        if (isRotationInRadiansTagged(tagName)) {
            target_.setRotationInRadiansValue(value);
            return;
        }
        if (isXScaleTagged(tagName)) {
            target_.setXScaleValue(value);
            return;
        }
        if (isYScaleTagged(tagName)) {
            target_.setYScaleValue(value);
            return;
        }
    }

    public final void addRealMember(final String tagName, double value) {
        if (isOriginXTagged(tagName)) {
            target_.setOriginXValue(value);
            return;
        }
        if (isOriginYTagged(tagName)) {
            target_.setOriginYValue(value);
            return;
        }
        if (isRotationInRadiansTagged(tagName)) {
            target_.setRotationInRadiansValue(value);
            return;
        }
        if (isXScaleTagged(tagName)) {
            target_.setXScaleValue(value);
            return;
        }
        if (isYScaleTagged(tagName)) {
            target_.setYScaleValue(value);
            return;
        }
    }

    /**
     * Text values for a known tag return early without any write, so the field keeps its current
     * value; unknown tags fall through with no effect either.
     */
    public final void addStringMember(final String tagName, String value) {
        if (isOriginXTagged(tagName)) {
            return;
        }
        if (isOriginYTagged(tagName)) {
            return;
        }
        if (isRotationInRadiansTagged(tagName)) {
            return;
        }
        if (isXScaleTagged(tagName)) {
            return;
        }
        if (isYScaleTagged(tagName)) {
            return;
        }
    }

    /**
     * Boolean values are ignored in the same way as strings.
     */
    public final void addBooleanMember(final String tagName, boolean value) {
        if (isOriginXTagged(tagName)) {
            return;
        }
        if (isOriginYTagged(tagName)) {
            return;
        }
        if (isRotationInRadiansTagged(tagName)) {
            return;
        }
        if (isXScaleTagged(tagName)) {
            return;
        }
        if (isYScaleTagged(tagName)) {
            return;
        }
    }

    /**
     * A null member resets the matched field to 0.0 instead of being skipped, unlike string and
     * boolean members.
     */
    public final void addNullMember(final String tagName) {
        if (isOriginXTagged(tagName)) {
            target_.setOriginXValue(0.0);
            return;
        }
        if (isOriginYTagged(tagName)) {
            target_.setOriginYValue(0.0);
            return;
        }
        if (isRotationInRadiansTagged(tagName)) {
            target_.setRotationInRadiansValue(0.0);
            return;
        }
        if (isXScaleTagged(tagName)) {
            target_.setXScaleValue(0.0);
            return;
        }
        if (isYScaleTagged(tagName)) {
            target_.setYScaleValue(0.0);
            return;
        }
    }

    /**
     * Returning null for every tag gives the caller no sub-handler, so array members are not
     * mapped onto the target.
     */
    public final JSONStyleArray addArrayMemberQuiet(final String tagName, int elementCount) {
        return null;
    }

    /**
     * Nested objects likewise get no handler.
     */
    public final JSONStyleObject addObjectMemberQuiet(final String tagName) {
        return null;
    }

    /**
     * Tag predicates consulted by every add method; their order inside those methods decides which
     * setter is reached.
     */
    private boolean isOriginXTagged(final String tagName) {
        return false;
    }

    private boolean isOriginYTagged(final String tagName) {
        return false;
    }

    private boolean isRotationInRadiansTagged(final String tagName) {
        return false;
    }

    private boolean isXScaleTagged(final String tagName) {
        return false;
    }

    private boolean isYScaleTagged(final String tagName) {
        return false;
    }
}
