/*
 * Pairs a variable name with its initial value and one owning object. allocateUsedName registers
 * the name with the tracker and must run before getUsedName or printGavaDeclaration, which writes
 * "any <name> = <value>;". Until then, usedName_ is null and objectNumber_ is 0, so isInObject(0)
 * is true.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.solar.general.SimpleValue;

public class S3Parameter {
	private final String variableName_;
	private String usedName_;
	private int objectNumber_;
	private final SimpleValue value_;

	public S3Parameter(String variableName,SimpleValue value) {
		this.variableName_=variableName;
		this.value_=value;
	}

	public void allocateUsedName(ScratchGlobalNameTracker nameTracker,int objectNumber) {
		this.objectNumber_=objectNumber;
		this.usedName_=nameTracker.registerSpriteVariable(this.variableName_,objectNumber);
	}

	public boolean isInObject(int queryObjectIndex) {
		if (this.objectNumber_==queryObjectIndex) {
			return true;
		}
		return false;
	}

	public String getUsedName() {
		return this.usedName_;
	}

	public void printGavaDeclaration(S3GlitterTestPrettyPrinter scriptBuffer) {
		scriptBuffer.print("any").space().print(this.usedName_).print(" = ").pval(this.value_).semicolonNL();
	}
}
