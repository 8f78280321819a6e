/*
 * Provides a script object with no value of its own that serves only as the receiver of member
 * accesses and method calls. Reading it binds the object itself, with the void type, into app
 * space, and general access returns the same instance. Field reads resolve three fixed names:
 * "effect" is forwarded to the wrapped EffectVariable, while "NaN" and "Infinity" become
 * compile-time double constants. Method calls are resolved against the standard normal functions.
 * Unknown names and direct compilation both end in compile errors, and the notification methods
 * ignore their input, so the object keeps no state besides the wrapped variable.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class GlitterAccessVariable extends AbstractGeneralExpression implements AppExpressionI, GeneralVariableI, GeneralExpressionI
{
    /**
     * Receives every lookup of the field named "effect". The reference is stored as given, so a
     * null here only fails once a script reads that field.
     */
    private final EffectVariable effectVariable_;
    
    public GlitterAccessVariable(EffectVariable effectVariable)
    {
        effectVariable_ = effectVariable;
    }
    
    /**
     * Returns the shared null access for every field name, so no field of this object has writable
     * storage; reads are served by useAsInstanceVariableAccess instead.
     */
    @Override
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String fieldName) { return GeneralVariableSpaceAccessI.NULL_ACCESS; }
    
    /**
     * These notifications are dropped along with their scope marks, because the object tracks no
     * per-field, per-method or assignment state.
     */
    public void informInstanceVariableAssigned(String fieldName,MacroExScopeMark scope) {}
    /**
     * Reports the app execution space to every querying user, whatever the context.
     */
    @Override
    public final void queryExSpace(GSExecutionSpaceStateUser user) { user.setIsApp(); }
    @Override
    public void informBeingUsedAsAppVariableBeforeBuildPass() {}
    @Override
    public void informMethodCalledOn(String methodName,MacroExScopeMark myScope) {}
    @Override
    public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}

    @Override
    public void informBeinAssignedInAppSpace(final GExecutionSpaceType assignmentExecutionSpace) 
    {
        Thread.dumpStack();
    }
    
    /**
     * Installs the object itself in the target's app space with the void type; it carries no
     * value, so only member accesses on it produce usable results.
     */
    @Override
    public void createAccessExpression(ExpressionTargetI target,ErrorOutput usageError,boolean useMacroVersionIfAvailable,MacroExScopeMark variableUserMacroScope,GSExecutionEnvironmentI environment)
    {
        target.setAppSpace(this,StandardGTypes.VOID_TYPE,usageError);
    }

    /**
     * Always fails, because the object is only meaningful on the left of a member access or method
     * call and never as a standalone compiled expression.
     */
    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
    {
        throw GlitterCompileErrors.createGlitterAccessVariableCannotBeDirectlyAccessed();
    }

    /**
     * Hands back this same instance, so general access and the member lookups below operate on one
     * object.
     */
    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,ErrorOutput usageError,GSExecutionEnvironmentI environment) throws ParsingException
    {
        return this;
    }

    @Override
    public void useAsInstanceVariableAccess(final String fieldName,
                                            final ExpressionTargetI resultUser,
                                            final ExpressionCompileEnvironmentI compileEnvironment,
                                            final ErrorOutput usageError,
                                            final GTypeI expressionResultType,
                                            final boolean useMacroVersionIfAvailable,
                                            final GSExecutionEnvironmentI executionEnvironment) throws ParsingException
    {
        // Names are compared with String.equals, so matching is case-sensitive ("nan" falls
        // through to the error) and a null fieldName raises NullPointerException here.
        if (fieldName.equals("effect"))
        {
            // Delegates to the wrapped variable, passing the compile environment's macro scope, so
            // the effect variable chooses its own space and type for the result.
            effectVariable_.createAccessExpression(resultUser,
                                                   usageError,
                                                   useMacroVersionIfAvailable,
                                                   compileEnvironment.getMacroExecutionScope(),
                                                   executionEnvironment);
            return;
        }
        else if (fieldName.equals("NaN"))
        {
            // The constant goes into macro space as a compiled double tagged with a parse mark
            // taken from usageError, so its value is fixed at compile time rather than computed at
            // run time.
            resultUser.setMacroSpace(new CompiledDoublePrimitive(Double.NaN,usageError.createParseMark()),StandardGTypes.DOUBLE_TYPE,usageError);
            return;
        }
        else if (fieldName.equals("Infinity"))
        {
            resultUser.setMacroSpace(new CompiledDoublePrimitive(Double.POSITIVE_INFINITY,usageError.createParseMark()),StandardGTypes.DOUBLE_TYPE,usageError);
            return;
        }
        
        // Reached for any field name other than the three handled above.
        throw GlitterCompileErrors.createInstanceVariableNotFound(fieldName);
    }

    @Override
    public void useAsInstanceMethodAccess(final ExpressionTargetI methodCallTarget,
                                          final String functionName,
                                          final FunctionArgumentValueAccessI arguments,
                                          final ErrorOutput functionError,
                                          final boolean useMacroVersionIfAvailable,
                                          final GTypeI expressionResultType,
                                          final GSExecutionEnvironmentI environment) throws ParsingException
    {
        // Method names are looked up only among the standard normal functions; a null result means
        // the name is unknown and leads to the error below.
        final GSFunctionI normalFunction = StandardGSFunctions.getNormalFunctionQuiet(functionName);
        if (normalFunction != null)
        {
            // The found function writes its own call into methodCallTarget, using the caller's
            // arguments, error output and macro preference.
            normalFunction.buildUsage(methodCallTarget,arguments,functionError,useMacroVersionIfAvailable,environment);
            return;
        }
        throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
    }
}
