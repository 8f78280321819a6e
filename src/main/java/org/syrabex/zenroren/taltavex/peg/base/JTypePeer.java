/*
 * Callbacks for types: the Indirect records an external type, a normal named type, or opens a
 * based type that collects components before end().
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JTypePeer {

	// ::: JType:Indirect :::::::::::::::::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * createExternal and createNormal take only a start offset for the whole type, plus an
		 * offset pair for each name.
		 */
		public abstract void createExternal(int offset_start, String namePackage, int offset_namePackage_start, int offset_namePackage_end, String nameEntry, int offset_nameEntry_start, int offset_nameEntry_end);

		public abstract WithBasePatternPeer createWithBase(int offset_start);

		public abstract void createNormal(int offset_start, String name, int offset_name_start, int offset_name_end);

	}

	// ::: JType:WithBase:Pattern :::::::::::::::::::::::::::::::::::::::

	public interface WithBasePatternPeer {

		/**
		 * Components of a based type are added one by one, each with its own offsets, before end()
		 * is called.
		 */
		public abstract void addComponent(String name, int offset_name_start, int offset_name_end);

		public abstract void end();

	}

}
