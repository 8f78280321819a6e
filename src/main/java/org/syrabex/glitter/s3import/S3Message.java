/*
 * Represents a message name owned by one object. allocateUsedName registers the base name for that
 * object and stores the result, which getUsedName returns and printGavaDeclaration writes as
 * "message <name>;". Until then, usedName_ is null.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;

public class S3Message {
	private final String baseName_;
	private String usedName_;
	private int objectNumber_;

	public S3Message(String baseName) {
		this.baseName_=baseName;
	}

	public void allocateUsedName(ScratchGlobalNameTracker nameTracker,int objectNumber) {
		this.objectNumber_=objectNumber;
		this.usedName_=nameTracker.registerSpriteVariable(this.baseName_,objectNumber);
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
		scriptBuffer.print("message").space().print(this.usedName_).semicolonNL();
	}
}
