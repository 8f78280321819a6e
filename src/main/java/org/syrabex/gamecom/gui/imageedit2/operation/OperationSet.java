package org.syrabex.gamecom.gui.imageedit2.operation;

/**
 * Identifies a set of related operations.  Consecutive operations of the same
 * set in the operation stack are treated as a group, where only the last one
 * of the group needs to be performed on replay.
 */
public class OperationSet
{
  /**
   * The stack compares sets by identity, so two sets with equal info strings remain separate
   * groups.
   */
  private final String info_;
  private final int index_;
  private static int indexCount=0;

  /**
   * Constructs a new operation set with the defined information string.
   *
   * @param info Operation description.
   */
  public OperationSet(final String info)
  {
    info_ = info;
    // The counter is shared by all instances: the first set gets 0, the next 1, and so on.
    index_ = indexCount++;
  }

  /**
   * Gets the auto-assigned set index.
   */
  public int getIndex()
  { return index_; }

  /**
   * Gets the information string.
   */
  public String getInfo()
  { return info_; }

  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    return "OS:"+info_+"/"+index_;
  }
}
