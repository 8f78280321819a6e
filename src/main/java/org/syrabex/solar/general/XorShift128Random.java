/*
 * Generates pseudo-random values from a 128-bit xorshift state held in two longs and advanced by
 * nextLong. The state starts at 1 and 2 and is never reseeded, so each new instance yields the
 * same sequence. The int, boolean and double methods each draw one nextLong and reshape it.
 */
package org.syrabex.solar.general;

/** Xorshift based pseudo random value source.
 */
public class XorShift128Random implements RandomValueSource {
	private long state0 = 1;
	private long state1 = 2;
   public XorShift128Random() {
   }
   /**
    * Shifts right by one, and the cast keeps the low 32 bits, which are bits 1 to 32 of the drawn
    * long.
    */
   @Override
	public int nextInt() {
		final long nextLong = nextLong();
		return (int)((nextLong >> 1) & (-1L));
   }
   /**
    * Returns a value from minimum up to but not including maximum; the range is computed as a long
    * so it cannot overflow, and floorMod keeps the offset non-negative. For 5 and 8 the offset is
    * 0 to 2, so the result is 5 to 7; equal bounds throw ArithmeticException.
    */
   @Override
	public int nextInt(final int minimum, final int maximum) {
		final long base = Math.floorMod(nextLong(), (long)maximum - minimum);
		return (int)base + minimum;
   }
   @Override
	public int nextInt(final int n) {
		return (int)Math.floorMod(nextLong(), (long)n);
   }
   /**
    * The old second word becomes the first, the old first word is mixed into the new second, and
    * their sum is returned.
    */
   @Override
	public long nextLong() {
		long s1 = state0;
		final long s0 = state1;
		state0 = s0;
		s1 ^= s1 << 23; // a
		s1 ^= s1 >> 17; // b
		s1 ^= s0; // c
		s1 ^= s0 >> 26; // d
		state1 = s1;
		return state0 + state1;
	}
   @Override
	public boolean nextBoolean() {
		final long nextLong = nextLong();
		if((nextLong & (1L << 16)) != 0L) {
			return true;
		} else {
	      return false;
		}
   }
   /**
    * Keeps the top 53 bits and scales them by 2 to the -53, giving a double in [0, 1).
    */
   @Override
	public double nextDouble() {
		return (nextLong() >>> 11) * 0x1.0p-53;
   }
   @Override
	public double nextDouble(final double minimum, final double maximum) {
		return (nextDouble() * (maximum - minimum)) + minimum;
	}
   @Override
	public double nextGaussian() {
		return 0;
	}
   @Override
   public void shuffle(Object[] values) {
   }
   @Override
	public void shuffle(final int[] values) {
	}
   @Override
	public void shuffle(final double[] values) {
		
	}
   @Override
	public <Type> void shuffle(FullAccess<Type> values) {
	   
	}
   @Override
	public <Type> FullAccess<Type> getShuffled(Source<Type> base) {
		return null;
   }
   @Override
	public int[] getShuffledIndexes(int size) {
		return null;
	}
}
