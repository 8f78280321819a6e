/*
 * Stores named entities of one kind by key, and uses the kind's name in errors about duplicate or
 * missing keys. The map is created on the first put or force, and every read treats a missing map
 * as empty. A key can be added strictly (a duplicate throws), leniently (a duplicate is reported
 * to an ErrorOutput), or by overwriting with force. Lookups differ in what happens on a miss: get
 * throws ItemNotFoundException, parsingGet throws ParsingException, and getQuiet returns null.
 */
package org.syrabex.solar.language;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.exceptions.ItemNotFoundException;
import org.syrabex.solar.exceptions.ParsingException;

public class SimpleEntityStore<Type> implements AccessStoreX<Type>
{
    /**
     * Stays null until the first put or force.
     */
    private HashMap<String,Type> map_;
    private final String typeName_;

    public SimpleEntityStore( final String typeName )
    {
        typeName_ = typeName;
    }

    public int size()
    {
        return map_ == null ? 0 : map_.size();
    }

    @Override
    public void iterate( final StoreUserI<Type> user )
    {
        // Visits entries in the HashMap's own order, which is not insertion order.
        if( map_ != null )
            for( final String name : map_.keySet() )
                user.item( name, map_.get( name ) );
    }

    public String[] getKeys()
    {
        if( map_ == null )
            return new String[0];
        final Set<String> keySet = map_.keySet();
        String[] result = new String[keySet.size()];
        result = keySet.toArray( result );
        return result;
    }

    public boolean isContainsKey( final String name )
    {
        if( map_ != null && map_.containsKey( name ) )
            return true;
        return false;
    }

    /**
     * The values land in array only if it has at least size() slots. A smaller array makes toArray
     * return a new array, which is not kept here, and a larger array gets a null right after the
     * last value.
     */
    public void copyTo( final Type[] array )
    {
        if( map_ != null )
            map_.values().toArray( array );
    }

    public boolean isEmpty()
    {
        if( map_ != null && ! map_.isEmpty() )
            return false;
        return true;
    }

    public boolean isNotEmpty()
    {
        if( map_ != null && ! map_.isEmpty() )
            return true;
        return false;
    }

    public boolean isContainsValue( final Object query )
    {
        if( map_ == null )
            return false;
        return map_.containsValue( query );
    }

    private final void checkMap()
    {
        if( map_ == null )
            map_ = new HashMap<String,Type>();
    }

    public void put( final String name, final Type entity ) throws ItemAlreadyExistsException
    {
        checkMap();
        if( map_.containsKey( name ) )
            throw new ItemAlreadyExistsException( typeName_, name );
        map_.put( name, entity );
    }

    public void put( final String name, final Type entity, final ErrorOutput error )
    {
        checkMap();
        // A duplicate is reported and the first entity stays; nothing is thrown.
        if( map_.containsKey( name ) )
            error.repeatedObjectError( typeName_, name );
        else
            map_.put( name, entity );
    }

    public ItemNotFoundException createNotFound( final String name )
    {
        return new ItemNotFoundException( name, typeName_ );
    }

    /**
     * Replaces any entity already stored under the same name, without raising an error.
     */
    public void force( final String name, final Type entity )
    {
        checkMap();
        map_.put( name, entity );
    }

    public void testExists( final String name ) throws ItemAlreadyExistsException
    {
        if( map_ != null )
        {
            if( map_.containsKey( name ) )
                throw new ItemAlreadyExistsException();
        }
    }

    /**
     * The exception uses the type name passed in here, not the store's own. A key mapped to null
     * counts as missing.
     */
    public Type get( final String newTypeName, final String itemName ) throws ItemNotFoundException
    {
        if( map_ != null )
        {
            final Type o = map_.get( itemName );
            if( o != null )
                return o;
        }
        throw new ItemNotFoundException( itemName, newTypeName );
    }

    public Type get( final String name ) throws ItemNotFoundException
    {
        return get( typeName_, name );
    }
    
    /**
     * Returns null on a miss, so a stored null and an absent key look the same.
     */
    public Type getQuiet( final String name )
    {
        if( map_ != null )
        {
            final Type o = map_.get( name );
            if( o != null )
                return o;
        }
        return null;
    }

    @Override
    public String toString()
    {
        return map_ != null ? map_.toString() : "[]";
    }

    /**
     * Same lookup as get, but a miss throws a ParsingException built from the store's type name.
     */
    public Type parsingGet( final String name ) throws ParsingException
    {
        if( map_ != null )
        {
            final Type o = map_.get( name );
            if( o != null )
                return o;
        }
        throw ParsingException.createObjectNotFound( typeName_, name );
    }

    @Override
    public Iterator<Type> iterator()
    {
        // Stands in for the absent map with an empty iterator whose remove does nothing.
        if( map_ == null )
            return new Iterator<Type>()
            {
                @Override
                public boolean hasNext()
                {
                    return false;
                }
                @Override
                public Type next()
                {
                    return null;
                }
                @Override
                public void remove()
                {
                }
            };
        
        // Removing through this iterator removes the entry from the store.
        return map_.values().iterator();
    }

}
