/*
 * Composite root element: runs blueprint execution on each child element in array order, passing
 * the same environment and callback; a halt exception from any child skips the remaining children.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GElementGroup implements GRootElementI
{
    private final GRootElementI[] allElements_;

    public GElementGroup(final GRootElementI[] allElements)
    	{ allElements_ = allElements; }
    
    public void executeToBluePrint(final ExecuteBlueprintRootEnvironmentI data,final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
    {
        for (final GRootElementI e : allElements_)
        {
        	e.executeToBluePrint(data, algorithmCallback);
        }
    }
}
