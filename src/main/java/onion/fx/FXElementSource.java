package onion.fx;

import org.syrabex.solar.general.SimpleAction;

/**
 * Class that can make GUI things (e.g. buttons) using general routines that should work on all platforms supported by ONION,
 * but now supposedly with our own look and feel.
 */
public interface FXElementSource {
  
  /**
   * Create a new element (at the client's request, can only be called from GUI thread).
   */
  public void createElementFX( final FXElement target );

  /**
   * result_ stays null until createElementFX has run, so getResult must be read after the element
   * is created.
   */
  public final static class SimpleButtonBuilder implements FXElementSource {
    
    private final String      label_;
    private final SimpleAction clickAction_;
    
    private FXButton result_;
        
    
    public SimpleButtonBuilder( final String label, final SimpleAction  clickAction ) {
      label_ = label;
      clickAction_=clickAction;
    }
    
    @Override
    public void createElementFX( final FXElement target ) {
      // Each call replaces the stored result, so getResult returns only the button from the latest
      // call.
      result_ = target.setAsButton( label_, clickAction_ );
    }    
    
    public FXButton getResult() {
      return result_;
    }
  }
  
  public final static class ToggleButtonBuilder implements FXElementSource {
    
    private final String      label_;
   
    private FXToggleButton result_;
        
    
    public ToggleButtonBuilder( final String label ) {
      label_ = label;
     
    }
    
    @Override
    public void createElementFX( final FXElement target ) {
      // As with SimpleButtonBuilder, only the latest toggle button is kept, and the result is null
      // before the first call.
      result_ = target.setAsToggleButton(label_);
    }    
    
    public FXToggleButton getResult() {
      return result_;
    }
  }
}
