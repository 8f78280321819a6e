/*
 * Holds one value weakly or strongly through a Handler chosen at construction; get asks the
 * current handler, and clear swaps in one that always returns null.
 */
package org.syrabex.walnutx.runtime.util;

import java.lang.ref.WeakReference;

public class ReferenceTool<T>
{
	private Handler<T> handler_;

	public ReferenceTool(
		final T value,
		final boolean isWeak)
	{
		handler_ = isWeak ? new WeakHandler<T>(value) : new StrongHandler<T>(value);
	}

	public ReferenceTool(
		final T value)
	{
		// Defaults to weak, so get may return null once the value has been garbage collected.
		this(value, true);
	}

	public T get()
	{
		return handler_.getValueOrNullIfLost();
	}

	public void clear()
	{
		// Drops the reference in either mode, so every later get returns null.
		handler_ = new NullHandler<T>();
	}

	private interface Handler<T>
	{
		T getValueOrNullIfLost();
	}

	private final static class NullHandler<T> implements Handler<T>
	{
		@Override
		public T getValueOrNullIfLost()
		{
			return null;
		}
	}

	private static class WeakHandler<T> implements Handler<T>
	{
		private WeakReference<T> ref_;

		public WeakHandler(
			final T value)
		{
			ref_ = new WeakReference<T>(value);
		}

		@Override
		public T getValueOrNullIfLost()
		{
			return ref_.get();
		}
	}

	private static class StrongHandler<T> implements Handler<T>
	{
		private T value_;

		public StrongHandler(
			final T value)
		{
			value_ = value;
		}

		@Override
		public T getValueOrNullIfLost()
		{
			return value_;
		}
	}
}
