/*
 * Collects runtime statements for sprite and stage scripts, one add call at a time, and packs them
 * into one group statement or a plain array. Each add method appends exactly one SimpleStatement
 * to statements_, so the order of the add calls becomes the order in which the statements run.
 * Each statement type here has four entry points. The control path (doContinuousUpdateSprite and
 * doContinuousUpdateStage) reads operands through a container plus a RunnerVariablesI and talks to
 * the runtime through ProcessControl. The GG path (doGGContinuousUpdateSprite and
 * doGGContinuousUpdateStage) reads operands through a GGThread and the container and reaches the
 * runtime through thread.getEnvironment(). Statements without operands are shared static
 * instances, and the others keep their operands in final fields with no per-run state, so one
 * instance can be run again and again.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.RuntimeErrors;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.glitter.rvsupport.ColorCreator;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ProcessContinuousBlock {
	/**
	 * Two-way arithmetic that AdjustSize uses to combine the sprite's current scale with a scaled
	 * adjustment. The operand order matters for SUBTRACT, since it computes a - b with a as the
	 * current scale; for example 1.0 and 0.25 give 0.75.
	 */
	private enum BinaryOp {
		ADD {
			@Override
			public double getResult(double a, double b) {
				return a + b;
			}
		}, SUBTRACT {
			@Override
			public double getResult(double a, double b) {
				return a - b;
			}
		};

		/**
		 * Each constant must supply this body, so a new constant has to implement it before the
		 * enum compiles.
		 */
		public abstract double getResult(double a, double b);
	}

	/**
	 * Add or subtract, used by the variable-adjust statements. adjustInt works on long, so
	 * overflow wraps as in plain Java: Long.MAX_VALUE plus 1 becomes Long.MIN_VALUE. adjustDouble
	 * follows IEEE rules, so large values go to infinity instead.
	 */
	private enum AdjustOp {
		ADD {

			@Override
			public long adjustInt(long base, long adjust) {
				return base + adjust;
			}

			@Override
			public double adjustDouble(double base, double adjust) {
				return base + adjust;
			}
		}, SUBTRACT {

			@Override
			public long adjustInt(long base, long adjust) {
				return base - adjust;
			}

			@Override
			public double adjustDouble(double base, double adjust) {
				return base - adjust;
			}
		};

		/**
		 * base is the variable's current integer value and adjust is the evaluated operand, as
		 * passed by IntAdjustOpStatement.doUpdate.
		 */
		public abstract long adjustInt(long base, long adjust);

		/**
		 * Floating counterpart used by DoubleAdjustOpStatement, with the same base/adjust roles as
		 * adjustInt.
		 */
		public abstract double adjustDouble(double base, double adjust);
	}

	/**
	 * Shared instance that switches a sprite to no-rotation style. Both sprite paths make the same
	 * call, and both stage paths are empty, so using it in a stage script changes nothing.
	 */
	private static final SimpleStatement NO_ROTATE = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setNoRotation();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			// Renders as a call with empty parentheses followed by a newline; the no-argument
			// statements below use the same shape with their own names.
			pp.print("noRotate(");
			// No arguments
			pp.print(")").newLine();
		}

		// Left empty: the rotation style is set on RunnerSprite, and a stage has no matching call
		// here.
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		// The GG sprite path ignores the thread and container because there is no operand to
		// evaluate.
		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setNoRotation();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Shared instance that restores normal rotation on a sprite; the stage entry points are
	 * no-ops, like NO_ROTATE.
	 */
	private static final SimpleStatement NORMAL_ROTATE = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setNormalRotation();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("normalRotate(");
			// No arguments
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setNormalRotation();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Shared instance that puts the sprite's pen down. Only the sprite side acts; running it for a
	 * stage leaves the stage untouched.
	 */
	private static final SimpleStatement PEN_DOWN = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.penDown();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("penDown(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.penDown();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Shared instance that lifts the sprite's pen; it is the counterpart of PEN_DOWN and is
	 * likewise ignored on a stage.
	 */
	private static final SimpleStatement PEN_UP = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.penUp();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("penUp(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.penUp();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Shared instance that asks the sprite to stamp its current costume; the stage entry points do
	 * nothing.
	 */
	private static final SimpleStatement STAMP_COSTUME = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.stampCostume();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stampCostume(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.stampCostume();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};

	/**
	 * Moves a sprite by a computed number of layers, toward the front when isRaiseForward_ is true
	 * and toward the back otherwise. The count is evaluated on every run, so a count bound to a
	 * variable uses that variable's value at the moment the statement executes.
	 */
	private static final class LayerStep implements SimpleStatement {
		/**
		 * Accessor for the number of layers; it is evaluated again on each run rather than cached
		 * at construction.
		 */
		private final ProcessIntAccess stepAmount_;
		/**
		 * Direction flag chosen by the add method: addLayerForward passes true and
		 * addLayerBackward passes false.
		 */
		private final boolean isRaiseForward_;

		public LayerStep(ProcessIntAccess stepAmount, boolean isRaiseForward) {
			stepAmount_ = stepAmount;
			isRaiseForward_ = isRaiseForward;
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			// The accessor yields a long, and the cast to int keeps only the low 32 bits, so
			// 4294967297 would reach raise or lower as 1. For example, forward with a count of 2
			// calls sprite.raise(2).
			long stepCount = stepAmount_.getIntValue(container, variables);
			if (isRaiseForward_)
				sprite.raise((int) stepCount);
			else
				sprite.lower((int) stepCount);
		}

		/**
		 * Layer order is a sprite property, so the stage variant has nothing to do.
		 */
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		/**
		 * Same logic as the control path, but the count is read through the thread instead of
		 * through a variables object.
		 */
		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			long stepCount = stepAmount_.getIntValue(thread, container);
			if (isRaiseForward_)
				sprite.raise((int) stepCount);
			else
				sprite.lower((int) stepCount);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			// The printed name follows the direction flag, so a lower by three prints as
			// stepBack(3) (the operand's own pretty print supplies the 3).
			pp.print(isRaiseForward_ ? "stepForwards" : "stepBack").print("(");
			stepAmount_.prettyPrint(pp);
			pp.print(")").newLine();
		}
	}

	/**
	 * Shared instance that moves the sprite to the front layer; the stage entry points are empty.
	 */
	private static final SimpleStatement TO_FRONT = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.toFront();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("toFront(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.toFront();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Shared instance that sends the sprite to the back layer; it is the mirror of TO_FRONT and is
	 * ignored on a stage.
	 */
	private static final SimpleStatement TO_BACK = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.toBack();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("toBack(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.toBack();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * Unlike most no-argument statements here, this one acts on both kinds of owner. Sprite runs
	 * clear the sprite's graphics and stage runs clear the stage's graphics, and the control path
	 * and GG path behave the same way.
	 */
	private static final SimpleStatement CLEAR_GRAPHICS = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.clearGraphics();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("clearGraphcis(");
			pp.print(")").newLine();
		}

		// The stage variant is not empty here: stage scripts can clear the stage's drawing as
		// well.
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.clearGraphics();
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.clearGraphics();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.clearGraphics();
		}
	};
	/**
	 * Resets graphic effects on whichever owner runs it. Sprites and stages both call
	 * clearEffects, on either path.
	 */
	private static final SimpleStatement CLEAR_EFFECT = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.clearEffects();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("clearEffect(");
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.clearEffects();
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.clearEffects();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.clearEffects();
		}
	};
	/**
	 * Shared instance selecting left-right rotation style for a sprite; stage scripts get a no-op.
	 */
	private static final SimpleStatement LEFT_RIGHT_ROTATE = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setLeftRightRotation();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setLeftRightRotate(");
			pp.print(")").newLine();
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setLeftRightRotation();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage,
				StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		}
	};
	/**
	 * The statements in execution order. Add calls append to it and the form methods read it
	 * without clearing it, so calling a form method twice, or adding more afterwards, yields
	 * groups that include everything added up to that point.
	 */
	private final SimpleVector<SimpleStatement> statements_ = new SimpleVector<>();

	/**
	 * The single route into statements_ for every add method. The same shared instance may occupy
	 * several slots; for example, calling addPenUp twice stores PEN_UP twice and it runs twice.
	 */
	private final void addSimple(SimpleStatement statement) {
		statements_.addElement(statement);
	}

	/**
	 * Element type of statements_ and of the arrays the form methods build. It redeclares the
	 * sprite update with ProcessException and AlgorithmHaltedException listed; the implementations
	 * below may declare fewer exceptions, and many declare none.
	 */
	private interface SimpleStatement extends ProcessStatementXContinuous {
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
				throws ProcessException, AlgorithmHaltedException;
	}

	/**
	 * Wraps a literal distance in a FixedDoubleAccess so that literal and computed distances share
	 * the MoveForward statement. The second constructor argument is passed as null.
	 */
	public void addMoveForward(double distance) {
		addSimple(new MoveForward(new FixedDoubleAccess(distance, null)));
	}

	/**
	 * Plays a sound picked by a fixed index, so no lookup by name happens at run time.
	 */
	public void addPlaySound(SoundIndex sound, CompileObjectMark parseMark) {
		addSimple(new PlaySoundSimple(sound, parseMark));
	}

	/**
	 * The sound is looked up by the evaluated name at run time, and parseMark is stored so that a
	 * failed lookup can be reported against it.
	 */
	public void addPlaySoundByName(ProcessStringAccess soundName, CompileObjectMark parseMark) {
		addSimple(new PlaySoundSimpleByName(soundName, parseMark));
	}

	/**
	 * Builds a Print with the command-line flag false; addLPrint builds the same statement with
	 * true.
	 */
	public void addPrint(ProcessGeneralAccess[] valuesAccess) {
		addSimple(new Print(valuesAccess, false));
	}

	/**
	 * The label and parse mark are used only when pretty-printing. At run time the value is
	 * evaluated and logged under index.
	 */
	public void addMark(MarkIndex index, String label, ProcessGeneralAccess valueAccess,
			BPTypeI valueType, CompileObjectMark parseMark) {
		addSimple(new Mark(index, label, valueAccess, parseMark));
	}

	/**
	 * Same as addPrint, but it sets isCommandLineOutput_, which Print passes on to printRequested.
	 */
	public void addLPrint(ProcessGeneralAccess[] valuesAccess) {
		addSimple(new Print(valuesAccess, true));
	}

	/**
	 * The text is evaluated on each run and handed to sayRequested on either a sprite or a stage.
	 */
	public void addSaySimple(ProcessStringAccess valueAccess) {
		addSimple(new SaySimple(valueAccess));
	}

	/**
	 * Like addSaySimple, but the evaluated text goes to thinkRequested.
	 */
	public void addThinkSimple(ProcessStringAccess valueAccess) {
		addSimple(new ThinkSimple(valueAccess));
	}

	/**
	 * The parameterless add methods append a shared static statement instead of allocating a new
	 * one, since those statements carry no operands.
	 */
	public void addSetNoRotationStyle() {
		addSimple(NO_ROTATE);
	}

	public void addSetNormalRotationStyle() {
		addSimple(NORMAL_ROTATE);
	}

	public void addSetLeftRightRotationStyle() {
		addSimple(LEFT_RIGHT_ROTATE);
	}

	public void addPenUp() {
		addSimple(PEN_UP);
	}

	public void addStampCurrentCostume() {
		addSimple(STAMP_COSTUME);
	}

	public void addToFront() {
		addSimple(TO_FRONT);
	}

	public void addToBack() {
		addSimple(TO_BACK);
	}

	/**
	 * Passes false so that LayerStep calls lower instead of raise.
	 */
	public void addLayerBackward(ProcessIntAccess layerCountAccess) {
		addSimple(new LayerStep(layerCountAccess, false));
	}

	/**
	 * Passes true so that LayerStep calls raise.
	 */
	public void addLayerForward(ProcessIntAccess layerCountAccess) {
		addSimple(new LayerStep(layerCountAccess, true));
	}

	public void addPenDown() {
		addSimple(PEN_DOWN);
	}

	/**
	 * Pen-shade change relative to the current value; only sprite runs act on it.
	 */
	public void addChangePenShade(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenShade(adjust));
	}

	/**
	 * Hue change with a range of 100 and no forced saturation. Both values go unchanged to the
	 * sprite's changePenHue.
	 */
	public void addChangePenHue(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenHue(adjust, 100, false));
	}

	/**
	 * Alternative hue scale: the range is 200 and fullySaturate is true. Compared with
	 * addChangePenHue, only these two constants differ.
	 */
	public void addChangePenHueS2(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenHue(adjust, 200, true));
	}

	/**
	 * Relative change of pen size, evaluated per run and applied only to sprites.
	 */
	public void addChangePenSize(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenSize(adjust));
	}

	/**
	 * Absolute pen size, evaluated per run and applied only to sprites.
	 */
	public void addSetPenSize(ProcessDoubleAccess size) {
		addSimple(new SetPenSize(size));
	}

	/**
	 * Absolute hue with range 100 and no forced saturation; the parameter is named size but
	 * carries the hue value.
	 */
	public void addSetPenHue(ProcessDoubleAccess size) {
		addSimple(new SetPenHue(size, 100, false));
	}

	/**
	 * Absolute hue on the 200-range scale with full saturation, mirroring addChangePenHueS2.
	 */
	public void addSetPenHueS2(ProcessDoubleAccess size) {
		addSimple(new SetPenHue(size, 200, true));
	}

	/**
	 * Absolute pen brightness for sprites; the stage entry points of SetPenBrightness are empty.
	 */
	public void addSetPenBrightness(ProcessDoubleAccess size) {
		addSimple(new SetPenBrightness(size));
	}

	/**
	 * Relative pen brightness change for sprites.
	 */
	public void addChangePenBrightness(ProcessDoubleAccess size) {
		addSimple(new ChangePenBrightness(size));
	}

	/**
	 * Absolute pen transparency for sprites.
	 */
	public void addSetPenTransparency(ProcessDoubleAccess value) {
		addSimple(new SetPenTransparency(value));
	}

	/**
	 * Relative pen transparency change for sprites.
	 */
	public void addChangePenTransparency(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenTransparency(adjust));
	}

	/**
	 * Absolute pen saturation for sprites.
	 */
	public void addSetPenSaturation(ProcessDoubleAccess value) {
		addSimple(new SetPenSaturation(value));
	}

	/**
	 * Relative pen saturation change for sprites.
	 */
	public void addChangePenSaturation(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenSaturation(adjust));
	}

	/**
	 * Absolute pen shade for sprites.
	 */
	public void addSetPenShade(ProcessDoubleAccess size) {
		addSimple(new SetPenShade(size));
	}

	/**
	 * The colour arrives as a general value and is converted by ColorCreator on every run, so its
	 * type is checked only then.
	 */
	public void addSetPenColour(ProcessGeneralAccess colour) {
		addSimple(new SetPenColour(colour));
	}

	/**
	 * Clears the graphics of either a sprite or the stage, depending on which kind of owner runs
	 * the group.
	 */
	public void addClearGraphics() {
		addSimple(CLEAR_GRAPHICS);
	}

	/**
	 * Sets ghosting on sprites and stages alike, replacing the current value.
	 */
	public void addSetGhost(ProcessDoubleAccess ghostEffectValue) {
		addSimple(new SetGhost(ghostEffectValue));
	}

	/**
	 * Sets the brightness effect on a sprite or a stage.
	 */
	public void addSetBrightnessEffect(ProcessDoubleAccess effectValue) {
		addSimple(new SetBrightnessEffect(effectValue));
	}

	/**
	 * Sets the colour effect on a sprite or a stage.
	 */
	public void addSetColourEffect(ProcessDoubleAccess effectValue) {
		addSimple(new SetColourEffect(effectValue));
	}

	/**
	 * Clears every effect on the running sprite or stage through the shared CLEAR_EFFECT.
	 */
	public void addClearEffects() {
		addSimple(CLEAR_EFFECT);
	}

	/**
	 * Adds the evaluated amount to the current ghosting instead of replacing it.
	 */
	public void addAdjustGhost(ProcessDoubleAccess ghostEffectAdjustmentValue) {
		addSimple(new AdjustGhost(ghostEffectAdjustmentValue));
	}

	/**
	 * Adds the evaluated amount to the current brightness effect on a sprite or a stage.
	 */
	public void addAdjustBrightnessEffect(ProcessDoubleAccess adjustmentValue) {
		addSimple(new AdjustBrightness(adjustmentValue));
	}

	/**
	 * Adds the evaluated amount to the current colour effect on a sprite or a stage.
	 */
	public void addAdjustColourEffect(ProcessDoubleAccess adjustmentValue) {
		addSimple(new AdjustColourEffect(adjustmentValue));
	}

	/**
	 * Overload for a computed distance; the double overload funnels into the same statement
	 * through FixedDoubleAccess.
	 */
	public void addMoveForward(ProcessDoubleAccess distance) {
		addSimple(new MoveForward(distance));
	}

	/**
	 * Absolute move for sprites; the first accessor feeds the first coordinate of shiftTo and the
	 * second feeds the second.
	 */
	public void addGoTo(ProcessDoubleAccess x, ProcessDoubleAccess y) {
		addSimple(new GoTo(x, y));
	}

	/**
	 * Sets only the sprite's x coordinate, through GoX, and leaves y alone.
	 */
	public void addSetX(ProcessDoubleAccess x) {
		addSimple(new GoX(x));
	}

	/**
	 * The target is a fixed BaseSpriteIndexType, so it is not evaluated per run.
	 */
	public void addGoToSprite(BaseSpriteIndexType spriteIndex) {
		addSimple(new GoToSprite(spriteIndex));
	}

	/**
	 * Turns the sprite toward another sprite given by a fixed index.
	 */
	public void addPointToSprite(BaseSpriteIndexType spriteIndex) {
		addSimple(new PointToSprite(spriteIndex));
	}

	/**
	 * Moves the sprite to the mouse position through the shared GO_TO_MOUSE.
	 */
	public void addGoToMouse() {
		addSimple(GO_TO_MOUSE);
	}

	/**
	 * Moves the sprite to a random point across the stage's width and height.
	 */
	public void addGoToRandom() {
		addSimple(GO_TO_RANDOM);
	}

	/**
	 * Turns the sprite toward the mouse through the shared POINT_TO_MOUSE.
	 */
	public void addPointToMouse() {
		addSimple(POINT_TO_MOUSE);
	}

	/**
	 * Turns the sprite toward a random stage point computed in the same way as in GO_TO_RANDOM.
	 */
	public void addPointToRandom() {
		addSimple(POINT_TO_RANDOM);
	}

	/**
	 * Turns the sprite toward a computed point; the x accessor is evaluated before the y accessor.
	 */
	public void addPointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {
		addSimple(new PointToXY(x, y));
	}

	/**
	 * Relative move along x for sprites, through AddToX.
	 */
	public void addAddToX(ProcessDoubleAccess xDelta) {
		addSimple(new AddToX(xDelta));
	}

	/**
	 * Relative move along y for sprites, through AddToY.
	 */
	public void addAddToY(ProcessDoubleAccess yDelta) {
		addSimple(new AddToY(yDelta));
	}

	/**
	 * Sets only the sprite's y coordinate, through GoY.
	 */
	public void addSetY(ProcessDoubleAccess y) {
		addSimple(new GoY(y));
	}

	/**
	 * Heading and angle are distinct: the heading ends up in the sprite's setClockAngle.
	 */
	public void addSetHeading(ProcessDoubleAccess heading) {
		addSimple(new SetHeading(heading));
	}

	/**
	 * The angle ends up in setNormalAngle, not in setClockAngle as the heading does.
	 */
	public void addSetAngle(ProcessDoubleAccess angle) {
		addSimple(new SetAngle(angle));
	}

	/**
	 * The size is given in percent. SetSize divides it by 100, so 150 becomes a scale of 1.5.
	 */
	public void addSet100ScaledSize(ProcessDoubleAccess size) {
		addSimple(new SetSize(size));
	}

	/**
	 * Grows the scale by the percentage given: from a current scale of 1.0, an adjustment of 50
	 * gives 1.5.
	 */
	public void addIncrease100ScaledSize(ProcessDoubleAccess adjustment) {
		addSimple(new AdjustSize(adjustment, BinaryOp.ADD));
	}

	/**
	 * Shrinks the scale by the percentage given: from 1.0, an adjustment of 25 gives 0.75.
	 */
	public void addDecrease100ScaledSize(ProcessDoubleAccess adjustment) {
		addSimple(new AdjustSize(adjustment, BinaryOp.SUBTRACT));
	}

	/**
	 * The connection count is passed through GlitterConstants.getSensibleMaxConnections before the
	 * request is issued.
	 */
	public void addHostAsync(ProcessIntAccess port, ProcessIntAccess maxConnections) {
		addSimple(new HostAsync(port, maxConnections));
	}

	/**
	 * Issues an asynchronous connect request for the evaluated port through the process
	 * environment.
	 */
	public void addConnectAsync(ProcessIntAccess port) {
		addSimple(new ConnectAsync(port));
	}

	/**
	 * Appends the shared MARK_DISPLAY_UPDATE, which records a frame-ending action with the process
	 * control.
	 */
	public void addDisplayUpdate() {
		addSimple(MARK_DISPLAY_UPDATE);
	}

	/**
	 * Counter-clockwise counterpart of addTurnRight; the amount is evaluated per run.
	 */
	public void addTurnLeft(ProcessDoubleAccess angle) {
		addSimple(new TurnLeft(angle));
	}

	/**
	 * Asks the sprite to test for an edge hit through checkIfEdgeHit; stage runs do nothing.
	 */
	public void addCheckEdgeBounce() {
		addSimple(CHECK_EDGE_HIT);
	}


    /**
     * Resets the timer through the container, for both sprite and stage owners.
     */
    public void addResetTimer() {
        addSimple(RESET_TIMER);
    }

    /**
     * Makes the sprite invisible; stage scripts ignore it.
     */
    public void addHideSprite() {
        addSimple(HIDE_SPRITE);
    }

    /**
     * Makes the sprite visible; stage scripts ignore it.
     */
    public void addShowSprite() {
        addSimple(SHOW_SPRITE);
    }

    /**
     * Appends STOP_OTHER_SCRIPTS, which calls bumpThreadValidty on the thread that is running the
     * group.
     */
    public void addStopOtherScripts() {
        addSimple(STOP_OTHER_SCRIPTS);
    }

    /**
     * Shared statement that throws StopScriptException from every entry point. Nothing in this
     * block catches it, so it leaves any enclosing IfSimple, IfElse or RepeatCount body at once,
     * and the statements after it in the same array are not reached through this call.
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

    /**
     * For a sprite this requests the next costume; when a stage runs it, the same instance
     * requests the next backdrop instead.
     */
    public void addGoNextCostume() {
        addSimple(NEXT_COSTUME);
    }

    /**
     * Requests the next backdrop whichever kind of owner runs it, unlike addGoNextCostume.
     */
    public void addGoNextBackdrop() {
        addSimple(NEXT_BACKDROP);
    }

    /**
     * Asks the container to dump all variables; the behaviour is the same for sprites and stages.
     */
    public void addDumpAllVars() {
        addSimple(DUMP_ALL_VARS);
    }

    /**
     * Asks the container to dump the stage's variables, from either kind of owner.
     */
    public void addDumpStageVars() {
        addSimple(DUMP_STAGE_VARS);
    }

    /**
     * Asks the container to dump the running owner's own variables.
     */
    public void addDumpMyVars() {
        addSimple(DUMP_MY_VARS);
    }

    /**
     * startCostumeIndex is the script's index base, which GoCostumeByIndex subtracts. With base 1,
     * a script value of 1 selects internal index 0. valueMark is where an invalid index is
     * reported.
     */
    public void addSetCostumeIndex(ProcessIntAccess x,int startCostumeIndex,CompileObjectMark valueMark) {
        addSimple(new GoCostumeByIndex(x,startCostumeIndex,valueMark));
    }

    /**
     * A fixed index used as given, with no base subtraction and no validity check in this block. A
     * stage applies it as a backdrop index.
     */
    public void addSetCostumeIndex(int costumeIndex) {
        addSimple(new GoCostumeByDirectIndex(costumeIndex));
    }

    /**
     * Backdrop counterpart of addSetCostumeIndex: the same rebasing and logging, but the result is
     * always applied as a backdrop index.
     */
    public void addSetBackdropIndex(ProcessIntAccess x,int startCostumeIndex,CompileObjectMark valueMark) {
        addSimple(new GoBackdropByIndex(x,startCostumeIndex,valueMark));
    }

    /**
     * Fixed backdrop index, applied without rebasing or checking for both sprites and stages.
     */
    public void addSetBackdropIndex(int costumeIndex) {
        addSimple(new GoBackdropByDirectIndex(costumeIndex));
    }

    /**
     * Adds the evaluated amount to the current costume index; the int is narrowed before the
     * addition.
     */
    public void addAddToCostumeIndex(ProcessIntAccess x) {
        addSimple(new AddToCostumeIndex(x));
    }

    /**
     * Subtracts the adjustment from the current costume index, doing the arithmetic in long before
     * narrowing.
     */
    public void addDecreaseCostumeIndex(ProcessIntAccess adjustment) {
        addSimple(new DecreaseCostumeIndex(adjustment));
    }

    /**
     * Adds the adjustment to the current costume index, in long before narrowing.
     */
    public void addIncreaseCostumeIndex(ProcessIntAccess adjustment) {
        addSimple(new IncreaseCostumeIndex(adjustment));
    }

    /**
     * Costume selected by an evaluated name; a stage uses the name for its backdrop instead.
     */
    public void addSetCostumeByName(ProcessStringAccess x,CompileObjectMark parseMark) {
        addSimple(new GoCostumeByName(x,parseMark));
    }

    /**
     * Backdrop selected by an evaluated name for both sprites and stages.
     */
    public void addSetBackdropByName(ProcessStringAccess x,CompileObjectMark parseMark) {
        addSimple(new GoBackdropByName(x,parseMark));
    }

    /**
     * Clockwise turn by the evaluated amount, for sprites only.
     */
    public void addTurnRight(ProcessDoubleAccess angle) {
        addSimple(new TurnRight(angle));
    }

    /**
     * arrayIndexStart is the script-visible base subtracted before any access. boundsChecked
     * decides whether RuntimeErrors.checkArrayIndex runs first. indexMark is the position passed
     * along with index errors.
     */
    public void addSetArrayValue(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,ProcessGeneralAccess valueAccess,CompileObjectMark indexMark) {
        addSimple(new SetArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,valueAccess,indexMark));
    }

    /**
     * Appends one evaluated value to the end of the array value.
     */
    public void addAppendToArray(ProcessGeneralAccess arrayAccess,ProcessGeneralAccess valueAccess,CompileObjectMark opParseMark) {
        addSimple(new AppendArray(arrayAccess,valueAccess,opParseMark));
    }

    /**
     * Inserts at a rebased index. Insertion happens only when the array accepts the index for
     * insertion, whether or not bounds checking is on.
     */
    public void addInsertAtArray(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,ProcessGeneralAccess valueAccess,CompileObjectMark indexMark) {
        addSimple(new InsertArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,valueAccess,indexMark));
    }

    /**
     * Deletes at a rebased index. The delete call is made even when the index is out of range,
     * with indexMark passed along.
     */
    public void addDeleteAtArray(ProcessGeneralAccess arrayAccess,ProcessIntAccess indexAccess,int arrayIndexStart,boolean boundsChecked,CompileObjectMark indexMark) {
        addSimple(new DeleteItemArray(arrayAccess,indexAccess,arrayIndexStart,boundsChecked,indexMark));
    }

    /**
     * Removes the last element through popLastElement; what happens on an empty array is decided
     * there.
     */
    public void addDeleteLastElementArray(ProcessGeneralAccess arrayAccess,CompileObjectMark opParseMark) {
        addSimple(new DeleteLastElementArray(arrayAccess,opParseMark));
    }

    /**
     * Empties the array through removeAllArray, passing the parse mark.
     */
    public void addRemoveAllElementsArray(ProcessGeneralAccess arrayAccess,CompileObjectMark opParseMark) {
        addSimple(new RemoveAllArray(arrayAccess,opParseMark));
    }

    /**
     * Broadcasts a message known by a fixed index.
     */
    public void addBroadcastMessage(MessageIndex messageIDIndex) {
        addSimple(new BroadcastSimple(messageIDIndex));
    }

    /**
     * Broadcasts a message whose name is evaluated at run time.
     */
    public void addBroadcastMessageByName(ProcessStringAccess messageNameValue,CompileObjectMark parseMark) {
        addSimple(new BroadcastSimpleByName(messageNameValue,parseMark));
    }

    /**
     * Network broadcast of a fixed message index; unlike the local broadcast, there is no queue
     * check here.
     */
    public void addNetBroadcastMessage(MessageIndex messageIDIndex) {
        addSimple(new NetBroadcastSimple(messageIDIndex));
    }

    /**
     * Starts advertising on the evaluated port, narrowed to int.
     */
    public void addStartAdvertise(ProcessIntAccess advertPort) {
        addSimple(new StartAdvertiseNet(advertPort));
    }

    /**
     * Stops advertising through the shared STOP_ADVERISE_NET.
     */
    public void addStopAdvertise() {
        addSimple(STOP_ADVERISE_NET);
    }

    /**
     * Starts host discovery on the evaluated port, narrowed to int.
     */
    public void addStartHostDiscover(ProcessIntAccess advertPort) {
        addSimple(new StartDiscoverNet(advertPort));
    }

    /**
     * Stops host discovery through the shared instance.
     */
    public void addStopHostDiscover() {
        addSimple(STOP_DISCOVER_HOSTS_NET);
    }

    /**
     * Clears the list of found hosts through the shared instance.
     */
    public void addClearFoundHosts() {
        addSimple(CLEAR_FOUND_HOSTS_NET);
    }

    /**
     * Sets the network id to an evaluated string.
     */
    public void addSetNetID(ProcessStringAccess netIDValue) {
        addSimple(new SetNetID(netIDValue));
    }

    /**
     * Requests an asynchronous join of a found host, chosen by an evaluated index narrowed to int.
     */
    public void addJoinFoundHost(ProcessIntAccess hostIndex) {
        addSimple(new JoinFoundID(hostIndex));
    }

    /**
     * Queues a scene change through the environment instead of switching at once.
     */
    public void addGoScene(SceneIndex sceneIndex) {
        addSimple(new GoSceneSimple(sceneIndex));
    }

    /**
     * Sets the scene object UID on a sprite's container; stage runs ignore it.
     */
    public void addSetSceneObjectUID(GlobalSceneSpriteIndex uid) {
        addSimple(new SetSceneObjectUIDSimple(uid));
    }

    /**
     * Sets the container's scene index for both sprites and stages.
     */
    public void addSetSceneIndex(SceneIndex sceneIndex) {
        addSimple(new SetSceneIndexSimple(sceneIndex));
    }

    /**
     * The body is one ProcessStatementXContinuous, for example a group formed by another
     * ProcessContinuousBlock's formContinuousStatement.
     */
    public void addRepeatCount(ProcessIntAccess count,ProcessStatementXContinuous foreverStatements) {
        addSimple(new RepeatCount(count,foreverStatements));
    }

    /**
     * Requests a full clone of the running sprite; stage runs do nothing.
     */
    public void addCloneMe() {
        addSimple(CLONE_ME);
    }

    /**
     * Requests a clone of a sprite given by a fixed index, from sprites and stages alike.
     */
    public void addCloneSprite(BaseSpriteIndexType baseSpriteIndexType) {
        addSimple(new CloneSprite(baseSpriteIndexType));
    }

    /**
     * The constructor arguments are evaluated into fresh values on each run and passed with
     * opParseMark to requestNewSprite.
     */
    public void addConstructNewSprite(BaseSpriteIndexType spriteIndex,ProcessGeneralAccess[] constructorArgs,CompileObjectMark opParseMark) {
        addSimple(new NewSprite(spriteIndex,constructorArgs,opParseMark));
    }

    /**
     * The true branch runs only when the condition holds; there is no else branch.
     */
    public void addIf(ProcessBooleanAccess conditionalBoolean,ProcessStatementXContinuous trueStatements) {
        addSimple(new IfSimple(conditionalBoolean,trueStatements));
    }

    /**
     * Exactly one of the two branches runs per evaluation of the condition.
     */
    public void addIfElse(ProcessBooleanAccess conditionalBoolean,ProcessStatementXContinuous trueStatements,ProcessStatementXContinuous falseStatements) {
        addSimple(new IfElse(conditionalBoolean,trueStatements,falseStatements));
    }

    /**
     * Integer subtraction on a variable, in place, through IntAdjustOpStatement with
     * AdjustOp.SUBTRACT.
     */
    public void addVariableAdjustSubtractInt(final ProcessGeneralAccess generalVariableAccess,final ProcessIntAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.SUBTRACT,opParseMark));
    }

    /**
     * Integer addition on a variable, in place.
     */
    public void addVariableAdjustAddInt(final ProcessGeneralAccess generalVariableAccess,final ProcessIntAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new IntAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }

    /**
     * Floating-point addition on a variable, in place, through DoubleAdjustOpStatement.
     */
    public void addVariableAdjustAddDouble(final ProcessGeneralAccess generalVariableAccess,final ProcessDoubleAccess adjustmentAccess,CompileObjectMark opParseMark) {
        addSimple(new DoubleAdjustOpStatement(generalVariableAccess,adjustmentAccess,AdjustOp.ADD,opParseMark));
    }

    /**
     * Read-modify-write on a variable's integer value. The statement fetches the GRuntimeValue,
     * reads its int, combines it with the evaluated adjustment through op_, and writes the result
     * back with setAsInt, passing opParseMark_.
     */
    private static final class IntAdjustOpStatement implements SimpleStatement {
        private final ProcessGeneralAccess generalVariableAccess_;
        private final ProcessIntAccess adjustmentAccess_;
        private final AdjustOp op_;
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
         * The current int is read before the adjustment expression is evaluated, because Java
         * evaluates arguments left to right. With x = 5, SUBTRACT and an adjustment of 2, the
         * stored value is 3, even if evaluating the adjustment had changed x.
         */
        private final void doUpdate(IRProcessEnvironment container,RunnerVariablesI variables) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(container,variables)),opParseMark_);
        }

        /**
         * GG version of the same steps, with values read through the thread; the
         * read-then-evaluate order is the same.
         */
        private final void doUpdate(GGThread thread,IRProcessEnvironment container) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(thread,container);
            generalValue.setAsInt(op_.adjustInt(generalValue.getIntValue(),adjustmentAccess_.getIntValue(thread,container)),opParseMark_);
        }

        /**
         * Sprite and stage runs share doUpdate because both container types are passed as an
         * IRProcessEnvironment; the sprite itself is not involved.
         */
        public void doContinuousUpdateSprite(RunnerSprite sprite,ProcessControl control,SpriteContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            doUpdate(container,variables);
        }

        /**
         * The GG paths route through the thread-based doUpdate overload.
         */
        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            doUpdate(thread,container);
        }    }

    /**
     * Floating-point version of IntAdjustOpStatement. It reads getDoubleValue, combines the value
     * through op_.adjustDouble, and writes back with setAsDouble and the parse mark.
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

        /**
         * The current double is read before the adjustment is evaluated, in the same order as the
         * integer version: 2.5 with ADD and 0.5 stores 3.0.
         */
        private final void doUpdate(IRProcessEnvironment container,RunnerVariablesI variables) {
            GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container,variables);
            generalValue.setAsDouble(op_.adjustDouble(generalValue.getDoubleValue(),adjustmentAccess_.getDoubleValue(container,variables)),opParseMark_);
        }

        /**
         * GG version that reads through the thread and container.
         */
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

    /**
     * Returns the shared EMPTY when nothing was added; otherwise it returns a PSContinuousGroup
     * over a fresh array sized to the current count. The return type is the yielding interface, so
     * PSContinuousGroup serves both this method and formContinuousStatement.
     */
    public ProcessStatementXYielding formStatement() {
        if(statements_.isEmpty()) return (ProcessStatementXYielding.EMPTY);
        return (new PSContinuousGroup(statements_.copyInto(new SimpleStatement[statements_.size()])));
    }

    /**
     * Same construction as formStatement, but typed as a continuous statement so that it can be
     * nested, for instance as an If or Repeat body.
     */
    public ProcessStatementXContinuous formContinuousStatement() {
        if(statements_.isEmpty()) return (ProcessStatementXContinuous.EMPTY);
        return (new PSContinuousGroup(statements_.copyInto(new SimpleStatement[statements_.size()])));
    }

    /**
     * No EMPTY substitution: an empty block gives a zero-length array. The array's runtime type is
     * SimpleStatement[], so storing any other ProcessStatementXContinuous into it later throws
     * ArrayStoreException.
     */
    public ProcessStatementXContinuous[] formContinuousStatements() {
        return (statements_.copyInto(new SimpleStatement[statements_.size()]));
    }

    /**
     * Records a mark. On each run it evaluates the value and passes it to the container's
     * logMarkUpdate under index_, for sprites and stages on both paths.
     */
    private static final class Mark implements SimpleStatement {
        private final MarkIndex index_;
        /**
         * Used only in the pretty-printed form, next to the index and the parse position.
         */
        private final String label_;
        private final ProcessGeneralAccess valueAccess_;
        private final CompileObjectMark parseMark_;

        public Mark(MarkIndex index,String label,ProcessGeneralAccess valueAccess,CompileObjectMark parseMark) {
            index_ = index;
            label_ = label;
            valueAccess_ = valueAccess;
            parseMark_ = parseMark;
        }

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
            // Printed as mark(index:label @ position); with a trailing semicolon, where the
            // position comes from parseMark_.toSimpleString().
            pp.print("mark(").pint(index_.getIndex()).print(":").print(label_).print(" @ ").print(parseMark_.toSimpleString()).print(");").newLine();
        }
    }

    /**
     * Concatenates the string forms of all values, with no separator, and asks the owner to print
     * the result. For example, the two string values a and b print as ab.
     */
    private static final class Print implements SimpleStatement {
        private final ProcessGeneralAccess[] values_;
        /**
         * Passed through as the output-channel flag; addLPrint sets it and addPrint clears it.
         */
        private final boolean isCommandLineOutput_;

        public Print(ProcessGeneralAccess[] values,boolean isCommandLineOutput) {
            values_ = values;
            isCommandLineOutput_ = isCommandLineOutput;
        }

        /**
         * One scratch GRuntimeValue is reused for every value. Each value is written into it and
         * its string is appended at once, before the next iteration overwrites it, which avoids
         * allocating a value per element.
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
         * GG variant with the same reuse of a single scratch value.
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
            // The argument order differs between owners: the sprite call takes the text first and
            // then the flag, while the stage call takes the flag first. Both pass false as the
            // last argument.
            sprite.printRequested(formPrint(container,variables),isCommandLineOutput_,false);
        }

        public void doContinuousUpdateStage(RunnerStage stage,ProcessControl control,StageContainerI container,ProcessManager manager,RunnerVariablesI variables) {
            // Stage form, with the flag first and the text second.
            stage.printRequested(isCommandLineOutput_,formPrint(container,variables),false);
        }

        public void doGGContinuousUpdateSprite(GGThread thread,RunnerSprite sprite,SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
            sprite.printRequested(formPrint(thread,container),isCommandLineOutput_,false);
        }

        public void doGGContinuousUpdateStage(GGThread thread,RunnerStage stage,StageContainerI container) throws ProcessException, AlgorithmHaltedException {
            stage.printRequested(isCommandLineOutput_,formPrint(thread,container),false);
        }
    }

  /**
   * Hands the evaluated text to sayRequested on whichever owner runs it, sprite or stage.
   */
  private static final class SaySimple implements SimpleStatement {
    private final ProcessStringAccess value_;

    public SaySimple (ProcessStringAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("say(");
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.sayRequested(value_.getStringValue(spriteContainer_, variables_));
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stage_.sayRequested(value_.getStringValue(stageContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.sayRequested(value_.getStringValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stage_.sayRequested(value_.getStringValue(thread_, stageContainer_));
    }
  }

  /**
   * Like SaySimple, but the text goes to thinkRequested.
   */
  private static final class ThinkSimple implements SimpleStatement {
    private final ProcessStringAccess value_;

    public ThinkSimple (ProcessStringAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("think(");
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.thinkRequested(value_.getStringValue(spriteContainer_, variables_));
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stage_.thinkRequested(value_.getStringValue(stageContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.thinkRequested(value_.getStringValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stage_.thinkRequested(value_.getStringValue(thread_, stageContainer_));
    }
  }

  /**
   * Plays a fixed sound through the container's playSound, for sprites and stages on both paths.
   * The constructor's mark argument is not stored.
   */
  private static final class PlaySoundSimple implements SimpleStatement {
    private final SoundIndex sound_;

    public PlaySoundSimple (SoundIndex sound_, CompileObjectMark mark_) {
      this.sound_ = sound_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      stageContainer_.playSound(sound_);
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      spriteContainer_.playSound(sound_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      spriteContainer_.playSound(sound_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      stageContainer_.playSound(sound_);
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      // Printed with the sound's numeric index, not its name.
      prettyPrinter_.print("playSound(").pint(sound_.getIndex());
      prettyPrinter_.print(")").newLine();
    }
  }

  /**
   * Plays a sound chosen by name at run time. The container returns a clip, and an invalid clip
   * produces a logged error instead of an exception.
   */
  private static final class PlaySoundSimpleByName implements SimpleStatement {
    private final ProcessStringAccess sound_;
    private final CompileObjectMark parseMark_;

    public PlaySoundSimpleByName (ProcessStringAccess sound_, CompileObjectMark mark_) {
      this.sound_ = sound_;
      this.parseMark_ = mark_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      final String nameValue = sound_.getStringValue(stageContainer_, variables_);
      final GlitterAudioClipI clipI = stageContainer_.playSoundByName(nameValue);
      // The failure is reported through logGeneralError with the parse mark, so the script carries
      // on to the next statement. The message contains the name that was evaluated.
      if (!clipI.isValid()) {
        stageContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      final String nameValue = sound_.getStringValue(spriteContainer_, variables_);
      final GlitterAudioClipI clipI = spriteContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        spriteContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      final String nameValue = sound_.getStringValue(thread_, spriteContainer_);
      final GlitterAudioClipI clipI = spriteContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        spriteContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
      final String nameValue = sound_.getStringValue(thread_, stageContainer_);
      final GlitterAudioClipI clipI = stageContainer_.playSoundByName(nameValue);
      if (!clipI.isValid()) {
        stageContainer_.logGeneralError("Problems playing sound:" + nameValue, parseMark_);
      }
    }

    /**
     * Prints the name expression, not a resolved index.
     */
    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("playSound(");
      sound_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }
  }

  /**
   * Moves the sprite forward by the evaluated distance. Stage runs leave the distance unevaluated.
   */
  private static final class MoveForward implements SimpleStatement {
    private final ProcessDoubleAccess distance_;

    public MoveForward (ProcessDoubleAccess distance_) {
      this.distance_ = distance_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.moveForward(distance_.getDoubleValue(spriteContainer_, variables_));
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("moveForward(");
      distance_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.moveForward(distance_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Sets the sprite's pen size to the evaluated value; stage runs do nothing and do not evaluate
   * the operand.
   */
  private static final class SetPenSize implements SimpleStatement {
    private final ProcessDoubleAccess sizeValue_;

    public SetPenSize (ProcessDoubleAccess sizeValue_) {
      this.sizeValue_ = sizeValue_;
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenSize(");
      sizeValue_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenSize(sizeValue_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenSize(sizeValue_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Turns the sprite toward a sprite given by a fixed index; the index is handed to the sprite
   * unchanged.
   */
  private static final class PointToSprite implements SimpleStatement {
    private final BaseSpriteIndexType spriteIndex_;

    public PointToSprite (BaseSpriteIndexType spriteIndex_) {
      this.spriteIndex_ = spriteIndex_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      // The printed operand is the index's raw getValue.
      prettyPrinter_.print("pointToSprite(").pint(spriteIndex_.getValue());
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.pointToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.pointToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Moves the sprite to another sprite's position through shiftToSprite; stage runs are ignored.
   */
  private static final class GoToSprite implements SimpleStatement {
    private final BaseSpriteIndexType spriteIndex_;

    public GoToSprite (BaseSpriteIndexType spriteIndex_) {
      this.spriteIndex_ = spriteIndex_;
    }

    public void prettyPrint (PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("goToSprite(").pint(spriteIndex_.getValue());
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (RunnerStage stage_, ProcessControl control_, StageContainerI stageContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.shiftToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.shiftToSprite(spriteIndex_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Absolute pen hue. range_ and fullySaturate_ are fixed by the add method (100 and false, or 200
   * and true) and passed to setPenHue together with the evaluated hue.
   */
  private static final class SetPenHue implements SimpleStatement {
    private final ProcessDoubleAccess hueValue_;
    private final int range_;
    private final boolean fullySaturate_;

    public SetPenHue (final ProcessDoubleAccess hueValue_, final int range_, final boolean fullySaturate_) {
      this.range_ = range_;
      this.hueValue_ = hueValue_;
      this.fullySaturate_ = fullySaturate_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenHue(");
      hueValue_.prettyPrint(prettyPrinter_);
      // The range is part of the printed form, so the two hue scales can be told apart, e.g.
      // setPenHue(x, 200).
      prettyPrinter_.print(", ").pint(range_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenHue(hueValue_.getDoubleValue(spriteContainer_, variables_), range_, fullySaturate_);
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenHue(hueValue_.getDoubleValue(thread_, spriteContainer_), range_, fullySaturate_);
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Absolute pen shade for sprites; the stage entry points are empty.
   */
  private static final class SetPenShade implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenShade (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenShade(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenShade(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenShade(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Absolute pen brightness for sprites; stage runs skip it.
   */
  private static final class SetPenBrightness implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenBrightness (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenBrightness(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenBrightness(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenBrightness(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Relative pen brightness: the evaluated amount goes to changePenBrightness and is combined with
   * the current value there.
   */
  private static final class ChangePenBrightness implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public ChangePenBrightness (final ProcessDoubleAccess ammount_) {
      this.value_ = ammount_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("changePenBrightness(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.changePenBrightness(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.changePenBrightness(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Absolute pen transparency for sprites.
   */
  private static final class SetPenTransparency implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenTransparency (final ProcessDoubleAccess value_) {
      this.value_ = value_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenTransparency(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenTransparency(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenTransparency(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Relative pen transparency change for sprites.
   */
  private static final class ChangePenTransparency implements SimpleStatement {
    private final ProcessDoubleAccess adjust_;

    public ChangePenTransparency (final ProcessDoubleAccess adjust_) {
      this.adjust_ = adjust_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("changePenTransparency(");
      adjust_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.changePenTransparency(adjust_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.changePenTransparency(adjust_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  }

  /**
   * Absolute pen saturation for sprites; the constructor parameter's name differs from the field
   * but is stored in it.
   */
  private static final class SetPenSaturation implements SimpleStatement {
    private final ProcessDoubleAccess value_;

    public SetPenSaturation (final ProcessDoubleAccess ammount_) {
      this.value_ = ammount_;
    }

    public void prettyPrint (final PrettyPrinter prettyPrinter_) {
      prettyPrinter_.print("setPenSaturation(");
      value_.prettyPrint(prettyPrinter_);
      prettyPrinter_.print(")").newLine();
    }

    public void doContinuousUpdateStage (final RunnerStage stage_, final ProcessControl control_, final StageContainerI stageContainer_, final ProcessManager processManager_, final RunnerVariablesI variables_) {
    }

    public void doContinuousUpdateSprite (RunnerSprite sprite_, ProcessControl control_, SpriteContainerI spriteContainer_, ProcessManager processManager_, RunnerVariablesI variables_) {
      sprite_.setPenSaturation(value_.getDoubleValue(spriteContainer_, variables_));
    }

    public void doGGContinuousUpdateSprite (GGThread thread_, RunnerSprite sprite_, SpriteContainerI spriteContainer_) throws ProcessException, AlgorithmHaltedException {
      sprite_.setPenSaturation(value_.getDoubleValue(thread_, spriteContainer_));
    }

    public void doGGContinuousUpdateStage (GGThread thread_, RunnerStage stage_, StageContainerI stageContainer_) throws ProcessException, AlgorithmHaltedException {
    }
  } // end SimpleStatement
	
	/**
	 * Relative pen saturation change; the stage paths have empty bodies.
	 */
	private static final class ChangePenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;
		
		public ChangePenSaturation(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSaturation("); adjust_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.changePenSaturation(adjust_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.changePenSaturation(adjust_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}

	} // end ChangePenSaturation
	
	/**
	 * Relative pen size change; sizeValue_ holds the adjustment, not an absolute size.
	 */
	private static final class ChangePenSize implements SimpleStatement {
		private final ProcessDoubleAccess sizeValue_;
		
		public ChangePenSize(ProcessDoubleAccess sizeValue) {
			sizeValue_ = sizeValue;
		}
	
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSize("); sizeValue_.prettyPrint(pp); pp.print(")").newLine();
		}
	
		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}
	
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.changePenSize(sizeValue_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.changePenSize(sizeValue_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}
	
	} // end ChangePenSize
	
	/**
	 * Relative hue change with the same range and saturation pair as SetPenHue. Unlike SetPenHue,
	 * the printed form omits the range.
	 */
	private static final class ChangePenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		private final int range_;
		private final boolean fullySaturate_;
		
		public ChangePenHue(ProcessDoubleAccess hueValue, int range, boolean fullySaturate) {
			range_ = range;
			hueValue_ = hueValue;
			fullySaturate_ = fullySaturate;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenHue("); hueValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.changePenHue(hueValue_.getDoubleValue(container, variables), range_, fullySaturate_);
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.changePenHue(hueValue_.getDoubleValue(thread, container), range_, fullySaturate_);
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}

	} // end ChangePenHue
	
	/**
	 * Relative pen shade change for sprites.
	 */
	private static final class ChangePenShade implements SimpleStatement {
		private final ProcessDoubleAccess value_;
		
		public ChangePenShade(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenShade("); value_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.changePenShade(value_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.changePenShade(value_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}

	} // end ChangePenShade
	
	/**
	 * Sets the sprite's pen paint from a general value, converting it on each run with
	 * ColorCreator.create.
	 */
	private static final class SetPenColour implements SimpleStatement {
		private final ProcessGeneralAccess colourValue_;
		
		public SetPenColour(ProcessGeneralAccess colourValue) {
			colourValue_ = colourValue;
		}
	
		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}
	
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenColour("); colourValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			// Stage runs never evaluate the colour expression, because the stage entry points are
			// empty.
			sprite.setPenPaint(ColorCreator.create(colourValue_.getGeneralValue(container, variables)));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setPenPaint(ColorCreator.create(colourValue_.getGeneralValue(thread, container)));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}

	} // end SetPenColour
	
	/**
	 * Absolute ghosting for sprites and stages alike, replacing the current value.
	 */
	private static final class SetGhost implements SimpleStatement {
		private final ProcessDoubleAccess ghostValue_;
		
		public SetGhost(ProcessDoubleAccess ghostValue) {
			ghostValue_ = ghostValue;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setGhost("); ghostValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.setGhosting(ghostValue_.getDoubleValue(container, variables));
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setGhosting(ghostValue_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setGhosting(ghostValue_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.setGhosting(ghostValue_.getDoubleValue(thread, container));
		}

	} // end SetGhost
	
	/**
	 * Absolute brightness effect, applied to whichever owner runs it.
	 */
	private static final class SetBrightnessEffect implements SimpleStatement {
		private final ProcessDoubleAccess value_;
		
		public SetBrightnessEffect(ProcessDoubleAccess value) {
			value_ = value;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setBrightnessEffect("); value_.prettyPrint(pp); pp.print(")").newLine();
		}
		
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.setBrightness(value_.getDoubleValue(container, variables));
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setBrightness(value_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setBrightness(value_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.setBrightness(value_.getDoubleValue(thread, container));
		}

	} // end SetBrightnessEffect
	
	/**
	 * Absolute colour effect, applied to sprites and stages on both paths.
	 */
	private static final class SetColourEffect implements SimpleStatement {
		private final ProcessDoubleAccess value_;
		
		public SetColourEffect(ProcessDoubleAccess value) {
			value_ = value;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setColourEffect("); value_.prettyPrint(pp); pp.print(")").newLine();
		}
		
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.setColourEffect(value_.getDoubleValue(container, variables));
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setColourEffect(value_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setColourEffect(value_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.setColourEffect(value_.getDoubleValue(thread, container));
		}

	} // end SetColourEffect
	
	/**
	 * Relative ghosting: addToGhosting combines the evaluated amount with the current value on
	 * sprites and stages.
	 */
	private static final class AdjustGhost implements SimpleStatement {
		private final ProcessDoubleAccess ghostAdjustValue_;
		
		public AdjustGhost(ProcessDoubleAccess ghostAdjustValue) {
			ghostAdjustValue_ = ghostAdjustValue;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("adjustGhost("); ghostAdjustValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.addToGhosting(ghostAdjustValue_.getDoubleValue(container, variables));
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.addToGhosting(ghostAdjustValue_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.addToGhosting(ghostAdjustValue_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.addToGhosting(ghostAdjustValue_.getDoubleValue(thread, container));
		}
		
	} // end AdjustGhost
	
	/**
	 * Relative brightness effect for sprites and stages. The entry points are declared in a
	 * different order from the neighbouring classes, but they behave the same way.
	 */
	private static final class AdjustBrightness implements SimpleStatement {
		private final ProcessDoubleAccess adjustValue_;
		
		public AdjustBrightness(ProcessDoubleAccess adjustValue) {
			adjustValue_ = adjustValue;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("adjustBrightness("); adjustValue_.prettyPrint(pp); pp.print(")").newLine();
		}
	
		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.addToBrightness(adjustValue_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.addToBrightness(adjustValue_.getDoubleValue(thread, container));
		}

		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.addToBrightness(adjustValue_.getDoubleValue(container, variables));
		}

		@Override public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.addToBrightness(adjustValue_.getDoubleValue(container, variables));
		}
	
	} // end AdjustBrightness
	
	/**
	 * Relative colour effect. The field holds the colour adjustment even though its name mentions
	 * ghost.
	 */
	private static final class AdjustColourEffect implements SimpleStatement {
		private final ProcessDoubleAccess ghostAdjustValue_;
		
		public AdjustColourEffect(ProcessDoubleAccess ghostAdjustValue) {
			ghostAdjustValue_ = ghostAdjustValue;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("adjustColourEffect("); ghostAdjustValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			stage.addToColourEffect(ghostAdjustValue_.getDoubleValue(container, variables));
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.addToColourEffect(ghostAdjustValue_.getDoubleValue(container, variables));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.addToColourEffect(ghostAdjustValue_.getDoubleValue(thread, container));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			stage.addToColourEffect(ghostAdjustValue_.getDoubleValue(thread, container));
		}
		
	} // end AdjustColourEffect
	
	/**
	 * Appends one value to an array held in a variable. The array value is fetched before the new
	 * value is evaluated, and appendArrayComponent receives the operation's parse mark.
	 */
	private static final class AppendArray implements SimpleStatement {
		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessGeneralAccess valueAccess_;
		private final CompileObjectMark opParseMark_;
		
		public AppendArray(ProcessGeneralAccess arrayAccess, ProcessGeneralAccess valueAccess, CompileObjectMark opParseMark) {
			arrayAccess_ = arrayAccess;
			valueAccess_ = valueAccess;
			opParseMark_ = opParseMark;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			arrayAccess_.prettyPrint(pp);
			pp.print(".appendArray(");
			valueAccess_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			arrayValue.appendArrayComponent(newValue, opParseMark_);
		}
	
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			arrayValue.appendArrayComponent(newValue, opParseMark_);
		}

		/**
		 * One helper serves both GG entry points, since sprite and stage containers are both
		 * IRProcessEnvironment.
		 */
		private final void doUpdate(GGThread thread, IRProcessEnvironment container) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(thread, container);
			arrayValue.appendArrayComponent(newValue, opParseMark_);
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}
	
	} // end AppendArray
	
	/**
	 * Inserts a value into an array at a script index rebased by arrayIndexStart_. The value is
	 * evaluated before the index, and the insert happens only when the array accepts the index for
	 * insertion.
	 */
	private static final class InsertArray implements SimpleStatement {
		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessGeneralAccess valueAccess_;
		private final ProcessIntAccess indexAccess_;
		private final int arrayIndexStart_;
		private final CompileObjectMark indexMark_;
		private final boolean boundsChecked_;
	
		public InsertArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark) {
			arrayAccess_ = arrayAccess;
			arrayIndexStart_ = arrayIndexStart;
			boundsChecked_ = boundsChecked;
			valueAccess_ = valueAccess;
			indexAccess_ = indexAccess;
			indexMark_ = indexMark;
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("insertArray(");
			pp.print(")").newLine();
		}
		
		public void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			// The subtraction happens in long and the result is then narrowed to int. With base 1
			// and a script index of 3, the internal index is 2.
			int index = (int) (indexAccess_.getIntValue(container, variables) - arrayIndexStart_);
			
			// With checking on, RuntimeErrors.checkArrayIndex sees the rebased index, the insert
			// flag and the base, so it can report in script terms. Whether it stops the run is
			// decided inside that method.
			if(boundsChecked_) RuntimeErrors.checkArrayIndex(arrayValue, index, true, container, arrayIndexStart_, indexMark_);
			
			// This guard is applied whether or not checking is on, so with checking off an index
			// the array rejects leaves the array unchanged.
			if(arrayValue.isValidComponentIndex(index, true)) {
				arrayValue.insertAtArrayComponent(newValue, index, true, indexMark_);
			}
		}

		/**
		 * GG version with the same order: array, then value, then index, then the optional check,
		 * then the guarded insert.
		 */
		public void doUpdate(GGThread thread, IRProcessEnvironment container) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(thread, container);
			int index = (int) (indexAccess_.getIntValue(thread, container) - arrayIndexStart_);
			
			if(boundsChecked_) RuntimeErrors.checkArrayIndex(arrayValue, index, true, container, arrayIndexStart_, indexMark_);
			
			if(arrayValue.isValidComponentIndex(index, true)) {
				arrayValue.insertAtArrayComponent(newValue, index, true, indexMark_);
			}
		}
	
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}
	
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}
	
	} // end InsertArray



	/**
	 * Deletes the element at a rebased script index, with an optional bounds check first.
	 */
	private static final class DeleteItemArray implements SimpleStatement {

		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessIntAccess indexAccess_;
		private final int arrayIndexStart_;
		private final CompileObjectMark indexMark_;
		private final boolean boundsChecked_;		
		
		public DeleteItemArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, CompileObjectMark indexMark) {
			arrayAccess_ = arrayAccess;
			indexAccess_ = indexAccess;
			arrayIndexStart_ = arrayIndexStart;
			boundsChecked_ = boundsChecked;
			indexMark_ = indexMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("deleteItemArray(");
			pp.print(")");
			pp.newLine();
		}

		private void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			// Here the cast applies to the accessor's result before the base is subtracted,
			// whereas InsertArray and SetArray subtract in long first; the two agree for values
			// that fit in an int.
			int index = (int)(indexAccess_).getIntValue(container, variables) - arrayIndexStart_;
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			// There is no isValidComponentIndex guard, so the delete is attempted for any index,
			// and indexMark_ is passed on for that method to use.
			arrayValue.deleteItemAtArrayComponent(index, indexMark_);
		}
		
		private void doUpdate(GGThread thread, IRProcessEnvironment container) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			int index = (int)(indexAccess_).getIntValue(thread, container) - arrayIndexStart_;
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			arrayValue.deleteItemAtArrayComponent(index, indexMark_);
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

	}
	
	/**
	 * Pops the last element of the array value; the constructor's parse mark is not kept.
	 */
	private static final class DeleteLastElementArray implements SimpleStatement {

		private final ProcessGeneralAccess arrayAccess_;
		
		public DeleteLastElementArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark) {
			arrayAccess_ = arrayAccess;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("deleteLastElement(");
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			arrayValue.popLastElement();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			arrayValue.popLastElement();
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			arrayValue.popLastElement();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			arrayValue.popLastElement();
		}

	}

	/**
	 * Clears the whole array, passing the stored parse mark to removeAllArray.
	 */
	private static final class RemoveAllArray implements SimpleStatement {

		private final ProcessGeneralAccess arrayAccess_;
		private final CompileObjectMark opParseMark_;
		
		public RemoveAllArray(ProcessGeneralAccess arrayAccess, CompileObjectMark opParseMark) {
			arrayAccess_ = arrayAccess;
			opParseMark_ = opParseMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("removeAllArray(");
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			arrayValue.removeAllArray(opParseMark_);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			arrayValue.removeAllArray(opParseMark_);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			arrayValue.removeAllArray(opParseMark_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			arrayValue.removeAllArray(opParseMark_);
		}

	}

	/**
	 * Writes one element at a rebased script index. The value is evaluated only after the index is
	 * accepted.
	 */
	private static final class SetArray implements SimpleStatement {

		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessIntAccess indexAccess_;
		private final ProcessGeneralAccess valueAccess_;
		private final int arrayIndexStart_;
		private final CompileObjectMark indexMark_;
		private final boolean boundsChecked_;
		
		public SetArray(ProcessGeneralAccess arrayAccess, ProcessIntAccess indexAccess, int arrayIndexStart, boolean boundsChecked, ProcessGeneralAccess valueAccess, CompileObjectMark indexMark) {
			arrayAccess_ = arrayAccess;
			indexAccess_ = indexAccess;
			arrayIndexStart_ = arrayIndexStart;
			boundsChecked_ = boundsChecked;
			valueAccess_ = valueAccess;
			indexMark_ = indexMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setArray(");
			pp.print(")");
			pp.newLine();
		}

		public void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			// The index is rebased in long and then narrowed: base 0 with script index 4 gives 4,
			// and base 1 gives 3.
			int index = (int)(indexAccess_.getIntValue(container, variables) - arrayIndexStart_);
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			// The value expression sits inside the guard, so its side effects do not happen when
			// the index is rejected. This order differs from InsertArray, which evaluates the
			// value first.
			if (arrayValue.isValidComponentIndex(index, false)) {
				GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
				// The third argument is the opposite of the bounds-check setting, so setComponent
				// learns whether this statement already ran the explicit check.
				arrayValue.setComponent(index, newValue, !boundsChecked_, indexMark_);
			}
			
		}

		/**
		 * GG version with the same ordering of the index check and the value evaluation.
		 */
		public void doUpdate(GGThread thread, IRProcessEnvironment container) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(thread, container);
			int index = (int)(indexAccess_.getIntValue(thread, container) - arrayIndexStart_);
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			if (arrayValue.isValidComponentIndex(index, false)) {
				GRuntimeValue newValue = valueAccess_.getGeneralValue(thread, container);
				arrayValue.setComponent(index, newValue, !boundsChecked_, indexMark_);
			}
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			doUpdate(thread, container);
		}

	}

	/**
	 * Moves a sprite to an absolute position; x is evaluated before y because Java evaluates
	 * arguments left to right.
	 */
	private static final class GoTo implements SimpleStatement {

		private final ProcessDoubleAccess x_;
		private final ProcessDoubleAccess y_;
		
		public GoTo(ProcessDoubleAccess x, ProcessDoubleAccess y) {
			x_ = x;
			y_ = y;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goTo(");
			x_.prettyPrint(pp);
			pp.print(",");
			y_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// does nothing on a stage
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			sprite.shiftTo(x_.getDoubleValue(container, variables), y_.getDoubleValue(container, variables));
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.shiftTo(x_.getDoubleValue(thread, container), y_.getDoubleValue(thread, container));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			// does nothing on a stage
		}

	}

	/**
	 * Sets only the sprite's x coordinate and leaves y unchanged.
	 */
	private static final class GoX implements SimpleStatement {

		private final ProcessDoubleAccess x_;
		
		public GoX(ProcessDoubleAccess x) {
			x_ = x;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goX(");
			x_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// does nothing on a stage
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			sprite.setX(x_.getDoubleValue(container, variables));
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setX(x_.getDoubleValue(thread, container));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			// does nothing on a stage
		}

	}

	/**
	 * Selects a costume from a script index with an arbitrary base. On a stage the same rebased
	 * index is applied as a backdrop.
	 */
	private static final class GoCostumeByIndex implements SimpleStatement {

		private final ProcessIntAccess x_;
		private final int startCostumeIndex_;
		private final CompileObjectMark indexMark_;
		
		public GoCostumeByIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark indexMark) {
			x_ = x;
			startCostumeIndex_ = startCostumeIndex;
			indexMark_ = indexMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goCostumeIndex(");
			x_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		/**
		 * Rebases and validates the index. An invalid index is logged using the script's own
		 * value, but it is still returned and applied. For example, base 1 and value 0 give index
		 * -1, log Invalid costume index:0, and then call setCostumeIndex(-1).
		 */
		private int getIndex(IRProcessEnvironment container, RunnerVariablesI variables) {
			int newIndex = (int)x_.getIntValue(container, variables) - startCostumeIndex_;
			if (!container.isValidCostumeIndex(newIndex))
				container.logGeneralError("Invalid costume index:" + (newIndex + startCostumeIndex_), indexMark_);
			return newIndex;
		}

		/**
		 * GG version: identical rebasing and logging, with the value read through the thread.
		 */
		private int getIndex(GGThread thread, IRProcessEnvironment container) {
			int newIndex = (int)x_.getIntValue(thread, container) - startCostumeIndex_;
			if (!container.isValidCostumeIndex(newIndex))
				container.logGeneralError("Invalid costume index:" + (newIndex + startCostumeIndex_), indexMark_);
			return newIndex;
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			int index = getIndex(container, variables);
			container.setCostumeIndex(index);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// Stage runs validate against isValidCostumeIndex and then apply the index as a
			// backdrop index.
			container.setBackdropIndex(getIndex(container, variables));
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			int index = getIndex(thread, container);
			container.setCostumeIndex(index);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(getIndex(thread, container));
		}

	}

	/**
	 * Fixed costume index with no rebasing or validation; stage runs apply it as a backdrop index.
	 */
	private static final class GoCostumeByDirectIndex implements SimpleStatement {

		private final int costumeIndex_;
		
		public GoCostumeByDirectIndex(int costumeIndex) {
			costumeIndex_ = costumeIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goCostumeIndex(").pint(costumeIndex_);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setCostumeIndex(costumeIndex_);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(costumeIndex_);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setCostumeIndex(costumeIndex_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(costumeIndex_);
		}

	}

	/**
	 * Selects a backdrop from a rebased script index for both sprites and stages. Validation goes
	 * through isValidCostumeIndex and the log message says costume.
	 */
	private static final class GoBackdropByIndex implements SimpleStatement {

		private final ProcessIntAccess x_;
		private final int startCostumeIndex_;
		private final CompileObjectMark indexMark_;
		
		public GoBackdropByIndex(ProcessIntAccess x, int startCostumeIndex, CompileObjectMark indexMark) {
			x_ = x;
			startCostumeIndex_ = startCostumeIndex;
			indexMark_ = indexMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goBackdrop(");
			x_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		/**
		 * Same rebasing and logging as GoCostumeByIndex.getIndex; an invalid index is logged and
		 * then applied anyway.
		 */
		private int getIndex(IRProcessEnvironment container, RunnerVariablesI variables) {
			int newIndex = (int)x_.getIntValue(container, variables) - startCostumeIndex_;
			if (!container.isValidCostumeIndex(newIndex))
				container.logGeneralError("Invalid costume index:" + (newIndex + startCostumeIndex_), indexMark_);
			return newIndex;
		}

		private int getIndex(GGThread thread, IRProcessEnvironment container) {
			int newIndex = (int)x_.getIntValue(thread, container) - startCostumeIndex_;
			if (!container.isValidCostumeIndex(newIndex))
				container.logGeneralError("Invalid costume index:" + (newIndex + startCostumeIndex_), indexMark_);
			return newIndex;
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(getIndex(container, variables));
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(getIndex(container, variables));
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(getIndex(thread, container));
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(getIndex(thread, container));
		}

	}
	/**
	 * Fixed backdrop index applied to sprites and stages alike, without checks.
	 */
	private static final class GoBackdropByDirectIndex implements SimpleStatement {

		private final int frameIndex_;
		
		public GoBackdropByDirectIndex(int frameIndex) {
			frameIndex_ = frameIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goBackdrop(").pint(frameIndex_);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(frameIndex_);
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(frameIndex_);
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(frameIndex_);
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(frameIndex_);
		}

	}

	/**
	 * Relative costume change: the narrowed adjustment is added to getThisCostumeIndex. Stage runs
	 * write the sum as a backdrop index, still starting from getThisCostumeIndex.
	 */
	private static final class AddToCostumeIndex implements SimpleStatement {
		
		private final ProcessIntAccess adjustment_;
		
		public AddToCostumeIndex(ProcessIntAccess x) {
			adjustment_ = x;
		}

		@Override
		public void doContinuousUpdateSprite(	RunnerSprite sprite,
		                                    	ProcessControl control,
		                                    	SpriteContainerI container,
		                                    	ProcessManager processManager,
		                                    	RunnerVariablesI variables)
		{
			// No range check here: a current index of 2 with an adjustment of -5 requests index
			// -3.
			container.setCostumeIndex(container.getThisCostumeIndex() +
				(int)adjustment_.getIntValue(container, variables));
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			// Printed name for this statement; it prints the operand through the accessor's own
			// pretty print.
			pp.print("addToCosutme(");
			adjustment_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			container.setBackdropIndex(container.getThisCostumeIndex() +
				(int)adjustment_.getIntValue(container, variables));
		}
		
		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setCostumeIndex(container.getThisCostumeIndex() +
				(int)adjustment_.getIntValue(thread, container));
		}
		
		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
			container.setBackdropIndex(container.getThisCostumeIndex() +
				(int)adjustment_.getIntValue(thread, container));
		}
	}


    /**
     * Adds the adjustment to the current costume index. Unlike AddToCostumeIndex, the sum is
     * formed in long and narrowed afterwards.
     */
    private static final class IncreaseCostumeIndex implements SimpleStatement {

        private final ProcessIntAccess adjustment_;

        public IncreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // For example, a current index of 1 with an adjustment of 2 sets costume 3; no
            // wrap-around or range check happens here.
            container.setCostumeIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("increaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setCostumeIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(thread, container)));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() + adjustment_.getIntValue(thread, container)));
        }
    }

    /**
     * Subtracts the adjustment from the current index, in long before narrowing. A current index
     * of 4 with an adjustment of 1 sets 3, and one of 6 requests -2.
     */
    private static final class DecreaseCostumeIndex implements SimpleStatement {
        private final ProcessIntAccess adjustment_;

        public DecreaseCostumeIndex(ProcessIntAccess adjustment) {
            adjustment_ = adjustment;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setCostumeIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("decreaseCostumeIndex(");
            adjustment_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(container, variables)));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setCostumeIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(thread, container)));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropIndex((int) (container.getThisCostumeIndex() - adjustment_.getIntValue(thread, container)));
        }
    }

    /**
     * Selects a costume by an evaluated name, reporting against parseMark_. Stage runs treat the
     * name as a backdrop name.
     */
    private static final class GoCostumeByName implements SimpleStatement {
        private final ProcessStringAccess x_;
        private final CompileObjectMark parseMark_;

        public GoCostumeByName(ProcessStringAccess x, CompileObjectMark parseMark) {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setCostumeByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goCostumeByName(");
            x_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            container.setCostumeByName(x_.getStringValue(thread, container), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            container.setBackdropByName(x_.getStringValue(thread, container), parseMark_);
        }
    }

    /**
     * Selects a backdrop by an evaluated name, from either a sprite or a stage.
     */
    private static final class GoBackdropByName implements SimpleStatement {
        private final ProcessStringAccess x_;
        private final CompileObjectMark parseMark_;

        public GoBackdropByName(ProcessStringAccess x, CompileObjectMark parseMark) {
            x_ = x;
            parseMark_ = parseMark;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goBackdropByName(");
            x_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            container.setBackdropByName(x_.getStringValue(container, variables), parseMark_);
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {

            final String name = x_.getStringValue(container, variables);
            container.setBackdropByName(name, parseMark_);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            container.setBackdropByName(x_.getStringValue(thread, container), parseMark_);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            final String name = x_.getStringValue(thread, container);

            container.setBackdropByName(name, parseMark_);
        }
    }

    /**
     * Relative x move for sprites; stage runs ignore it.
     */
    private static final class AddToX implements SimpleStatement {
        private final ProcessDoubleAccess xDelta_;

        public AddToX(ProcessDoubleAccess xDelta) {
            xDelta_ = xDelta;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {
            sprite.addToX(xDelta_.getDoubleValue(container, variables));
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.addToX(xDelta_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToX(");
            pp.print(")").newLine();
        }

    }

    /**
     * Sets the sprite's y coordinate to the evaluated value.
     */
    private static final class GoY implements SimpleStatement {
        private final ProcessDoubleAccess y_;

        public GoY(ProcessDoubleAccess y) {
            y_ = y;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goY(");
            y_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {
            sprite.setY(y_.getDoubleValue(container, variables));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.setY(y_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

    }

    /**
     * Relative y move for sprites; stage runs ignore it.
     */
    private static final class AddToY implements SimpleStatement {
        private final ProcessDoubleAccess yDelta_;

        public AddToY(ProcessDoubleAccess yDelta) {
            yDelta_ = yDelta;
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("addToY(");
            yDelta_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {


            sprite.addToY(yDelta_.getDoubleValue(container, variables));
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.addToY(yDelta_.getDoubleValue(thread, container));
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }

    }

    /**
     * Shared instance asking the sprite to check whether it has hit an edge.
     */
    private static final SimpleStatement CHECK_EDGE_HIT = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            sprite.checkIfEdgeHit();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("checkEdgeHit(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                                            ProcessManager manager, RunnerVariablesI variables) {
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            sprite.checkIfEdgeHit();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
        }
    };

    /**
     * Starts advertising on an evaluated port. The control path uses the ProcessControl argument,
     * and the GG path reaches the same call through thread.getEnvironment().
     */
    private static final class StartAdvertiseNet implements SimpleStatement {
        private final ProcessIntAccess advertPort_;

        public StartAdvertiseNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            // The long from the accessor is narrowed to int, so only values in int range reach
            // startAdvertise unchanged.
            final long port = advertPort_.getIntValue(container, variables);
            control.startAdvertise((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startAdvertise(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long port = advertPort_.getIntValue(container, variables);
            control.startAdvertise((int) port);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startAdvertise((int) port);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startAdvertise((int) port);
        }
    }

    /**
     * Shared instance that stops advertising, from sprites and stages on either path.
     */
    private static final SimpleStatement STOP_ADVERISE_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            control.stopAdvertise();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopAdvertise(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.stopAdvertise();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopAdvertise();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
        	thread.getEnvironment().stopAdvertise();
        }
    };

    /**
     * Starts host discovery on an evaluated port; the field name mentions advert, but here the
     * value feeds startHostDiscover.
     */
    private static final class StartDiscoverNet implements SimpleStatement {
        private final ProcessIntAccess advertPort_;

        public StartDiscoverNet(ProcessIntAccess advertPort) {
            advertPort_ = advertPort;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            final long port = advertPort_.getIntValue(container, variables);
            control.startHostDiscover((int) port);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("startHostDiscover(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long port = advertPort_.getIntValue(container, variables);
            control.startHostDiscover((int) port);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startHostDiscover((int) port);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long port = advertPort_.getIntValue(thread, container);
            thread.getEnvironment().startHostDiscover((int) port);
        }
    }

    /**
     * Joins a found host chosen by an evaluated index, narrowed to int, through
     * requestJoinFoundAsync.
     */
    private static final class JoinFoundID implements SimpleStatement {
        private final ProcessIntAccess hostIndex_;

        public JoinFoundID(ProcessIntAccess hostIndex) {
            hostIndex_ = hostIndex;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            final long index = hostIndex_.getIntValue(container, variables);
            control.requestJoinFoundAsync((int) index);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("joinFoundHost(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final long index = hostIndex_.getIntValue(container, variables);
            control.requestJoinFoundAsync((int) index);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long index = hostIndex_.getIntValue(thread, container);
            thread.getEnvironment().requestJoinFoundAsync((int) index);

        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            final long index = hostIndex_.getIntValue(thread, container);
            thread.getEnvironment().requestJoinFoundAsync((int) index);
        }
    }

    /**
     * Passes the evaluated string to setNetID on the process control or on the GG environment.
     */
    private static final class SetNetID implements SimpleStatement {
        private final ProcessStringAccess netIDValue_;

        public SetNetID(ProcessStringAccess netIDValue) {
            netIDValue_ = netIDValue;
        }

        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            final String netID = netIDValue_.getStringValue(container, variables);
            control.setNetID(netID);

        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setNetID(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

            final String netID = netIDValue_.getStringValue(container, variables);
            control.setNetID(netID);
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {

            final String netID = netIDValue_.getStringValue(thread, container);
            thread.getEnvironment().setNetID(netID);
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {

            final String netID = netIDValue_.getStringValue(thread, container);
            thread.getEnvironment().setNetID(netID);
        }
    }

    /**
     * Shared instance that stops host discovery for either kind of owner.
     */
    private static final SimpleStatement STOP_DISCOVER_HOSTS_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            control.stopHostDiscover();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("stopHostDiscover(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.stopHostDiscover();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopHostDiscover();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().stopHostDiscover();
        }
    };

    /**
     * Shared instance that empties the found-host list through clearFoundHosts.
     */
    private static final SimpleStatement CLEAR_FOUND_HOSTS_NET = new SimpleStatement() {
        @Override
        public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container,
                                             ProcessManager manager, RunnerVariablesI variables) {

            control.clearFoundHosts();
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("clearFoundHosts(");
            pp.print(")").newLine();
        }

        @Override
        public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container,
                ProcessManager manager, RunnerVariablesI variables) {

        	control.clearFoundHosts();
        }

        @Override
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container)
                throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().clearFoundHosts();
        }

        @Override
        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container)
        		throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().clearFoundHosts();
        }
    };

    /**
     * Shared instance that moves the sprite to the mouse position; stage runs are empty.
     */
    private static final SimpleStatement GO_TO_MOUSE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.shiftToMouse();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goToMouse(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.shiftToMouse();
        }

    };

    /**
     * Turns the sprite toward a computed point. The fields are declared y before x, but x is still
     * the first argument to pointTo.
     */
    private static final class PointToXY implements SimpleStatement {

        private final ProcessDoubleAccess y_;
        private final ProcessDoubleAccess x_;

        public PointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {

            x_ = x;
            y_ = y;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.pointTo(x_.getDoubleValue(spproc, vars),
                    y_.getDoubleValue(spproc, vars));
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToXY(");
            x_.prettyPrint(pp);
            pp.print(",");
            y_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.pointTo(x_.getDoubleValue(thread, spproc),
                    y_.getDoubleValue(thread, spproc));
        }

    }

    /**
     * Shared instance that turns the sprite toward the mouse.
     */
    private static final SimpleStatement POINT_TO_MOUSE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.pointToMouse();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToMouse(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.pointToMouse();
        }

    };

    /**
     * Turns the sprite toward a random point spread across the stage's width and height, centred
     * on zero.
     */
    private static final SimpleStatement POINT_TO_RANDOM = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // Each coordinate is a random draw scaled to the stage size and shifted back by half
            // of it. For width 480 and a draw of 0.25, x is 0.25*480 - 240 = -120. x is drawn
            // before y.
            sptr.pointTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("pointToRandom(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        // GG version with the same formula and order of draws.
        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            sptr.pointTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

    };

    /**
     * Like POINT_TO_RANDOM, but the random point is passed to shiftTo, so the sprite moves there.
     */
    private static final SimpleStatement GO_TO_RANDOM = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            // The same centring arithmetic: height 360 with a draw of 0.5 gives y = 180 - 180 = 0.
            sptr.shiftTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("goToRandom(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double stageWidth = spproc.getStageWidth();
            double stageHeight = spproc.getStageHeight();
            sptr.shiftTo(spproc.getRandom() * stageWidth - stageWidth / 2.0, spproc.getRandom() * stageHeight - stageHeight / 2.0);
        }

    };

    /**
     * Shared instance that makes the sprite visible; a stage has no visibility call here.
     */
    private static final SimpleStatement SHOW_SPRITE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setVisible(true);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("showSprite(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setVisible(true);
        }

    };

    /**
     * One instance serves both owners: sprites request their next costume and stages request their
     * next backdrop.
     */
    private static final SimpleStatement NEXT_COSTUME = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextBackdropRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextCostumeRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextCostume(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextCostumeRequested();
        }

    };

    /**
     * Requests the next backdrop from sprites and stages alike.
     */
    private static final SimpleStatement NEXT_BACKDROP = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextBackdropRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.nextBackdropRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("nextBackdrop(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.nextBackdropRequested();
        }

    };

    /**
     * Asks the container to dump all variables; behaviour is identical on all four entry points.
     */
    private static final SimpleStatement DUMP_ALL_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpVarsRequested();
        }

    };

    /**
     * Asks the container to dump the stage's variables, from any owner.
     */
    private static final SimpleStatement DUMP_STAGE_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpStageVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpStageVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpStageVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpStageVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpStageVarsRequested();
        }

    };

    /**
     * Asks the container to dump the running owner's variables.
     */
    private static final SimpleStatement DUMP_MY_VARS = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpMyVarsRequested();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.dumpMyVarsRequested();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("dumpMyVars(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpMyVarsRequested();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.dumpMyVarsRequested();
        }

    };

    /**
     * Shared instance that resets the timer through the container, for sprites and stages.
     */
    private static final SimpleStatement RESET_TIMER = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.resetTimer();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            spproc.resetTimer();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("resetTimer(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.resetTimer();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            spproc.resetTimer();
        }

    };

    /**
     * Shared instance that hides the sprite; stage runs do nothing.
     */
    private static final SimpleStatement HIDE_SPRITE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setVisible(false);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("hide(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setVisible(false);
        }

    };

    /**
     * Records that a frame-ending action occurred. The control path calls the ProcessControl
     * argument, and the GG path calls the thread's environment.
     */
    private static final SimpleStatement MARK_DISPLAY_UPDATE = new SimpleStatement() {

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            pctrl.registerFrameEndingActionOccured();
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            pctrl.registerFrameEndingActionOccured();
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("displayUpdated(");
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().registerFrameEndingActionOccured();
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            thread.getEnvironment().registerFrameEndingActionOccured();
        }

    };

    /**
     * Counter-clockwise turn by an evaluated amount, for sprites only.
     */
    private static final class TurnLeft implements SimpleStatement {

        private final ProcessDoubleAccess angle_;

        public TurnLeft(ProcessDoubleAccess angle) {

            angle_ = angle;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            double amount = angle_.getDoubleValue(spproc, vars);
            sptr.turnLeft(amount);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("turnLeft(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            double amount = angle_.getDoubleValue(thread, spproc);
            sptr.turnLeft(amount);
        }

    }

    /**
     * Sets the sprite's heading through setClockAngle, as opposed to SetAngle's setNormalAngle.
     */
    private static final class SetHeading implements SimpleStatement {

        private final ProcessDoubleAccess heading_;

        public SetHeading(ProcessDoubleAccess heading) {

            heading_ = heading;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setClockAngle(heading_.getDoubleValue(spproc, vars));
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setHeading(");
            heading_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setClockAngle(heading_.getDoubleValue(thread, spproc));
        }

    }

    /**
     * Sets the sprite's angle through setNormalAngle.
     */
    private static final class SetAngle implements SimpleStatement {

        private final ProcessDoubleAccess angle_;

        public SetAngle(ProcessDoubleAccess angle) {

            angle_ = angle;
        }

        public void doContinuousUpdateStage(RunnerStage sptr, ProcessControl pctrl,
                StageContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            // Nothing
        }

        public void doContinuousUpdateSprite(RunnerSprite sptr,
                ProcessControl pctrl, SpriteContainerI spproc, ProcessManager pmn, RunnerVariablesI vars) {
            sptr.setNormalAngle(angle_.getDoubleValue(spproc, vars));
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.print("setAngle(");
            angle_.prettyPrint(pp);
            pp.print(")").newLine();
        }

        public void doGGContinuousUpdateStage(GGThread thread, RunnerStage sptr, StageContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            // Nothing
        }

        public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sptr, SpriteContainerI spproc) throws ProcessException, AlgorithmHaltedException {
            sptr.setNormalAngle(angle_.getDoubleValue(thread, spproc));
        }

    }

	/**
	 * Requests hosting on an evaluated port with a bounded number of connections. Both owner kinds
	 * go through the shared doPrimaryUpdateImpl overloads.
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
			// The connection count is evaluated first, narrowed to int and passed through
			// getSensibleMaxConnections. The port is evaluated afterwards and passed on as the
			// long the accessor returns.
			int maxConnections = GlitterConstants.
				getSensibleMaxConnections((int)maxConnections_.
				getIntValue(container,vars));
			environment.requestHostAsync(
				port_.getIntValue(container,vars),maxConnections);
		}


		// gg
		public void doPrimaryUpdateImpl(GGThread thread,IRProcessEnvironment container)
		{
			// GG version with the same order: connections first, then the port, with the request
			// going to thread.getEnvironment().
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
	 * Requests an asynchronous connection on an evaluated port. The control paths share
	 * doPrimaryUpdateImpl, while the GG paths make the request inline.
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
			// The port is passed as the accessor's long value, without narrowing.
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
		/**
		 * Holds the target size in percent, converted to a scale factor when the statement runs.
		 */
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
			// Percent to scale factor: an evaluated 50 sets a scale of 0.5.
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
	 * Grows or shrinks the sprite's scale by a percentage, using the BinaryOp chosen by the add
	 * method.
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
			// The current scale and the adjustment are both fractions here. A scale of 1.0 with an
			// adjustment of 20 and SUBTRACT gives 1.0 - 0.2 = 0.8.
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
			// GG version with the same arithmetic, with the adjustment read through the thread.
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
		/**
		 * Clockwise turn amount, evaluated per run; stage runs do nothing.
		 */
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
	 * Requests a clone of a fixed sprite index through the container, from sprites and stages
	 * alike.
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
	 * Requests a new sprite of a fixed type, with constructor arguments evaluated on each run, and
	 * passes the parse mark along.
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
			// Each argument gets its own fresh GRuntimeValue, unlike Print's single scratch value,
			// because the whole array is handed over at once and must hold every value. Arguments
			// are evaluated in order 0 to n-1, and no arguments give a zero-length array.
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
			// GG counterpart, with the same per-argument allocation and left-to-right evaluation.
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
			// Shared by both GG entry points because the sprite and stage containers are both
			// IRProcessEnvironment.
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
	 * Shared instance that asks the sprite's container for a full clone of the running sprite;
	 * stage runs do nothing.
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
		/**
		 * Message name, evaluated at run time and looked up by the environment.
		 */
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

		/**
		 * When messageBroadcastSimpleWithName reports that the message is already queued,
		 * bumpYieldIndex is called on the same environment; otherwise nothing more happens.
		 */
		private final void doBroadcast(
			ProcessControl environment,String name)
		{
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
			// The name is evaluated on each run, so the message broadcast can differ from run to
			// run.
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
			// The GG path reaches the same doBroadcast through the thread's environment.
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
	 * Broadcasts a message with a fixed index and applies the same already-queued handling as the
	 * by-name version.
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

		/**
		 * Calls bumpYieldIndex only when messageBroadcastSimple returns true, the same rule as
		 * doBroadcast in BroadcastSimpleByName.
		 */
		private final void doBroadcast(ProcessControl environment)
		{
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
	 * Network broadcast of a fixed message; there is no return value to check and nothing further
	 * is done.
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
	 * Sets the container's scene index to a fixed value, for sprites and stages on both paths.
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
			// Printed with the scene's lookup index.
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
	 * Queues a change to a fixed scene through the environment. The control path uses the
	 * ProcessControl argument, and the GG path uses the thread's environment.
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
			spriteThread.getEnvironment().queueGoScene(sceneIndex_);
		}
		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteThread.getEnvironment().queueGoScene(sceneIndex_);
		}

	}
	
	/**
	 * Runs the body once when the condition is true. The condition is evaluated again on every
	 * run, and the body receives the same sprite, container, control and variables as the If
	 * itself.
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
			// The condition is read through the sprite's container and variables, so it sees that
			// owner's state.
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
	 * Two-branch conditional: exactly one branch runs, chosen by a single evaluation of the
	 * condition.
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
			// The else part is printed between the branches, with indentation stepped down and
			// back up.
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
	 * Runs the body a number of times fixed at the start of each run. The count is evaluated once,
	 * so changes to the count variable inside the body do not change the number of iterations.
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
			// The count is narrowed to int and looped down to 1. A count of 3 runs the body with
			// loopCount 3, 2 and 1, and a count of zero or less runs it no times.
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
			// GG version: the count is read once through the thread, and the same countdown is
			// used.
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
	 * Shared instance that calls bumpThreadValidty on the thread running the group, for sprites
	 * and stages.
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
			// Precondition: a thread must be current, because the result of getCurrentThreadOrNull
			// is used directly.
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
			// On the GG path the running thread is passed in, so no lookup is needed.
			spriteThread.bumpThreadValidty();
		}

		@Override
		public void doGGContinuousUpdateStage(GGThread spriteThread, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			spriteThread.bumpThreadValidty();
		}

	};
	
	
	/**
	 * Stores a write of an evaluated value into a root file variable selected by index; the
	 * control path takes the slot from ProcessControl.
	 */
	public void addFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new FileVariableSetX(variableName, variableIndex, generalValueCreator));
	}

	/**
	 * Like addFileVariableSetter, but the control path takes the root file variable slot from the
	 * variables object.
	 */
	public void addLocalFileVariableSetter(String variableName, VariableIndex variableIndex, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new LocalFileVariableSet(variableName, variableIndex, generalValueCreator));
	}

	/**
	 * Evaluates a value straight into a root file variable slot. The control path gets the slot
	 * from variables.getRootFileVariable, and the GG path gets it from the container.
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
			// getGeneralValueInto fills the slot returned for variableIndex_, so the variable's
			// value object is updated in place.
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
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));	
		}
		
		@Override
		public void doGGContinuousUpdateStage(GGThread runner, RunnerStage runnerStage, StageContainerI spriteContainer) throws ProcessException, AlgorithmHaltedException
		{
			generalValueCreator_.getGeneralValueInto(runner, spriteContainer, spriteContainer.getRootFileVariable(variableIndex_));	
		}
	}
	
	/**
	 * Same write as LocalFileVariableSet, except that the control path fetches the slot from the
	 * ProcessControl environment. The GG paths match and use the container.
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
			// The slot comes from environment.getRootFileVariable, not from variables, which is
			// the only difference from LocalFileVariableSet.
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
	 * The target variable is given as an accessor instead of an index, so it is resolved on each
	 * run.
	 */
	public void addFileVariableSetter(ProcessGeneralAccess variableAccess, ProcessGeneralAccess generalValueCreator)
	{
		addSimple(new FileVariableSetViaAccess(variableAccess, generalValueCreator));
	}
	
	/**
	 * Resolves the target through variableAccess_ and evaluates the value into it. The target is
	 * fetched while the argument list is built, before the value is evaluated.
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
	 * Adds a write into a variable chosen by a variable-set index and a position within that set.
	 */
	public void addGeneralVariableSetter(VariableSetIndex variableSetIndex, int _variableIndex, ProcessGeneralAccess generalValueCreator, CompileObjectMark opParseMark)
	{
		Debug.println("NEED TO FIX THIS TO PROPERLY MANAGE FILE vs Local variables");
		addSimple(new GeneralVariableSet(variableSetIndex, _variableIndex, generalValueCreator, opParseMark));
	}
	/**
	 * Writes an evaluated value into a variable slot. The control path gets the slot from
	 * variables.getFileVariableForWrite, and the GG path gets it from the container's
	 * getVariableForWrite; both pass the parse mark.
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
			// Printed with the position within the set only; the set index is not shown.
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
			// The GG path asks the container, not a variables object, for the writable slot.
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
	}}
