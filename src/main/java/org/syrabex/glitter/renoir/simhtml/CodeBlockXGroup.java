/*
 * Declares four printing operations; each writes to a PrettyPrinter and returns a boolean.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public interface CodeBlockXGroup
{
public boolean outputTo (PrettyPrinter target);
public boolean constructorRefXOutputTo (PrettyPrinter target);
public boolean declarationOutputTo(PrettyPrinter target);
public boolean declarationYOutputTo(PrettyPrinter target);
}
