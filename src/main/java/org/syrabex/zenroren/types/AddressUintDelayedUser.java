/*
 * Callback that, once a delayed source value becomes available, stores its int into the target's
 * delayed value, created on demand and tagged with the parse mark given at construction, which may
 * be null.
 */
package org.syrabex.zenroren.types;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

class AddressUintDelayedUser implements GDelayedValueUser
{
	final AddressUintType outer;
	private final GRuntimeValue target;
	private final CompileObjectMark parseMarkOrNull;

	AddressUintDelayedUser(AddressUintType addressUintType,
			GRuntimeValue targetValue, CompileObjectMark parseMarkOrNull)
	{
		this.outer = addressUintType;
		this.target = targetValue;
		this.parseMarkOrNull = parseMarkOrNull;
	}

	public void valueAvailable(GRuntimeValue value) {
		this.target.getOrCreateAsDelayedValue().setAsInt(value.getIntValue(), parseMarkOrNull);
	}
}
