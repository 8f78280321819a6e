/*
 * Fluent front end that forwards every setting and both pane slots to an FXSplitPaneSupport. Each
 * setter passes its value on and returns this, so calls can be chained. createFirst and
 * createSecond return elements whose set calls install a component as the first or second pane.
 * Their remove calls both go to removeIfMatchesFX, which is handed only the node and not which
 * slot it came from.
 */
package onion.fx;

import javafx.scene.Node;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.FXSplitListener;

public class FXSplitPane2
{
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private final FXSplitPaneSupport support_;
    public FXSplitPane2(FXSplitPaneSupport support, FXStage parentStage, FXSpecs specs)
    {
        support_ = support;
        parentStage_ = parentStage;
        specs_ = specs;
    }

    public FXSplitPane2 addListener(FXSplitListener l, boolean weakRef)
    {
        // The weakRef flag is passed through unchanged, and the support decides how the listener
        // is held.
        support_.addListener(l, weakRef);
        return this;
    }

    public FXSplitPane2 removeListener(FXSplitListener l)
    {
        support_.removeListener(l);
        return this;
    }

    /**
     * This and setIsRespectChildrenMinSize write the same flag, so whichever is called last
     * decides.
     */
    public FXSplitPane2 setIsIgnoreChildrenMinSize()
    {
        support_.setIsIgnoreChildrenMinSize(true);
        return this;
    }
    public FXSplitPane2 setIsRespectChildrenMinSize()
    {
        support_.setIsIgnoreChildrenMinSize(false);
        return this;
    }

    public FXSplitPane2 setUserEditOperator(FXEditOperator operator)
    {
        support_.setUserEditOperator(operator);
        return this;
    }
    public FXSplitPane2 setMinElementSize(double size)
    {
        support_.setMinElementSize(size);
        return this;
    }
    public final FXSplitPane2 setPositionFromMax(boolean value)
    {
        support_.setPositionIsFromMax(value);
        return this;
    }
    /**
     * Each call makes a new element. Setting its component replaces the first pane through
     * setFirstFX.
     */
    public FXElement createFirst()
    {
        return new FXElementImpl(new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                support_.setFirstFX(component);
            }
            @Override
            public void removeComponentFX(Node component)
            {
                // Removal is resolved by the support from the node alone, so the same call serves
                // both slots.
                support_.removeIfMatchesFX(component);
            }
        }, parentStage_, specs_);
    }
    public FXElement createSecond()
    {
        return new FXElementImpl(new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                support_.setSecondFX(component);
            }
            @Override
            public void removeComponentFX(Node component)
            {
                support_.removeIfMatchesFX(component);
            }
        }, parentStage_, specs_);
    }

    /**
     * Orientation is delegated as a pair with setIsVerticalFX, and the last call wins.
     */
    public FXSplitPane2 setIsHorizontalFX()
    {
        support_.setIsHorizontalFX();
        return this;
    }
    public FXSplitPane2 setIsVerticalFX()
    {
        support_.setIsVerticalFX();
        return this;
    }

}
