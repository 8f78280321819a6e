package org.syrabex.zenroren.design;

import java.util.HashMap;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

/**
 * Block of design data: named attribute values, group values, records
 * and sub blocks, which can themselves hold further data blocks.
 */
public class DesignDataBlock {
	/**
	 * Collections of structred data.
	 */
	private HashMap<String, DesignDataBlock[]> subBlocks_;
	/**
	 * Group members have their own encapsulation for some properties, so they need to be read
	 * or written using a group block.
	 */
	private HashMap<String, DesignGroupBlock[]>groups_;
	/**
	 * Members, usually field members of a project design.
	 */
	private HashMap<String, GRuntimeValue> attributes_;
	
	/**
	 * Record blocks by name. Like the other maps here it stays null until the first write, so
	 * every reader checks for null before looking up a name.
	 */
	private HashMap<String, DesignDataBlock[]> records_;
	
	/**
	 * Returns the scope blocks with the specified name, or null.
	 * @param name Scope block name
	 * @return or null
	 */
	public DesignDataBlock[] getSubBlock(String name) {
		// Nothing is stored until setSubBlock builds the map, so a fresh block answers null for
		// every name.
		if (subBlocks_ == null) {
			return null;
		}
		return subBlocks_.get(name);
	}
	
	/**
	 * Return the value of the first record with this name, or create it if
	 * there are no records yet and return that value.
	 * @param name Name of a record value
	 * @return Value, or null 
	 */
	public DesignDataBlock getRecord(String name) {
		// Creation only happens while no record of any name has been stored yet; once the map
		// exists, an unknown name still gives null here.
		return getRecordOrNull(name,true);
	}
	
	/**
	 * Return the value of the records with this name or null.
	 * @param name Name of a record value
	 * @return Value, or null 
	 */
	public DesignDataBlock[] getRecords(String name) {
		return getRecordsOrNull(name,true);
	}
	
	/**
	 * Return the value of the first record with this name, or null
	 * @param name Name of a record attribute
	 * @param createIfMissing Create a missing record?
	 * @return Value, or null 
	 */
	public DesignDataBlock getRecordOrNull(String name, 
			boolean createIfMissing) {
		// On a block with no records, createIfMissing builds the map and stores a fresh one-entry
		// array under name, so a later call with the same name returns that same block.
		if (records_ == null) {
			if (createIfMissing) {
				records_ = new HashMap<String, DesignDataBlock[]>();
				DesignDataBlock result= new DesignDataBlock();
				records_.put(name, new DesignDataBlock[] {result});
				return result;
			}
			return null;
		}
		// From here on nothing is created even with createIfMissing; a missing name or a
		// zero-length array both give null.
		DesignDataBlock[] records = records_.get(name);
		if (records!=null && records.length>0) {
			// Several records under one name do not stop the call: the first is returned and a
			// stack trace is printed so the caller can be found.
			if (records.length>1) {
				Debug.println("Getting single record from multiple");
				Thread.dumpStack();
			}
			return records[0];
		}
		return null;
	}
	
	/**
	 * Return the value of all records with this name, or null
	 * @param name Name of a record attribute
	 * @param createIfMissing Create a missing record?
	 * @return Value, or null 
	 */
	public DesignDataBlock[] getRecordsOrNull(String name, 
			boolean createIfMissing) {
		// On a block with no records, createIfMissing stores and returns a zero-length array, not
		// null. After that the map exists and other unknown names return null.
		if (records_ == null) {
			if (createIfMissing) {
				records_ = new HashMap<String, DesignDataBlock[]>();
				DesignDataBlock[] result= new DesignDataBlock[0];
				records_.put(name, result);
				return result;
			}
			return null;
		}
		return records_.get(name);
	}
	
	/**
	 * Set or replace a scope block value array. 
	 * @param name Scope block name
	 * @param values Array of value blocks.	Not null.
	 */
	public void setSubBlock(String name, DesignDataBlock[] values) {
		if (subBlocks_==null) {
			subBlocks_ = new HashMap<String, DesignDataBlock[]>();
		}
		// The array is stored by reference, so the caller's later changes to its entries show up
		// in this block.
		subBlocks_.put(name, values);
	}
	
	/**
	 * Set or replace a record value. 
	 * @param name Scope block name.	 Not null.
	 * @param values First block set in the record array
	 */
	public void setRecord(String name, DesignDataBlock values) {
		if (records_ == null) {
			records_ = new HashMap<String, DesignDataBlock[]>();
		}
		// Any existing array under name, even one with several records, is replaced by a
		// single-entry array.
		records_.put(name, new DesignDataBlock[] {values});
	}
	
