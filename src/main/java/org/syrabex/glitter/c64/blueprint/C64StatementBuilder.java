/*
 * Translates blueprint commands into a tree of C64 statement records. Most command methods ask
 * statementSource_ for a new StatementGroup, set its kind, and fill its condition, count or value
 * subgroups with the C64 boolean, byte or unsigned-short expression builders. Nested blocks such
 * as if, while, forever and repeat get a child builder whose statement source is a lambda that
 * adds a child group to the parent statement, so the nesting of the blueprint becomes the nesting
 * of the records. Every builder in one tree shares the same build environment, local variable
 * environment and project details. Printing turns each value into print-text or print-byte
 * statements and then appends one newline statement.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPAppImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPAppYieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64ImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPC64YieldingCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPCommand;
import org.syrabex.glitter.blueprint.BPCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.blueprint.BPExpressionVariableItemTargetI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetSourceI;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64BooleanItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ByteItemTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64ItemTargetI;
import org.syrabex.glitter.general.blueprint.BPAdvancedMathTargetI;
import org.syrabex.glitter.general.blueprint.BPAppItemTargetI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.glitter.zenroren.normal.TextConstantRecord;
import org.syrabex.glitter.zenroren.normal.UShortExpressionGroup;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Implements both the general and the C64-specific command target interfaces, so one builder
 * object receives plain commands, C64 commands and yielding commands without any separate adapter.
 */
