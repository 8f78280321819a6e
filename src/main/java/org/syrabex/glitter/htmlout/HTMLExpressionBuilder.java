/*
 * Turns blueprint expression items into a tree of HExpressionGroup nodes for HTML output. Each
 * item is handed this builder through instructExpression and calls back one of the setAs methods,
 * which stores the resulting node in built_. Nested operands are built first through recursive
 * buildFrom calls, so built_ ends up holding the outermost node once a setter returns. Features
 * the HTML target lacks log a warning on the shared HTMLLocalEnvironment and yield a constant node
 * in their place. Variable and list reads go through ListVariableHandler, which writes into this
 * builder's built_ and uses a RefBuilder to choose a stage, local or other-sprite reference.
 */
package org.syrabex.glitter.htmlout;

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
import org.syrabex.glitter.renoir.simhtml.BitwiseAndRenoir;
import org.syrabex.glitter.renoir.simhtml.BitwiseComplementRenoir;
import org.syrabex.glitter.renoir.simhtml.BitwiseOrRenoir;
import org.syrabex.glitter.renoir.simhtml.BitwiseXOrRenoir;
import org.syrabex.glitter.renoir.simhtml.BooleanAndRenoir;
import org.syrabex.glitter.renoir.simhtml.BooleanOrRenoir;
import org.syrabex.glitter.renoir.simhtml.BooleanPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.DistanceToMouseRenoir;
import org.syrabex.glitter.renoir.simhtml.DistanceToOtherSpriteRenoir;
import org.syrabex.glitter.renoir.simhtml.DivideRenoir;
import org.syrabex.glitter.renoir.simhtml.DoublePrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.EqualToRenoir;
import org.syrabex.glitter.renoir.simhtml.GetBackdropIndexRenoir;
import org.syrabex.glitter.renoir.simhtml.GetBackdropNameRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCostumeIndexRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCostumeNameRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentDateRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentDayRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentHoursRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentMinutesRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentMonthRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentSecondsRenoir;
import org.syrabex.glitter.renoir.simhtml.GetCurrentYearRenoir;
import org.syrabex.glitter.renoir.simhtml.GetDisplayFrameNumberRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListContainsRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListFirstRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListIndexOfRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListLastRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListLengthRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListRandomRenoir;
import org.syrabex.glitter.renoir.simhtml.GetListValueRenoir;
import org.syrabex.glitter.renoir.simhtml.GetLocalListRefRenoir;
import org.syrabex.glitter.renoir.simhtml.GetMouseXRenoir;
import org.syrabex.glitter.renoir.simhtml.GetMouseYRenoir;
import org.syrabex.glitter.renoir.simhtml.GetOtherSpriteListRefRenoir;
import org.syrabex.glitter.renoir.simhtml.GetOtherSpriteVariableRenoir;
import org.syrabex.glitter.renoir.simhtml.GetRandomFloatRangeRenoir;
import org.syrabex.glitter.renoir.simhtml.GetRandomIntRangeRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSceneIndexRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSceneObjectUIDRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSingleParameterRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSpriteAngleRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSpriteHeadingRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSpriteSizeRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSpriteXRenoir;
import org.syrabex.glitter.renoir.simhtml.GetSpriteYRenoir;
import org.syrabex.glitter.renoir.simhtml.GetStageListRefRenoir;
import org.syrabex.glitter.renoir.simhtml.GetStageVariableRenoir;
import org.syrabex.glitter.renoir.simhtml.GetTimerRenoir;
import org.syrabex.glitter.renoir.simhtml.GreaterThanEqualsRenoir;
import org.syrabex.glitter.renoir.simhtml.GreaterThanRenoir;
import org.syrabex.glitter.renoir.simhtml.HExpressionGroup;
import org.syrabex.glitter.renoir.simhtml.IntPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.IsCloneRenoir;
import org.syrabex.glitter.renoir.simhtml.IsKeyDownFromStringRenoir;
import org.syrabex.glitter.renoir.simhtml.IsMouseDownRenoir;
import org.syrabex.glitter.renoir.simhtml.IsShownRenoir;
import org.syrabex.glitter.renoir.simhtml.IsTouchingEdgeRenoir;
import org.syrabex.glitter.renoir.simhtml.IsTouchingMouseRenoir;
import org.syrabex.glitter.renoir.simhtml.IsTouchingOtherSpriteByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.IsTouchingOtherSpriteRenoir;
import org.syrabex.glitter.renoir.simhtml.IsTouchingPointRenoir;
import org.syrabex.glitter.renoir.simhtml.LessThanEqualsRenoir;
import org.syrabex.glitter.renoir.simhtml.LessThanRenoir;
import org.syrabex.glitter.renoir.simhtml.LongPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.Math10ToPowerRenoir;
import org.syrabex.glitter.renoir.simhtml.MathACosRenoir;
import org.syrabex.glitter.renoir.simhtml.MathASinRenoir;
import org.syrabex.glitter.renoir.simhtml.MathATan2Renoir;
import org.syrabex.glitter.renoir.simhtml.MathATanRenoir;
import org.syrabex.glitter.renoir.simhtml.MathAbsRenoir;
import org.syrabex.glitter.renoir.simhtml.MathCeilingRenoir;
import org.syrabex.glitter.renoir.simhtml.MathCosRenoir;
import org.syrabex.glitter.renoir.simhtml.MathEToPowerRenoir;
import org.syrabex.glitter.renoir.simhtml.MathFloorRenoir;
import org.syrabex.glitter.renoir.simhtml.MathLog10Renoir;
import org.syrabex.glitter.renoir.simhtml.MathNaturalLogRenoir;
import org.syrabex.glitter.renoir.simhtml.MathPowerRenoir;
import org.syrabex.glitter.renoir.simhtml.MathRoundRenoir;
import org.syrabex.glitter.renoir.simhtml.MathSinRenoir;
import org.syrabex.glitter.renoir.simhtml.MathSquareRootRenoir;
import org.syrabex.glitter.renoir.simhtml.MathTanRenoir;
import org.syrabex.glitter.renoir.simhtml.ModulusRenoir;
import org.syrabex.glitter.renoir.simhtml.MultiplicationRenoir;
import org.syrabex.glitter.renoir.simhtml.NegattedRenoir;
import org.syrabex.glitter.renoir.simhtml.NotEqualToRenoir;
import org.syrabex.glitter.renoir.simhtml.NottedRenoir;
import org.syrabex.glitter.renoir.simhtml.NullValueRenoir;
import org.syrabex.glitter.renoir.simhtml.NumberAdditionRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteCostumeIndexByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteCostumeIndexRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteCostumeNameByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteCostumeNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteHeadingByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteHeadingRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteNormalAngleRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteSize100ByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteSize100Renoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteXByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteXRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteYByNameRenoir;
import org.syrabex.glitter.renoir.simhtml.OtherSpriteYRenoir;
import org.syrabex.glitter.renoir.simhtml.PrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.StringCharAtGeneralRenoir;
import org.syrabex.glitter.renoir.simhtml.StringCharAtZeroRenoir;
import org.syrabex.glitter.renoir.simhtml.StringConcatRenoir;
import org.syrabex.glitter.renoir.simhtml.StringContainsRenoir;
import org.syrabex.glitter.renoir.simhtml.StringLengthRenoir;
import org.syrabex.glitter.renoir.simhtml.StringPrimitiveRenoir;
import org.syrabex.glitter.renoir.simhtml.SubtractionRenoir;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * One instance fills the item, advanced-math and app target roles at once, because
 * setIsGeneralAppTarget and setIsAdvancedMathTarget both return this. Every role therefore writes
 * into the same built_ slot.
 */
