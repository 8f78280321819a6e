/*
 * Exposes the backdrop name as a string script variable. Reading it yields a shared expression
 * whose blueprint value is the standard backdrop-name item. Assigning to it produces a statement
 * that sets the backdrop. An assignment flows through
 * AccessExpression.useAsAssignmentTargetForAppSpace: the target it returns receives the right-hand
 * value in macro or app form, finalises it, and hands a void-typed SetValueExpression to the outer
 * user. isUseName picks the set mode from the value's type: a string sets the backdrop by name, an
 * int sets it by index, and any other type is a parse error.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.AbstractAppVariable;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractSimpleScratchExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * Singleton: the constructor is private, so INSTANCE is the only object, and it is declared with
 * the string type.
 */
public final class BackdropNameVariable
    extends AbstractAppVariable
    implements GeneralVariableI
{
    private BackdropNameVariable() 
    {
        super(StandardGTypes.STRING_TYPE);
    }

    /**
     * Reads always go to app space with the shared AccessExpression. useMacroVersionIfAvailable
     * and the macro scope are not consulted, so no macro form of this variable is produced.
     */
    @Override
    public void createAccessExpression(
    		ExpressionTargetI target, 
    		ErrorOutput usageError, 
    		boolean useMacroVersionIfAvailable, 
    		MacroExScopeMark variableUserMacroScope, 
    		GSExecutionEnvironmentI environment) 
    {
    	environment.getExecutionObjectIndex();
        target.setAppSpace(
                AccessExpression.INSTANCE,
                StandardGTypes.STRING_TYPE,
                usageError);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
        return AccessExpression.INSTANCE;
    }

    /**
     * Stateless read expression shared by every use. It is already in compiled form, so
     * createAppExpressionFinal returns the same object.
     */
    static final class AccessExpression
    extends AbstractSimpleScratchExpression
    implements AppExpressionI, CompiledAppExpressionI
    {
        public static final AccessExpression INSTANCE = new AccessExpression();

        public AccessExpression()
        {

        }

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException 
		{
			// A bare read of the backdrop name has no effect, so using it as a statement is a
			// compile error.
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException 
		{
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment) 
		{
			return StandardBPExpressions.BACKDROP_NAME;
		}

        /**
         * Lets the variable stand on the left of an assignment. The returned target waits for the
         * right-hand side, then passes the resulting set statement to resultUser.
         */
        @Override
        public ExpressionTargetI useAsAssignmentTargetForAppSpace(
                ExpressionTargetI resultUser, 
                final boolean isMessy,
                GSExecutionEnvironmentI exectutionEnvironment)
        throws ParsingException
        {
            return new AbstractGeneralExpressionTarget()
            {
                @Override
                public void setMacroSpace(
                		MacroExpressionI macroResult, GTypeI type, ErrorTarget expressionError) 
                {
                	// Checks the value's type against string, passing isMessy through. The
                	// assignment still continues afterwards, and isUseName then also accepts int
                	// or throws.
                	GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, isMessy, expressionError, exectutionEnvironment);

                    try 
                    {
                    	// A macro value is first converted to app form at the value's parse mark
                    	// and then finalised, before it can be stored in the set statement.
                    	CompiledAppExpressionI value = macroResult.convertToAppExpression(expressionError.createParseMark()).createAppExpressionFinal();
						resultUser.setAppSpace(new SetValueExpression(value, isUseName(type), expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
					} 
                    catch (ParsingException e) 
                    {
                    	// Conversion and type failures are attached to the expression's error
                    	// target instead of being propagated. In that case resultUser receives
                    	// nothing.
                    	e.updateError(expressionError);
					}
                }

                @Override
                public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) 
                {
                	GlitterCompileErrors.checkInvalidTypes(StandardGTypes.STRING_TYPE, type, isMessy, expressionError, exectutionEnvironment);

                	try 
                	{
                		// An app-space value only needs finalising; failures are handled the same
                		// way as in setMacroSpace.
                		CompiledAppExpressionI value = result.createAppExpressionFinal();
						resultUser.setAppSpace(new SetValueExpression(value, isUseName(type), expressionError.createParseMark()), StandardGTypes.VOID_TYPE, expressionError);
					} 
                	catch (ParsingException e) 
                	{
                		e.updateError(expressionError);
					}
                }
            };
        }
    }

    /**
     * Statement form of an assignment. It holds the finalised value, the by-name flag chosen by
     * isUseName, and the mark used to locate errors in the emitted commands.
     */
    static final class SetValueExpression
    extends AbstractGeneralExpression
    implements AppExpressionI, CompiledAppStatementI
    {
        private final CompiledAppExpressionI value_;
        private final boolean useName_;
        private final CompileObjectMark valueMark_;
        
        public SetValueExpression(CompiledAppExpressionI value, boolean useName, CompileObjectMark valueMark) 
        {
            value_ = value;
            useName_ = useName;
            valueMark_ = valueMark;
        }

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException 
		{
			return this;
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			// An assignment yields no value, so it cannot be nested inside another expression.
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// Both branches compute the value the same way. They differ only in the command added
			// to the current command set; the by-index command also receives the constant 1.
			if (useName_)
			{
				BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
				data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(valueMark_).addSetBackdropByName(valueItem, valueMark_);
			}
			else
			{
				BPItemI valueItem = value_.calculateBlueprintValue(data, algorithmCallback);
				data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(valueMark_).addSetBackdropByIndex(valueItem, 1, valueMark_);
			}
		}
    }

	public GTypeI getResultType() 
	{
		return StandardGTypes.STRING_TYPE;
	}

	/**
	 * Maps the assigned type to the set mode. For example, a string value gives true (set by name)
	 * and an int gives false (set by index). Types are compared by identity, so only these two
	 * standard type objects match; anything else throws an invalid-type error naming "string or
	 * int".
	 */
	static final boolean isUseName(GTypeI type) throws ParsingException
	{
		if (type == StandardGTypes.STRING_TYPE)
		{
			return true;
		}
		else if (type == StandardGTypes.INT_TYPE)
		{
			return false;
		}
		throw ParsingException.createInvalidType(type.getNormalTypeName(), "string or int");
	}
	
	/**
	 * The sole instance, used wherever this variable is resolved.
	 */
	public static final BackdropNameVariable INSTANCE = new BackdropNameVariable();
}
