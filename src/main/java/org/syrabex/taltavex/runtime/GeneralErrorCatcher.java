/*
 * Reports parser errors to one of two output back-ends, chosen by which constructor is used.
 * ErrorSource hides the difference: SimpleSource adjusts an existing SimpleErrorOutput to the
 * error position, and GeneralSource wraps a GeneralCommonErrorOutput with that position. Every
 * reporting method goes through createError, which also sets the in-error flag that stays set
 * until resetError. The hint variants also store the hint for getErrorHintIfFound.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.SimpleErrorOutput;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public final class GeneralErrorCatcher
    implements ParserErrorCatcher
{
    private static interface ErrorSource
    {
        public ErrorOutput createError(int line, int column);
    }

    private static final class SimpleSource
        implements ErrorSource
    {
        private final SimpleErrorOutput base_;

        public SimpleSource(SimpleErrorOutput base)
        {
            base_ = base;
        }

        public ErrorOutput createError(int line, int column)
        {
            return base_.createAdjusted(line, column);
        }
    }

    private static final class GeneralSource
        implements ErrorSource
    {
        private final GeneralCommonErrorOutput errorBase_;

        public GeneralSource(GeneralCommonErrorOutput errorBase)
        {
            errorBase_ = errorBase;
        }

        public ErrorOutput createError(int line, int column)
        {
            return new SpecificCommonErrorOutput(errorBase_, line, column);
        }
    }

    /**
     * Fixed at construction; decides which back-end receives every error.
     */
    private final ErrorSource errorBase_;
    /**
     * Set by every report; only resetError clears it.
     */
    private boolean inError_ = false;
    /**
     * Holds the latest hint; resetError leaves it unchanged, and only a later hint method replaces
     * it.
     */
    private String errorHint_ = null;

    private GeneralErrorCatcher(ErrorSource source)
    {
        errorBase_ = source;
    }

    public GeneralErrorCatcher(GeneralCommonErrorOutput errorBase)
    {
        this(new GeneralSource(errorBase));
    }

    public GeneralErrorCatcher(SimpleErrorOutput errorBase)
    {
        this(new SimpleSource(errorBase));
    }

    public void resetError()
    {
        inError_ = false;
    }

    public boolean isInError()
    {
        return inError_;
    }

    /**
     * Single path for all reports, so that no error can be emitted without marking this catcher as
     * in error.
     */
    private ErrorOutput createError(int line, int column)
    {
        inError_ = true;
        return errorBase_.createError(line, column);
    }

    /**
     * Reports the token at the given position and always returns false.
     */
    public boolean invalidToken(String keyword, int line, int column)
    {
        createError(line, column)
            .generalSyntaxError("Unknown token '" + keyword + "'");
        return false;
    }

    /**
     * The error is placed at the furthest accessed token, while the message names the last parsed
     * token's position. For example, parsing stopped at 2,5 and reading reached 4,1 gives an error
     * at 4,1 that mentions "(last parsed token at 2, 5)".
     */
    public void incompleteParse(BaseToken lastParsedToken, BaseToken lastAccessedToken)
    {
        createError(lastAccessedToken.getLineNumber(), lastAccessedToken.getCharacterNumber())
            .generalSyntaxError("Incomplete parse '" + lastAccessedToken.getStringValue() +
                                "' (last parsed token at " +
                                lastParsedToken.getLineNumber() + ", " +
                                lastParsedToken.getCharacterNumber() + ")");
    }

    public void failedParse(BaseToken lastAccessedToken)
    {
        createError(lastAccessedToken.getLineNumber(), lastAccessedToken.getCharacterNumber())
            .generalSyntaxError("Failed parse '" +
                                lastAccessedToken.getStringValue());
    }

    /**
     * Stores the hint, then reports exactly as failedParse does; the hint does not appear in the
     * message.
     */
    public void failedParseWithErrorHint(BaseToken lastAccessedToken, String hint) {
        errorHint_ = hint;
        failedParse(lastAccessedToken);
    }

    /**
     * Unlike the failed-parse variant, this also puts the hint into the message text.
     */
    public void incompleteParseWithErrorHint(BaseToken lastParsedToken,
                                             BaseToken lastAccessedToken,String hint) {
        errorHint_ = hint;
        createError(lastAccessedToken.getLineNumber(), lastAccessedToken.getCharacterNumber())
            .generalSyntaxError("Incomplete parse on token '"+lastAccessedToken.getStringValue() +
                                "', details:\"" + hint + "\" (last parsed token at " +
                                lastParsedToken.getLineNumber() + ", " +
                                lastParsedToken.getCharacterNumber() + ")");

    }

    public String getErrorHintIfFound()
    {
        return errorHint_;
    }
}
