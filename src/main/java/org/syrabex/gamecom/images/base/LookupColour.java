package org.syrabex.gamecom.images.base;

import org.syrabex.gamecom.listeners.LookupColourEventSource;
import org.syrabex.gamecom.listeners.LookupColourListener;

/**
 * A colour that is selected by GUI elements.  These can operate at a GUI element 
 * level to get the correct update requirements.  The only limitation of this, is that
 * the colour can not be modified independently of the GUI system.
 * <br>
 * Note, these are "internal" colours in a specified colour system, not ARGB 
 * representation of a colour.
 *
 */
public interface LookupColour 
{
    public String getLabel();
    
    /**
     * This is an index in the colour system's own palette, not an ARGB value.
     */
    public int getCurrentPalleteIndex();
    
    /**
     * sender identifies the source of the change for listeners.
     */
    public void setCurrentPalleteIndex(int pindex, LookupColourEventSource sender);
    
    public void addLookupListener(LookupColourListener listener, boolean isWeakReference);
    
    public void removeLookupListener(LookupColourListener listener);
}
