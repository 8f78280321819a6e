package org.syrabex.bones.base;

/**
 * A Java package being generated: the classes put in it, and the packages under it.
 */
public interface BPackage extends BClassContainer {
	/**
	 * The package below this one at the given path, made on first request. Its classes are
	 * written only when doOutput is true.
	 */
	public BPackage getChild(String[] pathElements, boolean doOutput);
}
