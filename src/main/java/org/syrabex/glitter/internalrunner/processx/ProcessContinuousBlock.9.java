package org.syrabex.glitter.internalrunner.processx;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collects the statements of a continuous block. Each add method wraps its arguments in a
 * SimpleStatement. Every statement has four entry points: sprite and stage for the classic path,
 * which gets environment and variables passed in, and sprite and stage for the GG path, which gets
 * them through the thread and container.
 */
public class ProcessContinuousBlock
{
	/**
	 * Sets the scene object UID on the sprite container. Both stage entry points are empty on
	 * purpose, so this statement only has an effect when run for a sprite.
	 */
	private static final class SetSceneObjectUIDSimple
		implements SimpleStatement
	{
		private final GlobalSceneSpriteIndex uid_;
		
		public SetSceneObjectUIDSimple(GlobalSceneSpriteIndex uid)
		{
			uid_ = uid;
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			// Overwrites any UID the container already holds; running it again with the same uid_
			// leaves the container unchanged.
			spriteContainerI.setSceneObjectUID(uid_);
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("setSceneObjectUID(").pint(uid_.getLookupIndex()).print(")");
		}
		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteContainer.setSceneObjectUID(uid_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
		}
	}
	
	/**
	 * Asks the environment to change scene through queueGoScene; the switch is requested, not
	 * performed here. Sprite and stage paths behave the same.
	 */
	private static final class GoSceneSimple
		implements SimpleStatement
	{
		private final SceneIndex sceneIndex_;
		public GoSceneSimple(SceneIndex sceneIndex)
		{
			sceneIndex_ = sceneIndex;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("goScene(").pint(sceneIndex_.getLookupIndex()).print(")").newLine();
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI vars)
		{
			environment.queueGoScene(sceneIndex_);
			return;			
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			environment.queueGoScene(sceneIndex_);
			return;
		}
		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			// The GG path reaches the same environment through the thread instead of a parameter.
			spriteThread.getEnvironment().queueGoScene(sceneIndex_);
		}
		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteThread.getEnvironment().queueGoScene(sceneIndex_);
		}

	}
	
	/**
	 * The condition is evaluated once per run, against the same container and variables the body
	 * then receives. When it is false, nothing runs.
	 */
	private static final class IfSimple
		implements SimpleStatement
	{
		private final ProcessBooleanAccess conditional_;
		private final ProcessStatementXContinuous trueStatements_;
		public IfSimple(ProcessBooleanAccess conditional,
				ProcessStatementXContinuous trueStatements)
		{
			conditional_ = conditional;
			trueStatements_ = trueStatements;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("if(");
			conditional_.prettyPrint(pp);
			pp.print(") {").increaseIndent().newLine();
			trueStatements_.prettyPrint(pp);
			pp.decreaseIndent().print("}").newLine();
		}
		
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteContainerI, variables);
			if(conditionalValue)
			{
				trueStatements_.doContinuousUpdateSprite(spriteObject, environment, spriteContainerI, foregroundProcessList, variables);
			}
		}
	
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteListObject, variables);
			if(conditionalValue)
			{
				trueStatements_.doContinuousUpdateStage(runnerStage, environment, spriteListObject, foregroundProcessList, variables);
			}
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteThread, spriteContainer);
			if(conditionalValue)
			{
				trueStatements_.doGGContinuousUpdateSprite(spriteThread, spriteObject, spriteContainer);
			}
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteThread, spriteContainer);
			if(conditionalValue)
			{
				trueStatements_.doGGContinuousUpdateStage(spriteThread, runnerStage, spriteContainer);
			}
		}
	}
	
	
	/**
	 * The condition is evaluated once, and exactly one of the two branches runs each time.
	 */
	private static final class IfElse
		implements SimpleStatement
	{
		private final ProcessBooleanAccess conditional_;
		private final ProcessStatementXContinuous trueStatements_;
		private final ProcessStatementXContinuous falseStatements_;
		public IfElse(ProcessBooleanAccess conditional,
				ProcessStatementXContinuous trueStatements,
				ProcessStatementXContinuous falseStatements)
		{
			conditional_ = conditional;
			trueStatements_ = trueStatements;
			falseStatements_ = falseStatements;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("if(");
			conditional_.prettyPrint(pp);
			pp.print(") {").increaseIndent().newLine();
			trueStatements_.prettyPrint(pp);
			pp.decreaseIndent().print("} else {").increaseIndent().newLine();
			falseStatements_.prettyPrint(pp);
			pp.decreaseIndent().print("}").newLine();
		}
		
		
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteContainerI, variables);
			if(conditionalValue)
			{
				trueStatements_.doContinuousUpdateSprite(spriteObject, environment, spriteContainerI, foregroundProcessList, variables);
			}
			else
			{
				falseStatements_.doContinuousUpdateSprite(spriteObject, environment, spriteContainerI, foregroundProcessList, variables);
			}
		}
	
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteListObject, variables);
			if(conditionalValue)
			{
				trueStatements_.doContinuousUpdateStage(runnerStage, environment, spriteListObject, foregroundProcessList, variables);
			}
			else
			{
				falseStatements_.doContinuousUpdateStage(runnerStage, environment, spriteListObject, foregroundProcessList, variables);
			}
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteThread, spriteContainer);
			if(conditionalValue)
			{
				trueStatements_.doGGContinuousUpdateSprite(spriteThread, spriteObject, spriteContainer);
			}
			else
			{
				falseStatements_.doGGContinuousUpdateSprite(spriteThread, spriteObject, spriteContainer);
			}
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			boolean conditionalValue = conditional_.getBooleanValue(spriteThread, spriteContainer);
			if(conditionalValue)
			{
				trueStatements_.doGGContinuousUpdateStage(spriteThread, runnerStage, spriteContainer);
			}
			else
			{
				falseStatements_.doGGContinuousUpdateStage(spriteThread, runnerStage, spriteContainer);
			}
		}

	}
	
	/**
	 * Runs the block a counted number of times, all within one call; nothing is spread across
	 * frames.
	 */
	private static final class RepeatCount
		implements SimpleStatement
	{
		private final ProcessStatementXContinuous blockStatementBase_;
		private final ProcessIntAccess count_;
		private final int loopCount_ = 0;

		public RepeatCount(ProcessIntAccess count, ProcessStatementXContinuous blockStatements)
		{
			count_ = count;
			blockStatementBase_ = blockStatements;
		}


		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("repeat(");
			count_.prettyPrint(pp);
			pp.print(") {").increaseIndent().newLine();
			blockStatementBase_.prettyPrint(pp);
			pp.decreaseIndent().print("}").newLine();
		}


		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			// The count is read once, before the first pass, so changes the body makes to it do
			// not change how many passes run. A count of 3 runs the body three times; 0 or any
			// negative value runs it zero times. The cast narrows whatever getIntValue returns to
			// int.
			for(int loopCount = (int)count_.getIntValue(spriteContainerI, variables); loopCount > 0; loopCount--)
			{
				blockStatementBase_.doContinuousUpdateSprite(spriteObject, environment, spriteContainerI, foregroundProcessList, variables);
			}
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			for(int loopCount = (int)count_.getIntValue(spriteListObject, variables); loopCount > 0; loopCount--)
			{
				blockStatementBase_.doContinuousUpdateStage(runnerStage, environment, spriteListObject, foregroundProcessList, variables);
			}			
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			for(int loopCount = (int)count_.getIntValue(spriteThread, spriteContainer); loopCount > 0; loopCount--)
			{
				blockStatementBase_.doGGContinuousUpdateSprite(spriteThread, spriteObject, spriteContainer);
			}
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			for(int loopCount = (int)count_.getIntValue(spriteThread, spriteContainer); loopCount > 0; loopCount--)
			{
				blockStatementBase_.doGGContinuousUpdateStage(spriteThread, runnerStage, spriteContainer);
			}
			
		}

	}
	
	/**
	 * A single shared instance with no fields, so every use in every block is the same object.
	 * Every path only calls bumpThreadValidty on the thread running this statement and touches
	 * nothing else.
	 */
	private static final SimpleStatement STOP_OTHER_SCRIPTS = new SimpleStatement()
	{
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("stopOthers();").newLine();
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			// The classic path gets the running thread from the environment. The GG path below is
			// handed it directly as spriteThread.
			IRThread currentThread = environment.getCurrentThreadOrNull();
			
			currentThread.bumpThreadValidty();
		}
		
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException
		{
			IRThread currentThread = environment.getCurrentThreadOrNull();
			
			currentThread.bumpThreadValidty();
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteThread.bumpThreadValidty();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteThread.bumpThreadValidty();
		}

	};
	
	
	/**
	 * The setter targets a root file variable resolved through the environment on the classic
	 * path.
	 */
	public void addFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new FileVariableSetX(variableName, variableIndex, generalValueCreator));
	}

	/**
	 * The setter targets a root file variable resolved through the passed variables on the classic
	 * path.
	 */
	public void addLocalFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new LocalFileVariableSet(variableName, variableIndex, generalValueCreator));
	}

	/**
	 * Writes the value produced by generalValueCreator_ into the root file variable at
	 * variableIndex_.
	 */
	private static final class LocalFileVariableSet
		implements SimpleStatement
	{
		private final VariableIndex variableIndex_;
		private final ProcessGeneralAccess generalValueCreator_;
		private final String variableName_;
		public LocalFileVariableSet(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
		{
			variableName_ = variableName;
			variableIndex_ = variableIndex;
			generalValueCreator_ = generalValueCreator;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("variable(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			// The target comes from the passed RunnerVariablesI, not from the environment as in
			// FileVariableSetX.
			generalValueCreator_.getGeneralValueInto(spriteContainerI, variables, variables.getRootFileVariable(variableIndex_));
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			generalValueCreator_.getGeneralValueInto(spriteListObject, variables, variables.getRootFileVariable(variableIndex_));
		}
		
		@Override
		public void doGGContinuousUpdateSprite(GGThread runner, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			// The GG path resolves the target through the sprite container, just as
			// FileVariableSetX does.
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));	
		}
		
		@Override
		public void doGGContinuousUpdateStage(GGThread runner, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));	
		}
	}
	
	/**
	 * Writes the value produced by generalValueCreator_ into the root file variable at
	 * variableIndex_, resolved through the environment on the classic path.
	 */
	private static final class FileVariableSetX
		implements SimpleStatement
	{
		private final VariableIndex variableIndex_;
		private final ProcessGeneralAccess generalValueCreator_;
		private final String variableName_;
		public FileVariableSetX(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
		{
			variableName_ = variableName;
			variableIndex_ = variableIndex;
			generalValueCreator_ = generalValueCreator;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("variableX(").pint(variableIndex_.getLookupIndex()).print(")").newLine();
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			// The target here comes from the ProcessControl environment, while
			// LocalFileVariableSet takes it from RunnerVariablesI. This is the only place the two
			// classes differ; their GG paths both resolve through the sprite container.
			generalValueCreator_.getGeneralValueInto(spriteContainerI, variables, environment.getRootFileVariable(variableIndex_));
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			generalValueCreator_.getGeneralValueInto(spriteListObject, variables, environment.getRootFileVariable(variableIndex_));
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread runner, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread runner, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));
		}
	}

	/**
	 * Both the target and the value are computed at run time, not fixed when the statement is
	 * built.
	 */
	public void addFileVariableSetter(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new FileVariableSetViaAccess(variableAccess, generalValueCreator));
	}
	
	/**
	 * The target variable is found by evaluating variableAccess_ on every run, so it can differ
	 * from one run to the next.
	 */
	private static final class FileVariableSetViaAccess
		implements SimpleStatement
	{
		private final ProcessGeneralAccess variableAccess_;
		private final ProcessGeneralAccess generalValueCreator_;
		public FileVariableSetViaAccess(	ProcessGeneralAccess variableAccess,
											ProcessGeneralAccess generalValueCreator)
		{
			variableAccess_ = variableAccess;
			generalValueCreator_ = generalValueCreator;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("variableX(");
			variableAccess_.prettyPrint(pp);
			pp.print(")").newLine();
		}
		
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			// Java evaluates arguments left to right, so the target is resolved through
			// variableAccess_ before generalValueCreator_ computes the value and writes it in.
			generalValueCreator_.getGeneralValueInto(spriteContainerI, variables, variableAccess_.getGeneralValue(spriteContainerI, variables));
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			generalValueCreator_.getGeneralValueInto(spriteListObject, variables, variableAccess_.getGeneralValue(spriteListObject, variables));
		}
		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(spriteThread, spriteContainer, variableAccess_.getGeneralValue(spriteThread, spriteContainer));
		}
		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(spriteThread, spriteContainer, variableAccess_.getGeneralValue(spriteThread, spriteContainer));
		}
	}
	
	
	/**
	 * _variableIndex is a raw int position inside the set named by variableSetIndex. opParseMark
	 * is stored and passed along with every write lookup.
	 */
	public void addGeneralVariableSetter(VariableSetIndex variableSetIndex, int _variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark)
	{
		Debug.println("NEED TO FIX THIS TO PROPERLY MANAGE FILE vs Local variables");
		addSimple(new GeneralVariableSet(variableSetIndex, _variableIndex, generalValueCreator, opParseMark));
	}
	/**
	 * The classic paths look up the target through the passed variables with
	 * getFileVariableForWrite. The GG paths use getVariableForWrite on the container.
	 */
	private static final class GeneralVariableSet
		implements SimpleStatement
	{
		private final VariableSetIndex variableSetIndex_;
		private final int variableIndex_;
		private final ProcessGeneralAccess generalValueCreator_;
		private final CompileObjectMark opParseMark_;
		public GeneralVariableSet(VariableSetIndex variableSetIndex, int _variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark)
		{
			variableSetIndex_ = variableSetIndex;
			variableIndex_ = _variableIndex;
			generalValueCreator_ = generalValueCreator;
			opParseMark_ = opParseMark;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			// Only the int index is printed, so two writes to the same position in different sets
			// print the same.
			pp.print("variableGeneral(").pint(variableIndex_).print(")").newLine();
		}
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			generalValueCreator_.getGeneralValueInto(spriteContainerI, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
		}
		@Override
		public void doContinuousUpdateStage(RunnerStage runnerStage, ProcessControl environment, StageContainerI spriteListObject, ProcessManager foregroundProcessList, RunnerVariablesI variables)
		{
			generalValueCreator_.getGeneralValueInto(spriteListObject, variables, variables.getFileVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
		}
		@Override
		public void doGGContinuousUpdateSprite(GGThread spriteThread, RunnerSprite spriteObject, SpriteContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(spriteThread, spriteContainer, spriteContainer.getVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
		}
		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer)
		{
			generalValueCreator_.getGeneralValueInto(spriteThread, spriteContainer, spriteContainer.getVariableForWrite(variableSetIndex_, variableIndex_, opParseMark_));
		}
		
	}
	
	public void addFileVariableSetIsVisible(VariableIndex variableIndex, boolean isVisible)
	{	
		Debug.finishMeMarker();
	}
	
	/**
	 * Every statement in this block implements this. Implementations may declare fewer exceptions
	 * than listed here, as several of the classes above declare none.
	 */
	private interface SimpleStatement
		extends ProcessStatementXContinuous
	{
		@Override
		public void doContinuousUpdateSprite(RunnerSprite spriteObject, ProcessControl environment, SpriteContainerI spriteContainerI, ProcessManager foregroundProcessList, RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException;
	}


}
