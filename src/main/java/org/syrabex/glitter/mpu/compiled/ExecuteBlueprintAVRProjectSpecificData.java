/*
 * Empty object handed to stage export as project-specific data; holds no state.
 */
package org.syrabex.glitter.mpu.compiled;

public class ExecuteBlueprintAVRProjectSpecificData {
}
