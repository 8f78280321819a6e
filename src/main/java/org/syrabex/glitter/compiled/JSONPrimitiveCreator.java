/*
 * Copies a glitter runtime value into a caller-supplied JSONPrimitive by acting as the visitor
 * given to GRuntimeValue.informUserOfValue; each setter writes its kind of value straight into
 * target_. Arrays are converted element by element, and each element gets a fresh JSONPrimitive
 * and its own creator, so nesting of any depth maps onto nested JSONPrimitive arrays.
 * toJSONPrimitive allocates the target, runs the visit and hands the filled target back.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

import shell.json.util.JSONPrimitive;

public class JSONPrimitiveCreator implements GRuntimeValueUserI {

    /**
     * Owned by the caller; the creator only mutates it, and getTarget returns the same instance.
     */
    private final JSONPrimitive target_;

    public JSONPrimitiveCreator(JSONPrimitive target) {
        target_ = target;
    }

    @Override
    public void setAsArray(GRuntimeValue[] values, int arrayLength) {
        JSONPrimitive[] valueJSON = new JSONPrimitive[arrayLength];
        // Walks the first arrayLength entries from last to first, yet element i always lands at
        // valueJSON[i].
        for (int i = arrayLength - 1; i >= 0; --i) {
            JSONPrimitive element = new JSONPrimitive();
            values[i].informUserOfValue(new JSONPrimitiveCreator(element));
            valueJSON[i] = element;
        }
        // The target receives the whole array in one call, after every element has been built.
        target_.setArray(valueJSON);
    }

    @Override
    public void setIsVoid() {
        // Void leaves the target marked as not set rather than as an empty array.
        target_.setValueNotSet();
    }

    @Override
    public void setIsIntValue(long value) {
        target_.setIsInt(value);
    }

    @Override
    public void setIsDoubleValue(double value) {
        target_.setIsDouble(value);
    }

    @Override
    public void setIsStringValue(String value) {
        target_.setIsString(value);
    }

    @Override
    public void setIsBooleanValue(boolean value) {
        target_.setIsBoolean(value);
    }

    @Override
    public void setIsRuntimeObjectValue(GRuntimeObject value) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setIsDelayedValue(GDelayedValue value) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setIsObjectValue(Object value) {
        target_.setIsInt(GlitterUtils.getAsInt(value));
    }

    public JSONPrimitive getTarget() {
        return target_;
    }

    /**
     * Converts a given glitter runtime value into our simple wrapped form, for use inside
     * our wrappers.
     */
    public static final JSONPrimitive toJSONPrimitive(GRuntimeValue value) {
        JSONPrimitive target = new JSONPrimitive();
        JSONPrimitiveCreator creator = new JSONPrimitiveCreator(target);
        value.informUserOfValue(creator);
        return target;
    }
}
