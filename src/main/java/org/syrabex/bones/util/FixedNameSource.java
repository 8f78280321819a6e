/*
 * Name source whose elements are fixed at construction; each resolution asks the scope it is
 * given, so the final name can differ from one scope to another.
 */
package org.syrabex.bones.util;

import org.syrabex.bones.base.NameScope;
import org.syrabex.bones.base.NameSource;

/**
 * A name given as fixed elements, resolved in whatever scope asks.
 */
public final class FixedNameSource implements NameSource {
	private final String[] nameElements_;

	public FixedNameSource(String... nameElements) {
		nameElements_ = nameElements;
	}

	@Override
	public String resolveName(NameScope scope) {
		// With GeneralNameScope every call claims a new name, so resolving twice in one scope
		// gives two different names.
		return scope.resolveName(nameElements_);
	}

	@Override
	public String toString() {
		return String.join(".", nameElements_);
	}
}
