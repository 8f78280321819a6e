/*
 * Mutable BooleanSource whose getValue returns the value last given to the constructor or to
 * setValue.
 */
package org.syrabex.glitter.util;

public class SimpleBooleanSource implements BooleanSource {
	private boolean value_;

	public SimpleBooleanSource(boolean value) {
		this.value_ = value;
	}

	public void setValue(boolean value) {
		value_ = value;
	}

	@Override
	public boolean getValue() {
		return value_;
	}
}
