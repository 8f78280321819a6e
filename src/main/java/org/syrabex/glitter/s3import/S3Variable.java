/*
 * Represents one variable with its initial value and the output name it receives, and lets
 * variables that must share one name be chained. allocateUsedName must run before link or
 * printing, because link copies the current used name onto the variable being added.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.solar.general.SimpleValue;

public class S3Variable {

	public S3Variable(String variableName, SimpleValue value){
		variableName_ = variableName;
		value_ = value;
	}

	public void allocateUsedName(ScratchGlobalNameTracker nameTracker, int objectNumber){
		objectNumber_ = objectNumber;
		usedName_ = nameTracker.registerSpriteVariable(variableName_, objectNumber);
	}

	public int  getContainerObjectID(){
		return objectNumber_;
	}

	/**
	 * Checks this variable's own object first, then follows the chain, so the result is true if
	 * any linked variable lives in the queried object.
	 */
	public boolean isInObject(int queryObjectIndex){
		if (objectNumber_ == queryObjectIndex){
			return true;
		}
		if (linked_ != null){
			return linked_.isInObject(queryObjectIndex);
		}		
		return false;
	}

	public String getUsedName(){
		return usedName_; 
	}

	public void printGavaDeclaration(S3GlitterTestPrettyPrinter scriptBuffer){
		scriptBuffer.print("scratch").space()
		.print(usedName_).print(" = ")
		.pval(value_)
		.semicolonNL();
	}

	/**
	 * Appends to the end of the chain, and each added variable takes the name of the one it
	 * attaches to. After a.link(b) and a.link(c), b gets a's name, and the call forwards to
	 * b.link(c), so c gets b's name, which is also a's.
	 */
	public void link(S3Variable variable){
		if (linked_ == null){
			linked_ = variable;
			variable.usedName_ = usedName_;
		}
		else {
			linked_.link(variable);
		}
	}

	private final String variableName_;
	private String       usedName_;

	private int          objectNumber_; 

	private final SimpleValue value_;
	
	private S3Variable linked_ = null;
}
