/*
 * Adds no members, so subclasses implement every CIListListener callback themselves.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCIListSimpleListener implements CIListListener {

}
