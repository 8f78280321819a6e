/*
 * Wraps an int position used to order availability; a negative value prints as IMMEDIATE, and a
 * lower index counts as available earlier.
 */
package org.syrabex.zenroren.index;

public class AvailabilityIndex
{

  /**
   * At -1, this sorts before any index of 0 or more.
   */
  public static final AvailabilityIndex IMMEDIATE=new AvailabilityIndex(-1);
  
  private final int index_;
  
  public AvailabilityIndex(int index)
  {
    index_=index;
  }

  @Override
  public String toString()
  {
    return (index_<0)?"Availability Index: IMMEDIATE":"Availability Index:"+index_;
  }

  public int getIndex()
  {
    return index_;
  }

  public AvailabilityIndex getLeastAvailable(AvailabilityIndex other)
  {
    // Returns whichever has the higher index; on a tie, this instance is returned.
    return (index_<other.index_)?other:this;
  }

  public boolean isAvailableBefore(AvailabilityIndex query)
  {
    if (index_<=query.index_)
    {
      return true;
    }
    return false;
  }

  public boolean isAvailableAfter(AvailabilityIndex query)
  {
    if (index_>=query.index_)
    {
      return true;
    }
    return false;
  }
  
}
