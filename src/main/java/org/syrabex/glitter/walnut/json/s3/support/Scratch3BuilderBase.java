/*
 * Declares factories for four builders, two for targets (variables, lists) and two for blocks
 * (inputs, fields), each paired with a method that writes the matching S3 value through a
 * PrettyPrinter.
 */
package org.syrabex.glitter.walnut.json.s3.support;

import org.syrabex.glitter.s3import.S3Fields;
import org.syrabex.glitter.s3import.S3Inputs;
import org.syrabex.glitter.s3import.S3List;
import org.syrabex.glitter.s3import.S3Variable;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * User-supplied data structures for SCRATCH 3.0 Project JSON file.
 */
public interface Scratch3BuilderBase {

	
	
	
	
	/////////////////////////////////////////////////////////////
	//
	// Targets
	//
	
	public VariablesInS3TargetBuilder createNewVariablesInS3TargetBuilder();
	/**
	 * Each output method takes the type that its builder's getResult returns, such as S3Variable
	 * here for the variables builder.
	 */
	public void outputVariablesInS3TargetJSON( PrettyPrinter pp, S3Variable b );
	public ListsInS3TargetBuilder     createNewListsInS3TargetBuilder();
	public void outputListsInS3TargetJSON( PrettyPrinter pp, S3List b );
	
	
	
	
	
	
	/////////////////////////////////////////////////////////////
	//
	// Blocks
	//
	
	public InputsInS3BlockBuilder     createNewInputsInS3BlockBuilder();
	public void outputInputsInS3BlockJSON( PrettyPrinter pp, S3Inputs b );
	public FieldsInS3BlockBuilder     createNewFieldsInS3BlockBuilder();
	public void outputFieldsInS3BlockJSON( PrettyPrinter pp, S3Fields b );
	
	
}
