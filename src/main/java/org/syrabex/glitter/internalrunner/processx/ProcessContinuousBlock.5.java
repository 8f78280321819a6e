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
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Holds the simple statements run by continuous updates, each as a private immutable class.
 */
public class ProcessContinuousBlock {

	/**
	 * Every statement implements four entry points. Two take ProcessControl and read values
	 * through RunnerVariablesI, and two take a GGThread. The sprite and stage versions of each
	 * path must give the same result.
	 */
	private interface SimpleStatement extends ProcessStatementXContinuous {
		@Override
		abstract public void doContinuousUpdateSprite(RunnerSprite sprite,
				ProcessControl control, SpriteContainerI container,
				ProcessManager processManager, RunnerVariablesI variables)
				throws ProcessException, AlgorithmHaltedException;
	}

	/**
	 * Deletes the element at an index given in the script's numbering, which starts at
	 * arrayIndexStart_.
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
			// Prints only the operation name; the array and index operands are not shown.
			pp.print("deleteItemArray(");
			pp.print(")");
			pp.newLine();
		}

		private void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			// The array expression is read before the index, so its side effects happen first.
			GRuntimeValue arrayValue = arrayAccess_.getGeneralValue(container, variables);
			// The raw index is narrowed to int before the offset is subtracted. With
			// arrayIndexStart_ 1, a script index of 1 deletes component 0.
			int index = (int)(indexAccess_).getIntValue(container, variables) - arrayIndexStart_;
			// With boundsChecked_ false, the index goes to deleteItemAtArrayComponent with no
			// check in this class.
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			arrayValue.deleteItemAtArrayComponent(index, indexMark_);
		}
		
		/**
		 * Keep in step with the variables overload; only the source of the values differs.
		 */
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
			// No index and no bounds check here. What happens on an empty array is decided by
			// popLastElement.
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
			// Clears every element of the array, passing this statement's mark to removeAllArray.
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
	 * Stores a value at an index given in the script's numbering, which starts at
	 * arrayIndexStart_.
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
			// Converts the script's index to a zero-based component index, subtracting before
			// narrowing to int. With arrayIndexStart_ 1, a script index of 3 addresses component
			// 2.
			int index = (int)(indexAccess_.getIntValue(container, variables) - arrayIndexStart_);
			if (boundsChecked_)
				RuntimeErrors.checkArrayIndex(arrayValue, index, false, container, arrayIndexStart_, indexMark_);
			// The value expression is evaluated only when the index is a valid component index.
			// With boundsChecked_ false, an out-of-range index skips the store and any side
			// effects of the value expression without notice. With it true, checkArrayIndex has
			// already run on the same index.
			if (arrayValue.isValidComponentIndex(index, false)) {
				GRuntimeValue newValue = valueAccess_.getGeneralValue(container, variables);
				// The third argument is always the inverse of boundsChecked_, so changing that
				// flag changes both the check above and what setComponent receives.
				arrayValue.setComponent(index, newValue, !boundsChecked_, indexMark_);
			}
			
		}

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
	 * Moves a sprite to an evaluated position. Has no effect on the stage.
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

		/**
		 * Position statements affect only sprites. Both stage entry points return without
		 * evaluating x_ or y_.
		 */
		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// does nothing on a stage
		}

		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// x is evaluated before y, and both are evaluated before the sprite moves.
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
	 * Sets only a sprite's x coordinate. Has no effect on the stage.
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
			// Only x changes. The sprite's y stays as it is.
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
	 * Selects a costume on a sprite, or a backdrop on the stage, from an index evaluated in the
	 * script's numbering.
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
		 * Logging does not stop the update. An invalid index is still returned and passed to the
		 * setter. The message adds startCostumeIndex_ back to show the script's number: with a
		 * start of 1 and a script value of 0, newIndex is -1 and the message reports 0.
		 */
		private int getIndex(IRProcessEnvironment container, RunnerVariablesI variables) {
			int newIndex = (int)x_.getIntValue(container, variables) - startCostumeIndex_;
			if (!container.isValidCostumeIndex(newIndex))
				container.logGeneralError("Invalid costume index:" + (newIndex + startCostumeIndex_), indexMark_);
			return newIndex;
		}

		/**
		 * Must stay identical to the variables-based getIndex; only the source of the value
		 * differs.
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
			// On a stage the same index, still checked with isValidCostumeIndex, selects a
			// backdrop.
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
	 * Uses a fixed index supplied when the statement is built.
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
			// The stored index is used as given, with no offset and no validity check at run time.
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
	 * Always targets the backdrop, whether run by a sprite or by the stage.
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
		 * Same rule as in GoCostumeByIndex: an invalid index is logged, then still returned and
		 * used.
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
			// A sprite running this changes the backdrop through its own container, not its
			// costume.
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
			// Sprites and the stage both set the backdrop from the stored index, unchecked here.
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
	 * Moves the current costume or backdrop index by an evaluated amount.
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
			// A relative step with no range check or wrapping here. A current index of 2 plus an
			// adjustment of -3 passes -1 to setCostumeIndex.
			container.setCostumeIndex(container.getThisCostumeIndex() +
				(int)adjustment_.getIntValue(container, variables));
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("addToCosutme(");
			adjustment_.prettyPrint(pp);
			pp.print(")");
			pp.newLine();
		}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, ProcessManager processManager, RunnerVariablesI variables) {
			// On a stage the current index is read with getThisCostumeIndex and the result goes to
			// setBackdropIndex.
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
}
