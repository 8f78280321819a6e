/*
 * A callback interface that receives a description of a colour space. The describing code calls
 * one of its setIs methods. Only setIsFixedWithLookup returns a LookupDetailsUser, and that object
 * is then given free, background or global lookup entries. A global entry carries a
 * LookupGlobalAccess, through which LookupListener objects register to receive lookupValueChanged
 * calls.
 */
package org.syrabex.gamecom.images.base;

public interface ColourSpaceUser
{
    public interface LookupListener
    {
        public void lookupValueChanged(int which, int newValue, Object sender);
    }
    
    public interface LookupGlobalAccess 
    {
        public void addListener(LookupListener listener);
        
        public void removeListener(LookupListener listener);
    }
    
    public interface LookupDetailsUser
    {
        public void setFree(int bitCount, String label);
        public void setBackground(int defaultValue, String label);
        public void setGlobal(int defaultValue, String label, LookupGlobalAccess access);
    }
    
    public LookupDetailsUser setIsFixedWithLookup(int[] bitDepth, int maxColours);
    
    public void setIsFixedPallete(int[] bitdepth);
        
    public void setIsFixedWithMask(int[] bitDepth);
    
    public void setIsGeneralPallete24(int innerIndex, boolean hasAlpha);
    
    public void setIsGeneralPallete12(int innerIndex, boolean hasAlpha);
    
    public void setIsGeneralARGB();
}
