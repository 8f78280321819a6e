package org.syrabex.glitter.internalrunner.process;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ProcessBlock {

    private static final class CallBlockBuilder implements StatementBuilder {

        private final int blockIndex_;
        private final boolean isTurbo_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        private final int maxFrameCycles_;
        private final CompileObjectMark opParseMark_;

        public CallBlockBuilder(int blockIndex, int maxFrameCycles, boolean isTurbo, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            maxFrameCycles_ = maxFrameCycles;
            isTurbo_ = isTurbo;
            runnerArgs_ = runnerArgs;
            variableSetIndex_ = variableSetIndex;
            opParseMark_ = opParseMark;
        }

        /**
         * maxFrameCycles_ is used only by the turbo form; the normal form runs one inner step per
         * update.
         */
        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            return isTurbo_ ?
                  new TurboCallBlock(blockIndex_, maxFrameCycles_, runnerArgs_, variableSetIndex_, nextStatement, opParseMark_)
                : new NormalCallBlock(blockIndex_, runnerArgs_, variableSetIndex_, nextStatement, opParseMark_)
            ;
        }

    }

    /**
     * Builds the callee's scope: a child of parentVariables with one slot per argument. Argument i
     * is evaluated in the parent scope and written to child slot i. For two arguments, slots 0 and
     * 1 are filled in order. With no arguments the loop is skipped and the child scope has no
     * slots.
     */
    private static final RunnerVariablesI createBlockVariables(ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, RunnerVariablesI parentVariables, IRProcessEnvironment environment, CompileObjectMark opParseMark) {
        final int numberOfArgs = runnerArgs.length;
        RunnerVariablesI childVariables = parentVariables.getSubScopeVariablesChild(variableSetIndex, numberOfArgs);
        for (int i =0; i < numberOfArgs; i ++) {
            runnerArgs[i].getGeneralValueInto(environment, parentVariables, childVariables.getFileVariableForWrite(variableSetIndex, i, opParseMark));
        }
        return childVariables;
    }

    /**
     * Call into another block that runs one inner step per update, so the call spreads over as
     * many updates as the block needs.
     */
    private static final class NormalCallBlock implements ProcessStatement {

        private final int blockIndex_;
        private final ProcessStatement nextStatement_;
        private ProcessStatement currentStatement_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        private RunnerVariablesI currentChildVariables_;
        private final CompileObjectMark opParseMark_;

        public NormalCallBlock(int blockIndex, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, ProcessStatement nextStatement, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            runnerArgs_ = runnerArgs;
            variableSetIndex_ = variableSetIndex;
            nextStatement_ = nextStatement;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("normalCall(");
            pp.print(")").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        /**
         * Runs only on entry, while no inner statement is pending. Later updates reuse the same
         * inner chain and child variables, so arguments are not evaluated again mid-call.
         */
        private final void setup(IRProcessEnvironment container, ProcessManager manager, RunnerVariablesI parentVariables) {
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            setup(container, manager, parentVariables);
            try {
                currentStatement_ = currentStatement_.doPrimaryUpdateStage(stage,  environment,  container,  manager,currentChildVariables_);
            } catch (StopScriptException e) {
                currentStatement_ = null;
            }
            if (currentStatement_ == null) {
                // Dropped so the next entry into this call builds a new child scope from freshly
                // evaluated arguments.
                currentChildVariables_ = null;
                return doNext(nextStatement_, stage, environment, container,  manager, parentVariables);
            }
            return this;
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            setup(container, manager, parentVariables);
            try {
                currentStatement_ = currentStatement_.doPrimaryUpdateSprite(sprite,  environment,  container,  manager,currentChildVariables_);
            } catch (StopScriptException e) {
                currentStatement_ = null;
            }
            if (currentStatement_ == null) {
                currentChildVariables_ = null;
                return doNext(nextStatement_, sprite, environment, container,  manager, parentVariables);
            }
            return this;
        }

        @Override
        public void reset() {
            if (currentStatement_ != null) {
                currentStatement_.reset();
            }
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
            currentStatement_ = null;
        }
        @Override
        public ProcessStatement getResetCopy() {
            // The copy shares the argument accessors and indexes but not the progress; it starts
            // with no pending inner statement.
            return new NormalCallBlock(blockIndex_, runnerArgs_, variableSetIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_), opParseMark_);
        }
        
    }

    /**
     * Call into another block that may run many inner steps per update, capped by maxIteration_.
     */
    private static final class TurboCallBlock implements ProcessStatement {

        private final int blockIndex_;
        private final ProcessStatement nextStatement_;
        private ProcessStatement currentStatement_;
        private final ProcessGeneralAccess runnerArgs_[];
        private final VariableSetIndex variableSetIndex_;
        private RunnerVariablesI currentChildVariables_;
        private final int maxIteration_;
        private final CompileObjectMark opParseMark_;

        public TurboCallBlock(int blockIndex, int maxFrameCycles, ProcessGeneralAccess runnerArgs[], VariableSetIndex variableSetIndex, ProcessStatement nextStatement, CompileObjectMark opParseMark) {
            blockIndex_ = blockIndex;
            runnerArgs_ = runnerArgs;
            maxIteration_ = maxFrameCycles;
            variableSetIndex_ = variableSetIndex;
            nextStatement_ = nextStatement;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turboCallBlock();").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            // Entry into the call: a fresh copy of the block's statements is fetched and the
            // arguments are evaluated once, here, against the caller's variables.
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
            ProcessStatement statement = currentStatement_;
            RunnerVariablesI childVariables = currentChildVariables_;
            try {
                int count = 0;
                final int maxCount = maxIteration_;
                // Captured once before the loop; any later difference means an inner statement
                // yielded, so control goes back to the caller until the next update.
                final long initialYieldIndex = environment.getYieldIndex();
                final long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
                // Runs inner steps within this one update until the called block finishes,
                // maxIteration_ steps are used, or an inner statement changes the yield index. If
                // maxIteration_ is zero or below, the loop body never runs and this block returns
                // itself on every update.
                while (statement != null && count < maxCount && environment.getYieldIndex() == initialYieldIndex) {
                    statement = statement.doPrimaryUpdateStage(stage,  environment,  container,  manager,childVariables);
                    count ++;
                }
                // Puts the stage's display update index back to its value before the loop,
                // whatever the inner steps did to it.
                stage.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
                // Keeps where the loop stopped, so the next update resumes at that inner statement
                // with the same child variables.
                currentStatement_ = statement;
            } catch (StopScriptException e) {
                statement = null;
                currentStatement_ = null;
            }
            if (statement != null) {
                return this;
            }
            
            // The called block finished in this update, so the following statement starts now
            // rather than on the next update.
            return doNext(nextStatement_, stage, environment, container,  manager, parentVariables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
            if (currentStatement_ == null) {
                currentStatement_ = manager.getFreshBlockStatement(blockIndex_, runnerArgs_);
                currentChildVariables_ = createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);
            }
            ProcessStatement statement = currentStatement_;
            RunnerVariablesI childVariables = currentChildVariables_;
            try {
                int count = 0;
                final int maxCount = maxIteration_;
                final long initialYieldIndex = environment.getYieldIndex();
                final long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
                // Same stopping rules as the stage version: block finished, step limit reached, or
                // yield index changed.
                while (statement != null && count < maxCount && environment.getYieldIndex() == initialYieldIndex) {
                    statement = statement.doPrimaryUpdateSprite(sprite,  environment,  container,  manager,childVariables);
                    count ++;
                }
                // Puts the sprite's display update index back to its value before the loop.
                sprite.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
                currentStatement_ = statement;
            } catch (StopScriptException e) {
                statement = null;
                currentStatement_ = null;
            }
            if (statement != null) {
                return this;
            }
            
            return doNext(nextStatement_, sprite, environment, container,  manager, parentVariables);
        }

        @Override
        public void reset() {
            currentStatement_ = null;
            currentChildVariables_ = null;
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
        }
        @Override
        public ProcessStatement getResetCopy() {
            return new TurboCallBlock(blockIndex_, maxIteration_, runnerArgs_, variableSetIndex_, ProcessStatement.checkedGetResetCopy(nextStatement_), opParseMark_);
        }
        
    }

    private static final class ForeverBuilder implements StatementBuilder {

        private final ProcessBlock block_;

        public ForeverBuilder(ProcessBlock block) {
            block_ = block;
        }

        public ProcessStatement formStatement(ProcessStatement nextStatement) {
            // The body is formed with a null next statement, so finishing the body yields null and
            // triggers a restart on the next update.
            ProcessStatement blockStatements = block_.formStatement(null);
            return new Forever(blockStatements, nextStatement);
        }

    }

    /**
     * Repeats its body without end. Both update methods always return this, so nextStatement_ is
     * never reached from here; it is only printed, reset and copied.
     */
    private static final class Forever implements ProcessStatement {

        private final ProcessStatement blockStatementBase_;
        private ProcessStatement currentStatement_;
        private final ProcessStatement nextStatement_;

        public Forever(ProcessStatement blockStatements, ProcessStatement nextStatement) {
            blockStatementBase_ = blockStatements;
            nextStatement_ = nextStatement;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("forever {").increaseIndent().newLine();
            blockStatementBase_.prettyPrint(pp);
            pp.decreaseIndent().print("}").newLine();
            ProcessStatement.doPrettyPrint(pp, nextStatement_);
        }

        @Override
        public void reset() {
            blockStatementBase_.reset();
            if (nextStatement_ != null) {
                nextStatement_.reset();
            }
            currentStatement_ = null;
        }
        @Override
        public ProcessStatement getResetCopy() {
            // Both the body and the following chain are copied, so the copy keeps no progress from
            // this loop.
            return new Forever(blockStatementBase_.getResetCopy(), ProcessStatement.checkedGetResetCopy(nextStatement_));
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
            // A null current statement means the body has not started or has just finished; either
            // way it restarts from the first body statement.
            if (currentStatement_ == null) {
                currentStatement_ = blockStatementBase_;
            }
            // A StopScriptException from the body is not caught here and passes to the caller.
            currentStatement_ = currentStatement_.doPrimaryUpdateSprite(sprite,  environment,  container, manager,variables);
            return this;
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
            if (currentStatement_ == null) {
                currentStatement_ = blockStatementBase_;
            }
            currentStatement_ = currentStatement_.doPrimaryUpdateStage(stage, environment, container, manager,variables);
            return this;
        }
    }

    /**
     * Each add method wraps one assignment as a simple statement that finishes in a single update.
     */
    public void addFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new FileVariableSetX(variableName, variableIndex, generalValueCreator));
    }

    public void addLocalFileVariableSetter(VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new LocalFileVariableSet(variableIndex, generalValueCreator));
    }

    public void addFileVariableSetter(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator) {
        addSimple(new FileVariableSetViaAccess(variableAccess, generalValueCreator));
    }

    @Deprecated public void addIndirectFileVariableSetter(ObjectIndex objectIndex, int variableIndex, ProcessGeneralAccess generalValueCreator) {
        addSimple(new IndirectFileVariableSet(objectIndex, variableIndex, generalValueCreator));
    }

    public void addGeneralVariableSetter(VariableSetIndex variableSetIndex, int variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark) {
        addSimple(new GeneralVariableSet(variableSetIndex, variableIndex, generalValueCreator, opParseMark));
    }

    private static final class LocalFileVariableSet implements SimpleStatement {

        private final VariableIndex variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;

        public LocalFileVariableSet(VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variable(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
        }

        /**
         * Writes into the root file variable reached through the current variables.
         */
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getRootFileVariable(variableIndex_));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getRootFileVariable(variableIndex_));
        }
    }

    private static final class FileVariableSetX implements SimpleStatement {

        private final VariableIndex variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final String variableName_;

        public FileVariableSetX(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator) {
            variableName_ = variableName;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableX(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
        }

        /**
         * The target comes from the process control's root file variables, not from the current
         * scope.
         */
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getRootFileVariable(variableIndex_));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getRootFileVariable(variableIndex_));
        }
    }

    private static final class FileVariableSetViaAccess implements SimpleStatement {

        private final ProcessGeneralAccess generalValueCreator_;
        private final ProcessGeneralAccess variableAccess_;

        public FileVariableSetViaAccess(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator) {
            variableAccess_ = variableAccess;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableX(");
            variableAccess_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        /**
         * The target is found again on every run by evaluating variableAccess_ in the current
         * scope, then the new value is written into it.
         */
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variableAccess_.getGeneralValue(container, variables));
        }
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variableAccess_.getGeneralValue(container, variables));
        }
    }

    private static final class IndirectFileVariableSet implements SimpleStatement {

        private final int variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final ObjectIndex objectIndex_;

        public IndirectFileVariableSet(ObjectIndex objectIndex, int variableIndex, ProcessGeneralAccess generalValueCreator) {
            objectIndex_ = objectIndex;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableIndirect(").pint(variableIndex_).print(")").newLine();
        }

        /**
         * The target lives in the variables of the object chosen by objectIndex_, not in the
         * running object's own variables.
         */
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getObjectVariables(objectIndex_).getRootFileVariable(variableIndex_));
        }

        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, control.getObjectVariables(objectIndex_).getRootFileVariable(variableIndex_));
        }
    }

    private static final class GeneralVariableSet implements SimpleStatement {

        private final int variableIndex_;
        private final ProcessGeneralAccess generalValueCreator_;
        private final VariableSetIndex variableSetIndex_;
        private final CompileObjectMark opParseMark_;

        public GeneralVariableSet(VariableSetIndex variableSetIndex, int variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark) {
            variableSetIndex_ = variableSetIndex;
            variableIndex_ = variableIndex;
            generalValueCreator_ = generalValueCreator;
            opParseMark_ = opParseMark;
        }
        
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("variableGeneral(").pint(variableIndex_).print(")").newLine();
        }

        /**
         * The target slot is looked up through the scope chain by variable set and index; the
         * parse mark goes with the lookup.
         */
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
        }

        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
            generalValueCreator_.getGeneralValueInto(container, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
        }
    }

    public void addFileVariableSetIsVisible(VariableIndex variableIndex, boolean isVisible) {
        Debug.finishMeMarker();
    }

    /**
     * Statements of this kind return nothing, so they always complete within a single update and
     * cannot yield.
     */
    private static interface SimpleStatement {
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables);
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables);
        public void prettyPrint(PrettyPrinter pp);
    }
}
