/*
 * Supplies, as a double, the environment's distance to one sprite fixed at construction by its
 * BaseSpriteIndexType index. Both evaluation forms ignore their variables or thread and ask the
 * environment directly. The value depends only on environment state at call time.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DistanceToSpriteDoubleAccess implements ProcessDoubleAccess {

	private final BaseSpriteIndexType taretObjectIndex_;
	
	public DistanceToSpriteDoubleAccess(final BaseSpriteIndexType taretObjectIndex) {
		this.taretObjectIndex_ = taretObjectIndex;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Prints the sprite index from getValue inside the label.
		pp.print("distaneToSprite(").pint(taretObjectIndex_.getValue()); pp.print(")");
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return environment.getDistanceToSprite(taretObjectIndex_);
	}

	@Override
	public double getDoubleValue(GGThread thread,
			IRProcessEnvironment environment) {
		return environment.getDistanceToSprite(taretObjectIndex_);
	}
	
}
