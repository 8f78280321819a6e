/*
 * Receives a shape source's instruction, with one setter per shape kind.
 */
package onion.fx.support;

public interface FXShapeTypeTargetI
{
    public void setIsRect();
    
    public void setIsOval();
}
