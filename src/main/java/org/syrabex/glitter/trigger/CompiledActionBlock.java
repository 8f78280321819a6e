/*
 * Holds one compiled action: its ID, its ordered signature elements, the count of parameter
 * elements and the compiled statements. The signature drives a plain text form, a walk that feeds
 * an ActionSignatureUser, and the default values written into a new action-use node. doCreateFinal
 * pairs the statements with parameter expressions that the caller supplies.
 */
package org.syrabex.glitter.trigger;

import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.gscript.CompiledActionParameterExpressionI;
import org.syrabex.glitter.gscript.GActionBuild;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.solar.general.SimpleStringBuffer;

public class CompiledActionBlock {
	private final String blockID_;
	private final CompiledSignatureElementI[] signature_;
	private final CompiledAppStatementI statements_;
	private final int numberOfParameterElements_;

	public CompiledActionBlock(String blockID,CompiledSignatureElementI[] signature,int numberOfParameterElements,CompiledAppStatementI statements) {
		blockID_ = blockID;
		signature_ = signature;
		numberOfParameterElements_ = numberOfParameterElements;
		statements_ = statements;
	}
	public void getSimpleTextRepresentation(SimpleStringBuffer workspace) {
		// With a signature, the element texts are joined and the ID is left out; an empty
		// signature falls back to the action ID.
		if (signature_.length!=0) {
			for (CompiledSignatureElementI element:signature_) {
				workspace.append(element.getSimpleTextVersion());
			}
		} else {
			workspace.append(blockID_);
		}
	}
	public boolean isHasSignature() {
		if (signature_.length>0) {
			return true;
		}
		return false;
	}
	public void requestSignature(ActionSignatureUser user) {
		int length = signature_.length;
		// Size and parameter count come first, then each element with its position from 0, in
		// signature order.
		user.setSignatureSize(length, numberOfParameterElements_);
		for (int i=0; i<length; i++) {
			CompiledSignatureElementI element = signature_[i];
			element.informSignatureUser(i,user);
		}
	}
	/**
	 * Returns the action ID only, without parameter information.
	 */
	public String getActionID() {
		return blockID_;
	}
	/**
	 * Builds the final action from externally provided action parameter expressions.
	 */
	public GActionBuild doCreateFinal(CompiledActionParameterExpressionI[] actionParameterExpressions) {
		return new GActionBuild(statements_,actionParameterExpressions);
	}
	public PGActionUseData createAction(PGSceneEventData actionUseData,GRuntimeEnvironmentI environment) {
		// The child is taken from a delayed adder and attached by doAddChild only after its ID and
		// every element's default have been set.
		PGSceneEventData.ActionsNodeAdder actionAdder = actionUseData.delayedAddActions();
		PGActionUseData actionUse = actionAdder.getNewChild();
		actionUse.setActionIDValue(blockID_);
		for (CompiledSignatureElementI element:signature_) {
			element.addDefaultValue(actionUse, environment);
		}
		actionAdder.doAddChild();
		return actionUse;
	}
}
