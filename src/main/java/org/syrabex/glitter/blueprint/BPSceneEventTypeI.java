/*
 * Defines scene-level event kinds, which route a root item's commands and run style to the
 * matching method on a BPSceneRootItemTargetI. The two parameterless kinds are shared constants;
 * the message and key-press kinds are classes that carry their parameter. Each kind calls one
 * target method, so adding a kind needs a matching target method as well.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.MessageIndex;

public interface BPSceneEventTypeI
{
  public void setupEventType(BPSceneRootItemTargetI eventTarget,
                             BCommandSet blockCommands,
                             BPEventRunStyle runStyle);

  /**
   * Interface fields are implicitly public static final, so these anonymous instances are
   * singletons shared by all callers.
   */
  public BPSceneEventTypeI
  ON_CLICKED=new BPSceneEventTypeI()
  {
    public void setupEventType(BPSceneRootItemTargetI eventTarget,
                               BCommandSet blockCommands,
                               BPEventRunStyle runStyle)
    {
      eventTarget.setAsClicked(blockCommands,runStyle);
    }

    public String toString()
    {
      return "OnClicked";
    }
  };

  public BPSceneEventTypeI
  ON_SCENE_START=new BPSceneEventTypeI()
  {
    public void setupEventType(BPSceneRootItemTargetI eventTarget,
                               BCommandSet blockCommands,
                               BPEventRunStyle runStyle)
    {
      eventTarget.setOnSceneStart(blockCommands,runStyle);
    }

    public String toString()
    {
      return "OnSceneStart";
    }
  };

  /**
   * Classes nested in an interface are implicitly static, so they need no enclosing instance.
   * Unlike the two constants, this class and OnKeyPressedEvent do not override toString.
   */
  public final class OnMessageEvent implements BPSceneEventTypeI
  {
    private final MessageIndex messageIndex_;

    public OnMessageEvent(MessageIndex messageIndex_)
    {
      this.messageIndex_=messageIndex_;
    }

    @Override
    public void setupEventType(BPSceneRootItemTargetI eventTarget,
                               BCommandSet blockCommands,
                               BPEventRunStyle runStyle)
    {
      eventTarget.setAsOnMessage(messageIndex_,blockCommands,runStyle);
    }
  }

  public final class OnKeyPressedEvent implements BPSceneEventTypeI
  {
    private final String keyText_;

    public OnKeyPressedEvent(String keyText_)
    {
      this.keyText_=keyText_;
    }

    @Override
    public void setupEventType(BPSceneRootItemTargetI eventTarget,
                               BCommandSet blockCommands,
                               BPEventRunStyle runStyle)
    {
      eventTarget.setAsKeyPressed(keyText_,blockCommands,runStyle);
    }

  }
}
