/*
 * Constant strings for Scratch 2 project JSON: the object-name attribute key, the variables array
 * key, and the stage object's name.
 */
package org.syrabex.glitter.general;

public class Scratch2ProjectJSONNames
{
    public static final String OBJECT_NAME_ATTRIBUTE = "objName";

    public static final String VARIABLES_ARRAY = "variables";

    public static final String STAGE_OJECT_NAME = "Stage";

}
