/*
 * Base for macro expressions that are valid only as statements. Converting to a statement returns
 * the object itself, while asking for a macro expression value throws.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.solar.exceptions.ParsingException;

public abstract class AbstractMacroStatement extends AbstractGeneralExpression implements MacroExpressionI, CompiledMacroStatementI {

    @Override
    public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
        // The object implements CompiledMacroStatementI itself, so no conversion step is needed.
        return this;
    }

    @Override
    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
        throw GlitterCompileErrors.createExpressionMustBeAStatement();
    }

}