public final class C64StatementBuilder implements BPCommandSetTargetI,
        BPImmediateCommandSetTargetI,
        BPC64ImmediateCommandSetTargetI,
        BPC64YieldingCommandSetTargetI
         {
    /**
     * Supplies a fresh StatementGroup on each newStatement call; for a root builder this comes
     * from the caller, for a child builder it is a lambda that adds a group to the enclosing if,
     * loop or repeat statement.
     */
    private final C64StatementGroupSource statementSource_;
    /**
     * Project-wide record that owns the text constants; print adds a TextConstantRecord here for
     * each literal it emits.
     */
    private final ProjectDetailsRecord details_;
    /**
     * Shared lookup for variables, messages and built procedure records, and the target of
     * general-app notifications; child builders receive this same instance.
     */
    private final C64BuildEnvironment environment_;
    /**
     * Handed on unchanged to every expression builder and variable matchup so they resolve locals
     * in the same scope as this builder.
     */
    private final C64LocalVariableEnvironment varEnvironment_;

    /**
     * Stores the four collaborators as given; child builders are made through this same
     * constructor with only the statement source changed.
     */
    public C64StatementBuilder(C64BuildEnvironment environment,
                               C64LocalVariableEnvironment varEnvironment,
                               ProjectDetailsRecord details,
                               C64StatementGroupSource statementSource) {
        this.environment_ = environment;
        this.varEnvironment_ = varEnvironment;
        this.details_ = details;
        this.statementSource_ = statementSource;
    }

    /**
     * Resolves a variable index through the shared environment; the local-variable target uses
     * this to find the matchup that emits assignment statements.
     */
    private C64VariableMatchup getVariable(VariableIndex index) {
        return environment_.getVariable(index);
    }

    /**
     * Notifies the environment that a general-app command was requested and hands back the shared
     * NULL_TARGET constant rather than a C64 target, so no statement is created here.
     */
    @Override
    public BPAppImmediateCommandSetTargetI setAsGeneralAppTarget(CompileObjectMark parseMark) {
        environment_.notifyGeneralAppRequested(null);
        return BPAppImmediateCommandSetTargetI.NULL_TARGET;
    }

    /**
     * Same handling as the immediate general-app case: the environment is notified and the
     * yielding NULL_TARGET constant is returned in place of a C64 target.
     */
    @Override
    public BPAppYieldingCommandSetTargetI setAsGeneralAppYieldingTarget(CompileObjectMark parseMark) {
        environment_.notifyGeneralAppRequested(null);
        return BPAppYieldingCommandSetTargetI.NULL_TARGET;
    }

    /**
     * Returns this builder itself, since it already implements the C64 yielding interface and
     * yielding commands append to the same statement source.
     */
    @Override
    public BPC64YieldingCommandSetTargetI setAsC64YieldingTarget(CompileObjectMark parseMark) {
        return this;
    }

    @Override
    public void addWaitTime(BPItemI timeValueIndex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addWaitUntil(BPItemI conditionalValue) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addWaitWhile(BPItemI conditionalValue) {
        throw Debug.finishMeMarker();
    }

    /**
     * Creates the if statement first so its condition group exists before the boolean builder
     * fills it; the true commands then go through a child builder.
     */
    @Override
    public void addIfBlock(BPItemI conditionalValue, BCommandSet trueCommands) {
        StatementGroup.IfSimpleClass ifSimple = statementSource_.newStatement().
                setAsIfSimpleClass();
        BooleanExpressionGroup conditionalGroup = ifSimple.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        // Each newStatement call on the child builder runs the lambda, which adds one more
        // true-branch group to ifSimple, so every command in the branch becomes its own group
        // inside this if.
        C64StatementBuilder ifBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifSimple.addTrueStatementsGroup());
        trueCommands.instruct(ifBuilder);
    }

    /**
     * Builds the condition, then the true branch, then the false branch, each branch through its
     * own child builder feeding the matching group list of the same IfFull record.
     */
    @Override
    public void addIfElseBlock(BPItemI conditionalValue, BCommandSet trueCommands, BCommandSet falseCommands) {
        StatementGroup.IfFullClass ifFull = statementSource_.newStatement().
                setAsIfFullClass();
        BooleanExpressionGroup conditionalGroup = ifFull.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        C64StatementBuilder trueBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifFull.addTrueStatementsGroup());
        trueCommands.instruct(trueBuilder);
        // The false builder is created only after the true commands have run, so all true-branch
        // groups are added before any false-branch group.
        C64StatementBuilder falseBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifFull.addFalseStatementsGroup());
        falseCommands.instruct(falseBuilder);
    }

    /**
     * Emits a forever-loop record and routes the body commands into its code groups through a
     * child builder; isStrong does not change the record produced.
     */
    @Override
    public void addForeverBlock(BCommandSet commands, boolean isStrong) {
        StatementGroup.ForeverLoopClass forever = statementSource_.newStatement().
                setAsForeverLoopClass();
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> forever.addCodeGroup());
        commands.instruct(builder);
    }

    /**
     * Produces the same forever-loop record as the BCommandSet variant; only the type of the body
     * source differs.
     */
    @Override
    public void addForeverBlockContinuous(BPContinuousBlockSet commands, boolean isStrong) {
        StatementGroup.ForeverLoopClass forever = statementSource_.newStatement().
                setAsForeverLoopClass();
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> forever.addCodeGroup());
        commands.instruct(builder);
    }

    /**
     * The loop count is compiled into a byte expression group, so the repeat statement is a
     * RepeatByte record; the body goes into its code groups through a child builder.
     */
    @Override
    public void addRepeatCountBlock(BPItemI countValue, BCommandSet commands, boolean isStrong, CompileObjectMark parseMark) {
        StatementGroup.RepeatByteClass repeatByte = statementSource_.newStatement().
                setAsRepeatByteClass();
        ByteExpressionGroup countGroup = repeatByte.createCountGroup();
        C64ByteExpressionBuilder.buildExpression(countValue, countGroup, environment_, varEnvironment_);
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_,
                () -> repeatByte.addCodeGroup());
        commands.instruct(builder);
    }

    /**
     * Same record layout as the BCommandSet repeat variant, with a continuous block supplying the
     * body instead.
     */
    @Override
    public void addRepeatCountBlockContinuous(BPItemI countValue, BPContinuousBlockSet commands, boolean isStrong, CompileObjectMark parseMark) {
        StatementGroup.RepeatByteClass repeatByte = statementSource_.newStatement().
                setAsRepeatByteClass();
        ByteExpressionGroup countGroup = repeatByte.createCountGroup();
        C64ByteExpressionBuilder.buildExpression(countValue, countGroup, environment_, varEnvironment_);
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_,
                () -> repeatByte.addCodeGroup());
        commands.instruct(builder);
    }

    /**
     * Builds a poke record whose value is a byte expression and whose address is an unsigned-short
     * expression; both groups are created on the record before either expression is filled in.
     */
    @Override
    public void addPokeBlock(BPItemI addressItem, BPItemI valueItem, CompileObjectMark parseMark) {
        StatementGroup.PokeClass pokeByte = statementSource_.newStatement().
                setAsPokeClass();
        ByteExpressionGroup valueGroup = pokeByte.createValueGroup();
        UShortExpressionGroup addressGroup = pokeByte.createAddressGroup();
        C64ByteExpressionBuilder.buildExpression(valueItem, valueGroup, environment_, varEnvironment_);
        C64UShortExpressionBuilder.buildExpression(addressItem, addressGroup, environment_, varEnvironment_);
    }

    /**
     * Tags the halt record with the source reference so a halt can be traced back to where it was
     * written, for example "Halt:" followed by the string from createRefString.
     */
    @Override
    public void addDebugHaltBlock(CompileObjectMark parseMark) {
        StatementGroup.HaltClass haltCommand = statementSource_.newStatement().setAsHaltClass();
        haltCommand.setAllAttributes("Halt:" + parseMark.createRefString());
    }

    /**
     * Records "Start Logging:" plus the source reference as the statement's attributes.
     */
    @Override
    public void addStartLogging(CompileObjectMark parseMark) {
        StatementGroup.StartDebugLoggingClass com =
                statementSource_.newStatement().setAsStartDebugLoggingClass();
        com.setAllAttributes("Start Logging:"+parseMark.createRefString());
    }

    /**
     * Records "Stop Logging:" plus the source reference as the statement's attributes.
     */
    @Override
    public void addStopLogging(CompileObjectMark parseMark) {
        StatementGroup.StopDebugLoggingClass com =
                statementSource_.newStatement().setAsStopDebugLoggingClass();
        com.setAllAttributes("Stop Logging:"+parseMark.createRefString());
    }

    /**
     * Combines the debug text and the source reference into one attribute string; text "x" yields
     * "Debug:x[" then the reference string then "]".
     */
    @Override
    public void addDebug(String text, CompileObjectMark parseMark) {
        StatementGroup.DebugPrintClass com =
                statementSource_.newStatement().setAsDebugPrintClass();
        com.setAllAttributes("Debug:"+text+"["+parseMark.createRefString()+"]");
    }

    /**
     * Condition first, body second: the while record's conditional group is filled before the body
     * builder starts adding code groups.
     */
    @Override
    public void addWhileLoopBlock(BPItemI conditionalValue, BCommandSet commands, boolean isStrong) {
        StatementGroup.WhileLoopClass whileLoop =
                statementSource_.newStatement().setAsWhileLoopClass();
        BooleanExpressionGroup conditionalGroup = whileLoop.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> whileLoop.addCodeGroup());
        commands.instruct(builder);
    }

    /**
     * Same while-loop record as the BCommandSet variant, with the body supplied by a continuous
     * block.
     */
    @Override
    public void addWhileLoopBlockContinuous(BPItemI conditionalValue, BPContinuousBlockSet commands, boolean isStrong) {
        StatementGroup.WhileLoopClass whileLoop =
                statementSource_.newStatement().setAsWhileLoopClass();
        BooleanExpressionGroup conditionalGroup = whileLoop.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> whileLoop.addCodeGroup());
        commands.instruct(builder);
    }

    @Override
    public void addSimplePause(CompileObjectMark parseMark) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addSimpleBreak(CompileObjectMark parseMark) {
        throw Debug.finishMeMarker();
    }

    /**
     * A yield becomes a single ThreadPass record with no attributes or subgroups.
     */
    @Override
    public void addYield() {
        StatementGroup newStatement = statementSource_.newStatement();
        newStatement.setAsThreadPassClass();
    }

    @Override
    public void addBroadcastAndWait(MessageIndex messageIDIndex) {
        throw Debug.finishMeMarker();
    }

    /**
     * Creates the call record first and then lets the procedure definition looked up for the local
     * function index fill it with the argument expressions; the remaining parameters do not reach
     * the record.
     */
    @Override
    public void addCallLocalBlock(LocalFunctionIndex index, boolean isTurbo, BPItemI[] runnerArgs,
                                  VariableSetIndex variableSetIndex, CompileObjectMark opParseMark) {
        StatementGroup.FunctionCallClass callFunction = statementSource_.newStatement().
                setAsFunctionCallClass();
        C64ProcDef builtDef = environment_.getBuiltRecord(index);
        Thread.dumpStack();
        builtDef.buildFunctionCall(callFunction, runnerArgs, environment_, varEnvironment_);
    }

    @Override
    public void addStopThisScript() {
        statementSource_.newStatement().
                setAsStopThisThreadClass();
    }

    /**
     * The message matchup decides how the broadcast statement is filled; this method only supplies
     * the empty statement it should fill.
     */
    @Override
    public void addBroadcast(MessageIndex messageIDIndex) {
        C64MessageMatchup message = environment_.getMessage(messageIDIndex);
        StatementGroup newStatement = statementSource_.newStatement();
        message.createBroadcast(newStatement);
    }

    @Override
    public void addStopAllObjectScripts() {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addStopAllScripts() {
        throw Debug.finishMeMarker();
    }

    /**
     * Instructs this builder directly, so the block's statements are appended inline to the
     * current statement source with no wrapping record.
     */
    @Override
    public void addContinousBlock(BPImmediateCommandSetSourceI source) {
        source.instruct(this);
    }

    /**
     * Runs the block and then the following command against this same builder, keeping them in
     * source order in the current statement list.
     */
    @Override
    public void addContinousBlock(BPImmediateCommandSetSourceI source,
                                  BPCommand following) {
        source.instruct(this);
        following.instruct(this);
    }

    /**
     * Returns a new anonymous target on each call; assignments made through it add their
     * statements to this builder's statement source.
     */
    @Override
    public BPImmediateVariableCommandTargetI getLocalVariableTarget() {
        return new BPImmediateVariableCommandTargetI() {
            @Override
            public void addSubtractToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addSetVariableVisible(VariableIndex variableIndex, boolean isVisible) {
                throw Debug.finishMeMarker();
            }

            // The variable index, not the name, selects the matchup; the matchup receives the
            // statement source and creates whatever assignment statements it needs itself.
            @Override
            public void addSetVariableValue(String variableName, BPItemI value, VariableIndex variableIndex, CompileObjectMark opParseMark) {
                C64VariableMatchup variable = getVariable(variableIndex);
                variable.buildSetVariable(value, statementSource_, opParseMark, environment_, varEnvironment_);
            }

            @Override
            public void addSetListElement(VariableIndex variableIndex_, BPItemI indexValue, BPItemI assignedValue, int arrayIndexStart, boolean boundsChecked, CompileObjectMark valueMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addInsertListElement(VariableIndex variableIndex, BPItemI indexValue, BPItemI assignedValue, int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addDeleteListElement(VariableIndex variableIndex, BPItemI indexValue, int arrayStart, boolean boundsChecked, CompileObjectMark valueMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addDeleteLastItemOfListElement(VariableIndex variableIndex, CompileObjectMark opParseMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addClearList(VariableIndex variableIndex, CompileObjectMark opParseMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addAppendListElement(VariableIndex variableIndex, BPItemI assignedValue, CompileObjectMark opParseMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void addAddToVariable(VariableIndex variableIndex, BPItemI valueItem, CompileObjectMark opParseMark) {
                throw Debug.finishMeMarker();
            }
        };
    }

    @Override
    public BPImmediateVariableCommandTargetI getStageVariableTarget(ObjectIndex stageIndex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPImmediateVariableCommandTargetI getSceneStageVariableTarget(SceneIndex stageIndex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPImmediateVariableCommandTargetI getSpriteVariableTarget(BaseSpriteIndexType spriteINdex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public BPImmediateVariableCommandTargetI getSceneSpriteVariableTarget(GlobalSceneSpriteIndex spriteINdex) {
        throw Debug.finishMeMarker();
    }

    /**
     * Builds the variable target used while printing: reading a local variable's value makes its
     * matchup append its own print statements rather than returning an expression.
     */
    private final BPExpressionVariableItemTargetI buildPrintLocalVariables() {
        return new BPExpressionVariableItemTargetI() {
            @Override
            public void setGetFirstItem(VariableIndex variableIndex) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setGetLastItem(VariableIndex variableIndex) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setGetRandomItem(VariableIndex variableIndex) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsListVariableLength(VariableIndex variableIndex) {
                throw Debug.finishMeMarker();
            }

            // Looks the variable up in the shared environment and lets its matchup emit the print
            // statements; NULL_MARK is passed because no parse mark is available at this point.
            @Override
            public void setAsLocalVariableValue(VariableIndex variableIndex) {
                C64VariableMatchup variable = environment_.getVariable(variableIndex);
                variable.buildPrintValue(statementSource_, CompileObjectMark.NULL_MARK, environment_);
            }

            @Override
            public void setAsGetListItem(VariableIndex variableIndex, BPItemI indexValue, int arrayStartIndex, boolean boundsChecked, CompileObjectMark indexParseMark) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsIsContainsListItem(VariableIndex variableIndex, BPItemI itemValue) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsIndexOfListItem(VariableIndex variableIndex, BPItemI itemValue, int arrayStartIndex) {
                throw Debug.finishMeMarker();
            }
        };
    }

    /**
     * Each value is asked to describe itself to an anonymous item target, and whichever setter it
     * calls decides the print record: constants become PrintText, byte expressions become
     * PrintByte.
     */
    @Override
    public void addPrint(BPItemI[] values) {
        for(BPItemI v : values) {
            // A new target is created for every value, but all of them append to the same
            // statement source, so the printed parts keep the order of the values array.
            v.instructExpression(new BPItemTargetI() {
                @Override
                public BPC64ItemTargetI setIsC64ItemTargetOrNull(CompileObjectMark parseMark) {
                    return new BPC64ItemTargetI() {

                        // The PrintByte statement is appended before the caller fills the returned
                        // builder, so its place in the sequence is fixed now even though its
                        // expression is filled in later.
                        @Override
                        public BPC64ByteItemTargetI setAsByte() {
                            StatementGroup.PrintByteClass t =
                                    statementSource_.newStatement().setAsPrintByteClass();
                            ByteExpressionGroup value = t.createValueGroup();
                            C64ByteExpressionBuilder expBuilder =
                                    new C64ByteExpressionBuilder(value,
                                            environment_, varEnvironment_);
                            return expBuilder;
                        }

                        @Override
                        public BPC64BooleanItemTargetI setAsBoolean() {
                            throw Debug.finishMeMarker();
                        }

                    };
                }

                // Integers are printed as text; setAsInt(42) becomes the string "42" and goes
                // through setAsString.
                @Override
                public void setAsInt(int i) {
                    setAsString(String.valueOf(i));
                }

                // A null value emits no statement, so it prints nothing; the trailing newline is
                // still added by addPrint.
                @Override
                public void setAsNull() {

                }

                // Every literal ends up here: the text is stored as a new constant record in the
                // project details and a PrintText record points to it through setCRecord.
                @Override
                public void setAsString(String v) {
                    TextConstantRecord constant = details_.addTextConstantsRecord();
                    constant.setAllAttributes(v);
                    StatementGroup.PrintTextClass t = statementSource_.newStatement().setAsPrintTextClass();
                    t.setCRecord(constant);
                }

                // Long values are printed as their decimal text through setAsString, in the same
                // way as ints.
                @Override
                public void setAsLong(long v) {
                    setAsString(String.valueOf(v));
                }

                // Doubles are printed through their Java string form, so 1.5 prints "1.5" and 2.0
                // prints "2.0".
                @Override
                public void setAsDouble(double v) {
                    setAsString(String.valueOf(v));
                }

                // Booleans are printed as the words "true" or "false" via String.valueOf.
                @Override
                public void setAsBoolean(boolean v) {
                    setAsString(String.valueOf(v));
                }

                @Override
                public void setAsIsKeyPressed(BPItemI key) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsRandomValueRangeFloat(BPItemI from, BPItemI to) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsRandomValueRangeInt(BPItemI from, BPItemI to) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsStringCharAt(BPItemI valueItem, BPItemI indexItem, long startIndex) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsStringContains(BPItemI valueItem, BPItemI queryItem) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsRuntimeValue(GRuntimeValue value) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsStringLength(BPItemI stringValue) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsSystemFrame() {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsSystemFrameQuantum() {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsVoid() {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsArray(BPItemI[] values) {
                    throw Debug.finishMeMarker();
                }

                // Addition is printed as a byte value: a PrintByte record is appended and a byte
                // builder over its value group compiles the sum of both operands.
                @Override
                public void setAsAddition(BPItemI first, BPItemI second) {
                    StatementGroup.PrintByteClass t =
                            statementSource_.newStatement().setAsPrintByteClass();
                    ByteExpressionGroup value = t.createValueGroup();
                    C64ByteExpressionBuilder expBuilder =
                            new C64ByteExpressionBuilder(value, environment_, varEnvironment_);
                    expBuilder.setAsAddition(first, second);
                }

                @Override
                public void setAsStringConcat(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsNegated(BPItemI base) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsNotted(BPItemI base) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsEquals(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                // Shared helper for the bitwise cases below: it appends a PrintByte record and
                // returns a byte builder over its value group, ready for one operator call.
                private final C64ByteExpressionBuilder createByteBuilder() {
                    StatementGroup.PrintByteClass t =
                            statementSource_.newStatement().setAsPrintByteClass();
                    ByteExpressionGroup value = t.createValueGroup();
                    C64ByteExpressionBuilder expBuilder =
                            new C64ByteExpressionBuilder(value, environment_, varEnvironment_);
                    return expBuilder;
                }

                @Override
                public void setAsNotEquals(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                // Exclusive-or is compiled by the byte builder into the PrintByte record that
                // createByteBuilder has just appended.
                @Override
                public void setAsBitXOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    C64ByteExpressionBuilder expBuilder = createByteBuilder();
                    expBuilder.setAsBitXOr(first, second, parseMark);
                }

                // Bitwise or follows the same route: a fresh PrintByte record plus one byte
                // builder call.
                @Override
                public void setAsBitOr(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    C64ByteExpressionBuilder expBuilder = createByteBuilder();
                    expBuilder.setAsBitOr(first, second, parseMark);
                }

                // Bitwise and follows the same route as the other bitwise operators.
                @Override
                public void setAsBitAnd(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    C64ByteExpressionBuilder expBuilder = createByteBuilder();
                    expBuilder.setAsBitAnd(first, second, parseMark);
                }

                // The complement takes a single operand, but still goes through a fresh PrintByte
                // record from createByteBuilder.
                @Override
                public void setAsComplement(BPItemI base, CompileObjectMark parseMark) {
                    C64ByteExpressionBuilder expBuilder = createByteBuilder();
                    expBuilder.setAsComplement(base, parseMark);
                }

                @Override
                public void setAsSubtraction(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsGreaterThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsLessThan(BPItemI first, BPItemI second, boolean strictlyDoubles) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsGreaterThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsLessThanEquals(BPItemI first, BPItemI second, boolean strictlyDoubles) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public BPExpressionVariableItemTargetI setStageVariables(ObjectIndex stageIndex) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public BPExpressionVariableItemTargetI setSceneStageVariables(SceneIndex stageIndex) {
                    throw Debug.finishMeMarker();
                }

                // Reading local variables is routed to the print-specific variable target, which
                // emits print statements through each variable's matchup.
                @Override
                public BPExpressionVariableItemTargetI setLocalVariables() {
                    return buildPrintLocalVariables();
                }

                @Override
                public BPExpressionVariableItemTargetI setSpriteVariables(BaseSpriteIndexType spriteIndex) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public BPExpressionVariableItemTargetI setSceneSpriteVariables(GlobalSceneSpriteIndex spriteIndex) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsDivide(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsMultiply(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsModInt(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsModDouble(BPItemI first, BPItemI second, CompileObjectMark parseMark) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsGetParameter(VariableSetIndex setIndex, LocalParameterIndex variableIndex, CompileObjectMark opParseMark) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsBooleanOr(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                @Override
                public void setAsBooleanAnd(BPItemI first, BPItemI second) {
                    throw Debug.finishMeMarker();
                }

                // Logs the parse mark via Debug.println and returns the shared NULL_TARGET
                // constant, so no print record is built for this value here.
                @Override
                public BPAdvancedMathTargetI setIsAdvancedMathTarget(CompileObjectMark parseMark) {
                    Thread.dumpStack();
                    Debug.println("General adv math at:", parseMark);
                    return BPAdvancedMathTargetI.NULL_TARGET;
                }

                // Logs the parse mark via Debug.println and returns the general-app NULL_TARGET
                // constant, so no print record is built for this value here.
                @Override
                public BPAppItemTargetI setIsGeneralAppTarget(CompileObjectMark parseMark) {
                    Thread.dumpStack();
                    Debug.println("General app at:", parseMark);
                    return BPAppItemTargetI.NULL_TARGET;
                }
            });
        }
        // Exactly one newline record ends each print, even when values is empty; if the values
        // report "5" and "a" as constants, the output is PrintText "5", PrintText "a",
        // PrintNewLine.
        statementSource_.newStatement().setAsPrintNewLineClass();
    }

    @Override
    public void addLPrint(BPItemI[] values) {
        throw Debug.finishMeMarker();
    }

    /**
     * Repeat overload for a continuous block without the strength and mark parameters; it builds
     * the same RepeatByte record with a byte count and a child body builder.
     */
    @Override
    public void addRepeatCountBlock(BPItemI loopCountValue, BPContinuousBlockSet continousBlock) {
        StatementGroup.RepeatByteClass repeatByte = statementSource_.newStatement().
                setAsRepeatByteClass();
        ByteExpressionGroup countGroup = repeatByte.createCountGroup();
        C64ByteExpressionBuilder.buildExpression(loopCountValue, countGroup, environment_, varEnvironment_);
        C64StatementBuilder builder = new C64StatementBuilder(environment_, varEnvironment_, details_,
                () -> repeatByte.addCodeGroup());
        continousBlock.instruct(builder);

    }

    /**
     * Continuous-block form of the simple if; it builds the same IfSimple record with a boolean
     * condition and true-branch groups.
     */
    @Override
    public void addIfBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands) {
        StatementGroup.IfSimpleClass ifSimple = statementSource_.newStatement().
                setAsIfSimpleClass();
        BooleanExpressionGroup conditionalGroup = ifSimple.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        C64StatementBuilder ifBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifSimple.addTrueStatementsGroup());
        trueCommands.instruct(ifBuilder);
    }

    /**
     * Continuous-block form of if-else; the true branch is fully built before the false-branch
     * builder is created, as in the BCommandSet variant.
     */
    @Override
    public void addIfElseBlock(BPItemI conditionalValue, BPContinuousBlockSet trueCommands, BPContinuousBlockSet falseCommands) {
        StatementGroup.IfFullClass ifFull = statementSource_.newStatement().
                setAsIfFullClass();
        BooleanExpressionGroup conditionalGroup = ifFull.createConditionalGroup();
        C64BooleanExpressionBuilder.buildExpression(conditionalValue, conditionalGroup, environment_, varEnvironment_);
        C64StatementBuilder trueBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifFull.addTrueStatementsGroup());
        trueCommands.instruct(trueBuilder);

        C64StatementBuilder falseBuilder = new C64StatementBuilder(environment_, varEnvironment_, details_, () -> ifFull.addFalseStatementsGroup());
        falseCommands.instruct(falseBuilder);
    }

    @Override
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addSetSceneIndex(SceneIndex sceneIndex) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addError(String message, CompileObjectMark parseMark) {
        throw Debug.finishMeMarker();
    }

    @Override
    public void addTrack(BPTrack mark, BPItemI value) {
        throw Debug.finishMeMarker();
    }

    /**
     * Returns this builder, since it already implements the C64 immediate interface, so C64
     * commands append to the current statement source.
     */
    @Override
    public BPC64ImmediateCommandSetTargetI setAsC64Target(CompileObjectMark parseMark) {
        return this;
    }
}
