package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.access.FixedDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Builds the ordered list of simple statements for one continuous block. Each add method appends
 * exactly one statement, and nothing in this class removes or reorders them.
 */
public class ProcessContinuousBlock {
	/**
	 * Combines two values in argument order. For SUBTRACT, getResult(100, 30) is 70, so swapping
	 * the operands flips the sign of the result.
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

		public abstract double getResult(double a, double b);
	}

	/**
	 * Applies an adjustment to a base value, in integer and floating forms. The integer form works
	 * on long, where overflow wraps: ADD.adjustInt(Long.MAX_VALUE, 1) gives Long.MIN_VALUE.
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

		public abstract long adjustInt(long base, long adjust);

		public abstract double adjustDouble(double base, double adjust);
	}

	/**
	 * The no-argument statements below hold no fields, so one shared instance is appended each
	 * time the matching add method is called. A block may list the same instance many times
	 * without any conflict.
	 */
	private static final SimpleStatement NO_ROTATE = new SimpleStatement() {

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			sprite.setNoRotation();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("noRotate(");
			// No arguments
			pp.print(")").newLine();
		}

		// Rotation style belongs to sprites, so a stage run does nothing here. The same holds for
		// the other sprite-only constants below, which leave both stage methods empty.
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		// This thread-based path must do exactly what doContinuousUpdateSprite does. Every
		// statement here keeps the two paths matching, so either runner gives the same effect.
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
	 * Moves a sprite through the layer order by an evaluated count, with one class covering both
	 * directions through isRaiseForward_. Unlike the shared constants it holds an access, so each
	 * add call creates a new instance.
	 */
	private static final class LayerStep implements SimpleStatement {
		private final ProcessIntAccess stepAmount_;
		private final boolean isRaiseForward_;

		public LayerStep(ProcessIntAccess stepAmount, boolean isRaiseForward) {
			stepAmount_ = stepAmount;
			isRaiseForward_ = isRaiseForward;
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			// The int access yields a long, and the cast below keeps only its low 32 bits, so a
			// count of 4294967297 becomes a step of 1. The sign of the count is passed on
			// unchanged to raise or lower.
			long stepCount = stepAmount_.getIntValue(container, variables);
			if (isRaiseForward_)
				sprite.raise((int) stepCount);
			else
				sprite.lower((int) stepCount);
		}

