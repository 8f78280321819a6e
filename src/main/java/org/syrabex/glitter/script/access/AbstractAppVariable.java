/*
 * Base for variables that always report the app execution space: queryExSpace marks the space user
 * as app, and the notices sent before the build pass are accepted and ignored. Subclasses supply
 * the access-expression creation from GeneralVariableI. Instance-variable lookups answer with the
 * null access unless a subclass overrides them.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;

public abstract class AbstractAppVariable implements GeneralVariableI {
	
	private final GTypeI type_;
	
	public AbstractAppVariable(GTypeI type){
		this.type_ = type;
	}
	
	
	/**
	 * Final, so every subclass reports app space however it is used.
	 */
	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser spaceUser){
		spaceUser.setIsApp();
	}
	
	/**
	 * Final no-ops: the space is fixed by queryExSpace, so usage, assignment and method-call
	 * notices before the build pass cannot change it.
	 */
	@Override
	public final void informBeingUsedAsAppVariableBeforeBuildPass(){
	}
	
	@Override
	public final void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope){
	}

	@Override
	public final void informMethodCalledOn(String methodName, MacroExScopeMark myScope){
	}
	

	
	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace){
	}
	

	
	public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scopeMark){
		
	}
	
	
	
	

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName){
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	
}
