/*
 * Asks the process environment whether it reports touching the sprite named by a fixed
 * BaseSpriteIndexType given at construction. No child accesses are evaluated, so both overloads
 * make the same call and ignore the variables or thread argument.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class TouchingSpriteBooleanAccess implements ProcessBooleanAccess {

	private final BaseSpriteIndexType taretObjectIndex_;

	public TouchingSpriteBooleanAccess(BaseSpriteIndexType taretObjectIndex) {
		taretObjectIndex_ = taretObjectIndex;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Prints the numeric value of the sprite index, chaining calls on the printer.
		pp.print("touchgingSprite(").pint(taretObjectIndex_.getValue()).print(")");
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return environment.isTouchingSprite(taretObjectIndex_);
	}

	@Override
	public boolean getBooleanValue(GGThread thread,
			IRProcessEnvironment environment) {
		return environment.isTouchingSprite(taretObjectIndex_);
	}

}
