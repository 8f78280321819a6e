/*
 * Handle contract returned by ZoomAreaRecord.createReference. Its getters read the shared record,
 * while its setters, bump methods and allSet write to the record and notify its other listeners.
 */
package org.syrabex.gamecom.records;

public interface ZoomAreaReference
{
    public ZoomAreaRecord getBase();
    
    /**
     * Ends this handle's listening. In ZoomAreaRecord the link leaves the chain on the next
     * notification.
     */
    public void closeRef();
    
    public void positionSet(int centerXValue, int centerYValue);
    
    public void positionBump();
    
    public int getCenterX();
    
    public void setCenterX(int newValue);
    
    public int getCenterY();
    
    public void setCenterY(int newValue);
    
    public void sizeSet(int widthValue, int heightValue);
    
    public void sizeBump();
    
    public int getWidth();
    
    public void setWidth(int newValue);
    
    public int getHeight();
    
    public void setHeight(int newValue);
    
    public void allSet(int centerXValue, int centerYValue, int widthValue, int heightValue);
    
}
