/*
 * Primitive values that can write themselves to a printer, either directly or in a string form.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public interface PrimitiveValueGroup
{
    public boolean outputTo( PrettyPrinter target );
    public boolean asStringOutputTo( PrettyPrinter target );
}
