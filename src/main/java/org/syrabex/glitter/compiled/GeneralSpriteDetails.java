/*
 * An empty class with no fields or methods.
 */
package org.syrabex.glitter.compiled;

public class GeneralSpriteDetails {

}
