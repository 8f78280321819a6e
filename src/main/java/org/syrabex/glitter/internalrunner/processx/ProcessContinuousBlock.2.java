package org.syrabex.glitter.internalrunner.processx;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collects simple sprite and stage statements, such as costume and backdrop
 * changes, array edits, messaging, networking, cloning and control flow,
 * and forms them into a block.
 */
public class ProcessContinuousBlock {
    /**
     * Integer adjustment uses long arithmetic, so results that overflow wrap around rather than
     * fail. SUBTRACT always computes base minus adjust, never the reverse: base 10, adjust 3 gives
     * 7.
     */
    private enum AdjustOp {
        ADD {
            public long adjustInt(long base,long adjust) {
                return (base + adjust);
            }
            
            public double adjustDouble(double base,double adjust) {
                return (base + adjust);
            }
        },
        SUBTRACT {
            public long adjustInt(long base,long adjust) {
                return (base - adjust);
            }
                
            public double adjustDouble(double base,double adjust) {
                return (base - adjust);
            }
        };
        
        public abstract long adjustInt(long base,long adjust);
        public abstract double adjustDouble(double base,double adjust);
    }

    /**
     * The common type of every statement this block collects, so they can share one vector and be
     * copied into one array.
     */
    private static interface SimpleStatement extends ProcessStatementXContinuous {
        public abstract void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl environment,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException;

    }

    /**
     * Statements are kept in the order the add methods were called, and the form methods copy them
     * in that order.
     */
    private final SimpleVector<SimpleStatement> statements_ = new SimpleVector<SimpleStatement>();

    public void addResetTimer() {
        addSimple(RESET_TIMER);
    }

    public void addHideSprite() {
        addSimple(HIDE_SPRITE);
    }

    public void addShowSprite() {
        addSimple(SHOW_SPRITE);
    }

    public void addStopOtherScripts() {
        addSimple(STOP_OTHER_SCRIPTS);
    }

