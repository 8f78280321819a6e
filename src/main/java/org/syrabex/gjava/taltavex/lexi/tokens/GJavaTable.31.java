package org.syrabex.gjava.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;

/**
 * Final holder for the token classes. They are static nested types, so they can be created without
 * an instance of GJavaTable.
 */
public final class GJavaTable implements GJavaUser
{
	/* what the lexi returns are instances of these classes */
	public static final class OP_ASSIGN_SYMBOLTokenImpl implements GJavaToken
{
	private final String value_;
	private final int lineNumber_;
	private final int characterNumber_;

	/**
	 * The value is stored as given, with no check, so a null value comes back unchanged from
	 * getStringValue. Positions are also kept as passed, and nothing here checks their range.
	 */
	public OP_ASSIGN_SYMBOLTokenImpl( String value, int lineNumber, int characterNumber )
	{
		value_= value;
		lineNumber_= lineNumber;
		characterNumber_= characterNumber;
	}

	public final boolean isSLASH_SYMBOL()								{return false;}
	public final boolean isFAIL_KEYWORD()								{return false;}
	public final boolean isRIGHT_TRIANGLE()							{return false;}
	public final boolean isCLONED_KEYWORD()							{return false;}
	public final boolean isCONSTRUCTOR_KEYWORD()					{return false;}
	public final boolean isYIELD_KEYWORD()							{return false;}
	public final boolean isINTEGER()										{return false;}
	public final boolean isSTAR_SYMBOL()								{return false;}
	public final boolean isTRACK_KEYWORD()								{return false;}
	public final boolean isDOUBLE()										{return false;}
	public final boolean isBROADCAST_KEYWORD()					{return false;}
	public final boolean isCHAR()											{return false;}
	public final boolean isPAUSE_KEYWORD()							{return false;}
	public final boolean isLEFT_SQUARE()								{return false;}
	public final boolean isID()											{return false;}
	public final boolean isWEAK_KEYWORD()								{return false;}
	public final boolean isDOLLAR_SYMBOL()							{return false;}
	public final boolean isLEFT_TRIANGLE()							{return false;}
	public final boolean isRIGHT_SQUARE()							{return false;}
	public final boolean isIMPORT_KEYWORD()						{return false;}
	public final boolean isCOMMA_SYMBOL()							{return false;}
	public final boolean isIF_KEYWORD()									{return false;}
	public final boolean isPLUS_SYMBOL()								{return false;}
	public final boolean isTHEN_KEYWORD()							{return false;}
	public final boolean isDELETE_KEYWORD()							{return false;}
	public final boolean isMESSAGE_KEYWORD()						{return false;}
	public final boolean isFLAG_KEYWORD()								{return false;}
	public final boolean isSTRONG_KEYWORD()							{return false;}
	public final boolean isBOOLEAN()										{return false;}
	public final boolean isLEFT_CURLY()								{return false;}
	public final boolean isAMPERSAND_SYMBOL()						{return false;}
	public final boolean isNET_KEYWORD()								{return false;}
	public final boolean isREPEAT_KEYWORD()							{return false;}
	public final boolean isCOLON()										{return false;}
	public final boolean isAT_SYMBOL()									{return false;}
	public final boolean isBLOCK_KEYWORD()							{return false;}
	public final boolean isBREAK_KEYWORD()							{return false;}
	public final boolean isMINUS_SYMBOL()								{return false;}
	public final boolean isOPERATION_SYMBOL()						{return false;}
	public final boolean isSERVER_KEYWORD()							{return false;}
	public final boolean isEXCLAMATION_MARK_SYMBOL()				{return false;}
	public final boolean isLONG_INT()									{return false;}
	public final boolean isTIMER_KEYWORD()							{return false;}
	public final boolean isELSE_KEYWORD()							{return false;}
	public final boolean isDOUBLE_PLUS_SYMBOL()					{return false;}
	public final boolean isSLOPPY_KEYWORD()							{return false;}
	public final boolean isRIGHT_ROUND()								{return false;}
	public final boolean isRIGHT_CURLY()								{return false;}
	public final boolean isLOUDNESS_KEYWORD()						{return false;}
	public final boolean isQUESTION_MARK_SYMBOL()					{return false;}
	public final boolean isTRIPPLE_DOT()								{return false;}
	public final boolean isHALT_KEYWORD()							{return false;}
	public final boolean isBACKDROP_KEYWORD()						{return false;}
	public final boolean isEXSPACE_KEYWORD()						{return false;}
	public final boolean isFOREVER_KEYWORD()						{return false;}
	public final boolean isNEW_KEYWORD()								{return false;}
	public final boolean isAPP_KEYWORD()								{return false;}
	public final boolean isSEMI_COLON_SYMBOL()						{return false;}
	public final boolean isOR_SYMBOL()									{return false;}
	public final boolean isMESSY_ASSIGN_SYMBOL()					{return false;}
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isERROR_VARIABLE()					{return false;}
	public final boolean isVAR_KEYWORD()									{return false;}
	public final boolean isCLIENT_KEYWORD()							{return false;}
	public final boolean isWHILE_KEYWORD()							{return false;}
	public final boolean isFOUND_KEYWORD()							{return false;}
	public final boolean isDO_KEYWORD()									{return false;}
	public final boolean isLIST_KEYWORD()								{return false;}
	public final boolean isKEY_KEYWORD()									{return false;}
	public final boolean isSTART_KEYWORD()								{return false;}
	/**
	 * Only this predicate answers true in this class. Each token class keeps exactly one true
	 * predicate, and callers pick the kind by which isX() holds. Adding a kind to GJavaToken means
	 * adding its predicate as false to every sibling class and as true only to its own class.
	 */
	public final boolean isOP_ASSIGN_SYMBOL()						{return true;}
	public final boolean isFULL_STOP_SYMBOL()						{return false;}
	public final boolean isGOTO_KEYWORD()								{return false;}
	public final boolean isPUBLIC_KEYWORD()							{return false;}
	public final boolean isLEFT_ROUND()							{return false;}
	public final boolean isLET_KEYWORD()									{return false;}
	public final boolean isUNTIL_KEYWORD()							{return false;}
	public final boolean isASSIGNMENT()									{return false;}
	public final boolean isLOST_KEYWORD()								{return false;}
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isUNKNOWN_KEYWORD()						{return false;}
	public final boolean isACTION_KEYWORD()							{return false;}
	public final boolean isCLICKED_KEYWORD()							{return false;}
	public final boolean isON_KEYWORD()									{return false;}
	public final boolean isSTRING()										{return false;}

