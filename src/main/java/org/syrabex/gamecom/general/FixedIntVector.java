/*
 * Immutable pair of ints; the type parameter only keeps vectors of different spaces from being
 * mixed at compile time and stores nothing.
 */
package org.syrabex.gamecom.general;

/**
 * An unchangeable pair of whole numbers. Type is only a compile-time tag for the space the values
 * are measured in.
 */
public final class FixedIntVector<Type> {
	private final int x_;
	private final int y_;

	public FixedIntVector(int x, int y) {
		x_ = x;
		y_ = y;
	}

	public int getX() {
		return x_;
	}

	public int getY() {
		return y_;
	}
}
