/*
 * Turns a blueprint command set into HTML-target code-block renderers. HTMLCodeBlockBuilder
 * receives the yielding, block-level callbacks and appends one CodeBlockXGroup per command to an
 * ordered list, in the order the callbacks arrive. Nested bodies such as if branches and loop
 * bodies are built by recursive buildFrom calls into fresh builders, whose collapsed result
 * becomes a child of the outer block. Runs of non-yielding commands go to ContinousBuilder, which
 * writes statements straight into a SimpleCodeMultiRenoir. Variable and list commands go through
 * VariableHandler, which picks local, stage or other-sprite storage through a VariableType
 * strategy. The block manager, its main document and the HTMLLocalEnvironment are shared down the
 * whole tree, so every block of one script lands in the same document and reports to the same
 * place.
 */
package org.syrabex.glitter.htmlout;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPAppYieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64ImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64YieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPCommand;
import org.syrabex.glitter.blueprint.BPCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetSourceI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.BPSceneSprite;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.renoir.simhtml.ArgumentValuesRenoir;
import org.syrabex.glitter.renoir.simhtml.CBBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.CBCallLocalProcedureRenoir;
import org.syrabex.glitter.renoir.simhtml.CBContinousBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.CodeBlockXGroup;
import org.syrabex.glitter.renoir.simhtml.ConstructorBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.EmptyArrayValueRenoir;
import org.syrabex.glitter.renoir.simhtml.HExpressionGroup;
import org.syrabex.glitter.renoir.simhtml.HTMLMainDocumentRenoir;
import org.syrabex.glitter.renoir.simhtml.ProcedureBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.SimpleCodeMultiRenoir;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Serves as both the general target and the app-yielding target: setAsGeneralAppYieldingTarget
 * hands back this same instance, so app-specific yielding commands reach the methods below and
 * append to the same block list.
 */
public class HTMLCodeBlockBuilder implements BPCommandSetTargetI, BPAppYieldingCommandSetTargetI {
    /**
     * Label item that addSaySimple puts in front of the spoken text. The resulting concatenation
     * is printed, so a say of "hi" prints the text "SAY:" followed by "hi".
     */
    private static final BPItemI SAY_TEXT = new BPItemI.StringExp("SAY:");
    /**
     * Label item that addThinkSimple puts in front of the text, in the same way as SAY_TEXT. Both
     * labels are static and shared by every builder instance.
     */
    private static final BPItemI THINK_TEXT = new BPItemI.StringExp("THINK:");
    /**
     * Source of the main document and of the blocks it allocates. The same manager is passed to
     * every nested builder, so blocks built for inner bodies belong to the same document as the
     * outer ones.
     */
    private final HTMLCodeBlockManager blockManager_;
    /**
     * Built once per builder from the environment. It is handed to every ContinousBuilder and
     * VariableHandler this builder creates, so all expressions of one block level come from one
     * instance.
     */
    private final HTMLExpressionBuilder expressionBuilder_;

    /**
     * Blocks produced by this builder, in callback order. Each yielding command adds at most one
     * entry through finishCurrentBlock, and getBuiltCodeX collapses the list into a single group.
     */
    private final SimpleVector<CodeBlockXGroup> blockX_ = new SimpleVector<CodeBlockXGroup>();
    /**
     * Shared with nested builders and helpers. It collects errors and warnings and resolves local,
     * stage and other-sprite variables, local procedures and constructors.
     */
    private final HTMLLocalEnvironment environment_;

    /**
     * Records nothing until the instance is instructed by a command set. buildFrom performs
     * construction and instruction in one step.
     */
    public HTMLCodeBlockBuilder(final HTMLCodeBlockManager blockManager, final HTMLLocalEnvironment environment) {
        blockManager_ = blockManager;
        environment_ = environment;
        expressionBuilder_ = new HTMLExpressionBuilder(environment);
    }

    @Override
    public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(final CompileObjectMark parseMark) {
        return this;
    }

    @Override
    public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(final CompileObjectMark parseMark) {
        environment_.notifyC64Usage(parseMark);
        return BPC64YieldingCommandSetTargetI.NULL_TARGET;
    }

    /**
     * Creates a builder, lets the command set replay its commands into it, and returns it. Callers
     * read getBuiltCodeX immediately afterwards, as every nested-body call in this class does.
     */
    public static final HTMLCodeBlockBuilder buildFrom(final BCommandSet commandSet, final HTMLCodeBlockManager blockManager, final HTMLLocalEnvironment environment) {
        final HTMLCodeBlockBuilder result = new HTMLCodeBlockBuilder(blockManager, environment);
        commandSet.instruct(result);
        return result;
    }

    /**
     * Converts a continuous block set into a new SimpleCodeMultiRenoir through a fresh
     * ContinousBuilder. The continuous forms of forever, repeat and while use this for their flat
     * bodies.
     */
    private final SimpleCodeMultiRenoir buildCode(final BPContinuousBlockSet bp) {
        return ContinousBuilder.buildFrom(bp, expressionBuilder_, environment_).getBuiltCode();
    }

    /**
     * Collapses the recorded list into one group, and every size is covered. One entry is returned
     * as it is, with no wrapper. An empty list gets an empty block from the main document. Two or
     * more entries are copied into an array and wrapped in a CBBlockRenoir in recorded order, so
     * an if body holding a wait and a yield becomes CBBlockRenoir[wait, yield].
     */
    public CodeBlockXGroup getBuiltCodeX() {
        if (blockX_.size() == 1) {
            return blockX_.firstElement();
        } else if (blockX_.size() == 0) {
            return getMain().addCBEmptyForAllCodeBlocksX();
        } else {
            return new CBBlockRenoir(blockX_.copyInto(new CodeBlockXGroup[blockX_.size()]));
        }
    }

