/*
 * Turns a blueprint expression item into a tree of UShortExpressionGroup nodes by acting as the
 * callback target that the item drives through instructExpression. buildExpression binds a new
 * builder to one target group and hands it to the item, and the callback the item chooses converts
 * that group into the matching node kind. Binary operators (add, subtract, multiply, bit
 * and/or/xor) create a left and a right child group and recurse with a new builder for each child.
 * Complement recurses once. Every child builder reuses the same build environment and local
 * variable environment. Int and long constants, local parameters and local variable reads end the
 * recursion; requests for advanced math or general app targets are reported to the build
 * environment.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPExpressionVariableItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ItemTargetI;
import org.syrabex.glitter.general.blueprint.BPAdvancedMathTargetI;
import org.syrabex.glitter.general.blueprint.BPAppItemTargetI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.glitter.zenroren.normal.UShortExpressionGroup;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Each instance is bound to a single target group, so one builder writes exactly one node level
 * and never holds state between expressions.
 */
public class C64UShortExpressionBuilder
	implements BPItemTargetI
{
	/**
	 * The group the chosen callback rewrites; operand subtrees are written into child groups taken
	 * from the node created here, never into this field.
	 */
	private final UShortExpressionGroup target_;
	/**
	 * Shared by the whole expression tree: every recursive builder gets this same object, and
	 * local variable reads look variables up in it by VariableIndex.
	 */
	private final C64BuildEnvironment environment_;
	/**
	 * Also shared by the whole tree; local parameter reads resolve through it rather than through
	 * the build environment.
	 */
	private final C64LocalVariableEnvironment varEnvironment_;
	public C64UShortExpressionBuilder(
		final UShortExpressionGroup target,
		final C64BuildEnvironment environment,
		final C64LocalVariableEnvironment varEnvrionment)
	{
		target_ = target;
		environment_ = environment;
		varEnvironment_ = varEnvrionment;
	}
	/**
	 * Entry point for both the top-level call and every recursive operand build. The target should
	 * be a group no node has been set on yet, because the callback replaces its contents with one
	 * node kind.
	 */
	public static final void buildExpression(
		BPItemI value,
		UShortExpressionGroup target,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment)
	{
		C64UShortExpressionBuilder builder = new C64UShortExpressionBuilder(target, environment, varEnvrionment);
		// The item decides which setAs callback runs. The result is left in target rather than
		// returned.
		value.instructExpression(builder);
	}
	@Override public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex stageIndex) {throw Debug.finishMeMarker();}
	@Override public BPExpressionVariableItemTargetI setSpriteVariables(BaseSpriteIndexType spriteIndex) {throw Debug.finishMeMarker();}
	@Override public BPExpressionVariableItemTargetI setSceneStageVariables(SceneIndex stageIndex) {throw Debug.finishMeMarker();}
	@Override public BPExpressionVariableItemTargetI setSceneSpriteVariables(GlobalSceneSpriteIndex spriteIndex) {throw Debug.finishMeMarker();}
	/**
	 * Returns a new anonymous target for local variable access. It captures this builder's fields,
	 * so a variable read lands in the same target_ as any other leaf.
	 */
	@Override public BPExpressionVariableItemTargetI setLocalVariables() {return new BPExpressionVariableItemTargetI()
	{
		@Override public void setGetRandomItem(VariableIndex variableIndex) {throw Debug.finishMeMarker();}
		@Override public void setGetLastItem(VariableIndex variableIndex) {throw Debug.finishMeMarker();}
		@Override public void setGetFirstItem(VariableIndex variableIndex) {throw Debug.finishMeMarker();}
		@Override public void setAsLocalVariableValue(VariableIndex variableIndex)
			{
				// The variable is resolved from the build environment by its blueprint index, not
				// from the local variable environment.
				C64VariableMatchup variable = environment_.getVariable(variableIndex);
				// The node kind is chosen by the variable's specifics. A byte variable becomes a
				// byte-variable read, a ushort variable a ushort-variable read, and a boolean
				// variable is reported as an incorrect access.
				variable.buildGetUShortValue(target_, environment_, varEnvironment_);
            }
		@Override public void setAsListVariableLength(VariableIndex variableIndex) {throw Debug.finishMeMarker();}
		@Override public void setAsIsContainsListItem(VariableIndex variableIndex, BPItemI itemValue) {throw Debug.finishMeMarker();}
		@Override public void setAsIndexOfListItem(VariableIndex variableIndex, BPItemI itemValue, int arrayStartIndex) {throw Debug.finishMeMarker();}
		@Override public void setAsGetListItem(VariableIndex variableIndex, BPItemI indexValue, int arrayStartIndex, boolean boundsChecked, CompileObjectMark indexParseMark) {throw Debug.finishMeMarker();}
	};}
	@Override public BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark) {throw Debug.finishMeMarker();}
	@Override public void setAsVoid() {throw Debug.finishMeMarker();}
	@Override public void setAsSystemFrameQuantum() {throw Debug.finishMeMarker();}
	@Override public void setAsSystemFrame() {throw Debug.finishMeMarker();}
	/**
	 * Operand order is kept: first goes to the left group and second to the right. For 10 - 3 this
	 * gives Subtract(left = Value 10, right = Value 3), not the reverse.
	 */
	@Override public void setAsSubtraction(BPItemI first, BPItemI second)
		{
			// The target must become a subtract node before its child groups can be created from
			// it.
			UShortExpressionGroup.SubtractClass sub = target_.setAsSubtractClass();
			C64UShortExpressionBuilder.buildExpression(first, sub.createLeftGroup(), environment_, varEnvironment_);
			C64UShortExpressionBuilder.buildExpression(second, sub.createRightGroup(), environment_, varEnvironment_);
        }
	@Override public void setAsStringLength(BPItemI stringValue) {throw Debug.finishMeMarker();}
	@Override public void setAsStringContains(BPItemI valueItem, BPItemI queryItem) {throw Debug.finishMeMarker();}
	@Override public void setAsStringConcat(BPItemI first, BPItemI second) {throw Debug.finishMeMarker();}
	@Override public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem, long startIndex) {throw Debug.finishMeMarker();}
	@Override public void setAsString(String v) {throw Debug.finishMeMarker();}
	@Override public void setAsRuntimeValue(GRuntimeValue value) {throw Debug.finishMeMarker();}
	@Override public void setAsRandomValueRangeInt(BPItemI from, BPItemI to) {throw Debug.finishMeMarker();}
	@Override public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to) {throw Debug.finishMeMarker();}
	@Override public void setAsNull() {throw Debug.finishMeMarker();}
	@Override public void setAsNotted(BPItemI base) {throw Debug.finishMeMarker();}
	@Override public void setAsNotEquals(BPItemI first, BPItemI second) {throw Debug.finishMeMarker();}
	@Override public void setAsNegated(BPItemI base) {throw Debug.finishMeMarker();}
	@Override public void setAsMultiply(BPItemI first, BPItemI second)
		{
			// Both operands are still built as ushort expression groups, even though the node kind
			// is the byte-multiply class.
			UShortExpressionGroup.MultiplyBytesClass mult = target_.setAsMultiplyBytesClass();
			C64UShortExpressionBuilder.buildExpression(first, mult.createLeftGroup(), environment_, varEnvironment_);
			C64UShortExpressionBuilder.buildExpression(second, mult.createRightGroup(), environment_, varEnvironment_);
        }
	@Override public void setAsModInt(BPItemI first, BPItemI second, CompileObjectMark parseMark) {throw Debug.finishMeMarker();}
	@Override public void setAsModDouble(BPItemI first, BPItemI second, CompileObjectMark parseMark) {throw Debug.finishMeMarker();}
	@Override public void setAsLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {throw Debug.finishMeMarker();}
	@Override public void setAsIsKeyPressed(BPItemI key) {throw Debug.finishMeMarker();}
	/**
	 * An int literal becomes a value node holding that number directly.
	 */
	@Override public void setAsInt(int i) {target_.setAsValueClass().setAllAttributes(i);}
	/**
	 * The cast keeps only the low 32 bits of the long before it is stored. For example, 5 stays 5,
	 * while 4294967301 (2^32 + 5) is stored as 5.
	 */
	@Override public void setAsLong(long v) {target_.setAsValueClass().setAllAttributes((int) v);}
	@Override public void setAsGreaterThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {throw Debug.finishMeMarker();}
	@Override public void setAsGreaterThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {throw Debug.finishMeMarker();}
	@Override public void setAsLessThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {throw Debug.finishMeMarker();}
	@Override public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex variableIndex, CompileObjectMark opParseMark)
	{
		// Parameters resolve through the local variable environment by their local index. The set
		// index and parse mark are not consulted.
		ParameterRecord parameter = varEnvironment_.getParameter(variableIndex);
		// The node refers to the parameter record itself, so no copy of the parameter's value is
		// placed in the tree.
		target_.setAsGetLocalParamClass().setPRecord(parameter);
	}
	@Override public void setAsEquals(BPItemI first, BPItemI second) {throw Debug.finishMeMarker();}
	@Override public void setAsDouble(double v) {throw Debug.finishMeMarker();}
	@Override public void setAsDivide(BPItemI first, BPItemI second, CompileObjectMark parseMark) {throw Debug.finishMeMarker();}
	@Override public void setAsBooleanOr(BPItemI first, BPItemI second) {throw Debug.finishMeMarker();}
	@Override public void setAsBooleanAnd(BPItemI first, BPItemI second) {throw Debug.finishMeMarker();}
	@Override public void setAsBoolean(boolean value_) {throw Debug.finishMeMarker();}
	@Override public void setAsArray(BPItemI[] values) {throw Debug.finishMeMarker();}
	@Override public void setAsAddition(BPItemI first, BPItemI second)
		{
			// Same shape as subtraction: first becomes the left child and second the right child.
			UShortExpressionGroup.AddClass add = target_.setAsAddClass();
			C64UShortExpressionBuilder.buildExpression(first, add.createLeftGroup(), environment_, varEnvironment_);
			C64UShortExpressionBuilder.buildExpression(second, add.createRightGroup(), environment_, varEnvironment_);
        }
	@Override public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark)
	{
		// The request is reported with its parse mark, and the shared NULL_TARGET is returned in
		// place of a working target, so nothing is written into target_ on this path.
		environment_.notifyAdvancedMathRequested(parseMark);
		return BPAdvancedMathTargetI.NULL_TARGET;
	}
	@Override public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark)
	{
		// Handled the same way as the advanced-math request: report it, then hand back the shared
		// NULL_TARGET.
		environment_.notifyGeneralAppRequested(parseMark);
		return BPAppItemTargetI.NULL_TARGET;
	}
	/**
	 * The three bitwise operators share this pattern. The parse mark is not passed down to the
	 * operand builds.
	 */
	@Override public void setAsBitXOr(BPItemI first, BPItemI second, CompileObjectMark parseMark)
	{
		UShortExpressionGroup.BitXOrClass op = target_.setAsBitXOrClass();
		C64UShortExpressionBuilder.buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		C64UShortExpressionBuilder.buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}
	@Override public void setAsBitOr(BPItemI first, BPItemI second, CompileObjectMark parseMark)
	{
		UShortExpressionGroup.BitOrClass op = target_.setAsBitOrClass();
		C64UShortExpressionBuilder.buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		C64UShortExpressionBuilder.buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}
	@Override public void setAsBitAnd(BPItemI first, BPItemI second, CompileObjectMark parseMark)
	{
		UShortExpressionGroup.BitAndClass op = target_.setAsBitAndClass();
		C64UShortExpressionBuilder.buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		C64UShortExpressionBuilder.buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}
	@Override public void setAsComplement(BPItemI base, CompileObjectMark parseMark)
	{
		// Complement has a single operand, which is built into the node's base group instead of a
		// left/right pair.
		UShortExpressionGroup.ComplementClass op = target_.setAsComplementClass();
		C64UShortExpressionBuilder.buildExpression(base, op.createBaseGroup(), environment_, varEnvironment_);
	}
}
