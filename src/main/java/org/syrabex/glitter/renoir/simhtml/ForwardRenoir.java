/*
 * Prints a forward movement statement, currentGeneralHandler.forward(...), with the distance
 * expression written between the parentheses by the distance group itself.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ForwardRenoir implements SimpleCodeGroup {
	private boolean isToDelete_;
	private HExpressionGroup distanceParameter_;

	public ForwardRenoir(HExpressionGroup distance) {
		isToDelete_ = false;
		distanceParameter_ = distance;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("currentGeneralHandler");
		target.print(".");
		target.print("forward");
		target.print("(");
		// The distance must be set before output, because a null group makes value.outputTo throw
		// NullPointerException; the child's return value is ignored here.
		HExpressionGroup value = getDistance();
		value.outputTo(target);
		target.print(");");
		target.newLine();

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

	public final int getDistanceAsInt() {
		return 0;
	}

	public final long getDistanceAsLong() {
		return 0;
	}

	public final double getDistanceAsDouble() {
		return 0;
	}

	/**
	 * Reports only whether a distance group is present; the string form is the fixed text
	 * "[GROUP]" whatever the distance holds.
	 */
	public final boolean getDistanceAsBoolean() {
		if (distanceParameter_!=null) {
			return true;
		}
		return false;
	}

	public final String getDistanceAsString() {
		return "[GROUP]";
	}

	public final HExpressionGroup getDistance() {
		return distanceParameter_;
	}

	public final void setDistance(HExpressionGroup value) {
		distanceParameter_ = value;
	}

}
