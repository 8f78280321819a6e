/*
 * Callback that receives the concrete platform environment, with one method for each supported
 * platform.
 */
package org.syrabex.glitter.script.env;

public interface SpecificProjectEnvironmentUserI
{
    void setIsStandard(StandardProjectEnvironment standard);
    void setIsC64(C64ProjectEnvironment standard);
    void setIsMPU(MPUProjectEnvironment standard);
}
