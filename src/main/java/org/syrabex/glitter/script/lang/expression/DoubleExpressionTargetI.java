/*
 * Receiver for a double-valued result in one of four forms: compiled macro, compiled app, dynamic,
 * or a literal number. DoubleExpressionConnection is what feeds it.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;

public interface DoubleExpressionTargetI {

    void setMacroSpace(CompiledMacroExpressionI result);

    void setAppSpace(CompiledAppExpressionI result);

    void setDynamicSpace(DynamicExpressionI result);

    void setMacroSpaceGiven(double value);

}
