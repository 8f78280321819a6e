package org.syrabex.glitter.script.binfunc;

/**
 * Perform comparisons on items of general type.
 */
@Deprecated
public abstract class GeneralComparisonHandler
{
}
