package org.syrabex.glitter.internalrunner.processx;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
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
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

// Simple continuous statements (host, connect, size changes, turns, cloning,
// broadcasts and scene changes), each applying its effect to a sprite or a stage.
public class ProcessContinuousBlock
{
	/**
	 * Combines the current value with an adjustment. AdjustSize uses it with the current scale as
	 * the first operand, so SUBTRACT takes the adjustment away from the scale.
	 */
	private static enum BinaryOp
	{
		ADD
		{
			@Override
			public double getResult(double a, double b)
			{
				return a + b;
			}
		},
		SUBTRACT
		{
			@Override
			public double getResult(double a, double b)
			{
				return a - b;
			}
		};

		public abstract double getResult(double a, double b);
	}

	/**
	 * Common type for every statement in this file. Each one implements both the generic sprite
	 * and stage updates and the gg sprite and stage updates. All four should give the same effect,
	 * except where a stage variant is deliberately empty.
	 */
	private static interface SimpleStatement extends ProcessStatementXContinuous
	{
		@Override
		void doContinuousUpdateSprite(RunnerSprite sprite,
			ProcessControl environment, SpriteContainerI container,
			ProcessManager manager, RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException;
	}

	/**
	 * Asks the environment to start hosting. The request is only passed on here; nothing in this
	 * class waits for it or checks its result.
	 */
	private static final class HostAsync implements SimpleStatement
	{
		private final ProcessIntAccess port_;
		private final ProcessIntAccess maxConnections_;

		public HostAsync(
			ProcessIntAccess port,
			ProcessIntAccess maxConnections)
		{
			port_ = port;
			maxConnections_ = maxConnections;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("host").print("(");
			port_.prettyPrint(pp);
			pp.print(",");
			maxConnections_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			doPrimaryUpdateImpl(environment,container,vars);
		}


		// generic
		public void doPrimaryUpdateImpl(
			ProcessControl environment,
			IRProcessEnvironment container,
			RunnerVariablesI vars)
		{
			// The requested connection count is narrowed to int and passed through
			// getSensibleMaxConnections before it is used. The port is passed as read, with no
			// such step. The count is evaluated before the port.
			int maxConnections = GlitterConstants.
				getSensibleMaxConnections((int)maxConnections_.
				getIntValue(container,vars));
			environment.requestHostAsync(
				port_.getIntValue(container,vars),maxConnections);
		}


		// gg
		public void doPrimaryUpdateImpl(GGThread thread,IRProcessEnvironment container)
		{
			// Same rule as the generic path: only the connection count goes through
			// getSensibleMaxConnections, and it is evaluated before the port.
			int maxConnections = GlitterConstants.
				getSensibleMaxConnections((int)maxConnections_.
				getIntValue(thread,container));
			thread.getEnvironment().requestHostAsync(
				port_.getIntValue(thread,container),maxConnections);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			doPrimaryUpdateImpl(environment,container,vars);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			doPrimaryUpdateImpl(thread,container);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,
			StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			doPrimaryUpdateImpl(thread,container);
		}
	}

	/**
	 * Asks the environment to connect on the evaluated port. As with hosting, only the request is
	 * made here.
	 */
	private static final class ConnectAsync implements SimpleStatement
	{
		private final ProcessIntAccess port_;

		public ConnectAsync(ProcessIntAccess port)
		{
			port_ = port;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("connect").print("(");
			port_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			doPrimaryUpdateImpl(environment,container,vars);
		}


		// generic
		public void doPrimaryUpdateImpl(
			ProcessControl environment,
			IRProcessEnvironment container,
			RunnerVariablesI vars)
		{
			environment.requestConnectAsync(
				port_.getIntValue(container,vars));

		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			doPrimaryUpdateImpl(environment,container,vars);
		}


		// gg
		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			thread.getEnvironment().requestConnectAsync(
				port_.getIntValue(thread,container));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,
			StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			thread.getEnvironment().requestConnectAsync(
				port_.getIntValue(thread,container));
		}
	}

	// objects & predefined processes

	/// --- size

	private static final class SetSize implements SimpleStatement
	{
		private final ProcessDoubleAccess size_;

