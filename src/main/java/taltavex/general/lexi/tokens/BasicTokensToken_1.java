/*
 * A second token contract with the same value getters as BasicTokensToken and an almost identical
 * set of kind tests. Its set adds ESCAPE_SYMBOL and has no LONG_INT kind.
 */
package taltavex.general.lexi.tokens;

import org.syrabex.taltavex.runtime.BaseToken;

public interface BasicTokensToken_1 extends BaseToken
{
	@Override
	int getIntValue();

	@Override
	long getLongValue();

	@Override
	String getStringValue();

	@Override
	boolean getBooleanValue();

	@Override
	double getDoubleValue();

	@Override
	int getLineNumber();

	@Override
	int getCharacterNumber();

	boolean isID();

	boolean isSTRING();

	boolean isINTEGER();

	boolean isDOUBLE();

	boolean isCHAR();

	boolean isLEFT_CURLY();

	boolean isRIGHT_CURLY();

	boolean isLEFT_ROUND();

	boolean isRIGHT_ROUND();

	boolean isSEMI_COLON_SYMBOL();

	boolean isCOLON();

	boolean isOR_SYMBOL();

	boolean isMINUS_SYMBOL();

	boolean isAT_SYMBOL();

	boolean isDOLLAR_SYMBOL();

	boolean isCOMMA_SYMBOL();

	boolean isFULL_STOP_SYMBOL();

	boolean isASSIGNMENT();

	boolean isQUESTION_MARK_SYMBOL();

	boolean isEXCLAMATION_MARK_SYMBOL();
	
	/**
	 * This kind exists only in this contract. Since no LONG_INT test is declared here,
	 * getLongValue is still available but no kind test marks a token as a long literal.
	 */
	boolean isESCAPE_SYMBOL();

	boolean isAMPERSAND_SYMBOL();

	boolean isPLUS_SYMBOL();

	boolean isSTAR_SYMBOL();

	boolean isSLASH_SYMBOL();
	
	boolean isOPERATION_SYMBOL();

}
