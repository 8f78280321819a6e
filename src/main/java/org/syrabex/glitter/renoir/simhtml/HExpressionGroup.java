package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// Groups of these should evaluate to a value when outputted
public interface HExpressionGroup {
	
	// Return value tells whether the group was marked for deletion and so output nothing

	boolean outputTo (PrettyPrinter output);
	
}
