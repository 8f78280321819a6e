/*
 * Turns a glitter runtime value into a flat array of JSONPrimitive by acting as the visitor passed
 * to GRuntimeValue.informUserOfValue. Exactly one setter is expected to run; it stores the array
 * in result_, which getResult then returns. An array value gives one element per entry, void gives
 * an empty array, and any scalar gives a one-element array. Array entries are filled by
 * JSONPrimitiveCreator, so nested arrays stay nested inside their element.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

import shell.json.util.JSONPrimitive;

public class JSONPrimitiveArrayCreator implements GRuntimeValueUserI {

    /**
     * Null until a setter runs; each setter replaces it outright rather than appending.
     */
    private JSONPrimitive[] result_;

    @Override
    public void setAsArray(GRuntimeValue[] values, int arrayLength) {
        JSONPrimitive[] valueJSON = new JSONPrimitive[arrayLength];
        // Only the first arrayLength entries of values are read. Filling from the last index down
        // still puts values[i] at valueJSON[i], so the order matches the source.
        for (int i = arrayLength - 1; i >= 0; --i) {
            JSONPrimitive element = new JSONPrimitive();
            values[i].informUserOfValue(new JSONPrimitiveCreator(element));
            valueJSON[i] = element;
        }
        result_ = valueJSON;
    }

    /**
     * Wraps scalars: for example, setIsIntValue(5) leaves result_ as a one-element array holding
     * the int 5, and the caller fills the returned element.
     */
    private final JSONPrimitive setSingleton() {
        final JSONPrimitive value = new JSONPrimitive();
        result_ = new JSONPrimitive[] { value };
        return value;
    }

    @Override
    public void setIsVoid() {
        result_ = new JSONPrimitive[0];
    }

    @Override
    public void setIsIntValue(long value) {
        setSingleton().setIsInt(value);
    }

    @Override
    public void setIsDoubleValue(double value) {
        setSingleton().setIsDouble(value);
    }

    @Override
    public void setIsStringValue(String value) {
        setSingleton().setIsString(value);
    }

    @Override
    public void setIsBooleanValue(boolean value) {
        setSingleton().setIsBoolean(value);
    }

    @Override
    public void setIsObjectValue(Object value) {
        setSingleton().setIsInt(GlitterUtils.getAsInt(value));
    }

    @Override
    public void setIsRuntimeObjectValue(GRuntimeObject value) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setIsDelayedValue(GDelayedValue value) {
        throw Debug.finishMeMarker();
    }

    public JSONPrimitive[] getResult() {
        // Trips, when assertions are enabled, if no setter has run yet.
        assert result_ != null;
        return result_;
    }

    /**
     * Converts a given glitter runtime value into our simple wrapped form, for use inside
     * our wrappers.
     */
    public static final JSONPrimitive[] toJSONPrimitive(GRuntimeValue value) {
        JSONPrimitiveArrayCreator creator = new JSONPrimitiveArrayCreator();
        value.informUserOfValue(creator);
        return creator.getResult();
    }
}
