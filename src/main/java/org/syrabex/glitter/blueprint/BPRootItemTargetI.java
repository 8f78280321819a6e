package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;

/**
 * Receives one call per root item, chosen by that item's event type. Network and scene events take
 * no run style; sprite events do.
 */
public interface BPRootItemTargetI
{
  /** Set this root item as an event to be triggered on the client side when a
   * new client is discovered */
  public void setAsClientFoundEvent(EventIndex eventIndex, BCommandSet blockCommands);
  
  /** Set this root item as an event to be triggered on the server side when a client
   * is lost */
  public void setAsServerLostEvent(EventIndex eventIndex, BCommandSet blockCommands);
  
  /** Set this root item as an event to be triggered on the client side when that client
   * has lost it's server connection */
  public void setAsClientLostEvent(EventIndex eventIndex, BCommandSet blockCommands);

  /** Set this root item as an event that is triggered each time the green flag is clicked */
  void setAsFlagEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle eventRunStyle);

  /** Set this root item as a block that is triggered when this sprite is cloned via
   * one of the "starting as a clone blocks"
   */
  void setAsClonedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle eventRunStyle);

  /** Set this root item as a block that is triggered when this sprite is clicked */
  void setAsClickedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle eventRunStyle);

  /**
   * Registers commands to run when the message with this index is received, using the given run
   * style.
   */
  void setAsOnMessage(EventIndex eventIndex, MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle eventRunStyle);

  /** The second argument (sceneName) is for comments only */
  void setAsOnSceneSetup(EventIndex eventIndex, String sceneName, SceneIndex sceneIndex,
      BCommandSet blockCommands);

  /** The second argument (sceneName) is for comments only */
  void setAsOnSceneStart(EventIndex eventIndex,        String        sceneName,
                                                       SceneIndex         sceneIndex,
                                                       BCommandSet sceneOnStartCommands);

  /**
   * Registers a procedure definition along with its command body.
   */
  void setAsProcedure(BPFunctionDef func, BCommandSet blockCommands);

  /**
   * Takes the same arguments as setAsProcedure, but for a procedure marked as unused.
   */
  void setAsUnusedProcedure(BPFunctionDef func, BCommandSet blockCommands);

  /**
   * The key is passed as its text, not as an index.
   */
  void setAsOnKeyPressed(EventIndex eventIndex, String keyText, BCommandSet blockCommands,
                         BPEventRunStyle runStyle);

  /**
   * The event fires on a change to the backdrop costume given by changeToCostume.
   */
  void setAsOnBackdropChanged(EventIndex eventIndex, CostumeIndex changeToCostume,
                              BCommandSet blockCommands, BPEventRunStyle runStyle);

  /**
   * The threshold is a double. Per the method name, the event fires when the timer exceeds it.
   */
  void setAsOnTimerGreaterThan(EventIndex eventIndex, double timerGreaterThan,
                               BCommandSet blockCommands, BPEventRunStyle runStyle);

  /**
   * The threshold is a double. Per the method name, the event fires when loudness exceeds it.
   */
  void setAsOnLoudnessGreaterThan(EventIndex eventIndex, double loudnessGreaterThan,
                                  BCommandSet blockCommands, BPEventRunStyle runStyle);

  /** Set this root item as an event to be triggered on the server side when the server has
   * successfully started */
  void setAsServerStartedEvent(EventIndex eventIndex, BCommandSet blockCommands);

  /** Set this root item as an event to be triggered on the server side when the server has
   * failed to start */
  void setAsServerFailedEvent(EventIndex eventIndex, BCommandSet blockCommands);

  /** Set this root item as an event to be triggered on the client side when a connection to
   * the server has been established */
  void setAsClientStartedEvent(EventIndex eventIndex, BCommandSet blockCommands);

  /** Set this root item as an event to be triggered on the client side when a connection to
   * the server failed */
  void setAsClientFailedEvent(EventIndex eventIndex, BCommandSet blockCommands);
}
