/*
 * Builds a path from its last part backward: each output goes in front, so outputs added as c, b,
 * a print a, b, c.
 */
package org.syrabex.bones.base;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Collects the outputs of a path, each new one put in front of the others.
 */
public final class ChainWorkspace {
	private final SimpleVector<GeneralOutput> outputs_ = new SimpleVector<GeneralOutput>();

	public void appendOutputToStart(GeneralOutput output) {
		// Inserting at index 0 moves every earlier entry one place on, so the newest output always
		// prints first.
		outputs_.insertElementAt(output, 0);
	}

	public void outputTo(PrettyPrinter pp) {
		for (GeneralOutput o : outputs_) {
			o.output(pp);
		}
	}
}
