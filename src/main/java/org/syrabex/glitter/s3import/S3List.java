/*
 * Holds a list's initial values and the name it is printed under, and lets several lists share
 * that name by chaining. Call allocateUsedName on the head before link, because link copies the
 * name held at that moment; isInObject then checks every object along the chain.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.solar.general.SimpleValue;

public class S3List {
	private final String variableName_;
	private String usedName_;
	private int objectNumber_;
	private final SimpleValue[] values_;
	private S3List linked_=null;

	public S3List(String variableName,SimpleValue[] values) {
		this.variableName_=variableName;
		this.values_=values;
	}

	public void allocateUsedName(ScratchGlobalNameTracker nameTracker,int objectNumber) {
		this.objectNumber_=objectNumber;
		this.usedName_=nameTracker.registerSpriteVariable(this.variableName_,objectNumber);
	}

	/**
	 * Appends to the end of the chain, and the joined list takes its predecessor's used name. For
	 * example, A.link(B) then A.link(C) gives A→B→C, all named as A.
	 */
	public void link(S3List variable) {
		if (this.linked_==null) {
			this.linked_=variable;
			variable.usedName_=this.usedName_;
		} else {
			this.linked_.link(variable);
		}
	}

	public boolean isInObject(int queryObjectIndex) {
		if (this.objectNumber_==queryObjectIndex) {
			return true;
		}
		if (this.linked_!=null) {
			return this.linked_.isInObject(queryObjectIndex);
		}
		return false;
	}

	public String getUsedName() {
		return this.usedName_;
	}

	/**
	 * Writes, e.g., scratch[1..] name = {1, 2}; with the values separated by ", ".
	 */
	public void printGavaDeclaration(S3GlitterTestPrettyPrinter scriptBuffer) {
		scriptBuffer.print("scratch").print("[1..]").space().print(this.usedName_).print(" = {").pvals(this.values_,", ").print("}").semicolonNL();
	}
}