		/**
		 * Layer order belongs to sprites only, so on the stage this step does nothing rather than
		 * failing.
		 */
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control,
				StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite,
				SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			// Must stay in step with doContinuousUpdateSprite: the same evaluation and the same
			// narrowing cast, with only the access going through the thread instead of the
			// variables.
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
			// The printed name follows the direction flag, matching addLayerForward for true and
			// addLayerBackward for false.
			pp.print(isRaiseForward_ ? "stepForwards" : "stepBack").print("(");
			stepAmount_.prettyPrint(pp);
			pp.print(")").newLine();
		}
	}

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

		// Unlike the pen, rotation and layer statements, clearing graphics acts on the stage as
		// well as on sprites.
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

		// Effects are cleared on the stage too, on both execution paths.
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
	 * Holds statements in the order their add methods were called.
	 */
	private final SimpleVector<SimpleStatement> statements_ = new SimpleVector<>();

	/**
	 * Appends as given, with no check for null or for duplicates.
	 */
	private final void addSimple(SimpleStatement statement) {
		statements_.addElement(statement);
	}

	/**
	 * Narrows the continuous statement type to the ones built in this block. The method is
	 * redeclared with its checked exceptions, and the implementations here declare none on it,
	 * which Java allows as a narrower throws clause.
	 */
	private interface SimpleStatement extends ProcessStatementXContinuous {
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control,
				SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
				throws ProcessException, AlgorithmHaltedException;
	}

	/**
	 * A constant distance is wrapped in a fixed access, so it goes through the same MoveForward
	 * statement as the overload that takes an evaluated distance.
	 */
	public void addMoveForward(double distance) {
		addSimple(new MoveForward(new FixedDoubleAccess(distance, null)));
	}

	public void addPlaySound(SoundIndex sound, CompileObjectMark parseMark) {
		addSimple(new PlaySoundSimple(sound, parseMark));
	}

	public void addPlaySoundByName(ProcessStringAccess soundName, CompileObjectMark parseMark) {
		addSimple(new PlaySoundSimpleByName(soundName, parseMark));
	}

	/**
	 * Print and lprint share one class, and only the boolean differs: false here, true in
	 * addLPrint.
	 */
	public void addPrint(ProcessGeneralAccess[] valuesAccess) {
		addSimple(new Print(valuesAccess, false));
	}

	public void addMark(MarkIndex index, String label, ProcessGeneralAccess valueAccess,
			BPTypeI valueType, CompileObjectMark parseMark) {
		addSimple(new Mark(index, label, valueAccess, parseMark));
	}

	public void addLPrint(ProcessGeneralAccess[] valuesAccess) {
		addSimple(new Print(valuesAccess, true));
	}

	public void addSaySimple(ProcessStringAccess valueAccess) {
		addSimple(new SaySimple(valueAccess));
	}

	public void addThinkSimple(ProcessStringAccess valueAccess) {
		addSimple(new ThinkSimple(valueAccess));
	}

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

	public void addLayerBackward(ProcessIntAccess layerCountAccess) {
		addSimple(new LayerStep(layerCountAccess, false));
	}

	public void addLayerForward(ProcessIntAccess layerCountAccess) {
		addSimple(new LayerStep(layerCountAccess, true));
	}

	public void addPenDown() {
		addSimple(PEN_DOWN);
	}

	public void addChangePenShade(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenShade(adjust));
	}

	/**
	 * The S2 variant below differs from this one only in its two extra arguments, 200 and true
	 * instead of 100 and false.
	 */
	public void addChangePenHue(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenHue(adjust, 100, false));
	}

	public void addChangePenHueS2(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenHue(adjust, 200, true));
	}

	public void addChangePenSize(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenSize(adjust));
	}

	public void addSetPenSize(ProcessDoubleAccess size) {
		addSimple(new SetPenSize(size));
	}

	/**
	 * As with the hue change, the S2 variant differs only in passing 200 and true instead of 100
	 * and false.
	 */
	public void addSetPenHue(ProcessDoubleAccess size) {
		addSimple(new SetPenHue(size, 100, false));
	}

	public void addSetPenHueS2(ProcessDoubleAccess size) {
		addSimple(new SetPenHue(size, 200, true));
	}

	public void addSetPenBrightness(ProcessDoubleAccess size) {
		addSimple(new SetPenBrightness(size));
	}

	public void addChangePenBrightness(ProcessDoubleAccess size) {
		addSimple(new ChangePenBrightness(size));
	}

	public void addSetPenTransparency(ProcessDoubleAccess value) {
		addSimple(new SetPenTransparency(value));
	}

	public void addChangePenTransparency(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenTransparency(adjust));
	}

	public void addSetPenSaturation(ProcessDoubleAccess value) {
		addSimple(new SetPenSaturation(value));
	}

	public void addChangePenSaturation(ProcessDoubleAccess adjust) {
		addSimple(new ChangePenSaturation(adjust));
	}

	public void addSetPenShade(ProcessDoubleAccess size) {
		addSimple(new SetPenShade(size));
	}

	public void addSetPenColour(ProcessGeneralAccess colour) {
		addSimple(new SetPenColour(colour));
	}

	public void addClearGraphics() {
		addSimple(CLEAR_GRAPHICS);
	}

	public void addSetGhost(ProcessDoubleAccess ghostEffectValue) {
		addSimple(new SetGhost(ghostEffectValue));
	}

	public void addSetBrightnessEffect(ProcessDoubleAccess effectValue) {
		addSimple(new SetBrightnessEffect(effectValue));
	}

	public void addSetColourEffect(ProcessDoubleAccess effectValue) {
		addSimple(new SetColourEffect(effectValue));
	}

	public void addClearEffects() {
		addSimple(CLEAR_EFFECT);
	}

	public void addAdjustGhost(ProcessDoubleAccess ghostEffectAdjustmentValue) {
		addSimple(new AdjustGhost(ghostEffectAdjustmentValue));
	}

	public void addAdjustBrightnessEffect(ProcessDoubleAccess adjustmentValue) {
		addSimple(new AdjustBrightness(adjustmentValue));
	}

	public void addAdjustColourEffect(ProcessDoubleAccess adjustmentValue) {
		addSimple(new AdjustColourEffect(adjustmentValue));
	}

	public void addMoveForward(ProcessDoubleAccess distance) {
		addSimple(new MoveForward(distance));
	}

	public void addGoTo(ProcessDoubleAccess x, ProcessDoubleAccess y) {
		addSimple(new GoTo(x, y));
	}

	public void addSetX(ProcessDoubleAccess x) {
		addSimple(new GoX(x));
	}

	public void addGoToSprite(BaseSpriteIndexType spriteIndex) {
		addSimple(new GoToSprite(spriteIndex));
	}

	public void addPointToSprite(BaseSpriteIndexType spriteIndex) {
		addSimple(new PointToSprite(spriteIndex));
	}

	public void addGoToMouse() {
		addSimple(GO_TO_MOUSE);
	}

	public void addGoToRandom() {
		addSimple(GO_TO_RANDOM);
	}

	public void addPointToMouse() {
		addSimple(POINT_TO_MOUSE);
	}

	public void addPointToRandom() {
		addSimple(POINT_TO_RANDOM);
	}

	public void addPointToXY(ProcessDoubleAccess x, ProcessDoubleAccess y) {
		addSimple(new PointToXY(x, y));
	}

	public void addAddToX(ProcessDoubleAccess xDelta) {
		addSimple(new AddToX(xDelta));
	}

	public void addAddToY(ProcessDoubleAccess yDelta) {
		addSimple(new AddToY(yDelta));
	}

	public void addSetY(ProcessDoubleAccess y) {
		addSimple(new GoY(y));
	}

	public void addSetHeading(ProcessDoubleAccess heading) {
		addSimple(new SetHeading(heading));
	}

	public void addSetAngle(ProcessDoubleAccess angle) {
		addSimple(new SetAngle(angle));
	}

	public void addSet100ScaledSize(ProcessDoubleAccess size) {
		addSimple(new SetSize(size));
	}

	/**
	 * Increase and decrease share AdjustSize, and only the BinaryOp passed in sets the direction.
	 */
	public void addIncrease100ScaledSize(ProcessDoubleAccess adjustment) {
		addSimple(new AdjustSize(adjustment, BinaryOp.ADD));
	}

	public void addDecrease100ScaledSize(ProcessDoubleAccess adjustment) {
		addSimple(new AdjustSize(adjustment, BinaryOp.SUBTRACT));
	}

	public void addHostAsync(ProcessIntAccess port, ProcessIntAccess maxConnections) {
		addSimple(new HostAsync(port, maxConnections));
	}

	public void addConnectAsync(ProcessIntAccess port) {
		addSimple(new ConnectAsync(port));
	}

	public void addDisplayUpdate() {
		addSimple(MARK_DISPLAY_UPDATE);
	}

	public void addTurnLeft(ProcessDoubleAccess angle) {
		addSimple(new TurnLeft(angle));
	}

	public void addCheckEdgeBounce() {
		addSimple(CHECK_EDGE_HIT);
	}
}
