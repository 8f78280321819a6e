package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

/*
 * Nested statement classes that run timed glides, conditionals, wait loops and
 * repeat loops, and their builders.
 */
public class ProcessBlock
{
    /**
     * Moves a sprite in a straight line from where it stands to (x, y) over a number of seconds,
     * spread across as many updates as the time takes. On the stage it does nothing and passes
     * straight on.
     */
    private static final class GlideTo implements ProcessStatement
    {
        private final ProcessDoubleAccess x_;
        private final ProcessDoubleAccess y_;
        private final ProcessStatement nextStatement_;
        /**
         * Zero means no glide is running. The next sprite update then takes a fresh start time,
         * duration, start point and target.
         */
        private long startTime_;
        private long waitTime_;
        private final ProcessDoubleAccess time_;
        private double startX_;
        private double startY_;
        private double targetX_;
        private double targetY_;

        public GlideTo(ProcessDoubleAccess x, ProcessDoubleAccess y,
                ProcessDoubleAccess time, ProcessStatement nextStatement)
        {
            this.startTime_ = 0;
            this.waitTime_ = 0;
            this.x_ = x;
            this.y_ = y;
            this.time_ = time;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("glideTo(");
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        /**
         * The copy shares the same value accessors and starts with no glide running. Only the
         * following statement chain is copied.
         */
        @Override
        public ProcessStatement getResetCopy()
        {
            return new GlideTo(this.x_, this.y_, this.time_,
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        /**
         * Clearing startTime_ alone is enough to restart. The duration, start point and target are
         * all read again when the next glide begins.
         */
        @Override
        public void reset()
        {
            this.startTime_ = 0;
        }

        /**
         * Each call moves the sprite to where it should be at the current wall-clock time. It
         * yields and returns this until the duration has passed. Then it places the sprite on the
         * target and moves on to the following statement.
         */
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            long currentTime = System.currentTimeMillis();
            
            // The target and duration are read only once per glide. Changing the variables they
            // depend on during the glide has no effect until the next one.
            if (this.startTime_ == 0)
            {
                this.startTime_ = currentTime;
                // Seconds are turned into whole milliseconds, with the fraction cut off, so 1.5
                // gives 1500. A zero or negative time finishes on the first update.
                this.waitTime_ = (long) (1000.0 * this.time_.getDoubleValue(container, variables));
                this.startX_ = sprite.getThisSpriteX();
                this.startY_ = sprite.getThisSpriteY();
                this.targetX_ = this.x_.getDoubleValue(container, variables);
                this.targetY_ = this.y_.getDoubleValue(container, variables);
            }
            
            long timePassed = currentTime - this.startTime_;
            // Because this check comes first, the else branch only runs when waitTime_ is larger
            // than timePassed, which is at least 0. So the division below never divides by zero.
            if (timePassed >= this.waitTime_)
            {
                // These are cleared before moving on, so reaching this statement again starts a
                // new glide instead of finishing at once.
                this.startTime_ = 0;
                this.waitTime_ = 0;
                // The sprite lands exactly on the target rather than at the last step's
                // interpolated position.
                sprite.shiftTo(this.targetX_, this.targetY_);
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager, variables);
            }
            else
            {
                // This is the fraction of the glide that is done. For example, going from x 0 to
                // 100 over 2000 ms, 500 ms in gives alpha 0.25 and x 25.
                double alpha = ((double) timePassed) / ((double) this.waitTime_);
                sprite.shiftTo((this.targetX_ - this.startX_) * alpha + this.startX_
                        , (this.targetY_ - this.startY_) * alpha + this.startY_);
            }
            // The glide is still running, so it yields and this statement is resumed on the next
            // update.
            environment.bumpYieldIndex();
            return this;
        }

        /**
         * The stage has no position to move, so the glide is skipped.
         */
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager, variables);
        }
    }
    /*
     * Statements
     */

    private static final class IfSimpleBuilder implements StatementBuilder
    {
        private final ProcessBlock block_;
        private final ProcessBooleanAccess conditional_;

        public IfSimpleBuilder(ProcessBooleanAccess conditional,
                ProcessBlock block)
        {
            this.conditional_ = conditional;
            this.block_ = block;
        }

        @Override
        public String toString()
        {
            return "if(" + this.conditional_ + ") {" + this.block_
                    + "}";
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            // The block is formed with no following statement, so its chain ends in null. The
            // IfSimple reads that null as the block having finished and then continues with its
            // own next statement.
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new IfSimple(this.conditional_, blockStatements,
                    nextStatement);
        }
    }

    /**
     * Runs its block once when the condition is true at the moment the statement is reached. The
     * block may take several updates to finish.
     */
    private static final class IfSimple implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement trueStatements_;
        /**
         * Null means the condition has not been checked for this pass. Non-null is the block
         * statement to resume.
         */
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;

        public IfSimple(ProcessBooleanAccess conditional,
                ProcessStatement trueStatements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.trueStatements_ = trueStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("if(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.trueStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new IfSimple(this.conditional_, this.trueStatements_.getResetCopy(),
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        /**
         * Resets the block and the following chain as well, and drops any progress through the
         * block.
         */
        @Override
        public void reset()
        {
            this.trueStatements_.reset();
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            this.currentStatement_ = null;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // The condition is checked only when the statement is entered. It is not checked again
            // while the block is running across updates.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                if (conditionalValue)
                {
                    this.currentStatement_ = this.trueStatements_;
                }
                else
                {
                    // When the condition is false the block is skipped and control goes to the
                    // next statement.
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                            manager, variables);
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateSprite(sprite, environment, container, manager,
                                variables);
            }
            // A non-null result means the block yielded part way through, so this statement stays
            // current.
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                // The block has finished and currentStatement_ is back to null. So the next time
                // this statement is reached, the condition is checked again.
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
        }

        /**
         * Works the same as the sprite update, for the stage.
         */
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                if (conditionalValue)
                {
                    this.currentStatement_ = this.trueStatements_;
                }
                else
                {
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                            manager, variables);
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateStage(stage, environment, container, manager,
                                variables);
            }
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }
        }
    }

    /**
     * Builds either a wait-until or a wait-while statement, depending on isUntil_.
     */
    private static final class WaitWhileUntilBuilder implements StatementBuilder
    {
        private final ProcessBooleanAccess conditional_;
        private final boolean isUntil_;

        public WaitWhileUntilBuilder(ProcessBooleanAccess conditional, boolean inUntil)
        {
            this.conditional_ = conditional;
            this.isUntil_ = inUntil;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return this.isUntil_ ? new WaitUntil(this.conditional_, nextStatement)
                    : new WaitWhile(this.conditional_, nextStatement);
        }
    }

    /**
     * Yields every update until the condition is true, then goes on to the next statement. It
     * keeps no state, and the condition is checked again on every update.
     */
    private static final class WaitUntil implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement nextStatement_;

        public WaitUntil(ProcessBooleanAccess conditional,
                ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("wait until(");
            this.conditional_.prettyPrint(pp);
            pp.print(");").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WaitUntil(this.conditional_, ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        /**
         * There is no state to clear.
         */
        @Override
        public void reset()
        {
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
            else
            {
                // The condition is still false, so it yields and checks again on the next update.
                environment.bumpYieldIndex();
                return this;
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, parent,
                        variables);
            }
            else
            {
                environment.bumpYieldIndex();
                return this;
            }
        }
    }

    /**
     * Yields every update while the condition is true, then goes on to the next statement once it
     * is false. It keeps no state.
     */
    private static final class WaitWhile implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement nextStatement_;

        public WaitWhile(ProcessBooleanAccess conditional,
                ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("wait while(");
            this.conditional_.prettyPrint(pp);
            pp.print(");").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WaitWhile(this.conditional_, ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        /**
         * There is no state to clear.
         */
        @Override
        public void reset()
        {
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                // The condition is still true, so it yields and checks again on the next update.
                environment.bumpYieldIndex();
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
            if (conditionalValue)
            {
                environment.bumpYieldIndex();
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, parent,
                        variables);
            }
        }
    }

    /**
     * Builds a while loop or a repeat-until loop around a block. The block is formed with no
     * following statement, so its chain ends in null when one pass is done.
     */
    private static final class WhileOrRepeatUntilBuilder implements StatementBuilder
    {
        private final ProcessBlock block_;
        private final ProcessBooleanAccess conditional_;
        private final boolean isRepeatUntil_;

        public WhileOrRepeatUntilBuilder(ProcessBooleanAccess conditional, boolean isRepeatUntil,
                ProcessBlock block)
        {
            this.conditional_ = conditional;
            this.isRepeatUntil_ = isRepeatUntil;
            this.block_ = block;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new WhileOrRepeatUntil(this.conditional_, this.isRepeatUntil_, blockStatements,
                    nextStatement);
        }
    }

    /**
     * Runs its body over and over. The condition is checked before the first pass and again after
     * every finished pass.
     */
    private static final class WhileOrRepeatUntil implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement statements_;
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;
        private final boolean isRepeatUntil_;

        public WhileOrRepeatUntil(ProcessBooleanAccess conditional, boolean isRepeatUntil,
                ProcessStatement statements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.isRepeatUntil_ = isRepeatUntil;
            this.statements_ = statements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print(this.isRepeatUntil_ ? "repeat until(" : "while(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.statements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new WhileOrRepeatUntil(this.conditional_, this.isRepeatUntil_,
                    this.statements_.getResetCopy(), ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            this.statements_.reset();
            this.currentStatement_ = null;
        }
        
        /**
         * A repeat-until loop stops once the condition is true. A while loop stops once it is
         * false.
         */
        private final boolean isFinishedLoop(boolean conditionalValue)
        {
            if ((this.isRepeatUntil_ && conditionalValue) ||
                    ((!this.isRepeatUntil_) && (!conditionalValue)))
            {
                return true;
            }
            return false;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // The check happens before the first pass in both forms. So a repeat-until whose
            // condition is already true runs its body zero times.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                if (isFinishedLoop(conditionalValue))
                {
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                            manager, variables);
                }
                else
                {
                    this.currentStatement_ = this.statements_;
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_.doPrimaryUpdateSprite(sprite, environment,
                        container, manager, variables);
                if (this.currentStatement_ != null)
                {
                    return this;
                }
                else
                {
                    // One pass has finished, so the condition is checked again straight away to
                    // decide whether to loop.
                    boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                    if (isFinishedLoop(conditionalValue))
                    {
                        return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container,
                                manager, variables);
                    }
                    else
                    {
                        // The body restarts from its head without reset(). This depends on each
                        // statement clearing its own progress when it finishes, as the statements
                        // here do. The next pass begins on the following update, not in this one.
                        this.currentStatement_ = this.statements_;
                        return this;
                    }
                }
            }
            else
            {
                return this;
            }
        }

        /**
         * Works the same as the sprite update, for the stage.
         */
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                if (isFinishedLoop(conditionalValue))
                {
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                            manager, variables);
                }
                else
                {
                    this.currentStatement_ = this.statements_;
                }
            }
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_.doPrimaryUpdateStage(stage, environment,
                        container, manager, variables);
                if (this.currentStatement_ != null)
                {
                    return this;
                }
                else
                {
                    boolean conditionalValue = this.conditional_.getBooleanValue(container, variables);
                    if (isFinishedLoop(conditionalValue))
                    {
                        return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                                manager, variables);
                    }
                    else
                    {
                        this.currentStatement_ = this.statements_;
                        return this;
                    }
                }
            }
            else
            {
                return this;
            }
        }
    }

    /**
     * Builds an if/else statement. Both blocks are formed with no following statement, so each
     * chain ends in null once its branch is done.
     */
    private static final class IfElseBuilder implements StatementBuilder
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessBlock falseBlock_;
        private final ProcessBlock trueBlock_;

        public IfElseBuilder(ProcessBooleanAccess conditional,
                ProcessBlock trueBlock, ProcessBlock falseBlock)
        {
            this.conditional_ = conditional;
            this.trueBlock_ = trueBlock;
            this.falseBlock_ = falseBlock;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement trueStatements = this.trueBlock_
                    .formStatement(null);
            ProcessStatement falseStatements = this.falseBlock_
                    .formStatement(null);
            return new IfElse(this.conditional_, trueStatements,
                    falseStatements, nextStatement);
        }
    }

    /**
     * Picks one of two branches when the statement is reached and runs that branch until it
     * finishes. Then it continues with the next statement.
     */
    private static final class IfElse implements ProcessStatement
    {
        private final ProcessBooleanAccess conditional_;
        private final ProcessStatement trueStatements_;
        private final ProcessStatement falseStatements_;
        private ProcessStatement currentStatement_ = null;
        private final ProcessStatement nextStatement_;

        public IfElse(ProcessBooleanAccess conditional,
                ProcessStatement trueStatements,
                ProcessStatement falseStatements, ProcessStatement nextStatement)
        {
            this.conditional_ = conditional;
            this.trueStatements_ = trueStatements;
            this.falseStatements_ = falseStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("if(");
            this.conditional_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.trueStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("} else {").increaseIndent().newLine();
            this.falseStatements_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new IfElse(this.conditional_, this.trueStatements_.getResetCopy(),
                    this.falseStatements_.getResetCopy(), ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.trueStatements_.reset();
            this.falseStatements_.reset();
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
            // Clearing the chosen branch makes the condition be checked again the next time this
            // statement runs.
            this.currentStatement_ = null;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            // The branch is chosen once per entry. A change in the condition while the branch is
            // running does not switch branches.
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                this.currentStatement_ = conditionalValue ? this.trueStatements_
                        : this.falseStatements_;
            }
            // A null branch is treated as already finished.
            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateSprite(sprite, environment, container, manager,
                                variables);
            }
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                ProcessStatement nextState = ProcessBlock.doNext(this.nextStatement_, sprite, environment,
                        container, manager, variables);
                return nextState;
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                boolean conditionalValue = this.conditional_.getBooleanValue(
                        container, variables);
                this.currentStatement_ = conditionalValue ? this.trueStatements_
                        : this.falseStatements_;
            }

            if (this.currentStatement_ != null)
            {
                this.currentStatement_ = this.currentStatement_
                        .doPrimaryUpdateStage(stage, environment, container, manager,
                                variables);
            }

            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }
        }
    }

    /**
     * Builds a counted repeat loop. The block is formed with no following statement, so its chain
     * ends in null when one pass is done.
     */
    private static final class RepeatCountBuilder implements StatementBuilder
    {
        private final ProcessBlock block_;
        private final ProcessIntAccess count_;

        public RepeatCountBuilder(ProcessIntAccess count,
                ProcessBlock block)
        {
            this.count_ = count;
            this.block_ = block;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            ProcessStatement blockStatements = this.block_.formStatement(null);
            return new RepeatCount(this.count_, blockStatements, nextStatement);
        }
    }

    /**
     * Runs its body a set number of times. The count is read once when the loop starts.
     */
    private static final class RepeatCount implements ProcessStatement
    {
        private final ProcessStatement blockStatementBase_;
        private ProcessStatement currentStatement_;
        private final ProcessStatement nextStatement_;
        private final ProcessIntAccess count_;
        /**
         * Zero means the count has not been read for this run of the loop. A positive value is the
         * number of passes still to run.
         */
        private int loopCount_ = 0;

        public RepeatCount(ProcessIntAccess count,
                ProcessStatement blockStatements,
                ProcessStatement nextStatement)
        {
            this.count_ = count;
            this.blockStatementBase_ = blockStatements;
            this.nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("repeat(");
            this.count_.prettyPrint(pp);
            pp.print(") {").increaseIndent().newLine();
            this.blockStatementBase_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, this.nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return new RepeatCount(this.count_, this.blockStatementBase_.getResetCopy(),
                    ProcessStatement.checkedGetResetCopy(this.nextStatement_));
        }

        @Override
        public void reset()
        {
            this.blockStatementBase_.reset();
            this.currentStatement_ = null;
            if (this.nextStatement_ != null)
            {
                this.nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                this.currentStatement_ = this.blockStatementBase_;
                // The count is read only on a fresh start. Between passes loopCount_ is still
                // positive, so the count expression is not checked again in the middle of the
                // loop.
                if (this.loopCount_ == 0)
                {
                    this.loopCount_ = (int) this.count_.getIntValue(container, variables);
                }
            }
            // A zero or negative count skips the body. State is cleared so the count is read again
            // next time.
            if (this.loopCount_ <= 0)
            {
                this.currentStatement_ = null;
                this.loopCount_ = 0;
                return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                        variables);
            }
            this.currentStatement_ = this.currentStatement_
                    .doPrimaryUpdateSprite(sprite, environment, container, manager,
                            variables);
            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                // One pass has finished. With a count of 3, loopCount_ goes 3 to 2 to 1 to 0, and
                // reaching 0 ends the loop. Since it is 0 again, the next entry reads the count
                // afresh.
                this.loopCount_--;
                if (this.loopCount_ <= 0)
                {
                    // We're done, callback to continue.
                    return ProcessBlock.doNext(this.nextStatement_, sprite, environment, container, manager,
                            variables);
                }
                else
                {
                    // currentStatement_ is null here, so the next update starts the body from its
                    // head.
                    return this;
                }
            }
        }

        /**
         * Works the same as the sprite update, for the stage.
         */
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException
        {
            if (this.currentStatement_ == null)
            {
                this.currentStatement_ = this.blockStatementBase_;
                if (this.loopCount_ == 0)
                {
                    this.loopCount_ = (int) this.count_.getIntValue(container, variables);
                }
            }
            if (this.loopCount_ <= 0)
            {
                this.currentStatement_ = null;
                this.loopCount_ = 0;
                return ProcessBlock.doNext(this.nextStatement_, stage, environment, container, manager,
                        variables);
            }

            this.currentStatement_ = this.currentStatement_
                    .doPrimaryUpdateStage(stage, environment, container, manager,
                            variables);

            if (this.currentStatement_ != null)
            {
                return this;
            }
            else
            {
                this.loopCount_--;
                if (this.loopCount_ <= 0)
                {
                    // We're done, callback to continue.
                    return ProcessBlock.doNext(this.nextStatement_, stage, environment, container,
                             manager, variables);
                }
                else
                {
                    return this;
                }
            }
        }
    }
}
