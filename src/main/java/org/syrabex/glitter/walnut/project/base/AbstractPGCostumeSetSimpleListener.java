/*
 * Adds nothing to PGCostumeSetListener; subclasses implement whatever it declares.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGCostumeSetSimpleListener implements PGCostumeSetListener
	{
	}
