/*
 * Builder contract for target lists: it gives a JSON object target or an array target that takes a
 * length, and getResult returns the S3List.
 */
package org.syrabex.glitter.walnut.json.s3.support;

import org.syrabex.glitter.s3import.S3List;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public interface ListsInS3TargetBuilder {

	public S3List getResult();
	public JSONStyleObject   getJSONObjectTarget();
	public JSONStyleArray getJSONArrayTarget( int length );
}
