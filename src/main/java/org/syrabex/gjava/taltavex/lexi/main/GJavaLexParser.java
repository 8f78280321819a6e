package org.syrabex.gjava.taltavex.lexi.main;

import org.syrabex.taltavex.runtime.AustenUtil;
import org.syrabex.taltavex.runtime.LexErrorCatcher;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaParser;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaTable;
import org.syrabex.gjava.taltavex.lexi.tokens.GJavaToken;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CharacterSource;

/**
 * Lexer for the Glitter script language. It reports each token to a GJavaTable with its 1-based
 * line and character. Spaces, tabs, line breaks, line comments and block comments give no token.
 * Text values follow the other taltavex lexers: a string or character literal reports the text
 * between its quotes as written, escapes included.
 */
public final class GJavaLexParser
{
	public GJavaLexParser()
	{
	}

	/**
	 * Lexes text into tokenUser. A character that starts no token is reported to errorCatcher,
	 * which decides whether lexing goes on after it.
	 */
	public final void doParseForNormal(final CharacterSource text, final GJavaTable tokenUser, final LexErrorCatcher errorCatcher)
	{
		final StringBuilder all = new StringBuilder();
		while (text.isHasMoreCharacters())
		{
			all.append(text.getNextCharacter());
		}
		new Run(all.toString(), tokenUser, errorCatcher).lex();
	}

	public final GJavaParser createSpecificParserForNormal()
	{
		return new NormalParser(this);
	}

	/**
	 * One pass over one text, keeping the position of the next character.
	 */
	private static final class Run
	{
		private final String s_;
		private final GJavaTable t_;
		private final LexErrorCatcher errorCatcher_;
		private int index_ = 0;
		private int line_ = 1;
		private int lineStart_ = 0;
		private boolean stopped_ = false;

		private Run(final String s, final GJavaTable t, final LexErrorCatcher errorCatcher)
		{
			s_ = s;
			t_ = t;
			errorCatcher_ = errorCatcher;
		}

		private final char at(final int index)
		{
			return index < s_.length() ? s_.charAt(index) : 0;
		}

		private static final boolean isIDStart(final char c)
		{
			return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_';
		}

		private static final boolean isDigit(final char c)
		{
			return c >= '0' && c <= '9';
		}

		/**
		 * Moves over a line break at index_, counting \r\n as one.
		 */
		private final void newLine()
		{
			if (at(index_) == '\r' && at(index_ + 1) == '\n')
			{
				index_++;
			}
			index_++;
			line_++;
			lineStart_ = index_;
		}

		private final void lex()
		{
			while (index_ < s_.length() && !stopped_)
			{
				final char c = s_.charAt(index_);
				final int line = line_;
				final int character = index_ - lineStart_ + 1;
				if (c == '\n' || c == '\r')
				{
					newLine();
				}
				else if (c == ' ' || c == '\t' || c == '\f')
				{
					index_++;
				}
				else if (c == '/' && at(index_ + 1) == '/')
				{
					while (index_ < s_.length() && at(index_) != '\n' && at(index_) != '\r')
					{
						index_++;
					}
				}
				else if (c == '/' && at(index_ + 1) == '*')
				{
					index_ += 2;
					while (index_ < s_.length() && !(at(index_) == '*' && at(index_ + 1) == '/'))
					{
						if (at(index_) == '\n' || at(index_) == '\r')
						{
							newLine();
						}
						else
						{
							index_++;
						}
					}
					index_ = Math.min(index_ + 2, s_.length());
				}
				else if (isIDStart(c))
				{
					final int start = index_;
					while (isIDStart(at(index_)) || isDigit(at(index_)))
					{
						index_++;
					}
					word(s_.substring(start, index_), line, character);
				}
				else if (isDigit(c))
				{
					number(line, character);
				}
				else if (c == '"')
				{
					final int end = findClose('"', index_ + 1);
					if (end < 0)
					{
						invalid(line, character);
					}
					else
					{
						t_.tokenSTRING(s_.substring(index_ + 1, end), line, character);
						index_ = end + 1;
					}
				}
				else if (c == '\'')
				{
					final int end = findClose('\'', index_ + 1);
					if (end < 0 || end == index_ + 1)
					{
						invalid(line, character);
					}
					else
					{
						final String value = s_.substring(index_ + 1, end);
						if (value.startsWith("\\") && value.length() > 1)
						{
							t_.tokenCHAR_1(value, line, character);
						}
						else
						{
							t_.tokenCHAR(value, line, character);
						}
						index_ = end + 1;
					}
				}
				else
				{
					symbol(c, line, character);
				}
			}
		}

		/**
		 * Index of the quote closing a literal whose text starts at from, or -1 when the line or
		 * text ends first. A backslash keeps the character after it in the literal.
		 */
		private final int findClose(final char quote, int from)
		{
			while (from < s_.length())
			{
				final char c = s_.charAt(from);
				if (c == quote)
				{
					return from;
				}
				if (c == '\n' || c == '\r')
				{
					return -1;
				}
				from += (c == '\\') ? 2 : 1;
			}
			return -1;
		}

