/*
 * Walks an array from index 0 upward, one element per next call, and stops when the cursor reaches
 * the array length.
 */
package org.syrabex.solar.general;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the elements of an array, in order. */
public final class ArrayIterator<Type> implements Iterator<Type> {
	private final Type[] array_;
	private int index_ = 0;

	public ArrayIterator(Type[] array) {
		// The array is held by reference, so writes to it after construction are seen by later
		// next calls.
		this.array_ = array;
	}

	@Override
	public boolean hasNext() {
		return index_ < array_.length;
	}

	@Override
	public Type next() {
		if (index_ >= array_.length) {
			throw new NoSuchElementException();
		}
		// Returns the element at the cursor, then advances it, so the first call yields index 0.
		return array_[index_++];
	}
}
