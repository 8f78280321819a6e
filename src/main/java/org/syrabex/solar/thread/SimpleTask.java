/*
 * Demo task that prints its text and the current time each run and ignores the callback.
 */
package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmCallback;

/**
 * Sample 'hello world' task.
 *
 *
 */
public class SimpleTask
	implements XRunnable
{
	private final String output_;

	public SimpleTask(String output)
	{
		output_=output;
	}

	public void run(AlgorithmCallback callback)
	{
		System.out.println("Simple Task:"+output_+"   (Time:"+System.currentTimeMillis()+")");
	}

	public String toString()
	{
		// The text is also what schedulers print when they show the task.
		return output_;
	}
}
