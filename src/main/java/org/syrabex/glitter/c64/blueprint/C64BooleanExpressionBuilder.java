/*
 * Translates a boolean blueprint expression into a BooleanExpressionGroup for the C64 back end by
 * acting as the callback target of BPItemI.instructExpression. buildExpression wraps one group in
 * a new builder and lets the item call the setAs method for its kind. Comparisons pick byte or
 * unsigned-short node variants from the operand types and pass each operand to
 * C64ByteExpressionBuilder or C64UShortExpressionBuilder, while and/or recurse into this class for
 * their child groups. The same build and local-variable environments travel unchanged through the
 * whole recursion, resolving variables and parameters and collecting advanced-math and app-feature
 * requests.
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
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.AndClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.EqualsByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.EqualsShortClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.GreaterThanByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.GreaterThanEqualsByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.GreaterThanEqualsUShortClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.LessThanByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.LessThanEqualsByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.LessThanEqualsUShortClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.LessThanUShortClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.NotEqualsByteClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.NotEqualsShortClass;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup.OrClass;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Each instance fills exactly one BooleanExpressionGroup. It serves as the generic item target,
 * the C64 item target and the C64 boolean target at once, so an item calling back through any of
 * those interfaces still lands in target_.
 */
public class C64BooleanExpressionBuilder implements BPItemTargetI, BPC64ItemTargetI, BPC64BooleanItemTargetI
{
    /**
     * The group this builder writes into. Each handled setAs method selects one node kind on it,
     * and binary operators also fill that node's left and right child groups.
     */
    private final BooleanExpressionGroup target_;
    /**
     * The build environment shared by the whole recursion; it resolves variable indexes and
     * records advanced-math and general-app requests.
     */
    private final C64BuildEnvironment environment_;
    /**
     * The local variable environment, passed unchanged to nested builders and used to resolve
     * parameter records.
     */
    private final C64LocalVariableEnvironment varEnvironment_;

    public C64BooleanExpressionBuilder(BooleanExpressionGroup target, C64BuildEnvironment environment, C64LocalVariableEnvironment varEnvironment)
    {
        target_ = target;
        environment_ = environment;
        varEnvironment_ = varEnvironment;
    }

    /**
     * Entry point for every nested boolean operand. The item drives the builder by calling back
     * the setAs method that matches its kind, so the item, not this class, decides which method
     * below runs.
     */
    public static final void buildExpression(BPItemI value, BooleanExpressionGroup target, C64BuildEnvironment environment, C64LocalVariableEnvironment varEnvironment)
    {
        C64BooleanExpressionBuilder builder = new C64BooleanExpressionBuilder(target, environment, varEnvironment);
        // Nothing is returned; the result exists only as the node that the callback writes into
        // target.
        value.instructExpression(builder);
    }

