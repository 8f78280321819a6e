/*
 * Keeps the set of names given out in one scope and asks its NameFinalizer for candidates with
 * duplicate count 0 first, then 1, 2 and so on, until one is not yet taken. The winning name is
 * recorded, so later requests from either resolve method avoid it.
 */
package org.syrabex.bones.util;

import java.util.HashSet;

import org.syrabex.bones.base.NameFinalizer;
import org.syrabex.bones.base.NameScope;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Name scope whose names are formed by a NameFinalizer. A name already given out is formed again
 * with a rising duplicate count until it is free.
 */
public final class GeneralNameScope implements NameScope {
	private final NameFinalizer finalizer_;
	private final HashSet<String> usedNames_ = new HashSet<String>();
	/**
	 * One buffer reused for every candidate and cleared before each call to the finaliser.
	 */
	private final SimpleStringBuffer workspace_ = new SimpleStringBuffer();

	public GeneralNameScope(NameFinalizer finalizer) {
		finalizer_ = finalizer;
	}

	/**
	 * Also true for names given out by resolveNameSimple, since both methods share usedNames_.
	 */
	public boolean containsName(String name) {
		return usedNames_.contains(name);
	}

	@Override
	public String resolveName(String[] nameElements) {
		// The loop ends only when the finaliser gives a name not yet used; with a name taken at
		// counts 0 and 1, the candidate for count 2 is returned.
		for (int duplicateCount = 0;; duplicateCount++) {
			workspace_.clear();
			final String name = finalizer_.getFinalName(duplicateCount, nameElements, workspace_);
			// add both tests and claims the name, so each name is returned at most once in this
			// scope.
			if (usedNames_.add(name)) {
				return name;
			}
		}
	}

	@Override
	public String resolveNameSimple(String name) {
		// Same search as resolveName, for a single plain name.
		for (int duplicateCount = 0;; duplicateCount++) {
			workspace_.clear();
			final String finalName = finalizer_.getFinalNameSimple(duplicateCount, name, workspace_);
			if (usedNames_.add(finalName)) {
				return finalName;
			}
		}
	}
}
