package org.syrabex.glitter.internalrunner.process;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.process.util.ProcessStatementList;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ProcessBlock {

	// Helper
	private interface SimpleStatement {

		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, RunnerVariablesI variables);

		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, RunnerVariablesI variables);

		public void prettyPrint(PrettyPrinter pp);
	}

	/**
	 * The operand order matters for SUBTRACT, which computes base minus adjust. With base 10 and
	 * adjust 3 it gives 7, not -3.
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
		},
		SUBTRACT {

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
		 * Integer adjustment wraps on overflow, following Java long arithmetic. For example, ADD
		 * with Long.MAX_VALUE and 1 gives Long.MIN_VALUE. Doubles go to infinity instead.
		 */
		public abstract long adjustInt(long base, long adjust);

		public abstract double adjustDouble(double base, double adjust);
	}

	/**
	 * May be null, which formStatement treats as an empty block.
	 */
	private ProcessStatementList statements_;

	/**
	 * Evaluates a variable's current value, combines it with an adjustment through op_, and stores
	 * the result back into the same variable.
	 */
	private final static class DoubleAdjustOpStatement implements SimpleStatement {
		private final ProcessGeneralAccess generalVariableAccess_;
		private final ProcessDoubleAccess adjustmentAccess_;
		private final AdjustOp op_;
		private final CompileObjectMark opParseMark_;

		DoubleAdjustOpStatement(ProcessGeneralAccess generalVariableAccess, ProcessDoubleAccess adjustmentAccess, AdjustOp op, CompileObjectMark opParseMark) {
			generalVariableAccess_ = generalVariableAccess;
			adjustmentAccess_ = adjustmentAccess;
			op_ = op;
			opParseMark_ = opParseMark;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			generalVariableAccess_.prettyPrint(pp);
			pp.print(".doubleAdjustOp(");
			adjustmentAccess_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		/**
		 * Shared by the sprite and stage paths. Both container types are passed here as
		 * IRProcessEnvironment, so the value reads behave the same for either.
		 */
		private final void doUpdate(IRProcessEnvironment container, RunnerVariablesI variables) {
			GRuntimeValue generalValue = generalVariableAccess_.getGeneralValue(container, variables);
			// The target value is fetched before the adjustment is read, so any side effects of
			// the target access happen first. The result is always written back as a double,
			// whatever kind of value the target held before. For example, SUBTRACT with a target
			// of 10 and an adjustment of 2.5 stores 7.5. The operator's parse mark goes along with
			// the write.
			generalValue.setAsDouble(op_.adjustDouble(generalValue.getDoubleValue(), adjustmentAccess_.getDoubleValue(container, variables)), opParseMark_);
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			doUpdate(container, variables);
		}

	}

	private static final ProcessStatement doNext(ProcessStatement nextStatement, RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables)
			throws ProcessException, AlgorithmHaltedException {
		if (nextStatement == null)
			return null;
		else
			return nextStatement.doPrimaryUpdateSprite(sprite, environment, container, manager, variables);
	}

	private static final ProcessStatement doNext(ProcessStatement nextStatement, RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI variables)
			throws ProcessException, AlgorithmHaltedException {
		if (nextStatement == null)
			return null;
		else
			return nextStatement.doPrimaryUpdateStage(stage, environment, container, manager, variables);
	}

	/**
	 * Builds the executable chain for this block, ending in nextStatementMaybeNull.
	 */
	private ProcessStatement formStatement(ProcessStatement nextStatementMaybeNull) {
		// A null statements_ stands for a block with no statements. EmptyBlock then does nothing
		// except hand control to the statement after it.
		if (statements_ == null) {
			return new EmptyBlock(nextStatementMaybeNull);
		} else {
			return statements_.formStatement(nextStatementMaybeNull);
		}
	}

	public ProcessStatement formFullProcess() {
		// Passing null means the last statement of the chain has no successor, so running it
		// returns null and the process ends.
		return formStatement(null);
	}

	private final static class EmptyBlock implements ProcessStatement {
		private final ProcessStatement nextStatement_;

		public EmptyBlock(ProcessStatement nextStatement) {
			nextStatement_ = nextStatement;
		}

		@Override
		public ProcessStatement getResetCopy() {
			// Copies the rest of the chain along with this block, so the copy ends where the
			// original does.
			return new EmptyBlock(ProcessStatement.checkedGetResetCopy(nextStatement_));
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("{}").newLine();
			ProcessStatement.doPrettyPrint(pp, nextStatement_);
		}

		@Override
		public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
			// This block does no work and returns its successor straight away. If the successor is
			// null, the process ends here.
			return nextStatement_;
		}

		@Override
		public void reset() {
			// Nothing
		}

		@Override
		public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) {
			return nextStatement_;
		}
	}

	/**
	 * Evaluates a value and logs it under index_ on the container, the same way for sprites and
	 * the stage. label_ and parseMark_ are used only when printing.
	 */
	private final static class Mark implements SimpleStatement {
		private final MarkIndex index_;
		private final String label_;
		private final ProcessGeneralAccess valueAccess_;
		private final CompileObjectMark parseMark_;

		public Mark(MarkIndex index, String label, ProcessGeneralAccess valueAccess, CompileObjectMark parseMark) {
			index_ = index;
			label_ = label;
			valueAccess_ = valueAccess;
			parseMark_ = parseMark;
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The value is evaluated each time the mark runs, so every run logs the current value
			// rather than a cached one.
			GRuntimeValue value = valueAccess_.getGeneralValue(container, variables);
			container.logMarkUpdate(index_, value);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			GRuntimeValue value = valueAccess_.getGeneralValue(container, variables);
			container.logMarkUpdate(index_, value);
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			// Printed as index, then label, then the source position, for example mark(3:count @
			// position).
			pp.print("mark(").pint(index_.getIndex()).print(":").print(label_).print(" @ ").print(parseMark_.toSimpleString()).print(");").newLine();
		}
	}

	private final static class Print implements SimpleStatement {
		private final ProcessGeneralAccess[] values_;
		private final boolean isCommandLineOutput_;

		public Print(ProcessGeneralAccess[] values, boolean isCommandLineOutput) {
			values_ = values;
			isCommandLineOutput_ = isCommandLineOutput;
		}

		/**
		 * Joins the string form of every value in order with no separator. For example, the values
		 * 1 and "a" give "1a".
		 */
		private String formPrint(IRProcessEnvironment container, RunnerVariablesI variables) {
			SimpleStringBuffer sb = new SimpleStringBuffer();
			// One GRuntimeValue is reused for every value. Each getGeneralValueInto overwrites it,
			// so its string must be appended before the next pass. With an empty values_ array the
			// result is the empty string.
			final GRuntimeValue temp = new GRuntimeValue();
			for (int i = 0; i < values_.length; i++) {
				values_[i].getGeneralValueInto(container, variables, temp);
				sb.append(temp.getStringValue());
			}
			return sb.toString();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("print(");
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The final false is passed the same way on the sprite and stage paths.
			sprite.printRequested(formPrint(container, variables), isCommandLineOutput_, false);
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// The stage's printRequested takes the output flag before the text, while the sprite's
			// takes the text first. Keep each call's argument order when editing, because swapping
			// them on one side still compiles only if the types line up.
			stage.printRequested(isCommandLineOutput_, formPrint(container, variables), false);
		}
	}

	private final static class SaySimple implements SimpleStatement {
		private final ProcessStringAccess value_;

		public SaySimple(ProcessStringAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("say(");
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The text is evaluated as a string on every run and passed to the sprite. The stage
			// version passes it to the stage the same way.
			sprite.sayRequested(value_.getStringValue(container, variables));
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			stage.sayRequested(value_.getStringValue(container, variables));
		}
	}

	private final static class ThinkSimple implements SimpleStatement {
		private final ProcessStringAccess value_;

		public ThinkSimple(ProcessStringAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("think(");
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.thinkRequested(value_.getStringValue(container, variables));
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			stage.thinkRequested(value_.getStringValue(container, variables));
		}

	}

	private final static class MoveForward implements SimpleStatement {
		private final ProcessDoubleAccess distance_;

		public MoveForward(ProcessDoubleAccess distance) {
			distance_ = distance;
		}

		/**
		 * The stage has nothing to move, so this does nothing. The pen and sprite-targeting
		 * statements below skip the stage the same way.
		 */
		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The distance is read fresh on every run, so it follows changes to any variable it
			// uses.
			sprite.moveForward(distance_.getDoubleValue(container, variables));
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("moveForward(");
			distance_.prettyPrint(pp);
			pp.print(")").newLine();
		}
	}

	private final static class SetPenSize implements SimpleStatement {
		private final ProcessDoubleAccess sizeValue_;

		public SetPenSize(ProcessDoubleAccess sizeValue) {
			sizeValue_ = sizeValue;
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenSize(");
			sizeValue_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenSize(sizeValue_.getDoubleValue(container, variables));
		}
	}

	private final static class PointToSprite implements SimpleStatement {
		private final BaseSpriteIndexType spriteIndex_;

		public PointToSprite(BaseSpriteIndexType spriteIndex) {
			spriteIndex_ = spriteIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("pointToSprite(").pint(spriteIndex_.getValue());
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The sprite index is fixed when the statement is built and is passed as it is, so the
			// target cannot change between runs.
			sprite.pointToSprite(spriteIndex_);
		}
	}

	private final static class GoToSprite implements SimpleStatement {
		private final BaseSpriteIndexType spriteIndex_;

		public GoToSprite(BaseSpriteIndexType spriteIndex) {
			spriteIndex_ = spriteIndex;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("goToSprite(").pint(spriteIndex_.getValue());
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// Uses the same fixed index as PointToSprite, but calls shiftToSprite on the sprite.
			sprite.shiftToSprite(spriteIndex_);
		}
	}

	private final static class SetPenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		/**
		 * range_ and fullySaturate_ are fixed when the statement is built. Only the hue itself is
		 * evaluated at run time.
		 */
		private final int range_;
		private final boolean fullySaturate_;

		public SetPenHue(ProcessDoubleAccess hueValue, int range, boolean fullySaturate) {
			range_ = range;
			hueValue_ = hueValue;
			fullySaturate_ = fullySaturate;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenHue(");
			hueValue_.prettyPrint(pp);
			pp.print(", ").pint(range_);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			// The hue, the range and the saturate flag are all passed through unchanged. Any
			// scaling by range is left to the sprite.
			sprite.setPenHue(hueValue_.getDoubleValue(container, variables), range_, fullySaturate_);
		}
	}

	private final static class SetPenShade implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenShade(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenShade(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenShade(value_.getDoubleValue(container, variables));
		}
	}

	private final static class SetPenBrightness implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenBrightness(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenBrightness(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenBrightness(value_.getDoubleValue(container, variables));
		}
	}

	/**
	 * The Change statements hand the sprite a delta, while the matching Set statements hand it an
	 * absolute value. The sprite applies either one.
	 */
	private final static class ChangePenBrightness implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public ChangePenBrightness(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenBrightness(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenBrightness(value_.getDoubleValue(container, variables));
		}
	}

	private final static class SetPenTransparency implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenTransparency(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenTransparency(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenTransparency(value_.getDoubleValue(container, variables));
		}
	}

	private final static class ChangePenTransparency implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;

		public ChangePenTransparency(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenTransparency(");
			adjust_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing.
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenTransparency(adjust_.getDoubleValue(container, variables));
		}
	}

	private final static class SetPenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public SetPenSaturation(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("setPenSaturation(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.setPenSaturation(value_.getDoubleValue(container, variables));
		}
	}

	private final static class ChangePenSaturation implements SimpleStatement {
		private final ProcessDoubleAccess adjust_;

		public ChangePenSaturation(ProcessDoubleAccess adjust) {
			adjust_ = adjust;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSaturation(");
			adjust_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenSaturation(adjust_.getDoubleValue(container, variables));
		}
	}

	private final static class ChangePenSize implements SimpleStatement {
		private final ProcessDoubleAccess sizeValue_;

		public ChangePenSize(ProcessDoubleAccess sizeValue) {
			sizeValue_ = sizeValue;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenSize(");
			sizeValue_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenSize(sizeValue_.getDoubleValue(container, variables));
		}
	}

	private final static class ChangePenHue implements SimpleStatement {
		private final ProcessDoubleAccess hueValue_;
		/**
		 * Same fixed parameters as SetPenHue, but the sprite treats the value as a change rather
		 * than a new setting.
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
			pp.print("changePenHue(");
			hueValue_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenHue(hueValue_.getDoubleValue(container, variables), range_, fullySaturate_);
		}
	}

	private final static class ChangePenShade implements SimpleStatement {
		private final ProcessDoubleAccess value_;

		public ChangePenShade(ProcessDoubleAccess value) {
			value_ = value;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("changePenShade(");
			value_.prettyPrint(pp);
			pp.print(")").newLine();
		}

		@Override
		public void doPrimaryUpdateStage(RunnerStage stage, ProcessControl control, StageContainerI container, RunnerVariablesI variables) {
			// Nothing
		}

		@Override
		public void doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl control, SpriteContainerI container, RunnerVariablesI variables) {
			sprite.changePenShade(value_.getDoubleValue(container, variables));
		}
	}

}
