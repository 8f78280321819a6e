/*
 * Boolean test asking the process environment whether one colour is touching another, with both
 * colours supplied by integer accesses. Each evaluation reads the two colour values through the
 * same form of access it was called with and narrows them from long to int. It passes them in
 * order, own colour first and other colour second, to isColourTouchingColour.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class ColourTouchingColourBooleanAccess implements ProcessBooleanAccess {
	
	private final ProcessIntAccess myColourRGB_, otherColourRGB_;
	
	public ColourTouchingColourBooleanAccess(final ProcessIntAccess myColourRGB, final ProcessIntAccess otherColourRGB) {
		this.myColourRGB_ = myColourRGB; this.otherColourRGB_ = otherColourRGB;
	}
	
	public void prettyPrint(final PrettyPrinter pp) {
		pp.print("touchingColour("); 
		myColourRGB_.prettyPrint(pp); 
		pp.print(",");
		otherColourRGB_.prettyPrint(pp);
		pp.print(")");
	}
	
	public boolean getBooleanValue(final IRProcessEnvironment environment, final RunnerVariablesI variables) {
		// The int cast keeps only the low 32 bits of each long, so values outside int range wrap
		// before reaching the environment.
		return environment.isColourTouchingColour((int) myColourRGB_.getIntValue(environment, variables), (int) otherColourRGB_.getIntValue(environment, variables));
	}

	@Override
	public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
		return environment.isColourTouchingColour((int) myColourRGB_.getIntValue(thread, environment), (int) otherColourRGB_.getIntValue(thread, environment));
	}

}
