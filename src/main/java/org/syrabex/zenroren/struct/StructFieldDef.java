/*
 * Describes one field of a struct stored in runtime memory: its name, index, byte offset and one
 * of four fixed-width element types picked by type name. createField matches the type name against
 * BASE_TYPES. If nothing matches, it falls back to ubyte and reports an error. A write goes
 * through doSetMemory, which adds the field's byte offset and defers the actual store until the
 * value source delivers a value. A read takes a location that already includes the offset. The
 * two-byte types use the loHi flag to choose which byte of the pair holds the low half.
 */
package org.syrabex.zenroren.struct;

import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public final class StructFieldDef {

	/**
	 * Signed byte field: the write keeps only the low 8 bits of the value, and the read returns
	 * the stored byte as getByteValue gives it, with no sign extension here. Its storage is
	 * therefore the same as UBYTE_TYPE, and only the name and related JType differ.
	 */
	private static final FieldTypeI BYTE_TYPE = new FieldTypeI() {

		@Override
		public boolean isMatchingName(String typeName) {
			return typeName.equals("byte");
		}

		@Override
		public JTypeI getRelatedJType() {
			return StandardJTypes.BYTE_TYPE;
		}

		@Override
		public int getByteWidth() {
			return 1;
		}

		@Override
		public void doSetMemory(long targetLocation, GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			// Masking keeps only the low 8 bits, so 300 (0x12C) is stored as 0x2C = 44 and -1 is
			// stored as 255.
			int byteValue = 0xff & valueSource.getInt32Value();
			environment.setByteValue((int) targetLocation, byteValue);
		}

		@Override
		public long doGetMemory(long targetLocation, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			return environment.getByteValue((int) targetLocation);
		}
	};

	private static final FieldTypeI UBYTE_TYPE = new FieldTypeI() {

		@Override
		public boolean isMatchingName(String typeName) {
			return typeName.equals("ubyte");
		}

		@Override
		public JTypeI getRelatedJType() {
			return StandardJTypes.UBYTE_TYPE;
		}

		@Override
		public int getByteWidth() {
			return 1;
		}

		@Override
		public void doSetMemory(long targetLocation, GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			int byteValue = 0xff & valueSource.getInt32Value();
			environment.setByteValue((int) targetLocation, byteValue);
		}

		@Override
		public long doGetMemory(long targetLocation, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			return environment.getByteValue((int) targetLocation);
		}
	};

	private static final FieldTypeI SHORT_TYPE = new FieldTypeI() {

		@Override
		public boolean isMatchingName(String typeName) {
			return typeName.equals("short");
		}

		@Override
		public JTypeI getRelatedJType() {
			return StandardJTypes.SHORT_TYPE;
		}

		@Override
		public int getByteWidth() {
			return 2;
		}

		@Override
		public void doSetMemory(long targetLocation, GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			// Only the low 16 bits are kept. With 0x1234 and loHi true, loc gets 0x34 and loc + 1
			// gets 0x12; with loHi false, loc gets 0x12 and loc + 1 gets 0x34.
			int shortValue = 0xffff & valueSource.getInt32Value();
			int loc = (int) targetLocation;
			if (loHi) {
				environment.setByteValue(loc, shortValue & 0xFF);
				environment.setByteValue(loc + 1, (shortValue >> 8) & 0xFF);
			}
			else {
				environment.setByteValue(loc + 1, shortValue & 0xFF);
				environment.setByteValue(loc, (shortValue >> 8) & 0xFF);
			}
		}

		@Override
		public long doGetMemory(long targetLocation, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			int loc = (int) targetLocation;
			int low;
			int high;
			if (loHi) {
				low = environment.getByteValue(loc);
				high = environment.getByteValue(loc + 1);
			}
			else {
				low = environment.getByteValue(loc + 1);
				high = environment.getByteValue(loc);
			}
			// The byte order chosen above mirrors doSetMemory, so with the same loHi, bytes 0x34
			// and 0x12 written from 0x1234 read back as 0x1234 = 4660. No sign extension is
			// applied.
			return (high << 8) | low;
		}
	};

	/**
	 * Unsigned 16-bit field whose reads and writes are byte-for-byte the same as SHORT_TYPE; only
	 * the name and JType differ.
	 */
	private static final FieldTypeI USHORT_TYPE = new FieldTypeI() {

		@Override
		public boolean isMatchingName(String typeName) {
			return typeName.equals("ushort");
		}

		@Override
		public JTypeI getRelatedJType() {
			return StandardJTypes.USHORT_TYPE;
		}

		@Override
		public int getByteWidth() {
			return 2;
		}

		@Override
		public void doSetMemory(long targetLocation, GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			int shortValue = 0xffff & valueSource.getInt32Value();
			int loc = (int) targetLocation;
			if (loHi) {
				environment.setByteValue(loc, shortValue & 0xFF);
				environment.setByteValue(loc + 1, (shortValue >> 8) & 0xFF);
			}
			else {
				environment.setByteValue(loc + 1, shortValue & 0xFF);
				environment.setByteValue(loc, (shortValue >> 8) & 0xFF);
			}
		}

		@Override
		public long doGetMemory(long targetLocation, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi) {
			int loc = (int) targetLocation;
			int low;
			int high;
			if (loHi) {
				low = environment.getByteValue(loc);
				high = environment.getByteValue(loc + 1);
			}
			else {
				low = environment.getByteValue(loc + 1);
				high = environment.getByteValue(loc);
			}
			return (high << 8) | low;
		}
	};

	/**
	 * Lookup table scanned by getFieldTypeOrNull; a type not listed here can never be chosen by
	 * createField.
	 */
	private static final FieldTypeI[] BASE_TYPES = {BYTE_TYPE, UBYTE_TYPE, SHORT_TYPE, USHORT_TYPE};

	private final String fieldName_;
	private final FieldTypeI type_;
	private final int fieldIndex_;
	/**
	 * Offset of the field from the start of the struct; doSetMemory adds it to the location,
	 * doGetMemory does not.
	 */
	private final int byteOffset_;

	private StructFieldDef(String fieldName, int fieldIndex, FieldTypeI type, int byteOffset) {
		fieldName_ = fieldName;
		fieldIndex_ = fieldIndex;
		type_ = type;
		byteOffset_ = byteOffset;
	}


	/**
	 * The offset is added now, but the store runs only when valueSource calls valueAvailable,
	 * which may happen after this method returns. The captured parameters are final so that the
	 * anonymous callback can use them.
	 */
	public void doSetMemory(final long location, GRuntimeValue valueSource, final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final boolean loHi) {
		final long targetLocation =  location + byteOffset_;
		valueSource.requestDelayedValue(new GDelayedValueUser() {
			@Override
			public void valueAvailable(GRuntimeValue value) {
				type_.doSetMemory(targetLocation, value, environment, variables, loHi);
			}
		});
	}

	/**
	 * location is the field's own: its reader has already added the byte offset.
	 */
	public long doGetMemory(final long location, RuntimeEnvironment environment, RuntimeVariableAccessI variables, final boolean loHi) {
		return type_.doGetMemory(location, environment, variables, loHi);
	}

	/**
	 * Never returns null: an unknown type name is reported through typeError, and the field is
	 * still built as a one-byte ubyte.
	 */
	public static StructFieldDef createField(String fieldName, int fieldIndex, String typeName, int byteOffset, ErrorOutput typeError) {
		FieldTypeI type = getFieldTypeOrNull(typeName);
		if (type == null) {
			type = UBYTE_TYPE;
			JumbledErrors.setAsFieldTypeUnknown(typeError, typeName);
		}
		return new StructFieldDef(fieldName, fieldIndex, type, byteOffset);
	}

	public int getByteWidth() {
		return type_.getByteWidth();
	}

	/**
	 * Scans from the last entry down, so when two fields share a name the later one in the array
	 * wins. The match is exact and case-sensitive, and null means no field has that name.
	 */
	public static final StructFieldDef getFieldOrNull(String fieldName, StructFieldDef[] fields) {
		for (int i = fields.length - 1; i >= 0; i--) {
			if (fields[i].fieldName_.equals(fieldName))
				return fields[i];
		}
		return null;
	}

	private static final FieldTypeI getFieldTypeOrNull(String typeName) {
		for (int i = BASE_TYPES.length - 1; i >= 0; i--) {
			if (BASE_TYPES[i].isMatchingName(typeName))
				return BASE_TYPES[i];
		}
		return null;
	}

	public JTypeI getVariableJType() {
		return type_.getRelatedJType();
	}

	public int getByteOffset() {
		return byteOffset_;
	}

	/**
	 * Per-type strategy covering name matching, the related JType, the width in bytes, and the raw
	 * memory read and write for that width.
	 */
	private static interface FieldTypeI {
		boolean isMatchingName(String typeName);

		JTypeI getRelatedJType();

		int getByteWidth();

		void doSetMemory(long targetLocation, GRuntimeValue valueSource, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi);

		long doGetMemory(long targetLocation, RuntimeEnvironment environment, RuntimeVariableAccessI variables, boolean loHi);
	}
}
