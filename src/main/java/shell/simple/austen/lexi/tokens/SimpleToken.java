/*
 * Combines the base and basic token contracts, restating the value and position getters and adding
 * four kind tests: import keyword, boolean, and left and right square bracket.
 */
package shell.simple.austen.lexi.tokens;

import taltavex.general.lexi.tokens.BasicTokensToken;

import org.syrabex.taltavex.runtime.BaseToken;

public interface SimpleToken extends BaseToken, BasicTokensToken {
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
	
	boolean isIMPORT_KEYWORD();
	boolean isBOOLEAN();
	boolean isLEFT_SQUARE();
	boolean isRIGHT_SQUARE();
}
