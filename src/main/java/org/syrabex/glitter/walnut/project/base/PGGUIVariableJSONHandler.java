/*
 * Fills a PGGUIVariableData from JSON-style parse callbacks. Each add*Member call receives a
 * member name and a typed value. It tests the name against four predicates in the fixed order
 * name, type, value, uid, and passes the value to the matching setter on the target. Name, type
 * and value are stored as text, so numbers and booleans are turned into strings first. The uid is
 * stored only when it arrives as a string, and is then converted to a ShellGUID. Nested arrays and
 * objects are not descended into.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;

public final class   PGGUIVariableJSONHandler
        implements   JSONStyleObject
{
    /**
     * Set once in the constructor; the setter calls on this object are the only effect the
     * add*Member callbacks have.
     */
    private final PGGUIVariableData   target_;


    public PGGUIVariableJSONHandler( PGGUIVariableData  target )
    {
        target_ = target;

    }


    public final void
    addIntMember(
        String  name,
        long    value )
    {
        // The first predicate that accepts the name wins and later ones are not tested, so a name
        // accepted by several predicates only reaches the earliest setter.
        if ( isNameTagged( name ))
       {
            // For example, a member value of 42 is stored as the text "42".
            target_.setNameValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        if ( isTypeTagged( name ))
       {
            target_.setTypeValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        if ( isValueTagged( name ))
       {
            target_.setValueValue( String.valueOf( value )); // Cast from long via String
            return;
        }

        // A numeric uid cannot become a ShellGUID here, so the member is consumed without changing
        // the target.
        if ( isUidTagged( name ))
       {
            return;
        }

    }

    public final void
    addRealMember(
        String   name,
        double   value )
    {
        if ( isNameTagged( name ))
       {
            // String.valueOf on a double gives Java's decimal form, so 3 arrives as "3.0" and 1e21
            // as "1.0E21".
            target_.setNameValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isTypeTagged( name ))
       {
            target_.setTypeValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isValueTagged( name ))
       {
            target_.setValueValue( String.valueOf( value )); // Cast from double via String
            return;
        }

        if ( isUidTagged( name ))
       {
            return;
        }

    }

    public final void
    addStringMember(
        String  name,
        String  value )
    {
        if ( isNameTagged( name ))
       {
            target_.setNameValue( value ); // Direct String
            return;
        }

        if ( isTypeTagged( name ))
       {
            target_.setTypeValue( value ); // Direct String
            return;
        }

        if ( isValueTagged( name ))
       {
            target_.setValueValue( value ); // Direct String
            return;
        }

        if ( isUidTagged( name ))
       {
            // Only the string form carries a uid, and ShellGUID.createFromString turns that text
            // into the stored identifier.
            target_.setUidValue( ShellGUID.createFromString( value )); // String -> ShellGUID
            return;
        }

    }

    public final void
    addBooleanMember(
        String   name,
        boolean  value )
    {
        if ( isNameTagged( name ))
       {
            target_.setNameValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        if ( isTypeTagged( name ))
       {
            target_.setTypeValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        if ( isValueTagged( name ))
       {
            target_.setValueValue( String.valueOf( value )); // Cast from boolean via String
            return;
        }

        if ( isUidTagged( name ))
       {
            return;
        }

    }

    public final void
    addNullMember(
        String  name )
    {
        if ( isNameTagged( name ))
       {
            target_.setNameValue( null ); // Reference types only
            return;
        }

        if ( isTypeTagged( name ))
       {
            target_.setTypeValue( null ); // Reference types only
            return;
        }

        if ( isValueTagged( name ))
       {
            target_.setValueValue( null ); // Reference types only
            return;
        }

        // A null uid leaves the target's uid as it was instead of clearing it.
        if ( isUidTagged( name ))
       {
            return;
        }

    }

    public final JSONStyleArray
    addArrayMemberQuiet(
        String  name,
        int     element_count )
    {
        // Returns null instead of a handler, so the array named here gets no element handler from
        // this class.
        return ( null );

    }

    public final JSONStyleObject
    addObjectMemberQuiet(
        String  name )
    {
        // Returns null instead of a handler, so the nested object's members are not read into the
        // target.
        return ( null );

    }

    private final boolean
    isNameTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isTypeTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isValueTagged(
        String  name )
    {
        return ( false );

    }

    private final boolean
    isUidTagged(
        String  name )
    {
        return ( false );

    }

}
