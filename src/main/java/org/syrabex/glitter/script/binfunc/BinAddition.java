/*
 * Implements the '+' operator as a singleton on top of AbstractBinary. In app space it picks, from
 * the operand types, either string concatenation or numeric addition. For addition it uses the
 * narrowest blueprint type both sides can supply, tried in the order ubyte, ushort, int, double,
 * and wraps the choice in a ScratchFunctionExpression over the two compiled operands. In macro
 * space it evaluates at compile time through MacroPlus, with an Operation that adds ints, adds
 * doubles or joins strings. Static helpers let other code build string joins directly in either
 * space.
 */
package org.syrabex.glitter.script.binfunc;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.BPGeneralAddition;
import org.syrabex.glitter.blueprint.library.BPstringConcat;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.PrecompiledMacroExpression;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

public class BinAddition extends AbstractBinary {

	/**
	 * The shared singleton; the private constructor keeps it the only instance.
	 */
	public static final BinAddition INSTANCE = new BinAddition();
	
	/**
	 * Builds a new handler on each call that turns the first two blueprint items into a
	 * BPGeneralAddition of the given result type; any further items are ignored.
	 */
	private final static FunctionHandler createNumberAddition(final BPTypeI resultType){
		return new FunctionHandler(){

			@Override
			public BPItemI createItem(BPItemI ... args) {
				final BPItemI first = args[0];
				final BPItemI second = args[1];
				
				return new BPGeneralAddition(first, second, resultType);
			}};
	}
	
	/**
	 * Shared handler that joins the first two blueprint items with BPstringConcat.
	 */
	private static final FunctionHandler BP_STRING_CONCAT = new FunctionHandler(){

		@Override
		public BPItemI createItem(BPItemI ... args) {
			final BPItemI left = args[0];
			final BPItemI right = args[1];
			
			return new BPstringConcat(left, right);
		}
	};
	
	private BinAddition() {
		/*//Nothing to do here
		 */
	}

	@Override
	public String getFunctionName() {
		return "+";
	}

