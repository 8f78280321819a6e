/*
 * Maps JSON-style member calls onto a LineFile, forwarding each scalar member as a named value on
 * the line currently being built. It never starts or commits lines, so that is left to whoever
 * holds the LineFile. Nested arrays and objects cannot be written as values, so those requests are
 * logged and answered with null.
 */
package shell.linedb.format.util;

import org.syrabex.solar.general.SimpleLogger;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.linedb.format.LineFile;

/**
 * <p>Provides a class which implements {@link JSONStyleObject}, but converts
 * the data into a line which is written to a {@link LineFile}.
 */
public class JSONStyleToLineFileConverter implements JSONStyleObject {

	private final LineFile base_;
	private final SimpleLogger logger_;
	
	public JSONStyleToLineFileConverter(
			LineFile base,
			SimpleLogger loggerMaybeNull) {
		base_ = base;
		// A missing logger falls back to the debug logger, so logger_ is never null.
		logger_ = loggerMaybeNull != null ? loggerMaybeNull : SimpleLogger.DEBUG_LOGGER;
	}
	
	@Override
	public void addIntMember(String name, long content) {
		base_.addIntValue(name, content);

	}

	@Override
	public void addRealMember(String name, double content) {
		base_.addDoubleValue(name, content);
	}

	@Override
	public void addStringMember(String name, String content) {
		base_.addStringValue(name, content);
	}

	@Override
	public void addBooleanMember(String name, boolean content) {
		base_.addBooleanValue(name, content);
	}

	@Override
	public void addNullMember(String name) {
		base_.addEmptyValue(name);
	}

	@Override
	public JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		// The caller gets null instead of an array, and nothing is added to the line.
		logger_.log("Requesting array member for LineFile:"+name);
		return null;
	}

	@Override
	public JSONStyleObject addObjectMemberQuiet(String name) {
		logger_.log("Requesting object member for LineFile:"+name);
		return null;
	}

}
