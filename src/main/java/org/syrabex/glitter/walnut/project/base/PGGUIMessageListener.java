/*
 * Callbacks fired by PGGUIMessageData for commits, reference loss, deletion and value changes.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

/**
 ** Listener
 */
public interface PGGUIMessageListener
{
  /**
   * Returning null keeps the listener registered; an option whose isShouldKeep is false removes
   * it.
   */
  public ListenerOption pGGUIMessageCommitPerformed(PGGUIMessageData parent,
    Object source);
  public ListenerOption pGGUIMessageSingleRefLost(PGGUIMessageData parent,
    Object ref);
  public void pGGUIMessageDeleted(PGGUIMessageData parent, Object source);
  public void nameChanged(PGGUIMessageData parent, String name, Object
    source);
  public void uidChanged(PGGUIMessageData parent, ShellGUID uid, Object
    source);
}
