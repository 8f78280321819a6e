/*
 * Declares a callback interface with one method per math operation, so an implementation learns
 * the operation from which method is called. Each method takes one BPItemI, except setAsATan2 and
 * setAsPower, which take two. NULL_TARGET implements all seventeen methods with empty bodies.
 */
package org.syrabex.glitter.general.blueprint;

public interface BPAdvancedMathTargetI {

	void setAs10ToPower(BPItemI input);

	void setAsEToPower(BPItemI input);

	void setAsRound(BPItemI input);

	void setAsCeiling(BPItemI input);

	void setAsFloor(BPItemI input);

	void setAsAbs(BPItemI input);

	void setAsSquareRoot(BPItemI input);

	void setAsSin(BPItemI input);

	void setAsASin(BPItemI input);

	void setAsCos(BPItemI input);

	void setAsACos(BPItemI input);

	void setAsTan(BPItemI input);

	void setAsATan(BPItemI input);

	void setAsNaturalLog(BPItemI input);

	void setAsLog10(BPItemI input);

	/**
	 * Both operands have the type BPItemI, so first and second are told apart only by their
	 * position.
	 */
	void setAsATan2(BPItemI first, BPItemI second);

	void setAsPower(BPItemI first, BPItemI second);

	/**
	 * A shared instance, implicitly public static final because it is an interface field, whose
	 * empty bodies make every call a no-op. A method added to the interface must also be
	 * overridden here, or this anonymous class will not compile.
	 */
	BPAdvancedMathTargetI NULL_TARGET = new BPAdvancedMathTargetI() {
		@Override
		public void setAsTan(BPItemI input) {

		}

		@Override
		public void setAsSquareRoot(BPItemI input) {

		}

		@Override
		public void setAsSin(BPItemI input) {

		}

		@Override
		public void setAsRound(BPItemI input) {

		}

		@Override
		public void setAsNaturalLog(BPItemI input) {

		}

		@Override
		public void setAsLog10(BPItemI input) {

		}

		@Override
		public void setAsFloor(BPItemI input) {

		}

		@Override
		public void setAsEToPower(BPItemI input) {

		}

		@Override
		public void setAsCos(BPItemI input) {

		}

		@Override
		public void setAsCeiling(BPItemI input) {

		}

		@Override
		public void setAsAbs(BPItemI input) {

		}

		@Override
		public void setAsATan(BPItemI input) {

		}

		@Override
		public void setAsATan2(BPItemI first, BPItemI second) {

		}

		@Override
		public void setAsASin(BPItemI input) {

		}

		@Override
		public void setAsACos(BPItemI input) {

		}

		@Override
		public void setAs10ToPower(BPItemI input) {

		}

		@Override
		public void setAsPower(BPItemI first, BPItemI second) {

		}
	};
}
