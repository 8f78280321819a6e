/*
 * A link is completed against the imports before it is printed; the DotHandler form lets it print
 * its own joining dot.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A link of a dotted call chain.
 */
public interface ChainLink {
	public void notifyUsed();
	public void completeReferenceConstruction(ImportTracker imports);
	public void outputLink(PrettyPrinter pp);
	public void outputLink(PrettyPrinter pp, DotHandler dotHandler);
}
