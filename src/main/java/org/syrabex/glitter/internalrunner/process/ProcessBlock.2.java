package org.syrabex.glitter.internalrunner.process;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collects the statements of one script body. Loop and if methods create a nested ProcessBlock,
 * register it through a builder and return it so the caller can fill it in.
 */
public class ProcessBlock
{
    private static final class GoCostumeByDirectIndex implements SimpleStatement
    {
        private final int costumeIndex_;

        public GoCostumeByDirectIndex(int costumeIndex)
        {
            costumeIndex_ = costumeIndex;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goCostumeIndex(").pint(costumeIndex_);
            pp.print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            container.setCostumeIndex(costumeIndex_);
        }
        
        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(costumeIndex_);
        }
    }
    
    
    private static final class GoBackdropByDirectIndex implements SimpleStatement
    {
        private final int frameIndex_;

        public GoBackdropByDirectIndex(int frameIndex)
        {
            frameIndex_ = frameIndex;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goBackdrop(").pint(frameIndex_);
            pp.print(")").newLine();
        }
        
        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(frameIndex_);
        }
        
        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropIndex(frameIndex_);
        }
    }
    
    
    private static final  class AddToCostumeIndex implements SimpleStatement
    {
        private final ProcessIntAccess adjustment_;

        public AddToCostumeIndex(ProcessIntAccess x)
        {
            adjustment_ = x;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, final RunnerVariablesI variables)
        {
            // Relative change from the current costume, e.g. index 2 with adjustment 3 gives 5.
            // The adjustment is narrowed to int before the addition.
            container.setCostumeIndex(container.getThisCostumeIndex() + (int)adjustment_.getIntValue(container,variables));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("addToCosutme(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            // On the stage the current index is still read through getThisCostumeIndex, but the
            // result is written as the backdrop index.
            container.setBackdropIndex(container.getThisCostumeIndex() + (int)adjustment_.getIntValue(container, variables));
        }
    }
    
    
    private static final class GoCostumeByName implements SimpleStatement
    {
        private final ProcessStringAccess x_;
        private final CompileObjectMark parseMark_;

        public GoCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark)
        {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            // The parse mark goes along with the name so a failed lookup can be reported against
            // the source position.
            container.setCostumeByName(x_.getStringValue(container,variables), parseMark_);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("goCostumeByName(");
            x_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            container.setBackdropByName(x_.getStringValue(container,variables),parseMark_);
        }
    }
    
    
    private static final class TurnRight implements SimpleStatement
    {
        private final ProcessDoubleAccess angle_;

        public TurnRight(ProcessDoubleAccess angle)
        {
            angle_ = angle;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("turnRight(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            // The angle is evaluated before the sprite is touched, once per execution.
            final double amount = angle_.getDoubleValue(container,variables);
            sprite.turnRight(amount);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
        }
    }
    

    /**
     * Shared because it holds no state. Each use still forms a new YieldToNextFrame bound to its
     * own next statement.
     */
    private static final StatementBuilder YIELD_BUILDER = new StatementBuilder()
    {
        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return new YieldToNextFrame(nextStatement);
        }
    };
    

    /**
     * The stop statements are fixed, terminal instances because they always throw and never hand
     * control to a following statement.
     */
    public void addStopAllProjectScripts()
    {
        addFixedStatement(STOP_ALL_PROJECT_SCRIPTS);
    }

    
    public void addStopThisScript()
    {
        addFixedStatement(STOP_THIS_SCRIPT);
    }

    
    /**
     * This goes through a builder and not a fixed statement because it has to link to the next
     * statement and run it after the bump.
     */
    public void addStopOtherScripts()
    {
        addStatement(STOP_OTHER_SCRIPTS);
    }

    
    private static final StatementBuilder STOP_OTHER_SCRIPTS = new StatementBuilder()
    {
        @Override
        public ProcessStatement formStatement(ProcessStatement nextStatement)
        {
            return new StopOtherScripts(nextStatement);
        }
    };
    
    
    private static final class StopOtherScripts implements ProcessStatement
    {
        private final ProcessStatement nextStatement_;

        public StopOtherScripts(ProcessStatement nextStatement)
        {
            nextStatement_ = nextStatement;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopOthers();").newLine();
            ProcessStatement.doPrettyPrint(pp,nextStatement_);
        }

        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
        {
            final IRThread currentThread = environment.getCurrentThreadOrNull();
            // Bumping the current thread's validity comes before running the rest of the chain, so
            // this script carries on while the other scripts are stopped.
            currentThread.bumpThreadValidty();
            // A null next statement ends the chain here, and null goes back to the caller.
            return nextStatement_ == null ? null : nextStatement_.doPrimaryUpdateSprite(sprite, environment, container, manager, variables);
        }

        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
        {
            final IRThread currentThread = environment.getCurrentThreadOrNull();
            currentThread.bumpThreadValidty();
            return nextStatement_ == null ? null : nextStatement_.doPrimaryUpdateStage(stage, environment, container, manager, variables);
        }

        @Override
        public void reset()
        {
            if (nextStatement_ != null)
            {
                nextStatement_.reset();
            }
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            // Each copy rebuilds the whole following chain, so copies never share stateful
            // successor statements with this one.
            return new StopOtherScripts(nextStatement_ != null ? nextStatement_.getResetCopy() : null);
        }
    }

    
    
    private static final ProcessStatement STOP_ALL_OBJECT_SCRIPTS = new ProcessStatement()
    {
        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopAllScriptsObject()").newLine();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            // The request is recorded on the container first, and then HaltProcess stops this
            // process at once. This statement never returns normally.
            container.stopObjectScriptsRequested();
            throw new HaltProcess();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager,RunnerVariablesI variables) throws ProcessException
        {
            container.stopObjectScriptsRequested();
            throw new HaltProcess();
        }
    };
    

    private static final ProcessStatement STOP_ALL_PROJECT_SCRIPTS = new ProcessStatement()
    {
        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopAllScriptsProject()").newLine();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            // Stopping the whole project is signalled by an exception, so nothing after this
            // statement in the chain runs.
            throw new StopAllProcessesException();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopAllProcessesException();
        }
    };
    
    
    private static final ProcessStatement STOP_THIS_SCRIPT = new ProcessStatement()
    {
        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            pp.print("stopThisScript()").newLine();
        }

        @Override
        public ProcessStatement getResetCopy()
        {
            return this;
        }
        
        @Override
        public void reset()
        {
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            // Ending only this script is also done by an exception, so this statement is always
            // the last thing executed in its chain.
            throw new StopScriptException();
        }
        
        @Override
        public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException
        {
            throw new StopScriptException();
        }
    };
    

    public void addGoNextCostume()
    {
        addSimple(NEXT_COSTUME);
    }
    
    
    public void addGoNextBackdrop()
    {
        addSimple(NEXT_BACKDROP);
    }
    
    
    public void addDumpVars()
    {
        addSimple(DUMP_VARS);
    }
    
    
    public void addDumpStageVars()
    {
        addSimple(DUMP_STAGE_VARS);
    }
    
    
    public void addDumpMyVars()
    {
        addSimple(DUMP_MY_VARS);
    }
    
    
    public void addSetCostumeIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark valueMark)
    {
        addSimple(new GoCostumeByIndex(x,startCostumeIndex,valueMark));
    }

    
    /**
     * Constant-index overload. The index is fixed at build time and nothing is evaluated at run
     * time.
     */
    public void addSetCostumeIndex(int costumeIndex)
    {
        addSimple(new GoCostumeByDirectIndex(costumeIndex));
    }
    
    
    public void addSetBackdropIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark valueMark)
    {
        addSimple(new GoBackdropByIndex(x,startCostumeIndex,valueMark));
    }

    
    public void addSetBackdropIndex(int costumeIndex)
    {
        addSimple(new GoBackdropByDirectIndex(costumeIndex));
    }
    

    public void addAddToCostumeIndex(ProcessIntAccess x)
    {
        addSimple(new AddToCostumeIndex(x));
    }
    

    public void addDecreaseCostumeIndex(ProcessIntAccess adjustment)
    {
        addSimple(new DecreaseCostumeIndex(adjustment));
    }
    
    
    public void addIncreaseCostumeIndex(ProcessIntAccess adjustment)
    {
        addSimple(new IncreaseCostumeIndex(adjustment));
    }

    
    public void addSetCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark)
    {
        addSimple(new GoCostumeByName(x,parseMark));
    }
    
    
    public void addSetBackdropByName(ProcessStringAccess x, CompileObjectMark parseMark)
    {
        addSimple(new GoBackdropByName(x,parseMark));
    }
    
    
    public void addTurnRight(ProcessDoubleAccess angle)
    {
        addSimple(new TurnRight(angle));
    }
    
    
    public void addSetArrayValue(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark)
    {
        addSimple(new SetArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  valueAccess, indexMark));
    }

    
    public void addAppendToArray(ProcessGeneralAccess arrayAccess, ProcessGeneralAccess valueAccess, CompileObjectMark opParseMark)
    {
        addSimple(new AppendArray( arrayAccess,  valueAccess,  opParseMark));
    }

    
    public void addInsertAtArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark)
    {
        addSimple(new InsertArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  valueAccess, indexMark));
    }

    
    public void addDeleteAtArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, CompileObjectMark indexMark)
    {
        addSimple(new DeleteItemArray( arrayAccess,  indexAccess,  arrayIndexStart,  boundsChecked,  indexMark));
    }

    
    public void addDeleteLastElementArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark)
    {
        addSimple(new DeleteLastElementArray( arrayAccess,  opParseMark));
    }

    
    public void addRemoveAllElementsArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark)
    {
        addSimple(new RemoveAllArray( arrayAccess,  opParseMark));
    }
    
    
    public void addBroadcastMessage(MessageIndex messageIDIndex)
    {
        addSimple(new BroadcastSimple(messageIDIndex));
    }
    
    
    public void addNetBroadcastMessage(MessageIndex messageIDIndex)
    {
        addSimple(new NetBroadcastSimple(messageIDIndex));
    }

    
    public void addStartAdvertise(ProcessIntAccess advertPort)
    {
        addSimple(new StartAdvertiseNet(advertPort));
    }

    
    public void addStopAdvertise()
    {
        addSimple(STOP_ADVERISE_NET);
    }

    
    public void addStartHostDiscover(ProcessIntAccess advertPort)
    {
        addSimple(new StartDiscoverNet(advertPort));
    }

    
    public void addStopHostDiscover()
    {
        addSimple(STOP_DISCOVER_HOSTS_NET);
    }

    
    public void addClearFoundHosts()
    {
        addSimple(CLEAR_FOUND_HOSTS_NET);
    }
    
    
    public void addSetNetID(ProcessStringAccess netIDValue)
    {
        addSimple(new SetNetID(netIDValue));
    }

    
    public void addJoinFoundHost(ProcessIntAccess hostIndex)
    {
        addSimple(new JoinFoundID(hostIndex));
    }

    
    public void addGoScene(SceneIndex sceneIndex)
    {
        addSimple(new GoSceneSimple(sceneIndex));
    }
    
    
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid)
    {
        addSimple(new SetSceneObjectUIDSimple(uid));
    }
    
    
    public void addSetSceneIndex(SceneIndex sceneIndex)
    {
        addSimple(new SetSceneIndexSimple(sceneIndex));
    }

    
    public void addYield()
    {
        addStatement(YIELD_BUILDER);
    }


    /**
     * Pause, break and broadcast-and-wait use builders because each one has to keep a link to the
     * statement that follows it.
     */
    public void addSimplePause(final CompileObjectMark parseMark)
    {
        addStatement(new SimplePauseBuilder(parseMark));
        
    }
    
    
    public void addSimpleBreak(final CompileObjectMark parseMark)
    {
        addStatement(new SimpleBreakBuilder(parseMark));
    }

    
    public void addBroadcastMessageAndWaitComplete(MessageIndex messageIDIndex)
    {
        addStatement(new BroadcastAndWaitCompleteBuilder( messageIDIndex));
    }

    
    /**
     * sceneIDIndex is final so the anonymous builder can capture it. The statement is formed
     * later, once its next statement is known.
     */
    public void addBroadcastSceneSetupWaitComplete(final SceneIndex sceneIDIndex)
    {
        addStatement(new StatementBuilder()
        {
            @Override
            public ProcessStatement formStatement(ProcessStatement nextStatement)
            {
                return new BroadcastSceneSetupAndWaitComplete( sceneIDIndex, nextStatement);
            }
        });
        
    }
    
    
    public void addBroadcastSceneStart(final SceneIndex sceneIDIndex)
    {
        addStatement(new StatementBuilder()
        {
            @Override
            public ProcessStatement formStatement(ProcessStatement nextStatement)
            {
                return new BroadcastSceneStart( sceneIDIndex, nextStatement);
            }
        });
        
    }
    
    
    public void addBroadcastSceneRootIntiate(SceneIndex sceneIDIndex)
    {
        addSimple(new BroadcastSceneRootInitiateSimple(sceneIDIndex));
    }


    public ProcessBlock addForever()
    {
        // The returned block is the loop body. The caller fills it after this call, and the
        // builder keeps a reference to the same block.
        final ProcessBlock foreverStatements  = new ProcessBlock();
        
        addStatement(new ForeverBuilder(foreverStatements));
        
        return foreverStatements;
    }

    



    /**
     * maxFrameCycles and isTurbo are passed to the builder in a different order than they appear
     * in this method's parameters.
     */
    public void addBlockCall(int blockIndex, boolean isTurbo, int maxFrameCycles, ProcessGeneralAccess[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark)
    {
        addStatement(new CallBlockBuilder(blockIndex, maxFrameCycles, isTurbo, runnerArgs,variableSetIndex,  opParseMark));
    }


    public ProcessBlock addRepeatCount(final ProcessIntAccess count)
    {
        // The returned block is the repeated body. The count access is stored in the builder, not
        // evaluated here.
        final ProcessBlock foreverStatements  = new ProcessBlock();
        
        addStatement(new RepeatCountBuilder(count,foreverStatements));
          
        return foreverStatements;
    }

    
    public ProcessBlock addRepeatUntil(final ProcessBooleanAccess conditionalBoolean)
    {
        final ProcessBlock statements  = new ProcessBlock();
        
        // true selects repeat-until: the body repeats until the condition holds.
        addStatement(new WhileOrRepeatUntilBuilder(conditionalBoolean, true, statements));
          
        return statements;
    }

    
    public void addCloneMe()
    {
        addStatement(CLONE_ME_BUILDER);
    }
    
    
    public void addCloneSprite(BaseSpriteIndexType baseSpriteIndexType)
    {
        addStatement(new CloneSpriteBuilder(baseSpriteIndexType));
    }
    
    
    public void addWaitUntil(final ProcessBooleanAccess conditionalBoolean)
    {
        // true waits until the condition holds. addWaitWhile passes false to wait while it holds.
        addStatement(new WaitWhileUntilBuilder(conditionalBoolean, true));
    }
    
    
    public void addWaitWhile(final ProcessBooleanAccess conditionalBoolean)
    {
        addStatement(new WaitWhileUntilBuilder(conditionalBoolean, false));
    }

    
    public ProcessBlock addWhile(final ProcessBooleanAccess conditionalBoolean)
    {
        final ProcessBlock statements  = new ProcessBlock();
        
        // false selects while: the body repeats while the condition holds.
        addStatement(new WhileOrRepeatUntilBuilder(conditionalBoolean, false, statements));
          
        return statements;
    }

    
    public ProcessBlock addIf(final ProcessBooleanAccess conditionalBoolean)
    {
        // Only the true branch is created here. For an else branch use addIfElse, which takes both
        // blocks from the caller.
        final ProcessBlock trueStatements = new ProcessBlock();
        
        addStatement(new IfSimpleBuilder(conditionalBoolean,trueStatements));
          
        return trueStatements;
    }

    
    public void addIfElse(final ProcessBooleanAccess conditionalBoolean, final ProcessBlock trueStatements, final ProcessBlock falseStatements)
    {
        addStatement(new IfElseBuilder(conditionalBoolean,trueStatements,falseStatements));
    }


    public void addVariableAdjustSubtractInt(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.SUBTRACT,opParseMark));
    }

    
    public void addVariableAdjustAddInt(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }
    
    
    public void addVariableAdjustAddDouble(final ProcessGeneralAccess generalVariableAccess, final ProcessDoubleAccess adjustmentAccess, final CompileObjectMark opParseMark)
    {
        addSimple(new DoubleAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }
    
    
    private static final class IntAdjustOpStatement implements SimpleStatement
    {
        private final ProcessGeneralAccess generalVariableAccess_;
        private final ProcessIntAccess adjustmentAccess_;
        private final AdjustOp op_;
        private final CompileObjectMark opParseMark_;

        IntAdjustOpStatement(final ProcessGeneralAccess generalVariableAccess, final ProcessIntAccess adjustmentAccess, final AdjustOp op, final CompileObjectMark opParseMark)
        {
            generalVariableAccess_ = generalVariableAccess;
            adjustmentAccess_ = adjustmentAccess;
            op_ = op;
            opParseMark_ = opParseMark;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp)
        {
            generalVariableAccess_.prettyPrint(pp);
            pp.print(".intAdjustOp(");
            adjustmentAccess_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        private final void doUpdate(IRProcessEnvironment container, final RunnerVariablesI variables)
        {
            final GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            
            // The variable is fetched before the adjustment is evaluated. The new value is
            // computed from the variable's current int value and written back with the op's parse
            // mark, so a type error points at the operator.
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(container, variables)), opParseMark_);
        }

        @Override
        public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables)
        {
            // Sprite and stage share the same update. Only the environment container differs.
            doUpdate(container, variables);
        }

        @Override
        public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables)
        {
            doUpdate(container, variables);
        }
    }
}
