/*
 * Lets a long-running algorithm poll for a stop request and report each iteration. The null
 * instance ignores both calls, while Simple counts iterations and, once setHalted is called, makes
 * every later queryPleaseStop throw AlgorithmHaltedException.
 */
package org.syrabex.solar.algorithm;

public interface AlgorithmCallback
{
	public static final AlgorithmCallback NULL_CALLBACK =
		new AlgorithmCallback()
		{
			public void queryPleaseStop()
				throws AlgorithmHaltedException
			{
				// no action
			}
			public void newIteration()
				throws AlgorithmHaltedException
			{
				// no action
			}
		};

	public void queryPleaseStop()
		throws AlgorithmHaltedException;
	public void newIteration()
		throws AlgorithmHaltedException;

	public static final class Simple
		implements AlgorithmCallback
	{
		private int interationCount_ = 0;
		private boolean halted_ = false;
		public int getIterationCount()
		{
			return this.interationCount_;
		}
		public void setHalted()
		{
			this.halted_ = true;
		}
		@Override
		public void queryPleaseStop()
			throws AlgorithmHaltedException
		{
			// Halting is cooperative: the algorithm stops only when it next calls queryPleaseStop.
			if (this.halted_)
			{
				AlgorithmHaltedException.halt();
			}
		}
		@Override
		public void newIteration()
			throws AlgorithmHaltedException
		{
			++this.interationCount_;
		}
	}
}
