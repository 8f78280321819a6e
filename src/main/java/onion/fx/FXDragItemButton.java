/*
 * Wraps one FXDragItemSupport node in a typed, chainable API: most setters pass their value to the
 * base and return this, so calls can be strung together. Removal happens only once.
 * removeFromParentFX raises isRemoved_ and hands the base to the RemoveCommander; after that, the
 * asserts guarding the other methods fail when assertions are enabled. createInternalFX returns an
 * FXElement whose target writes components into the base's internal slot, and the menu methods
 * attach either a builder or a fresh ContextMenu to the base.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.support.FXDragItemSupport;
import onion.fx.system.ContextMenuToFXMenu;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

public class FXDragItemButton<Type>{
    

    private final RemoveCommander parent_;
    private final FXDragItemSupport base_;
    private final FXSpecs specs_;
    private final FXStage parentStage_;
    private boolean isRemoved_ = false;
    
    private final boolean isSelected_ = false;
    
    /**
     * The user data is stored on the base, not here, so it is written into the base at
     * construction; two buttons built on the same base share that one slot, and the later one
     * overwrites it.
     */
    public FXDragItemButton(FXDragItemSupport base, Type userData, RemoveCommander parent, FXStage parentStage, FXSpecs specs){
        this.base_ = base;
        this.parent_ = parent;
        this.parentStage_ = parentStage;
        this.specs_ = specs;
        
        setUserData(userData);
    }

    public FXElement createInternalFX() {
        assert isRemoved_ == false;
        
        // The anonymous target is called back later, whenever the element places or drops a
        // component, and each callback repeats the removal assertion at that moment.
        return new FXElementImpl(new FXElementTarget(){
            public void setComponentFX(javafx.scene.Node component) {
                assert isRemoved_ == false;
                
                base_.setInternalFX(component);
            };
            public void removeComponentFX(javafx.scene.Node component) {
                assert isRemoved_ == false;
                
                base_.clearInternalIfFX(component);
            };
        },this.parentStage_, specs_);
    }

    public FXDragItemButton<Type> setLabelFX(final String text){
        assert isRemoved_ == false;
        base_.setLabelFX(text);
        return this;
    }
    
    public FXDragItemButton<Type> setLabelColourFX(Color c) {
        base_.setLabelColourFX(c);
        return this;
    }

    public FXDragItemButton<Type> setGraphicFX(javafx.scene.Node graphic){
        assert isRemoved_ == false;
        base_.setGraphicFX(graphic);
        return this;            
    }

    public FXDragItemButton<Type> setSelectedFX(boolean selected){
        assert isRemoved_ == false;
        base_.setSelectFX(selected);
        return this;            
    }
    

    public FXDragItemButton<Type> setGraphicAboveFX(){
        assert isRemoved_ == false;
        base_.setGraphicAboveFX();
        return this;            
    }

    public void attachRemoveUndoableFX(FXRemoveUndoUser user){
        attachRemoveUndoableFX(user,false);
    }
    
    /**
     * isMakeSpaceInLayout is passed to the base along with the specs; the one-argument overload
     * uses false.
     */
    public void attachRemoveUndoableFX(FXRemoveUndoUser user, boolean isMakeSpaceInLayout){
        assert isRemoved_ == false;
        base_.setRemoveUndoableFX(specs_, user, isMakeSpaceInLayout);
    }
    
    public Type getUserData(){
        // The cast to Type is unchecked, so it cannot fail here; a value of another type would
        // only fail where the caller assigns the result.
        return (Type)base_.getUserData();
    }

    public void setUserData(Type data){
        base_.setUserData(data);
    }

    public FXDragItemButton<Type> addCSSClassFX(final String cssClass){
        assert isRemoved_ == false;
        
        base_.addCSSClassFX(cssClass);
        return this;
    }
    
    public FXDragItemButton<Type> setOEnableFX(final boolean enable){
        assert isRemoved_ == false;
        
        base_.setOEnableFX(enable);
        return this;
    }

    public FXDragItemButton<Type> setBackgroundFX(Paint background) {
        assert isRemoved_ == false;
        
        base_.setBackgroundFX(background);
        return this;
    }

    public FXDragItemButton<Type> setUserDragContentCreator(FXClipboardContentCreator creator) {
        assert isRemoved_ == false;
        
        base_.setUserDragContentCreator(creator);
        return this;
    }
    
    public FXDragItemButton<Type> attachDoubleClickFX(SimpleActionFX action){
        assert isRemoved_ == false;
        
        base_.attachDoubleClickFX(action);
        return this;
    }

    public FXDragItemButton<Type> attachSingleClick(SimpleActionFX action) {
        assert isRemoved_ == false;
        
        base_.attachSingleClickFX(action);
        return this;
    }

    public FXMenu attachMenuIconFX(){
        assert isRemoved_ == false;
        
        // Each call builds a new ContextMenu and pairs it with the burger image from the specs.
        // The returned ContextMenuToFXMenu wraps that same menu, so items the caller adds through
        // it go into the menu handed to the base.
        Image buttonImage = specs_.getMenuBurgerImage();

        ContextMenu cm = new ContextMenu();

        base_.attachMenuButtonFX(buttonImage, cm);

        return new ContextMenuToFXMenu(cm);
    }

    public FXDragItemButton<Type> attachGeneralMenuBuilderFX(FXMenuBuilderI builder) {
        assert isRemoved_ == false;
        
        base_.attachGeneralMenuFX(builder);
        return this;
    }

    public void removeFromParentFX() {
        assert isRemoved_ == false;
        
        // The flag is raised before the parent is asked to remove the base. From this point every
        // asserted method, including a second removal, fails when assertions are enabled.
        isRemoved_ = true;

        parent_.requestRemovalFX(this.base_);
    }
}
