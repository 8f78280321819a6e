/*
 * Adapts the delayed-value callback: when the value arrives, its whole-number value is passed to
 * delayedValueAvailable as a boxed Long, so implementers handle only the number.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Told the number a delayed value (a label not placed yet) turns out to be, boxed.
 */
public interface GDelayedValueReceiverI extends GDelayedValueUser
{
	public void delayedValueAvailable(Object delayedValue);

	@Override
	public default void valueAvailable(GRuntimeValue value)
	{
		delayedValueAvailable(Long.valueOf(value.getIntValue()));
	}
}
