/*
 * Groups the callback interfaces for design elements. An Indirect creates a root, record or
 * group-def peer, and that peer then takes its children and is closed with end(). Group-defs and
 * records reach into RecordElementPeer for their entries.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class DesignElementPeer {

	// ::: Abstract-DesignElement:Indirect ::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * Root and group-def creators take a start and end offset pair for the whole element;
		 * createRecord takes none.
		 */
		public abstract RootPatternPeer createRoot(int offset_start, int offset_end);
		
		public abstract RecordPatternPeer createRecord();
		
		/**
		 * A group-def gets its group name with its own offset pair, kept apart from the span of
		 * the whole definition.
		 */
		public abstract GroupDefPatternPeer createGroupDef(int offset_start, int offset_end, String nameGroup, int offset_nameGroup_start, int offset_nameGroup_end);

	}

	// ::: Design:Element-GroupDef:Pattern :::::::::::::::::::::::::::::

	public interface GroupDefPatternPeer {

		public abstract void end();

		/**
		 * Children of a group-def are record elements, so group-defs nest RecordElementPeer
		 * patterns under them.
		 */
		public abstract RecordElementPeer.Indirect getRecordElementForElement();

	}

	// ::: Design:Element-Record:Pattern ::::::::::::::::::::::::::::::::

	public interface RecordPatternPeer {

		/**
		 * Returns the RecordElementPeer normal peer for one named record entry, which the caller
		 * must also end.
		 */
		public abstract RecordElementPeer.NormalPatternPeer addOptionNormalOfRecordElementForRecord(String nameRecord, int offset_nameRecord_start, int offset_nameRecord_end);

		public abstract void end();

	}

	// ::: Design:Element-Root:Pattern ::::::::::::::::::::::::::::::::::

	public interface RootPatternPeer {

		/**
		 * Each root definition pairs a root name with a collection name, and each name has its own
		 * offsets.
		 */
		public abstract void addRootDefinitionForRoot(String nameRoot, int offset_nameRoot_start, int offset_nameRoot_end, String nameCollection, int offset_nameCollection_start, int offset_nameCollection_end);

		public abstract void end();

	}

}
