/*
 * Defines the callbacks a drag gesture receives, with world coordinates, for a primary node and a
 * secondary node, plus a deselection notice. SIMPLE_DEBUG logs every callback, and NULL accepts
 * drags but ignores everything else. SimpleDragHandler runs one SimpleAction on each of the six
 * drag callbacks. dragStarted is the only callback that returns a value, and all three shown
 * implementations return true so the drag goes on.
 */
package onion.fx;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

/**
 * The drag user is called on the FX application thread for drag actions.
 *
 */
public interface FXSimpleDragUser 
    {
    /**
     * Prints each event and its coordinates through Debug.println and always lets the drag
     * proceed.
     */
    public static final FXSimpleDragUser SIMPLE_DEBUG = new FXSimpleDragUser() 
        {

        @Override
        public boolean dragStarted(final double worldX, final double worldY) 
            {
            Debug.println("Drag start:", worldX, "  ", worldY);
            return true;
            }

        @Override
        public void dragging(final double worldX, final double worldY) 
            {
            Debug.println("Draging:", worldX, "  ", worldY);
            }

        @Override
        public void dragFinished(final double worldX, final double worldY) 
            {
            Debug.println("Drag finished:", worldX, "  ", worldY);
            }

        @Override
        public void secondaryNodeDragStarted(final double worldX, final double worldY) 
            {
            Debug.println("Secondar drag started:", worldX, "  ", worldY);
            }

        @Override
        public void secondaryNodeDragging(final double worldX, final double worldY) 
            {
            Debug.println("Secondar dragging:", worldX, "  ", worldY);
            }

        @Override
        public void secondaryNodeDragFinished(final double worldX, final double worldY) 
            {
            Debug.println("Secondar drag finished:", worldX, "  ", worldY);
            }

        @Override
        public void deselectedFX() 
            {
            Debug.println("Deselected");
            }
        
        };
        
    /**
     * Lets callers hold a non-null user that accepts every drag and reacts to nothing.
     */
    public static final FXSimpleDragUser NULL = new FXSimpleDragUser() 
        {
        @Override
        public boolean dragStarted(final double worldX, final double worldY) 
            {
            return true;
            }

        @Override
        public void dragging(final double worldX, final double worldY) 
            {
            }

        @Override
        public void dragFinished(final double worldX, final double worldY) 
            {
            }

        @Override
        public void secondaryNodeDragStarted(final double worldX, final double worldY) 
            {
            }

        @Override
        public void secondaryNodeDragging(final double worldX, final double worldY) 
            {
            }

        @Override
        public void secondaryNodeDragFinished(final double worldX, final double worldY) 
            {
            }

        @Override
        public void deselectedFX() 
            {
            }
        
        };

    /**
     * @param worldX
     * @param worldY
     * @return true if dragging is to proceed
     */
    boolean dragStarted(double worldX, double worldY);
    /**
     * @param worldX
     * @param worldY
     */
    void dragging(double worldX, double worldY);
    /**
     * @param worldX
     * @param worldY
     */
    void dragFinished(double worldX, double worldY);
    
    /**
     * @param worldX
     * @param worldY
     */
    void secondaryNodeDragStarted(double worldX, double worldY);
    /**
     * @param worldX
     * @param worldY
     */
    void secondaryNodeDragging(double worldX, double worldY);
    /**
     * @param worldX
     * @param worldY
     */
    void secondaryNodeDragFinished(double worldX, double worldY);
    
    /**Fired when the element is deselected, may eb called more than
     * once.
     */
    void deselectedFX();
    
    
    /**Simple handler that calls the SimpleAction on every drag event; it does
     * not manipulate the size or position.
     *
     */
    public static final class SimpleDragHandler implements FXSimpleDragUser
        {
        /**
         * Run once for each start, move and finish of both the primary and secondary drags,
         * without the coordinates; the caller must read positions elsewhere.
         */
        private final SimpleAction changeHandler_;
        
        public SimpleDragHandler(final SimpleAction changeHandler)
            {
            this.changeHandler_ = changeHandler;
            }
        
        @Override
        public boolean dragStarted(final double worldX, final double worldY) 
            {
            // The action runs before true is returned, so it sees the drag start even though this
            // handler never vetoes it.
            changeHandler_.doAction();
            return true;
            }

        @Override
        public void dragging(final double worldX, final double worldY) 
            {
            changeHandler_.doAction();
            }

        @Override
        public void dragFinished(final double worldX, final double worldY) 
            {
            changeHandler_.doAction();
            }

        @Override
        public void secondaryNodeDragStarted(final double worldX, final double worldY) 
            {
            changeHandler_.doAction();
            }

        @Override
        public void secondaryNodeDragging(final double worldX, final double worldY) 
            {
            changeHandler_.doAction();
            }

        @Override
        public void secondaryNodeDragFinished(final double worldX, final double worldY) 
            {
            changeHandler_.doAction();
            }

        /**
         * Deselection runs no action, so changeHandler_ is triggered only by drag events.
         */
        @Override
        public void deselectedFX() 
            {
            
            }
        
        }
    }
