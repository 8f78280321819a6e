/*
 * Wraps an argument-reporter block with one of two kinds, string-or-number or boolean, picked by
 * which static factory is called; the constructor is private, so these factories are the only way
 * to build one.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;

public class S3ArgumentReporter {
	/**
	 * Marker interface with no members; each constant below is a distinct anonymous instance, so
	 * the two kinds differ only by object identity.
	 */
	private interface Type{};
	
	private static final Type STRING_OR_NUMBER = new Type() {};
	private static final Type BOOLEAN = new Type() {};
	

	@SuppressWarnings("unused")
	private Type type_;

	private S3ArgumentReporter(S3BlockJSONBlock block, Type type) {
		type_ = type;
		
		block.getFieldsValue();
	}
	
	public static final S3ArgumentReporter createStringOrNumber(S3BlockJSONBlock block) {
		return new S3ArgumentReporter(block, STRING_OR_NUMBER);
	}

	public static final S3ArgumentReporter createBoolean(S3BlockJSONBlock block) {
		return new S3ArgumentReporter(block, BOOLEAN);
	}
}
