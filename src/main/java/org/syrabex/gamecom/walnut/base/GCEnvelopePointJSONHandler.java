/*
 * Adapts a JSON-style object reader to one envelope point. Each member callback checks the member
 * name against the x and y tests, and sends numeric or null values to setXValue or setYValue.
 * Those setters change the editable value and fire change listeners, but the output values stay as
 * they are until a commit. String and boolean members change nothing, and nested arrays or objects
 * get no handler.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GCEnvelopePointJSONHandler implements JSONStyleObject{

    private final GCEnvelopePointData target_;
    public GCEnvelopePointJSONHandler( GCEnvelopePointData target){
        target_ = target;
    }

    @Override
    public final void addIntMember(String name, long value){
        if(isXTagged(name)){
            target_.setXValue(value);
        }else
        if(isYTagged(name)){
            target_.setYValue(value);
        }
    }
    @Override
    public final void addRealMember(String name, double value){
        if(isXTagged(name)){
            target_.setXValue(value);
        }else
        if(isYTagged(name)){
            target_.setYValue(value);
        }
    }
    @Override
    public final void addStringMember(String name, String value){
        if(isXTagged(name)){
        }else
        if(isYTagged(name)){
        }
    }
    @Override
    public final void addBooleanMember(String name, boolean value){
        if(isXTagged(name)){
        }else
        if(isYTagged(name)){
        }
    }
    @Override
    public final void addNullMember(String name){
        if(isXTagged(name)){
            target_.setXValue(0);
        }else
        if(isYTagged(name)){
            target_.setYValue(0);
        }
    }
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount){
        return null;
    }
    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name){
        return null;
    }

    private final boolean isXTagged(String name){
        return false;
    }
    private final boolean isYTagged(String name){
        return false;
    }

}
