package org.syrabex.glitter.util;

import org.syrabex.solar.general.SimpleStringBuffer;

// An object strictly for sharing String values between parts of a block
public final class StringStore {
	/**
	 * Mutable holder. The same instance is handed to several parts of a block, so setValue is seen
	 * by all of them.
	 */
	private String text_;

	public StringStore(String text) {
		this.text_ = text;
	}

	public String getValue() {
		return text_;
	}

	public void setValue(String text) {
		this.text_ = text;
	}

	/**
	 * Appends the text held at call time, not at creation.
	 */
	public void addToBuffer(SimpleStringBuffer sb) {
		sb.append(text_);
	}
}
