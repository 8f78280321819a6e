package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Listeners are called oldest first. Commit and ref-lost replies may drop a listener; name and
 * value events fire on edits, before commit.
 */
public interface PGSimpleIntDataListener
  {
  // Returning an option that says not to keep removes this listener; null keeps it
  ListenerOption pGSimpleIntDataSingleRefLost(PGSimpleIntDataData parent, Object ref);
  
  // 'source' may be null; returning an option that says not to keep removes this listener
  ListenerOption pGSimpleIntDataCommitPerformed(
    PGSimpleIntDataData parent,
    Object source);

  
  // 'source' may be null - generated as part of structure operations like delete
  void pGSimpleIntDataDeleted(
    PGSimpleIntDataData parent, 
    Object source);
  
  
  // value - the raw value - 'source' may be null
  void nameChanged(
    PGSimpleIntDataData parent, 
    String value, 
    Object source);
  
  
  // value - the raw value - 'source' may be null
  void valueChanged(
    PGSimpleIntDataData parent, 
    int value, 
    Object source);
  }
