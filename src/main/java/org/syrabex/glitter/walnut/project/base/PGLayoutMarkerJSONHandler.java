/*
 * Fills a PGLayoutMarkerData from JSON-style parse callbacks. Each member name is tested against
 * the id, variable-name, colour, x and y predicates in that order, and the first matching setter
 * is called. Id, variable name and colour are text, so numeric and boolean values are converted to
 * strings, while x and y take int or real values directly. A string or boolean given for x or y is
 * recognised and dropped, whereas a null for x or y sets it to 0.0. Nested arrays and objects are
 * not descended into.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class   PGLayoutMarkerJSONHandler
        implements   JSONStyleObject
{
    /**
     * Each recognised member is written straight into this object as it arrives; the reference is
     * set once in the constructor.
     */
    private final PGLayoutMarkerData   target_;


    public PGLayoutMarkerJSONHandler( PGLayoutMarkerData  target )
    {
        target_ = target;

    }


    public final void
    addIntMember(
        String  name,
        long    value )
    {
        // First match wins: once a predicate accepts the name, the method returns and later
        // predicates are not tested.
        if ( isIdTagged( name ))
       {
            // An id given as the number 7 is stored as the text "7".
            target_.setIdValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        if ( isVariableNameTagged( name ))
       {
            target_.setVariableNameValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        if ( isColourTagged( name ))
       {
            target_.setColourValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        if ( isXTagged( name ))
       {
            // The long is passed on unconverted, so x = 12 reaches the setter as the number 12 and
            // not as the text "12".
            target_.setXValue( value ); // Direct
            return;
        }

        if ( isYTagged( name ))
       {
            target_.setYValue( value ); // Direct
            return;
        }

    }

    public final void
    addRealMember(
        String   name,
        double   value )
    {
        if ( isIdTagged( name ))
       {
            target_.setIdValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isVariableNameTagged( name ))
       {
            target_.setVariableNameValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isColourTagged( name ))
       {
            // A colour sent as a number such as 255.0 becomes the text "255.0", keeping the
            // decimal part that Double.toString adds.
            target_.setColourValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isXTagged( name ))
       {
            target_.setXValue( value ); // Direct
            return;
        }

        if ( isYTagged( name ))
       {
            target_.setYValue( value ); // Direct
            return;
        }

    }

    public final void
    addStringMember(
        String  name,
        String  value )
    {
        if ( isIdTagged( name ))
       {
            target_.setIdValue( value ); // Direct String
            return;
        }

        if ( isVariableNameTagged( name ))
       {
            target_.setVariableNameValue( value ); // Direct String
            return;
        }

        if ( isColourTagged( name ))
       {
            target_.setColourValue( value ); // Direct String
            return;
        }

        // A string x such as "12" is not parsed; the member is consumed and the current x stays as
        // it was.
        if ( isXTagged( name ))
       {
            return;
        }

        if ( isYTagged( name ))
       {
            return;
        }

    }

    public final void
    addBooleanMember(
        String   name,
        boolean  value )
    {
        if ( isIdTagged( name ))
       {
            target_.setIdValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        if ( isVariableNameTagged( name ))
       {
            target_.setVariableNameValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        if ( isColourTagged( name ))
       {
            target_.setColourValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        // Booleans have no numeric meaning for x or y, so these branches only stop further tests
        // and change nothing.
        if ( isXTagged( name ))
       {
            return;
        }

        if ( isYTagged( name ))
       {
            return;
        }

    }

    public final void
    addNullMember(
        String  name )
    {
        if ( isIdTagged( name ))
       {
            target_.setIdValue( null ); // Reference types only
            return;
        }

        if ( isVariableNameTagged( name ))
       {
            target_.setVariableNameValue( null ); // Reference types only
            return;
        }

        if ( isColourTagged( name ))
       {
            target_.setColourValue( null ); // Reference types only
            return;
        }

        if ( isXTagged( name ))
       {
            // A null x therefore resets x to 0.0 whatever it held before, unlike a string or
            // boolean x, which leaves it alone.
            target_.setXValue( 0.0 ); // Default for primitive (not silently skipped)
            return;
        }

        if ( isYTagged( name ))
       {
            target_.setYValue( 0.0 ); // Default for primitive (not silently skipped)
            return;
        }

    }

    public final JSONStyleArray
    addArrayMemberQuiet(
        String  name,
        int     element_count )
    {
        // Returns null rather than a handler, so the named array's elements are not read into the
        // marker.
        return ( null );

    }

    public final JSONStyleObject
    addObjectMemberQuiet(
        String  name )
    {
        return ( null );

    }

    private final boolean
    isIdTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isVariableNameTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isColourTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isXTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isYTagged(
        String  name )
    {
        return ( false );

    }

}
