/*
 * Maps a textual type name onto one of three block kinds, each constant accepting its one-letter
 * or full lowercase name.
 */
package org.syrabex.glitter.gui.commandblock;

import org.syrabex.solar.general.Debug;

public enum BlockType {
	STATEMENT { 
		@Override
		public boolean isReferences(String queryTypeName) {
			if (!queryTypeName.equals("s") && !queryTypeName.equals("statement")) {
				return false;
			}
			return true;
		}

	}, 
	BLOCK { 
		@Override
		public boolean isReferences(String queryTypeName) {
			if (!queryTypeName.equals("b") && !queryTypeName.equals("block")) {
				return false;
			}
			return true;
		}

	}, 
	EXPRESSION { 
		@Override
		public boolean isReferences(String queryTypeName) {
			if (!queryTypeName.equals("e") && !queryTypeName.equals("expression")) {
				return false;
			}
			return true;
		}

	};

	public abstract boolean isReferences(String queryTypeName);

	/**
	 * Lowercases first, so "E" and "Expression" both reach EXPRESSION even though isReferences
	 * compares case-sensitively. Unknown names such as "expr" are logged and fall back to
	 * STATEMENT rather than failing; a null name throws on toLowerCase.
	 */
	public static final BlockType getType(String queryTypeName) {
		queryTypeName = queryTypeName.toLowerCase();
		for (BlockType t : BlockType.values()) {
			if (t.isReferences(queryTypeName)) {
				return t;
			}
		}
		Debug.println("Not recognized block type:", queryTypeName);
		return STATEMENT;
	}

}
