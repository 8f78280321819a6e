/*
 * Translates blueprint expression items into Scratch 2 block items by acting as the visitor that
 * each BPItemI drives through instructExpression. Every setAs... callback leaves its result in the
 * single field built_. Operands are produced by recursively calling build, which overwrites that
 * same field, so each method copies sub-results into locals before storing its own. The flag
 * builtIsBoolean_ records whether the latest result is a boolean block, which buildBoolean uses to
 * coerce other values. The build environment supplies Scratch names for sprites, variables and
 * parameters, registers the system variables some expressions need, and collects warnings and
 * errors for features Scratch 2 lacks.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPExpressionVariableItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ItemTargetI;
import org.syrabex.glitter.exceptions.NotApplicableInObject;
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
import org.syrabex.glitter.rvsupport.SB2ItemCreator;
import org.syrabex.glitter.s2export.SystemVariable;
import org.syrabex.glitter.s2general.Scratch2Constants;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Implements four blueprint target interfaces on one object, so the narrowing methods near the end
 * can return this rather than a separate target.
 */
public class SB2ItemIBuilder
	implements BPItemTargetI, BPExpressionVariableItemTargetI, BPAppItemTargetI, BPAdvancedMathTargetI {
	
	/**
	 * Shared immutable blocks for reporters that take no arguments; every builder hands out the
	 * same instance, so one object may appear at several places in the produced trees.
	 */
	private static final SB2ItemI BACKDROP_NAME_ITEM =
		new SB2SingleBlock("sceneName");
	private static final SB2ItemI BACKDROP_INDEX_ITEM =
		new SB2SingleBlock("backgroundIndex");
	private static final SB2ItemI MY_COSTUME_NAME_ITEM =
		new SB2SingleBlock("costume");
	private static final SB2ItemI MY_COSTUME_INDEX_ITEM =
		new SB2SingleBlock("costumeIndex");
	private static final SB2ItemI TIMER_VALUE_ITEM =
		new SB2SingleBlock("timer");
	private static final SB2ItemI ANSWER_ITEM =
		new SB2SingleBlock("answer");
	private static final SB2ItemI MOUSE_X_ITEM =
		new SB2SingleBlock("mouseX");
	private static final SB2ItemI MOUSE_Y_ITEM =
		new SB2SingleBlock("mouseY");
	private static final SB2ItemI SPRITE_X_ITEM =
		new SB2SingleBlock("xpos");
	private static final SB2ItemI SPRITE_Y_ITEM =
		new SB2SingleBlock("ypos");
	private static final SB2ItemI SPRITE_HEADING_ITEM =
		new SB2SingleBlock("heading");
	private static final SB2ItemI SPRITE_SIZE_ITEM =
		new SB2SingleBlock("scale");
	private static final SB2ItemI DAYS_SINCE_2000_ITEM =
		new SB2SingleBlock("daysSince2000");
	private static final SB2ItemI GET_VOLUME_ITEM =
		new SB2SingleBlock("volume");
	/**
	 * Stage width and height come from the shared Scratch 2 constants, while the four edge values
	 * below are separate literals, so changing the constants does not move the edges.
	 */
	private static final SB2ItemI STAGE_WIDTH_ITEM =
		new SB2ItemI.IntExp(Scratch2Constants.SCRATCH_2_STAGE_WIDTH);
	private static final SB2ItemI STAGE_HEIGHT_ITEM =
		new SB2ItemI.IntExp(Scratch2Constants.SCRATCH_2_STAGE_HEIGHT);
	private static final SB2ItemI STAGE_LEFT_ITEM =
		new SB2ItemI.IntExp(-240L);
	private static final SB2ItemI STAGE_RIGHT_ITEM =
		new SB2ItemI.IntExp(240L);
	private static final SB2ItemI STAGE_TOP_ITEM =
		new SB2ItemI.IntExp(180L);
	private static final SB2ItemI STAGE_BOTTOM_ITEM =
		new SB2ItemI.IntExp(-180L);
	/**
	 * Scratch 2 spells the edge target of touching: as the string "_edge_", passed as the single
	 * argument of the tuple block.
	 */
	private static final SB2TupleBlock IS_TOUCHING_EDGE_ITEM =
		new SB2TupleBlock("touching:", false, new SB2ItemI[] {new SB2ItemI.StringExp("_edge_") });
	private static final SB2TupleBlock GET_USER_NAME_ITEM =
		new SB2TupleBlock("getUserName", false);
	
	/**
	 * Void results become the plain string literal "VOID", not a special block.
	 */
	private static final SB2ItemI VOID_ITEM = new SB2ItemI.StringExp("VOID");
	
	private static final SB2SingleBlock MOUSE_PRESSED_ITEM =
		new SB2SingleBlock("mousePressed");
	
	/**
	 * Mouse tests use the same touching: and distanceTo: selectors as sprite tests, with "_mouse_"
	 * as the target string.
	 */
	private static final SB2TupleBlock TOUCHING_MOUSE_ITEM =
		new SB2TupleBlock("touching:", false, new SB2ItemI[] {new SB2ItemI.StringExp("_mouse_") });
	private static final SB2TupleBlock DISTANCE_TO_MOUSE_ITEM =
		new SB2TupleBlock("distanceTo:", false, new SB2ItemI[] {new SB2ItemI.StringExp("_mouse_") });
	/**
	 * Each clock field is one timeAndDate block whose only argument names the field, such as
	 * "minute" or "day of week".
	 */
	private static final SB2TupleBlock CURRENT_SECOND_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("second") });
	private static final SB2TupleBlock CURRENT_MINUTE_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("minute") });
	private static final SB2TupleBlock CURRENT_HOUR_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("hour") });
	private static final SB2TupleBlock CURRENT_DATE_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("date") });
	private static final SB2TupleBlock CURRENT_DAY_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("day of week") });
	private static final SB2TupleBlock CURRENT_MONTH_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("month") });
	private static final SB2TupleBlock CURRENT_YEAR_ITEM =
		new SB2TupleBlock("timeAndDate", false, new SB2ItemI[] {new SB2ItemI.StringExp("year") });
	
	/**
	 * Result of the most recent callback; nested build calls replace it, so it is meaningful only
	 * right after a visit returns.
	 */
	private SB2ItemI built_;
	/**
	 * Set to true by the callbacks that produce predicate blocks; only buildBoolean clears it
	 * before a visit, so its value is read just at that point.
	 */
	private boolean builtIsBoolean_ = false;
	/**
	 * Source of Scratch names, system variables and diagnostics; shared with the rest of the
	 * export, not owned by this builder.
	 */
	private final S2BBuildEnvironment environment_;
	
	public SB2ItemIBuilder(S2BBuildEnvironment environment) {
		environment_ = environment;
	}
	
	// ---- List stuff ----------------------------------------------------------------
	
	@Override
	public void setAsListVariableLength(VariableIndex variableIndex) {
		// A list's length is read by its Scratch name with lineCountOfList:, so the name must
		// match the one the list is exported under.
		built_ = new SB2TupleBlock("lineCountOfList:",false, new SB2ItemI[] {
			new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex))
		});
	}
	
	
	// -----------------------------------------------------------------------
	
	public BPC64ItemTargetI setIsC64ItemTargetOrNull() {
		// This overload reports a warning and returns null, so callers must check for null before
		// using the target.
		environment_.addWarning("C64 specific item used in app context");
		return null;
	}
	
	@Override
	public void setAsTouchingPoint(BPItemI xPosition, BPItemI yPosition) {
		// Scratch 2 has no test for touching a point, so the result is the constant false and the
		// missing function is logged; setAsBoolean also sets the boolean flag.
		setAsBoolean(false);
		environment_.logFunctionNotAvailable("touchingPoint");
	}
	
	// ---- Variable-called simple blocks --------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public BPExpressionVariableItemTargetI setSceneStageVariables(SceneIndex stageIndex) {
		// Scene-stage reads continue on this same builder, so the caller's following variable
		// callback fills built_ as usual; the marker call only records scene use.
		Markers.newSceneStuff();
		return this;
	}
	
	@Override
	public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex stageIndex) {
		return this;
	}
	
	@Override
	public BPExpressionVariableItemTargetI setLocalVariables() {
		return this;
	}
	
	@Override
	public BPExpressionVariableItemTargetI setSpriteVariables(BaseSpriteIndexType spriteIndex) {
		return this;
	}
	
	@Override
	public BPExpressionVariableItemTargetI setSceneSpriteVariables(GlobalSceneSpriteIndex spriteIndex) {
		// Scene sprite variables have no mapping here; the finish-me marker is thrown and stops
		// the build of the expression.
		Markers.newSceneStuff();
		throw Debug.finishMeMarker();
	}
	
	@Override
	public void setAsInt(int i) {
		built_ = new SB2ItemI.IntExp(i);
	}
	
	@Override
	public void setAsNull() {
		built_ = SB2ItemI.NULL;
	}
	
	@Override
	public void setAsIsShown() {
		// Records an unfinished case and yields the constant true as the visibility value.
		Debug.finishMeMarker();
		built_ = new SB2ItemI.BooleanExp(true);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsString(String v) {
		built_ = new SB2ItemI.StringExp(v);
	}
	
	@Override
	public void setAsLong(long v) {
		built_ = new SB2ItemI.IntExp(v);
	}
	
	@Override
	public void setAsDouble(double v) {
		built_ = new SB2ItemI.DoubleExp(v);
	}
	
	@Override
	public void setAsBoolean(boolean v) {
		// Uses the shared TRUE and FALSE items and marks the result boolean so buildBoolean leaves
		// it unwrapped.
		built_ = v ? SB2ItemI.TRUE : SB2ItemI.FALSE;
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetSceneIndex() {
		// The environment decides how the current scene index is read, so this method only stores
		// the block it returns.
		built_ = environment_.createReadSceneIndexExpression();
	}
	
	@Override
	public void setAsGetGlobalObjectIndex() {
		// Registering the global object id makes the export carry that system variable; the read
		// block comes from the variable itself.
		try {
			SystemVariable globalUID = environment_.registerNeedGlobalObjectID();
			built_ = globalUID.createGetVariableExpression();
		}
		catch (NotApplicableInObject e) {
			// When the current object cannot hold the id, NotApplicableInObject is caught and the
			// value becomes the shared minus-one integer.
			built_ = SB2ItemI.MINUS_ONE_INT;
		}
	}
	
	/**
	 * Unlike the visitor callbacks, this returns the block as well as storing it, comparing the
	 * global id variable with the lookup index of requiredIndex through "=".
	 */
	public SB2ItemI createAsGlobalObjectIndexEquals(GlobalSceneSpriteIndex requiredIndex) {
		try {
			SystemVariable globalUID = environment_.registerNeedGlobalObjectID();
			SB2TupleBlock getIndex = globalUID.createGetVariableExpression();
			built_ = new SB2TupleBlock("=", false, getIndex, new SB2ItemI.IntExp(requiredIndex.getLookupIndex()));
		}
		catch (NotApplicableInObject e) {
			// On NotApplicableInObject the stored and returned item is MINUS_ONE_INT instead of a
			// comparison block.
			built_ = SB2ItemI.MINUS_ONE_INT;
		}
		return built_;
	}
	
	public void setAsGetTriggerSourceIndex() {
		built_ = environment_.createTriggerSourceIndexExpression();
	}
	
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	public SB2ItemI getBuiltAndClear() {
		// A missing result only prints a stack trace for diagnosis; null is still returned to the
		// caller.
		if (built_ == null) {
			Thread.dumpStack();
		}
		SB2ItemI result = built_;
		// Clearing after the read stops a later caller from picking up this result if its own
		// visit assigns nothing.
		built_ = null;
		return result;
	}
	
	/**
	 * Visits key and returns whatever it left in built_; because the next build overwrites the
	 * field, every caller keeps the returned item in a local before building another operand.
	 */
	public SB2ItemI build(BPItemI key) {
		key.instructExpression(this);
		return built_;
	}
	
	/**
	 * Clears the flag, visits, and wraps any result not flagged as boolean in an "=" test against
	 * TRUE, so a variable read v becomes the block v = true and can sit in a boolean slot.
	 */
	public SB2ItemI buildBoolean(BPItemI key) {
		builtIsBoolean_ = false;
		key.instructExpression(this);
		if (!builtIsBoolean_) {
			built_ = buildEquals(built_, SB2ItemI.TRUE);
			builtIsBoolean_ = true;
		}
		return built_;
	}
	
	/**
	 * Builds each argument in index order into a new array of the same length; an empty input
	 * gives an empty array.
	 */
	public SB2ItemI[] buildItems(BPItemI[] runnerArgs) {
		int argCount = runnerArgs.length;
		SB2ItemI[] result = new SB2ItemI[argCount];
		for (int i = 0; i < argCount; ++i) {
			runnerArgs[i].instructExpression(this);
			result[i] = built_;
		}
		return result;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIsKeyPressed(BPItemI key) {
		// The key expression is built first and becomes the sole argument of keyPressed:, which is
		// a predicate, hence the flag.
		SB2ItemI keyValue = build(key);
		built_ = new SB2TupleBlock("keyPressed:", false, new SB2ItemI[] { keyValue });
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsColourTouchingColour(BPItemI myColour, BPItemI otherColour) {
		SB2ItemI myColourValue = build(myColour);
		SB2ItemI otherColourValue = build(otherColour);
		// Argument order follows color:sees:, with this sprite's colour first and the other colour
		// second.
		built_ = new SB2TupleBlock("color:sees:", false, myColourValue, otherColourValue);
		builtIsBoolean_ = true;
	}
	
	
	@Override
	public void setAsRandomValueRangeFloat(BPItemI bpFrom, BPItemI bpTo) {
		SB2ItemI fromValue = build(bpFrom);
		SB2ItemI toValue = build(bpTo);
		// Scaling both bounds by 10000 and dividing the random pick by 10000 gives results in
		// steps of 1/10000; for 0.5 to 1.5 the block picks between 5000 and 15000, and a pick of
		// 12345 yields 1.2345.
		long expansion = 10000;
		built_ = buildDivide(new SB2TupleBlock("randomFrom:to:", false, buildMultiply(fromValue, expansion), buildMultiply(toValue, expansion)) , expansion);
	}
	
	@Override
	public void setAsRandomValueRangeInt(BPItemI bpFrom, BPItemI bpTo) {
		SB2ItemI fromValue = build(bpFrom);
		SB2ItemI toValue = build(bpTo);
		// Integer bounds go straight into randomFrom:to: with no scaling.
		built_ = new SB2TupleBlock("randomFrom:to:", false, fromValue, toValue);
	}
	
	@Override
	public void setAsTouchingColourIntValue(BPItemI colour) {
		// Integer and string colour forms emit the same touchingColor: block; the flag is set here
		// because the shared helper does not set it.
		setAsTouchingColour(colour);
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsTouchingColourStringValue(BPItemI colour) {
		setAsTouchingColour(colour);
		builtIsBoolean_ = true;
	}
	
	/**
	 * Builds the colour expression and wraps it as the single argument of touchingColor:, leaving
	 * flag handling to the callers.
	 */
	private void setAsTouchingColour(BPItemI colour) {
		SB2ItemI colourValue = build(colour);
		built_ = new SB2TupleBlock("touchingColor:", false, new SB2ItemI[]{ colourValue });
	}
	
	@Override
	public void setAsIsMousePressed() {
		// Uses the shared mousePressed reporter and marks it boolean.
		built_ = MOUSE_PRESSED_ITEM;
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsIsTouchingMouse() {
		built_ = TOUCHING_MOUSE_ITEM;
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIsClone() {
		try {
			// Registering the clone marker makes the export carry that system variable; a clone is
			// detected when the marker reads the string "clone".
			SystemVariable cloneMarker = environment_.registerNeedCloneMarker();
			SB2ItemI firstItem = cloneMarker.createGetVariableExpression();
			SB2ItemI secondItem = new SB2ItemI.StringExp("clone");
			built_ = new SB2TupleBlock("=", false, firstItem, secondItem);
		}
		catch (NotApplicableInObject e) {
			// An object that cannot hold the marker gets the constant false; the flag is set after
			// the try so both paths are marked boolean.
			built_ = SB2ItemI.FALSE;
		}
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIsClient() {
		// Networking has no Scratch 2 form, so client and server tests add a net warning and
		// evaluate to false.
		environment_.addNetWarning();
		built_ = SB2ItemI.FALSE;
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIsServer() {
		environment_.addNetWarning();
		built_ = SB2ItemI.FALSE;
		builtIsBoolean_ = true;
	}
	
	

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void setAsCurrentDayOfWeek() {
		// Date and time callbacks only select the matching shared timeAndDate block.
		built_ = CURRENT_DAY_ITEM;
	}
	
	@Override
	public void setAsCurrentDate() {
		built_ = CURRENT_DATE_ITEM;
	}

	@Override
	public void setAsCurrentMonth() {
		built_ = CURRENT_MONTH_ITEM;
	}
	
	@Override
	public void setAsCurrentYear() {
		built_ = CURRENT_YEAR_ITEM;
	}
	
	@Override
	public void setAsCurrentHour() {
		built_ = CURRENT_HOUR_ITEM;
	}
	
	@Override
	public void setAsCurrentMinute() {
		built_ = CURRENT_MINUTE_ITEM;
	}
	
	@Override
	public void setAsCurrentSecond() {
		built_ = CURRENT_SECOND_ITEM;
	}
	
	@Override
	public void setAsDistanceToMouse() {
		built_ = DISTANCE_TO_MOUSE_ITEM;
	}
	
	@Override
	public void setAsIsTouchingEdge() {
		// The edge test is a predicate, so unlike the distance reporter above it sets the boolean
		// flag.
		built_ = IS_TOUCHING_EDGE_ITEM;
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetUserName() {
		built_ = GET_USER_NAME_ITEM;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetFoundHostsCount() {
		// Host discovery is a network feature; it warns and reports zero hosts.
		environment_.addNetWarning();
		setAsZero();
	}
	
	public void setAsZero() {
		built_ = SB2ItemI.ZERO;
	}
	
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsMyCostumeName() {
		built_ = MY_COSTUME_NAME_ITEM;
	}
	
	@Override
	public void setAsMyCostumeIndex(int firstCostumeIndex) {
		// Scratch 2 numbers costumes from 1; another base only prints a stack trace, and the plain
		// costumeIndex block is still emitted without adjustment.
		if (firstCostumeIndex != 1) {
			Thread.dumpStack();
		}
		built_ = MY_COSTUME_INDEX_ITEM;
	}
	
	@Override
	public void setAsTimerValue() {
		built_ = TIMER_VALUE_ITEM;
	}
	
	@Override
	public void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex) {
		// The sprite is named at build time, so the touching: argument is a string literal of its
		// Scratch name.
		String myObjectName = environment_.getSpriteScratchUsedName(spriteIndex);
		built_ = new SB2TupleBlock("touching:", false, new SB2ItemI[] {
				new SB2ItemI.StringExp(myObjectName)
		});
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsIsTouchingSpriteViaName(BPItemI bpSpriteName, CompileObjectMark parseInfo) {
		// Here the sprite name is an expression evaluated at run time and passed as is to
		// touching:.
		SB2ItemI spriteName = build(bpSpriteName);
		built_ = new SB2TupleBlock("touching:", false, new SB2ItemI[] {
			spriteName
		});
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetGeneralVariableSprite(BaseSpriteIndexType spriteIndex, BPItemI variableName, CompileObjectMark variableParseInfo) {

		// getAttribute:of: takes the attribute first and the owner second; the owner is the
		// Scratch name of the object related to the sprite index.
		built_ = new SB2TupleBlock("getAttribute:of:", false, 
			build(variableName),
			new SB2ItemI.StringExp(environment_.getObjectScratchUsedName(spriteIndex.getRelatedObjectIndex())));
	}
	
	@Override
	public void setAsGetGeneralVariableSpriteViaName(BPItemI spriteName, CompileObjectMark nameParseInfo, BPItemI variableName, CompileObjectMark variableParseInfo) {

		// Both operands are expressions, built in argument order: variable name first, then sprite
		// name.
		built_ = new SB2TupleBlock("getAttribute:of:", false, 
				build(variableName),
				build(spriteName));
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex) {
		// Distance to a known sprite uses its Scratch name as a literal argument of distanceTo:.
		String myObjectName = environment_.getSpriteScratchUsedName(spriteIndex);
		built_ = new SB2TupleBlock("distanceTo:", false, new SB2ItemI[] {
				new SB2ItemI.StringExp(myObjectName)
		});
	}
	
	@Override
	public void setAsDistanceToSpriteViaName(BPItemI bpSpriteName) {
		SB2ItemI spriteName = build(bpSpriteName);
		built_ = new SB2TupleBlock("distanceTo:", false, new SB2ItemI[] {
				spriteName
		});
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsStringCharAt(BPItemI valueBPItem, BPItemI indexBPItem, long startIndex) {
		// Both operands are built before the choice of index form; letter:of: takes the index
		// first and the string second.
		SB2ItemI valueItem = build(valueBPItem);
		SB2ItemI indexItem = build(indexBPItem);
		if (startIndex == 1) {
			built_ = new SB2TupleBlock("letter:of:", false, indexItem, valueItem);
		}
		else {
			// Scratch letters count from 1, so the index is shifted by 1 - startIndex; with
			// startIndex 0 the offset is -1 and the index gets +1, so index 3 reads the fourth
			// letter.
			int offset = (int)(startIndex - 1);
			built_ = new SB2TupleBlock("letter:of:", false, SB2ItemI.createAddConstant(indexItem, -offset), valueItem);
		}
	}
	
	@Override
	public void setAsStringContains(BPItemI valueBPItem, BPItemI queryBPItem) {
		// Only logs the missing function; no assignment to built_ happens, so the value read after
		// this visit is whatever the field held before.
		environment_.logFunctionNotAvailable("contains");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsRuntimeValue(GRuntimeValue value) {
		// Constant runtime values are converted by SB2ItemCreator, which picks the item kind for
		// the value.
		built_ = SB2ItemCreator.create(value);
	}
	
	@Override
	public void setAsStringLength(BPItemI stringValue) {
		SB2ItemI valueItem = build(stringValue);
		// stringLength: takes the built string expression as its only argument.
		built_ = new SB2TupleBlock("stringLength:", false, valueItem);
	}
	
	@Override
	public void setAsOtherSpriteVariable(BaseSpriteIndexType index, VariableIndex variableIndex) {
		// The owner object is taken from the variable's own container index, not from the sprite
		// index passed in.
		built_ = new SB2TupleBlock("getAttribute:of:",false, 
			new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)), 
			new SB2ItemI.StringExp(environment_.getObjectScratchUsedName(variableIndex.getContainerIndex())));
	}
	
	@Override
	public void setAsStageVariable(VariableIndex variableIndex) {
		// Stage variables are read directly by their Scratch name with readVariable.
		built_ = new SB2TupleBlock("readVariable",
			false,
			new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex))
		);
	}
	
	@Override
	public void setAsLocalVariableValue(VariableIndex variableIndex) {
		// A variable the current object can reach is read with readVariable; otherwise it is
		// fetched from its container object with getAttribute:of:, passing variable name then
		// object name.
		if (environment_.isLocallyAccessible(variableIndex)) {
			built_ = new SB2TupleBlock("readVariable",
				false,
				new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex))
			);
		}
		else {
			built_ = new SB2TupleBlock("getAttribute:of:",
				false,
				new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)),
				new SB2ItemI.StringExp(environment_.getObjectScratchUsedName(variableIndex.getContainerIndex()))
			);
		}
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsMouseX() {
		built_ = MOUSE_X_ITEM;
	}
	
	@Override
	public void setAsMouseY() {
		built_ = MOUSE_Y_ITEM;
	}
	
	@Override
	public void setAsBackdropName() {
		built_ = BACKDROP_NAME_ITEM;
	}
	
	@Override
	public void setAsBackdropIndex(int firstCostumeIndex) {
		// Backdrops follow the same 1-based rule as costumes: another base only prints a stack
		// trace.
		if (firstCostumeIndex != 1) {
			Thread.dumpStack();
		}
		built_ = BACKDROP_INDEX_ITEM;
	}
	
	@Override
	public void setAsVoid() {
		// Stores the shared "VOID" string item.
		built_ = VOID_ITEM;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsArray(BPItemI[] values) {
		int valuesLength = values.length;
		SB2ItemI[] elements = new SB2ItemI[valuesLength];
		// Elements are built from last to first, but each lands at its own index, so the array
		// block keeps the source order; an empty input gives an empty array block.
		for (int i = valuesLength - 1; i >= 0; --i) {
			elements[i] = build(values[i]);
		}
		
		built_ = new SB2ArrayBlock(elements);
	}
	
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsAddition(BPItemI first, BPItemI second) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// Binary operators build the first operand, then the second, and keep both in locals
		// because each build replaces built_.
		built_ = new SB2TupleBlock("+", false, firstItem, secondItem);
	}
	
	
	@Override
	public void setAsEquals(BPItemI first, BPItemI second) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// The equality block is not flagged boolean here, so buildBoolean will wrap it in a
		// further test against true.
		built_ = new SB2TupleBlock("=", false, firstItem, secondItem);
	}
	
	@Override
	public void setAsSubtraction(BPItemI first, BPItemI second) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		built_ = new SB2TupleBlock("-", false, firstItem, secondItem);
	}
	
	private void sbSubtraction(SB2ItemI firstItem, SB2ItemI secondItem) {
		// Helper that takes already built items, used where an operand is a shared item or the
		// current built_ value.
		built_ = new SB2TupleBlock("-", false, firstItem, secondItem);
	}
	
	@Override
	public void setAsLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// Less-than and greater-than are predicate blocks and set the flag; the strictlyDoubles
		// argument does not change the emitted block.
		built_ = new SB2TupleBlock("<", false, firstItem, secondItem);
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsGreaterThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		built_ = new SB2TupleBlock(">", false, firstItem, secondItem);
		builtIsBoolean_ = true;
	}
	
	@Override
	public void setAsGreaterThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// Scratch 2 has no greater-or-equal block, so a >= b becomes (a > b) | (a = b), reusing
		// the same operand items in both tests.
		SB2ItemI gtTest = new SB2TupleBlock(">", false, firstItem, secondItem);
		SB2ItemI eqTest = new SB2TupleBlock("=", false, firstItem, secondItem);
		SB2ItemI orTest = new SB2TupleBlock("|", false, gtTest, eqTest);
		built_ = orTest;
		builtIsBoolean_ = true;
	}

	@Override
	public void setAsLessThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// a <= b is emitted as (a < b) | (a = b) with the operand items referenced twice.
		SB2ItemI gtTest = new SB2TupleBlock("<", false, firstItem, secondItem);
		SB2ItemI eqTest = new SB2TupleBlock("=", false, firstItem, secondItem);
		SB2ItemI orTest = new SB2TupleBlock("|", false, gtTest, eqTest);
		built_ = orTest;
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsBitXOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		// Adding zero turns each operand into a numeric expression before it enters the | and &
		// blocks.
		SB2ItemI firstItem = new SB2TupleBlock("+", false, build(first), SB2ItemI.ZERO);
		SB2ItemI secondItem = new SB2TupleBlock("+", false, build(second), SB2ItemI.ZERO);
		SB2ItemI orTest = new SB2TupleBlock("|", false, firstItem, secondItem);
		// Exclusive or is composed as (a | b) & not(a & b), with the wrapped operands shared by
		// both halves.
		SB2ItemI andBaseTest = new SB2TupleBlock("&", false, firstItem, secondItem);
		SB2ItemI notAndBase = new SB2TupleBlock("not", false, andBaseTest);
		SB2ItemI orAndNotTest = new SB2TupleBlock("&", false, orTest, notAndBase);
		built_ = orAndNotTest;
	}
	
	@Override
	public void setAsBitOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		// Bitwise or and and use the same add-zero wrapping and map onto the | and & blocks
		// directly.
		SB2ItemI firstItem = new SB2TupleBlock("+", false, build(first), SB2ItemI.ZERO);
		SB2ItemI secondItem = new SB2TupleBlock("+", false, build(second), SB2ItemI.ZERO);
		built_ = new SB2TupleBlock("|", false, firstItem, secondItem);
	}
	
	@Override
	public void setAsBitAnd(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		SB2ItemI firstItem = new SB2TupleBlock("+", false, build(first), SB2ItemI.ZERO);
		SB2ItemI secondItem = new SB2TupleBlock("+", false, build(second), SB2ItemI.ZERO);
		built_ = new SB2TupleBlock("&", false, firstItem, secondItem);
	}
	
	@Override
	public void setAsComplement(BPItemI base, CompileObjectMark parseMark) {
		SB2ItemI baseItem = build(base);
		// Complement maps onto the not block and, unlike setAsNotted, leaves the boolean flag
		// untouched.
		built_ = new SB2TupleBlock("not", false, baseItem);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsStringConcat(BPItemI first, BPItemI second) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		built_ = new SB2TupleBlock("concatenate:with:", false, firstItem, secondItem);
	}

	@Override
	public void setAsNegated(BPItemI base) {
		SB2ItemI baseItem = build(base);
		// Negation is emitted as 0 - x because Scratch 2 has no unary minus block.
		built_ = new SB2TupleBlock("-", false, SB2ItemI.ZERO, baseItem);
	}
	
	@Override
	public void setAsNotted(BPItemI base) {
		SB2ItemI baseItem = build(base);
		// Logical not is a predicate, so the flag is set.
		built_ = new SB2TupleBlock("not", false, baseItem);
		builtIsBoolean_ = true;
	}
	
	// ---- List items --------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setGetFirstItem(VariableIndex variableIndex) {
		// Scratch 2 list access takes a 1-based index or the keywords "last" and "random" as the
		// first argument, with the list name second.
		built_ = new SB2TupleBlock("getLine:ofList:", false, new SB2ItemI.IntExp(1), new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
	}
	
	@Override
	public void setGetLastItem(VariableIndex variableIndex) {
		built_ = new SB2TupleBlock("getLine:ofList:", false, new SB2ItemI.StringExp("last"), new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
	}
	
	@Override
	public void setGetRandomItem(VariableIndex variableIndex) {
		built_ = new SB2TupleBlock("getLine:ofList:", false, new SB2ItemI.StringExp("random"), new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
	}
	
	
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsDivide(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// Division and multiplication map straight onto the "/" and "*" blocks, with no integer
		// truncation added.
		built_ = new SB2TupleBlock("/", false, firstItem, secondItem);
		
	}

	@Override
	public void setAsMultiply(BPItemI first, BPItemI second) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		built_ = new SB2TupleBlock("*", false, firstItem, secondItem);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private static final SB2ItemI buildEquals(SB2ItemI firstItem, SB2ItemI secondItem) {
		// Static helpers that wrap already built items; the long overloads box the number as an
		// IntExp first.
		return new SB2TupleBlock("=", false, firstItem, secondItem);
	}
	
	private static final SB2ItemI buildMultiply(SB2ItemI firstItem, SB2ItemI secondItem) {
		return new SB2TupleBlock("*", false, firstItem, secondItem);
	}
	
	private static final SB2ItemI buildMultiply(SB2ItemI firstItem, long multiple) {
		return buildMultiply(firstItem, new SB2ItemI.IntExp(multiple));
	}
	
	private static final SB2ItemI buildDivide(SB2ItemI firstItem, SB2ItemI secondItem) {
		return new SB2TupleBlock("/", false, firstItem, secondItem);
	}
	
	private static final SB2ItemI buildDivide(SB2ItemI firstItem, long divisor) {
		return buildDivide(firstItem, new SB2ItemI.IntExp(divisor));
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsModInt(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		// Integer and floating modulo both map onto the "%" block.
		built_ = new SB2TupleBlock("%", false, firstItem, secondItem);		
	}
	
	@Override
	public void setAsModDouble(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
		SB2ItemI firstItem = build(first);
		SB2ItemI secondItem = build(second);
		built_ = new SB2TupleBlock("%", false, firstItem, secondItem);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex variableIndex, CompileObjectMark opParseMark) {
		// Parameters are read with getParam using the Scratch id the environment assigns to the
		// local parameter.
		built_ = new SB2TupleBlock("getParam",
			false,
			new SB2ItemI[] {
				new SB2ItemI.StringExp(environment_.getLocalParamterScratchID(variableIndex))
			}
		);
	}

	@Override
	public void setAsNotEquals(BPItemI first, BPItemI second) {
		SB2ItemI firstS2 = build(first);
		SB2ItemI secondS2 = build(second);
		// Not-equal is not(a = b); the result is not flagged boolean, so buildBoolean adds an "=
		// true" wrapper.
		built_ = new SB2TupleBlock("not", false, new SB2ItemI[]{
				new SB2TupleBlock("=", false, firstS2, secondS2) });
	}

	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetListItem(VariableIndex variableIndex, BPItemI indexValue, int arrayStartIndex,
			boolean boundsChecked, CompileObjectMark indexParseMark) {
		SB2ItemI indexSB2;
		// Scratch lists count from 1; for another base the index item is shifted by 1 -
		// arrayStartIndex before building, so base 0 with index i reads item i + 1.
		if (arrayStartIndex == 1) {
			indexSB2 = build(indexValue);
		}
		else {
			indexSB2 = build(indexValue.getAddInt(1 - arrayStartIndex));
		}
		built_ = new SB2TupleBlock("getLine:ofList:", false, indexSB2, new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)));
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIsContainsListItem(VariableIndex variableIndex, BPItemI itemValue) {
		SB2ItemI querySB2 = build(itemValue);
		// list:contains: takes the list name first and the query value second.
		built_ = new SB2TupleBlock("list:contains:", false, new SB2ItemI.StringExp(environment_.getVariableScratchName(variableIndex)), querySB2);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsIndexOfListItem(VariableIndex variableIndex, BPItemI itemValue, int arrayStartIndex) {
		// Index-of is reported as an error and built_ is not assigned.
		environment_.addError("Index of not supported in scratch 2");
		Debug.finishMeMarker();
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsObjectSpriteYBySpriteName(BPItemI spriteName) {
		// These attribute strings are Scratch 2 sensing names; the sprite comes from a name
		// expression built at run time.
		doGetExternalSpriteAttribute(build(spriteName), "y position");
	}
	
	@Override
	public void setAsObjectSpriteXBySpriteName(BPItemI spriteName) {
		doGetExternalSpriteAttribute(build(spriteName), "x position");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetCostumeAttributeOfSpriteBySpriteName(BPItemI spriteName) {
		doGetExternalSpriteAttribute(build(spriteName), "costume name");
	}
	
	@Override
	public void setGetCostumeIndexOfSpriteBySpriteName(BPItemI spriteName, int firstCostumeIndex) {
		doGetExternalSpriteAttribute(build(spriteName), "costume #");
	}
	
	@Override
	public void setGetObjectHeadingBySpriteName(BPItemI spriteName){
		doGetExternalSpriteAttribute(build(spriteName), "direction");
	}
	
	@Override
	public void setGetObjectSizeBySpriteName(BPItemI spriteName) {
		doGetExternalSpriteAttribute(build(spriteName), "size");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetCostumeAttributeOfSprite(BaseSpriteIndexType containingObjectIndex) {
		// Index-based variants resolve the sprite name at build time through the first helper
		// overload.
		doGetExternalSpriteAttribute(containingObjectIndex, "costume name");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsObjectSpriteY(BaseSpriteIndexType targetObjectIndex) {
		doGetExternalSpriteAttribute(targetObjectIndex, "y position");
	}

	@Override
	public void setAsObjectSpriteX(BaseSpriteIndexType targetObjectIndex) {
		doGetExternalSpriteAttribute(targetObjectIndex, "x position");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsAnswer() {
		// Reads the shared answer reporter.
		built_ = ANSWER_ITEM;
	}
	
	// ---- Timing functions -------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsSystemFrame() {
		// Frame counters have no Scratch 2 source, so both evaluate to the integer 0.
		setAsInt(0);
	}
	
	@Override
	public void setAsSystemFrameQuantum() {
		setAsInt(0);
	}
	
	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsSpriteX() {
		built_ = SPRITE_X_ITEM;
	}
	
	@Override
	public void setAsSpriteY() {
		built_ = SPRITE_Y_ITEM;
	}
	
	
	@Override
	public void setAsSpriteHeading() {
		built_ = SPRITE_HEADING_ITEM;
	}
	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsSpriteAngle() {
		// Converts a Scratch heading, where 0 points up and 90 right, to a math angle by 90 -
		// heading; heading 90 gives 0 and heading 0 gives 90.
		sbSubtraction(new SB2ItemI.IntExp(90), SPRITE_HEADING_ITEM);
	}
	
	@Override
	public void setAsSpriteSize() {
		built_ = SPRITE_SIZE_ITEM;
	}
	

	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsDaysSince2000() {
		built_ = DAYS_SINCE_2000_ITEM;
	}

	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsGetVolume() {
		built_ = GET_VOLUME_ITEM;
	}
	
	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsWindowWidth() {
		// Window queries return the fixed stage constants, since the Scratch 2 stage size does not
		// change.
		built_ = STAGE_WIDTH_ITEM;
	}
	
	
	@Override
	public void setAsWindowHeight() {
		built_ = STAGE_HEIGHT_ITEM;
	}
	
	 
	@Override
	public void setAsWindowLeft() {
		built_ = STAGE_LEFT_ITEM;
	}
	 
	
	@Override
	public void setAsWindowRight() {
		built_ = STAGE_RIGHT_ITEM;
	}
	
	@Override
	public void setAsWindowBottom() {
		built_ = STAGE_BOTTOM_ITEM;
	}
	
	@Override
	public void setAsWindowTop() {
		built_ = STAGE_TOP_ITEM;
	}
	
	///---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setGetObjectNormalAngle(BaseSpriteIndexType targetObject) {
		// The direction is fetched into built_ first; sbSubtraction takes that value as its
		// subtrahend before replacing it, giving 90 - direction.
		doGetExternalSpriteAttribute(targetObject, "direction");
		sbSubtraction(new SB2ItemI.IntExp(90), built_);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setGetObjectHeading(BaseSpriteIndexType targetObject) {
		doGetExternalSpriteAttribute(targetObject, "direction");
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setGetObjectSize(BaseSpriteIndexType targetObject) {
		doGetExternalSpriteAttribute(targetObject, "size");
	}

	@Override
	public void setGetCostumeIndexOfSprite(BaseSpriteIndexType targetObject, int firstCostumeIndex) {
		// Same 1-based costume rule as the local costume index: another base only prints a stack
		// trace.
		if (firstCostumeIndex != 1) {
			Thread.dumpStack();
		}
		doGetExternalSpriteAttribute(targetObject, "costume #");
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private final void doGetExternalSpriteAttribute(BaseSpriteIndexType targetObject, String attributeID) {
		// Resolves the sprite's Scratch name when the block is built, so the owner argument is a
		// string literal.
		String myObjectName = environment_.getSpriteScratchUsedName(targetObject);
		built_ = new SB2TupleBlock("getAttribute:of:", false, new SB2ItemI.StringExp(attributeID), new SB2ItemI.StringExp(myObjectName));

	}
	
	/**
	 * Uses a sprite-name expression as the owner, so the target sprite is chosen at run time.
	 */
	private final void doGetExternalSpriteAttribute(SB2ItemI spriteName, String attributeID) {
		built_ = new SB2TupleBlock("getAttribute:of:", false, new SB2ItemI.StringExp(attributeID), spriteName);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsBooleanOr(BPItemI first, BPItemI second) {
		// Each operand goes through buildBoolean so non-boolean values become (x = true) before
		// being joined with "|".
		SB2ItemI firstS2 = buildBoolean(first);
		SB2ItemI secondS2 = buildBoolean(second);
		built_ = new SB2TupleBlock("|", false, firstS2, secondS2);
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsBooleanAnd(BPItemI first, BPItemI second) {
		// Same coercion as boolean or, joined with "&" and flagged boolean.
		SB2ItemI firstS2 = buildBoolean(first);
		SB2ItemI secondS2 = buildBoolean(second);
		built_ = new SB2TupleBlock("&", false, firstS2, secondS2);
		builtIsBoolean_ = true;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsRound(BPItemI input) {
		SB2ItemI inputS2 = build(input);
		// rounded takes the built expression as its only argument.
		built_ = new SB2TupleBlock("rounded",
			false,
			new SB2ItemI[] {
				inputS2
			}
		);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsEToPower(BPItemI input) {
		doCompute(input, "e ^");
	}

	@Override
	public void setAs10ToPower(BPItemI input) {
		doCompute(input, "10 ^");
	}

	@Override
	public void setAsCeiling(BPItemI input) {
		doCompute(input, "ceiling");
	}
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	private final void doCompute(BPItemI input, String functionID) {
		// Shared path for single-argument math: the Scratch function name, such as "sqrt" or "10
		// ^", goes first in computeFunction:of:, then the built operand.
		SB2ItemI inputS2 = build(input);
		built_ = new SB2TupleBlock("computeFunction:of:",
			false,
			new SB2ItemI.StringExp(functionID),
			inputS2
		);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsFloor(BPItemI input) {
		doCompute(input, "floor");
	}
	
	@Override
	public void setAsAbs(BPItemI input) {
		doCompute(input, "abs");
	}
	
	@Override
	public void setAsSquareRoot(BPItemI input) {
		doCompute(input, "sqrt");
	}
	
	@Override
	public void setAsSin(BPItemI input) {
		doCompute(input, "sin");
	}
	
	@Override
	public void setAsASin(BPItemI input) {
		doCompute(input, "asin");
	}
	
	@Override
	public void setAsCos(BPItemI input) {
		doCompute(input, "cos");
	}
	
	@Override
	public void setAsACos(BPItemI input) {
		doCompute(input, "acos");
	}
	
	@Override
	public void setAsTan(BPItemI input) {
		doCompute(input, "tan");
	}
	
	@Override
	public void setAsATan(BPItemI input) {
		doCompute(input, "atan");
	}
	
	@Override
	public void setAsNaturalLog(BPItemI input) {
		doCompute(input, "ln");
	}
	
	@Override
	public void setAsLog10(BPItemI input) {
		doCompute(input, "log");
	}
	
	// x^y computed as 10^(log(x) * y)
	@Override
	public void setAsPower(BPItemI first, BPItemI second) {
		// For 2 to the power 3: log 2 is about 0.30103, times 3 is about 0.90309, and 10 ^ 0.90309
		// is about 8; the identity needs a positive first operand.
		SB2ItemI firstS2 = build(first);
		SB2ItemI secondS2 = build(second);
		SB2ItemI logFirst = new SB2TupleBlock("computeFunction:of:", false,
			new SB2ItemI.StringExp("log"), firstS2);
		SB2ItemI secondLogMulti = new SB2TupleBlock("*", false,
			logFirst, secondS2);
		SB2ItemI power = new SB2TupleBlock("computeFunction:of:", false,
			new SB2ItemI.StringExp("10 ^"), secondLogMulti);
		built_ = power;
	}
	
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsATan2(BPItemI first, BPItemI second) {
		SB2ItemI firstS2 = build(first);
		SB2ItemI secondS2 = build(second);
		
		// Uses the half-angle identity atan2(y, x) = 2 * atan(y / (sqrt(x*x + y*y) + x)), with
		// first as y and second as x.
		SB2ItemI secondSquared = new SB2TupleBlock("*", false, secondS2, secondS2);
		
		SB2ItemI firstSquared = new SB2TupleBlock("*", false, firstS2, firstS2);
		
		SB2ItemI squareePlus = new SB2TupleBlock("+", false, firstSquared, secondSquared);
		
		SB2ItemI squareRoot = new SB2TupleBlock("computeFunction:of:", false, new SB2ItemI.StringExp("sqrt"), squareePlus);
		
		SB2ItemI rootPlus = new SB2TupleBlock("+", false, squareRoot, secondS2);
	
		SB2ItemI division = new SB2TupleBlock("/", false, firstS2, rootPlus);
		
		// Scratch trigonometry works in degrees; for first 1 and second 0 the root is 1, the ratio
		// 1 / 1 is 1, atan gives 45, and doubling gives 90.
		SB2ItemI atan = new SB2TupleBlock("computeFunction:of:", false, new SB2ItemI.StringExp("atan"), division);
		
		built_ = buildMultiply(atan, 2);
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void setAsSpriteRef(BaseSpriteIndexType index) {
		// Sprite references have no mapping and throw the finish-me marker.
		throw Debug.finishMeMarker();
	}

	@Override
	public BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark) {
		// Reports C64 code at the parse mark and returns the null target so the caller can finish
		// its calls without a null check.
		environment_.addC64CodeError(parseMark);
		return BPC64ItemTargetI.NULL_TARGET;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	@Override
	public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark) {
		// Advanced math and app callbacks are implemented by this class, so the same builder and
		// its built_ field receive them.
		return this;
	}

	@Override
	public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark) {
		return this;
	}
	
}
