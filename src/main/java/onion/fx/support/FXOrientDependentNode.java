package onion.fx.support;

/**
 * This indicates that "something" wants the notification to update the sizing.
 * 
 *
 */
public interface FXOrientDependentNode
{
    /**
     * This is paired with setIsDirectedVerticalFX, and each one selects a single direction.
     */
    public void setIsDirectedHorizontalFX();
    
    public void setIsDirectedVerticalFX();
}
