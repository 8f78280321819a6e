/*
 * Decides for one file how each outside type is written and which imports are printed. importType
 * returns the name to use in the code and remembers the first full name seen for each simple name,
 * and outputTo prints one import line per remembered name. clearAll forgets them all, so one
 * tracker can serve several files in turn.
 */
package org.syrabex.bones.impl;

import java.util.TreeMap;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.alt.PackageReference;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Import tracker for one file. A type is imported under its simple name unless another type
 * already took that name, in which case it is written in full. java.lang types need no import.
 */
public final class ImportTrackerImpl implements ImportTracker {
	private final PackageReference packageRef_;
	/**
	 * Keyed by simple name; the TreeMap prints import lines sorted by simple name, not by full
	 * name.
	 */
	private final TreeMap<String, String> importsBySimpleName_ = new TreeMap<String, String>();

	public ImportTrackerImpl(PackageReference packageRef) {
		packageRef_ = packageRef;
	}

	public void clearAll() {
		importsBySimpleName_.clear();
	}

	public void completeConstruction() {
	}

	@Override
	public String importType(String... fullName) {
		final String simpleName = fullName[fullName.length - 1];
		final String full = String.join(".", fullName);
		// A one-element name has no package, and a type such as java.lang.String needs no import,
		// so neither is recorded.
		if (fullName.length == 1 || full.equals("java.lang." + simpleName)) {
			return simpleName;
		}
		final String existing = importsBySimpleName_.get(simpleName);
		// The first type with a simple name claims it: java.util.List is recorded and written as
		// List.
		if (existing == null) {
			importsBySimpleName_.put(simpleName, full);
			return simpleName;
		}
		// After that, java.awt.List is written in full as java.awt.List, while java.util.List
		// still gives List.
		return existing.equals(full) ? simpleName : full;
	}

	public void outputTo(PrettyPrinter pp) {
		for (String full : importsBySimpleName_.values()) {
			pp.print("import ").print(full).print(";").newLine();
		}
		// One blank line separates the imports from what follows; nothing at all is printed when
		// there were no imports.
		if (!importsBySimpleName_.isEmpty()) {
			pp.newLine();
		}
	}
}
