/*
 * Typed front for an FXDragItemListSupport: the selection-mode setters pass straight through and
 * return this for chaining. addItem hands over the stored stage and specs, so each new item button
 * is built with the list's context.
 */
package onion.fx;

import onion.fx.support.FXDragItemListSupport;
import onion.fx.support.FXReorderWatcher;
import onion.fx.system.FXSpecs;

public class FXDragItemList<Type> {
    private final FXDragItemListSupport support_;
    private final FXSpecs specs_;
    private final FXStage parentStage_;

    public FXDragItemList(FXDragItemListSupport support, FXStage parentStage, FXSpecs specs){
        this.support_ = support;
        this.parentStage_ = parentStage;
        this.specs_ = specs;
    }

    public FXDragItemList<Type> setNoSelection() {
        support_.setNoSelection();
        return this;
    }

    public FXDragItemList<Type> setSelectionSingle() {
        support_.setSelectionSingle();
        return this;
    }

    public FXDragItemList<Type> setSelectionMultiple() {
        support_.setSelectionMultiple();
        return this;
    }

    public void setSelectionChangedFX(SimpleActionFX simpleActionFX) {

    }

    public void setReorderWatcherFX(FXReorderWatcher watcher) {
        support_.setReorderWatcherFX(watcher);
    }

    /**
     * The support builds and returns the button; the label and data reach it unchanged, together
     * with this list's stage and specs.
     */
    public FXDragItemButton<Type> addItem(final String label, final Type data) {
        return support_.addItem(label,data,parentStage_,specs_);
    }

    public FXDragItemList<Type> removeAllFX() {
        support_.removeAllFX();
        return this;
    }
    
    
    
}
