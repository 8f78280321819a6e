/*
 * Generated code refers to a type only through a reference built against the current file's
 * imports.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.GeneralOutput;

/**
 * A type that generated code can name. The reference prints the type's name as the imports allow.
 */
public interface BType {
	public GeneralOutput createReference(ImportTracker imports);
}
