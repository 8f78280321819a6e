/*
 * Emits one generated statement that asks the stage to start a scene. outputTo writes
 * currentSpecifics.getStage().requestDoSceneStart(<index>); and then a line break. The index is
 * the value given to the constructor, or the one last passed to setSceneIndex.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class RequestBroadcastSceneStartRenoir implements SimpleCodeGroup {

  /* Constructors */


  public RequestBroadcastSceneStartRenoir(int sceneIndex) {
    sceneIndexParameter_ = sceneIndex;
    return ;
  }


  /* Creation Methods */


  public final boolean outputTo(PrettyPrinter target) {
    // Once markForDeletion has run, every later call writes nothing and returns true. A normal
    // write returns false.
    if (isToDelete_) { return true; }
    target.print("currentSpecifics"); target.print("."); target.print("getStage"); target.print("()."); target.print("requestDoSceneStart"); target.print("("); target.pint(getSceneIndex()); target.print(");"); target.newLine();
    return false;
  }


  /* Groundlying Code */


  public final void reset() { return; /* Empty. */ }


  public final void markForDeletion() { isToDelete_=true; return; }


  /* Parameters */


  public final int getSceneIndexAsInt() { return sceneIndexParameter_; }
  public final long getSceneIndexAsLong() { return (long)sceneIndexParameter_; }
  public final double getSceneIndexAsDouble() { return (double)sceneIndexParameter_; }
  /**
   * Only an index above zero gives true: 3 gives true, while 0 or any negative index gives false.
   */
  public final boolean getSceneIndexAsBoolean() { if (sceneIndexParameter_ > 0) { return true; } else { return false; } }
  public final String getSceneIndexAsString() { return String.valueOf(sceneIndexParameter_); }
  public final int getSceneIndex() { return sceneIndexParameter_; }
  public final void setSceneIndex(int value) { sceneIndexParameter_=value; return; }


  /* Private Data */


  private boolean isToDelete_ = false;
  private int sceneIndexParameter_ ;

}
