/*
 * Receives scene root items: each event type in BPSceneEventTypeI calls one of these methods with
 * the commands and run style it carries.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.MessageIndex;

public interface BPSceneRootItemTargetI
{
  public void setAsClicked(BCommandSet commandSet,BPEventRunStyle runStyle);
  public void setAsKeyPressed(String keyText,BCommandSet commandSet,BPEventRunStyle runStyle);

  public void setOnSceneStart(BCommandSet commandSet,BPEventRunStyle runStyle);
  public void setAsOnMessage(MessageIndex messageIndex,BCommandSet commandSet,BPEventRunStyle runStyle);
}
