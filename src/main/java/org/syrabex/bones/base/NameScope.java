/*
 * Turns requested names into final names that are unique within one scope.
 */
package org.syrabex.bones.base;

/**
 * Hands out unique final names within one scope.
 */
public interface NameScope {
	public String resolveName(String[] nameElements);
	public String resolveNameSimple(String name);
}
