/*
 * A base blueprint item whose resolveToInt always throws NotPossibleException unless a subclass
 * overrides it.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.exceptions.NotPossibleException;

public abstract class AbstractGeneralBPItem implements BPItemI {
	@Override
	public long resolveToInt() throws NotPossibleException {

		throw new NotPossibleException();
	}

}