    /**
     * A null argument is dropped, so a factory that returns null leaves the list unchanged instead
     * of adding an empty slot.
     */
    private final void finishCurrentBlock(final CodeBlockXGroup codeXOrNull) {
        if (codeXOrNull != null) {
            blockX_.addElement(codeXOrNull);
        }
    }

    @Override
    public void addContinousBlock(final BPImmediateCommandSetSourceI source) {
        final CBContinousBlockRenoir newContinuousX = blockManager_.allocateContinuousBlock();
        finishCurrentBlock(newContinuousX);
        source.instruct(new ContinousBuilder(newContinuousX.getMyCodeSubBlock(), expressionBuilder_, environment_));
    }

    @Override
    public void addContinousBlock(final BPImmediateCommandSetSourceI source, final BPCommand following) {
        addContinousBlock(source);
        following.instruct(this);
    }

    @Override
    public void addGoScene(final SceneIndex sceneIndex, final CompileObjectMark parseMark) {
        finishCurrentBlock(getMain().addCBGoSceneForAllCodeBlocksX(sceneIndex.getLookupIndex()));
    }

    @Override
    public void addIfBlock(final BPItemI conditionalValue, final BCommandSet trueCommands) {
        finishCurrentBlock(getMain().addCBIfNormalForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue),
            buildFrom(trueCommands, blockManager_, environment_).getBuiltCodeX()
        ));
    }

    /**
     * Variant whose condition is preceded by a run of immediate statements. The pre-code is built
     * into its own fresh SimpleCodeMultiRenoir, not into any allocated block. By argument order,
     * the condition expression is built before the true branch and before the pre-code commands
     * are visited.
     */
    public void addIfBlockWithPreContinuous(final BPImmediateCommandSetSourceI preCode, final BPItemI conditionalValue, final BCommandSet trueCommands) {
        finishCurrentBlock(getMain().addCBIfNormalWithPreCodeForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue),
            buildFrom(trueCommands, blockManager_, environment_).getBuiltCodeX(),
            ContinousBuilder.buildFromX(preCode, expressionBuilder_, environment_).getBuiltCode()
        ));
    }

    @Override
    public void addThinkNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex) {
        Debug.finishMeMarker();
    }

    @Override
    public void addSayNormal(final BPItemI textValueIndex, final BPItemI durationValueIndex) {
        Debug.finishMeMarker();
    }

    @Override
    public void addAskNormal(final BPItemI textValueIndex) {
        Debug.finishMeMarker();
    }

    @Override
    public void addWaitTime(final BPItemI timeValue) {
        finishCurrentBlock(getMain().addCBWaitTimeForAllCodeBlocksX(
            expressionBuilder_.buildFrom(timeValue)
        ));
    }

    @Override
    public void addWaitUntil(final BPItemI conditionalValue) {
        finishCurrentBlock(getMain().addCBWaitUntilForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue)
        ));

    }

    @Override
    public void addWaitWhile(final BPItemI conditionalValue) {
        finishCurrentBlock(getMain().addCBWaitWhileForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue)
        ));
    }

    @Override
    public void addIfElseBlock(final BPItemI conditionalValue,
                               final BCommandSet trueCommands, final BCommandSet falseCommands) {
        finishCurrentBlock(getMain().addCBIfElseNormalForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue),
            buildFrom(trueCommands, blockManager_, environment_).getBuiltCodeX(),
            buildFrom(falseCommands, blockManager_, environment_).getBuiltCodeX()
        ));
    }

    @Override
    public void addGlideToXY(final BPItemI xValue, final BPItemI yValue,
                             final BPItemI timeValue) {
        finishCurrentBlock(getMain().addCBGlideToForAllCodeBlocksX(
            expressionBuilder_.buildFrom(xValue),
            expressionBuilder_.buildFrom(yValue),
            expressionBuilder_.buildFrom(timeValue)
        ));
    }

    @Override
    public void addGlideToRandom(final BPItemI timeValue) {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToRandom(this, timeValue);
    }

    @Override
    public void addGlideToMouse(final BPItemI timeValue) {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToMouse(this, timeValue);
    }

    @Override
    public void addGlideToSprite(final BaseSpriteIndexType spriteIndex, final BPItemI timeValue) {
        BPAppYieldingCommandSetTargetI.doDefaultGlideToSprite(this, spriteIndex, timeValue, CompileObjectMark.NULL_MARK);
    }


    @Override
    public void addForeverBlock(final BCommandSet commands, final boolean isStrong) {
        finishCurrentBlock(getMain().addCBForeverForAllCodeBlocksX(buildFrom(commands, blockManager_, environment_).getBuiltCodeX(), isStrong));
    }

    @Override
    public void addForeverBlockContinuous(final BPContinuousBlockSet commands, final boolean isStrong) {
        finishCurrentBlock(blockManager_.allocatedForeverContinuousBlock(buildCode(commands)
        ));
    }

    @Override
    public void addRepeatCountBlock(final BPItemI countValue, final BCommandSet commands, final boolean isStrong, final CompileObjectMark parseMark) {
        finishCurrentBlock(blockManager_.allocatedRepeatCount(
            expressionBuilder_.buildFrom(countValue),
            buildFrom(commands, blockManager_, environment_).getBuiltCodeX(), isStrong
        ));
    }

    @Override
    public void addRepeatCountBlockContinuous(final BPItemI countValue, final BPContinuousBlockSet commands, final boolean isStrong, final CompileObjectMark parseMark) {
        finishCurrentBlock(blockManager_.allocatedRepeatCountContinuousBlock(
            expressionBuilder_.buildFrom(countValue),
            buildCode(commands), isStrong
        ));
    }

    @Override
    public void addWhileLoopBlock(final BPItemI conditionalValue, final BCommandSet commands, final boolean isStrong) {
        finishCurrentBlock(getMain().addCBWhileLoopForAllCodeBlocksX(
            expressionBuilder_.buildFrom(conditionalValue),
            buildFrom(commands, blockManager_, environment_).getBuiltCodeX(), isStrong
        ));
    }

    @Override
    public void addWhileLoopBlockContinuous(final BPItemI conditionalValue, final BPContinuousBlockSet commands, final boolean isStrong) {
        finishCurrentBlock(blockManager_.allocatedWhileContinuousBlock(
            expressionBuilder_.buildFrom(conditionalValue),
            buildCode(commands), isStrong
        ));
    }

    @Override
    public void addYield() {
        finishCurrentBlock(getMain().addCBYieldForAllCodeBlocksX());
    }

    /**
     * Every main-document factory call in this class goes through the manager, so nested builders
     * that share the manager share one document.
     */
    private HTMLMainDocumentRenoir getMain() {
        return blockManager_.getMain();
    }


    public void addSimplePause(final CompileObjectMark parseMark) {

    }

    public void addSimpleBreak(final CompileObjectMark parseMark) {

    }



    public void addBroadcastAndWait(final MessageIndex messageIDIndex) {
        // Appends a broadcast-and-wait block, identifying the message by its lookup index.
        finishCurrentBlock(getMain().addCBRequestBroadcastAndWaitForAllCodeBlocksX(messageIDIndex.getLookupIndex()));
    }

    public void addStopThisScript() {
        // Each stop variant appends exactly one parameterless block from the main document.
        finishCurrentBlock(getMain().addCBStopThisScriptForAllCodeBlocksX());
    }

    public void addStopAllObjectScripts() {
        finishCurrentBlock(getMain().addCBStopAllObjectScriptsForAllCodeBlocksX());
    }

    public void addStopAllScripts() {
        finishCurrentBlock(getMain().addCBStopEveryScriptsForAllCodeBlocksX());
    }

    public void addDeleteClone() {
        // Appends a block that deletes the clone running the script.
        finishCurrentBlock(getMain().addCBDeleteThisCloneGeneralForAllCodeBlocksX());
    }


    public void addCallLocalBlock(final LocalFunctionIndex index, final boolean isTurbo, final BPItemI[] runnerArgs, final VariableSetIndex variableSetIndex, final CompileObjectMark opParseMark) {
        // Resolves the procedure renderer from the environment, then builds each runner argument
        // in order into an ArgumentValuesRenoir. Calling p(x, 5) yields values [expr(x), expr(5)],
        // and an empty argument array yields an empty value list. The manager then allocates the
        // call block, passing isTurbo along, and that block is appended.
        final ProcedureBlockRenoir localProcedure = environment_.getLocalProcedure(index);
        final ArgumentValuesRenoir values = new ArgumentValuesRenoir();
        for (final BPItemI arg : runnerArgs) {
            values.addValues(expressionBuilder_.buildFrom(arg));
        }
        final CBCallLocalProcedureRenoir callX = blockManager_.allocateLocalCallBlock(localProcedure, values, isTurbo);
        finishCurrentBlock(callX);
    }

    /**
     * Strategy for where a variable lives. The three mutation methods append a statement to the
     * given code sequence. createReferenceExpression returns an expression that names the
     * variable, which the list operations in VariableHandler use as their target. LOCAL, STAGE and
     * OtherSpriteVT implement it.
     */
    private static interface VariableType {
        public void createSetVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment);
        public void createSubtractToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment);
        public void createAddToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment);
        public HExpressionGroup createReferenceExpression(final HTMLLocalEnvironment environment, final VariableIndex variableIndex);
    }

    /**
     * Resolves the variable through environment.getLocalVariable, then uses the local-variable
     * set, increase and decrease emitters.
     */
    private final static VariableType LOCAL = new VariableType() {
        @Override
        public void createSetVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addSetLocalSingleVariableForMyCode(environment.getLocalVariable(variableIndex), value);
        }

        @Override
        public void createAddToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addIncreaseSingleLocalVariableForMyCode(environment.getLocalVariable(variableIndex), value);
        }

        @Override
        public void createSubtractToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addDecreaseSingleLocalVariableForMyCode(environment.getLocalVariable(variableIndex), value);
        }

        @Override
        public HExpressionGroup createReferenceExpression(final HTMLLocalEnvironment environment, final VariableIndex variableIndex) {
            return HTMLExpressionBuilder.createGetLocalVariable(environment, variableIndex);
        }
    };
    /**
     * Resolves the variable through environment.getStageVariable, then uses the stage-variable
     * emitters. Scene-stage targets in ContinousBuilder are also routed here.
     */
    private final static VariableType STAGE = new VariableType() {
        @Override
        public void createSetVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addSetStageSingleVariableForMyCode(environment.getStageVariable(variableIndex), value);
        }

        @Override
        public void createAddToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addIncreaseSingleStageVariableForMyCode(environment.getStageVariable(variableIndex), value);
        }

        @Override
        public void createSubtractToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addDecreaseSingleStageVariableForMyCode(environment.getStageVariable(variableIndex), value);
        }

        @Override
        public HExpressionGroup createReferenceExpression(final HTMLLocalEnvironment environment, final VariableIndex variableIndex) {
            return HTMLExpressionBuilder.createGetStageVariable(environment, variableIndex);
        }
    };

    /**
     * Holds the index of another sprite. Each emitter receives both the resolved variable and
     * spriteIndex_.getValue(), so the emitted statement can address that sprite's copy of the
     * variable. getSpriteVariableTarget creates a new instance per call.
     */
    private static final class OtherSpriteVT implements VariableType {
        private final BaseSpriteIndexType spriteIndex_;

        public OtherSpriteVT(final BaseSpriteIndexType spriteIndex) {
            spriteIndex_ = spriteIndex;

        }

        @Override
        public void createAddToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            // Increase form, with the same variable-and-sprite argument pair as the set form.
            continous.addIncreaseSingleOtherSpriteVariableForMyCode(environment.getOtherSpriteVariable(spriteIndex_, variableIndex), spriteIndex_.getValue(), value);
        }

        @Override
        public void createSubtractToVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addDecreaseSingleOtherSpriteVariableForMyCode(environment.getOtherSpriteVariable(spriteIndex_, variableIndex), spriteIndex_.getValue(), value);
        }

        @Override
        public void createSetVariable(final HExpressionGroup value, final VariableIndex variableIndex, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            continous.addSetOtherSpriteSingleVariableForMyCode(environment.getOtherSpriteVariable(spriteIndex_, variableIndex), spriteIndex_.getValue(), value);
        }

        @Override
        public HExpressionGroup createReferenceExpression(final HTMLLocalEnvironment environment, final VariableIndex variableIndex) {
            // Builds a read of the other sprite's variable for use as a list reference.
            return HTMLExpressionBuilder.createGetOtherSpriteVariable(environment, spriteIndex_, variableIndex);
        }

    }

    /**
     * Binds one VariableType to one code sequence. Each call appends a single statement to
     * continous_, so variable commands interleave with the other commands of the same run in
     * callback order.
     */
    private static final class VariableHandler implements BPImmediateVariableCommandTargetI {
        private final SimpleCodeMultiRenoir continous_;
        private final HTMLExpressionBuilder expressionBuilder_;
        private final HTMLLocalEnvironment environment_;
        private final VariableType type_;

        public VariableHandler(final VariableType type, final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            type_ = type;
            continous_ = continous;
            expressionBuilder_ = expressionBuilder;
            environment_ = environment;
        }

        @Override
        public void addSetVariableValue(final String variableName, final BPItemI value, final VariableIndex variableIndex, final CompileObjectMark opParseMark) {
            // Builds the value expression first, then lets the strategy emit the assignment for
            // its storage kind.
            type_.createSetVariable(expressionBuilder_.buildFrom(value), variableIndex, continous_, expressionBuilder_, environment_);
        }

        // Shifts the index so that it starts at zero
        private final HExpressionGroup createIndexExpression(final BPItemI indexValue, final int arrayIndexStart) {
            // When the list starts at 1, the index item i becomes i + (-1) through getAddInt, so
            // item 1 maps to slot 0. When the start is 0, the item is passed unchanged and no
            // addition is built.
            return expressionBuilder_.buildFrom((arrayIndexStart == 0) ? (indexValue) : (indexValue.getAddInt(-arrayIndexStart)));
        }

        @Override
        public void addSetListElement(final VariableIndex variableIndex, final BPItemI indexValue, final BPItemI assignedValue, final int arrayIndexStart, final boolean boundsChecked, final CompileObjectMark valueMark) {

            // Arguments are built in the order list reference, zero-based index, value. The
            // reference comes from the strategy, so the same code handles local, stage and
            // other-sprite lists.
            continous_.addSetListElementVariableForMyCode(
                type_.createReferenceExpression(environment_, variableIndex),
                createIndexExpression(indexValue, arrayIndexStart),
                expressionBuilder_.buildFrom(assignedValue),
                0);
        }

        @Override
        public void addDeleteLastItemOfListElement(final VariableIndex variableIndex, final CompileObjectMark opParseMark) {
            // Removes the last element of the list named by the strategy's reference expression.
            continous_.addListPopLastElementVariableForMyCode(
                type_.createReferenceExpression(environment_, variableIndex)
            );
        }

        @Override
        public void addAppendListElement(final VariableIndex variableIndex, final BPItemI assignedValue, final CompileObjectMark opParseMark) {

            // Appends the built value to the end of the referenced list.
            continous_.addListPushElementVariableForMyCode(
                type_.createReferenceExpression(environment_, variableIndex),
                expressionBuilder_.buildFrom(assignedValue)
            );
        }

        @Override
        public void addInsertListElement(final VariableIndex variableIndex, final BPItemI indexValue, final BPItemI assignedValue, final int arrayStart, final boolean boundsChecked, final CompileObjectMark valueMark) {

            // Inserts at the zero-based index from createIndexExpression; the arrayStart shift is
            // applied exactly as it is for set and delete.
            continous_.addListInsertElementVariableForMyCode(
                type_.createReferenceExpression(environment_, variableIndex),
                createIndexExpression(indexValue, arrayStart),
                expressionBuilder_.buildFrom(assignedValue),
                0);
        }

        @Override
        public void addDeleteListElement(final VariableIndex variableIndex, final BPItemI indexValue, final int arrayStart, final boolean boundsChecked, final CompileObjectMark valueMark) {

            // Deletes at the shifted zero-based index of the referenced list.
            continous_.addListDeleteElementVariableForMyCode(
                type_.createReferenceExpression(environment_, variableIndex),
                createIndexExpression(indexValue, arrayStart),
                0);
        }

        @Override
        public void addClearList(final VariableIndex variableIndex, final CompileObjectMark opParseMark) {
            // Clearing is emitted as an ordinary assignment of the shared empty-array value
            // through createSetVariable, not as a list-specific statement.
            type_.createSetVariable(EmptyArrayValueRenoir.INSTANCE, variableIndex, continous_, expressionBuilder_, environment_);
        }

        @Override
        public void addAddToVariable(final VariableIndex variableIndex, final BPItemI valueItem, final CompileObjectMark opParseMark) {
            // Increase by the built value, delegated to the strategy for the storage kind.
            type_.createAddToVariable(expressionBuilder_.buildFrom(valueItem), variableIndex, continous_, expressionBuilder_, environment_);
        }

        @Override
        public void addSubtractToVariable(final VariableIndex variableIndex, final BPItemI valueItem, final CompileObjectMark opParseMark) {
            // Decrease by the built value, delegated to the strategy in the same way.
            type_.createSubtractToVariable(expressionBuilder_.buildFrom(valueItem), variableIndex, continous_, expressionBuilder_, environment_);
        }

        @Override
        public void addSetVariableVisible(final VariableIndex variableIndex, final boolean isVisible) {
            Debug.finishMeMarker();
        }
    }

    /**
     * Target for immediate, non-yielding commands. Every call appends to continous_ in callback
     * order. Nested if and loop bodies are built into fresh sequences through buildCode. The
     * sequence can be the sub-block of an allocated continuous block or a new one created by
     * buildFrom or buildFromX.
     */
    private static final class ContinousBuilder implements BPImmediateCommandSetTargetI, BPAppImmediateCommandSetTargetI {

        private final SimpleCodeMultiRenoir continous_;
        private final HTMLExpressionBuilder expressionBuilder_;
        private final HTMLLocalEnvironment environment_;

        public ContinousBuilder(final SimpleCodeMultiRenoir continous, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment envioronment) {
            continous_ = continous;
            expressionBuilder_ = expressionBuilder;
            environment_ = envioronment;
        }

        /**
         * Overload that writes into a sequence supplied by the caller instead of creating one.
         */
        public static final ContinousBuilder buildFrom(final SimpleCodeMultiRenoir continous, final BPContinuousBlockSet commandSet, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            final ContinousBuilder result = new ContinousBuilder(continous, expressionBuilder, environment);
            commandSet.instruct(result);
            return result;
        }


        @Override
        public BPC64ImmediateCommandSetTargetI setAsC64Target(final CompileObjectMark parseMark) {
            environment_.notifyC64Usage(parseMark);
            return BPC64ImmediateCommandSetTargetI.NULL_TARGET;
        }

        @Override
        public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(final CompileObjectMark parseMark) {
            return this;
        }

        @Override
        public void addError(final String message, final CompileObjectMark parseMark) {
            environment_.addError(message, parseMark);
        }

        @Override
        public void addTrack(final BPTrack mark, final BPItemI value) {
            // ignore track marking
        }

        @Override
        public void addDisplayUpdate(final CompileObjectMark parseMark) {
            // Ignore
        }

        @Override
        public BPImmediateVariableCommandTargetI getLocalVariableTarget() {
            return new VariableHandler(LOCAL, continous_, expressionBuilder_, environment_);
        }

        @Override
        public BPImmediateVariableCommandTargetI getStageVariableTarget(final ObjectIndex stageIndex) {
            return new VariableHandler(STAGE, continous_, expressionBuilder_, environment_);
        }

        @Override
        public BPImmediateVariableCommandTargetI getSpriteVariableTarget(final BaseSpriteIndexType spriteINdex) {
            return new VariableHandler(new OtherSpriteVT(spriteINdex), continous_, expressionBuilder_, environment_);
        }

        @Override
        public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(final SceneIndex stageIndex) {
            Markers.newSceneStuff();
            return new VariableHandler(STAGE, continous_, expressionBuilder_, environment_);
        }

        @Override
        public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(final GlobalSceneSpriteIndex spriteIndex) {
            Markers.newSceneStuff();
            return new VariableHandler(STAGE, continous_, expressionBuilder_, environment_);
        }

        @Override
        public void addHostAsync(final BPItemI portValueArgument, final BPItemI maxConnectionsArgument) {
            environment_.addWarning("Hosting not available on HTML");
        }

        @Override
        public void addConnectAsync(final BPItemI portValueArgument) {
            environment_.addWarning("Connecting not available on HTML");
        }

        @Override
        public void addPlaySound(final SoundIndex sound, final CompileObjectMark parseMark) {
            continous_.addPlaySoundIndexForMyCode(sound.getIndex());
        }

        @Override
        public void addPlaySoundString(final BPItemI nameValue, final CompileObjectMark parseMark) {
            environment_.addError("Not implemented yet", parseMark);
            Markers.htmlNotFinished();
        }


        /**
         * Creates a new sequence, replays the continuous set into it, and returns the builder.
         * getBuiltCode then yields that sequence.
         */
        public static final ContinousBuilder buildFrom(final BPContinuousBlockSet commandSet, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            final ContinousBuilder result = new ContinousBuilder(new SimpleCodeMultiRenoir(), expressionBuilder, environment);
            commandSet.instruct(result);

            return result;
        }

        /**
         * Same as buildFrom, but takes an immediate command source. addIfBlockWithPreContinuous
         * uses it for its pre-code.
         */
        public static final ContinousBuilder buildFromX(final BPImmediateCommandSetSourceI commandSet, final HTMLExpressionBuilder expressionBuilder, final HTMLLocalEnvironment environment) {
            final ContinousBuilder result = new ContinousBuilder(new SimpleCodeMultiRenoir(), expressionBuilder, environment);
            commandSet.instruct(result);
            return result;
        }

        /**
         * Returns the very sequence the builder has been writing into, not a copy.
         */
        public SimpleCodeMultiRenoir getBuiltCode() {
            return continous_;
        }

        private final HExpressionGroup build(final BPItemI value) {
            // Shorthand for building one expression with the shared expression builder.
            return expressionBuilder_.buildFrom(value);
        }

        private final SimpleCodeMultiRenoir buildCode(final BPContinuousBlockSet bp) {
            // Nested bodies get their own ContinousBuilder and sequence but share the expression
            // builder and the environment.
            return buildFrom(bp, expressionBuilder_, environment_).getBuiltCode();
        }

        @Override
        public void addSetSpriteX(final BPItemI valueItem) {
            continous_.addSetXForMyCode(build(valueItem));
        }

        @Override
        public void addSetSpriteY(final BPItemI valueItem) {
            continous_.addSetYForMyCode(build(valueItem));
        }

        @Override
        public void addAddSpriteY(final BPItemI valueItem) {
            continous_.addIncreaseSpriteYForMyCode(build(valueItem));
        }

        @Override
        public void addAddSpriteX(final BPItemI valueItem) {
            continous_.addIncreaseSpriteXForMyCode(build(valueItem));
        }


        @Override
        public void addStopOtherScripts() {
            continous_.addStopOtherScriptsForMyCode();
        }

        @Override
        public void addSaySimple(final BPItemI textValueIndex) {
            addPrint(new BPItemI[]{HTMLCodeBlockBuilder.SAY_TEXT, textValueIndex});
            Debug.finishMeMarker();
        }

        @Override
        public void addThinkSimple(final BPItemI textValueIndex) {
            addPrint(new BPItemI[]{HTMLCodeBlockBuilder.THINK_TEXT, textValueIndex});
            Debug.finishMeMarker();
        }

        @Override
        public void addMoveForward(final BPItemI distanceValueIndex) {
            continous_.addForwardForMyCode(build(distanceValueIndex));
        }

        @Override
        public void addSetHeading(final BPItemI angleValue) {
            continous_.addSetClockAngleForMyCode(build(angleValue));
        }

        @Override
        public void addSetAngle(final BPItemI angleValue) {
            addSetHeading(StandardBPExpressions.createSubtract(new BPItemI.IntExp(90), angleValue, StandardBPTypes.DOUBLE_TYPE));
        }

        @Override
        public void addSetSize(final BPItemI sizeValueIndex) {
            continous_.addSetSizeForMyCode(build(sizeValueIndex));
        }

        @Override
        public void addAddToSize(final BPItemI sizeValueIndex) {
            continous_.addIncreaseSizeForMyCode(build(sizeValueIndex));
        }


        @Override
        public void addGoToXY(final BPItemI xValue, final BPItemI yValue) {
            continous_.addGotoXYForMyCode(build(xValue), build(yValue));
        }

        @Override
        public void addPointToXY(final BPItemI xValue, final BPItemI yValue) {
            continous_.addPointToXYForMyCode(build(xValue), build(yValue));
        }

        @Override
        public void addSetPenTransparency(final BPItemI valueIndex) {
            continous_.addSetPenTransparencyForMyCode(build(valueIndex));
        }

        @Override
        public void addChangePenTransparency(final BPItemI adjustValueIndex) {
            continous_.addChangePenTransparencyForMyCode(build(adjustValueIndex));
        }

        @Override
        public void addSetPenSize(final BPItemI sizeValueIndex) {
            continous_.addSetPenSizeForMyCode(build(sizeValueIndex));
        }

        @Override
        public void addChangePenSize(final BPItemI adjustValueIndex) {
            continous_.addChangePenSizeForMyCode(build(adjustValueIndex));
        }

        @Override
        public void addSetPenHueTo(final BPItemI value) {
            continous_.addSetPenHueForMyCode(build(value));
        }

        @Override
        public void addChangePenHue(final BPItemI adjustValueIndex) {
            continous_.addChangePenHueForMyCode(build(adjustValueIndex));
        }

        @Override
        public void addChangePenHueS2(final BPItemI adjustValueIndex) {
            continous_.addChangePenHueS2ForMyCode(build(adjustValueIndex));
        }

        @Override
        public void addSetPenHueToS2(final BPItemI value) {
            continous_.addSetPenHueS2ForMyCode(build(value));

        }

        @Override
        public void addSetPenSaturationTo(final BPItemI value) {
            continous_.addSetPenSaturationForMyCode(build(value));

        }

        @Override
        public void addChangePenSaturation(final BPItemI value) {
            continous_.addChangePenSaturationForMyCode(build(value));
        }

        @Override
        public void addSetPenShade(final BPItemI value) {
            continous_.addSetPenShadeForMyCode(build(value));
        }

        @Override
        public void addSetPenBrightness(final BPItemI value) {
            continous_.addSetPenBrightnessForMyCode(build(value));
        }

        @Override
        public void addChangePenBrightness(final BPItemI value) {
            continous_.addChangePenBrightnessForMyCode(build(value));

        }


        @Override
        public void addChangePenShade(final BPItemI adjustValueIndex) {
            continous_.addChangePenShadeForMyCode(build(adjustValueIndex));
        }


        @Override
        public void addSetPenColour(final BPItemI colourValueIndex) {
            continous_.addSetPenColourForMyCode(build(colourValueIndex));
        }

        @Override
        public void addSelfCloneAsSceneObject(final BPSceneSprite details, final GlobalSceneSpriteIndex globalObjectID) {
            Markers.newSceneStuff();
        }

        @Override
        public void addSetupSceneSpriteEvents(final BPSceneSprite details, final GlobalSceneSpriteIndex globalSceneObjectUID) {
            Markers.newSceneStuff();
        }

        @Override
        public void addGoToSprite(final BaseSpriteIndexType spriteIndex) {
            continous_.addGoToOtherSpriteForMyCode(spriteIndex.getValue());
        }

        @Override
        public void addPointToSprite(final BaseSpriteIndexType spriteIndex) {
            continous_.addPointToOtherSpriteForMyCode(spriteIndex.getValue());
        }

        @Override
        public void addSpriteTurn(final boolean isTurnRight, final BPItemI angleValue) {
            if (isTurnRight) {
                continous_.addTurnRightForMyCode(build(angleValue));
            } else {
                continous_.addTurnLeftForMyCode(build(angleValue));
            }
        }

        @Override
        public void addLayerStep(final BPItemI layerCountValue, final boolean isForward) {
            if (isForward) {
                continous_.addMoveTowardFrontForMyCode(build(layerCountValue));
            } else {
                continous_.addMoveTowardBackForMyCode(build(layerCountValue));
            }
        }


        @Override
        public void addDumpAllVars() {
            // Ignore

        }

        @Override
        public void addDumpStageVars() {
            // Ignore
        }

        @Override
        public void addDumpMyVars() {
            // Ignore
        }

        @Override
        public void addNextBackdrop() {
            continous_.addNextBackdropForMyCode();
        }

        @Override
        public void addNextCostume() {
            continous_.addNextCostumeForMyCode();
        }

        @Override
        public void addSetLeftRightRotate() {
            continous_.addSetLeftRightRotateForMyCode();
        }

        @Override
        public void addSetNormalRotate() {
            continous_.addSetNormalRotateForMyCode();
        }

        @Override
        public void addToFront() {
            continous_.addToFrontForMyCode();
        }

        @Override
        public void addToBack() {
            continous_.addToBackForMyCode();
        }

        @Override
        public void addStampCostume() {
            continous_.addStampCostumeForMyCode();
        }

        @Override
        public void addClearGraphics() {
            continous_.addClearGraphicsForMyCode();
        }

        @Override
        public void addSetPenDown() {
            continous_.addSetPenDownForMyCode();
        }

        @Override
        public void addSetPenUp() {
            continous_.addSetPenUpForMyCode();
        }


        @Override
        public void addSetNoRotate() {
            continous_.addSetNoRotateForMyCode();
        }

        @Override
        public void addCheckEdgeBounce() {
            continous_.addCheckEdgeBounceForMyCode();
        }

        @Override
        public void addGoToRandom() {
            continous_.addGoToRandomForMyCode();
        }

        @Override
        public void addPointToRandom() {
            continous_.addPointToRandomForMyCode();
        }

        @Override
        public void addGoToMouse() {
            continous_.addGoToMouseForMyCode();
        }

        @Override
        public void addShowSprite() {
            continous_.addShowSpriteForMyCode();
        }

        @Override
        public void addHideSprite() {
            continous_.addHideSpriteForMyCode();
        }

        @Override
        public void addResetTimer() {
            continous_.addResetTimerForMyCode();
        }


        @Override
        public void addPrint(final BPItemI[] values) {
            if (values.length > 0) {
                continous_.addPrintForMyCode(expressionBuilder_.buildConcat(values));
            }
        }

        @Override
        public void addLPrint(final BPItemI[] values) {
            addPrint(values);
        }

        @Override
        public void addPointToMouse() {
            continous_.addPointToMouseForMyCode();
        }

        @Override
        public void addSetCostumeByIndex(final BPItemI valueItem, final int startCostumeIndex, final CompileObjectMark valueMark) {
            continous_.addSetCostumeByIndexForMyCode(build(valueItem), startCostumeIndex);
        }

        @Override
        public void addSetCostumeByDirectIndex(final int costumeIndex, final int startCostumeIndex) {
            continous_.addSetCostumeByIndexForMyCode(build(new BPItemI.IntExp(costumeIndex)), startCostumeIndex);
        }

        @Override
        public void addSetBackdropByDirectIndex(final int costumeIndex, final int startCostumeIndex) {
            continous_.addSetBackgroundByIndexForMyCode(build(new BPItemI.IntExp(costumeIndex)), startCostumeIndex);
        }

        @Override
        public void addSetCostumeByName(final BPItemI valueItem, final CompileObjectMark valueMark) {
            continous_.addSetCostumeByNameForMyCode(build(valueItem));
        }

        @Override
        public void addSetBackdropByName(final BPItemI valueItem, final CompileObjectMark valueMark) {
            continous_.addSetBackgroundByNameForMyCode(build(valueItem));
        }

        @Override
        public void addSetBackdropByIndex(final BPItemI valueItem, final int startCostumeIndex, final CompileObjectMark valueMark) {
            continous_.addSetBackgroundByIndexForMyCode(build(valueItem), startCostumeIndex);
        }

        @Override
        public void addSetColourEffect(final BPItemI valueItem) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void addChangeColourEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addChangeFisheyeEffect(final BPItemI valueItem) {
            Markers.htmlNotFinished();
            Debug.finishMeMarker();
        }

        @Override
        public void addSetFisheyeEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addSetWhirlEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addChangeWhirlEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();

        }

        @Override
        public void addSetPixelateEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addChangePixelateEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addSetMosaicEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addChangeMosaicEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();

        }

        @Override
        public void addChangeBrightnessEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addSetBrightnessEffect(final BPItemI valueItem) {
            Debug.finishMeMarker();
            Markers.htmlNotFinished();
        }

        @Override
        public void addChangeGhostEffect(final BPItemI valueItem) {
            continous_.addChangeGhostForMyCode(build(valueItem));
        }

        @Override
        public void addSetGhostEffect(final BPItemI valueItem) {
            continous_.addSetGhostForMyCode(build(valueItem));
        }

        @Override
        public void addClearEffects() {
            continous_.addClearEffectsForMyCode();
        }

        @Override
        public void addAddToSpriteHeading(final BPItemI valueItem) {
            continous_.addTurnRightForMyCode(build(valueItem));
        }

        @Override
        public void addSubtractSpriteHeading(final BPItemI valueItem) {
            continous_.addTurnLeftForMyCode(build(valueItem));
        }

        @Override
        public void addAddToCostumeIndex(final BPItemI valueItem) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void addSubtractCostumeIndex(final BPItemI valueItem) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void addSubtractSpriteX(final BPItemI valueItem) {
            continous_.addDecreaseSpriteXForMyCode(build(valueItem));
        }

        @Override
        public void addSubtractSpriteY(final BPItemI valueItem) {
            continous_.addDecreaseSpriteYForMyCode(build(valueItem));
        }

        @Override
        public void addSubtractSize(final BPItemI sizeValue) {
            continous_.addDecreaseSizeForMyCode(build(sizeValue));
        }

        @Override
        public void addIfBlock(final BPItemI conditionalValue, final BPContinuousBlockSet trueCommands) {
            continous_.addIfSimpleForMyCode(expressionBuilder_.buildFrom(conditionalValue), buildCode(trueCommands));
        }

        @Override
        public void addIfElseBlock(final BPItemI conditionalValue, final BPContinuousBlockSet trueCommands, final BPContinuousBlockSet falseCommands) {
            continous_.addIfElseSimpleForMyCode(build(conditionalValue), buildCode(trueCommands), buildCode(falseCommands));
        }

        @Override
        public void addRepeatCountBlock(final BPItemI loopCountValue, final BPContinuousBlockSet continousBlock) {
            continous_.addRepeatCountSimpleForMyCode(expressionBuilder_.buildFrom(loopCountValue), buildCode(continousBlock));
        }

        public void addWhileLoopBlock(final BPItemI conditionalValue, final BPContinuousBlockSet continousBlock) {
            // Builds the condition, then the flat body, then appends a simple while.
            continous_.addWhileSimpleForMyCode(expressionBuilder_.buildFrom(conditionalValue), buildCode(continousBlock));

        }

        @Override
        public void addBroadcast(final MessageIndex messageIDIndex) {
            continous_.addRequestBroadcastForMyCode(messageIDIndex.getLookupIndex());
        }

        @Override
        public void addBroadcastByName(final BPItemI messageNameValue, final CompileObjectMark parseMark) {
            addError("Broadcast by name not implemented yet", parseMark);
            Markers.htmlNotFinished();
        }

        @Override
        public void addNetBroadcast(final MessageIndex messageIDIndex) {
            environment_.addNetWarning();
            continous_.addRequestBroadcastForMyCode(messageIDIndex.getLookupIndex());// Simple broadcast
        }

        @Override
        public void addStartAdvertise() {
            environment_.addNetWarning();
        }

        @Override
        public void addStopAdvertise() {
            environment_.addNetWarning();
        }


        @Override
        public void addStartHostDiscover() {
            environment_.addNetWarning();
        }


        @Override
        public void addStopHostDiscover() {
            environment_.addNetWarning();
        }

        @Override
        public void addStartAdvertise(final BPItemI advertPortValue) {
            environment_.addNetWarning();
        }

        @Override
        public void addStartHostDiscover(final BPItemI advertPortValue) {
            environment_.addNetWarning();
        }

        @Override
        public void addJoinFoundHost(final BPItemI hostIndexValue) {
            environment_.addNetWarning();
        }

        @Override
        public void addSetNetID(final BPItemI netIDValue) {
            environment_.addNetWarning();
        }

        @Override
        public void addClearFoundHosts() {
            environment_.addNetWarning();
        }

        @Override
        public void addSelfClone() {
            continous_.addCloneMeSimpleForMyCode();
        }

        @Override
        public void addConstructNewSprite(final BaseSpriteIndexType spriteIndex, final BPItemI[] constructorArgs, final CompileObjectMark parseMark) {

            final ArgumentValuesRenoir arguments = new ArgumentValuesRenoir();
            final int length = constructorArgs.length;
            for (int i = 0; i < length; i++) {
                arguments.addValues(expressionBuilder_.buildFrom(constructorArgs[i]));
            }
            final ConstructorBlockRenoir constructor = environment_.getConstructor(spriteIndex);
            continous_.addConstructOtherForMyCode(spriteIndex.getValue(), constructor, arguments);
        }

        @Override
        public void addCloneSprite(final BaseSpriteIndexType spriteIndex, final CompileObjectMark parseMark) {
            continous_.addCloneOtherSimpleForMyCode(spriteIndex.getValue());
        }

        @Override
        public void addSetSceneObjectUID(final GlobalSceneSpriteIndex uid) {
            continous_.addSetSceneObjectUIDForMyCode(uid.getLookupIndex());
        }

        @Override
        public void addSetSceneIndex(final SceneIndex sceneIndex) {
            continous_.addSetSceneIndexForMyCode(sceneIndex.getLookupIndex());
        }

        @Override
        public void addGoScene(final SceneIndex sceneIndex) {
            continous_.addGoSceneForMyCode(sceneIndex.getLookupIndex());
        }

    }

    @Override
    public void addPromiseWithFailBlock(final BPItemI expressionValue, final BCommandSet failCommands) {
        environment_.addWarning("Promises not implemented yet");
        Markers.htmlNotFinished();
    }

    @Override
    public void addPromiseWithThenBlock(final BPItemI expressionValue, final BCommandSet thenCommands) {
        environment_.addWarning("Promises not implemented yet");
        Markers.htmlNotFinished();
    }

    @Override
    public void addPromiseWithThenAndFailBlock(final BPItemI expressionValue, final BCommandSet thenCommands, final BCommandSet failCommands) {
        environment_.addWarning("Promises not implemented yet");
        Markers.htmlNotFinished();
    }

    @Override
    public void addPlaySoundAndWait(final SoundIndex sound, final CompileObjectMark parseMark) {
        finishCurrentBlock(getMain().addCBPlaySoundIndexForAllCodeBlocksX(sound.getIndex()));
    }

    @Override
    public void addPlaySoundStringAndWait(final BPItemI nameValue, final CompileObjectMark parseMark) {
        environment_.addError("Not implemented yet", parseMark);
        Markers.htmlNotFinished();
    }


    @Override
    public void addBroadcastAndWaitWithName(final BPItemI messageNameValue, final CompileObjectMark parseMark) {
        environment_.addError("Broadcast by name not implemented yet", parseMark);
        Markers.htmlNotFinished();
    }


}
