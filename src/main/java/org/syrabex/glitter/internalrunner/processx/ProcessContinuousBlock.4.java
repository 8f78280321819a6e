package org.syrabex.glitter.internalrunner.processx;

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
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.rvsupport.ColorCreator;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Statements that may appear in a continuous block. Each one has two execution paths: one with
 * explicit control, manager and variables, and one driven by a GGThread. Every class implements
 * both for sprites and stages, and they must do the same thing.
 */
public class ProcessContinuousBlock {

	/**
	 * Every statement in this file implements this interface. It restates the sprite update with
	 * ProcessException and AlgorithmHaltedException in its throws clause.
	 */
	private interface SimpleStatement extends ProcessStatementXContinuous {
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException;
	} // end SimpleStatement
	
	private static final class ChangePenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;
		
		public ChangePenSaturation(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSaturation("); adjust_.prettyPrint(pp); pp.print(")").newLine();
		}

		/**
		 * A stage has no pen in this code, so both stage paths do nothing. The saturation
		 * expression is not evaluated for a stage, and any side effects it has do not happen.
		 */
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
	
	private static final class ChangePenSize implements SimpleStatement {
		private final ProcessDoubleAccess sizeValue_;
		
		public ChangePenSize(ProcessDoubleAccess sizeValue) {
			sizeValue_ = sizeValue;
		}
	
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSize("); sizeValue_.prettyPrint(pp); pp.print(")").newLine();
		}
	
		/**
		 * As with the other pen statements, the stage paths are no-ops and the size expression is
		 * never evaluated for a stage.
		 */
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
	
	private static final class ChangePenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		/**
		 * This is passed unchanged with every hue change, on both sprite paths.
		 */
		private final int range_;
		private final boolean fullySaturate_;
		
		public ChangePenHue(ProcessDoubleAccess hueValue, int range, boolean fullySaturate) {
			range_ = range;
			hueValue_ = hueValue;
			fullySaturate_ = fullySaturate;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			// Only the hue expression is printed; range_ and fullySaturate_ are not shown.
			pp.print("changePenHue("); hueValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		/**
		 * The stage paths are no-ops, so the hue expression is evaluated only for sprites.
		 */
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
	
	private static final class ChangePenShade implements SimpleStatement {
		private final ProcessDoubleAccess value_;
		
		public ChangePenShade(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenShade("); value_.prettyPrint(pp); pp.print(")").newLine();
		}

		/**
		 * The stage paths are no-ops, so the shade expression is evaluated only for sprites.
		 */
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
	
	private static final class SetPenColour implements SimpleStatement {
		private final ProcessGeneralAccess colourValue_;
		
		public SetPenColour(ProcessGeneralAccess colourValue) {
			colourValue_ = colourValue;
		}
	
		/**
		 * Pen colour applies only to sprites, so the colour expression is never evaluated for a
		 * stage.
		 */
		@Override public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {}
	
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenColour("); colourValue_.prettyPrint(pp); pp.print(")").newLine();
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			// The general value is converted with ColorCreator.create before it becomes the
			// sprite's pen paint. The same conversion is used on the GGThread path.
			sprite.setPenPaint(ColorCreator.create(colourValue_.getGeneralValue(container, variables)));
		}

		@Override public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
			sprite.setPenPaint(ColorCreator.create(colourValue_.getGeneralValue(thread, container)));
		}

		@Override public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}

	} // end SetPenColour
	
	/**
	 * This sets the ghosting to the evaluated value on both sprites and stages, replacing the
	 * previous setting. AdjustGhost adds to it instead.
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
	 * This replaces the brightness of a sprite or stage with the evaluated value. AdjustBrightness
	 * adds to it instead.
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
	 * This replaces the colour effect of a sprite or stage with the evaluated value.
	 * AdjustColourEffect adds to it instead.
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
	 * This adds the evaluated value to the current ghosting, so running it repeatedly accumulates.
	 * For example, running it three times with 10 adds 30 in all.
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
	 * This adds to the current brightness on sprites and stages alike. Repeated runs accumulate,
	 * unlike SetBrightnessEffect.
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
	 * This adds to the current colour effect on sprites and stages alike. Repeated runs
	 * accumulate, unlike SetColourEffect.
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
	 * This appends the evaluated value to the end of the evaluated array. It acts the same way for
	 * sprites and stages.
	 */
	private static final class AppendArray implements SimpleStatement {
		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessGeneralAccess valueAccess_;
		/**
		 * This mark is passed unchanged to every appendArrayComponent call on all four paths.
		 */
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
			// The array expression is evaluated before the value expression. If either has side
			// effects, reordering these two lines changes the result.
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			// The result is not stored back anywhere. The append relies on appendArrayComponent
			// changing the fetched array value itself.
			arrayValue.appendArrayComponent(newValue, opParseMark_);
		}
	
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			arrayValue.appendArrayComponent(newValue, opParseMark_);
		}

		/**
		 * This takes IRProcessEnvironment, so the sprite and stage GGThread paths share one body.
		 * The two variables-based overrides above repeat the same three steps and must be kept in
		 * step with it.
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
	 * This inserts a value at a caller-given index, which counts from arrayIndexStart_. It acts
	 * the same way for sprites and stages.
	 */
	private static final class InsertArray implements SimpleStatement {
		private final ProcessGeneralAccess arrayAccess_;
		private final ProcessGeneralAccess valueAccess_;
		private final ProcessIntAccess indexAccess_;
		private final int arrayIndexStart_;
		private final CompileObjectMark indexMark_;
		private final boolean boundsChecked_;
	
		/**
		 * The index access comes before the value access in this parameter list, though the fields
		 * list them the other way. Callers must pass the arguments in this order.
		 */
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
		
		/**
		 * This is shared by the sprite and stage paths that take explicit variables, which works
		 * because both container types are used here as IRProcessEnvironment.
		 */
		public void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
			// The caller's index is shifted by arrayIndexStart_ before any check, so with a start
			// of 1 an index of 3 becomes internal position 2, and an index of 0 becomes -1. The
			// subtraction happens before the cast to int.
			int index = (int) (indexAccess_.getIntValue(container, variables) - arrayIndexStart_);
			
			// The bounds check runs only when the statement was built with boundsChecked set.
			// Whatever it does, the insert below still goes through its own validity test.
			if(boundsChecked_) RuntimeErrors.checkArrayIndex(arrayValue, index, true, container, arrayIndexStart_, indexMark_);
			
			// When the index is not a valid component position, nothing is inserted and no error
			// is raised here. The same true flag goes to the check, this test and the insert, so
			// change all three together.
			if(arrayValue.isValidComponentIndex(index, true)) {
				arrayValue.insertAtArrayComponent(newValue, index, true, indexMark_);
			}
		}

		/**
		 * This mirrors the variables-based doUpdate step for step for the GGThread path. Any
		 * change to the index shift or the guards must be made in both.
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

} // end ProcessContinuousBlock
