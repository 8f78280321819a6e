/*
 * Wraps an int argument position and reuses one shared instance for each of the positions 0 to 3.
 */
package org.syrabex.glitter.blueprint;

public final class BPArgumentIndex
 {
 public static final BPArgumentIndex ZERO = new BPArgumentIndex(0);
 public static final BPArgumentIndex ONE = new BPArgumentIndex(1);
 public static final BPArgumentIndex TWO = new BPArgumentIndex(2);
 public static final BPArgumentIndex THREE = new BPArgumentIndex(3);

 private final int index_;

 private BPArgumentIndex(final int index)
  {
  index_ = index;
  }

 public int getIndex()
  {
  return index_;
  }

 /**
  * Only 0 to 3 return the shared constants. Any other value, negatives included, gets a new
  * object, so compare positions with getIndex(). For example, getIndex(2) == TWO is true, but
  * getIndex(5) == getIndex(5) is false.
  */
 public static final BPArgumentIndex getIndex(final int index)
  {
  switch (index)
   {
   case 0:
    {
    return ZERO;
    }
   case 1:
    {
    return ONE;
    }
   case 2:
    {
    return TWO;
    }
   case 3:
    {
    return THREE;
    }
   default:
    {
    return new BPArgumentIndex(index);
    }
   }
  }
 }
