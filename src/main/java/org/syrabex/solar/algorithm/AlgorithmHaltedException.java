/*
 * Checked exception that unwinds an algorithm when it is asked to stop; since the constructor is
 * private, instances come only from halt.
 */
package org.syrabex.solar.algorithm;

/**
 * An exception for stopping an algorithm.
 */
public class AlgorithmHaltedException
	extends Exception
{
	private static final long serialVersionUID = 4694958465033569146L;

	private AlgorithmHaltedException()
	{
	}

	public final static void halt()
		throws AlgorithmHaltedException
	{
		throw new AlgorithmHaltedException();
	}

	/**
	 * Returned rather than thrown, so the caller throws it itself.
	 */
	public static final RuntimeException unexpectedHaltFromNull()
	{
		return new RuntimeException("Assertion error : halt not expected from null");
	}
}
