package onion.fx.support;

import javafx.scene.paint.Paint;

import onion.fx.FXCanvasDrawStyle;

/**
 * Here we encapsulate many of the ways to draw the FXStyle.
 * 
 * @todo consider including deleting abilities in the FXStyle? 
 *
 */
public enum FXFillStrokeType
{
    /**
     * getStroke still returns primary even though isDoStroke is false.
     */
    SOLID
    {
        public Paint getStroke(FXStyle style)
        {
            return style.getPrimary();
        }
        
        public boolean isDoStroke()
        {
            return false;
        }
        
        public boolean isDoFill()
        {
            return true;
        }
        
        public Paint getFill(FXStyle style)
        {
            return style.getPrimary();
        }
        
        public FXCanvasDrawStyle formInstanceStyle(FXStyle base)
        {
            // Primary goes in the slot where OUTLINED_SOLID passes its fill, and null where it
            // passes its stroke.
            return new FXCanvasDrawStyle(base.getPrimary(), null, base.getLineWidth(), base.getFXEffect());
        }
    },
    
    OUTLINE
    {
        public Paint getStroke(FXStyle style)
        {
            return style.getPrimary();
        }
        
        public boolean isDoStroke()
        {
            return true;
        }
        
        public boolean isDoFill()
        {
            return false;
        }
        
        public Paint getFill(FXStyle style)
        {
            return style.getPrimary();
        }
        
        public FXCanvasDrawStyle formInstanceStyle(FXStyle base)
        {
            return new FXCanvasDrawStyle(null, base.getPrimary(), base.getLineWidth(), base.getFXEffect());
        }
    },
    
    /**
     * This is the only type that fills with the secondary paint. The outline uses the primary
     * paint.
     */
    OUTLINED_SOLID
    {
        public Paint getStroke(FXStyle style)
        {
            return style.getPrimary();
        }
        
        public boolean isDoStroke()
        {
            return true;
        }
        
        public boolean isDoFill()
        {
            return true;
        }
        
        public Paint getFill(FXStyle style)
        {
            return style.getSecondary();
        }
        
        public FXCanvasDrawStyle formInstanceStyle(FXStyle base)
        {
            return new FXCanvasDrawStyle(base.getSecondary(), base.getPrimary(), base.getLineWidth(), base.getFXEffect());
        }
    };
    
    /**
     * @return set to true if the outline of the shape should be drawn (i.e. the empty set)
     */
    public abstract boolean isDoStroke();
    
    /**
     * @return the colour to use for the outline if drawn
     */
    public abstract Paint getStroke(FXStyle style);
    
    /**
     * @return true is the area inside the outline is to be filled
     */
    public abstract boolean isDoFill();
    
    /**
     * @return the fill colour to use
     */
    public abstract Paint getFill(FXStyle style);
    
    /**
     * All three types copy the line width and effect unchanged. Only the two paints differ.
     */
    public abstract FXCanvasDrawStyle formInstanceStyle(FXStyle style);
}
