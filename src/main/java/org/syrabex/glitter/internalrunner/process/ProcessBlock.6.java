package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collection of all available process statements
 */
public class ProcessBlock {

    /**
     * Used by AdjustSize to choose between growing and shrinking, with the current scale as the
     * first argument.
     */
    private enum BinaryOp {
        ADD {
            public double getResult(double firstArg, double secondArg) {
                return firstArg + secondArg;
            }
        },
        SUBTRACT {
            public double getResult(double firstArg, double secondArg) {
                return firstArg - secondArg;
            }
        };

        public abstract double getResult(double firstArg, double secondArg);
    }
	
	/**
	 * These statements have no following statement and return nothing; each one only acts on the
	 * sprite or stage for the current update.
	 */
	private interface SimpleStatement {
		public void doPrimaryUpdateSprite(
				RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables);
		public void prettyPrint(PrettyPrinter pp);
		public void doPrimaryUpdateStage(
				RunnerStage stage, ProcessControl environment,
				StageContainerI container, RunnerVariablesI variables);
	}

	private static final SimpleStatement RESET_TIMER = new SimpleStatement() {
		
		@Override
		public void doPrimaryUpdateSprite(
				RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
			// The timer reset applies on both sprite and stage containers.
			container.resetTimer();
		}

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("resetTimer(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            container.resetTimer();
        }
    };

