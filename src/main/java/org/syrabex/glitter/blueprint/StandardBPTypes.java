/*
 * Defines shared, stateless BPTypeI constants for the scalar types: unsigned and signed byte and
 * short, an unsigned quad, int, void, boolean, string, double and any. Each constant answers the
 * same set of queries: a display name, the flags isArrayType, isArithmeticType, isByteType,
 * isShortype and isSigned, and two callbacks. getSpecifics describes the type to a
 * BPTypeSpecificsUserI, and addBPBlockParameter registers a parameter of this type, at the given
 * index and name, on a BPParametersTargetI. The fixed-width integer types all go through one pair
 * of calls, setIsByte and addByteParameter, which take a signedness flag and a width of 1, 2 or 4.
 * isArrayType returns false for every constant here.
 */
package org.syrabex.glitter.blueprint;

public class StandardBPTypes {
	
	/**
	 * Unsigned width-1 integer. Its two callbacks pass signed=false and width 1; SBYTE_TYPE passes
	 * the same width with the sign flag set to true.
	 */
	public static final BPTypeI UBYTE_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "ubyte";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			// The first argument is signedness and the second is width. These must match the
			// values passed to addByteParameter below, so that the type description and the
			// registered parameter agree.
			daUser.setIsByte(false, 1);
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addByteParameter(dlIndex, dsName, false, 1);
		}
		@Override public boolean isByteType() {
			return true;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};
	
	/**
	 * Unsigned width-2 integer. isShortype is true here and isByteType is false, which is the
	 * reverse of UBYTE_TYPE.
	 */
	public static final BPTypeI USHORT_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "ushort";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsByte(false, 2);
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addByteParameter(dlIndex, dsName, false, 2);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return true;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};
	
	/**
	 * Unsigned width-4 integer. Both size flags are false, so isByteType and isShortype cannot
	 * tell it apart from INT_TYPE; only isSigned and the callbacks can. This type goes through
	 * setIsByte with width 4, while INT_TYPE uses setIsInt.
	 */
	public static final BPTypeI UQUAD_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "uquad";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsByte(false, 4);
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addByteParameter(dlIndex, dsName, false, 4);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};
	
	/**
	 * The signed types drop the "u" prefix from their name, so "byte" and "ubyte" differ only by
	 * that letter and by the sign flag.
	 */
	public static final BPTypeI SBYTE_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "byte";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsByte(true, 1);
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addByteParameter(dlIndex, dsName, true, 1);
		}
		@Override public boolean isByteType() {
			return true;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return true;
		}
	};
	/**
	 * Signed counterpart of USHORT_TYPE: it uses the same width of 2 and flips only the sign flag
	 * and the name.
	 */
	public static final BPTypeI SSHORT_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "short";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsByte(true, 2);
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addByteParameter(dlIndex, dsName, true, 2);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return true;
		}
		@Override public boolean isSigned() {
			return true;
		}
	};
	/**
	 * int does not use the width-based path. Instead it calls the dedicated setIsInt and
	 * addIntParameter methods, even though UQUAD_TYPE also has width 4.
	 */
	public static final BPTypeI INT_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "int";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsInt();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addIntParameter(dlIndex, dsName);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return true;
		}
	};
	
	/**
	 * void is not arithmetic, is not signed, and has no size flag set.
	 */
	public static final BPTypeI VOID_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "void";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return false;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsVoid();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			// void has no parameter form. This call only prints a stack trace to standard error
			// and adds nothing to the target, so no parameter is registered at dlIndex.
			Thread.dumpStack();
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};
	
	/**
	 * boolean is neither arithmetic nor signed. It is described and registered through the
	 * dedicated boolean methods.
	 */
	public static final BPTypeI BOOLEAN_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "boolean";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return false;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsBoolean();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addBooleanParameter(dlIndex, dsName);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};
	
	/**
	 * string is not arithmetic and uses its own setIsString and addStringParameter calls.
	 */
	public static final BPTypeI STRING_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "string";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return false;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsString();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addStringParameter(dlIndex, dsName);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return false;
		}
	};

	/**
	 * double is arithmetic and signed, but neither size flag is set. Its own callbacks describe it
	 * as a floating value instead of giving a width.
	 */
	public static final BPTypeI DOUBLE_TYPE = new BPTypeI() {
		@Override public String getNormalTypeName() {
			return "double";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsDouble();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addDoubleParameter(dlIndex, dsName);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		@Override public boolean isSigned() {
			return true;
		}
	};

	/**
	 * "any" is the wildcard type. getSpecifics reports it through setIsAny, and
	 * addBPBlockParameter registers it with addAnyParameter.
	 */
	public static final BPTypeI ANY_TYPE = new BPTypeI() {
	@Override public String getNormalTypeName() {
			return "any";
		}
		@Override public boolean isArrayType() {
			return false;
		}
		@Override public boolean isArithmeticType() {
			// what it actually points to could be!
			return true;
		}
		@Override public void getSpecifics(BPTypeSpecificsUserI daUser) {
			daUser.setIsAny();
		}
		@Override public void addBPBlockParameter(int dlIndex, String dsName, BPParametersTargetI daBPTargetI) {
			daBPTargetI.addAnyParameter(dlIndex, dsName);
		}
		@Override public boolean isByteType() {
			return false;
		}
		@Override public boolean isShortype() {
			return false;
		}
		// isSigned returns false even though isArithmeticType returns true. Code that reads
		// signedness from this constant therefore treats it as unsigned.
		@Override public boolean isSigned() {
			return false;
		}
	};

}
