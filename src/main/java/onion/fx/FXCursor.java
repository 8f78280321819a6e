/*
 * Maps the abstract OCursor states onto JavaFX cursors for a single Node; each call replaces that
 * node's cursor, which shows while the pointer is over it. Dragging shows a closed hand, operating
 * an open hand, and each resize direction the matching resize cursor.
 */
package onion.fx;

import javafx.scene.Cursor;
import javafx.scene.Node;

import onion.base.OCursor;

public class FXCursor implements OCursor {

    /**
     * Node whose cursor is changed; fixed at construction.
     */
    private final Node base_;

    public FXCursor(Node base) { base_ = base; }

    @Override
    public void setNormal() {
        base_.setCursor(Cursor.DEFAULT);
    }

    @Override
    public void setDragCursor() { 
        base_.setCursor(Cursor.CLOSED_HAND);
    }

    @Override
    public void setOperateCursor() { 
        base_.setCursor(Cursor.OPEN_HAND); 
    }

    @Override
    public void setNSize() { 
        base_.setCursor(Cursor.N_RESIZE);
    }

    @Override
    public void setNESize() { 
        base_.setCursor(Cursor.NE_RESIZE);
    }

    @Override
    public void setNWSize() { 
        base_.setCursor(Cursor.NW_RESIZE);
    }

    @Override
    public void setWSize() { 
        base_.setCursor(Cursor.W_RESIZE);
    }

    @Override
    public void setESize() { 
        base_.setCursor(Cursor.E_RESIZE);
    }

    @Override
    public void setSSize() { 
        base_.setCursor(Cursor.S_RESIZE);
    }

    @Override
    public void setSESize() { 
        base_.setCursor(Cursor.SE_RESIZE);
    }

    @Override
    public void setSWSize() { 
        base_.setCursor(Cursor.SW_RESIZE);
    }

    /**
     * The invalid-target and both link-drop states all set the default cursor, so they look the
     * same as setNormal.
     */
    @Override
    public void setInvalidTarget() {
        base_.setCursor(Cursor.DEFAULT);
    }

    @Override
    public void setLinkDropAllowed() {
        base_.setCursor(Cursor.DEFAULT);
    }

    @Override
    public void setLinkDropNotAllowed() {
        base_.setCursor(Cursor.DEFAULT);
    }

}
