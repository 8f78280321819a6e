/*
 * Base for built-in types that are not numbers, arrays or scratch lists and cannot be block
 * parameters. Most queries are final and give fixed answers. Array requests and the
 * block-parameter check throw compile errors. The component type is the void type, as is the
 * common ancestor with any other type. The blueprint type defaults to the any type, and the JSON
 * default is unquoted.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.GRuntimeValue;

public abstract class AbstractSystemGType implements GTypeI{

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName){
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}
	
	@Override
	public final GTypeI getCommonAncestor(GTypeI others){
		// Identity check only, so an equal but separate instance still falls to the void type.
		if (others==this){
			return this; //shouldn't matter
		} else {
			return StandardGTypes.VOID_TYPE; //can't be this
		}
	}

	@Override
	public BPTypeI toBlueprint(){
		return StandardBPTypes.ANY_TYPE;
	}

	
	@Override
	public final boolean isStrictlyNumberType(){
		return false;
	}
	
	
	@Override
	public final boolean isArray(){
		return false;
	}
	@Override
	public final boolean isScratchListType(){
		return false;
	}
	
	@Override
	public final GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException{
		throw GlitterCompileErrors.createTypeCannotBeAnArray();
	}
	
	@Override
	public final GTypeI getComponentType(){
		return StandardGTypes.VOID_TYPE;
	}
	
	
	@Override
	public final boolean isJSONQuoted(){
		return false;
	}
	
	@Override
	public final String getJSONDefaultValue(){
		return "";
	}

	@Override
	public final GRuntimeValue getDefaultValueRuntime(){
		// A new value is made on each call, so a value changed in one variable does not affect
		// another.
		return new GRuntimeValue();
	}

	@Override
	public final void checkAsBlockParameterType() throws ParsingException{
		throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
	}
	
}
