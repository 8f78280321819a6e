/*
 * An empty class marked deprecated, with no members.
 */
package org.syrabex.glitter.compiled;

@Deprecated
public class GSpriteInSceneBuild {
}
