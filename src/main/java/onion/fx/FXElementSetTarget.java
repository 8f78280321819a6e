package onion.fx;

import javafx.collections.ObservableList;
import javafx.scene.Node;

/**
 * Class that is given a standard view node that will be manipulated to show FX elements.
 */
public interface FXElementSetTarget {

  public Connection addComponentFX( final Node component );
  
  public static interface Connection {
    public void removeFX();
  }

  /**
   * Each component is added to the given child list, and its Connection removes exactly that node
   * from the same list.
   */
  public static FXElementSetTarget createStandard( final ObservableList<Node> fxChildren ) {
    return new FXElementSetTarget(){
      
      @Override
      public Connection addComponentFX( final Node component ) {
        fxChildren.add(component  );
        
        return new Connection() {
          @Override
          public void removeFX() {
            fxChildren.remove(component);
          }
        };        
      }   
    };
  }
}
