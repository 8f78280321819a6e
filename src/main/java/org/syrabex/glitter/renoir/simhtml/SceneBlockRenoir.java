/*
 * Carries a scene's index, identifier and base sprite count, and writes the scene's initiate
 * method. initiateSceneMethodsOutputTo is the only method here that prints: it builds the method
 * name from the identifier, so an identifier Intro yields initiateIntroScene() { on one line and }
 * after a line break, with nothing between. outputTo and constructorStuffOutputTo write nothing
 * and only report whether the block was marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SceneBlockRenoir {

  /* Constructors */


  public SceneBlockRenoir(int sceneIndex, String sceneID, int numberOfBaseSprites) {
    sceneIndexParameter_ = sceneIndex;
    sceneIDParameter_ = sceneID;
    numberOfBaseSpritesParameter_ = numberOfBaseSprites;
    return ;
  }


  /* Creation Methods */


  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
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
   * Only an index above zero gives true, so scene 0 reads as false.
   */
  public final boolean getSceneIndexAsBoolean() { if (sceneIndexParameter_ > 0) { return true; } else { return false; } }
  public final String getSceneIndexAsString() { return String.valueOf(sceneIndexParameter_); }
  public final int getSceneIndex() { return sceneIndexParameter_; }
  public final void setSceneIndex(int value) { sceneIndexParameter_=value; return; }
  public final int getSceneIDAsInt() { return 0; }
  public final long getSceneIDAsLong() { return 0; }
  public final double getSceneIDAsDouble() { return 0.0d; }
  /**
   * True for any non-null identifier, including an empty string.
   */
  public final boolean getSceneIDAsBoolean() { if (sceneIDParameter_ != null) { return true; } else { return false; } }
  public final String getSceneIDAsString() { return sceneIDParameter_; }
  public final String getSceneID() { return sceneIDParameter_; }
  public final void setSceneID(String value) { sceneIDParameter_=value; return; }
  public final int getNumberOfBaseSpritesAsInt() { return numberOfBaseSpritesParameter_; }
  public final long getNumberOfBaseSpritesAsLong() { return (long)numberOfBaseSpritesParameter_; }
  public final double getNumberOfBaseSpritesAsDouble() { return (double)numberOfBaseSpritesParameter_; }
  /**
   * A count of zero or below gives false.
   */
  public final boolean getNumberOfBaseSpritesAsBoolean() { if (numberOfBaseSpritesParameter_ > 0) { return true; } else { return false; } }
  public final String getNumberOfBaseSpritesAsString() { return String.valueOf(numberOfBaseSpritesParameter_); }
  public final int getNumberOfBaseSprites() { return numberOfBaseSpritesParameter_; }
  public final void setNumberOfBaseSprites(int value) { numberOfBaseSpritesParameter_=value; return; }


  /* Sub-Block Output Methods */


  public final boolean constructorStuffOutputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    return false;
  }


  public final boolean initiateSceneMethodsOutputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    // Only the identifier is used here; the index and sprite count play no part in the emitted
    // text.
    target.print("initiate"); target.print(getSceneID()); target.print("Scene() "); target.print("{"); target.increaseIndent(); target.newLine(); target.decreaseIndent(); target.print("}"); target.newLine();
    return false;
  }


  /* Private Data */


  private boolean isToDelete_ = false;
  private int sceneIndexParameter_ ;
  private String sceneIDParameter_ ;
  private int numberOfBaseSpritesParameter_ ;

}
