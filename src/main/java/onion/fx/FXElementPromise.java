package onion.fx;

import org.syrabex.solar.general.SimpleAction;

/**
 * Interface to receive an element to play with.
 * 
 * This can also be used to supply an existing element rather than having two different types of object.
 */
public interface FXElementPromise {

  FXElementPromise available( final ElementUser user );
  
  FXElementPromise failed( final SimpleAction action );
 


  /**
   * The element already exists, so available hands it to the user at once, and failed never runs
   * its action.
   */
  public static FXElementPromise createSupplied( final FXElement e ){
    return new FXElementPromise(){

      @Override
      public FXElementPromise available(ElementUser user) {
        user.element(e);
        return this;
      }
      
      @Override
      public FXElementPromise failed(final SimpleAction action) {
        return this;
      }
    };
  }
   
  
  /**
   * available never calls its user, and failed runs the action at once. Every method returns this
   * so calls can be chained.
   */
  public static final FXElementPromise FAILED = new FXElementPromise(){
     
     @Override
     public FXElementPromise failed(final SimpleAction action) {
       action.doAction();
       return this;
     }

    @Override
    public FXElementPromise available(ElementUser user) {
      return this;
    }
   };
   
   
   public static interface ElementUser {
     public void element(FXElement element);
   }
}
