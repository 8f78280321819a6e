/*
 * Names and PRG data sit in two parallel vectors filled by addFile. loadFirst serves the first
 * entry, and loadMatching serves the first entry whose name passes isNameMatch. Entries keep the
 * order they were added in and duplicates are kept, so the earliest match always wins.
 */
package emu.disk;

import org.syrabex.solar.general.SimpleVector;

/**
 * Collects the files of an image's directory: each name with its PRG data.
 */
public class SimpleDirectoryTarget {
	/**
	 * addFile keeps both vectors the same length, so index i of names_ names index i of files_.
	 */
	private final SimpleVector<String> names_ = new SimpleVector<String>();
	private final SimpleVector<int[]> files_ = new SimpleVector<int[]>();

	public void addFile(final String name, final int[] prgData) {
		names_.addElement(name);
		files_.addElement(prgData);
	}

	/**
	 * Loads the first file as a PRG. Returns false, loading nothing, when the directory is empty.
	 */
	public boolean loadFirst(final LoadCallback callback) {
		if (files_.isEmpty()) {
			return false;
		}
		callback.setAsC64PRG(files_.firstElement());
		return true;
	}

	/**
	 * Loads the first file whose name matches the pattern. Returns false when none does.
	 */
	public boolean loadMatching(final String pattern, final LoadCallback callback) {
		// Walks in add order and stops at the first match, so later files with a matching name are
		// never loaded.
		for (int i = 0; i < files_.size(); i++) {
			if (isNameMatch(pattern, names_.elementAt(i))) {
				callback.setAsC64PRG(files_.elementAt(i));
				return true;
			}
		}
		return false;
	}

	/**
	 * True when name matches the pattern the CBM way: '*' ends the comparison, '?' matches any
	 * one character, and otherwise the two must be the same length.
	 */
	public static final boolean isNameMatch(final String pattern, final String name) {
		for (int i = 0; i < pattern.length(); i++) {
			final char p = pattern.charAt(i);
			if (p == '*') {
				// Example: the pattern "GA*" matches both "GAME" and "GA"; nothing after the '*'
				// is ever compared.
				return true;
			}
			// A name shorter than the pattern fails here, before charAt could run past its end.
			if (i >= name.length() || (p != '?' && p != name.charAt(i))) {
				return false;
			}
		}
		// Without a '*' the lengths must agree: "GAM" does not match "GAME", but "G?ME" does. An
		// empty pattern matches only an empty name.
		return pattern.length() == name.length();
	}
}