	public final String toString()										{return "OP_ASSIGN_SYMBOL line "+lineNumber_+"  "+characterNumber_;}

	/**
	 * Value getters that do not fit this kind return fixed defaults (0, 0.0, 0L, false). So a zero
	 * here does not mean a literal zero was read.
	 */
	public final int getIntValue()													{return 0;}
	public final double getDoubleValue() 											{return 0.0;}
	public final long getLongValue() 												{return 0L;}
	public final boolean getBooleanValue() 										{return false;}
	public final String getStringValue() 											{return value_;}
	/**
	 * Neither assignment token has elements, and null is returned rather than an empty array.
	 * Callers must check for null before iterating.
	 */
	public final BaseToken[] getArrayElements()											{return null;}

	public final int getCharacterNumber()							{return characterNumber_;}
	public final int getLineNumber()									{return lineNumber_;}
}

	/**
	 * Token for the MESSY_ASSIGN_SYMBOL kind, carrying only a position. Its fields are final, so
	 * an instance never changes after creation.
	 */
	public static final class MESSY_ASSIGN_SYMBOLTokenImpl implements GJavaToken
{
	private final int lineNumber_;
	private final int characterNumber_;

	/**
	 * Unlike OP_ASSIGN_SYMBOLTokenImpl, this token keeps no text, only its position.
	 */
	public MESSY_ASSIGN_SYMBOLTokenImpl( int lineNumber, int characterNumber )
	{
		lineNumber_= lineNumber;
		characterNumber_= characterNumber;
	}

