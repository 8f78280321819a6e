/*
 * Pairs a fixed index with replaceable data for a parsed object, so positions and messages can
 * refer to it.
 */
package org.syrabex.solar.language;

public class ParseContainerObject
{
    private final int    objectIndex_;
    private Object       objectData_;

    public ParseContainerObject( final int objectIndex, final Object objectData )
    {
        objectIndex_ = objectIndex;
        objectData_ = objectData;
    }

    public void updateObjectData( final Object newData )
    {
        objectData_ = newData;
    }
    
    @Override
    public String toString()
    {
        // Example: index 4 with data "foo" prints "4:foo"; null data prints "4:null".
        return objectIndex_ + ":" + objectData_;
    }

    /**
     * @return the objectIndex
     */
    public int getObjectIndex()
    {
        return objectIndex_;
    }

    /**
     * @return the objectData
     */
    public Object getObjectDataOrNull()
    {
        return objectData_;
    }
    /**
     * Returns null both when no data is set and when the data is of another type, so the caller
     * cannot tell the two cases apart.
     */
    public <Type> Type getObjectDataOrNull( final Class<Type> requiredType )
    {
        final Object base = objectData_;
        if( base == null )
            return null;
        
        if( requiredType.isInstance( base ) )
            return (Type) base;
        
        return null;
    }
}
