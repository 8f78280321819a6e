/*
 * Extends BasicTokensToken with one predicate, so that the import grammar can recognise its
 * keyword token.
 */
package taltavex.general.importlib.lexi.tokens;

import taltavex.general.lexi.tokens.BasicTokensToken;

/**
 * Token contract of the import lexer: the basic tokens plus the import keyword.
 */
public interface ImportTokensToken extends BasicTokensToken
{
	boolean isIMPORT_KEYWORD();
}
