/*
 * Translates one blueprint item into a C64 byte expression tree by acting as the callback target
 * that the item drives. buildExpression wraps a ByteExpressionGroup in a new builder and asks the
 * item to instruct it, and the item then picks which setAs… method runs. Operator callbacks set
 * the group to one node kind and recurse into its child groups through buildExpression, so each
 * operand gets its own builder that shares the same build and local-variable environments.
 * Comparisons, boolean and/or and joystick tests become a boolean node converted to a byte. The
 * operands of and/or go through the boolean builder, and peek addresses go through the
 * unsigned-short builder.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPExpressionVariableItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64BooleanItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ByteItemTargetI;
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
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * One instance fills exactly one target group, and operands never reuse it: every operand gets its
 * own builder through buildExpression.
 */
public class C64ByteExpressionBuilder implements BPItemTargetI, BPC64ItemTargetI, BPC64BooleanItemTargetI, BPC64ByteItemTargetI{
	/**
	 * The group this builder turns into a single expression node; recursive calls write into child
	 * groups of it, never into it again.
	 */
	private final ByteExpressionGroup target_;
	/**
	 * Shared build state, used here to resolve variables and to record advanced-math and
	 * general-app requests with their parse marks.
	 */
	private final C64BuildEnvironment environment_;
	/**
	 * Local parameter scope, passed unchanged into every nested builder and used for parameter
	 * lookups.
	 */
	private final C64LocalVariableEnvironment varEnvironment_;
	
	public C64ByteExpressionBuilder(final ByteExpressionGroup target, final C64BuildEnvironment environment, final C64LocalVariableEnvironment varEnvironment){
		target_ = target;
		environment_ = environment;
		varEnvironment_ = varEnvironment;
	}
	
	/**
	 * Entry point for every operand, where the item rather than the caller decides the node kind.
	 * For a + 3 the item calls setAsAddition, which creates an add node and then calls
	 * buildExpression again for a and for 3 into its left and right groups.
	 */
	public static final void buildExpression(final BPItemI value, final ByteExpressionGroup target, final C64BuildEnvironment environment, final C64LocalVariableEnvironment varEnvironment){
		final C64ByteExpressionBuilder builder = new C64ByteExpressionBuilder(target, environment, varEnvironment);
		value.instructExpression(builder);
	}
	
	
	
	/**
	 * The byte and boolean views both return this same builder, so a boolean-typed item still
	 * lands in this byte target and is wrapped there through setAsFromBooleanClass.
	 */
	@Override
	public BPC64ByteItemTargetI setAsByte(){
		return this;
	}
	
	@Override
	public BPC64BooleanItemTargetI setAsBoolean() {
		return this;
	}


	@Override
	public BPExpressionVariableItemTargetI setStageVariables(final ObjectIndex stageIndex) {
		throw Debug.finishMeMarker();
	}

	@Override
	public BPExpressionVariableItemTargetI setSpriteVariables(final BaseSpriteIndexType spriteIndex) {
		throw Debug.finishMeMarker();
	}

	@Override
	public BPExpressionVariableItemTargetI setSceneStageVariables(final SceneIndex stageIndex) {
		throw Debug.finishMeMarker();
	}

	@Override
	public BPExpressionVariableItemTargetI setSceneSpriteVariables(final GlobalSceneSpriteIndex spriteIndex) {
		throw Debug.finishMeMarker();
	}

	/**
	 * The returned target closes over this builder's fields, so whatever it emits is written into
	 * target_ of this builder.
	 */
	@Override
	public BPExpressionVariableItemTargetI setLocalVariables() {
		return new BPExpressionVariableItemTargetI(){

			@Override
			public void setGetRandomItem(final VariableIndex variableIndex) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setGetLastItem(final VariableIndex variableIndex) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setGetFirstItem(final VariableIndex variableIndex) {
				throw Debug.finishMeMarker();
			}

			// The variable's matchup is looked up in the build environment, and that matchup emits
			// the byte read directly into target_ with both environments available.
			@Override
			public void setAsLocalVariableValue(final VariableIndex variableIndex) {
				final C64VariableMatchup variable = environment_.getVariable(variableIndex);
				variable.buildGetByteValue(target_, environment_, varEnvironment_);
			}

			@Override
			public void setAsListVariableLength(final VariableIndex variableIndex) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setAsIsContainsListItem(final VariableIndex variableIndex, final BPItemI itemValue) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setAsIndexOfListItem(final VariableIndex variableIndex, final BPItemI itemValue, final int arrayStartIndex) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setAsGetListItem(final VariableIndex variableIndex, final BPItemI indexValue, final int arrayStartIndex, final boolean boundsChecked, final CompileObjectMark indexParseMark) {
				throw Debug.finishMeMarker();
			}
			
		};
	}

