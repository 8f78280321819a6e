/*
 * Defines compile-time macro expressions and the ways they can be turned into app expressions,
 * sprite or sound access, statements or assignment targets. Only createMacroExpressionFinal must
 * be implemented. The default conversions throw ParsingException, except convertToAppExpression,
 * which wraps the expression in MacroToAppExpression. Implementers override whichever conversions
 * they support. The static helpers call these conversions and catch ParsingException. They report
 * it to the given ErrorTarget and return a placeholder (NOP, ERROR or createError) instead of
 * rethrowing.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.RootExpressionI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.glitter.script.util.MacroToAppExpression;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public interface MacroExpressionI extends GeneralExpressionI
{
	/**
	 * Wraps this expression with the given mark. Nothing here checks whether the expression can
	 * yield an app value, so a failure shows up later, if at all.
	 */
	default AppExpressionI convertToAppExpression(final CompileObjectMark mark) throws ParsingException
	{
		return new MacroToAppExpression(this,mark);
	}
	
	default SpriteAccessExpressionI convertToSpriteAccessExpressionMacro(final CompileObjectMark mark) throws ParsingException
	{
		throw GlitterCompileErrors.createExpressionCannotProvideSprite();
	}
	
	default SoundAccessExpressionI convertToSoundAccessExpression(final CompileObjectMark mark) throws ParsingException
	{
		throw GlitterCompileErrors.createExpressionCannotProvideSound();
	}
	
	default CompiledMacroStatementI convertToMacroStatement() throws ParsingException
	{
		throw GlitterCompileErrors.createExpressionCannotBeAStatement();
	}
	
	/**
	 * The only abstract method. Both static helpers below depend on it to produce the compiled
	 * form.
	 */
	CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException;
	
	/**
	 * The error is written to errorHandler, and CompiledMacroExpressionI.NOP stands in for the
	 * result, so callers never see the exception.
	 */
	public static CompiledMacroExpressionI createMacroExpressionFinal(final MacroExpressionI base, final ErrorTarget errorHandler)
	{
		try
		{
			return base.createMacroExpressionFinal();
		}
		catch(final ParsingException e)
		{
			e.updateError(errorHandler);
			return CompiledMacroExpressionI.NOP;
		}	
	}
	
	public static CompiledAppExpressionI createAppExpressionFinal(final MacroExpressionI base, final ErrorTarget errorHandler)
	{
		try
		{
			// Arguments are evaluated left to right, so if compilation throws, no parse mark is
			// created from errorHandler.
			return new CompiledMacroToAppExpression(base.createMacroExpressionFinal(),errorHandler.createParseMark());
		}
		catch(final ParsingException e)
		{
			e.updateError(errorHandler);
			return CompiledAppExpressionI.ERROR;
		}	
	}
	
	/**
	 * The three target methods below all reject use by default with an invalid-usage
	 * ParsingException. Expressions that can be assigned to or indexed must override them.
	 */
	default ExpressionTargetI useAsAssignmentTargetForMacro(final ExpressionTargetI resultUser,
			final boolean messy, final GSExecutionEnvironmentI environment) throws ParsingException
	{
		throw ParsingException.createInvalidUsage("Cannot be assigned values");
	}
	
	default ExpressionTargetI useAsOpAssignmentTargetForMacro(final OpAssignmentHandler handler, final ExpressionTargetI resultUser,
			final GSExecutionEnvironmentI environment) throws ParsingException
	{
		throw ParsingException.createInvalidUsage("Cannot be assigned values");
	}
	
	default ExpressionTargetI useArrayReferenceTargetMacro(final ExpressionTargetI target, final GSExecutionEnvironmentI environment) throws ParsingException
	{
		throw ParsingException.createInvalidUsage("Cannot be used as an array");
	}
		
	/**
	 * On a ParsingException the error is reported and an error expression is returned. On that
	 * path, and also when the conversion returns null, a stack trace is printed; a null result is
	 * still returned as is.
	 */
	public static AppExpressionI doSafeConvertToScratchExpressionI(final MacroExpressionI base, final ErrorTarget error)
	{
		try
		{
			final AppExpressionI result = base.convertToAppExpression(error.createParseMark());
			if(result == null)
				Thread.dumpStack();
			return result;
		}
		catch(final ParsingException e)
		{
			e.updateError(error);
			Thread.dumpStack();
			return AppExpressionI.createError();
		}
	}
	
	/**
	 * Pairs a macro expression with a fixed type and error output for root-level use. Only the
	 * type and error are exposed here.
	 */
	public static final class DefaultRootLevelConverter implements RootExpressionI
	{
		private final MacroExpressionI base_;
		private final GTypeI type_;
		private final ErrorOutput error_;
		
		public DefaultRootLevelConverter(final MacroExpressionI base, final GTypeI type, final ErrorOutput error)
		{
			this.base_ = base;
			this.type_ = type;
			this.error_ = error;
		}
		
		@Override
		public GTypeI getType()
		{
			return this.type_;
		}

		public ErrorTarget getError()
		{
			return this.error_;
		}
	}
	
}
