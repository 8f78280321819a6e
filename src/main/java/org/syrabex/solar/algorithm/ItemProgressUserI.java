package org.syrabex.solar.algorithm;

public interface ItemProgressUserI
{
	/**
	 * Ignores every progress report, for callers that don't track progress.
	 */
	public static final ItemProgressUserI NULL_USER =
		new ItemProgressUserI()
		{
			@Override
			public void itemStarted(int itemNumber, int numberOfItems)
			{
				// no action
			}
			@Override
			public void itemFInished(int itemNumber, int numberOfItems)
			{
				// no action
			}
		};

	/**
	 * A process is working.
	 * 
	 * @param itemNumber The current number.
	 * @param numberOfItems The number of items.
	 */
	public void itemStarted(int itemNumber, int numberOfItems);
	/**
	 * A process has finished.
	 * 
	 * @param itemNumber The current number.
	 * @param numberOfItems The number of items.
	 */
	public void itemFInished(int itemNumber, int numberOfItems);
}
