/*
 * Object environment that can also look up a parsed JSON block by its ID.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;

public interface S3LocalEnvironment extends S3ObjectEnvironment {
	public S3BlockJSONBlock getGeneralBlockQuiet(String jsonBlockID);
}
