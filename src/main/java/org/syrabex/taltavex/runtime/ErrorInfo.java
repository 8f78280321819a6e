/*
 * Holds one parse error as an unchanging record. It keeps a message, a hint token, and the
 * furthest token the parser accessed, with optional details about that token. Getters expose each
 * token's line and character, and addInformationString formats all of them into one summary.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.general.SimpleStringBuffer;

public class ErrorInfo
{
    private final String message_;
    private final BaseToken hintToken_;
    private final BaseToken maxAccessedToken_;
    private final String maxAccessedTokenDetails_;

    public ErrorInfo(String message, BaseToken hintToken, BaseToken maxAccessedToken)
    {
        // Passes empty details, so getMessage returns the plain message.
        this(message, hintToken, maxAccessedToken, "");
    }

    public ErrorInfo(String message,
                     BaseToken hintToken,
                     BaseToken maxAccessedToken,
                     String maxAccessedTokenDetails)
    {
        message_ = message;
        hintToken_ = hintToken;
        maxAccessedToken_ = maxAccessedToken;
        maxAccessedTokenDetails_ = maxAccessedTokenDetails;
    }

    /**
     * Details are appended in parentheses only when they are non-null and non-empty; for example,
     * message "Bad" with details "x" gives "Bad(x)".
     */
    public String getMessage()
    {
        if ((maxAccessedTokenDetails_ != null) && (maxAccessedTokenDetails_.length() > 0))
        {
            return message_ + "(" + maxAccessedTokenDetails_ + ")";
        }
        else
        {
            return message_;
        }
    }

    public BaseToken getHintToken()
    {
        return hintToken_;
    }

    public int getHintLine()
    {
        return hintToken_.getLineNumber();
    }

    public int getHintCharacter()
    {
        return hintToken_.getCharacterNumber();
    }

    public int getMaxAccessedLine()
    {
        return maxAccessedToken_.getLineNumber();
    }

    public int getMaxAccessedCharacter()
    {
        return maxAccessedToken_.getCharacterNumber();
    }

    public BaseToken getMaxAccessedToken()
    {
        return maxAccessedToken_;
    }

    /**
     * Writes "Error:" then the raw message without details, then both positions. For example, a
     * hint at 3,7 and a furthest token at 3,9 give "Error:Bad(3, 7/3, 9)".
     */
    public void addInformationString(SimpleStringBuffer buffer)
    {
        buffer
            .append("Error:")
            .append(message_)
            .append("(")
            .append(hintToken_.getLineNumber()).append(", ")
            .append(hintToken_.getCharacterNumber()).append("/")
            .append(maxAccessedToken_.getLineNumber()).append(", ")
            .append(maxAccessedToken_.getCharacterNumber())
            .append(")");
    }

}
