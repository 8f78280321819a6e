/*
 * Builder contract for target variables: it gives a JSON object target or an array target that
 * takes a length, and getResult returns the S3Variable.
 */
package org.syrabex.glitter.walnut.json.s3.support;

import org.syrabex.glitter.s3import.S3Variable;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public interface VariablesInS3TargetBuilder {

	public S3Variable getResult();
	public JSONStyleObject   getJSONObjectTarget();
	public JSONStyleArray getJSONArrayTarget( int length );
}