    @Override
    public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex stageIndex)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPExpressionVariableItemTargetI setSpriteVariables(BaseSpriteIndexType spriteIndex)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPExpressionVariableItemTargetI setSceneStageVariables(SceneIndex stageIndex)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPExpressionVariableItemTargetI setSceneSpriteVariables(GlobalSceneSpriteIndex spriteIndex)
    {
        throw Debug.finishMeMarker();
    }
    
    /**
     * Returns a fresh anonymous target bound to this builder's target_ and both environments, used
     * for reads of local variables.
     */
    @Override
    public BPExpressionVariableItemTargetI setLocalVariables()
    {
        return new BPExpressionVariableItemTargetI()
        {
            @Override
            public void setAsLocalVariableValue(VariableIndex variableIndex)
            {
                // Looks up the C64 variable for the index in environment_ and lets it write its
                // own boolean read into target_, so the choice of how the value is fetched stays
                // with the variable.
                C64VariableMatchup variable = environment_.getVariable(variableIndex);
                variable.buildGetBooleanValue(target_, environment_, varEnvironment_);
            }

            @Override
            public void setAsIsContainsListItem(VariableIndex variableIndex, BPItemI itemValue)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsIndexOfListItem(VariableIndex variableIndex, BPItemI itemValue, int arrayStartIndex)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsListVariableLength(VariableIndex variableIndex)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsGetListItem(VariableIndex variableIndex, BPItemI indexValue, int arrayStartIndex, boolean boundsChecked, CompileObjectMark indexParseMark)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setGetFirstItem(VariableIndex variableIndex)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setGetLastItem(VariableIndex variableIndex)
            {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setGetRandomItem(VariableIndex variableIndex)
            {
                throw Debug.finishMeMarker();
            }
            
        };
    }

    /**
     * Returns this builder itself, so C64-specific items such as the joystick queries and
     * setAsBoolean below write into the same target_. The parse mark is not used.
     */
    @Override
    public BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark)
    {
        return this;
    }

    @Override
    public void setAsVoid()
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsSystemFrameQuantum()
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsSystemFrame()
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsSubtraction(BPItemI first, BPItemI second)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsStringLength(BPItemI stringValue)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsStringContains(BPItemI valueItem, BPItemI queryItem)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsStringConcat(BPItemI first, BPItemI second)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem, long startIndex)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsString(String v)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsRuntimeValue(GRuntimeValue value)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsRandomValueRangeInt(BPItemI from, BPItemI to)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsNull()
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsNotted(BPItemI base)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Chooses the comparison width from both operand types. The byte node is used only when both
     * are byte types; otherwise both sides are built as unsigned shorts. For example, a byte
     * compared with a 16-bit value takes the short branch.
     */
    @Override
    public void setAsNotEquals(BPItemI first, BPItemI second)
    {
        Thread.dumpStack();
        Debug.println("Doing not equals:", first, "!=", second);
        Debug.println("Types:", first.getType().getNormalTypeName(), "  ", second.getType().getNormalTypeName());
        
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            NotEqualsByteClass comparison = target_.setAsNotEqualsByteClass();
            C64ByteExpressionBuilder.buildExpression(first, comparison.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, comparison.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            Debug.println("Doing short not equals");
            NotEqualsShortClass comparison = target_.setAsNotEqualsShortClass();
            C64UShortExpressionBuilder.buildExpression(first, comparison.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(second, comparison.createRightGroup(), environment_, varEnvironment_);
        }
    }

    @Override
    public void setAsNegated(BPItemI base)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsMultiply(BPItemI first, BPItemI second)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsModInt(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsModDouble(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Uses the same width rule as setAsNotEquals, and strictlyDoubles is not read. For a
     * byte-typed first and a non-byte second, both operands go through C64UShortExpressionBuilder
     * into a LessThanUShort node.
     */
    @Override
    public void setAsLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles)
    {
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            LessThanByteClass lessThan = target_.setAsLessThanByteClass();
            C64ByteExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            LessThanUShortClass lessThan = target_.setAsLessThanUShortClass();
            C64UShortExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
    }

    /**
     * Builds first >= second with the byte node when both operands are byte-typed, otherwise with
     * the unsigned-short node. The left group always receives first.
     */
    @Override
    public void setAsGreaterThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles)
    {
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            GreaterThanEqualsByteClass lessThan = target_.setAsGreaterThanEqualsByteClass();
            C64ByteExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            GreaterThanEqualsUShortClass lessThan = target_.setAsGreaterThanEqualsUShortClass();
            C64UShortExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
    }

    /**
     * Builds first <= second, choosing byte or unsigned-short width by the same both-byte test;
     * strictlyDoubles is ignored.
     */
    @Override
    public void setAsLessThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles)
    {
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            LessThanEqualsByteClass lessThan = target_.setAsLessThanEqualsByteClass();
            C64ByteExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            LessThanEqualsUShortClass lessThan = target_.setAsLessThanEqualsUShortClass();
            C64UShortExpressionBuilder.buildExpression(first, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(second, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
    }

    @Override
    public void setAsIsKeyPressed(BPItemI key)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsInt(int i)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsLong(long v)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Byte operands get a dedicated greater-than node, but the unsigned-short branch reuses the
     * less-than node with the operands swapped, since a > b equals b < a. For first = 300 and
     * second = 200, it builds 200 < 300.
     */
    @Override
    public void setAsGreaterThan(BPItemI first, BPItemI second, boolean strictlyDoubles)
    {
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            GreaterThanByteClass comparison = target_.setAsGreaterThanByteClass();
            C64ByteExpressionBuilder.buildExpression(first, comparison.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, comparison.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            // The swapped order is required: second goes to the left group and first to the right.
            // Building them in source order would express first < second instead.
            LessThanUShortClass lessThan = target_.setAsLessThanUShortClass();
            C64UShortExpressionBuilder.buildExpression(second, lessThan.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(first, lessThan.createRightGroup(), environment_, varEnvironment_);
        }
    }

    /**
     * Parameters are read directly as a ParameterRecord from the local variable environment.
     * setIndex and opParseMark are not used, so the lookup relies only on the local parameter
     * index.
     */
    @Override
    public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex variableIndex, CompileObjectMark opParseMark)
    {
        ParameterRecord parameter = varEnvironment_.getParameter(variableIndex);
        target_.setAsGetLocalParamClass().setPRecord(parameter);
    }

    /**
     * Equality follows the same width rule as setAsNotEquals. Two byte-typed operands give an
     * EqualsByte node, and any other pair is built through C64UShortExpressionBuilder into an
     * EqualsShort node.
     */
    @Override
    public void setAsEquals(BPItemI first, BPItemI second)
    {
        Thread.dumpStack();
        Debug.println("DOING EQUALS:", first, " = ", second);
        Debug.println("DOING EQUALS1:", first.getType().getNormalTypeName(), " = ", second.getType().getNormalTypeName());
        
        if (first.getType().isByteType() && second.getType().isByteType())
        {
            Debug.println("DOING BYTE COMPARISON");
            EqualsByteClass comparison = target_.setAsEqualsByteClass();
            C64ByteExpressionBuilder.buildExpression(first, comparison.createLeftGroup(), environment_, varEnvironment_);
            C64ByteExpressionBuilder.buildExpression(second, comparison.createRightGroup(), environment_, varEnvironment_);
        }
        else
        {
            Debug.println("DOING SHORT COMPARISON");
            EqualsShortClass comparison = target_.setAsEqualsShortClass();
            C64UShortExpressionBuilder.buildExpression(first, comparison.createLeftGroup(), environment_, varEnvironment_);
            C64UShortExpressionBuilder.buildExpression(second, comparison.createRightGroup(), environment_, varEnvironment_);
        }
    }

    @Override
    public void setAsDouble(double v)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsDivide(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Recurses through buildExpression so that each operand becomes a full boolean subtree under
     * the Or node; the left child is filled before the right.
     */
    @Override
    public void setAsBooleanOr(BPItemI first, BPItemI second)
    {
        OrClass or = target_.setAsOrClass();
        buildExpression(first, or.createLeftGroup(), environment_, varEnvironment_);
        buildExpression(second, or.createRightGroup(), environment_, varEnvironment_);
    }

    /**
     * Same shape as setAsBooleanOr but with an And node, so nested and/or chains produce a tree as
     * deep as the source expression.
     */
    @Override
    public void setAsBooleanAnd(BPItemI first, BPItemI second)
    {
        AndClass and = target_.setAsAndClass();
        buildExpression(first, and.createLeftGroup(), environment_, varEnvironment_);
        buildExpression(second, and.createRightGroup(), environment_, varEnvironment_);
    }

    @Override
    public void setAsBitXOr(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Bitwise or on operands reaching this builder is emitted as the same logical Or node as
     * setAsBooleanOr, with both sides built as boolean expressions; the parse mark is unused.
     */
    @Override
    public void setAsBitOr(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        OrClass or = target_.setAsOrClass();
        buildExpression(first, or.createLeftGroup(), environment_, varEnvironment_);
        buildExpression(second, or.createRightGroup(), environment_, varEnvironment_);
    }

    /**
     * Bitwise and is likewise emitted as a logical And node with boolean operand subtrees.
     */
    @Override
    public void setAsBitAnd(BPItemI first, BPItemI second, CompileObjectMark parseMark)
    {
        AndClass and = target_.setAsAndClass();
        buildExpression(first, and.createLeftGroup(), environment_, varEnvironment_);
        buildExpression(second, and.createRightGroup(), environment_, varEnvironment_);
    }

    @Override
    public void setAsComplement(BPItemI base, CompileObjectMark parseMark)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Literal booleans become constant true or false nodes rather than comparisons.
     */
    @Override
    public void setAsBoolean(boolean value)
    {
        if (value)
        {
            target_.setAsTrueValueClass();
        }
        else
        {
            target_.setAsFalseValueClass();
        }
    }

    @Override
    public void setAsArray(BPItemI[] values)
    {
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsAddition(BPItemI first, BPItemI second)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Records the request and its parse mark in environment_ and returns the shared NULL_TARGET;
     * this method writes nothing into target_.
     */
    @Override
    public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark)
    {
        environment_.notifyAdvancedMathRequested(parseMark);
        return BPAdvancedMathTargetI.NULL_TARGET;
    }
    
    /**
     * Same pattern for general app items: the environment is notified with the parse mark, and
     * callers get BPAppItemTargetI.NULL_TARGET.
     */
    @Override
    public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark)
    {
        environment_.notifyGeneralAppRequested(parseMark);
        return BPAppItemTargetI.NULL_TARGET;
    }

    /**
     * All five joystick queries here set the Joy2 variant of the matching node; this builder
     * chooses no other joystick variant.
     */
    @Override
    public void setAsIsJoyUp()
    {
        target_.setAsIsJoy2UpClass();
    }

    @Override
    public void setAsIsJoyDown()
    {
        target_.setAsIsJoy2DownClass();
    }

    @Override
    public void setAsIsJoyLeft()
    {
        target_.setAsIsJoy2LeftClass();
    }

    @Override
    public void setAsIsJoyRight()
    {
        target_.setAsIsJoy2RightClass();
    }

    @Override
    public void setAsIsJoyFire()
    {
        target_.setAsIsJoy2FireClass();
    }

    /**
     * Byte items reaching this boolean builder get BPC64ByteItemTargetI.NULL_TARGET, so this call
     * writes nothing into target_.
     */
    @Override
    public BPC64ByteItemTargetI setAsByte()
    {
        Thread.dumpStack();
        return BPC64ByteItemTargetI.NULL_TARGET;
    }

    /**
     * Boolean C64 items are accepted by returning this builder, which keeps their output in
     * target_.
     */
    @Override
    public BPC64BooleanItemTargetI setAsBoolean()
    {
        return this;
    }
}
