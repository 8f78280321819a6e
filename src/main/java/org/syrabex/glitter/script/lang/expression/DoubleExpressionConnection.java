/*
 * Adapts a DoubleExpressionTargetI to ExpressionTargetI. Each macro or app result is type-checked
 * against the double type, finalized into its compiled form and forwarded to the matching setter.
 * Integer literals go straight to setMacroSpaceGiven as a double, booleans are reported as errors,
 * and dynamic results pass through unchanged.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;

public class DoubleExpressionConnection implements ExpressionTargetI {

    private final DoubleExpressionTargetI target_;
    private final GSExecutionEnvironmentI environment_;

    public DoubleExpressionConnection(DoubleExpressionTargetI target, GSExecutionEnvironmentI environment) {

        target_ = target;
        environment_ = environment;

    }

    @Override
    public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
        // Nothing here branches on the type check, so the value is forwarded even after a mismatch
        // is reported; finalization failures are reported to expressionError rather than thrown.
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, expressionError, environment_);
        try {
            target_.setMacroSpace(result.createMacroExpressionFinal());
        } catch (ParsingException e) {
            e.updateError(expressionError);
        }
    }

    @Override
    public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, expressionError, environment_);
        try {
            target_.setAppSpace(result.createAppExpressionFinal());
        } catch (ParsingException e) {
            e.updateError(expressionError);
        }
    }

    @Override
    public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError) {
        // doesn't matter what result you just want dynamic
        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.DOUBLE_TYPE, type, expressionError, environment_);
        target_.setDynamicSpace(result);
    }

    @Override
    public void setBooleanPrimitive(boolean value, ErrorTarget expressionError) {
        // The target receives no value in this case; only the error is recorded.
        GlitterCompileErrors.setExpectingDoubleValueGivenBoolean(expressionError);
    }

    @Override
    public void setIntegerPrimitive(long value, ErrorTarget expressionError) {
        // TODO check overflow
        target_.setMacroSpaceGiven(value);
    }

}
