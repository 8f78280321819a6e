/*
 * Deprecated interface pairing a resolution pass over a file environment with an element-build
 * pass.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.script.env.GeneralFileEnvironment;

@Deprecated
public interface RootElementI {
    public void resolutionPassX(GeneralFileEnvironment environment);

    public void buildElementsX(GeneralBuildEnvironment environment);
}