    /**
     * Shared instance because it holds no state. Every entry point throws StopScriptException, so
     * any statements after it in the same group are never reached. The exception carries control
     * out to whatever is running the script.
     */
    private static final SimpleStatement STOP_THIS_SCRIPT = new SimpleStatement() {
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopThisScript()").newLine();
        }

        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl environment,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) throws ProcessException {
            throw new StopScriptException();
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl environment,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) throws ProcessException {
            throw new StopScriptException();
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            throw new StopScriptException();
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            throw new StopScriptException();
        }
    };

    public void addGoNextCostume() {
        addSimple(NEXT_COSTUME);
    }

    public void addGoNextBackdrop() {
        addSimple(NEXT_BACKDROP);
    }

    public void addDumpAllVars() {
        addSimple(DUMP_ALL_VARS);
    }

    public void addDumpStageVars() {
        addSimple(DUMP_STAGE_VARS);
    }

    public void addDumpMyVars() {
        addSimple(DUMP_MY_VARS);
    }

    /**
     * Takes the index from an int expression at run time. startCostumeIndex and valueMark are
     * passed on unchanged.
     */
    public void addSetCostumeIndex(ProcessIntAccess x,int startCostumeIndex,CompileObjectMark valueMark) {
        addSimple(new GoCostumeByIndex(x,startCostumeIndex,valueMark));
    }

    /**
     * The costume index is fixed when the block is built, so no expression is evaluated.
     */
    public void addSetCostumeIndex(int costumeIndex) {
        addSimple(new GoCostumeByDirectIndex(costumeIndex));
    }

    /**
     * Runtime-index form for backdrops. startCostumeIndex is passed on unchanged.
     */
    public void addSetBackdropIndex(ProcessIntAccess x,int startCostumeIndex,CompileObjectMark valueMark) {
        addSimple(new GoBackdropByIndex(x,startCostumeIndex,valueMark));
    }

    /**
     * Fixed-index form for backdrops.
     */
    public void addSetBackdropIndex(int costumeIndex) {
        addSimple(new GoBackdropByDirectIndex(costumeIndex));
    }

    public void addAddToCostumeIndex(ProcessIntAccess x) {
        addSimple(new AddToCostumeIndex(x));
    }

    public void addDecreaseCostumeIndex(ProcessIntAccess adjustment) {
        addSimple(new DecreaseCostumeIndex(adjustment));
    }

    public void addIncreaseCostumeIndex(ProcessIntAccess adjustment) {
        addSimple(new IncreaseCostumeIndex(adjustment));
    }

    public void addSetCostumeByName(ProcessStringAccess x,CompileObjectMark parseMark) {
        addSimple(new GoCostumeByName(x,parseMark));
    }

    public void addSetBackdropByName(ProcessStringAccess x,CompileObjectMark parseMark) {
        addSimple(new GoBackdropByName(x,parseMark));
    }

    public void addTurnRight(ProcessDoubleAccess angle) {
        addSimple(new TurnRight(angle));
    }

    /**
     * arrayIndexStart and boundsChecked are passed through to the statement unchanged, as in the
     * insert and delete forms below.
     */
    public void addSetArrayValue(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,ProcessGeneralAccess valueAccess,CompileObjectMark indexMark) {
        addSimple(new SetArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,valueAccess,indexMark));
    }

    public void addAppendToArray(ProcessGeneralAccess arrayAccess,ProcessGeneralAccess valueAccess,CompileObjectMark opParseMark) {
        addSimple(new AppendArray(arrayAccess,valueAccess,opParseMark));
    }

    public void addInsertAtArray(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,ProcessGeneralAccess valueAccess,CompileObjectMark indexMark) {
        addSimple(new InsertArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,valueAccess,indexMark));
    }

    public void addDeleteAtArray(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,CompileObjectMark indexMark) {
        addSimple(new DeleteItemArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,indexMark));
    }

    public void addDeleteLastElementArray(ProcessGeneralAccess arrayAccess,CompileObjectMark opParseMark) {
        addSimple(new DeleteLastElementArray(arrayAccess,opParseMark));
    }

    public void addRemoveAllElementsArray(ProcessGeneralAccess arrayAccess,CompileObjectMark opParseMark) {
        addSimple(new RemoveAllArray(arrayAccess,opParseMark));
    }

    public void addBroadcastMessage(MessageIndex messageIDIndex) {
        addSimple(new BroadcastSimple(messageIDIndex));
    }

    public void addBroadcastMessageByName(ProcessStringAccess messageNameValue,CompileObjectMark parseMark) {
        addSimple(new BroadcastSimpleByName(messageNameValue,parseMark));
    }

    public void addNetBroadcastMessage(MessageIndex messageIDIndex) {
        addSimple(new NetBroadcastSimple(messageIDIndex));
    }

    public void addStartAdvertise(ProcessIntAccess advertPort) {
        addSimple(new StartAdvertiseNet(advertPort));
    }

    public void addStopAdvertise() {
        addSimple(STOP_ADVERISE_NET);
    }

    public void addStartHostDiscover(ProcessIntAccess advertPort) {
        addSimple(new StartDiscoverNet(advertPort));
    }

    public void addStopHostDiscover() {
        addSimple(STOP_DISCOVER_HOSTS_NET);
    }

    public void addClearFoundHosts() {
        addSimple(CLEAR_FOUND_HOSTS_NET);
    }

    public void addSetNetID(ProcessStringAccess netIDValue) {
        addSimple(new SetNetID(netIDValue));
    }

    public void addJoinFoundHost(ProcessIntAccess hostIndex) {
        addSimple(new JoinFoundID(hostIndex));
    }

    public void addGoScene(SceneIndex sceneIndex) {
        addSimple(new GoSceneSimple(sceneIndex));
    }

    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid) {
        addSimple(new SetSceneObjectUIDSimple(uid));
    }

    public void addSetSceneIndex(SceneIndex sceneIndex) {
        addSimple(new SetSceneIndexSimple(sceneIndex));
    }

    /**
     * The count is evaluated by the statement when it runs, not here.
     */
    public void addRepeatCount(ProcessIntAccess count,ProcessStatementXContinuous foreverStatements) {
        addSimple(new RepeatCount(count,foreverStatements));
    }

    public void addCloneMe() {
        addSimple(CLONE_ME);
    }

    public void addCloneSprite(BaseSpriteIndexType baseSpriteIndexType) {
        addSimple(new CloneSprite(baseSpriteIndexType));
    }

    public void addConstructNewSprite(BaseSpriteIndexType spriteIndex,ProcessGeneralAccess[] constructorArgs,CompileObjectMark opParseMark) {
        addSimple(new NewSprite(spriteIndex,constructorArgs,opParseMark));
    }

    /**
     * No statement is added for the false branch. Use addIfElse when one is needed.
     */
    public void addIf(ProcessBooleanAccess conditionalBoolean,ProcessStatementXContinuous trueStatements) {
        addSimple(new IfSimple(conditionalBoolean,trueStatements));
    }

    public void addIfElse(ProcessBooleanAccess conditionalBoolean,ProcessStatementXContinuous trueStatements,ProcessStatementXContinuous falseStatements) {
        addSimple(new IfElse(conditionalBoolean,trueStatements,falseStatements));
    }

    /**
     * Stores the variable minus the adjustment, not the adjustment minus the variable.
     */
    public void addVariableAdjustSubtractInt(final ProcessGeneralAccess generalVariableAccess,final ProcessIntAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.SUBTRACT,opParseMark));
    }

    /**
     * Stores the variable plus the adjustment as an int.
     */
    public void addVariableAdjustAddInt(final ProcessGeneralAccess generalVariableAccess,final ProcessIntAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }

    /**
     * Stores the variable plus the adjustment as a double.
     */
    public void addVariableAdjustAddDouble(final ProcessGeneralAccess generalVariableAccess,final ProcessDoubleAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new DoubleAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }

    /**
     * Adds to or subtracts from an integer held in a general variable, writing the result back
     * into the same runtime value.
     */
    private static final class IntAdjustOpStatement implements SimpleStatement {
        private final ProcessGeneralAccess generalVariableAccess_;
        private final ProcessIntAccess adjustmentAccess_;
        private final AdjustOp op_;
        /**
         * Passed with the new value whenever the result is stored back.
         */
        private final CompileObjectMark opParseMark_;

        IntAdjustOpStatement(ProcessGeneralAccess generalVariableAccess,ProcessIntAccess adjustmentAccess,AdjustOp op,CompileObjectMark opParseMark) {
            generalVariableAccess_ = generalVariableAccess;
            adjustmentAccess_ = adjustmentAccess;
            op_ = op;
            opParseMark_ = opParseMark;
        }

        public void prettyPrint(PrettyPrinter pp) {
            generalVariableAccess_.prettyPrint(pp);
            pp.print(".intAdjustOp(");
            adjustmentAccess_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        /**
         * Used by the ProcessControl entry points, where values are read through the container and
         * the variables object.
         */
        private final void doUpdate(IRProcessEnvironment container,RunnerVariablesI variables) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            // The old value is read before the adjustment is evaluated, since Java evaluates
            // arguments left to right. If the adjustment expression itself changes this variable,
            // that change is overwritten by the result. For example, with the variable at 7 and an
            // adjustment of 2, SUBTRACT stores 5.
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(container,variables)),opParseMark_);
        }

        /**
         * Used by the GGThread entry points, where values are read through the thread and the
         * container.
         */
        private final void doUpdate(GGThread thread,IRProcessEnvironment container) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(thread,container);
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(thread,container)),opParseMark_);
        }

        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl control,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }    }

    /**
     * The double counterpart of IntAdjustOpStatement. The stored value is set as a double,
     * whatever form it held before.
     */
    private static final class DoubleAdjustOpStatement implements SimpleStatement {
        private final ProcessGeneralAccess generalVariableAccess_;
        private final ProcessDoubleAccess adjustmentAccess_;
        private final AdjustOp op_;
        private final CompileObjectMark opParseMark_;

        DoubleAdjustOpStatement(ProcessGeneralAccess generalVariableAccess,ProcessDoubleAccess adjustmentAccess,AdjustOp op,CompileObjectMark opParseMark) {
            generalVariableAccess_ = generalVariableAccess;
            adjustmentAccess_ = adjustmentAccess;
            op_ = op;
            opParseMark_ = opParseMark;
        }

        public void prettyPrint(PrettyPrinter pp) {
            generalVariableAccess_.prettyPrint(pp);
            pp.print(".doubleAdjustOp(");
            adjustmentAccess_.prettyPrint(pp);
            pp.print(")").newLine();

        }

        private final void doUpdate(IRProcessEnvironment container,RunnerVariablesI variables) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            // Same read-then-write order as the int form: the current double is fetched before the
            // adjustment is evaluated, and the result replaces it. For example, 1.5 ADD 0.25
            // stores 1.75.
            generalValue.setAsDouble(op_.adjustDouble(generalValue.getDoubleValue(),adjustmentAccess_.getDoubleValue(container,variables)),opParseMark_);
        }

        private final void doUpdate(GGThread thread,IRProcessEnvironment container) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(thread,container);
            generalValue.setAsDouble(op_.adjustDouble(generalValue.getDoubleValue(),adjustmentAccess_.getDoubleValue(thread,container)),opParseMark_);
        }

        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl control,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }
    }

    public ProcessStatementXYielding formStatement() {
        // An empty block returns the shared EMPTY statement instead of an empty group. The
        // statements are copied into a fresh array, so adding to this block afterwards does not
        // change a statement already formed.
        if(statements_.isEmpty()) return (ProcessStatementXYielding.EMPTY);
        return (new PSContinuousGroup(statements_.copyInto(new SimpleStatement[statements_.size()])));
    }

    public ProcessStatementXContinuous formContinuousStatement() {
        // Same as formStatement, but typed for callers that need a continuous statement.
        if(statements_.isEmpty()) return (ProcessStatementXContinuous.EMPTY);
        return (new PSContinuousGroup(statements_.copyInto(new SimpleStatement[statements_.size()])));
    }

    /**
     * Unlike the two methods above, there is no empty check here. An empty block gives a
     * zero-length array.
     */
    public ProcessStatementXContinuous[] formContinuousStatements() {
        return (statements_.copyInto(new SimpleStatement[statements_.size()]));
    }

    /**
     * Evaluates a value and logs it against the mark index. The label and parse mark are used only
     * when pretty printing.
     */
    private static final class Mark implements SimpleStatement {
        private final MarkIndex index_;
        private final String label_;
        private final ProcessGeneralAccess valueAccess_;
        private final CompileObjectMark parseMark_;

        public Mark(MarkIndex index,String label,ProcessGeneralAccess valueAccess,CompileObjectMark parseMark) {
            index_ = index;
            label_ = label;
            valueAccess_ = valueAccess;
            parseMark_ = parseMark;
        }

        /**
         * The sprite and stage entry points do the same work, because the logging goes through the
         * container.
         */
        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl control,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            GRuntimeValue value = valueAccess_.getGeneralValue(container,variables);
            container.logMarkUpdate(index_,value);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            GRuntimeValue value = valueAccess_.getGeneralValue(container,variables);
            container.logMarkUpdate(index_,value);
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException,AlgorithmHaltedException {
            GRuntimeValue value = valueAccess_.getGeneralValue(thread,container);
            container.logMarkUpdate(index_,value);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException,AlgorithmHaltedException {
            GRuntimeValue value = valueAccess_.getGeneralValue(thread,container);
            container.logMarkUpdate(index_,value);
        }

        public void prettyPrint(PrettyPrinter pp) {
            // Prints, for example, "mark(3:name @ <location>);", where the location is the parse
            // mark's simple string.
            pp.print("mark(").pint(index_.getIndex()).print(":").print(label_).print(" @ ").print(parseMark_.toSimpleString()).print(");").newLine();
        }
    }

    /**
     * Prints the joined string form of several values. isCommandLineOutput_ is passed on with the
     * text.
     */
    private static final class Print implements SimpleStatement {
        private final ProcessGeneralAccess[] values_;
        private final boolean isCommandLineOutput_;

        public Print(ProcessGeneralAccess[] values,boolean isCommandLineOutput) {
            values_ = values;
            isCommandLineOutput_ = isCommandLineOutput;
        }

        /**
         * Joins the string form of every value with no separator, so values "a" and 1 print as
         * "a1". An empty value list yields an empty string. One scratch GRuntimeValue is refilled
         * for each value instead of allocating one per value.
         */
        private String formPrint(IRProcessEnvironment container,RunnerVariablesI variables) {
            SimpleStringBuffer sb = new SimpleStringBuffer();
            GRuntimeValue temp = new GRuntimeValue();
            for(int i=0;i<values_.length;i++) {
                values_[i].getGeneralValueInto(container,variables,temp);
                sb.append(temp.getStringValue());
            }
            return (sb.toString());
        }

        /**
         * Same joining as the form above, but values are read through the thread rather than
         * through a variables object.
         */
        private String formPrint(GGThread thread,IRProcessEnvironment container) {
            SimpleStringBuffer sb = new SimpleStringBuffer();
            GRuntimeValue temp = new GRuntimeValue();
            for(int i=0;i<values_.length;i++) {
                values_[i].getGeneralValueInto(thread,container,temp);
                sb.append(temp.getStringValue());
            }
            return (sb.toString());
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("print(");
            pp.print(")").newLine();
        }

        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl control,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            sprite.printRequested(formPrint(container,variables),isCommandLineOutput_,false);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            // The stage's printRequested takes the output flag before the text, while the sprite's
            // takes the text first. Keep each call's argument order when editing either one.
            stage.printRequested(isCommandLineOutput_,formPrint(container,variables),false);
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            sprite.printRequested(formPrint(thread,container),isCommandLineOutput_,false);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            stage.printRequested(isCommandLineOutput_,formPrint(thread,container),false);
        }
    }
}