	/**
	 * Never returns null here, so the C64-specific callbacks (peek, joystick, bit operations)
	 * always come back to this builder.
	 */
	@Override
	public BPC64ItemTargetI setIsC64ItemTargetOrNull(final CompileObjectMark parseMark) {
		return this;
	}

	@Override
	public void setAsVoid() {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsSystemFrameQuantum() {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsSystemFrame() {
		throw Debug.finishMeMarker();
	}

	/**
	 * The first operand goes into the left group and the second into the right, so for 10 - 3 the
	 * left holds 10 and the right holds 3; swapping the calls would reverse the result.
	 */
	@Override
	public void setAsSubtraction(final BPItemI first, final BPItemI second){
		final ByteExpressionGroup.SubtractClass add = target_.setAsSubtractClass();
		buildExpression(first, add.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, add.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsStringLength(final BPItemI stringValue) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsStringContains(final BPItemI valueItem, final BPItemI queryItem) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsStringConcat(final BPItemI first, final BPItemI second) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsStringCharAt(final BPItemI valueItem, final BPItemI indexItem, final long startIndex) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsString(final String v) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsRuntimeValue(final GRuntimeValue value) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsRandomValueRangeInt(final BPItemI from, final BPItemI to) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsRandomValueRangeFloat(final BPItemI from, final BPItemI to) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsNull() {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsNotted(final BPItemI base) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsNotEquals(final BPItemI first, final BPItemI second) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsNegated(final BPItemI base) {
		throw Debug.finishMeMarker();
	}

	/**
	 * Both factors are built as byte expressions into the left and right groups of a byte multiply
	 * node.
	 */
	@Override
	public void setAsMultiply(final BPItemI first, final BPItemI second){
		final ByteExpressionGroup.MultiplyBytesClass mult = target_.setAsMultiplyBytesClass();
		buildExpression(first, mult.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, mult.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsModInt(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsModDouble(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsLessThan(final BPItemI first, final BPItemI second, final boolean strictlyDoubles) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsIsKeyPressed(final BPItemI key) {
		throw Debug.finishMeMarker();
	}
	
	/**
	 * The literal becomes a value node. Values above 255 only print a stack trace to standard
	 * error and are still passed on unchanged, and negative values pass without any trace.
	 */
	@Override
	public void setAsInt(final int i) {
		if(i > 255)
			Thread.dumpStack();
		Debug.println("Setting as int:",i);
		target_.setAsValueClass().setAllAttributes(i);
	}
	
	/**
	 * Same check as setAsInt, then the value is narrowed with an int cast that keeps the low 32
	 * bits, so 4294967297 (2^32 + 1) would arrive as 1.
	 */
	@Override
	public void setAsLong(final long v) {
		if(v > 255)
			Thread.dumpStack();
		target_.setAsValueClass().setAllAttributes((int)v);
	}

	/**
	 * The byte target becomes a from-boolean node whose base group holds a byte comparison; both
	 * operands are built as bytes, first into left and second into right.
	 */
	@Override
	public void setAsGreaterThan(final BPItemI first, final BPItemI second, final boolean strictlyDoubles){
		final BooleanExpressionGroup.GreaterThanByteClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsGreaterThanByteClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsGreaterThanEquals(final BPItemI first, final BPItemI second, final boolean strictlyDoubles) {
		final BooleanExpressionGroup.GreaterThanEqualsByteClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsGreaterThanEqualsByteClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsLessThanEquals(final BPItemI first, final BPItemI second, final boolean strictlyDoubles) {
		final BooleanExpressionGroup.LessThanEqualsByteClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsLessThanEqualsByteClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	/**
	 * The parameter record comes from the local-variable environment's array at the index's lookup
	 * position, and the node just refers to that record.
	 */
	@Override
	public void setAsGetParameter(final VariableSetIndex setIndex, final LocalParameterIndex variableIndex, final CompileObjectMark opParseMark) {
		final ParameterRecord parameter = varEnvironment_.getParameter(variableIndex);
		target_.setAsGetLocalParamClass().setPRecord(parameter);
	}

	@Override
	public void setAsEquals(final BPItemI first, final BPItemI second){
		final BooleanExpressionGroup.EqualsByteClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsEqualsByteClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsDouble(final double v) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsDivide(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		throw Debug.finishMeMarker();
	}

	/**
	 * Unlike comparisons, the operands here are boolean expressions, so they are built by
	 * C64BooleanExpressionBuilder into the or node's two child groups.
	 */
	@Override
	public void setAsBooleanOr(final BPItemI first, final BPItemI second){
		final BooleanExpressionGroup.OrClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsOrClass();
		C64BooleanExpressionBuilder.buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		C64BooleanExpressionBuilder.buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsBooleanAnd(final BPItemI first, final BPItemI second){
		final BooleanExpressionGroup.AndClass op = target_.setAsFromBooleanClass().createBaseGroup().setAsAndClass();
		C64BooleanExpressionBuilder.buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		C64BooleanExpressionBuilder.buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsBoolean(final boolean value_) {
		throw Debug.finishMeMarker();
	}

	@Override
	public void setAsArray(final BPItemI[] values) {
		throw Debug.finishMeMarker();
	}
	
	@Override
	public void setAsAddition(final BPItemI first, final BPItemI second){
		final ByteExpressionGroup.AddClass add = target_.setAsAddClass();
		buildExpression(first, add.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, add.createRightGroup(), environment_, varEnvironment_);
	}

	/**
	 * The request and its parse mark are recorded in the build environment, and NULL_TARGET is
	 * returned instead of a builder, so target_ is not touched by this call.
	 */
	@Override
	public BPAdvancedMathTargetI setIsAdvancedMathTarget(final CompileObjectMark parseMark) {
		environment_.notifyAdvancedMathRequested(parseMark);
		return BPAdvancedMathTargetI.NULL_TARGET;
	}

	@Override
	public BPAppItemTargetI setIsGeneralAppTarget(final CompileObjectMark parseMark) {
		environment_.notifyGeneralAppRequested(parseMark);
		return BPAppItemTargetI.NULL_TARGET;
	}

	/**
	 * A peek address is a 16-bit value, so it is built by the unsigned-short builder into the peek
	 * node's address group rather than as a byte.
	 */
	@Override
	public void setAsPeekByte(final BPItemI addressItem) {
		final ByteExpressionGroup.PeekAddressClass peekAddress = target_.setAsPeekAddressClass();
		C64UShortExpressionBuilder.buildExpression(addressItem, peekAddress.createAddressGroup(), environment_, varEnvironment_);
	}

	/**
	 * The joystick tests take no operands; each one sets a joystick-2 test node inside a
	 * boolean-to-byte wrapper.
	 */
	@Override
	public void setAsIsJoyUp() {
		target_.setAsFromBooleanClass().createBaseGroup().setAsIsJoy2UpClass();
	}

	@Override
	public void setAsIsJoyDown() {
		target_.setAsFromBooleanClass().createBaseGroup().setAsIsJoy2DownClass();
	}

	@Override
	public void setAsIsJoyLeft() {
		target_.setAsFromBooleanClass().createBaseGroup().setAsIsJoy2LeftClass();
	}

	@Override
	public void setAsIsJoyRight() {
		target_.setAsFromBooleanClass().createBaseGroup().setAsIsJoy2RightClass();
	}

	@Override
	public void setAsIsJoyFire() {
		target_.setAsFromBooleanClass().createBaseGroup().setAsIsJoy2FireClass();
	}

	/**
	 * The bitwise operators build both operands as bytes, first into the left group and second
	 * into the right.
	 */
	@Override
	public void setAsBitXOr(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		final ByteExpressionGroup.BitXOrClass op = target_.setAsBitXOrClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsBitOr(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		final ByteExpressionGroup.BitOrClass op = target_.setAsBitOrClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	@Override
	public void setAsBitAnd(final BPItemI first, final BPItemI second, final CompileObjectMark parseMark) {
		final ByteExpressionGroup.BitAndClass op = target_.setAsBitAndClass();
		buildExpression(first, op.createLeftGroup(), environment_, varEnvironment_);
		buildExpression(second, op.createRightGroup(), environment_, varEnvironment_);
	}

	/**
	 * The complement has a single operand, built as a byte into the node's base group.
	 */
	@Override
	public void setAsComplement(final BPItemI base, final CompileObjectMark parseMark) {
		final ByteExpressionGroup.ComplementClass op = target_.setAsComplementClass();
		buildExpression(base, op.createBaseGroup(), environment_, varEnvironment_);
	}
}
