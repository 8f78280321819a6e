/*
 * Holds one scope's local-variable store size and parameter records, linked to an enclosing scope.
 * createRoot makes a scope with neither records nor parent, and createChild nests a new scope
 * under this one. getParameter reads only this scope's own record array.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;

public class C64LocalVariableEnvironment {
	private final int varStoreByteSize_;
	private final ParameterRecord[] availableRecords_;
	private final C64LocalVariableEnvironment parent_;
	
	private C64LocalVariableEnvironment(final int varStoreByteSize, final ParameterRecord[] availableRecors, final C64LocalVariableEnvironment parent) {
		super();
		varStoreByteSize_ = varStoreByteSize;
		availableRecords_ = availableRecors;
		parent_ = parent;
	}
	
	public C64LocalVariableEnvironment createChild(final int varStoreByteSize, final ParameterRecord[] availableRecords){
		return new C64LocalVariableEnvironment(varStoreByteSize, availableRecords, this);
	}
	
	/**
	 * A root has a null record array, so calling getParameter on it throws NullPointerException.
	 */
	public static final C64LocalVariableEnvironment createRoot(final int varStoreByteSize){
		return new C64LocalVariableEnvironment(varStoreByteSize, null, null);
	}

	/**
	 * The lookup index must fall inside this scope's array or an ArrayIndexOutOfBoundsException is
	 * thrown, and the parent is not consulted.
	 */
	public ParameterRecord getParameter(final LocalParameterIndex variableIndex) {
		return availableRecords_[variableIndex.getLookupIndex()];
	}

	public int getLocalVariableStoreByteSize() {
		return varStoreByteSize_;
	}
}
