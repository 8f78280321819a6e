/*
 * Contract for nodes writing generated code into a PrettyPrinter, reporting a boolean.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public interface SimpleCodeGroup {
	boolean outputTo(PrettyPrinter target);
}
