/*
 * Asks the process environment whether it reports touching a colour whose value comes from an int
 * child access. Both overloads evaluate the colour first and pass it to isTouchingColour, leaving
 * the answer to the environment.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class TouchingColourBooleanAccess implements ProcessBooleanAccess {

	private final ProcessIntAccess colourRGB_;

	public TouchingColourBooleanAccess(ProcessIntAccess colourRGB) {
		colourRGB_ = colourRGB;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("touchgingColour(");
		colourRGB_.prettyPrint(pp);
		pp.print(")");
	}



	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		// The long colour value is narrowed to int, which keeps only its low 32 bits before it
		// reaches the environment.
		return environment.isTouchingColour((int)colourRGB_.getIntValue(environment, variables));
	}



	@Override
	public boolean getBooleanValue(GGThread thread,
			IRProcessEnvironment environment) {
		return environment.isTouchingColour((int)colourRGB_.getIntValue(thread, environment));
	}
}
