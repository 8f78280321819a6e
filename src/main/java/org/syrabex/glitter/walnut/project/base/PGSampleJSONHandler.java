/*
 * Receives JSON-style members for one PGSampleData node. Each member method checks the member name
 * against two tag tests, and for the first test that accepts it, passes the value to the node's
 * sample name or sample variable name setter. Numbers and booleans are turned into text with
 * String.valueOf. The setters change only the editable values and fire change events, so nothing
 * reaches the writer until the node is committed. Both array and object members return null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSampleJSONHandler implements JSONStyleObject {
    
    private final PGSampleData target_;

    public PGSampleJSONHandler( final PGSampleData target ) {
        this.target_ = target;
    }

    public final void addIntMember( final String name, final long value ) {
        // Example: the long 42 arrives at the setter as the string "42".
        if ( this.isSampleNameTagged( name ) ) { this.target_.setSampleNameValue( String.valueOf( value ) ); return; }
        if ( this.isSampleVariableNameTagged( name ) ) { this.target_.setSampleVariableNameValue( String.valueOf( value ) ); return; }
    }
    
    public final void addRealMember( final String name, final double value ) {
        if ( this.isSampleNameTagged( name ) ) { this.target_.setSampleNameValue( String.valueOf( value ) ); return; }
        if ( this.isSampleVariableNameTagged( name ) ) { this.target_.setSampleVariableNameValue( String.valueOf( value ) ); return; }
    }
    
    public final void addStringMember( final String name, final String value ) {
        if ( this.isSampleNameTagged( name ) ) { this.target_.setSampleNameValue( value ); return; }
        if ( this.isSampleVariableNameTagged( name ) ) { this.target_.setSampleVariableNameValue( value ); return; }
    }
    
    public final void addBooleanMember( final String name, final boolean value ) {
        if ( this.isSampleNameTagged( name ) ) { this.target_.setSampleNameValue( String.valueOf( value ) ); return; }
        if ( this.isSampleVariableNameTagged( name ) ) { this.target_.setSampleVariableNameValue( String.valueOf( value ) ); return; }
    }
    
    public final void addNullMember( final String name ) {
        // A null member is stored as a null editable value.
        if ( this.isSampleNameTagged( name ) ) { this.target_.setSampleNameValue( null ); return; }
        if ( this.isSampleVariableNameTagged( name ) ) { this.target_.setSampleVariableNameValue( null ); return; }
    }
    
    public final JSONStyleArray addArrayMemberQuiet( final String name, final int elementCount ) {
        return null;
    }
    
    public final JSONStyleObject addObjectMemberQuiet( final String name ) {
        return null;
    }
    
    
    private final boolean isSampleNameTagged( final String name ) {
        
        return false;
    }
    

    private final boolean isSampleVariableNameTagged( final String name ) {
        
        return false;
    }
    
}