		public SetSize(ProcessDoubleAccess size)
		{
			size_ = size;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("setSize(");
			size_.prettyPrint(pp);
			pp.print(")").newLine();
		}


		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// Size is given in percent and stored as a scale factor, so 150 becomes 1.5 and 100
			// restores the original size.
			sprite.setScale(size_.getDoubleValue(container,vars)/100.0);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// do nothing for stage
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			sprite.setScale(size_.getDoubleValue(thread,container)/100.0);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,
			StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			// do nothing for stage
		}
	}

	/**
	 * Changes the scale relative to its current value. As with SetSize, stages are left untouched.
	 */
	private static final class AdjustSize implements SimpleStatement
	{
		private final ProcessDoubleAccess adjustment_;
		private final BinaryOp operation_;

		public AdjustSize(ProcessDoubleAccess adjustment,BinaryOp operation)
		{
			adjustment_ = adjustment;
			operation_ = operation;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("adjustSize(");
			adjustment_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// The new scale is the operation applied to the current scale and the adjustment
			// divided by 100, so the adjustment is in percentage points of the original size: with
			// a scale of 1.5, ADD and 20 give 1.7, SUBTRACT and 20 give 1.3. Nothing here keeps
			// the result above zero.
			sprite.setScale(operation_.getResult(sprite.getScale(),
				adjustment_.getDoubleValue(container,vars)/100.0));
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// do nothing for stage
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			sprite.setScale(operation_.getResult(sprite.getScale(),
				adjustment_.getDoubleValue(thread,container)/100.0));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,
			StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			// do nothing for stage
		}
	}


	/// !--- size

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
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			double amount = angle_.getDoubleValue(container,vars);
			sprite.turnRight(amount);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// do nothing for stage
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			double amount = angle_.getDoubleValue(thread,container);
			sprite.turnRight(amount);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,
			StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			// do nothing for stage
		}
	}

	/**
	 * Requests a clone of the given base sprite type from the container. Unlike cloneMe, this
	 * works from both sprites and stages.
	 */
	private static final class CloneSprite implements SimpleStatement
	{
		private final BaseSpriteIndexType baseSpriteIndexType_;

		public CloneSprite(BaseSpriteIndexType baseSpriteIndexType)
		{
			baseSpriteIndexType_ = baseSpriteIndexType;
		}


		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp
				.print("cloneSprite(")
				.pint(baseSpriteIndexType_.getValue())
				.print(")")
				.newLine();
		}


		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			// Only a request is placed on the container; nothing here creates or returns the
			// clone.
			container.requestCloneSprite(baseSpriteIndexType_);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager parent,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			container.requestCloneSprite(baseSpriteIndexType_);
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			container.requestCloneSprite(baseSpriteIndexType_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			container.requestCloneSprite(baseSpriteIndexType_);
		}
	}

	/**
	 * Requests a new sprite of the given base type, with arguments evaluated at the moment the
	 * statement runs. The parse mark is passed along with the request.
	 */
	private static final class NewSprite implements SimpleStatement
	{
		private final BaseSpriteIndexType baseSpriteIndexType_;
		private final ProcessGeneralAccess[] constructorArgs_;
		private final CompileObjectMark opParseMark_;

		public NewSprite(
			BaseSpriteIndexType baseSpriteIndexType,
			ProcessGeneralAccess[] constructorArgs,
			CompileObjectMark opParseMark)
		{
			baseSpriteIndexType_ = baseSpriteIndexType;
			constructorArgs_ = constructorArgs;
			opParseMark_ = opParseMark;
		}


		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp
				.print("newSprite(")
				.pint(baseSpriteIndexType_.getValue())
				.print(")")
				.newLine();
		}


		// used by both sprite and stage updates
		private final GRuntimeValue[] buildConstructorInputs(
			IRProcessEnvironment container,
			RunnerVariablesI vars)
		{
			// Each argument gets its own fresh GRuntimeValue, so no two slots share storage and a
			// later argument cannot overwrite an earlier one. Arguments are evaluated in
			// declaration order. With no constructor arguments an empty array is still passed on.
			final int argCount = constructorArgs_.length;
			GRuntimeValue[] builtValues = new GRuntimeValue[argCount];
			for (int i = 0; i<argCount; ++i) {
				GRuntimeValue store = builtValues[i]
					= new GRuntimeValue();
				constructorArgs_[i].getGeneralValueInto(container,vars,store);
			}
			return builtValues;
		}

		// used by both sprite and stage updates
		private final GRuntimeValue[] buildConstructorInputs(GGThread thread,
			IRProcessEnvironment container)
		{
			// Same construction as the generic overload, with values read through the thread
			// instead of the variables.
			final int argCount = constructorArgs_.length;
			GRuntimeValue[] builtValues = new GRuntimeValue[argCount];
			for (int i = 0; i<argCount; ++i) {
				GRuntimeValue store = builtValues[i]
					= new GRuntimeValue();
				constructorArgs_[i].getGeneralValueInto(thread,container,store);
			}
			return builtValues;
		}


		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			container.requestNewSprite(baseSpriteIndexType_,
				buildConstructorInputs(container,vars),opParseMark_);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager parent,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			container.requestNewSprite(baseSpriteIndexType_,
				buildConstructorInputs(container,vars),opParseMark_);
		}

		// gg

		private final void doUpdate(GGThread thread,IRProcessEnvironment container)
		{
			container.requestNewSprite(baseSpriteIndexType_,
				buildConstructorInputs(thread,container),opParseMark_);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			doUpdate(thread,container);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			doUpdate(thread,container);
		}
	}

	/**
	 * A single shared instance that clones the running sprite in full. It holds no state, so one
	 * instance serves every use. A stage has nothing to clone, so the stage updates do nothing.
	 */
	private static final SimpleStatement CLONE_ME = new SimpleStatement()
	{
		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp
				.print("cloneMe()")
				.newLine();
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			container.doFullClone();
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager parent,
			RunnerVariablesI vars)
			throws ProcessException, AlgorithmHaltedException
		{
			// do nothing for stage
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			container.doFullClone();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			// do nothing for stage
		}
	};


	// basic non-grouped types
	private static final class BroadcastSimpleByName implements SimpleStatement
	{
		private final ProcessStringAccess messageNameValue_;
		private final CompileObjectMark parseMark_;

		public BroadcastSimpleByName(
			ProcessStringAccess messageNameValue,
			CompileObjectMark parseMark)
		{
			messageNameValue_ = messageNameValue;
			parseMark_ = parseMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("broadcast(");
			messageNameValue_.prettyPrint(pp);
			pp.print(")");
		}

		private final void doBroadcast(
			ProcessControl environment,String name)
		{
			// The boolean reports whether this message was already queued. The yield index is
			// bumped only in that case; a newly queued message leaves it unchanged.
			boolean alreadyInQueue = environment.messageBroadcastSimpleWithName(
				name,parseMark_);
			if (alreadyInQueue) {
				environment.bumpYieldIndex();
			}
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// The name is evaluated on every run, so the message can change between runs.
			String name = messageNameValue_.getStringValue(container,vars);
			this.doBroadcast(environment,name);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			String name = messageNameValue_.getStringValue(container,vars);
			this.doBroadcast(environment,name);
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			String name = messageNameValue_.getStringValue(thread,container);
			this.doBroadcast(thread.getEnvironment(),name);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			String name = messageNameValue_.getStringValue(thread,container);
			this.doBroadcast(thread.getEnvironment(),name);
		}
	}

	/**
	 * Broadcasts a message fixed by index when the statement is built.
	 */
	private static final class BroadcastSimple implements SimpleStatement
	{
		private final MessageIndex messageIndex_;

		public BroadcastSimple(MessageIndex messageIndex)
		{
			messageIndex_ = messageIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("broadcast(").
				pint(messageIndex_.getLookupIndex()).
				print(")");
		}

		private final void doBroadcast(ProcessControl environment)
		{
			// As with the by-name broadcast, the yield index is bumped only when the message was
			// already queued.
			boolean alreadyInQueue = environment.messageBroadcastSimple(
				messageIndex_);
			if (alreadyInQueue) {
				environment.bumpYieldIndex();
			}
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			this.doBroadcast(environment);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			this.doBroadcast(environment);

		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			this.doBroadcast(thread.getEnvironment());
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			this.doBroadcast(thread.getEnvironment());
		}
	}



	/**
	 * Sends a message, fixed by index, through the environment's network broadcast.
	 */
	private static final class NetBroadcastSimple implements SimpleStatement
	{
		private final MessageIndex messageIndex_;

		public NetBroadcastSimple(MessageIndex messageIndex)
		{
			messageIndex_ = messageIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("broadcastNet(").
				pint(messageIndex_.getLookupIndex()).
				print(")");
		}

		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			// Unlike the local broadcasts, a net broadcast never bumps the yield index, whatever
			// the queue state.
			environment.messageNetBroadcast(messageIndex_);
		}

		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			environment.messageNetBroadcast(messageIndex_);
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			thread.getEnvironment().messageNetBroadcast(messageIndex_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			thread.getEnvironment().messageNetBroadcast(messageIndex_);
		}
	}

	/**
	 * Sets the scene index on the container. All four update paths act the same way, so sprites
	 * and stages can both change scene.
	 */
	private static final class SetSceneIndexSimple implements SimpleStatement
	{
		private final SceneIndex sceneIndex_;

		public SetSceneIndexSimple(SceneIndex sceneIndex)
		{
			sceneIndex_ = sceneIndex;
		}

		// both
		@Override
		public void doContinuousUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			container.setSceneIndex(sceneIndex_);
		}

		// both
		@Override
		public void doContinuousUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager manager,
			RunnerVariablesI vars)
		{
			container.setSceneIndex(sceneIndex_);
		}


		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp
				.print("setSceneIndex(")
				.pint(sceneIndex_.getLookupIndex())
				.print(")");
		}

		// gg

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,
			SpriteContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			container.setSceneIndex(sceneIndex_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread,
			RunnerStage stage,StageContainerI container)
			throws ProcessException, AlgorithmHaltedException
		{
			container.setSceneIndex(sceneIndex_);
		}
	}
	// --- scene index

}
