/*
 * Builder contract for block fields: it gives a JSON object target or an array target that takes a
 * length, and getResult returns the S3Fields.
 */
package org.syrabex.glitter.walnut.json.s3.support;

import org.syrabex.glitter.s3import.S3Fields;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public interface FieldsInS3BlockBuilder {

	public S3Fields getResult();
	public JSONStyleObject   getJSONObjectTarget();
	public JSONStyleArray getJSONArrayTarget( int length );
}
