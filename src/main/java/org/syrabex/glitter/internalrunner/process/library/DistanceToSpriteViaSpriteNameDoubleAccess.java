/*
 * Supplies the environment's distance to a sprite chosen at run time by name. Each evaluation
 * reads a general value through the wrapped access and takes its string value as the sprite name.
 * It passes that name to the string overload of getDistanceToSprite.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DistanceToSpriteViaSpriteNameDoubleAccess implements ProcessDoubleAccess {

	private final ProcessGeneralAccess spriteNameAccess_;
	
	public DistanceToSpriteViaSpriteNameDoubleAccess(final ProcessGeneralAccess spriteNameAccess) {
		this.spriteNameAccess_ = spriteNameAccess;
	}
	
	@Override
	public double getDoubleValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		// The name is read afresh on every call, so a change to the named value changes which
		// sprite is measured.
		return environment.getDistanceToSprite(this.spriteNameAccess_.getGeneralValue(environment, variables).getStringValue());
	}
	
	public void prettyPrint(final PrettyPrinter pp) {
		pp.print("distanceToSpriteViaName()");
	}

	@Override
	public double getDoubleValue(GGThread thread,
			IRProcessEnvironment environment) {
		return environment.getDistanceToSprite(this.spriteNameAccess_.getGeneralValue(thread, environment).getStringValue());
	}

}
