/*
 * Receives nodes to show, and is told when to remove them.
 */
package onion.fx;

import javafx.scene.Node;

public interface FXElementTarget {
  
  public void setComponentFX( final Node component );
  
  public void removeComponentFX( final Node component );
}
