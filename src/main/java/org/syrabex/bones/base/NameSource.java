/*
 * Puts off choosing a final name until the scope is known, so the same source can be resolved in
 * whatever scope the declaration ends up in.
 */
package org.syrabex.bones.base;

/**
 * Gives the final name of something once the scope it lives in is known.
 */
public interface NameSource {
	public String resolveName(NameScope scope);
}
