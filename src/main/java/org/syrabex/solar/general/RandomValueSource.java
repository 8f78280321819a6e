/*
 * Abstracts random generation: ints, optionally bounded, longs, booleans, doubles, optionally
 * bounded, and Gaussians. The void shuffles reorder arrays or FullAccess lists in place, and two
 * further methods give a shuffled FullAccess from a Source and a shuffled index array.
 */
package org.syrabex.solar.general;

/** A source of pseudo random values. */
public interface RandomValueSource {
	public int nextInt();
	public int nextInt(int minimum, int maximum);
	public int nextInt(int n);
	public long nextLong();
	public boolean nextBoolean();
	public double nextDouble();
	public double nextDouble(double minimum, double maximum);
	public double nextGaussian();
	public void shuffle(Object[] values);
	public void shuffle(int[] values);
	public void shuffle(double[] values);
	public <Type> void shuffle(FullAccess<Type> values);
	public <Type> FullAccess<Type> getShuffled(Source<Type> base);
	public int[] getShuffledIndexes(int size);
}