	/**
	 * Set or replace a record value array  
	 * @param name Scope block name.	 Not null.
	 * @param values Array of value blocks.	Not null.
	 */
	public void setRecords(String name, DesignDataBlock[] values) {
		if (records_ == null) {
			records_ = new HashMap<String, DesignDataBlock[]>();
		}
		records_.put(name, values);
	}
	
	/**
	 * Stores a group block in the hashtable.
	 * @param groupName Name of a group (hierarchic groups get extra separators)
	 * @param groupTypeID Unique global ID for the group type
	 * @param value Group value block.
	 */
	public void setGroupValue(String groupName, String groupTypeID, DesignDataBlock value) {
		// groupName is used both as the map key and as the name stored inside the group block.
		setGroupValue(groupName, new DesignGroupBlock(groupName, groupTypeID, value));
	}

	/**
	 * Creates a new value block and stores it as a group block in the hashtable.
	 * @param groupName Name of a group (hierarchic groups get extra separators)
	 * @param groupTypeID Unique global ID for the group type
	 * @return The new group value block
	 */
	public DesignDataBlock createGroupValue(String groupName, String groupTypeID) {
		// The new block is returned so the caller can fill it in after it is already attached
		// here.
		DesignDataBlock value = new DesignDataBlock();
		setGroupValue(groupName, new DesignGroupBlock(groupName, groupTypeID, value));
		return value;
	}
	
	/**
	 * Stores a group block in the hashtable.
	 * @param groupName Name of a group
	 * @param block Group value block to store
	 */
	public void setGroupValue(String groupName, DesignGroupBlock block) {
		if (groups_ == null) {
			groups_ = new HashMap<String, DesignGroupBlock[]>();
		}
		// Any earlier blocks stored under groupName are dropped.
		groups_.put(groupName, new DesignGroupBlock[] {block});
	}
	
	/**
	 * Stores a set of group blocks in the hashtable
	 * @param groupName Name of a group
	 * @param blocks Group value blocks to store
	 */
	public void setGroupValuse(String groupName, DesignGroupBlock[] blocks) {
		if (groups_ == null) {
			groups_ = new HashMap<String, DesignGroupBlock[]>();
		}
		// Stored as given; a zero-length array makes getGroupValueOrNull return null for this name
		// and prints as empty braces in addInfo.
		groups_.put(groupName, blocks);
	}
	
	/**
	 * Retrieves the first (or only) value from the list.  If the value
	 * has not already been set this returns null.
	 * @param groupName Name to identify the group by
	 * @return The group value records, or null if there are none
	 */
	public DesignGroupBlock getGroupValueOrNull(String groupName) {
		if (groups_ == null) {
			return null;
		}
		DesignGroupBlock[] groups = groups_.get(groupName);
		// Same rule as for records: the first of several entries is returned, with a stack trace
		// printed.
		if (groups!=null && groups.length>0) {
			if (groups.length>1) {
				Debug.println("Getting single record from multiple");
				Thread.dumpStack();
			}
			return groups[0];		
		}
		return null;
	}
		
	/**
	 * Retrieves a value from the list
	 * @param groupName Name to identify the group by
	 * @return The group value records, or null if there are none
	 */
	public DesignGroupBlock[] getGroupValuesOrNull(String groupName) {
		if (groups_ == null) {
			return null;
		}
		return groups_.get(groupName);
	}
		
	/**
	 * Set a member attribute value from a string.
	 * @param name Attribute name
	 * @param value Set value
	 */
	public void setAttribute(String name, String value) {
		getAttribute(name,true).setAsStringNoNotify(value);
	}
	
	/**
	 * Set a direct (project) attribute value from a boolean
	 * @param name Attribute name
	 * @param value Value
	 */
	public void setAttribute(String name, boolean value) {
		getAttribute(name,true).setAsBooleanNoNotify(value);
	}
	
	/**
	 * Set a direct (project) attribute value from an double
	 * @param name Attribute name
	 * @param value Value
	 */
	public void setAttribute(String name, double value) {
		getAttribute(name,true).setAsDoubleNoNotify(value);
	}
	
	/**
	 * Set a direct (project) attribute value from an int.
	 * @param name Attribute name
	 * @param value Value
	 */
	public void setAttribute(String name, int value) {
		getAttribute(name,true).setAsIntNoNotify(value);
	}
	