	@Override
	public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
		spaceUser.setIsGeneral();
	}
	
	@Override
	protected void buildApp(ExpressionTargetI target, AppExpressionI leftResult, GTypeI leftType, AppExpressionI rightResult, GTypeI rightType, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException {
				
		// Concatenation is chosen only when one side's type is exactly STRING_TYPE (an identity
		// check) and the other side can supply a string; two types that merely can supply strings
		// fall through to the numeric branches.
		if(
				(leftType == StandardGTypes.STRING_TYPE && rightType.isCanSupply(StandardGTypes.STRING_TYPE))
				|| (rightType == StandardGTypes.STRING_TYPE && leftType.isCanSupply(StandardGTypes.STRING_TYPE))
		){
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.BP_STRING_CONCAT, false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.STRING_TYPE,
					functionError
			);
		}
		else if(leftType.isCanSupply(StandardGTypes.UBYTE_TYPE) && rightType.isCanSupply(StandardGTypes.UBYTE_TYPE)){
			// Numeric branches are tested narrowest first. If both sides can supply ubyte, this
			// branch wins even when they could also supply int. Ubyte and ushort additions use
			// their own blueprint type but are reported to the script as INT_TYPE.
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.createNumberAddition(StandardBPTypes.UBYTE_TYPE), false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.INT_TYPE,
					functionError
			);
		}
		else if(leftType.isCanSupply(StandardGTypes.USHORT_TYPE) && rightType.isCanSupply(StandardGTypes.USHORT_TYPE)){
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.createNumberAddition(StandardBPTypes.USHORT_TYPE), false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.INT_TYPE,
					functionError
			);
		}
		else if(leftType.isCanSupply(StandardGTypes.INT_TYPE) && rightType.isCanSupply(StandardGTypes.INT_TYPE)){
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.createNumberAddition(StandardBPTypes.INT_TYPE), false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.INT_TYPE,
					functionError
			);
		}
		else if(leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) && rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE)){
			// Double is the widest numeric case, and only it is reported as DOUBLE_TYPE.
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.createNumberAddition(StandardBPTypes.DOUBLE_TYPE), false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.DOUBLE_TYPE,
					functionError
			);
		}
		else{
			// Types that match no branch are an error unless the environment is sloppy, in which
			// case both operands are added as doubles anyway.
			if(!environment.isSloppy()){
				throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
			}
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.createNumberAddition(StandardBPTypes.DOUBLE_TYPE), false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.DOUBLE_TYPE,
					functionError
			);
		}
	}

	/**
	 * Builds a string join without any type check; a compile failure of either operand is reported
	 * on functionError instead of being thrown.
	 */
	public static final void buildStringApp(ExpressionTargetI target, AppExpressionI leftResult, GTypeI leftType, AppExpressionI rightResult, GTypeI rightType, ErrorOutput functionError) {		
		try{
			target.setAppSpace(
					new ScratchFunctionExpression(BinAddition.BP_STRING_CONCAT, false, leftResult.createAppExpressionFinal(), rightResult.createAppExpressionFinal()),
					StandardGTypes.STRING_TYPE,
					functionError
			);
		}
		catch(ParsingException e){
			e.updateError(functionError);
		}
	}
	
	/**
	 * Joins two already compiled operands directly; no type check is done and nothing is thrown
	 * here.
	 */
	public static final CompiledAppExpressionI buildJoinApp(CompiledAppExpressionI leftResult, CompiledAppExpressionI rightResult){
		return new ScratchFunctionExpression(BinAddition.BP_STRING_CONCAT, false, leftResult, rightResult);
	}
	
	/**
	 * Compile-time arithmetic used by MacroPlus. Each constant reads both operands in its own
	 * representation and writes the result into target, tagged with the operator's parse mark. For
	 * example, INT with 2 and 3 sets target to 5, and STRING with "a" and "b" sets "ab".
	 */
	private static enum Operation {
		INT{
			@Override
			public void doInto(GRuntimeValue left, GRuntimeValue right, GRuntimeValue target, CompileObjectMark opParseMark) {
				target.setAsInt(left.getIntValue()+right.getIntValue(), opParseMark);				
			}}
		,
		DOUBLE{
			@Override
			public void doInto(GRuntimeValue left, GRuntimeValue right, GRuntimeValue target, CompileObjectMark opParseMark) {
				target.setAsDouble(left.getDoubleValue()+right.getDoubleValue(), opParseMark);				
			}}
		,
		STRING{
			@Override
			public void doInto(GRuntimeValue left, GRuntimeValue right, GRuntimeValue target, CompileObjectMark opParseMark) {
				target.setAsString(left.getStringValue()+right.getStringValue(), opParseMark);
			}}
		;
		
		public abstract void doInto(GRuntimeValue left, GRuntimeValue right, GRuntimeValue target, CompileObjectMark opParseMark);
	}
	
	
	
	/**
	 * Builds a compile-time string join over macro operands that are already compiled, using a
	 * parse mark taken from functionError.
	 */
	public static final CompiledMacroExpressionI buildJoinMacro(CompiledMacroExpressionI leftResult, CompiledMacroExpressionI rightResult, ErrorTarget functionError) {		
		return new MacroPlus(leftResult, rightResult, Operation.STRING, functionError.createParseMark());
	}
	
	/**
	 * Compiles each side in its own try block, so a failure on the left does not hide one on the
	 * right. Each failure goes to that side's error target, and target receives a result only when
	 * both sides compiled.
	 */
	public static final void buildStringMacro(ExpressionTargetI target, MacroExpressionI leftResult, GTypeI leftType, ErrorTarget leftError, MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightError, ErrorOutput functionError){
		CompiledMacroExpressionI leftExpression = null;
		CompiledMacroExpressionI rightExpression = null;
		try{
			leftExpression  = leftResult.createMacroExpressionFinal();
		}
		catch(ParsingException e){
			e.updateError(leftError);
		}
		try{
			rightExpression = rightResult.createMacroExpressionFinal();
		}
		catch(ParsingException e){
			e.updateError(rightError);
		}		
		if(leftExpression != null && rightExpression != null){
			target.setMacroSpace(new PrecompiledMacroExpression(new MacroPlus(leftExpression, rightExpression, Operation.STRING, functionError.createParseMark())), StandardGTypes.STRING_TYPE, functionError);			
		}
	}
	
	@Override
	protected void buildMacro(ExpressionTargetI target, MacroExpressionI leftResult, GTypeI leftType, ErrorTarget leftError, MacroExpressionI rightResult, GTypeI rightType, ErrorTarget rightError, ErrorOutput functionError, GSExecutionEnvironmentI environment) throws ParsingException {
		// One parse mark for the whole operation, shared by whichever Operation runs.
		final CompileObjectMark opParseMark = functionError.createParseMark();
		
		// Macro space has no ubyte or ushort cases. Int is tried first, then double, then string,
		// and there is no sloppy fallback, so any other pair is an error.
		if(leftType.isCanSupply(StandardGTypes.INT_TYPE) && rightType.isCanSupply(StandardGTypes.INT_TYPE)){			
			target.setMacroSpace(new PrecompiledMacroExpression(new MacroPlus(leftResult.createMacroExpressionFinal(), rightResult.createMacroExpressionFinal(), Operation.INT, opParseMark)), StandardGTypes.INT_TYPE, functionError);			
		}
		else if(leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) && rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE)){
			target.setMacroSpace(new PrecompiledMacroExpression(new MacroPlus(leftResult.createMacroExpressionFinal(), rightResult.createMacroExpressionFinal(), Operation.DOUBLE, opParseMark)), StandardGTypes.DOUBLE_TYPE, functionError);			
		}
		else if(leftType.isCanSupply(StandardGTypes.STRING_TYPE) && rightType.isCanSupply(StandardGTypes.STRING_TYPE)){
			// Delegates string joins so operand failures are reported per side rather than thrown
			// from here.
			buildStringMacro(target, leftResult, leftType, leftError, rightResult, rightType, rightError, functionError);
		}
		else{
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(getFunctionName());
		}
	}
	
	/**
	 * Compile-time node that evaluates left, then right, in the given runtime environment and
	 * combines them with its Operation.
	 */
	private static final class MacroPlus implements CompiledMacroExpressionI{

		private final CompiledMacroExpressionI left_;
		private final CompiledMacroExpressionI right_;
		private final Operation operationType_;
		private final CompileObjectMark opParseMark_;
		
		public MacroPlus(CompiledMacroExpressionI left, CompiledMacroExpressionI right, Operation operationType, CompileObjectMark opParseMark) {
			left_ = left;
			right_ = right;
			operationType_ = operationType;
			opParseMark_ = opParseMark;
		}

		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
			final GRuntimeValue left = left_.calculateMacroValue(environment);
			final GRuntimeValue right = right_.calculateMacroValue(environment);
			
			// A new value on each call, so repeated evaluations never share a result object.
			final GRuntimeValue result = new GRuntimeValue(); 
			operationType_.doInto(left, right, result, opParseMark_);
			return result;
		}

		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
			final GRuntimeValue left = left_.calculateMacroValue(environment);
			final GRuntimeValue right = right_.calculateMacroValue(environment);
			operationType_.doInto(left, right, target, opParseMark_);
			
		}} 
	
}