    /**
     * Hiding only applies to sprites; the stage update does nothing.
     */
    private static final SimpleStatement HIDE_SPRITE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            sprite.setVisible(false);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("hide(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            // Do nothing
        }

    };

    private static final SimpleStatement MARK_DISPLAY_UPDATE = new SimpleStatement() {

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            // The frame-ending action is registered the same way for sprites and the stage.
            environment.registerFrameEndingActionOccured();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("displayUpdated(");
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment,
                StageContainerI container, RunnerVariablesI variables) {
            environment.registerFrameEndingActionOccured();
        }

    };

	private static final ProcessStatement DELETE_CLONE = new ProcessStatement() {

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("deleteClone(");
            pp.print(")").newLine();
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            throw Debug.finishMeMarker();
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            // On the stage this statement returns null rather than continuing to another
            // statement.
            return null;
        }

        @Override
        public void reset() {
            // We have no state to be reset
        }

        // This statement has no fields, so sharing the single instance is equivalent to a copy.
        @Override
        public ProcessStatement getResetCopy() {
            // We have no state to be reset
            return this;
        }
	    
	};

    // ANGLES

    private static final class TurnLeft implements SimpleStatement {
        private final ProcessDoubleAccess angle_;

        public TurnLeft(ProcessDoubleAccess angle) {
            angle_ = angle;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turnLeft(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            final double amount = angle_.getDoubleValue(container, variables);
            sprite.turnLeft(amount);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    private static final class SetHeading implements SimpleStatement {
        private final ProcessDoubleAccess angle_;

        public SetHeading(ProcessDoubleAccess angle) {
            angle_ = angle;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite,
                ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            // This sets an absolute angle, unlike turnLeft and turnRight, which change the angle
            // by the given amount.
            sprite.setClockAngle(angle_.getDoubleValue(container, variables));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setHeading(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }

    }

    private static final class HostAsync implements SimpleStatement {

        private final ProcessIntAccess port_;
        private final ProcessIntAccess maxConnections_;

        public HostAsync(ProcessIntAccess port, ProcessIntAccess maxConnections) {
            port_ = port;
            maxConnections_ = maxConnections;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("host").print("(");
            port_.prettyPrint(pp);
            pp.print(",");
            maxConnections_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }

        /**
         * Implementation shared with stage implementation
         */
        public void doPrimaryUpdateImpl(
                ProcessControl control, IRProcessEnvironment container, RunnerVariablesI variables) {
            // The requested connection count is passed through getSensibleMaxConnections before
            // the host request, while the port is passed as evaluated.
            int maxConnections = GlitterConstants.getSensibleMaxConnections((int) maxConnections_.getIntValue(container, variables));
            control.requestHostAsync(port_.getIntValue(container, variables), maxConnections);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl control, StageContainerI container,
                RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }
    }

    private static final class ConnectAsync implements SimpleStatement {

        private final ProcessIntAccess port_;

        public ConnectAsync(ProcessIntAccess port) {
            port_ = port;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("connect").print("(");
            port_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }

        /**
         * This is shared by the sprite and stage updates, so a connect request behaves the same
         * from either.
         */
        public void doPrimaryUpdateImpl(
                ProcessControl control, IRProcessEnvironment container, RunnerVariablesI variables) {
            control.requestConnectAsync(port_.getIntValue(container, variables));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl control, StageContainerI container,
                RunnerVariablesI variables) {
            doPrimaryUpdateImpl(control, container, variables);
        }
    }

    private static final class SetSize implements SimpleStatement {
        private final ProcessDoubleAccess size_;

        public SetSize(ProcessDoubleAccess size) {
            size_ = size;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setSize(");
            size_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            // The size is given as a percentage and stored as a scale fraction, so a size of 150
            // gives a scale of 1.5, and 100 gives 1.0.
            sprite.setScale(size_.getDoubleValue(container, variables) / 100.0);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    private static final class AdjustSize implements SimpleStatement {
        private final ProcessDoubleAccess adjustment_;
        private final BinaryOp operation_;

        public AdjustSize(ProcessDoubleAccess adjustment, BinaryOp operation) {
            adjustment_ = adjustment;
            operation_ = operation;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Only the amount is printed; whether it is added or subtracted does not appear in the
            // output.
            pp.print("adjustSize(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            // The adjustment is a percentage, but the scale is a fraction, so it is divided by 100
            // before being applied. For example, a scale of 1.5 with an adjustment of 20 gives 1.7
            // under ADD and 1.3 under SUBTRACT.
            sprite.setScale(operation_.getResult(
                    sprite.getScale(),
                    adjustment_.getDoubleValue(container, variables) / 100.0));
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    private static final class TurnRight implements SimpleStatement {
        private final ProcessDoubleAccess angle_;

        public TurnRight(ProcessDoubleAccess angle) {
            angle_ = angle;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turnRight(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(
                RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                RunnerVariablesI variables) {
            final double amount = angle_.getDoubleValue(container, variables);
            sprite.turnRight(amount);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                RunnerVariablesI variables) {
            // Do nothing
        }
    }

    // DUPLICATING

    private static final class CloneSpriteBuilder implements StatementBuilder {

        /**
         * The builder holds the sprite index until the following statement is known, then
         * formStatement links them into one statement.
         */
        private final BaseSpriteIndexType baseSpriteIndexType_;

        public CloneSpriteBuilder(BaseSpriteIndexType baseSpriteIndexType) {
            baseSpriteIndexType_ = baseSpriteIndexType;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new CloneSprite(baseSpriteIndexType_, nextStatement);
        }

    }

    private static final class CloneSprite implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private final BaseSpriteIndexType baseSpriteIndexType_;


        public CloneSprite(
                BaseSpriteIndexType baseSpriteIndexType, ProcessStatement nextStatement) {
            baseSpriteIndexType_ = baseSpriteIndexType;
            nextStatement_ = nextStatement;
        }

        /**
         * This statement has no state of its own, so reset only forwards to the following
         * statement when there is one.
         */
        @Override
        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // The sprite index is printed as its integer value.
            pp.print("cloneSprite(").pint(baseSpriteIndexType_.getValue()).print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy() {
            // The copy asks the rest of the chain for its own reset copy, so the copy and this
            // statement are separate chains.
            return new CloneSprite(baseSpriteIndexType_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The clone is only requested here, and the chain then continues in the same update
            // rather than waiting.
            container.requestCloneSprite(baseSpriteIndexType_);
            return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(
                RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            container.requestCloneSprite(baseSpriteIndexType_);
            return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

    /**
     * This builder holds no arguments, so one shared instance serves every cloneMe statement.
     */
    private static final StatementBuilder CLONE_ME_BUILDER = new StatementBuilder() {
        
        @Override
        public ProcessStatement formStatement(ProcessStatement next) {
            return new CloneMe(next);
        }
    };
    
    private static final class CloneMe implements ProcessStatement {

        private final ProcessStatement nextStatement_;

        public CloneMe(ProcessStatement nextStatement) {
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("cloneMe()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);

        }

        @Override
        public void reset() {
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new CloneMe(ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            // The full clone is made before moving on, and the following statements run in the
            // same update.
            container.doFullClone();

            return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The stage is not cloned; just move on to the next statement
            return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

    /**
     * The parse mark is captured now and passed to each SimpleBreak it forms, so the breakpoint
     * can report where it came from.
     */
    private static final class SimpleBreakBuilder implements StatementBuilder {

        private final CompileObjectMark parseMark_;

        public SimpleBreakBuilder(CompileObjectMark parseMark) {
            parseMark_ = parseMark;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new SimpleBreak(parseMark_, nextStatement);
        }

    }

    private static final class SimpleBreak implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        /**
         * True means the next update is a fresh arrival at this statement; false means it has
         * already fired once and the next update passes through.
         */
        private boolean beginPhase_;
        private final CompileObjectMark parseMark_;

        public SimpleBreak(CompileObjectMark parseMark, ProcessStatement nextStatement) {
            beginPhase_ = true;
            parseMark_ = parseMark;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("simpleBreak()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            // Only this statement's own flag is reset; the rest of the chain is not touched here.
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new SimpleBreak(parseMark_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            // The first arrival stops with a breakpoint exception carrying the parse mark and the
            // following statement. The flag is cleared first, so the next call on this same
            // instance goes on to the following statements and re-arms the flag.
            if (beginPhase_) {
                beginPhase_ = false;
                throw new BreakpointProcessException(parseMark_, nextStatement_);
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(
                RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                throw new BreakpointProcessException(parseMark_, nextStatement_);
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }

    }

    /**
     * As with the break builder, the parse mark is kept for the pause request made by each
     * SimplePause.
     */
    private static final class SimplePauseBuilder implements StatementBuilder {

        private final CompileObjectMark parseMark_;

        public SimplePauseBuilder(CompileObjectMark parseMark) {
            parseMark_ = parseMark;
        }

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new SimplePause(parseMark_, nextStatement);
        }

    }

    private static final class SimplePause implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private boolean beginPhase_;
        private final CompileObjectMark parseMark_;

        public SimplePause(CompileObjectMark parseMark, ProcessStatement nextStatement) {
            beginPhase_ = true;
            parseMark_ = parseMark;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("simplePause()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new SimplePause(parseMark_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // The first arrival bumps the yield index, requests a pause at the parse mark and
            // returns this statement, so the same statement is updated again later. The second
            // arrival re-arms the flag and runs the following statements.
            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                environment.requestPause(parseMark_);
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                environment.requestPause(parseMark_);
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }
    }

    // CONTROL FLOW OPTIONS

    private static final StatementBuilder YIELD_BUILDER = new StatementBuilder() {

        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return new YieldToNextFrame(nextStatement);
        }
    };

    private static final class YieldToNextFrame implements ProcessStatement {

        private final ProcessStatement nextStatement_;
        private boolean beginPhase_;

        public YieldToNextFrame(ProcessStatement nextStatement) {
            beginPhase_ = true;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("yield()").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            beginPhase_ = true;
        }

        @Override
        public ProcessStatement getResetCopy() {
            return new YieldToNextFrame(ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {

            // The first arrival bumps the yield index and returns this statement, so the following
            // statements wait until this one is updated again. The second arrival re-arms the flag
            // and continues with them in that update.
            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {

            if (beginPhase_) {
                beginPhase_ = false;
                environment.bumpYieldIndex();
                return this;
            }
            else {
                beginPhase_ = true;
                return ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
            }
        }
    }

    private static final class BroadcastSceneSetupAndWaitComplete implements ProcessStatement {
        private final ProcessStatement nextStatement_;
        private final SceneIndex messageIndex_;
        /**
         * Null means no broadcast has been made yet in the current pass; it is set on the first
         * update and cleared when tracking finishes or on reset.
         */
        private ProcessTrackerI tracker_;


        public BroadcastSceneSetupAndWaitComplete(SceneIndex messageIndex, ProcessStatement nextStatement) {
            messageIndex_ = messageIndex;
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Only the following statements are printed; this statement itself leaves no trace
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement getResetCopy() {
            // The copy starts with no tracker, so it broadcasts on its own first update.
            return new BroadcastSceneSetupAndWaitComplete(messageIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public void reset() {
            // Dropping the tracker makes the next update start a fresh broadcast instead of
            // polling an old one.
            tracker_ = null;
        }

        /**
         * Runs in two steps across calls. The first call broadcasts the scene setup once and keeps
         * the tracker; later calls only poll it. While processes are still running it bumps the
         * yield index and returns true, so the caller hands back this statement. Once they have
         * finished, the tracker is cleared so a later pass through this statement broadcasts
         * again, and false lets the chain continue.
         */
        private boolean doUpdate(ProcessControl environment, ProcessManager manager) {
            if (tracker_ == null) {
                tracker_ = environment.sceneSetupBroadcastAndTrack(messageIndex_);
            }
            
            // Yield until there aren't any more processes running.
            if (tracker_.isProcessesStillRunning()) {
                Thread.dumpStack();
                Debug.println("Broadcast yeild:", System.currentTimeMillis());
                environment.bumpYieldIndex();
                return true;
            }
            else {
                // Move to the next step
                Debug.println("TRACKING FINISHED");
                tracker_ = null;
                return false;
            }
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
                throws ProcessException, AlgorithmHaltedException {
            // True from doUpdate means keep waiting, so this statement is returned to be run
            // again; false runs the following statements in the same update.
            return doUpdate(environment, manager) ? this : ProcessBlock.doNext(nextStatement_, sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
                ProcessControl environment, StageContainerI container,
                ProcessManager parent, RunnerVariablesI variables) throws ProcessException,
                AlgorithmHaltedException {
            return doUpdate(environment, parent) ? this : ProcessBlock.doNext(nextStatement_, stage, environment, container, parent, variables);
        }
        
    }

}
