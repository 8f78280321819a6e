/*
 * Collects the result of compiling one expression in a context that accepts only macro-space
 * values. The compiler reports the expression's kind through the ExpressionTargetI callbacks.
 * Macro results and boolean or integer literals are stored, while app-space and dynamic-space
 * results only raise a compile error. The UsageType chosen by the factory method decides which
 * error an app-space result produces. After compiling, callers check isFound or isFoundAndValid
 * and then read the result with getExpression, quickGetExpression or quickGetToStatement.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;

public final class MacroOnlyExpressionTarget implements ExpressionTargetI
{

    /**
     * Strategy for the error raised when an app-space value arrives where a macro value is
     * required, with one variant per kind of context.
     */
    private static interface UsageType
    {
        public void setScratchSpaceError(ErrorTarget expressionError);
    }

    private MacroExpressionI result_;
    private GTypeI type_;
    private ErrorTarget expressionError_;
    /**
     * Becomes true when a macro or app-space result is reported, even if that result was rejected.
     */
    private boolean found_ = false;
    private final UsageType usageType_;
    

    private static final UsageType EXPRESSION_USAGE=new UsageType()
    {
        
        @Override
        public void setScratchSpaceError(ErrorTarget expressionError)
        {
            GlitterCompileErrors.setExpressionRequiresMarcoSpace(expressionError);
            
        }
    };
    private static final UsageType ASSIGNMENT_USAGE=new UsageType()
    {
        
        @Override
        public void setScratchSpaceError(ErrorTarget expressionError)
        {
            GlitterCompileErrors. setRequiresMarcoSpaceValueForAssignment(expressionError);
            
        }
    };
    private static final UsageType ROOT_LEVEL_USAGE=new UsageType()
    {
        
        @Override
        public void setScratchSpaceError(ErrorTarget expressionError)
        {
            GlitterCompileErrors.setRequiresMarcoSpaceOnlyForRootLevelStatements(expressionError);
            
        }
    };

    private MacroOnlyExpressionTarget(UsageType usageType)
    {
        usageType_ = usageType;
    }

    public static final MacroOnlyExpressionTarget createAsExpression()
    {
        return new MacroOnlyExpressionTarget(EXPRESSION_USAGE);
    }

    public static final MacroOnlyExpressionTarget createAsAssignment()
    {
        return new MacroOnlyExpressionTarget(ASSIGNMENT_USAGE);
    }

    public static final MacroOnlyExpressionTarget createAsRootLevel()
    {
        return new MacroOnlyExpressionTarget(ROOT_LEVEL_USAGE);
    }

    /**
     * Unlike the shared usage constants, each call builds a new UsageType that captures the
     * argument name for its error message.
     */
    public static final MacroOnlyExpressionTarget createAsArgument(final String argumentName)
    {
        
        return new MacroOnlyExpressionTarget(new UsageType()
        {
            
            @Override
            public void setScratchSpaceError(ErrorTarget expressionError)
            {
                GlitterCompileErrors.setRequiresMarcoSpaceArgument(argumentName, expressionError);                
            }
        });
        
    }

    public GTypeI getType()
    {
        return type_;
    }

    public boolean isFound()
    {
        return found_;
    }
    
    /**
     * True only when a macro result was stored; an app-space result sets found_ but leaves result_
     * null, so it yields false.
     */
    public boolean isFoundAndValid()
    {
        if (found_ && result_ != null) { return true; }
        return false;
    }

    public ErrorTarget getError()
    {
        return expressionError_;
    }

    public MacroExpressionI getExpression()
    {
        return result_;
    }

    /**
     * Compiles the stored macro expression and falls back to NOP when nothing was stored or
     * compilation fails. When compilation fails, the ParsingException is written onto the error
     * target recorded with the result.
     */
    public CompiledMacroExpressionI quickGetExpression()
    {
        if (result_ == null) { return CompiledMacroExpressionI.NOP; }
        try
        {
            return result_.createMacroExpressionFinal();
        }
        catch (ParsingException e)
        {
            e.updateError(expressionError_);
            return CompiledMacroExpressionI.NOP;
        }
    }

    /**
     * Converts the stored expression into a macro statement, with the same error handling as
     * quickGetExpression but falling back to EMPTY_STATEMENT.
     */
    public CompiledMacroStatementI quickGetToStatement()
    {
        if (result_ != null)
        {
            try
            {
                return result_.convertToMacroStatement();
            }
            catch (ParsingException e)
            {
                e.updateError(expressionError_);
            }
        }
        return CompiledMacroStatementI.EMPTY_STATEMENT;
    }

    @Override
    public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError)
    {
        result_ = result;
        type_ = type;
        expressionError_ = expressionError;
        found_ = true;
    }

    @Override
    public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
    {
        // Only the error is reported and found_ is set; result_, type_ and expressionError_ keep
        // their earlier values.
        usageType_.setScratchSpaceError(expressionError);
        found_ = true;
    }

    @Override
    public final void setBooleanPrimitive(boolean value, ErrorTarget expressionError)
    {

        setMacroSpace(CompiledBooleanPrimitive.getPrimitive(value), StandardGTypes.BOOLEAN_TYPE, expressionError);
    }

    @Override
    public final void setIntegerPrimitive(long value, ErrorTarget expressionError)
    {
        // The integer literal's parse mark is created from the same error target, then stored
        // through setMacroSpace like any macro result.
        setMacroSpace(new CompiledIntPrimitive(value, expressionError.createParseMark()), StandardGTypes.INT_TYPE, expressionError);
    }

    @Override
    public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError)
    {

        // Dynamic-space results are rejected with an error and, unlike setAppSpace, do not set
        // found_.
        GlitterCompileErrors.setDynamicSpaceExpressionNotAllowed(expressionError);

    }

}
