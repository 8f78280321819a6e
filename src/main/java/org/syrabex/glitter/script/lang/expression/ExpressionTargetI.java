/*
 * The receiver for the result of compiling an expression, with one method for each result kind:
 * macro, app, dynamic, or boolean or integer primitive. Every call carries an ErrorTarget for
 * reporting. setInErrorMark reports failure as an error app expression, and NULL_TARGET throws
 * away every result it is given.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.language.ErrorTarget;

public interface ExpressionTargetI
{

    void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError);

    void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError);

    void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError);

    void setBooleanPrimitive(boolean value, ErrorTarget expressionError);

    void setIntegerPrimitive(long value, ErrorTarget expressionError);

    default void setInErrorMark(ErrorTarget expressionError)
    {
        // The error is delivered as an ordinary app result of the any type, so a target that
        // handles setAppSpace also receives errors.
        setAppSpace(AppExpressionI.createError(), StandardGTypes.ANY_TYPE, expressionError);
    }

    /**
     * Every method does nothing, so setInErrorMark on this target also ends in a no-op.
     */
    static final ExpressionTargetI NULL_TARGET = new ExpressionTargetI()
    {

        @Override
        public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError)
        {

        }

        @Override
        public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
        {

        }

        @Override
        public void setBooleanPrimitive(boolean value, ErrorTarget expressionError)
        {

        }

        @Override
        public void setIntegerPrimitive(long value, ErrorTarget expressionError)
        {

        }

        @Override
        public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError)
        {
        }

    };

}
