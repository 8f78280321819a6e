/*
 * Supplies a call's arguments by name or position, as app (scratch) or macro expressions, and
 * offers count checks for calls that take few or no arguments. The AppAccess and MacroAccess
 * holders pair an uncompiled expression with its error location, so compiling can happen later.
 * Their quiet methods record a ParsingException at that location instead of throwing it. AppAccess
 * also carries the result type, so a caller can check it against a required type before compiling.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;

public interface FunctionArgumentValueAccessI {

	
	/**
	 * Same lookup as requestScratchArgumentIfAvailable, but a missing argument becomes a
	 * ParsingException naming unnamedName instead of a null result.
	 */
	default AppAccess requestAppArgument(String unnamedName, int index, GSExecutionEnvironmentI exEnv)
			throws ParsingException{
		
		AppAccess resultScratch = requestScratchArgumentIfAvailable(unnamedName, index, exEnv);
		if (resultScratch!=null){
			return resultScratch;
		}
				
		throw ParsingException.createMissingArgument(unnamedName);
	}

			
			
	AppAccess requestScratchArgumentIfAvailable(String unnamedName, int index, GSExecutionEnvironmentI exEnv)
			throws ParsingException;

	
	
	//used for ArrayCreationWithValues expression, where all arguments are of same type.
	//intended to pass arguments one by one and assign types to each, to as to create a common ancestor type from all
	AppAccess[] requestAllUnnamedScratch(GSExecutionEnvironmentI exEnv);

	
	//returns null if not defined
	MacroAccess requestMacroArgumentQuiet(String unnamedName, int index, boolean appWritableRequired,
			ErrorTarget functionError, GSExecutionEnvironmentI exEnv);
	
	
	
	boolean requestArgument(String unnamedName, int index, ExpressionTargetI target, boolean appWritableRequired,
			GSExecutionEnvironmentI exEnv);


	void requestAllUnnamed(ExpressionTargetI target, boolean appWritableRequired, GSExecutionEnvironmentI exEnv);

	
	


	
	int getUnnamedArgumentCount();
	
	
	/**
	 * Fails once at least one unnamed argument was given; a count of zero passes.
	 */
	default void checkNoArguments() throws ParsingException{
		if (getUnnamedArgumentCount()>0){
			throw GlitterCompileErrors.createExpectingNoArguments();
		}
	}

	/**
	 * maxIncl is inclusive: with maxIncl 2, two arguments pass and three throw the expecting-2
	 * error.
	 */
	default void checkArgumentsAtMostCount(int maxIncl) throws ParsingException{
		if (getUnnamedArgumentCount()>maxIncl){
			throw GlitterCompileErrors.createExpectingXArguments(maxIncl);
		}
	}
	
	
	//used on internal functions
	default void checkNoArguments(ErrorTarget functionError){
		// The error is attached to functionError and swallowed, so compiling goes on and can
		// collect further errors.
		try {
			checkNoArguments();
		} catch (ParsingException e){
			e.updateError(functionError);
		}
	}
	

	
	
	
	

	final class AppAccess {
		
		private final AppExpressionI result_;
		private final ErrorTarget expressionError_;
		private final GTypeI resultType_;
		
		public AppAccess(AppExpressionI result, GTypeI resultType, ErrorTarget expressionError){
			this.result_ = result;
			// A null expression is still stored; the stack dump only shows which caller created
			// it.
			if (result==null){
				Thread.dumpStack();
			}
			this.resultType_ = resultType;
			this.expressionError_ = expressionError;
		}
		
		public GTypeI getResultType(){
			return resultType_;
		}
		
		public AppExpressionI getResult(){
			return result_;
		}
		
		
		/**
		 * Returns null when compiling fails, after recording the error, so callers must check for
		 * null.
		 */
		public CompiledAppExpressionI getCompiledQuiet(){
			try{
				return result_.createAppExpressionFinal();
			} catch (ParsingException e){
				e.updateError(expressionError_);
				return null;
			}
		}
		
		/**
		 * Like getCompiledQuiet, but first checks resultType_ against requiredType and reports
		 * through the same error target.
		 */
		public CompiledAppExpressionI getCompiledCheckTypeQuiet(GTypeI requiredType, GSExecutionEnvironmentI exEnv){
			GlitterCompileErrors.checkInvalidTypes(requiredType, resultType_, expressionError_, exEnv);
			try{
				return result_.createAppExpressionFinal();
			} catch (ParsingException e){
				e.updateError(expressionError_);
				return null;
			}
		}
		
		//useful for encountering further errors regarding type. same fix may apply.
		//not ideal because we can apply this fix multiple times
		public CompiledAppExpressionI getCompiledCheckTypeAndCorrect(GTypeI requiredType,
				GSExecutionEnvironmentI exEnv){
			// Differs from getCompiledCheckTypeQuiet only on a compile failure: it yields the
			// shared ERROR expression instead of null, so callers can keep building without null
			// checks.
			GlitterCompileErrors.checkInvalidTypes(requiredType, resultType_, expressionError_, exEnv);
			try{
				return result_.createAppExpressionFinal();
			} catch (ParsingException e){
				e.updateError(expressionError_);
				return CompiledAppExpressionI.ERROR;
			}
		}

		
		public ErrorTarget getError(){
			return expressionError_;
		}
	
	}
	
	
	
	


	
	/**
	 * Holder for a macro argument and its error location; unlike AppAccess it exposes no result
	 * type.
	 */
	final class MacroAccess {
		
		private final MacroExpressionI result_;
		private final ErrorTarget expressionError_;
		
		@SuppressWarnings("unused")
		private final GTypeI type_;
		
		//all macro expressions will no longer allow assignment
		public MacroAccess(MacroExpressionI result, GTypeI type, ErrorTarget expressionError){
			this.result_ = result;
			this.type_ = type;
			this.expressionError_ = expressionError;
		}
		
		public MacroExpressionI getResult(){
			return result_;
		}
			
		/**
		 * Returns null on a compile failure, after recording it at the argument's error location.
		 */
		public CompiledMacroExpressionI createMacroExpressionFinalQuiet(){
			try{
				return result_.createMacroExpressionFinal();
			} catch (ParsingException e){
				e.updateError(expressionError_);
				return null;
			}
		}
			
			
		
		public ErrorTarget getError(){
			return expressionError_;
		}
	
	}
	
	
	
}
