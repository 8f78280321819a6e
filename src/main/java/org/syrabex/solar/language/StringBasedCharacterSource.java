package org.syrabex.solar.language;

public final class StringBasedCharacterSource
    implements CharacterSource, MarkableCharacterAccess {

    private final String base_;
    private int index_ = 0;
    /**
     * Starts at 0 until mark is called; reading from the mark needs it at or before the cursor,
     * because substring throws when the start exceeds the end, as can happen after reset.
     */
    private int markedIndex_;
    
    public StringBasedCharacterSource(String base) {
        base_ = base;
    }
    
    
    @Override
    public boolean isHasMoreCharacters() {
        if (index_ < base_.length()) {
            return true;
        }
        return false;
    }

    
    @Override
    public void mark() {
        markedIndex_ = index_;
    }

    @Override
    public void revertToMark() {
        index_ = markedIndex_;
    }

    @Override
    public void appendAllFromMark(StringBuffer sb) {
        sb.append(base_.substring(markedIndex_, index_));
    }
    
    @Override
    public String getAllFromMark() {
        return base_.substring(markedIndex_, index_);
    }
    
    
    @Override
    public ParseInfo getCursorParseInfo() {
        return new ParseInfo(null, 1, index_);
    }

    @Override
    public ParseInfo getMarkedParseInfo() {
        return new ParseInfo(null, 1, markedIndex_);
    }

    
    @Override
    public char getNextCharacter() {
        if (index_ >= base_.length()) {
            // Returns the zero character at end of input instead of throwing; callers that must
            // tell end of input from a real zero character check isHasMoreCharacters.
            return 0x0;
        }
        else {
            return base_.charAt(index_++);
        }
    }

    @Override
    public void skipNextCharacter() {
        if (index_ < base_.length()) {
            index_++;
        }
    }
    
    /**
     * Unlike skipNextCharacter, reports whether the cursor actually moved, returning false at end
     * of input.
     */
    public boolean silentSkipNextCharacter() {
        if (index_ >= base_.length()) {
             return false;
        }
        index_++;
        return true;
    }

    @Override
    public char peekNextCharacter() {
        if (index_ >= base_.length()) {
            return 0x0;
        }
        else {
            return base_.charAt(index_);
        }
    }
    
    @Override
    public String toString() {
        return "Read:"+base_.substring(0, index_)+", left:"+base_.substring(index_);
    }
    
    
    @Override
    public boolean checkNewLine(boolean moveForardIfNewLine) {
        // A \r optionally followed by \n, or a lone \n, counts as one line break and is consumed
        // when moveForardIfNewLine is true.
        if (checkNextCharacter('\r', moveForardIfNewLine)) {
            if (moveForardIfNewLine) {
                checkNextCharacter('\n', true);
            }
            return true;
        }
        return checkNextCharacter('\n', moveForardIfNewLine);
    }
    
    
    @Override
    public boolean checkMatch(CharacterMatch matcher, boolean moveForwardIfMatch) {
        // Scans with a separate index so the cursor stays put on failure, and the matcher gets
        // each character with its offset from the start of the match. Running out of input before
        // SUCCESS, even mid-match after MORE, counts as no match.
        int currentIndex = index_;
        int offsetIndex = 0;
        CharacterMatch.Status status;
        for(;;) {
            if (currentIndex >= base_.length()) {
                return false;
            }
            status = matcher.checkNext(base_.charAt(currentIndex++), offsetIndex);
            switch (status) {
            case FAIL:
                return false;
            case SUCCESS:
                if (moveForwardIfMatch) {
                    index_ = currentIndex;
                }
                return true;
            case MORE:
                offsetIndex++;
                break;
            }
        }
    }
    
    
    @Override
    public boolean checkNextCharacter(char c, boolean moveForwardIfMatch) {
        if (index_ >= base_.length()) {
            return false;
        }
        if (base_.charAt(index_) == c) {
            if (moveForwardIfMatch) {
                index_++;
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        index_ = 0;
    }
    
    
    @Override
    public String getReadTo(char terminator, boolean readTerminator) {
        // For xy;z with the cursor at 0 and terminator ';', nextIndex is 2: readTerminator true
        // returns xy; and leaves the cursor at 3, while false returns xy with the cursor on the
        // ';'. Without a terminator the rest of the string is returned and the cursor moves to the
        // end.
        int nextIndex = base_.indexOf(terminator, index_);
        if (nextIndex < 0) {
            String result = base_.substring(index_);
            index_ = base_.length();
            return result;
        }
        if (readTerminator) {
            nextIndex++;
        }
        String result = base_.substring(index_, nextIndex);
        index_ = nextIndex;
        return result;
    }
    
    @Override
    public String getReadTo(CharacterMatch terminator,
                            boolean readTerminator,
                            boolean moveForwardOverTerminator,
                            boolean readIfTerminatorNotFound) {
        int currentIndex = index_;
        int startIndex = index_;
        int offsetIndex = 0;
        CharacterMatch.Status status;
        for(;;) {
            if (currentIndex >= base_.length()) {
                if (readIfTerminatorNotFound) {
                    index_ = currentIndex;
                    return base_.substring(startIndex, index_);
                }
                else {
                    // Not found and not wanted: the cursor returns to where the call began and
                    // nothing is consumed.
                    index_ = startIndex;
                    return "";
                }
            }
            status = terminator.checkNext(base_.charAt(currentIndex++), offsetIndex);
            switch (status) {
            case FAIL:
                // Starts again one character after where this attempt began, so a character that
                // failed a partial match is checked again as a possible start of the terminator
                index_++;
                currentIndex = index_;
                offsetIndex = 0;
                break;
            case SUCCESS:
                if (readTerminator) {
                    index_ = currentIndex;
                    return base_.substring(startIndex, index_);
                }
                else {
                    String result = base_.substring(startIndex, index_);
                    if (moveForwardOverTerminator) {
                        index_ = currentIndex;
                    }
                    return result;
                }
            case MORE:
                offsetIndex++;
                break;
            }
        }
    }

    @Override
    public void skipWhitespace(boolean includeNewLines) {
        CharacterSourceImplUtils.skipWhitespace(this, includeNewLines);
    }

    @Override
    public void skipTo(char terminator, boolean readTerminator) {
        CharacterSourceImplUtils.skipTo(this, terminator, readTerminator);
    }
    
    
}
