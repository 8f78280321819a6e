package org.syrabex.bones.alt;

import org.syrabex.bones.base.BClass;

/**
 * The package the files are written into.
 */
public interface PackageReference {
	/**
	 * Asks for the inner class to be placed within the named class.
	 */
	public void addRequiredScopeToTarget(BClass innerClass, String targetClassName);
}
