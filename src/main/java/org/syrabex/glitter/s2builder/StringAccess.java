/*
 * Supplies a string on demand. Fixed always returns the value given to its constructor.
 */
package org.syrabex.glitter.s2builder;

public interface StringAccess
{
	String getStringValue();

	static final class Fixed
	implements StringAccess
	{
		private final String value_;

		public Fixed(
			String value)
		{
			value_ = value;
		}

		@Override
		public String getStringValue()
		{
			return value_;
		}
	}
}
