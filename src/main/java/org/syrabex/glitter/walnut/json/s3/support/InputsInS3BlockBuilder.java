/*
 * Builder contract for block inputs: it gives a JSON object target or an array target that takes a
 * length, and getResult returns the S3Inputs.
 */
package org.syrabex.glitter.walnut.json.s3.support;

import org.syrabex.glitter.s3import.S3Inputs;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public interface InputsInS3BlockBuilder {

	public S3Inputs getResult();
	public JSONStyleObject   getJSONObjectTarget();
	public JSONStyleArray getJSONArrayTarget( int length );
}
