/*
 * Decides whether a line should be broken before more characters are added, given the current line
 * length and the length about to be added. Utils supplies three strategies: never wrap, wrap once
 * the line has reached the limit, or wrap when the new text would reach it.
 */
package org.syrabex.solar.pretty;

/**
 * Line length tracker for wordwrapping, can be used for pre-wrapping or post-wrapping.
 */
public interface LineTracker
{
	public boolean isShouldWrapFirst(int currentLength, int newCharactersLength);

	public void reset();

	public static final class Utils
	{
		public static final LineTracker getNoWrap()
		{
			return NoWrap.INSTANCE;
		}

		public static final LineTracker getPreWrap(int length)
		{
			return new PreWrap(length);
		}

		public static final LineTracker getPostWrap(int length)
		{
			return new PostWrap(length);
		}

		private static final class NoWrap implements LineTracker
		{
			public static final NoWrap INSTANCE = new NoWrap();

			@Override
			public boolean isShouldWrapFirst(int currentLength, int newCharactersLength)
			{
				return false;
			}

			@Override
			public void reset()
			{
			}
		}

		private static final class PreWrap implements LineTracker
		{
			private final int length_;

			private PreWrap(int length)
			{
				length_ = length;
			}

			@Override
			public boolean isShouldWrapFirst(int currentLength, int newCharactersLength)
			{
				// Ignores newCharactersLength: with limit 80, a 79-character line still accepts a
				// 10-character addition and wraps only once it has reached 80.
				if (currentLength >= length_)
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			@Override
			public void reset()
			{
			}
		}

		private static final class PostWrap implements LineTracker
		{
			private final int length_;

			private PostWrap(int length)
			{
				length_ = length;
			}

			@Override
			public boolean isShouldWrapFirst(int currentLength, int newCharactersLength)
			{
				// With limit 80, 75 + 5 = 80 wraps while 75 + 4 does not. None of these strategies
				// keeps state for reset to clear.
				if (currentLength + newCharactersLength >= length_)
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			@Override
			public void reset()
			{
			}
		}
	}
}
