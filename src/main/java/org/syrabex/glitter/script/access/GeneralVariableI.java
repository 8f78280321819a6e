package org.syrabex.glitter.script.access;

import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

/**
 * A named variable that reports its execution space and is told about its uses before the build
 * pass.
 */
public interface GeneralVariableI extends GeneralVariableSpaceAccessI {

	
	
	
	/**
	 * Unlike createAccessExpression, failures here are thrown as ParsingException.
	 */
	GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark scopeMark, ErrorOutput myError
			, GSExecutionEnvironmentI exEnv) throws ParsingException;

	

	GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String identifier);

	//can assign: need match type with assignment's result  -- so that we don't need to do it multiple times
	//				$x()   
	//				      macroVersion
	void createAccessExpression(final ExpressionTargetI returnTarget, ErrorOutput parenError,
			boolean appWritableRequired, MacroExScopeMark scopeMark, GSExecutionEnvironmentI exEnv);
	
	
	
	
	
	
	//used in condition of while loop
	void queryExSpace(GSExecutionSpaceStateUser spaceUser);
	

	
	
	
	//used in GetAppVariable, declared in ValExSpace
	void informBeingUsedAsAppVariableBeforeBuildPass();
	
	//used for functions, declared in ValExSpace.  
	//I assigned to myself that I am now in the space of the assignemnet!!!!!! lol
	void informBeingAssignedBeforeBuildPass(final MacroExScopeMark scopeMark);
	
	//used for InstanceMethodCall
	void informMethodCalledOn(String methodName, MacroExScopeMark myScope);

	//used in VariableAssignmentStatement if is field and not local var, so that the field param can now say it is scratch
	//passes the execution space of what we are assigning to (cannot assume "this" 'cos maybe another class's field)
	void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace);

}
