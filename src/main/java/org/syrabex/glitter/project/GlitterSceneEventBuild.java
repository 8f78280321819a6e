/*
 * Declares an empty class marked deprecated, holding no state or behavior.
 */
package org.syrabex.glitter.project;

@Deprecated
public class GlitterSceneEventBuild {

}
