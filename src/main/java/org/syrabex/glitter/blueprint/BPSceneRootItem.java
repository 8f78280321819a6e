/*
 * Pairs a scene event type with block commands and a run style. instructItemHandler passes both to
 * the event type, which picks the target method that receives them.
 */
package org.syrabex.glitter.blueprint;

public class BPSceneRootItem
{
  private final BCommandSet blockCommands_;

  private final BPSceneEventTypeI eventType_;

  private final BPEventRunStyle runStyle_;

  public BPSceneRootItem(BPSceneEventTypeI eventType_, BCommandSet blockCommands,BPEventRunStyle runStyle)
  {
    this.eventType_=eventType_;
    this.blockCommands_=blockCommands;
    this.runStyle_=runStyle;
  }

  public String toString()
  {
    return eventType_.toString();
  }

  public void instructItemHandler(BPSceneRootItemTargetI target)
  {
    eventType_.setupEventType(target,blockCommands_,runStyle_);
  }
}