public class HTMLExpressionBuilder
    implements
        BPItemTargetI,
        BPAdvancedMathTargetI,
        BPAppItemTargetI {

    /**
     * Single result slot that every setter overwrites, including setters reached through recursive
     * buildFrom calls. Each setter builds its operands before it assigns. For example,
     * setAsAddition builds first (built_ = A), then second (built_ = B), and only then stores
     * Addition(A, B).
     */
    private HExpressionGroup built_;
    /**
     * Receives warnings and resolves variable and parameter indexes to HTML-side references. The
     * anonymous RefBuilders below read it from the enclosing instance, so handlers share this
     * builder's environment.
     */
    private final HTMLLocalEnvironment environment_;

    public HTMLExpressionBuilder( HTMLLocalEnvironment environment) {
        environment_ = environment;
    }

    /**
     * Adds a warning without a parse mark, unlike the C64 case, which passes its mark along.
     */
    private final void warning( String warning) {
        environment_.addWarning( warning);
    }

    /**
     * Records a warning with the parse mark and returns null, so the caller gets no C64 target.
     * built_ is left unchanged.
     */
    public BPC64ItemTargetI setIsC64ItemTargetOrNull( CompileObjectMark parseMark) {
        environment_.addWarning( "C64 specific item used in app context", parseMark);
        return null;
    }

    /**
     * Returns the node most recently stored by any setter, or null if nothing has been built yet.
     */
    public HExpressionGroup getBuilt() {
        return built_;
    }

    /**
     * The result depends on source calling one of the setters during instructExpression. If it
     * calls none, this returns whatever built_ already held, which may be null or a node from an
     * earlier build.
     */
    public HExpressionGroup buildFrom( BPItemI source) {
        source.instructExpression( this);
        return built_;
    }

    /**
     * Folds the values from the left into nested concatenations: [a, b, c] becomes
     * Concat(Concat(A, B), C). values must contain at least one element, because values[0] is read
     * without a check. This method does not store the result in built_, which is left holding the
     * last element's node, so callers must use the return value.
     */
    public HExpressionGroup buildConcat( BPItemI[] values) {
        HExpressionGroup current = buildFrom( values[0]);
        for( int i = 1; i < values.length; ++i) {
            HExpressionGroup other = buildFrom( values[i]);
            current = new StringConcatRenoir( current, other);
        }
        return current;
    }

    /**
     * Every primitive setter wraps a typed primitive node in PrimitiveRenoir. createInt below
     * builds the same shape for ints.
     */
    public void setAsInt( int i) {
        built_ = new PrimitiveRenoir( new IntPrimitiveRenoir( i));
    }
    
    /**
     * Shares the NullValueRenoir singleton instead of creating a new node.
     */
    public void setAsNull() {
        built_ = NullValueRenoir.INSTANCE;
    }
    
    /**
     * The text is run through StringUtils.encodeString before it is wrapped, so the node holds the
     * encoded form rather than the raw value.
     */
    public void setAsString( String v) {
        built_ = new PrimitiveRenoir( new StringPrimitiveRenoir( StringUtils.encodeString( v)));
    }
    
    public void setAsLong( long v) {
        built_ = new PrimitiveRenoir( new LongPrimitiveRenoir( v));
    }
    
    public void setAsDouble( double v) {
        built_ = new PrimitiveRenoir( new DoublePrimitiveRenoir( v));
    }
    
    public void setAsBoolean( boolean v) {
        built_ = new PrimitiveRenoir( new BooleanPrimitiveRenoir( v));
    }
    
    /**
     * The key is an arbitrary expression, built here and checked at run time from its string
     * value.
     */
    public void setAsIsKeyPressed( BPItemI key) {
        built_ = new IsKeyDownFromStringRenoir( buildFrom( key));
    }
    
    /**
     * HTML output has no colour collision. This logs a warning, prints a stack trace to standard
     * error through Thread.dumpStack, and yields the constant false. Neither colour operand is
     * built.
     */
    public void setAsColourTouchingColour( BPItemI myColourValue,
        BPItemI otherColourValue) {
        warning( "Colour touching colour not available in HTML");
        Thread.dumpStack();
        setAsBoolean( false);
    }
    
    /**
     * Operands are built in argument order, from and then to, before the node takes both.
     */
    public void setAsRandomValueRangeFloat( BPItemI from, BPItemI to) {
        built_ = new GetRandomFloatRangeRenoir( buildFrom( from), buildFrom( to));
    }
    
    public void setAsRandomValueRangeInt( BPItemI from, BPItemI to) {
        built_ = new GetRandomIntRangeRenoir( buildFrom( from), buildFrom( to));
    }
    
    /**
     * Shared by the int and string colour variants. The colour operand is ignored and the result
     * is always the constant false.
     */
    private void setAsTouchingColour( BPItemI colour) {
        warning( "Touching colour not available in HTML");
        Thread.dumpStack();
        setAsBoolean( false);
    }
    
    public void setAsTouchingColourIntValue( BPItemI colour) {
        setAsTouchingColour( colour);
    }
    
    public void setAsTouchingColourStringValue( BPItemI colour) {
        setAsTouchingColour( colour);
    }

    /**
     * Mouse state, edge touching and the other parameterless queries reuse singleton nodes where
     * the node class provides an INSTANCE.
     */
    public void setAsIsMousePressed() {
        built_ = IsMouseDownRenoir.INSTANCE;
    }

    public void setAsIsTouchingMouse() {
        built_ = new IsTouchingMouseRenoir();
    }

    public void setAsDistanceToMouse() {
        built_ = new DistanceToMouseRenoir();
    }

    public void setAsIsTouchingEdge() {
        built_ = IsTouchingEdgeRenoir.INSTANCE;
    }

    /**
     * No user name source exists for HTML. This prints a stack trace, warns, and yields a fixed
     * string literal.
     */
    public void setAsGetUserName() {
        Thread.dumpStack();
        warning( "Get user not implemented yet in HTML");
        built_ = new PrimitiveRenoir( new StringPrimitiveRenoir( "glitterx"));
    }

    /**
     * Networking is not supported, so this adds the environment's network warning and yields 0.
     */
    public void setAsGetFoundHostsCount() {
        environment_.addNetWarning();
        setAsZero();
    }
    
    public void setAsZero() {
        built_ = new PrimitiveRenoir( new IntPrimitiveRenoir( 0));
    }

    /**
     * The index form resolves the sprite to a plain value at compile time through getValue. The
     * name form below evaluates the name expression at run time instead.
     */
    public void setAsIsTouchingSprite(BaseSpriteIndexType spriteIndex) {
        built_ = new IsTouchingOtherSpriteRenoir( spriteIndex.getValue());
    }

    public void setAsIsTouchingSpriteViaName( BPItemI spriteName,
        CompileObjectMark parseInfo) {
        built_ = new IsTouchingOtherSpriteByNameRenoir( buildFrom( spriteName));
    }

    public void setAsTouchingPoint( BPItemI xPosition, BPItemI yPosition) {
        built_ = new IsTouchingPointRenoir( buildFrom( xPosition), buildFrom( yPosition));
    }

    public void setAsDistanceToSprite(BaseSpriteIndexType spriteIndex) {
        built_ = new DistanceToOtherSpriteRenoir( spriteIndex.getValue());
    }

    /**
     * Warns and yields 0 after a stack dump. The spriteName expression is never built.
     */
    public void setAsDistanceToSpriteViaName( BPItemI spriteName) {
        Thread.dumpStack();
        warning( "Get user not implemented yet in HTML");
        setAsZero();
    }

    /**
     * startIndex picks the node. With 0, StringCharAtZeroRenoir takes the index unchanged. With
     * any other value, for example 1, StringCharAtGeneralRenoir receives the offset narrowed to
     * int by a cast.
     */
    public void setAsStringCharAt( BPItemI valueItem,
        BPItemI indexItem, long startIndex) {
        if( startIndex == 0) {
            built_ = new StringCharAtZeroRenoir( buildFrom( valueItem), buildFrom( indexItem));
        } else {
            built_ = new StringCharAtGeneralRenoir( buildFrom( valueItem),
                buildFrom( indexItem), (int) startIndex);
        }
    }

    public void setAsStringContains( BPItemI valueItem, BPItemI queryItem) {
        built_ = new StringContainsRenoir( buildFrom( valueItem), buildFrom( queryItem));
    }

    /**
     * The runtime value is ignored. A stack trace is printed and the result is the null node.
     */
    public void setAsRuntimeValue(GRuntimeValue value) {
        Thread.dumpStack();
        setAsNull();
    }

    public void setAsStringLength( BPItemI stringValue) {
        built_ = new StringLengthRenoir( buildFrom( stringValue));
    }

    public void setAsMouseX() {
        built_ = GetMouseXRenoir.INSTANCE;
    }

    public void setAsMouseY() {
        built_ = GetMouseYRenoir.INSTANCE;
    }

    /**
     * Void values have no HTML form, so this prints a debug line, warns and yields the null node.
     */
    public void setAsVoid() {
        Debug.println( "NEED TO FINISH SET AS VOID");
        warning( "Set as void yet in HTML");
        setAsNull();
    }

    /**
     * The element items are never built, so none of their setters run. The result is the null
     * node.
     */
    public void setAsArray( BPItemI[] values) {
        Debug.println( "NEED TO FINISH SET AS ARRAY");
        warning( "Get as array not implemented yet in HTML");
        setAsNull();
    }

    public void setAsBackdropName() {
        built_ = GetBackdropNameRenoir.INSTANCE;
    }

    public void setAsMyCostumeName() {
        built_ = GetCostumeNameRenoir.INSTANCE;
    }

    public void setAsTimerValue() {
        built_ = GetTimerRenoir.INSTANCE;
    }

    /**
     * Adds the constant firstCostumeIndex to the runtime costume index node. For example, a
     * runtime index of 2 with firstCostumeIndex 1 evaluates to 3.
     */
    public void setAsMyCostumeIndex(int firstCostumeIndex) {
        built_ = new NumberAdditionRenoir( GetCostumeIndexRenoir.INSTANCE, createInt( firstCostumeIndex));
    }

    /**
     * Java evaluates constructor arguments left to right, so first is built before second. Each
     * result is captured as an argument before built_ is overwritten.
     */
    public void setAsAddition(BPItemI first, BPItemI second) {
        built_ = new NumberAdditionRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsStringConcat(BPItemI first, BPItemI second) {
        built_ = new StringConcatRenoir( buildFrom( first), buildFrom( second));
    }

    /**
     * Arithmetic negation of a single operand. Boolean negation goes through setAsNotted below.
     */
    public void setAsNegated(BPItemI base) {
        built_ = new NegattedRenoir( buildFrom( base));
    }
    
    public void setAsNotted(BPItemI base) {
        built_ = new NottedRenoir( buildFrom( base));
    }

    public void setAsEquals(BPItemI first, BPItemI second) {
        built_ = new EqualToRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsNotEquals(BPItemI first, BPItemI second) {
        built_ = new NotEqualToRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsSubtraction(BPItemI first, BPItemI second) {
        built_ = new SubtractionRenoir( buildFrom( first), buildFrom( second));
    }

    /**
     * strictlyDoubles is not used. All four ordering comparisons build the same node shape
     * whatever its value.
     */
    public void setAsGreaterThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
        built_ = new GreaterThanRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
        built_ = new LessThanRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsGreaterThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
        built_ = new GreaterThanEqualsRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsLessThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
        built_ = new LessThanEqualsRenoir( buildFrom( first), buildFrom( second));
    }

    /**
     * The parse mark is accepted but not used by any of the bitwise setters.
     */
    public void setAsBitXOr(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new BitwiseXOrRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsBitOr(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new BitwiseOrRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsBitAnd(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new BitwiseAndRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsComplement(BPItemI base,
        CompileObjectMark parseMark) {
        built_ = new BitwiseComplementRenoir( buildFrom( base));
    }

    /**
     * Combines the sprite's resolved index value with the environment's lookup of that sprite's
     * variable.
     */
    public void setAsOtherSpriteVariable(BaseSpriteIndexType index, VariableIndex variable) {
        built_ = new GetOtherSpriteVariableRenoir( index.getValue(),
            environment_.getOtherSpriteVariable( index, variable));
    }

    public void setAsDivide(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new DivideRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsMultiply(BPItemI first, BPItemI second) {
        built_ = new MultiplicationRenoir( buildFrom( first), buildFrom( second));
    }

    /**
     * The double and int modulus variants both produce ModulusRenoir, and neither uses its parse
     * mark.
     */
    public void setAsModDouble(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new ModulusRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsModInt(BPItemI first, BPItemI second,
        CompileObjectMark parseMark) {
        built_ = new ModulusRenoir( buildFrom( first), buildFrom( second));
    }

    /**
     * Only variableIndex is resolved through the environment. setIndex and opParseMark are not
     * used.
     */
    public void setAsGetParameter(VariableSetIndex setIndex,
        LocalParameterIndex variableIndex, CompileObjectMark opParseMark) {
        built_ = new GetSingleParameterRenoir(
            environment_.getSingleParameter( variableIndex));
    }

    public void setAsGetCostumeAttributeOfSprite(BaseSpriteIndexType containingObjectIndex) {
        built_ = new OtherSpriteCostumeNameRenoir( containingObjectIndex.getValue());
    }

    /**
     * The costume index offset is handed to the node unchanged rather than added as a separate
     * expression, unlike setAsMyCostumeIndex.
     */
    public void setGetCostumeIndexOfSprite(BaseSpriteIndexType targetObject,
        int firstCostumeIndex) {
        built_ = new OtherSpriteCostumeIndexRenoir( targetObject.getValue(), firstCostumeIndex);
    }

    public void setAsObjectSpriteY(BaseSpriteIndexType targetObjectIndex) {
        built_ = new OtherSpriteYRenoir( targetObjectIndex.getValue());
    }

    public void setAsObjectSpriteX(BaseSpriteIndexType targetObjectIndex) {
        built_ = new OtherSpriteXRenoir( targetObjectIndex.getValue());
    }

    public void setAsSpriteX() {
        built_ = GetSpriteXRenoir.INSTANCE;
    }

    public void setAsSpriteY() {
        built_ = GetSpriteYRenoir.INSTANCE;
    }

    public void setAsSpriteHeading() {
        built_ = GetSpriteHeadingRenoir.INSTANCE;
    }

    public void setAsSpriteAngle() {
        built_ = GetSpriteAngleRenoir.INSTANCE;
    }

    public void setAsSpriteSize() {
        built_ = GetSpriteSizeRenoir.INSTANCE;
    }

    /**
     * Prints a stack trace and yields the constant 100.
     */
    public void setAsGetVolume() {
        Thread.dumpStack();
        built_ = new PrimitiveRenoir( new IntPrimitiveRenoir( 100));
    }

    /**
     * Prints a stack trace and yields the constant int 2000, with no date calculation.
     */
    public void setAsDaysSince2000() {
        Thread.dumpStack();
        built_ = new PrimitiveRenoir( new IntPrimitiveRenoir( 2000));
    }

    public void setGetObjectNormalAngle(BaseSpriteIndexType targetObject) {
        built_ = new OtherSpriteNormalAngleRenoir( targetObject.getValue());
    }

    public void setGetObjectHeading(BaseSpriteIndexType targetObject) {
        built_ = new OtherSpriteHeadingRenoir( targetObject.getValue());
    }

    public void setGetObjectSize(BaseSpriteIndexType targetObject) {
        built_ = new OtherSpriteSize100Renoir( targetObject.getValue());
    }

    public void setAsBooleanOr(BPItemI first, BPItemI second) {
        built_ = new BooleanOrRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsBooleanAnd(BPItemI first, BPItemI second) {
        built_ = new BooleanAndRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsRound(BPItemI input) {
        built_ = new MathRoundRenoir( buildFrom( input));
    }

    public void setAs10ToPower(BPItemI input) {
        built_ = new Math10ToPowerRenoir( buildFrom( input));
    }

    public void setAsEToPower(BPItemI input) {
        built_ = new MathEToPowerRenoir( buildFrom( input));
    }

    public void setAsCeiling(BPItemI input) {
        built_ = new MathCeilingRenoir( buildFrom( input));
    }

    public void setAsFloor(BPItemI input) {
        built_ = new MathFloorRenoir( buildFrom( input));
    }

    public void setAsAbs(BPItemI input) {
        built_ = new MathAbsRenoir( buildFrom( input));
    }

    public void setAsSquareRoot(BPItemI input) {
        built_ = new MathSquareRootRenoir( buildFrom( input));
    }

    public void setAsSin(BPItemI input) {
        built_ = new MathSinRenoir( buildFrom( input));
    }

    public void setAsASin(BPItemI input) {
        built_ = new MathASinRenoir( buildFrom( input));
    }

    public void setAsCos(BPItemI input) {
        built_ = new MathCosRenoir( buildFrom( input));
    }

    public void setAsACos(BPItemI input) {
        built_ = new MathACosRenoir( buildFrom( input));
    }

    public void setAsTan(BPItemI input) {
        built_ = new MathTanRenoir( buildFrom( input));
    }

    public void setAsATan(BPItemI input) {
        built_ = new MathATanRenoir( buildFrom( input));
    }

    public void setAsATan2(BPItemI first, BPItemI second) {
        built_ = new MathATan2Renoir( buildFrom( first), buildFrom( second));
    }

    public void setAsPower(BPItemI first, BPItemI second) {
        built_ = new MathPowerRenoir( buildFrom( first), buildFrom( second));
    }

    public void setAsNaturalLog(BPItemI input) {
        built_ = new MathNaturalLogRenoir( buildFrom( input));
    }

    public void setAsLog10(BPItemI input) {
        built_ = new MathLog10Renoir( buildFrom( input));
    }

    /**
     * Works like setAsMyCostumeIndex: the runtime backdrop index plus the constant offset. For
     * example, 0 with offset 1 evaluates to 1.
     */
    public void setAsBackdropIndex(int firstBackdroundIndex) {
        built_ = new NumberAdditionRenoir( GetBackdropIndexRenoir.INSTANCE, createInt( firstBackdroundIndex));
    }

    /**
     * Produces the variable's value node. The static createGetStageVariable wraps the same lookup
     * in a list reference node instead.
     */
    public void setAsStageVariable(VariableIndex variableIndex) {
        built_ = new GetStageVariableRenoir(
            environment_.getStageVariable( variableIndex));
    }

    /**
     * Throws the exception returned by Debug.finishMeMarker, so no node is produced and built_ is
     * unchanged.
     */
    public void setAsSpriteRef(BaseSpriteIndexType index) {
        throw Debug.finishMeMarker();
    }

    /**
     * The scene index, the clock fields and the clone flag are all singleton nodes read at run
     * time.
     */
    public void setAsGetSceneIndex() {
        built_ = GetSceneIndexRenoir.INSTANCE;
    }

    public void setAsCurrentDayOfWeek() {
        built_ = GetCurrentDayRenoir.INSTANCE;
    }

    public void setAsCurrentDate() {
        built_ = GetCurrentDateRenoir.INSTANCE;
    }

    public void setAsCurrentMonth() {
        built_ = GetCurrentMonthRenoir.INSTANCE;
    }

    public void setAsCurrentYear() {
        built_ = GetCurrentYearRenoir.INSTANCE;
    }

    public void setAsCurrentHour() {
        built_ = GetCurrentHoursRenoir.INSTANCE;
    }

    public void setAsCurrentMinute() {
        built_ = GetCurrentMinutesRenoir.INSTANCE;
    }

    public void setAsCurrentSecond() {
        built_ = GetCurrentSecondsRenoir.INSTANCE;
    }

    public void setAsIsClone() {
        built_ = IsCloneRenoir.INSTANCE;
    }

    /**
     * Networking is not supported. Both the client and server checks add the network warning and
     * yield the constant false.
     */
    public void setAsIsClient() {
        environment_.addNetWarning();
        built_ = new PrimitiveRenoir( new BooleanPrimitiveRenoir( false));
    }

    public void setAsIsServer() {
        environment_.addNetWarning();
        built_ = new PrimitiveRenoir( new BooleanPrimitiveRenoir( false));
    }

    public void setAsGetGlobalObjectIndex() {
        built_ = GetSceneObjectUIDRenoir.INSTANCE;
    }

    /**
     * Static so it can be used without a builder instance. setLocalVariables uses it as its
     * RefBuilder body.
     */
    public final static HExpressionGroup createGetLocalVariable( HTMLLocalEnvironment environment,
        VariableIndex variableIndex) {
        return new GetLocalListRefRenoir( environment.getLocalVariable( variableIndex)); 
    }

    public final static HExpressionGroup createGetStageVariable( HTMLLocalEnvironment environment,
        VariableIndex variableIndex) {
        return new GetStageListRefRenoir( environment.getStageVariable( variableIndex)); 
    }

    /**
     * The sprite index is resolved to its value here, so the reference node keeps a plain value
     * rather than the index object.
     */
    public final static HExpressionGroup createGetOtherSpriteVariable( HTMLLocalEnvironment environment,
        BaseSpriteIndexType spriteIndex, VariableIndex variableIndex) {
        return new GetOtherSpriteListRefRenoir( spriteIndex.getValue(),
            environment.getOtherSpriteVariable( spriteIndex, variableIndex));
    }
    
    /**
     * stageIndex is not used. Stage variables are resolved only through the environment. The
     * returned handler writes its result into this builder's built_.
     */
    public BPExpressionVariableItemTargetI setStageVariables( ObjectIndex stageIndex) {
        return new ListVariableHandler(
            new RefBuilder() {
                public HExpressionGroup buildRef(
                    VariableIndex variableIndex, HTMLExpressionBuilder parent) {
                    return new GetStageListRefRenoir(
                        environment_.getStageVariable( variableIndex));
                }
            },
            this
            );
    }

    /**
     * Delegates to createGetLocalVariable with this builder's environment, so local reads share
     * the static path.
     */
    public BPExpressionVariableItemTargetI setLocalVariables() {
        return new ListVariableHandler(
            new RefBuilder() {
                public HExpressionGroup buildRef(
                    VariableIndex variableIndex, HTMLExpressionBuilder parent) {
                    return createGetLocalVariable( environment_, variableIndex);
                }
            },
            this);
    }

    /**
     * spriteIndex is final so the anonymous RefBuilder can capture it for each later lookup.
     */
    public BPExpressionVariableItemTargetI setSpriteVariables(
        final BaseSpriteIndexType spriteIndex) {
        return new ListVariableHandler(
            new RefBuilder() {
                public HExpressionGroup buildRef(
                    VariableIndex variableIndex, HTMLExpressionBuilder parent) {
                    return createGetOtherSpriteVariable(
                        environment_, spriteIndex, variableIndex);
                }
            },
            this);
    }
    
    /**
     * Calls Markers.newSceneStuff and then throws the finishMeMarker exception, so scene sprite
     * variables yield no handler. The stage variant below behaves the same way.
     */
    public BPExpressionVariableItemTargetI setSceneSpriteVariables( final GlobalSceneSpriteIndex spriteIndex) {
        Markers.newSceneStuff();
        throw Debug.finishMeMarker();
    }
    
    public BPExpressionVariableItemTargetI setSceneStageVariables( final SceneIndex stageIndex) {
        Markers.newSceneStuff();
        throw Debug.finishMeMarker();
    }

    /**
     * Turns a variable index into a reference node for one storage area. The parent argument is
     * passed in, but the implementations shown resolve through the enclosing environment_ instead.
     */
    private static interface RefBuilder {
        public HExpressionGroup buildRef( VariableIndex variableIndex, HTMLExpressionBuilder parent);
    }
    
    /**
     * Static nested class, so it reaches the parent's private built_ only through parent_. Every
     * method stores its node there rather than returning it, and the caller reads the result from
     * the parent.
     */
    private final static class ListVariableHandler
        implements BPExpressionVariableItemTargetI {

        private final RefBuilder refBuilder_;
        private final HTMLExpressionBuilder parent_;
        
        public ListVariableHandler( RefBuilder refBuilder, HTMLExpressionBuilder parent) {
            refBuilder_ = refBuilder;
            parent_ = parent;
        }

        /**
         * Each list query wraps the RefBuilder's reference in the matching list node, so one
         * handler works for stage, local and other-sprite lists alike.
         */
        public void setGetFirstItem(VariableIndex variableIndex) {
            parent_. built_ = new GetListFirstRenoir( refBuilder_.buildRef( variableIndex, parent_));
        }

        public void setGetLastItem( VariableIndex variableIndex) {
            parent_.built_ = new GetListLastRenoir( refBuilder_.buildRef( variableIndex, parent_));
        }

        public void setGetRandomItem( VariableIndex variableIndex) {
            parent_.built_ = new GetListRandomRenoir( refBuilder_.buildRef( variableIndex, parent_));
        }

        public void setAsListVariableLength( VariableIndex variableIndex) {
            parent_.built_ = new GetListLengthRenoir( refBuilder_.buildRef( variableIndex, parent_));
        }

        /**
         * The reference node itself is the value here. No list operation wraps it.
         */
        public void setAsLocalVariableValue( VariableIndex variableIndex) {
            parent_.built_ = refBuilder_.buildRef( variableIndex, parent_);
        }

        /**
         * boundsChecked and indexParseMark are not used. The index is already zero-based when it
         * reaches the node, which receives 0 as its final argument.
         */
        public void setAsGetListItem( VariableIndex variableIndex, 
            BPItemI indexValue,
            int arrayStartIndex, boolean boundsChecked,
            CompileObjectMark indexParseMark) {
            // createIndexExpression calls parent_.buildFrom, which overwrites parent_.built_ while
            // the arguments are being evaluated. The assignment still wins because it completes
            // after the constructor returns.
            parent_.built_ = new GetListValueRenoir(
                refBuilder_.buildRef( variableIndex, parent_),
                createIndexExpression( indexValue, arrayStartIndex),
                0);
    	}

    	/**
    	 * Converts a user index to zero-based. With start 0 the item is used as is. Otherwise
    	 * getAddInt(-start) adds the negated start, so with arrayStartIndex 1 a user index of 3
    	 * becomes 3 + (-1) = 2.
    	 */
    	private final HExpressionGroup createIndexExpression(
    	    BPItemI indexValue, int arrayIndexStart) {
    	    return parent_.buildFrom(
    	        arrayIndexStart == 0
    	            ? indexValue
                    : indexValue.getAddInt( -arrayIndexStart));
        }

        /**
         * Unlike item access, the start index goes to the node unchanged, so the node itself
         * converts the found position.
         */
        public void setAsIndexOfListItem( VariableIndex variableIndex,
            BPItemI itemValue, int arrayStartIndex) {
            parent_.built_ =
                new GetListIndexOfRenoir(
                    refBuilder_.buildRef( variableIndex, parent_), 
                    parent_.buildFrom( itemValue), arrayStartIndex);
        }

        /**
         * The item expression is built through the parent after the reference, so the order of the
         * two arguments matters only for which node built_ briefly holds.
         */
        public void setAsIsContainsListItem( VariableIndex variableIndex,
            BPItemI itemValue) {
            parent_.built_ =
              new GetListContainsRenoir(
                  refBuilder_.buildRef( variableIndex, parent_),
                  parent_.buildFrom( itemValue));
        }
    }

    /**
     * Answer input is not available. This prints a debug line, warns and yields an empty string
     * node.
     */
    public void setAsAnswer() {
        Debug.println( "SET AS ANSWER NOT WORKING WITH HTML");
        warning( "Get Answer not implemented yet in HTML");
        setAsString( "");
    }

    /**
     * The variable name and the sprite index are ignored. After a debug line and a warning, the
     * result is an empty string node.
     */
    public void setAsGetGeneralVariableSprite( BaseSpriteIndexType spriteIndex,
        BPItemI variableName, CompileObjectMark variableParseInfo) {
        Debug.println( "GET AS GENERAL VARIABLE SPRITE NOT WORKING WITH HTML");
        warning( "Get Sprite Variable not implemented yet in HTML");
        setAsString( "");
    }

    /**
     * Neither name expression is built. This warns, prints a stack trace and yields an empty
     * string node.
     */
    public void setAsGetGeneralVariableSpriteViaName(
        BPItemI spriteName, CompileObjectMark nameParseInfo,
        BPItemI variableName, CompileObjectMark variableParseInfo) {
        warning( "Get Sprite Variable not implemented yet in HTML");
        Thread.dumpStack();
        setAsString( "");
    }

    /**
     * The display frame number is read at run time. The frame quantum below is the constant 0.
     */
    public void setAsSystemFrame() {
        built_ = GetDisplayFrameNumberRenoir.INSTANCE;
    }

    public void setAsSystemFrameQuantum() {
        setAsInt( 0);
    }

    public void setAsIsShown() {
        built_ = IsShownRenoir.INSTANCE;
    }

    /**
     * Each by-name sprite query builds the name expression, so the target sprite is chosen at run
     * time rather than by a compile-time index.
     */
    public void setAsObjectSpriteYBySpriteName( BPItemI spriteName) {
        built_ = new OtherSpriteYByNameRenoir( buildFrom( spriteName));
    }

    public void setAsObjectSpriteXBySpriteName( BPItemI spriteName) {
        built_ = new OtherSpriteXByNameRenoir( buildFrom( spriteName));
    }

    public void setAsGetCostumeAttributeOfSpriteBySpriteName( BPItemI spriteName) {
        built_ = new OtherSpriteCostumeNameByNameRenoir( buildFrom( spriteName));
    }

    /**
     * As with the index form, firstCostumeIndex is handed to the node rather than added as an
     * expression.
     */
    public void setGetCostumeIndexOfSpriteBySpriteName( BPItemI spriteName,
        int firstCostumeIndex) {
        built_ = new OtherSpriteCostumeIndexByNameRenoir( buildFrom( spriteName), firstCostumeIndex);
    }

    public void setGetObjectHeadingBySpriteName( BPItemI spriteName) {
        built_ = new OtherSpriteHeadingByNameRenoir( buildFrom( spriteName));
    }

    public void setGetObjectSizeBySpriteName( BPItemI spriteName) {
        built_ = new OtherSpriteSize100ByNameRenoir( buildFrom( spriteName));
    }

    /**
     * Returns this so app items write into the same built_ slot. The parse mark is unused, as it
     * is in the math version below.
     */
    public BPAppItemTargetI setIsGeneralAppTarget( CompileObjectMark parseMark) {
        return this;
    }

    public BPAdvancedMathTargetI setIsAdvancedMathTarget(
        CompileObjectMark parseMark) {
        return this;
    }

    /**
     * Builds the same PrimitiveRenoir(IntPrimitiveRenoir) shape as setAsInt, but returns the node
     * instead of storing it.
     */
    private final PrimitiveRenoir createInt( int value) {
        return new PrimitiveRenoir( new IntPrimitiveRenoir( value));
    }
    /**
     * The window size is read from the environment at build time and stored as a constant, so
     * later size changes do not reach already-built nodes.
     */
    public void setAsWindowWidth() {
        built_ = createInt( environment_.getWindowWidth());
    }

    public void setAsWindowHeight() {
        built_ = createInt( environment_.getWindowHeight());
    }

    /**
     * Unary minus binds before division, and int division truncates toward zero. A width of 481
     * gives -481 / 2 = -240, and setAsWindowRight gives 240. A width of 480 gives -240 and 240.
     */
    public void setAsWindowLeft() {
        built_ = createInt( -environment_.getWindowWidth() / 2);
    }

    public void setAsWindowRight() {
        built_ = createInt( environment_.getWindowWidth() / 2);
    }

    /**
     * Follows the same arithmetic on the height. A height of 360 gives a bottom of -180 and a top
     * of 180, and an odd height of 361 also gives -180 and 180.
     */
    public void setAsWindowBottom() {
        built_ = createInt( -environment_.getWindowHeight() / 2);
    }

    public void setAsWindowTop() {
        built_ = createInt( environment_.getWindowHeight() / 2);
    }

}
