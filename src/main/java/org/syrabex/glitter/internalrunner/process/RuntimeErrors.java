/*
 * Logs an array index error through the environment without throwing, so the caller continues.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class RuntimeErrors {

	public static final void checkArrayIndex(final GRuntimeValue value,
			int indexInt, boolean isForInserting,
			final IRProcessEnvironment blockEnvironment, int arrayStartIndex,
			CompileObjectMark indexMark) {
		if (value.isValidComponentIndex(indexInt, isForInserting) == false) {
			// Numbers are shifted by arrayStartIndex for display: index 5, start 1 and length 3
			// log "out of bounds 6  max index:3".
			blockEnvironment.logGeneralError(
					"Array index out of bounds "
							+ (indexInt + arrayStartIndex)
							+ "  max index:"
							+ (value.getArrayLength() + arrayStartIndex - 1),
					indexMark);
		}
	}
}
