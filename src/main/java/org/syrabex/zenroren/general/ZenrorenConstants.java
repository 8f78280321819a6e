/*
 * Gathers the spellings the compiler uses for language type names, register labels and struct,
 * array and group member names, plus numeric register codes. Most array type names are built by
 * appending "[]" to the element name, so they stay in step with it; for example,
 * INT_ARRAY_TYPE_NAME is int[]. The numeric codes come in separate groups whose values overlap.
 * JumbledErrors reads several of these type names when wording expected types.
 */
package org.syrabex.zenroren.general;

import org.syrabex.zenroren.index.AvailabilityIndex;

public final class ZenrorenConstants {

	
	public final static String VOID_TYPE_NAME = "void";

	public final static String DESIGN_TYPE_NAME = "design";
	/**
	 * design[] is written out in full rather than built from DESIGN_TYPE_NAME like the other array
	 * names.
	 */
	public final static String DESIGN_ARRAY_TYPE_NAME = "design[]";
	
	public final static String DOUBLE_TYPE_NAME = "double";
	public final static String DOUBLE_ARRAY_TYPE_NAME = ZenrorenConstants.DOUBLE_TYPE_NAME + "[]";
	
	public final static String INT_TYPE_NAME = "int";
	public final static String RUNTIME_INT_TYPE_NAME = "r_int";
	public final static String INT_ARRAY_TYPE_NAME = ZenrorenConstants.INT_TYPE_NAME + "[]";

	public final static String UINT_TYPE_NAME = "uint";
	public final static String ADDRESS_UINT_TYPE_NAME = "addr";
	public final static String UINT_ARRAY_TYPE_NAME = ZenrorenConstants.UINT_TYPE_NAME + "[]";
	
	public final static String BOOLEAN_TYPE_NAME = "boolean";
	public final static String BOOLEAN_ARRAY_TYPE_NAME = ZenrorenConstants.BOOLEAN_TYPE_NAME + "[]";

	/**
	 * Two spellings of the string type coexist, string and String, and each has its own array
	 * name.
	 */
	public final static String STRING_TYPE_NAME = "string";
	public final static String ALT_STRING_TYPE_NAME = "String";	
	public final static String STRING_ARRAY_TYPE_NAME = ZenrorenConstants.STRING_TYPE_NAME + "[]";	
	public final static String ALT_STRING_ARRAY_TYPE_NAME = ZenrorenConstants.ALT_STRING_TYPE_NAME + "[]";	
	
	
	public final static String BYTE_TYPE_NAME = "byte";
	public final static String BYTE_ARRAY_TYPE_NAME = ZenrorenConstants.BYTE_TYPE_NAME + "[]";	
	public final static String UBYTE_TYPE_NAME = "ubyte";
	public final static String UBYTE_ARRAY_TYPE_NAME = ZenrorenConstants.UBYTE_TYPE_NAME + "[]";	
	
	public final static String SHORT_TYPE_NAME = "short";
	public final static String SHORT_ARRAY_TYPE_NAME = ZenrorenConstants.SHORT_TYPE_NAME + "[]";	
	public final static String USHORT_TYPE_NAME = "ushort";
	public final static String USHORT_ARRAY_TYPE_NAME = ZenrorenConstants.USHORT_TYPE_NAME + "[]";	
	
	public final static String REGISTER_TYPE_NAME = "reg";
	public final static String W_REGISTER_LABEL = "w";
	public final static String FSR0_REGISTER_LABEL = "fsr0";
	public final static String FSR1_REGISTER_LABEL = "fsr1";
	public static final String Y_REGISTER_LABEL = "y";
	public static final String YL_REGISTER_LABEL = "yl";
	public static final String YH_REGISTER_LABEL = "yh";
	public static final String Z_REGISTER_LABEL = "z";
	public static final String ZH_REGISTER_LABEL = "zh";
	public static final String ZL_REGISTER_LABEL = "zl";
	public static final String X_REGISTER_LABEL = "x";
	public static final String XL_REGISTER_LABEL = "xl";
	public static final String XH_REGISTER_LABEL = "xh";
	public static final String AVR_REGISTER_ARRAY_VARIABLE_LABEL = "r";
	public static final String A_REGISTER_LABEL = "a";
	public static final String SR_REGISTER_LABEL = "sr";
	public static final String SP_REGISTER_LABEL = "sp";
		
	/**
	 * Only index 0 maps to fsr0. Every other value, including 2 or -1, gives fsr1.
	 */
	public static final String getFSRLabel(int index) {
		return (index==0)?FSR0_REGISTER_LABEL:FSR1_REGISTER_LABEL; 
	}	
	/**
	 * Builds the label by plain concatenation, so 5 gives r5. There is no range check, and the r
	 * prefix is a literal rather than AVR_REGISTER_ARRAY_VARIABLE_LABEL.
	 */
	public static final String createRegisterLabel(int i) {
		return "r"+i;
	}
	
	/**
	 * Defined here as AvailabilityIndex.IMMEDIATE, so anything that reads it sees that one fixed
	 * value.
	 */
	public static final AvailabilityIndex SYSTEM_AVAILABILITY_INDEX = AvailabilityIndex.IMMEDIATE;

	public static final String LENGTH_ARRAY_MEMBER_NAME = "length";

	public static final String ON_GROUP_VARIABLE_FORM = "group ref variable";

	public static final String STRUCT_RECORD_READ_VALUE_MEMBER_NAME = "value";
	public static final String STRUCT_RECORD_READ_ADDRESS_MEMBER_NAME = "address";
	public static final String STRUCT_RECORD_OFFSET_SIZE_MEMBER_NAME = "size";

	/**
	 * These codes, 0 to 5, overlap the range that starts at GENERAL_REGISTERS_AVR_START_CODE,
	 * which is also 0, so a code value is meaningful only within its own group.
	 */
	public static final int X_6502_REGISTER_CODE = 0;
	public static final int Y_6502_REGISTER_CODE = 1;
	public static final int A_6502_REGISTER_CODE = 2;
	public static final int SR_6502_REGISTER_CODE = 3;
	public static final int SP_6502_REGISTER_CODE = 4;
	public static final int PC_6502_REGISTER_CODE = 5;

	public static final int GENERAL_REGISTERS_AVR_START_CODE = 0;
	
	/**
	 * The X, Y and Z codes (32 to 34) and the W and FSR codes (35 to 37) form one run of distinct
	 * values. The three *_TO_REGISTER_INDEX_AVR values are separate numbers, not part of that run.
	 */
	public static final int X_AVR_REGISTER_CODE = 32;
	public static final int Y_AVR_REGISTER_CODE = 33;
	public static final int Z_AVR_REGISTER_CODE = 34;
	public static final int X_TO_REGISTER_INDEX_AVR = 26;
	public static final int Y_TO_REGISTER_INDEX_AVR = 28;
	public static final int Z_TO_REGISTER_INDEX_AVR = 30;

	public static final int W_PIC_REGISTER_CODE = 35;
	public static final int FSR0_PIC_REGISTER_CODE = 36;
	public static final int FSR1_PIC_REGISTER_CODE = 37;

}