		/**
		 * Digits give LONG_INT; digits with a fraction give DOUBLE; digits with only an exponent
		 * give DOUBLE_1.
		 */
		private final void number(final int line, final int character)
		{
			final int start = index_;
			while (isDigit(at(index_)))
			{
				index_++;
			}
			boolean hasFraction = false;
			if (at(index_) == '.' && isDigit(at(index_ + 1)))
			{
				hasFraction = true;
				index_++;
				while (isDigit(at(index_)))
				{
					index_++;
				}
			}
			boolean hasExponent = false;
			if (at(index_) == 'e' || at(index_) == 'E')
			{
				int next = index_ + 1;
				if (at(next) == '+' || at(next) == '-')
				{
					next++;
				}
				if (isDigit(at(next)))
				{
					hasExponent = true;
					index_ = next;
					while (isDigit(at(index_)))
					{
						index_++;
					}
				}
			}
			final String value = s_.substring(start, index_);
			if (hasFraction)
			{
				t_.tokenDOUBLE(AustenUtil.toDouble(value), line, character);
			}
			else if (hasExponent)
			{
				t_.tokenDOUBLE_1(AustenUtil.toDouble(value), line, character);
			}
			else
			{
				t_.tokenLONG_INT(AustenUtil.toLong(value), line, character);
			}
		}

		private final void word(final String w, final int line, final int c)
		{
			final GJavaTable t = t_;
			switch (w)
			{
				case "import": t.tokenIMPORT_KEYWORD(line, c); break;
				case "on": t.tokenON_KEYWORD(line, c); break;
				case "scratch": t.tokenAPP_KEYWORD(line, c); break;
				case "app": t.tokenAPP_KEYWORD_1(line, c); break;
				case "if": t.tokenIF_KEYWORD(line, c); break;
				case "goto": t.tokenGOTO_KEYWORD(line, c); break;
				case "let": t.tokenLET_KEYWORD(line, c); break;
				case "var": t.tokenVAR_KEYWORD(line, c); break;
				case "list": t.tokenLIST_KEYWORD(line, c); break;
				case "sloppy": t.tokenSLOPPY_KEYWORD(line, c); break;
				case "pause": t.tokenPAUSE_KEYWORD(line, c); break;
				case "break": t.tokenBREAK_KEYWORD(line, c); break;
				case "halt": t.tokenHALT_KEYWORD(line, c); break;
				case "weak": t.tokenWEAK_KEYWORD(line, c); break;
				case "strong": t.tokenSTRONG_KEYWORD(line, c); break;
				case "errorVar": t.tokenERROR_VARIABLE(line, c); break;
				case "broadcast": t.tokenBROADCAST_KEYWORD(line, c); break;
				case "message": t.tokenMESSAGE_KEYWORD(line, c); break;
				case "timer": t.tokenTIMER_KEYWORD(line, c); break;
				case "loudness": t.tokenLOUDNESS_KEYWORD(line, c); break;
				case "else": t.tokenELSE_KEYWORD(line, c); break;
				case "repeat": t.tokenREPEAT_KEYWORD(line, c); break;
				case "forever": t.tokenFOREVER_KEYWORD(line, c); break;
				case "yield": t.tokenYIELD_KEYWORD(line, c); break;
				case "cede": t.tokenYIELD_KEYWORD_1(line, c); break;
				case "defer": t.tokenYIELD_KEYWORD_2(line, c); break;
				case "block": t.tokenBLOCK_KEYWORD(line, c); break;
				case "net": t.tokenNET_KEYWORD(line, c); break;
				case "new": t.tokenNEW_KEYWORD(line, c); break;
				case "constructor": t.tokenCONSTRUCTOR_KEYWORD(line, c); break;
				case "exspace": t.tokenEXSPACE_KEYWORD(line, c); break;
				case "key": t.tokenKEY_KEYWORD(line, c); break;
				case "backdrop": t.tokenBACKDROP_KEYWORD(line, c); break;
				case "delete": t.tokenDELETE_KEYWORD(line, c); break;
				case "action": t.tokenACTION_KEYWORD(line, c); break;
				case "flag": t.tokenFLAG_KEYWORD(line, c); break;
				case "clicked": t.tokenCLICKED_KEYWORD(line, c); break;
				case "start": t.tokenSTART_KEYWORD(line, c); break;
				case "while": t.tokenWHILE_KEYWORD(line, c); break;
				case "until": t.tokenUNTIL_KEYWORD(line, c); break;
				case "do": t.tokenDO_KEYWORD(line, c); break;
				case "public": t.tokenPUBLIC_KEYWORD(line, c); break;
				case "unknown": t.tokenUNKNOWN_KEYWORD(line, c); break;
				case "cloned": t.tokenCLONED_KEYWORD(line, c); break;
				case "client": t.tokenCLIENT_KEYWORD(line, c); break;
				case "server": t.tokenSERVER_KEYWORD(line, c); break;
				case "found": t.tokenFOUND_KEYWORD(line, c); break;
				case "lost": t.tokenLOST_KEYWORD(line, c); break;
				case "fail": t.tokenFAIL_KEYWORD(line, c); break;
				case "then": t.tokenTHEN_KEYWORD(line, c); break;
				case "track": t.tokenTRACK_KEYWORD(line, c); break;
				case "true": t.tokenBOOLEAN(line, c); break;
				case "false": t.tokenBOOLEAN_1(line, c); break;
				default: t.tokenID(w, line, c); break;
			}
		}

