/*
 * Compiles a blueprint expression tree into the runtime access objects that the internal runner
 * evaluates. A caller passes a BPItemI to one of the build methods. That method calls
 * instructExpression(this), and the item calls back the setAs or setGet method for its kind. That
 * callback stores a Handler in handler_, and the build method then asks the handler for an access
 * of the requested type (string, boolean, general, int or double), converting if needed. Operands
 * are built recursively through the same build methods, so handler_ is overwritten many times
 * during one build. Every operand access must therefore be captured in a local or argument before
 * the outer callback stores its own handler.
 */
package org.syrabex.glitter.internalrunner.blueprint;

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
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.FixedBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.FixedGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.FixedIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.library.StandardIRExpressions;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The four target interfaces are all served by this one object. The target-selection methods below
 * return this, so app, advanced-math and variable items all report into the same handler_ field.
 */
public class IRExpressionBuilder implements BPItemTargetI,
		BPExpressionVariableItemTargetI, BPAppItemTargetI,
		BPAdvancedMathTargetI {

    /**
     * Holds the result of the most recent setAs or setGet callback. It starts as null, and each
     * nested build call replaces it. It is read only by the build methods straight after
     * instructExpression returns.
     */
    private Handler handler_;
    /**
     * The object whose expressions are being built. Every createVariableAccess call receives it,
     * and setGetCostumeIndexOfSprite compares sprite targets against it.
     */
    private final ObjectIndex containerIndex_;
    /**
     * Used only to report the C64 warning in setIsC64ItemTargetOrNull.
     */
    private final IRBlueprintEnvironment environment_;

    public IRExpressionBuilder(ObjectIndex containerIndex,
                               IRBlueprintEnvironment environment) {
	containerIndex_ = containerIndex;
	environment_ = environment;
    }

    /**
     * Returning this means that advanced maths items call back into this same builder, with no
     * separate target object or state.
     */
    @Override
    public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark) {
	return this;
    }

    @Override
    public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark) {
	return this;
    }

    /**
     * The variable-scope selectors record nothing about which scope was chosen. Later variable
     * callbacks resolve their index through containerIndex_.
     */
    @Override
    public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex stageIndex) {
	return this;
    }

    @Override
    public BPExpressionVariableItemTargetI setLocalVariables() {
	return this;
    }

    @Override
    public BPExpressionVariableItemTargetI setSpriteVariables(
	    BaseSpriteIndexType spriteIndex) {
	return this;
    }

    @Override
    public BPExpressionVariableItemTargetI setSceneSpriteVariables(
	    GlobalSceneSpriteIndex spriteIndex) {
	Markers.newSceneStuff();
	throw Debug.finishMeMarker();
    }

    @Override
    public BPExpressionVariableItemTargetI setSceneStageVariables(
	    SceneIndex stageIndex) {
	Markers.newSceneStuff();
	throw Debug.finishMeMarker();
    }

    /**
     * A C64-only item in app code is reported as a warning against its parse mark, not as an
     * error. Returning null leaves the item with no C64 target to call into.
     */
    @Override
    public BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark) {
	environment_.warning("C64 specific item used in app context", parseMark);
	return null;
    }

    /**
     * The result comes from whichever handler the visited item left in handler_. A string request
     * on an int literal 5, for example, goes through IntHandler and yields a fixed string access
     * holding "5".
     */
    public ProcessStringAccess buildStringAccess(BPItemI bpValue) {
	bpValue.instructExpression(this);
	return handler_.createInternalRunnerStringExpression();
    }

    /**
     * Same visit-then-convert pattern as buildStringAccess, asking the handler for a boolean
     * access.
     */
    public ProcessBooleanAccess buildBooleanAccess(BPItemI bpValue) {
	bpValue.instructExpression(this);
	return handler_.createInternalRunnerBooleanExpression();
    }

    /**
     * This is the only build method that checks handler_ for null. The fallback is a fixed boolean
     * false, so a general-typed slot left empty still evaluates to a value.
     */
    public ProcessGeneralAccess buildGeneralAccess(BPItemI bpValue) {
	bpValue.instructExpression(this);

	// Tolerate user blanks etc... a null expression returning false
	if (handler_ == null) {
	    return new FixedGeneralAccess(new GRuntimeValue().setAsBoolean(
		    false, null));
	}

	return handler_.createInternalRunnerGeneralExpression();
    }

    @Override
    public void setAsSpriteRef(BaseSpriteIndexType index) {
	throw Debug.finishMeMarker();
    }

    /**
     * Fixed runtime queries like this one store a shared constant from StandardIRExpressions, not
     * a new access object.
     */
    @Override
    public void setAsGetSceneIndex() {
	setAsIntAccess(StandardIRExpressions.GET_SCENE_INDEX);
    }

    public void setAsGetTriggerSourceIndex() {
	setAsIntAccess(StandardIRExpressions.GET_TRIGGER_SOURCE_INDEX);
    }

    @Override
    public void setAsGetGlobalObjectIndex() {
	setAsIntAccess(StandardIRExpressions.GET_GLOBAL_OBJECT_UID);
    }

    /**
     * Same visit-then-convert pattern, asking for an int access. For a GivenDouble handler this
     * goes through toIntAccess; for GivenInt or the int and long literals no conversion wrapper is
     * added.
     */
    public ProcessIntAccess buildIntAccess(BPItemI bpValue) {
	bpValue.instructExpression(this);
	return handler_.createInternalRunnerIntExpression();
    }

    /**
     * A double request on an int-typed handler returns the int access itself. This works because,
     * as the Given handlers show, ProcessIntAccess can stand wherever a ProcessDoubleAccess is
     * expected.
     */
    public ProcessDoubleAccess buildDoubleAccess(BPItemI bpValue) {
	bpValue.instructExpression(this);
	return handler_.createInternalRunnerDoubleExpression();
    }

    /**
     * Literal callbacks store the raw value, and the access is created only when a build method
     * asks for a type. The same literal therefore becomes a new fixed access on each build call.
     */
    @Override
    public void setAsInt(int i) {
	handler_ = new IntHandler(i);
    }

    /**
     * Null and void both map to ProcessGeneralAccess.NULL_ACCESS, so later stages cannot tell them
     * apart.
     */
    @Override
    public void setAsNull() {
	setAsGeneralAccess(ProcessGeneralAccess.NULL_ACCESS);
    }

    @Override
    public void setAsString(String v) {
	handler_ = new StringHandler(v);
    }

    @Override
    public void setAsLong(long v) {
	handler_ = new LongHandler(v);
    }

    @Override
    public void setAsDouble(double v) {
	handler_ = new DoubleHandler(v);
    }

    @Override
    public void setAsBoolean(boolean v) {
	handler_ = new BooleanHandler(v);
    }

    @Override
    public void setAsIsKeyPressed(BPItemI key) {
	// The key expression is built before the boolean handler is set. Building it after would
	// overwrite the handler just stored.
	final ProcessStringAccess keyAccess = buildStringAccess(key);
	setAsBooleanAccess(StandardIRExpressions.createIsKeyDown(keyAccess));

    }

    @Override
    public void setAsTouchingPoint(BPItemI xPosition, BPItemI yPosition) {
	// The x operand is built, then y. Each call replaces handler_, and only the returned accesses
	// held in locals survive into createIsTouchingPoint.
	final ProcessDoubleAccess xAccess = buildDoubleAccess(xPosition);
	final ProcessDoubleAccess yAccess = buildDoubleAccess(yPosition);
	setAsBooleanAccess(StandardIRExpressions.createIsTouchingPoint(xAccess,
		yAccess));

    }

    @Override
    public void setAsColourTouchingColour(BPItemI myColourValue,
	    BPItemI otherColourValue) {
	// Thread.dumpStack prints the current stack trace to standard error. The result is the shared
	// FixedBooleanAccess.FALSE, and neither colour item is visited.
	Thread.dumpStack();
	setAsBooleanAccess(FixedBooleanAccess.FALSE);
    }

    /**
     * Both bounds are built as double accesses and passed to createRandomFloatBetween, which produces
     * the double result.
     */
    @Override
    public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to) {
	final ProcessDoubleAccess fromAccess = buildDoubleAccess(from);
	final ProcessDoubleAccess toAccess = buildDoubleAccess(to);
	setAsDoubleAccess(StandardIRExpressions.createRandomFloatBetween(
		fromAccess, toAccess));
    }

    @Override
    public void setAsRandomValueRangeInt(BPItemI from, BPItemI to) {
	// Java evaluates arguments left to right, so from is built before to. Both complete before
	// setAsIntAccess replaces handler_ with the random-int expression.
	setAsIntAccess(StandardIRExpressions.createRandomIntBetween(
		buildIntAccess(from), buildIntAccess(to)));
    }

    /**
     * Shared by the int and string colour variants below. The colour item is never visited, so its
     * sub-expressions produce no accesses.
     */
    private void setAsTouchingColour(BPItemI colour) {
	Thread.dumpStack();
	setAsBooleanAccess(FixedBooleanAccess.FALSE);
    }

    @Override
    public void setAsTouchingColourIntValue(BPItemI colour) {
	setAsTouchingColour(colour);
    }

    @Override
    public void setAsTouchingColourStringValue(BPItemI colour) {
	setAsTouchingColour(colour);
    }

    @Override
    public void setAsBackdropIndex(int firstBackdropIndex) {
	// The first-backdrop base index is handed unchanged to createGetBackdropIndex, which decides
	// how backdrop numbers are offset.
	setAsIntAccess(StandardIRExpressions
		.createGetBackdropIndex(firstBackdropIndex));

    }

    @Override
    public void setAsIsMousePressed() {
	// The next several queries take no operands, so they set a shared StandardIRExpressions
	// constant directly, typed as boolean, double, string or int.
	setAsBooleanAccess(StandardIRExpressions.IS_MOUSE_PRESSED);

    }

    @Override
    public void setAsIsTouchingMouse() {
	setAsBooleanAccess(StandardIRExpressions.IS_TOUCHING_MOUSE);
    }

    @Override
    public void setAsIsShown() {
	setAsBooleanAccess(StandardIRExpressions.IS_SHOWN);
    }

    @Override
    public void setAsDistanceToMouse() {
	setAsDoubleAccess(StandardIRExpressions.DISTANCE_TO_MOUSE);
    }

    @Override
    public void setAsIsTouchingEdge() {
	setAsBooleanAccess(StandardIRExpressions.IS_TOUCHING_EDGE);
    }

    @Override
    public void setAsGetUserName() {
	setAsStringAccess(StandardIRExpressions.USER_NAME);
    }

    @Override
    public void setAsGetFoundHostsCount() {
	setAsIntAccess(StandardIRExpressions.FOUND_HOSTS_COUNT);
    }

    @Override
    public void setAsBackdropName() {
	setAsStringAccess(StandardIRExpressions.BACKDROP_NAME);
    }

    @Override
    public void setAsMyCostumeName() {
	setAsStringAccess(StandardIRExpressions.MY_COSTUME_NAME);
    }

    @Override
    public void setAsTimerValue() {
	setAsDoubleAccess(StandardIRExpressions.TIMER_VALUE);
    }

    @Override
    public void setAsMyCostumeIndex(int firstCostumeIndex) {
	setAsIntAccess(StandardIRExpressions
		.createGetMyCostumeIndex(firstCostumeIndex));

    }

    @Override
    public void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex) {
	// The sprite is named by a compile-time index here. The ViaName variant below builds the name
	// as a string expression that is looked up when it runs.
	setAsBooleanAccess(StandardIRExpressions
		.createIsTouchingSprite(spriteIndex));

    }

    @Override
    public void setAsIsTouchingSpriteViaName(BPItemI spriteName,
	    CompileObjectMark parseInfo) {
	// The sprite-name expression is built as a string access, and parseInfo is passed on to
	// createIsTouchingSpriteViaName along with it.
	setAsBooleanAccess(StandardIRExpressions
		.createIsTouchingSpriteViaName(buildStringAccess(spriteName),
			parseInfo));

    }

    @Override
    public void setAsGetGeneralVariableSprite(BaseSpriteIndexType spriteIndex,
	    BPItemI variableName, CompileObjectMark variableParseInfo) {
	// The variable name is itself an expression, built as a string access. Only the sprite is
	// fixed at compile time.
	setAsGeneralAccess(StandardIRExpressions.createSpriteGeneralVariable(
		spriteIndex, buildStringAccess(variableName),
		variableParseInfo));
    }

    @Override
    public void setAsGetGeneralVariableSpriteViaName(BPItemI spriteName,
	    CompileObjectMark nameParseInfo, BPItemI variableName,
	    CompileObjectMark variableParseInfo) {
	// Argument evaluation order builds the sprite name before the variable name. Both are string
	// accesses, each paired with its own parse mark.
	setAsGeneralAccess(StandardIRExpressions
		.createSpriteGeneralVariableViaName(
			buildStringAccess(spriteName), nameParseInfo,
			buildStringAccess(variableName), variableParseInfo));

    }

    @Override
    public void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex) {
	setAsDoubleAccess(StandardIRExpressions
		.createDistanceToSprite(spriteIndex));
    }

    @Override
    public void setAsIsClone() {
	setAsBooleanAccess(StandardIRExpressions.IS_CLONE);
    }

    @Override
    public void setAsIsClient() {
	setAsBooleanAccess(StandardIRExpressions.IS_CLIENT);
    }

    @Override
    public void setAsIsServer() {
	setAsBooleanAccess(StandardIRExpressions.IS_SERVER);
    }

    @Override
    public void setAsDistanceToSpriteViaName(BPItemI spriteName) {
	// The sprite name is evaluated as a string access, so the distance target can change as the
	// program runs.
	setAsDoubleAccess(StandardIRExpressions
		.createDistanceToSpriteViaName(buildStringAccess(spriteName)));

    }

    @Override
    public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem,
	    long startIndex) {
	// The string is built first, then the index as an int access. startIndex is passed through to
	// createCharAt as the numbering base for the index.
	final ProcessStringAccess valueAccess = buildStringAccess(valueItem);
	final ProcessIntAccess indexAccess = buildIntAccess(indexItem);
	setAsStringAccess(StandardIRExpressions.createCharAt(valueAccess,
		indexAccess, startIndex));
    }

    @Override
    public void setAsStringContains(BPItemI valueItem, BPItemI queryItem) {
	// Both operands are built as string accesses, so non-string values go through the handlers'
	// string conversions, such as an int literal 12 becoming "12".
	final ProcessStringAccess valueAccess = buildStringAccess(valueItem);
	final ProcessStringAccess itemAccess = buildStringAccess(queryItem);
	setAsBooleanAccess(StandardIRExpressions.createStringContains(
		valueAccess, itemAccess));
    }

    @Override
    public void setAsRuntimeValue(final GRuntimeValue value) {
	// Wraps a constant GRuntimeValue in an access that ignores its environment, variables and
	// thread arguments. Each read copies the captured value out through copyTo, not by handing
	// back the captured object.
	setAsGeneralAccess(new ProcessGeneralAccess() {

	    @Override
	    public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// A fresh GRuntimeValue is created for each call, so two reads return different objects.
		final GRuntimeValue copy = new GRuntimeValue();
		value.copyTo(copy, null);
		return copy;
	    }

	    @Override
	    public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		// The Into form copies into the caller's target and allocates nothing.
		value.copyTo(target, null);
	    }

	    @Override
	    public void prettyPrint(PrettyPrinter pp) {
		pp.print("SET_RUNTIME_VALUE");
	    }

            // The thread-based overload repeats the environment-based one exactly, so both
            // evaluation paths give the same copy.
            @Override
            public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
                final GRuntimeValue copy = new GRuntimeValue();
                value.copyTo(copy, null);
                return copy;
            }

            @Override
            public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
                value.copyTo(target, null);
            }

        });
    }

    @Override
    public void setAsStringLength(BPItemI stringValue) {
	// The string is built before the int length expression is stored, keeping the operand access
	// out of handler_'s reach.
	final ProcessStringAccess valueAccess = buildStringAccess(stringValue);
	setAsIntAccess(StandardIRExpressions.createStringLength(valueAccess));
    }

    @Override
    public void setAsMouseX() {
	setAsDoubleAccess(StandardIRExpressions.MOUSE_X);
    }

    @Override
    public void setAsMouseY() {
	setAsDoubleAccess(StandardIRExpressions.MOUSE_Y);
    }

    @Override
    public void setAsVoid() {
	// Void results are stored the same way as setAsNull.
	setAsGeneralAccess(ProcessGeneralAccess.NULL_ACCESS);
    }

    @Override
    public void setAsArray(BPItemI[] values) {
	// Each element is built as a general access, in order, into its own slot. An empty input array
	// gives a zero-length array to createArrayMaker, and an element whose item leaves handler_
	// null becomes a fixed false.
	final int length = values.length;
	final ProcessGeneralAccess[] valueAccess = new ProcessGeneralAccess[length];
	for (int i = 0; i < length; i++) {
	    valueAccess[i] = buildGeneralAccess(values[i]);
	}
	setAsGeneralAccess(StandardIRExpressions.createArrayMaker(valueAccess));
    }

    @Override
    public void setAsAddition(BPItemI first, BPItemI second) {
	final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createAddition(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsStringConcat(BPItemI first, BPItemI second) {
	// Concatenation keeps both operands general, so each keeps its own type until
	// createStringConcat evaluates it.
	final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	setAsGeneralAccess(StandardIRExpressions.createStringConcat(
		firstAccess, secondAccess));
    }

    @Override
    public void setAsNegated(BPItemI base) {
	// Negation and not take a general operand, leaving the numeric or boolean interpretation to
	// the StandardIRExpressions factory.
	final ProcessGeneralAccess baseAccess = buildGeneralAccess(base);
	setAsGeneralAccess(StandardIRExpressions.createNegate(baseAccess));
    }

    @Override
    public void setAsNotted(BPItemI base) {
	final ProcessGeneralAccess baseAccess = buildGeneralAccess(base);
	setAsGeneralAccess(StandardIRExpressions.createNot(baseAccess));
    }

    @Override
    public void setAsEquals(BPItemI first, BPItemI second) {
	// Equality compares general accesses, so an int on one side and a string on the other are not
	// converted to a common type here.
	final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	setAsBooleanAccess(StandardIRExpressions.createEquals(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsNotEquals(BPItemI first, BPItemI second) {
	final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	setAsBooleanAccess(StandardIRExpressions.createNotEquals(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsSubtraction(BPItemI first, BPItemI second) {
	// Operands are built in order, first then second, before the subtraction handler replaces
	// handler_.
	final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createSubtraction(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsBitXOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	// Bitwise operations request int accesses. A double operand is reduced through toIntAccess,
	// and an int or long literal becomes a FixedIntAccess.
	final ProcessIntAccess firstAccess = buildIntAccess(first);
	final ProcessIntAccess secondAccess = buildIntAccess(second);
	setAsIntAccess(StandardIRExpressions.createBitXOr(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsBitOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	final ProcessIntAccess firstAccess = buildIntAccess(first);
	final ProcessIntAccess secondAccess = buildIntAccess(second);
	setAsIntAccess(StandardIRExpressions.createBitOr(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsBitAnd(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	final ProcessIntAccess firstAccess = buildIntAccess(first);
	final ProcessIntAccess secondAccess = buildIntAccess(second);
	setAsIntAccess(StandardIRExpressions.createBitAnd(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsComplement(BPItemI base, CompileObjectMark parseMark) {
	final ProcessIntAccess baseAccess = buildIntAccess(base);
	setAsDoubleAccess(StandardIRExpressions.createBitComplement(baseAccess));
    }

    @Override
    public void setAsGreaterThan(BPItemI first, BPItemI second,
	    boolean strictlyDoubles) {
	// strictlyDoubles picks the comparison. When true, both sides are converted to double and
	// compared numerically. When false, they stay general and createGreaterThanGeneral decides how
	// mixed types compare.
	if (strictlyDoubles) {
	    final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	    final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	    setAsBooleanAccess(StandardIRExpressions
		    .createGreaterThanDouble(firstAccess, secondAccess));
	} else {
	    final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	    final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	    setAsBooleanAccess(StandardIRExpressions.createGreaterThanGeneral(
		    firstAccess, secondAccess));
	}
    }

    @Override
    public void setAsGreaterThanEquals(BPItemI first, BPItemI second,
	    boolean strictlyDoubles) {
	// Same split as setAsGreaterThan, using the greater-or-equal factories.
	if (strictlyDoubles) {
	    final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	    final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	    setAsBooleanAccess(StandardIRExpressions
		    .createGreaterThanEqualsDouble(firstAccess, secondAccess));
	} else {
	    final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	    final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	    setAsBooleanAccess(StandardIRExpressions
		    .createGreaterThanEqualsGeneral(firstAccess, secondAccess));
	}
    }

    @Override
    public void setAsLessThan(BPItemI first, BPItemI second,
	    boolean strictlyDoubles) {
	// Same split as setAsGreaterThan, using the less-than factories.
	if (strictlyDoubles) {
	    final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	    final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	    setAsBooleanAccess(StandardIRExpressions.createLessThanDouble(
		    firstAccess, secondAccess));
	} else {
	    final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	    final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	    setAsBooleanAccess(StandardIRExpressions.createLessThanGeneral(
		    firstAccess, secondAccess));
	}
    }

    @Override
    public void setAsLessThanEquals(BPItemI first, BPItemI second,
	    boolean strictlyDoubles) {
	// Same split as setAsGreaterThan, using the less-or-equal factories.
	if (strictlyDoubles) {
	    final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	    final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	    setAsBooleanAccess(StandardIRExpressions
		    .createLessThanEqualsDouble(firstAccess, secondAccess));
	} else {
	    final ProcessGeneralAccess firstAccess = buildGeneralAccess(first);
	    final ProcessGeneralAccess secondAccess = buildGeneralAccess(second);
	    setAsBooleanAccess(StandardIRExpressions
		    .createLessThanEqualsGeneral(firstAccess, secondAccess));
	}
    }

    @Override
    public void setAsListVariableLength(VariableIndex variableIndex) {
	// The list is read through a variable access tied to containerIndex_, and createGetListLength
	// wraps it to produce an int.
	setAsIntAccess(StandardIRExpressions.createGetListLength(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_)));
    }

    @Override
    public void setAsLocalVariableValue(VariableIndex variableIndex) {
	// Local variable values come straight from createVariableAccess with containerIndex_ as the
	// owning object.
	setAsGeneralAccess(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_));
    }

    @Override
    public void setAsOtherSpriteVariable(BaseSpriteIndexType index, VariableIndex variable) {
	setAsGeneralAccess(StandardIRExpressions.createVariableAccess(variable, containerIndex_));
    }

    @Override
    public void setAsStageVariable(VariableIndex variableIndex) {
	setAsGeneralAccess(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_));
    }

    @Override
    public void setGetFirstItem(VariableIndex variableIndex ) {
	// The first, last and random list-item readers all wrap the same kind of container-scoped
	// variable access.
	setAsGeneralAccess(StandardIRExpressions.createGetFirstListItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_)));
    }

    @Override
    public void setGetLastItem(VariableIndex variableIndex ) {
	setAsGeneralAccess(StandardIRExpressions.createGetLastListItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_)));
    }

    @Override
    public void setGetRandomItem(VariableIndex variableIndex ) {
	setAsGeneralAccess(StandardIRExpressions.createGetRandomListItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_)));
    }

    @Override
    public void setAsDivide(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	// Divide and both modulus forms pass parseMark on to the created expression. Addition,
	// subtraction and multiplication get no mark.
	final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createDivide(firstAccess,
		secondAccess, parseMark));
    }

    @Override
    public void setAsMultiply(BPItemI first, BPItemI second) {
	final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createMultipy(firstAccess,
		secondAccess));
    }

    @Override
    public void setAsModDouble(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	final ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	final ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	// The modulus operation comes in two forms. This double form builds both operands as doubles,
	// while setAsModInt below uses int accesses and createModulusInt.
	setAsDoubleAccess(StandardIRExpressions.createModulusDouble(
		firstAccess, secondAccess, parseMark));
    }

    @Override
    public void setAsModInt(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
	final ProcessIntAccess firstAccess = buildIntAccess(first);
	final ProcessIntAccess secondAccess = buildIntAccess(second);
	setAsIntAccess(StandardIRExpressions.createModulusInt(firstAccess,
		secondAccess, parseMark));
    }

    @Override
    public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex variableIndex,
	    CompileObjectMark opParseMark) {
	// Parameters are addressed by a variable-set index plus a local parameter index. The
	// operation's parse mark is passed through with them.
	setAsGeneralAccess(StandardIRExpressions
		.createGetGeneralParameterVariable(setIndex, variableIndex,
			opParseMark));
    }
    
    @Override
    public void setAsGetListItem(VariableIndex variableIndex, BPItemI indexValue, int arrayStartIndex, boolean boundsChecked, CompileObjectMark indexParseMark) {
	// The list index is built as an int access. arrayStartIndex, boundsChecked and the index parse
	// mark are passed to createGetListValueItem unchanged.
	setAsGeneralAccess(StandardIRExpressions
		.createGetListValueItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_), buildIntAccess(indexValue), arrayStartIndex, boundsChecked, indexParseMark));
    }

    @Override
    public void setAsIndexOfListItem(VariableIndex variableIndex, BPItemI itemValue, int arrayStartIndex) {
        // The searched-for item stays a general access, and arrayStartIndex sets the numbering
        // base of the returned position.
        setAsIntAccess(StandardIRExpressions
                .createIndexOfListValueItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_), buildGeneralAccess(itemValue), arrayStartIndex));
    }

    @Override
    public void setAsIsContainsListItem(VariableIndex variableIndex, BPItemI itemValue) {
	// Membership is tested with the item as a general access against the container-scoped list
	// variable.
	setAsBooleanAccess(StandardIRExpressions
		.createIsContainsListValueItem(StandardIRExpressions.createVariableAccess(variableIndex, containerIndex_), buildGeneralAccess(itemValue)));
    }
    
    @Override
    public void setAsObjectSpriteYBySpriteName(BPItemI spriteName) {
	// The by-name sprite queries build the name as a string access, so the target sprite is found
	// from that name as the program runs.
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteYBySpriteName(buildStringAccess(spriteName)));
    }

    @Override
    public void setAsObjectSpriteXBySpriteName(BPItemI spriteName) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteXBySpriteName(buildStringAccess(spriteName)));
    }

    @Override
    public void setAsGetCostumeAttributeOfSpriteBySpriteName(BPItemI spriteName) {
	setAsStringAccess(StandardIRExpressions.createOtherSpriteCostumeNameBySpriteName(buildStringAccess(spriteName)));
    }

    @Override
    public void setGetCostumeIndexOfSpriteBySpriteName(BPItemI spriteName, int firstCostumeIndex) {
	// firstCostumeIndex is passed through as the base for the returned costume number.
	setAsIntAccess(StandardIRExpressions.createOtherSpriteCostumeIndexBySpriteName(buildStringAccess(spriteName), firstCostumeIndex));
    }

    @Override
    public void setGetObjectHeadingBySpriteName(BPItemI spriteName) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteClockAngleBySpriteName(buildStringAccess(spriteName)));
    }

    @Override
    public void setGetObjectSizeBySpriteName(BPItemI spriteName) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteScale100BySpriteName(buildStringAccess(spriteName)));
    }

    @Override
    public void setAsGetCostumeAttributeOfSprite(BaseSpriteIndexType targetObject) {
	// The index-based sprite queries name their target at compile time and set the factory result
	// directly, with no operand builds.
	setAsStringAccess(StandardIRExpressions.createOtherSpriteCostumeName(targetObject));
    }

    @Override
    public void setAsObjectSpriteY(BaseSpriteIndexType spriteIndex) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteY(spriteIndex));
    }

    @Override
    public void setAsObjectSpriteX(BaseSpriteIndexType spriteIndex) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteX(spriteIndex));
    }

    @Override
    public void setAsCurrentDayOfWeek() {
	// Clock and calendar fields are shared int constants from StandardIRExpressions.
	setAsIntAccess(StandardIRExpressions.CURRENT_DAY_OF_WEEK);
    }

    @Override
    public void setAsCurrentDate() {
	setAsIntAccess(StandardIRExpressions.CURRENT_DATE);
    }

    @Override
    public void setAsCurrentMonth() {
	setAsIntAccess(StandardIRExpressions.CURRENT_MONTH);
    }

    @Override
    public void setAsCurrentYear() {
	setAsIntAccess(StandardIRExpressions.CURRENT_YEAR);
    }

    @Override
    public void setAsCurrentHour() {
	setAsIntAccess(StandardIRExpressions.CURRENT_HOUR);
    }

    @Override
    public void setAsCurrentMinute() {
	setAsIntAccess(StandardIRExpressions.CURRENT_MINUTE);
    }

    @Override
    public void setAsCurrentSecond() {
	setAsIntAccess(StandardIRExpressions.CURRENT_SECOND);
    }

    @Override
    public void setAsWindowWidth() {
	// The window callbacks map to the STAGE_ constants, so window and stage dimensions read the
	// same values.
	setAsIntAccess(StandardIRExpressions.STAGE_WIDTH);
    }

    @Override
    public void setAsWindowHeight() {
	setAsIntAccess(StandardIRExpressions.STAGE_HEIGHT);
    }

    @Override
    public void setAsWindowLeft() {
	setAsIntAccess(StandardIRExpressions.STAGE_LEFT);
    }

    @Override
    public void setAsWindowRight() {
	setAsIntAccess(StandardIRExpressions.STAGE_RIGHT);
    }

    @Override
    public void setAsWindowBottom() {
	setAsIntAccess(StandardIRExpressions.STAGE_BOTTOM);
    }

    @Override
    public void setAsWindowTop() {
	setAsIntAccess(StandardIRExpressions.STAGE_TOP);
    }

    @Override
    public void setAsAnswer() {
	setAsStringAccess(StandardIRExpressions.ANSWER);
    }

    @Override
    public void setAsSystemFrame() {
	// Frame counters are int accesses, so asking for them as doubles or general values reuses the
	// same object through GivenInt.
	setAsIntAccess(StandardIRExpressions.SYSTEM_FRAME);
    }

    @Override
    public void setAsSystemFrameQuantum() {
	setAsIntAccess(StandardIRExpressions.SYSTEM_FRAME_QUANTUM);
    }

    @Override
    public void setAsSpriteX() {
	setAsDoubleAccess(StandardIRExpressions.SPRITE_X);
    }

    @Override
    public void setAsSpriteY() {
	setAsDoubleAccess(StandardIRExpressions.SPRITE_Y);
    }

    @Override
    public void setAsSpriteHeading() {
	setAsDoubleAccess(StandardIRExpressions.SPRITE_HEADING);
    }

    @Override
    public void setAsSpriteAngle() {
	setAsDoubleAccess(StandardIRExpressions.SPRITE_ANGLE);
    }

    @Override
    public void setAsSpriteSize() {
	setAsDoubleAccess(StandardIRExpressions.SPRITE_SIZE);
    }

    @Override
    public void setAsDaysSince2000() {
	setAsIntAccess(StandardIRExpressions.DAYS_SINCE_2000);
    }

    @Override
    public void setAsGetVolume() {
	// Volume prints a stack trace and then reports a fixed 100. The value is held in a
	// FixedIntAccess and stored through setAsDoubleAccess, which compiles because FixedIntAccess
	// is a ProcessDoubleAccess.
	Thread.dumpStack();
	setAsDoubleAccess(new FixedIntAccess(100L, null));
    }

    @Override
    public void setGetObjectHeading(BaseSpriteIndexType spriteIndex) {
	// Heading, normal angle and size of another sprite each come from their own factory, keyed by
	// the sprite index.
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteHeading(spriteIndex));
    }

    @Override
    public void setGetObjectNormalAngle(BaseSpriteIndexType spriteIndex) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteNormalAngle(spriteIndex));
    }

    @Override
    public void setGetObjectSize(BaseSpriteIndexType targetObject) {
	setAsDoubleAccess(StandardIRExpressions.createOtherSpriteScale100(targetObject));
    }

    @Override
    public void setGetCostumeIndexOfSprite(BaseSpriteIndexType targetObject, int firstCostumeIndex) {
	// If the target sprite's related object is this container, the builder reuses the own-costume
	// expression. For example, a sprite asking for its own costume index gets
	// createGetMyCostumeIndex, and any other target gets createOtherSpriteCostumeIndex.
	if (containerIndex_.isMatches(targetObject.getRelatedObjectIndex())) {
	    setAsIntAccess(StandardIRExpressions.createGetMyCostumeIndex(firstCostumeIndex));
	} else {
	    setAsIntAccess(StandardIRExpressions.createOtherSpriteCostumeIndex(targetObject, firstCostumeIndex));
	}
    }

    @Override
    public void setAsBooleanOr(BPItemI first, BPItemI second) {
	// Both sides are built as boolean accesses before the combined handler is set. Whether the
	// second side is skipped when the first decides the result is up to createBooleanOr.
	ProcessBooleanAccess firstAccess = buildBooleanAccess(first);
	ProcessBooleanAccess secondAccess = buildBooleanAccess(second);
	setAsBooleanAccess(StandardIRExpressions.createBooleanOr(firstAccess, secondAccess));
    }

    @Override
    public void setAsBooleanAnd(BPItemI first, BPItemI second) {
	// Same build order as setAsBooleanOr, combined through createBooleanAnd.
	ProcessBooleanAccess firstAccess = buildBooleanAccess(first);
	ProcessBooleanAccess secondAccess = buildBooleanAccess(second);
	setAsBooleanAccess(StandardIRExpressions.createBooleanAnd(firstAccess, secondAccess));
    }

    @Override
    public void setAsRound(BPItemI input) {
	// The one-argument maths functions below share one pattern: build the input as a double, then
	// store the factory's double result.
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createRound(inputAccess));
    }

    @Override
    public void setAs10ToPower(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.create10ToPower(inputAccess));
    }

    @Override
    public void setAsEToPower(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createEToPower(inputAccess));
    }

    @Override
    public void setAsCeiling(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createCeiling(inputAccess));
    }

    @Override
    public void setAsFloor(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createFloor(inputAccess));
    }

    @Override
    public void setAsAbs(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createAbs(inputAccess));
    }

    @Override
    public void setAsSquareRoot(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createSquareRoot(inputAccess));
    }

    @Override
    public void setAsSin(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createSin(inputAccess));
    }

    @Override
    public void setAsASin(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createASin(inputAccess));
    }

    @Override
    public void setAsCos(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createCos(inputAccess));
    }

    @Override
    public void setAsACos(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createACos(inputAccess));
    }

    @Override
    public void setAsTan(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createTan(inputAccess));
    }

    @Override
    public void setAsATan(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createATan(inputAccess));
    }

    @Override
    public void setAsATan2(BPItemI first, BPItemI second) {
	// The first argument is built before the second, and that order is kept in the createATan2
	// call.
	ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createATan2(firstAccess, secondAccess));
    }

    @Override
    public void setAsPower(BPItemI first, BPItemI second) {
	// Power builds its base before its exponent, and the two accesses keep that order in
	// createPower.
	ProcessDoubleAccess firstAccess = buildDoubleAccess(first);
	ProcessDoubleAccess secondAccess = buildDoubleAccess(second);
	setAsDoubleAccess(StandardIRExpressions.createPower(firstAccess, secondAccess));
    }

    @Override
    public void setAsNaturalLog(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createNaturalLog(inputAccess));
    }

    @Override
    public void setAsLog10(BPItemI input) {
	ProcessDoubleAccess inputAccess = buildDoubleAccess(input);
	setAsDoubleAccess(StandardIRExpressions.createLog10(inputAccess));
    }

    /**
     * Each implementation turns one recorded result into any of the five access types. A build
     * method calls exactly one of these methods, matching the type it needs.
     */
    private interface Handler {
	public ProcessStringAccess createInternalRunnerStringExpression();

	public ProcessBooleanAccess createInternalRunnerBooleanExpression();

	public ProcessGeneralAccess createInternalRunnerGeneralExpression();

	public ProcessIntAccess createInternalRunnerIntExpression();

	public ProcessDoubleAccess createInternalRunnerDoubleExpression();
    }

    /**
     * These helpers wrap an already built access in a Given handler. The wrapped access is kept as
     * the single source, and any requested type is derived from it.
     */
    private final void setAsDoubleAccess(ProcessDoubleAccess access) {
	handler_ = new GivenDouble(access);
    }

    private final void setAsStringAccess(ProcessStringAccess access) {
	handler_ = new GivenString(access);
    }

    private final void setAsIntAccess(ProcessIntAccess access) {
	handler_ = new GivenInt(access);
    }

    private final void setAsBooleanAccess(ProcessBooleanAccess access) {
	handler_ = new GivenBoolean(access);
    }

    private final void setAsGeneralAccess(ProcessGeneralAccess access) {
	handler_ = new GivenGeneral(access);
    }

    /**
     * A general access is returned unchanged for general requests. Strings are wrapped in
     * ProcessStringAccess.FromGeneral, and the other types come from the access's own to
     * conversions.
     */
    private static final class GivenGeneral implements Handler {

	private final ProcessGeneralAccess access_;

	public GivenGeneral(ProcessGeneralAccess access) {
	    access_ = access;

	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    // A new FromGeneral wrapper is created per request, so each string build yields a distinct
	    // object over the same access.
	    return new ProcessStringAccess.FromGeneral(access_);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return access_.toBooleanAccess();
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return access_;
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return access_.toIntAccess();
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return access_.toDoubleAccess();
	}

    }

    /**
     * A string access serves as its own general access without wrapping, since ProcessStringAccess
     * is returned here as a ProcessGeneralAccess.
     */
    private static final class GivenString implements Handler {

	private final ProcessStringAccess access_;

	public GivenString(ProcessStringAccess access) {
	    access_ = access;

	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return access_;
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return access_.toBooleanAccess();
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return access_;
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return access_.toIntAccess();
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return access_.toDoubleAccess();
	}

    }

    /**
     * A double access is returned unchanged for double, boolean and general requests, so those are
     * plain upcasts. Int requests go through toIntAccess, and string requests are wrapped.
     */
    private static final class GivenDouble implements Handler {

	private final ProcessDoubleAccess access_;

	public GivenDouble(ProcessDoubleAccess access) {
	    access_ = access;

	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.FromGeneral(access_);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return access_;
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return access_;
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return access_.toIntAccess();
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return access_;
	}
    }

    /**
     * An int access satisfies the double, boolean and general types directly, so only the string
     * request adds a wrapper.
     */
    private static final class GivenInt implements Handler {

	private final ProcessIntAccess access_;

	public GivenInt(ProcessIntAccess access) {
	    access_ = access;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.FromGeneral(access_);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return access_;
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return access_;
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return access_;
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return access_;
	}
    }

    /**
     * Every request except boolean goes through a booleanTo conversion on the access. The boolean
     * access is never handed out as another type here.
     */
    private static final class GivenBoolean implements Handler {

	private final ProcessBooleanAccess access_;

	public GivenBoolean(ProcessBooleanAccess access) {
	    access_ = access;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return access_.booleanToStringAccess();
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return access_;
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return access_.booleanToGeneralAccess();
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return access_.booleanToIntAccess();
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return access_.booleanToDoubleAccess();
	}
    }

    /**
     * A double literal. The string form uses String.valueOf, so 2.5 gives "2.5" and 3.0 gives
     * "3.0". The int and general forms build fixed accesses from the same double.
     */
    private static final class DoubleHandler implements Handler {

	private final double value_;

	public DoubleHandler(double value) {
	    value_ = value;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.Fixed(String.valueOf(value_));
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return new FixedDoubleAccess(value_, null);
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    // FixedIntAccess receives the raw double, so its constructor decides how a fraction such
	    // as 2.5 becomes an int.
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return new FixedDoubleAccess(value_, null);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    // The boolean form comes from ProcessBooleanAccess.getInstance applied to the numeric
	    // value.
	    return ProcessBooleanAccess.getInstance(value_);
	}

    }

    /**
     * A string literal. Each non-string request builds a new ProcessStringAccess.Fixed and
     * converts it, so numeric and boolean parsing follow that class's conversions.
     */
    private static final class StringHandler implements Handler {

	private final String value_;

	public StringHandler(String value) {
	    value_ = value;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.Fixed(value_);
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return new ProcessStringAccess.Fixed(value_).toDoubleAccess();
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return new ProcessStringAccess.Fixed(value_).toIntAccess();
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return new ProcessStringAccess.Fixed(value_);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return new ProcessStringAccess.Fixed(value_).toBooleanAccess();
	}

    }

    /**
     * An int literal. Numeric and general requests each get a new FixedIntAccess, and a string
     * request turns 7 into "7".
     */
    private static final class IntHandler implements Handler {

	private final int value_;

	public IntHandler(int value) {
	    value_ = value;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.Fixed(String.valueOf(value_));
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return ProcessBooleanAccess.getInstance(value_);
	}
    }

    /**
     * A long literal, handled like IntHandler but keeping the full long range. The string form of
     * -12, for example, is "-12".
     */
    private static final class LongHandler implements Handler {

	private final long value_;

	public LongHandler(long value) {
	    value_ = value;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.Fixed(String.valueOf(value_));
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return ProcessBooleanAccess.getInstance(value_);
	}
    }

    /**
     * A boolean literal. String.valueOf gives "true" or "false", and the double, int and general
     * forms use fixed accesses built from the boolean itself.
     */
    private static final class BooleanHandler implements Handler {

	private final boolean value_;

	public BooleanHandler(boolean value) {
	    value_ = value;
	}

	@Override
	public ProcessStringAccess createInternalRunnerStringExpression() {
	    return new ProcessStringAccess.Fixed(String.valueOf(value_));
	}

	@Override
	public ProcessDoubleAccess createInternalRunnerDoubleExpression() {
	    return new FixedDoubleAccess(value_, null);
	}

	@Override
	public ProcessIntAccess createInternalRunnerIntExpression() {
	    return new FixedIntAccess(value_, null);
	}

	@Override
	public ProcessGeneralAccess createInternalRunnerGeneralExpression() {
	    // The general form uses FixedBooleanAccess, so a boolean literal stays boolean-typed when
	    // an operator takes general operands, as equality and concatenation do.
	    return new FixedBooleanAccess(value_, null);
	}

	@Override
	public ProcessBooleanAccess createInternalRunnerBooleanExpression() {
	    return ProcessBooleanAccess.getInstance(value_);
	}
    }

}
