package onion.fx;

/**
 * Holds the coordinates of a mouse event in object, local world and scene space.
 * 
 */
public class FXMouseEventDetails {

  /**
   * Immutable; all six values are fixed at construction.
   */
  private final double objectX_;
  private final double objectY_;
  private final double sceneX_;
  private final double sceneY_;
  private final double localWorldX_;
  private final double localWorldY_;
  
  /**
   * Arguments come in the order object, local world, scene, which is not the order of the fields
   * above, so take care when adding parameters.
   */
  public FXMouseEventDetails(double objectX, double objectY,
          double localWorldX, double localWorldY,
          double sceneX, double sceneY) {
    objectX_ = objectX;
    objectY_ = objectY;
    localWorldX_ = localWorldX;
    localWorldY_ = localWorldY;
    sceneX_ = sceneX;
    sceneY_ = sceneY;
  }
  
  /**
   * The X-coordinate of the event converted to a local object
   */
  public double getObjectX() {
    return objectX_;
  }

  /**
   * The Y-coordinate of the event converted to a local object
   */
  public double getObjectY() {
    return objectY_;
  }

  /**
   * The X-coordinate of the event converted to OnionWorld parent coordinates
   */
  public final double getLocalWorldX() {
    return localWorldX_;
  }
  
  /**
   * The Y-coordinate of the event converted to OnionWorld parent coordinates
   */
  public final double getLocalWorldY() {
    return localWorldY_;
  }

  /**
   * The X-coordinate of the event, relative to the scene.
   */
  public double getSceneX() {
    return sceneX_;
  }

  /**
   * The Y-coordinate of the event, relative to the scene.
   */
  public double getSceneY() {
    return sceneY_;
  }
}