		/**
		 * Operators and punctuation, longest match first. Comparisons and the boolean operators
		 * are the top level symbols; %, ^, << and >> the low level ones.
		 */
		private final void symbol(final char c, final int line, final int character)
		{
			final char n = at(index_ + 1);
			final GJavaTable t = t_;
			final String two = "" + c + n;
			switch (two)
			{
				case "==": case "!=": case "<=": case ">=": case "&&": case "||":
					index_ += 2;
					t.tokenTOP_LEVEL_OTHER_JAVA_SYMBOL(two, line, character);
					return;
				case "+=": case "-=": case "*=": case "&=": case "|=":
					index_ += 2;
					t.tokenOP_ASSIGN_SYMBOL(two, line, character);
					return;
				case "<<": case ">>":
					index_ += 2;
					t.tokenLOW_LEVEL_OTHER_JAVA_SYMBOL(two, line, character);
					return;
				case ":=":
					index_ += 2;
					t.tokenMESSY_ASSIGN_SYMBOL(line, character);
					return;
				case "++":
					index_ += 2;
					t.tokenDOUBLE_PLUS_SYMBOL(line, character);
					return;
				default:
					break;
			}
			if (c == '.' && n == '.' && at(index_ + 2) == '.')
			{
				index_ += 3;
				t.tokenTRIPPLE_DOT(line, character);
				return;
			}
			index_++;
			switch (c)
			{
				case '%': case '^': t.tokenLOW_LEVEL_OTHER_JAVA_SYMBOL(String.valueOf(c), line, character); break;
				case '!': t.tokenEXCLAMATION_MARK_SYMBOL(line, character); break;
				case '&': t.tokenAMPERSAND_SYMBOL(line, character); break;
				case '@': t.tokenAT_SYMBOL(line, character); break;
				case '.': t.tokenFULL_STOP_SYMBOL(line, character); break;
				case '{': t.tokenLEFT_CURLY(line, character); break;
				case '}': t.tokenRIGHT_CURLY(line, character); break;
				case '(': t.tokenLEFT_ROUND(line, character); break;
				case ')': t.tokenRIGHT_ROUND(line, character); break;
				case '[': t.tokenLEFT_SQUARE(line, character); break;
				case ']': t.tokenRIGHT_SQUARE(line, character); break;
				case '<': t.tokenLEFT_TRIANGLE(line, character); break;
				case '>': t.tokenRIGHT_TRIANGLE(line, character); break;
				case ';': t.tokenSEMI_COLON_SYMBOL(line, character); break;
				case ':': t.tokenCOLON(line, character); break;
				case '|': t.tokenOR_SYMBOL(line, character); break;
				case '-': t.tokenMINUS_SYMBOL(line, character); break;
				case ',': t.tokenCOMMA_SYMBOL(line, character); break;
				case '=': t.tokenASSIGNMENT(line, character); break;
				case '?': t.tokenQUESTION_MARK_SYMBOL(line, character); break;
				case '+': t.tokenPLUS_SYMBOL(line, character); break;
				case '*': t.tokenSTAR_SYMBOL(line, character); break;
				case '/': t.tokenSLASH_SYMBOL(line, character); break;
				default:
					index_--;
					invalid(line, character);
					break;
			}
		}

		/**
		 * Reports the character at index_ and moves past it. Lexing ends when the catcher says
		 * not to go on.
		 */
		private final void invalid(final int line, final int character)
		{
			stopped_ = !errorCatcher_.invalidToken(String.valueOf(s_.charAt(index_)), line, character);
			index_++;
		}
	}

	public static final class NormalParser implements GJavaParser
	{
		private final GJavaLexParser parent_;

		public NormalParser(final GJavaLexParser parent)
		{
			this.parent_ = parent;
		}

		public final void doParse(final SimpleVector<GJavaToken> target, final CharacterSource text,
				final LexErrorCatcher errorCatcher)
		{
			// A new table is made per call around the caller's target.
			parent_.doParseForNormal(text, new GJavaTable(target), errorCatcher);
		}
	}
}