	public final boolean isSLASH_SYMBOL()									{return false;}
	public final boolean isFAIL_KEYWORD()								{return false;}
	public final boolean isRIGHT_TRIANGLE()							{return false;}
	public final boolean isCLONED_KEYWORD()								{return false;}
	public final boolean isCONSTRUCTOR_KEYWORD()						{return false;}
	public final boolean isYIELD_KEYWORD()								{return false;}
	public final boolean isINTEGER()										{return false;}
	public final boolean isSTAR_SYMBOL()								{return false;}
	public final boolean isTRACK_KEYWORD()								{return false;}
	public final boolean isDOUBLE()										{return false;}
	public final boolean isBROADCAST_KEYWORD()					{return false;}
	public final boolean isCHAR()											{return false;}
	public final boolean isPAUSE_KEYWORD()								{return false;}
	public final boolean isLEFT_SQUARE()								{return false;}
	public final boolean isID()											{return false;}
	public final boolean isWEAK_KEYWORD()									{return false;}
	public final boolean isDOLLAR_SYMBOL()								{return false;}
	public final boolean isLEFT_TRIANGLE()								{return false;}
	public final boolean isRIGHT_SQUARE()							{return false;}
	public final boolean isIMPORT_KEYWORD()							{return false;}
	public final boolean isCOMMA_SYMBOL()								{return false;}
	public final boolean isIF_KEYWORD()									{return false;}
	public final boolean isPLUS_SYMBOL()									{return false;}
	public final boolean isTHEN_KEYWORD()								{return false;}
	public final boolean isDELETE_KEYWORD()							{return false;}
	public final boolean isMESSAGE_KEYWORD()							{return false;}
	public final boolean isFLAG_KEYWORD()								{return false;}
	public final boolean isSTRONG_KEYWORD()								{return false;}
	public final boolean isBOOLEAN()										{return false;}
	public final boolean isLEFT_CURLY()									{return false;}
	public final boolean isAMPERSAND_SYMBOL()							{return false;}
	public final boolean isNET_KEYWORD()								{return false;}
	public final boolean isREPEAT_KEYWORD()								{return false;}
	public final boolean isCOLON()										{return false;}
	public final boolean isAT_SYMBOL()									{return false;}
	public final boolean isBLOCK_KEYWORD()								{return false;}
	public final boolean isBREAK_KEYWORD()								{return false;}
	public final boolean isMINUS_SYMBOL()								{return false;}
	public final boolean isOPERATION_SYMBOL()							{return false;}
	public final boolean isSERVER_KEYWORD()								{return false;}
	public final boolean isEXCLAMATION_MARK_SYMBOL()					{return false;}
	public final boolean isLONG_INT()									{return false;}
	public final boolean isTIMER_KEYWORD()								{return false;}
	public final boolean isELSE_KEYWORD()								{return false;}
	public final boolean isDOUBLE_PLUS_SYMBOL()							{return false;}
	public final boolean isSLOPPY_KEYWORD()								{return false;}
	public final boolean isRIGHT_ROUND()								{return false;}
	public final boolean isRIGHT_CURLY()								{return false;}
	public final boolean isLOUDNESS_KEYWORD()							{return false;}
	public final boolean isQUESTION_MARK_SYMBOL()						{return false;}
	public final boolean isTRIPPLE_DOT()								{return false;}
	public final boolean isHALT_KEYWORD()									{return false;}
	public final boolean isBACKDROP_KEYWORD()							{return false;}
	public final boolean isEXSPACE_KEYWORD()							{return false;}
	public final boolean isFOREVER_KEYWORD()							{return false;}
	public final boolean isNEW_KEYWORD()								{return false;}
	public final boolean isAPP_KEYWORD()								{return false;}
	public final boolean isSEMI_COLON_SYMBOL()							{return false;}
	public final boolean isOR_SYMBOL()									{return false;}
	/**
	 * Same rule as in the other token classes: this is the one predicate answering true here. A
	 * second true answer would make the token match two kinds.
	 */
	public final boolean isMESSY_ASSIGN_SYMBOL()						{return true;}
	public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isERROR_VARIABLE()						{return false;}
	public final boolean isVAR_KEYWORD()								{return false;}
	public final boolean isCLIENT_KEYWORD()								{return false;}
	public final boolean isWHILE_KEYWORD()								{return false;}
	public final boolean isFOUND_KEYWORD()								{return false;}
	public final boolean isDO_KEYWORD()									{return false;}
	public final boolean isLIST_KEYWORD()								{return false;}
	public final boolean isKEY_KEYWORD()								{return false;}
	public final boolean isSTART_KEYWORD()								{return false;}
	public final boolean isOP_ASSIGN_SYMBOL()									{return false;}
	public final boolean isFULL_STOP_SYMBOL()							{return false;}
	public final boolean isGOTO_KEYWORD()									{return false;}
	public final boolean isPUBLIC_KEYWORD()								{return false;}
	public final boolean isLEFT_ROUND()									{return false;}
	public final boolean isLET_KEYWORD()								{return false;}
	public final boolean isUNTIL_KEYWORD()								{return false;}
	public final boolean isASSIGNMENT()									{return false;}
	public final boolean isLOST_KEYWORD()								{return false;}
	public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL() 		{return false;}
	public final boolean isUNKNOWN_KEYWORD()							{return false;}
	public final boolean isACTION_KEYWORD()								{return false;}
	public final boolean isCLICKED_KEYWORD()							{return false;}
	public final boolean isON_KEYWORD()									{return false;}
	public final boolean isSTRING()										{return false;}

	public final String toString()										{return "MESSY_ASSIGN_SYMBOL line "+lineNumber_+"  "+characterNumber_;}

	public final int getIntValue()												{return 0;}
	public final double getDoubleValue() 										{return 0.0;}
	public final long getLongValue() 											{return 0L;}
	public final boolean getBooleanValue() 										{return false;}
	/**
	 * No text is stored for this token kind, so every instance reports the same fixed string
	 * wherever it occurred. Code that needs to tell two of these tokens apart must use the line
	 * and character numbers instead.
	 */
	public final String getStringValue() 										{return "void";}
	public final BaseToken[] getArrayElements()										{return null;}

	public final int getCharacterNumber()							{return characterNumber_;}
	public final int getLineNumber()									{return lineNumber_;}
}
}
