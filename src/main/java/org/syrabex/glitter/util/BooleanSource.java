/*
 * A boolean read on demand, with constant sources and a negation that rereads its base.
 */
package org.syrabex.glitter.util;

public interface BooleanSource {
	boolean getValue();

	static BooleanSource ALWAYS_TRUE = () -> true;

	static BooleanSource ALWAYS_FALSE = () -> false;

	static BooleanSource createNegated(final BooleanSource base) {
		return () -> !base.getValue();
	}
}