	/**
	 * Get back the runtime value corresponding to the attribute name.  If there is no such
	 * value and createIfNeeded is true, it creates a new runtime value and installs it
	 * as the current value of the attribute. If createIfNeeded is false and the value
	 * has not already been set, this returns null.
	 * @param name Attribute name
	 * @param createIfNeeded Create intial value if needed?
	 * @return The value or null
	 */
	public GRuntimeValue getAttribute(String name, boolean createIfNeeded) {
		// The map is only allocated when a value is created, so a lookup without creation on a
		// fresh block allocates nothing.
		GRuntimeValue value = (attributes_==null)?null:attributes_.get(name);
		if (value == null && createIfNeeded) {
			if (attributes_ == null) {
				attributes_ = new HashMap<String, GRuntimeValue>();
			}
			value = new GRuntimeValue();
			attributes_.put(name, value);
		}
		return value;
	}
	
	/**
	 * Utility for quickly setting an int attribute by name.
	 * @param attributeName Name of attribute to set
	 * @param value Value to set it with
	 */
	public DesignDataBlock setInt(String attributeName, long value) {
		// Returns this so calls chain, e.g. block.setInt("x", 1).setString("y", "a") sets two
		// attributes on the same block.
		getAttribute(attributeName,true).setAsInt(value, false, null);
		return this;
	}
	
	/**
	 * Utility for quickly setting a double attribute by name.
	 * @param attributeName Name of attribute to set
	 * @param value Value to set it with
	 */
	public DesignDataBlock setDouble(String attributeName, double value) {
		getAttribute(attributeName,true).setAsDouble(value, false, null);
		return this;
	}
	
	/**
	 * Utility for quickly setting a boolean attribute by name.
	 * @param attributeName Name of attribute to set
	 * @param value Value to set it with
	 */
	public DesignDataBlock setBoolean(String attributeName, boolean value) {
		getAttribute(attributeName,true).setAsBoolean(value, false, null);
		return this;
	}
	
	/**
	 * Utility for quickly setting a string attribute by name.
	 * @param attributeName Name of attribute to set
	 * @param value Value to set it with
	 */
	public DesignDataBlock setString(String attributeName, String value) {
		getAttribute(attributeName,true).setAsString(value, false, null);
		return this;
	}

	/**
	 * Write the block contents out using the PrettyPrinter for splendiferous
	 * formatting.
	 * @param pp PrettyPrinter to print the contents onto
	 */
	public void addInfo(PrettyPrinter pp) {
		// Sections are printed in the order attributes, groups, records; sub blocks are not
		// printed. Key order inside each section follows HashMap iteration, which is unspecified.
		if (attributes_!=null) {
			pp.print("Attributes:").increaseIndent().newLine();
			for (String k:attributes_.keySet()) {
				GRuntimeValue v = attributes_.get(k);
				// v is never null here, because values are only put into this map by getAttribute,
				// which always stores a new GRuntimeValue.
				pp.print(k). print(" = ").pstring(v.getStringValue());
				pp.newLine();
			}
			pp.decreaseIndent();
		}
		if (groups_!=null) {
			pp.print("Group attributes:").increaseIndent().newLine();
			for (String k:groups_.keySet()) {
				DesignGroupBlock[] v = groups_.get(k);
				// Each group entry is preceded by an empty line; record entries are not.
				pp.newLine();
				// Exactly one entry prints inline after "name = "; zero or several print inside
				// braces, so an empty array shows as "name = { }".
				if (v.length==1) {
					pp.print(k). print(" = ").increaseIndent();
					v[0].addInfo(pp);
					pp.decreaseIndent().newLine();
				} else {
					pp.print(k). print(" = { ").increaseIndent();
					for (int i=0;i<v.length;++i) {
						v[i].addInfo(pp);
						pp.newLine();
					}
					pp.decreaseIndent().print("}").newLine();
				}
			}
			pp.decreaseIndent();
		}
		if (records_!=null) {
			pp.print("Records:").increaseIndent().newLine();
			for (String k:records_.keySet()) {
				DesignDataBlock[] v = records_.get(k);
				// A record array can be zero-length (from getRecordsOrNull), and then takes the
				// brace branch and prints as empty braces.
				if (v.length==1) {
					pp.print(k). print(" = ").increaseIndent();
					v[0].addInfo(pp);
					pp.decreaseIndent().newLine();
				} else {
					pp.print(k). print(" = { ").increaseIndent();
					for (int i=0;i<v.length;++i) {
						v[i].addInfo(pp);
						pp.newLine();
					}
					pp.decreaseIndent().print("}").newLine();
				}
			}
			pp.decreaseIndent();
		}
	}
	
	/**
	 * Returns the block contents as pretty printed text.
	 * @return The printed block contents
	 */
	public String getInfo() {
		SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
		addInfo(pp);
		return pp.toString();
	}
}
