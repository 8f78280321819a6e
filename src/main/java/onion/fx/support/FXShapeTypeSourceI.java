/*
 * Double dispatch for shapes: each source tells a target which shape it is by calling the matching
 * setter, and supplies a display name.
 */
package onion.fx.support;

public interface FXShapeTypeSourceI
{
    /**
     * RECT calls setIsRect and is named Rect; OVAL does the same for ovals.
     */
    public static final FXShapeTypeSourceI RECT = new FXShapeTypeSourceI() {
        public void instruct(FXShapeTypeTargetI target)
        {
            target.setIsRect();
        }
        public String getShapeName()
        {
            return "Rect";
        }
    };
    
    public static final FXShapeTypeSourceI OVAL = new FXShapeTypeSourceI() {
        public void instruct(FXShapeTypeTargetI target)
        {
            target.setIsOval();
        }
        public String getShapeName()
        {
            return "Oval";
        }
    };
    
    public void instruct(FXShapeTypeTargetI target);
    
    public String getShapeName();
}
