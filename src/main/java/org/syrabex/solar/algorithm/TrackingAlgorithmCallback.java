/*
 * Extends the stop and iteration callback with a text description and a fractional progress
 * report.
 */
package org.syrabex.solar.algorithm;

public interface TrackingAlgorithmCallback
	extends AlgorithmCallback
{
	public void setProcessDescription(String desc);
	public void setProcessProgress(double proportion0to1);
}
