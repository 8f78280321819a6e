/*
 * An immutable CompileObjectMark for one source position. It renders as name(line:char) or as a
 * longer reference phrase, reports itself to a TypeUser as source based, and sorts by file, then
 * line, then character.
 */
package org.syrabex.solar.language;

/**
 * A mark at one line and character of a named source (file or other description), with an
 * optional related parse object.
 */
public final class SimpleParseMark implements CompileObjectMark {
	private final ParseContainerObject relatedParseObject_;
	private final String fileName_;
	private final int lineNumber_;
	private final int characterNumber_;

	public SimpleParseMark(ParseContainerObject relatedParseObject, String fileName, int lineNumber, int characterNumber) {
		this.relatedParseObject_ = relatedParseObject;
		this.fileName_ = fileName;
		this.lineNumber_ = lineNumber;
		this.characterNumber_ = characterNumber;
	}

	@Override
	public String toSimpleString() {
		return fileName_ + "(" + lineNumber_ + ":" + characterNumber_ + ")";
	}

	@Override
	public ParseContainerObject getRelatedParseObject() {
		return relatedParseObject_;
	}

	/** Orders by file name, then line, then character; marks of other kinds come after. */
	@Override
	public int compareTo(CompileObjectMark other) {
		// A null other is not an instance of SimpleParseMark, so it also gets -1 rather than an
		// exception.
		if (!(other instanceof SimpleParseMark)) {
			return -1;
		}
		final SimpleParseMark o = (SimpleParseMark)other;
		// A null file name compares as the empty string, so it sorts before every named file.
		final String a = fileName_ == null ? "" : fileName_;
		final String b = o.fileName_ == null ? "" : o.fileName_;
		int c = a.compareTo(b);
		if (c == 0) {
			c = Integer.compare(lineNumber_, o.lineNumber_);
		}
		if (c == 0) {
			c = Integer.compare(characterNumber_, o.characterNumber_);
		}
		return c;
	}

	@Override
	public String createRefString() {
		return "line " + lineNumber_ + ", character " + characterNumber_ + " in '" + fileName_ + "'";
	}

	@Override
	public void queryType(TypeUser target) {
		target.setIsSourceBased(fileName_, lineNumber_, characterNumber_);
	}

	@Override
	public String toString() {
		return toSimpleString();
	}
}
