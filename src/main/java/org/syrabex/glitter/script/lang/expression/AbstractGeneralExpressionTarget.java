/*
 * Base for expression targets that turns literal and dynamic inputs into calls on the target's own
 * macro or app setters, so subclasses implement only those two. Booleans and integers become
 * compiled macro primitives, and dynamic results are wrapped for the app space.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.solar.language.ErrorTarget;

public abstract class AbstractGeneralExpressionTarget implements ExpressionTargetI {

    @Override
    public final void setBooleanPrimitive(boolean value, ErrorTarget expressionError) {
        setMacroSpace(CompiledBooleanPrimitive.getPrimitive(value), StandardGTypes.BOOLEAN_TYPE, expressionError);
    }

    @Override
    public final void setIntegerPrimitive(long value, ErrorTarget expressionError) {
        // Each integer gets a new primitive carrying a parse mark taken from the error target;
        // booleans go through getPrimitive instead.
        setMacroSpace(new CompiledIntPrimitive(value, expressionError.createParseMark()), StandardGTypes.INT_TYPE, expressionError);
    }

    @Override
    public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError) {
        setAppSpace(new DynamicToAppExpression(result, expressionError.createParseMark()), type, expressionError);
    }

}
