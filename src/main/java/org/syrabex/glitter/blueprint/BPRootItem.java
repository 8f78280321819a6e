/*
 * Pairs a sprite-level event type with its block commands and a scratch X/Y position.
 * instructItemHandler passes the commands to the event type, which calls the matching setAs method
 * on the supplied target.
 */
package org.syrabex.glitter.blueprint;

public class BPRootItem
{
  private final BCommandSet blockCommands_;
  
  private final int scratchY_;

  private final int scratchX_;

  private final BPEventTypeI eventType_;
  
  public BPRootItem(BPEventTypeI eventType_, BCommandSet blockCommands, int scratchX, int scratchY)
  {
    this.eventType_=eventType_;
    this.blockCommands_=blockCommands;
    this.scratchX_=scratchX;
    this.scratchY_=scratchY;
  }
  
  public String toString()
  {
    return eventType_.toString();
  }
  
  public int getScratchX()
  {
    return scratchX_;
  }

  public int getScratchY()
  {
    return scratchY_;
  }
  
  /**
   * The event type, not this class, decides which target method receives blockCommands.
   */
  public void instructItemHandler(BPRootItemTargetI target)
  {
    eventType_.setupEventType(target,blockCommands_);
  }
}
