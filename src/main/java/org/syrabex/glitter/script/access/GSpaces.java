package org.syrabex.glitter.script.access;

/**
 * The two spaces a construct can belong to, with examples for each constant.
 */
public enum GSpaces {
	
	OUTER, //Control Block statement, lambda body
	SCRATCH  //BlueprintGameStatementI, app block, app function, expression, variable

}
