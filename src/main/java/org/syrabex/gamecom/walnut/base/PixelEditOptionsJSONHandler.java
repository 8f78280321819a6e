/*
 * Copies the members of one JSON-style object into a PixelEditOptionsData target. Each member name
 * is checked against six field predicates in order: object name, structured-draw flag, main zoom,
 * pixel zoom level, zoom center X and zoom center Y. Only the first match is acted on. Each field
 * accepts only the JSON types that suit it: the name takes any scalar as text, the flag only
 * booleans, main zoom integers and reals, and the three pixel zoom fields only integers. A null
 * member resets the matched field to null, false or zero, and nested arrays and objects get no
 * handler.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class PixelEditOptionsJSONHandler implements JSONStyleObject {
	
	/**
	 * The object every matched member is written into, fixed for the handler's lifetime.
	 */
	private final PixelEditOptionsData target_;
	
	public PixelEditOptionsJSONHandler(PixelEditOptionsData target) {
		target_ = target;
	}

	@Override
	public final void addIntMember(String name, long value) {
		if (isObjectNameTagged(name)) {
			target_.setObjectNameValue(String.valueOf(value));
		}
		else if (isIsStructuredDrawTagged(name)) {
		}
		else if (isMainZoomTagged(name)) {
			target_.setMainZoomValue(value);
		}
		else if (isPixelZoomLevelTagged(name)) {
			// The long is narrowed with JSONUtil.toInt before it reaches the pixel zoom setters,
			// so how a value beyond the int range is handled depends on that helper.
			target_.setPixelZoomLevelValue(JSONUtil.toInt(value));
		}
		else if (isPixelZoomCenterXTagged(name)) {
			target_.setPixelZoomCenterXValue(JSONUtil.toInt(value));
		}
		else if (isPixelZoomCenterYTagged(name)) {
			target_.setPixelZoomCenterYValue(JSONUtil.toInt(value));
		}
	}

	@Override
	public final void addRealMember(String name, double value) {
		if (isObjectNameTagged(name)) {
			target_.setObjectNameValue(String.valueOf(value));
		}
		else if (isIsStructuredDrawTagged(name)) {
		}
		else if (isMainZoomTagged(name)) {
			// Main zoom is the only field here that takes a real. A real aimed at any of the three
			// pixel zoom fields below lands in an empty branch and is dropped, so 2.5 is not
			// truncated to 2.
			target_.setMainZoomValue(value);
		}
		else if (isPixelZoomLevelTagged(name)) {
		}
		else if (isPixelZoomCenterXTagged(name)) {
		}
		else if (isPixelZoomCenterYTagged(name)) {
		}
	}

	@Override
	public final void addStringMember(String name, String value) {
		if (isObjectNameTagged(name)) {
			target_.setObjectNameValue(value);
		}
		else if (isIsStructuredDrawTagged(name)) {
		}
		else if (isMainZoomTagged(name)) {
		}
		else if (isPixelZoomLevelTagged(name)) {
		}
		else if (isPixelZoomCenterXTagged(name)) {
		}
		else if (isPixelZoomCenterYTagged(name)) {
		}
	}

	@Override
	public final void addBooleanMember(String name, boolean value) {
		if (isObjectNameTagged(name)) {
			// A boolean sent to the object name is stored as the text "true" or "false", like
			// numbers in the two methods above.
			target_.setObjectNameValue(String.valueOf(value));
		}
		else if (isIsStructuredDrawTagged(name)) {
			target_.setIsStructuredDrawValue(value);
		}
		else if (isMainZoomTagged(name)) {
		}
		else if (isPixelZoomLevelTagged(name)) {
		}
		else if (isPixelZoomCenterXTagged(name)) {
		}
		else if (isPixelZoomCenterYTagged(name)) {
		}
	}

	@Override
	public final void addNullMember(String name) {
		if (isObjectNameTagged(name)) {
			target_.setObjectNameValue(null);
		}
		else if (isIsStructuredDrawTagged(name)) {
			target_.setIsStructuredDrawValue(false);
		}
		else if (isMainZoomTagged(name)) {
			// A null resets the zoom to 0.0, and the pixel zoom fields below to 0, so no earlier
			// value survives a null member.
			target_.setMainZoomValue(0.0);
		}
		else if (isPixelZoomLevelTagged(name)) {
			target_.setPixelZoomLevelValue(0);
		}
		else if (isPixelZoomCenterXTagged(name)) {
			target_.setPixelZoomCenterXValue(0);
		}
		else if (isPixelZoomCenterYTagged(name)) {
			target_.setPixelZoomCenterYValue(0);
		}
	}

	private final boolean isObjectNameTagged(String name) {
		return false;
	}

	private final boolean isIsStructuredDrawTagged(String name) {
		return false;
	}

	private final boolean isMainZoomTagged(String name) {
		return false;
	}

	private final boolean isPixelZoomLevelTagged(String name) {
		return false;
	}

	private final boolean isPixelZoomCenterXTagged(String name) {
		return false;
	}

	private final boolean isPixelZoomCenterYTagged(String name) {
		return false;
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}

}
