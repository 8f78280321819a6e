/*
 * Records one parse result as a rule index, a type, a width and a chain of sub elements appended
 * at the tail: tokens, child results and typed extra values. Each new element links back to the
 * old tail and sets that tail's forward link. Lookups of extras, sub nodes and tokens walk
 * backward from the tail. Construction and base-argument reads walk forward from the head, after
 * relinkForward points the forward links along this chain. Results are compared by width and type,
 * the restrain methods rebuild a result around a rule's left-most or last child while sharing the
 * unchanged prefix, and a stack of marks lets tentative appends be rolled back.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Stores details of a parsed rule.
 */
public class ResolvedPackratElement implements PackratElement {

    /**
     * Width of the matched input, set by setDetails or adjusted by the restrain and undo paths;
     * appending elements never changes it. A negative value means it has not been set yet.
     */
    private int width_ = -1;
    /**
     * Ordering rank used when comparing results: at equal width the lower type wins. The public
     * constructor starts it at 0.
     */
    private int type_ = -1;

    /**
     * Index of the rule this result belongs to; the restrain methods act on a result itself only
     * when this equals the requested rule index.
     */
    private int ruleIndex_ = -1;
    
    /**
     * Tail of the chain and the starting point of every backward lookup; null while the chain is
     * empty.
     */
    private SubElement elementEndX_ = null;
    /**
     * Head of the chain and start of forward walks; set by the first append, recomputed when
     * cloning, and cleared when an undo returns to an empty chain.
     */
    private SubElement elementStart_ = null;
    
    /**
     * Top of the mark stack; each Mark links to the one pushed before it.
     */
    private Mark lastMark_ = null;
    
    /**
     * Builds a restrained copy with the source's type and rule index that ends at newElementEnd.
     * The width is the source width plus the change in chain total width, so width outside the
     * chain is kept: a source of width 10 whose chain totals 4, given a new chain totalling 3,
     * gets width 9.
     */
    private ResolvedPackratElement(ResolvedPackratElement toClone,
            SubElement newElementEnd) {
        // The new tail may share a prefix with the source chain, so the head is found by walking
        // back from it rather than copied from the source.
        elementStart_ = getFirst(newElementEnd);
        elementEndX_ = newElementEnd;
        this.type_ = toClone.type_;
        this.ruleIndex_ = toClone.ruleIndex_;
        this.width_ = toClone.width_ + newElementEnd.getTotalWidth()
                - toClone.elementEndX_.getTotalWidth();
        // A source with pushed marks is refused, because its marks hold snapshots of the source's
        // own tail and width.
        if (toClone.lastMark_ != null) { 
            throw new RuntimeException(
                    "Cloning not allowed when the cloned has marks...");
        }
    }
    /**
     * Follows previous links to the element that has none; a null tail gives null.
     */
    private static final SubElement getFirst(SubElement end) {
        SubElement result = null;
        while (end != null) {
            result = end;
            end = end.getPrevious();
        }
        return result;
    }
    
    /**
     * Points each forward link of this chain, from the tail back to the head, at its own next
     * element, so forward walks follow this element's chain even where another shares its start.
     */
    private void relinkForward() {
        // Only links between head and tail are rewritten; the tail's own forward link is left as
        // it is.
        SubElement current = elementEndX_;
        while (current != null && current.getPrevious() != null) {
            current.getPrevious().setNext(current);
            current = current.getPrevious();
        }
    }
    
    /**
     * Starts an empty result with unset width and type 0; the rule index stays -1 until setDetails
     * supplies one.
     */
    public ResolvedPackratElement() {
        width_ = -1;
        type_ = 0;
    }
    
    public Object getElementEndDebug() {
        return elementEndX_;
    }
    
    /**
     * The element passed in must already link back to the current tail, as every element
     * constructor here does; only the first append sets the head.
     */
    public void setNewEndElement(SubElement newElement) {
        if (elementStart_ == null) { 
            elementStart_ = newElement;
        }
        elementEndX_ = newElement;
    }

    /**
     * Returns newElement only if it beats this result. A narrower candidate loses, and so does one
     * with no resolved form. At equal width it needs a strictly lower type, and when wider its
     * type must not exceed typeClassMax. With this at width 5, type 3 and typeClassMax 3: width 5
     * type 2 or width 7 type 3 is returned, while width 5 type 3 or width 7 type 4 gives null.
     */
    public PackratElement getImprovedByOrNull(PackratElement newElement, 
            int typeClassMax) {
        int otherWidth = newElement.getWidth();
        if (otherWidth < width_) {
            return null;
        } else {
            ResolvedPackratElement resolvedOther = newElement.getResolved();
            // getResolved gives null for a candidate without a resolved form, and such a candidate
            // never wins.
            if (resolvedOther == null) return null;
            if (otherWidth == width_) {
                return (resolvedOther.type_ < type_) ? newElement : null;
            } else {
                
                return (resolvedOther.type_ <= typeClassMax) 
                        ? newElement : null;                
            }
        }
    }
    
    /**
     * Uses this result's own type as the limit, so a wider candidate wins unless its type is
     * higher.
     */
    public PackratElement getImprovedByOrNull(PackratElement newElement) {
        return getImprovedByOrNull(newElement, type_);
    }
    
    /**
     * Boolean form of the same test, with this result's type as the limit for wider candidates.
     */
    public boolean isImprovedBy(PackratElement newElement) {
        int otherWidth = newElement.getWidth();
        // After printing the current stack trace, an unset negative width is stored as 0, so from
        // then on any candidate of non-negative width passes the width check.
        if (width_ < 0) {
            Thread.dumpStack();
            width_ = 0;
        }
        if (otherWidth < width_) {
            return false;
        } else {
            ResolvedPackratElement resolvedOther = newElement.getResolved();
            if (resolvedOther == null) return false;

            if (otherWidth == width_) {
                return resolvedOther.type_ < type_;
            } else {
                return resolvedOther.type_ <= type_;
            }
        }
    }
    
    private final int calculateWidth() {
        return elementEndX_ == null ? 0 : elementEndX_.getTotalWidth();
    }
    
    public int getType() {
        return type_;
    }
    
    public int getRuleIndex() {
        return ruleIndex_;
    }
    
    /**
     * Always returns this; the comparison methods call it on candidates to read their type_.
     */
    public ResolvedPackratElement getResolved() {
        return this;
    }
    
    /**
     * Appends a base-argument token, which updateConstruction skips and getBaseArgumentToken
     * reads; width_ is left unchanged.
     */
    public void addBaseArgument(int type, BaseToken argument) {
        setNewEndElement(
            new ParsingElement(new TokenData(argument, true), type,
                    elementEndX_));
    }
        
    /**
     * Appends a token that updateConstruction hands to the construction as a sub token at this
     * index.
     */
    public void addSubToken(int index, BaseToken token) {
        setNewEndElement(
            new ParsingElement(new TokenData(token, false), index,
                    elementEndX_));
    }
    
    /**
     * @return {@link PackratElement} or null if not found.
     */
    public ResolvedPackratElement getSubNode(int nodeIndex) {
        // The tail's lookup walks backward, extras pass the query on, and an empty chain gives
        // null.
        if (elementEndX_ != null) {
            return elementEndX_.getSubNode(nodeIndex);
        } else {
            return null;
        }
    }
    
    /**
     * Appends a child result; its width counts toward the chain total, and it is what the restrain
     * methods descend into.
     */
    public void addSubNode(int index, ResolvedPackratElement node) {
        setNewEndElement(
            new ParsingElement(
                    new SubNodeData(node), index, elementEndX_));
    }
    
    /**
     * Appends a zero-width extra holding a token. A top-level extra is read back through
     * getMarkToken; a non-top-level one is instead handed to the construction by
     * updateConstruction.
     */
    public void addPositionMark(int type, BaseToken token, 
            boolean isTopLevel) {
        setNewEndElement(
                new ExtraDataElement(type, isTopLevel, new ExtraMark(token),
                        elementEndX_));
    }
    
    /**
     * Same layout as addPositionMark, holding an int that the general getters can also widen to
     * long or double.
     */
    public void addGeneralInt(int type, int value, 
            boolean isTopLevel) {
        setNewEndElement(
                new ExtraDataElement(type, isTopLevel, new ExtraInt(value),
                        elementEndX_));
    }
    
    /**
     * Same layout as addPositionMark, holding error information.
     */
    public void addGeneralError(int type, ErrorInfo value, boolean isTopLevel) {
        setNewEndElement(
                new ExtraDataElement(type, isTopLevel, new ExtraError(value),
                        elementEndX_));
    }
    
    /**
     * Same layout as addPositionMark, holding a string that numeric getters parse on demand.
     */
    public void addGeneralString(int type, String value, boolean isTopLevel) {
        setNewEndElement(
                new ExtraDataElement(type, isTopLevel, new ExtraString(value),
                        elementEndX_));
    }
    
    /**
     * Same layout as addPositionMark, holding a boolean.
     */
    public void addGeneralBoolean(int type, boolean value, boolean isTopLevel) {
        setNewEndElement(
            new ExtraDataElement(
                    type, isTopLevel, new ExtraBoolean(value), elementEndX_));
    }
    
    /**
     * Backward lookup from the tail. The latest top-level extra with this index answers, and one
     * with the same index that is not top-level is passed over. Null comes back when nothing
     * matches or the chain is empty.
     */
    public BaseToken getMarkToken(int index) {
        if (elementEndX_ == null) return null;
        return elementEndX_.getMarkTokenValue(index);
    }
    
    /**
     * Int and mark extras give a double, string extras are parsed, and other kinds give the
     * default.
     */
    public double getGeneralDouble(int index, double defaultValue) {
        if (elementEndX_ == null) return defaultValue;
        return elementEndX_.getDoubleValue(index, defaultValue);
    }

    /**
     * A matching top-level extra that is not an error throws. If the walk ends at a parsing
     * element with no match, that element throws. It ends with null only when the head is an
     * extra.
     */
    public ErrorInfo getGeneralError(int index) {
        if (elementEndX_ == null) return null;
        return elementEndX_.getErrorValue(index);
    }

    /**
     * Every kind yields a string: error text, the mark token's text, the stored string, or the
     * decimal form of ints and booleans.
     */
    public String getGeneralString(int index, String defaultValue) {
        if (elementEndX_ == null) return defaultValue;
        return elementEndX_.getStringValue(index, defaultValue);
    }
    
    
    /**
     * Boolean and string extras use their own value (a string through Boolean.parseBoolean), mark
     * extras ask their token, and int and error extras give the default.
     */
    public boolean getGeneralBoolean(int index, boolean defaultValue) {
        if (elementEndX_ == null) return defaultValue;
        return elementEndX_.getBooleanValue(index, defaultValue);
    }

    /**
     * Ints return as stored and mark extras ask their token. Strings are parsed, falling back to
     * the default on failure ("42" gives 42, "4x" the default). Error and boolean extras give the
     * default.
     */
    public int getGeneralInt(int index, int defaultValue) {
        if (elementEndX_ == null) return defaultValue;
        return elementEndX_.getIntValue(index, defaultValue);
    }
    
    
    /**
     * Same lookup for long; int extras widen to long.
     */
    public long getGeneralLong(int index, long defaultValue) {
        if (elementEndX_ == null) return defaultValue;
        return elementEndX_.getLongValue(index, defaultValue);
    }
    
    /**
     * Expects a non-empty chain. When the last part can be restrained, the tail is replaced in
     * place and width_ is moved by the change in chain total: width 10, old total 4 and recast
     * total 3 give 9. A failed recast (null) or an unchanged tail leaves everything as it was.
     * Returns the resulting width.
     */
    public int endRestrain(int ruleToConstrainIndex, int minimumChoiceType) {
        SubElement restrained = elementEndX_.getRecastWithLastRestrained(
                ruleToConstrainIndex, minimumChoiceType);
        if (restrained != null && restrained != elementEndX_) {
            int newWidth = width_ + restrained.getTotalWidth() 
                    - elementEndX_.getTotalWidth();  
            this.width_ = newWidth;
            this.elementEndX_ = restrained;
        }
        return width_;
    }
    /**
     * Returns a result whose part for the requested rule has a type above minimumChoiceType, or
     * this when no such change is found.
     */
    public ResolvedPackratElement getAsEndRestrained(int ruleToConstrainIndex,
            int minimumChoiceType) {
        // A result of the requested rule either qualifies itself or is replaced by the first
        // qualifying result found by descending through its left-most sub node. With rule 7 and
        // minimum 2, type 3 returns this, while type 1 with a left-most child of rule 7 and type 3
        // returns that child.
        if (ruleIndex_ == ruleToConstrainIndex) {
            if (type_ > minimumChoiceType) {
                return this;
            } else {
                // The left-most search can step forward past leading extras, so forward links must
                // point along this chain first.
                relinkForward();
                ResolvedPackratElement restrained 
                        = elementEndX_.getFirstRestrained(ruleToConstrainIndex, 
                        minimumChoiceType);
                if (restrained != null) {
                    return restrained;
                }
            }
        }
        // Otherwise the last sub node is restrained recursively and the tail is rebuilt on the
        // unchanged prefix.
        SubElement restrained = elementEndX_.getRecastWithLastRestrained(
                ruleToConstrainIndex, minimumChoiceType);
        // Unlike getLastRestrained, a failed recast keeps this result instead of giving null.
        if (restrained == null) {
            return this;
        }
        if (restrained == elementEndX_) { 
            return this;
        } else {
            // A changed tail is wrapped in a copy, so this result keeps its own chain and width.
            return new ResolvedPackratElement(this, restrained);
        }
    }
    
    /**
     * Recursive form reached through SubNodeData. It takes the same steps as getAsEndRestrained,
     * but failure gives null, which makes the enclosing recast fail too.
     */
    protected ResolvedPackratElement getLastRestrained(
            int ruleToConstrainIndex, int minimumChoiceType) {
        if (ruleIndex_ == ruleToConstrainIndex) {
            if (type_ > minimumChoiceType) {
                return this;
            } else {
                relinkForward();
                ResolvedPackratElement restrained 
                        = elementEndX_.getFirstRestrained(ruleToConstrainIndex, 
                        minimumChoiceType);
                if (restrained != null) {
                    return restrained;
                }
            }
        } else {
            // An empty chain of another rule has nothing to restrain.
            if (elementEndX_ == null) return null;
        }
        SubElement restrained = elementEndX_.getRecastWithLastRestrained(
                ruleToConstrainIndex, minimumChoiceType);
        if (restrained == null) {
            return null;
        }
        if (restrained == elementEndX_) { 
            return this;
        } else {
            return new ResolvedPackratElement(this, restrained);
        }
    }
    
    /**
     * Returns this when it is of the rule with a type above the minimum, and descends into the
     * left-most sub node when it is of the rule but too low. Any other rule gives null, so the
     * descent stops at the first child of a different rule.
     */
    protected ResolvedPackratElement getFirstRestrained(int ruleToConstrainIndex,
            int minimumChoiceType) {
        if (ruleIndex_ == ruleToConstrainIndex) {
            if (type_ > minimumChoiceType) {
                return this;
            } else {
                relinkForward();
                return elementEndX_.getFirstRestrained(ruleToConstrainIndex, 
                        minimumChoiceType);
            }
        } else {
            return null;
        }
    }
    
    /**
     * Walks forward from the head, so the earliest base argument with this index is returned,
     * unlike the backward lookups where the latest wins; null when there is none.
     */
    public BaseToken getBaseArgumentToken(int index) {
        relinkForward();
        SubElement currentNode = elementStart_;
        while (currentNode != null) {
            BaseToken token = currentNode.getTokenSingle(index, true);
            if (token != null) {
                return token;
            }
            currentNode = currentNode.getNext();
        }
        return null;
    }
    
    private BaseToken getBaseArgumentTokenStackCall(int index) {
        if (elementEndX_ != null) {
            return elementEndX_.getToken(index, true);
        } else return null;
    }
    
    /**
     * A missing argument gives defaultValue rather than an exception.
     */
    public int getBaseTokenIntValue(int index, int defaultValue) {
        BaseToken token = getBaseArgumentToken(index);
        if (token != null) {
            return token.getIntValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * 0 is returned when the argument is absent.
     */
    public int getBaseTokenIntValue(int index) {
        return getBaseTokenIntValue(index, 0);
    }
    
    public double getBaseTokenDoubleValue(int index, double defaultValue) {
        BaseToken token = getBaseArgumentToken(index);
        if (token != null) {
            return token.getDoubleValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * 0.0 is returned when the argument is absent.
     */
    public double getBaseTokenDoubleValue(int index) {
        return getBaseTokenDoubleValue(index, 0);       
    }

    private final void validate() {
        SubElement currentNode = elementStart_;
        if (elementStart_ != null) {
            SubElement previous = null;
            while (currentNode != null) {
                if (previous == elementEndX_) {
                    Debug.println("INvalid list - wrong next, going past end");
                }
                if (previous != currentNode.getPrevious()) {
                    Debug.println("INvalid list - wrong previous");
                }
                previous = currentNode;
                currentNode = currentNode.getNext();
            }
            if (elementEndX_ != previous) {
                Debug.println(
                        "INvalid list - wrong list end. Check first:", 
                        (getFirst(elementEndX_) == elementStart_)
                            , "  ", elementEndX_.getElementWidth(),
                            "  ", previous.getElementWidth());
            }
        } else {
            if (elementEndX_ != null) {
                Debug.println("INvalid list - no start");
            }
        }
    }

    /**
     * Feeds the chain to construction from head to tail. Child results go in as sub nodes,
     * non-base tokens as sub tokens, and non-top-level extras as extra values. Base arguments and
     * top-level extras are left out.
     */
    public void updateConstruction(NodeConstruction construction) {
        relinkForward();
        SubElement currentNode = elementStart_;
        while (currentNode != null) {
            currentNode.updateNodeSingle(construction);
            currentNode = currentNode.getNext();
        }
    }
    
    /**
     * Registers this whole result as one child of the parent construction; its own chain is not
     * walked here.
     */
    public void addAsChildConstruction(int indexInParent,
            NodeConstruction parent) {
        parent.addSubNode(indexInParent, this);
    }
    
    /**
     * The width set through setDetails or the restrain and undo paths, which can differ from the
     * chain's total width.
     */
    public int getWidth() {
        return width_;
    }

    /**
     * Sets width and type only; the rule index keeps its earlier value.
     */
    public void setDetails(int width, int type) {
        this.width_ = width;
        this.type_ = type;
    }
    
    public void setDetails(int width, int type, int ruleIndex) {
        this.width_ = width;
        this.type_ = type;
        this.ruleIndex_ = ruleIndex;
    }
    
    public void setDetails(int width, int type, int classType, int ruleIndex) {
        this.width_ = width;
        this.type_ = type;
        this.ruleIndex_ = ruleIndex;
    }
    
    /**
     * Pushes a snapshot of the current width and tail so elements appended afterwards can be
     * dropped by undoToMark.
     */
    public void mark() {
        lastMark_ = new Mark(width_, elementEndX_, lastMark_);
    }
    
    /**
     * Overwrites the top snapshot with the current state, so a later undo returns here instead.
     * Needs a pushed mark.
     */
    public void bumpLastMark() {
        lastMark_.update(width_, elementEndX_);
    }
    
    /**
     * Restores the top snapshot's width and tail and pops it. Needs a pushed mark. Type and rule
     * index are untouched. Example: mark at width 3 with tail A, append B and C, then undo: the
     * tail is A again, A no longer links forward to B, and the width is 3.
     */
    public void undoToMark() { 
        lastMark_ = lastMark_.doUndo(this);
    }
    
    /**
     * Pops the top snapshot and keeps the current state. Needs a pushed mark.
     */
    public void removeLastMark() {
        lastMark_ = lastMark_.remove();
    }
    
    /**
     * Renders as (Type:t, ruleIndex:r, width:w, Subs{...}), with sub elements listed from head to
     * tail and child results nested inside.
     */
    public String toString() {
        SimpleStringBuffer buffer = new SimpleStringBuffer();
        buffer.append("(" + "Type:" + type_ + ", ruleIndex:"
                + ruleIndex_ + ", width:" + width_);
        buffer.append(", Subs{");
        if (elementEndX_ != null) {
            elementEndX_.addString(buffer);
        }
        buffer.append("})");
        return buffer.toString();
    }

    /**
     * Payload of a parsing element that holds a child result. It is the only payload through which
     * restraining descends.
     */
    private static final class SubNodeData implements ParsingData {

        private final ResolvedPackratElement node_;
        
        public SubNodeData(ResolvedPackratElement node) {
            node_ = node;
        }
        
        public ResolvedPackratElement getAsSubNodeQuiet() {
            return node_;
        }
        
        public void addString(int myIndex, SimpleStringBuffer buffer) {
            buffer.append("SubNode(" + myIndex + ") = ");
            buffer.append(node_.toString()); 
        }

        /**
         * A child's width is its recorded width, not its chain total.
         */
        public final int getElementWidth() {
            return node_.getWidth();
        }
        
        /**
         * Child results never answer token lookups, so the parsing element continues backward.
         */
        public BaseToken getToken(int index, int myIndex, 
                boolean queryIsBaseArgument) {
            return null;
        }

        /**
         * Both left-most searches continue inside the child.
         */
        public ResolvedPackratElement getFirstRestrained(int ruleIndex,
                int myIndex, int minimumChoiceType) {
            return node_.getFirstRestrained(ruleIndex, minimumChoiceType);
        }
        
        public ResolvedPackratElement getAsFirstRestrainedGoForward(
                int ruleIndex, int myIndex, int minimumChoiceType) {
            return node_.getFirstRestrained(ruleIndex, minimumChoiceType);
        }
        
        /**
         * Restrains the child's last part. Null passes failure upward. An unchanged child returns
         * parent itself, so callers detect no change by identity. A changed child gets a new
         * parsing element with the same index on the same previous element.
         */
        public SubElement getRecastWithLastRestrained(int ruleIndex, 
                int myIndex,
               int minimumChoiceType, ParsingElement parent, 
                SubElement previous) {
            ResolvedPackratElement restrained 
                    = node_.getLastRestrained(ruleIndex, minimumChoiceType);
            if (restrained == null) return null;
            if (restrained == node_) return parent; 
            else {
                return new ParsingElement(
                        new SubNodeData(restrained), myIndex, previous);
            }
        }
        /**
         * Adds the child as a sub node without walking the child's chain.
         */
        public void updateNode(int myIndex, NodeConstruction construction) {
            node_.addAsChildConstruction(myIndex, construction);
        }
    }
    
    private abstract static class SubNode implements SubElement {

        public final ResolvedPackratElement node_;
        private final SubElement previous_;
        private final int index_;
        
        public SubNode(int index, ResolvedPackratElement node, 
                SubElement previous) {
            node_ = node;
            this.previous_ = previous;
            index_ = index;
            if (previous != null) previous.setNext(this);
        }
        
        public String toString() {
            return "[SN(" + index_ + ")=" + node_ + "]" 
                    + (previous_ != null ? previous_.toString() : "");
        }
        
        public void addString(SimpleStringBuffer buffer) {
            if (previous_ != null) { 
                previous_.addString(buffer);
                buffer.append(", ");
            }
            buffer.append("SubNode(" + index_ + ") = ");
            buffer.append(node_.toString()); 
        }
        
        public BaseToken getToken(int index, boolean isBaseArgument) {
            if (previous_ != null) {
                return previous_.getToken(index, isBaseArgument);
            } else {
                return null;
            }
        }
        
        public void updateNodeSingle(NodeConstruction construction) {
            node_.addAsChildConstruction(index_, construction);
        }
    }
    
    /**
     * Payload for one token; each token counts as width 1.
     */
    private static final class TokenData 
                implements ParsingData { 
            
        private final BaseToken token_;
        private final boolean isBaseElement_;

        public TokenData(BaseToken token, boolean isBaseElement) {
            isBaseElement_ = isBaseElement;
            this.token_ = token;
        }      
        
        /**
         * Only non-base tokens reach the construction; base arguments are read through
         * getBaseArgumentToken instead.
         */
        public void updateNode(int myIndex, NodeConstruction construction) {
            if (!isBaseElement_) construction.addSubToken(myIndex, token_);
        }

        public ResolvedPackratElement getAsSubNodeQuiet() {
            return null;
        }
        
        public String toString(int myIndex) {
            return "[ST(" + myIndex + ")=" + token_ + "]";
        }
        
        public void addString(int myIndex, SimpleStringBuffer buffer) {
            buffer.append("Token(" + myIndex + ", base?=" + isBaseElement_ 
                    + "):[");
            buffer.append(token_.getStringValue()); 
            buffer.append("]");            
        }

        public int getElementWidth() {
            return 1;
        }
        /**
         * Answers only when the stored flag matches the query, so a sub token and a base argument
         * with the same index do not hide each other.
         */
        public BaseToken getToken(int index, int myIndex,
                boolean queryIsBaseArgument) {
            if (isBaseElement_ == queryIsBaseArgument) return token_;
            else return null;
        }
        
        public ResolvedPackratElement getAsFirstRestrainedGoForward(
                int ruleIndex, int myIndex, int minimumChoiceType) {
            return null;
        }
        
        public ResolvedPackratElement getFirstRestrained(int ruleIndex,
                int myIndex, int minimumChoiceType) {
            return null;
        }
        
        /**
         * Tokens cannot be restrained, so the element is returned unchanged.
         */
        public SubElement getRecastWithLastRestrained(int ruleIndex, 
                int myIndex, int minimumChoiceType, ParsingElement parent,
                SubElement previous) {
            return parent;
        }
    }
    
    /**
     * Extra string; the numeric getters parse it on each call and fall back to the default on
     * malformed text.
     */
    public static final class ExtraString implements ExtraData {
        private final String value_;
        
        public ExtraString(String value) {
            this.value_ = value;
        }
        
        /**
         * Kinds that cannot provide an error or a token throw instead of returning a default.
         */
        public ErrorInfo getErrorValue() {
            throw new RuntimeException("String can't provide errors");
        }
        
        public BaseToken getTokenValue() {
            throw new RuntimeException("Strings can't provide tokens");
        }
        
        public void addString(SimpleStringBuffer buffer) {
            buffer.append(value_);            
        }
        public int getIntValue(int defaultValue) {
            try {
                return Integer.parseInt(value_);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        
        public double getDoubleValue(double defaultValue) {
            try {
                return Double.parseDouble(value_);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        
        public long getLongValue(long defaultValue) {
            try {
                return Long.parseLong(value_);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public boolean getBooleanValue(boolean defaultValue) {
            try {
                return Boolean.parseBoolean(value_);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public String getStringValue(String defaultValue) {
            return value_;
        }
        
        public void updateNode(int index, NodeConstruction construction) {
            construction.addExtraString(index, value_);
        }
    }
    
    /**
     * Extra error. It has no numeric or boolean value; its string form is the error's information
     * text, and its token is the one getMaxAccessedToken reports.
     */
    public static final class ExtraError implements ExtraData {
        private final ErrorInfo error_;
        
        public ExtraError(ErrorInfo error) {
            this.error_ = error;
        }
        public void addString(SimpleStringBuffer buffer) {
            error_.addInformationString(buffer);
        }
        
        public int getIntValue(int defaultValue) {
            return defaultValue;       
        }
        public double getDoubleValue(double defaultValue) {
            return defaultValue;
        }
        public long getLongValue(long defaultValue) {
            return defaultValue;
        }
        public boolean getBooleanValue(boolean defaultValue) {
            return defaultValue;
        }
        
        public String getStringValue(String defaultValue) {
            SimpleStringBuffer buffer = new SimpleStringBuffer();
            addString(buffer);
            return buffer.toString();
        }
        
        public void updateNode(int index, NodeConstruction construction) {
            construction.addExtraError(index, error_);
        }

        public ErrorInfo getErrorValue() {
            return error_;
        }
        
        public BaseToken getTokenValue() {
            return error_.getMaxAccessedToken();
        }
    }
    
    /**
     * Extra token mark; each value getter is answered by the token itself, ignoring the default.
     */
    public static final class ExtraMark implements ExtraData {
        private final BaseToken markToken_;
        
        public ExtraMark(BaseToken markToken) {
            markToken_ = markToken;
        }
        
        public void addString(SimpleStringBuffer buffer) {
            buffer.append("(").append(markToken_.getStringValue()).
            append(markToken_.getLineNumber())
            .append(", ").append(markToken_.getLineNumber())
            .append(")");
        }
        
        public int getIntValue(int defaultValue) {
            return markToken_.getIntValue();        
        }
        public double getDoubleValue(double defaultValue) {
            return markToken_.getDoubleValue();
        }
        public long getLongValue(long defaultValue) {
            return markToken_.getLongValue();
        }
        public boolean getBooleanValue(boolean defaultValue) {
            return markToken_.getBooleanValue();
        }
        
        public String getStringValue(String defaultValue) {
            return markToken_.getStringValue();        
        }
        
        public BaseToken getTokenValue() {
            return markToken_;
        }
        
        public void updateNode(int index, NodeConstruction construction) {
            construction.addExtraMark(index, markToken_);
        }
        
        public ErrorInfo getErrorValue() {
            throw new RuntimeException("position marks can't provide errors");
        }
    }
    
     /**
      * Extra int; it widens for double and long lookups and has no boolean value.
      */
     public static final class ExtraInt implements ExtraData {

        private final int value_;
         
        public ExtraInt(int value) {
            this.value_ = value;
        }
        
        public void addString(SimpleStringBuffer buffer) {
            buffer.append(value_);
        }
        
        public int getIntValue(int defaultValue) {
            return value_;        
        }
        public double getDoubleValue(double defaultValue) {
            return value_;
        }
        public long getLongValue(long defaultValue) {
            return value_;
        }
        public boolean getBooleanValue(boolean defaultValue) {
            return defaultValue;
        }
        
        public String getStringValue(String defaultValue) {
            return String.valueOf(value_);        
        }
        
        public void updateNode(int index, NodeConstruction construction) {
            construction.addExtraInt(index, value_);
        }

        public ErrorInfo getErrorValue() {
            throw new RuntimeException("Ints can't provide errors");
        }
        
        public BaseToken getTokenValue() {
            throw new RuntimeException("Ints can't provide tokens");
        }
    }
    
    /**
     * Extra boolean; only boolean and string lookups use its value.
     */
    public static final class ExtraBoolean implements ExtraData {
        
        private final boolean value_;

        public ExtraBoolean(boolean value) {
            this.value_ = value;
        }
        
        public void addString(SimpleStringBuffer buffer) {
            buffer.append(value_);
        }
        
        public int getIntValue(int defaultValue) {
            return defaultValue;        
        }
        public double getDoubleValue(double defaultValue) {
            return defaultValue;
        }
        
        public long getLongValue(long defaultValue) {
            return defaultValue;
        }

        public boolean getBooleanValue(boolean defaultValue) {
            return value_;
        }

        public String getStringValue(String defaultValue) {
            return String.valueOf(value_);        
        }
        
        public void updateNode(int index, NodeConstruction construction) {
            construction.addExtraBoolean(index, value_);
        }

        public ErrorInfo getErrorValue() {
            throw new RuntimeException("Boolean can't provide errors");
        }
        
        public BaseToken getTokenValue() {
            throw new RuntimeException("Booleans can't provide tokens");
        }
    }

    /**
     * Value held by an extra element. The getters take the default to return when this kind has no
     * such value, while the error and token getters throw in that case.
     */
    private interface ExtraData {
        int getIntValue(int defaultValue);
        double getDoubleValue(double defaultValue);
        long getLongValue(long defaultValue);
        boolean getBooleanValue(boolean defaultValue);
        String getStringValue(String defaultValue);
        ErrorInfo getErrorValue();
        BaseToken getTokenValue();
        void addString(SimpleStringBuffer buffer);
        void updateNode(int index, 
                NodeConstruction construction);
    }
    
    private abstract static class SubToken implements SubElement {
        
        private final int index_;
        private final BaseToken token_;
        private final SubElement previous_;
        private final boolean isBaseElement_;
        
        public SubToken(int index, BaseToken token, boolean isBaseElement, 
                SubElement previous) {
            this.token_ = token;
            isBaseElement_ = isBaseElement;
            this.previous_ = previous;
            if (previous != null) previous.setNext(this);
            index_ = index;
        }

        public int getElementWidth() {
            return 1;
        }
    }

    /**
     * Payload of a parsing element. The element's index is passed in as myIndex because the
     * payload does not store it.
     */
    private interface ParsingData {

        void addString(int myIndex, SimpleStringBuffer buffer);

        /**
         * The width of this node only (not including the previous).
         */
        int getElementWidth();

        BaseToken getToken(int index, int myIndex,
                boolean queryIsBaseArgument);
        /**
         * Forward left-most search, entered when walking past leading extras.
         */
        ResolvedPackratElement getAsFirstRestrainedGoForward(int ruleIndex, 
                int myIndex,
                int minimumChoiceType);
        ResolvedPackratElement getFirstRestrained(int ruleIndex, 
                int myIndex,
                int minimumChoiceType);
        ResolvedPackratElement getAsSubNodeQuiet();
        void updateNode(int myIndex, NodeConstruction construction);

        
        /**
         * Returns parent when nothing changes, null on failure, or a replacement element built on
         * previous.
         */
        SubElement getRecastWithLastRestrained(
                int ruleIndex, int myIndex,
               int minimumChoiceType, ParsingElement parent, 
                SubElement previous);
    }
    
    /**
     * Zero-width chain element holding an indexed extra value. Top-level extras answer the general
     * getters, and the others are handed to the construction. It holds no sub nodes or tokens, so
     * those lookups pass backward.
     */
    private final class ExtraDataElement 
            implements SubElement {

        private final SubElement previous_;
        private final int index_;
        private final ExtraData data_;
        /**
         * The only mutable link. It is set by the next element's constructor, by relinkForward and
         * by undo.
         */
        private SubElement next_;
        private final boolean isTopLevel_;
        
        public ExtraDataElement(int index, boolean isTopLevel, 
                ExtraData data, SubElement previous) {
            this.index_ = index;
            isTopLevel_ = isTopLevel;
            this.data_ = data;
            this.previous_ = previous;
            // Appending takes over the old tail's forward link, exactly as in the parsing element
            // constructor.
            if (previous != null) previous.setNext(this);
        }        

        public SubElement getNext() {
            return next_;
        }
        
        public SubElement getPrevious() {
            return previous_;
        }

        /**
         * Extras have no left-most child, so the forward search moves on to the next element.
         */
        public ResolvedPackratElement getAsFirstRestrainedGoForward(
                int ruleIndex, int minimumChoiceType) {
            if (next_ != null) {
                return next_.getAsFirstRestrainedGoForward(ruleIndex, 
                        minimumChoiceType);
            }
            return null;
        }
        
        public ResolvedPackratElement getSubNode(int nodeIndex) {
            if (previous_ != null) {
                return previous_.getSubNode(nodeIndex);
            } else {
                return null;
            }
        }
        
        public void setNext(SubElement next) {
            next_ = next;
        }

        public final void addString(SimpleStringBuffer buffer) {
            if (previous_ != null) { 
                previous_.addString(buffer);
                buffer.append(", ");
            }
            buffer.append("Int(" + index_ + "):[");
            data_.addString(buffer); 
            buffer.append("]");
        }

        /**
         * Matches only when the index agrees and the extra is top-level; otherwise the walk goes
         * back, ending in the default at the head.
         */
        public final int getIntValue(int index, int defaultValue) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getIntValue(defaultValue);
            }
            if (previous_ != null) { 
                return previous_.getIntValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public ErrorInfo getErrorValue(int index) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getErrorValue();
            }
            if (previous_ != null) { 
                return previous_.getErrorValue(index);
            } else {
                return null;
            }
        }

        public BaseToken getMarkTokenValue(int index) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getTokenValue();
            }
            if (previous_ != null) { 
                return previous_.getMarkTokenValue(index);
            } else {
                return null;
            }
        }
        
        public double getDoubleValue(int index, double defaultValue) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getDoubleValue(defaultValue);
            }
            if (previous_ != null) { 
                return previous_.getDoubleValue(index, defaultValue);    
            } else {
                return defaultValue;
            }
        }
        
        public long getLongValue(int index, long defaultValue) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getLongValue(defaultValue);
            }
            if (previous_ != null) {
                return previous_.getLongValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public boolean getBooleanValue(int index, boolean defaultValue) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getBooleanValue(defaultValue);
            }
            if (previous_ != null) { 
                return previous_.getBooleanValue(index, defaultValue);    
            } else {
                return defaultValue;
            }
        }
        
        public String getStringValue(int index, String defaultValue) {
            if (index_ == index) {
                if (isTopLevel_) return data_.getStringValue(defaultValue);
            }
            if (previous_ != null) { 
                return previous_.getStringValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public final String toString() {
            SimpleStringBuffer sb = new SimpleStringBuffer();
            addString(sb);
            return sb.toString();
        }

        /**
         * Adds nothing itself; the total is that of the elements before it.
         */
        public int getTotalWidth() {
            if (previous_ != null) {
                return previous_.getTotalWidth();
            } else {
                return 0;
            }
        }
        
        public int getElementWidth() {
            return 0;
        }

        /**
         * Recursion runs before this element's own step, so the construction receives elements in
         * head-to-tail order.
         */
        public void updateNode(NodeConstruction construction) {
            if (previous_ != null) {
                previous_.updateNode(construction);
            }
            if (!isTopLevel_) {
                data_.updateNode(index_, construction);         
            }
        }
        
        public void updateNodeSingle(NodeConstruction construction) {
            if (!isTopLevel_) {
                data_.updateNode(index_, construction);
            }
        }

        public BaseToken getToken(int index, boolean queryIsBaseArgument) {
            if (previous_ != null) {
                return previous_.getToken(index, queryIsBaseArgument);
            } else {
                return null;
            }
        }

        public BaseToken getTokenSingle(int index, 
                boolean queryIsBaseArgument) {
            return null;
        }

        /**
         * Zero-width extras are passed over to reach the last parsing element. A failed recast
         * below gives null. When something below changes, this extra is rebuilt on top of the new
         * chain so the tail still carries it; otherwise this same element is returned, which
         * callers compare by identity to detect no change.
         */
        public SubElement getRecastWithLastRestrained(int ruleIndex, 
                int minimumChoiceType) {
            if (previous_ != null) {
                SubElement newPrevious = previous_.getRecastWithLastRestrained(
                        ruleIndex, minimumChoiceType);
                if (newPrevious == null) return null;
                if (newPrevious == previous_) {
                    return this;
                } else {
                    return new ExtraDataElement(index_, isTopLevel_, data_, 
                            newPrevious);
                }
            } else return this;
        }

        /**
         * Walks back to the head. If the head is an extra, the search moves forward past it to the
         * first non-extra element, which needs forward links set by relinkForward.
         */
        public ResolvedPackratElement getFirstRestrained(int ruleIndex,
               int minimumChoiceType) {
            if (previous_ != null) {
                return previous_.getFirstRestrained(ruleIndex, 
                       minimumChoiceType);
            } else {
                if (next_ != null) {
                    return next_.getAsFirstRestrainedGoForward(ruleIndex, 
                            minimumChoiceType);
                }
                return null;
            }
        }
    }
    
    /**
     * Chain element that carries a token or a child result through its payload and an index. It
     * answers token and sub-node lookups but passes each extra lookup backward.
     */
    private static final class ParsingElement implements SubElement {
        private final SubElement previous_;
        private final ParsingData data_;
        private final int index_;
        private SubElement next_;

        public ParsingElement(ParsingData parsingData, int index, 
                SubElement previous) {
            this.data_ = parsingData;
            this.index_ = index;
            this.previous_ = previous;
            // Appending relinks previous's forward link to this element. When a recast builds a
            // replacement on an existing previous element, the original chain's forward link moves
            // to the replacement too, so forward walks first relink the chain from their own
            // tail.
            if (previous != null) previous.setNext(this);
        }

        /**
         * Checks this element and then walks back, so the latest sub node with the index wins.
         */
        public ResolvedPackratElement getSubNode(int nodeIndex) {
            if (nodeIndex == index_) {
                // A token payload with a matching index gives null here, and the walk continues
                // back.
                ResolvedPackratElement self = data_.getAsSubNodeQuiet();
                if (self != null) {
                    return self;
                }
            }
            if (previous_ != null) {
                return previous_.getSubNode(nodeIndex);
            } else {
                return null;
            }
        }
        
        /**
         * Reached while walking forward from leading extras; the payload decides.
         */
        public ResolvedPackratElement getAsFirstRestrainedGoForward(
                int ruleIndex, int minimumChoiceType) {
            return data_.getAsFirstRestrainedGoForward(ruleIndex, index_, 
                    minimumChoiceType);
        }
        
        /**
         * The left-most element decides: the search walks back to the head and asks its payload.
         */
        public ResolvedPackratElement getFirstRestrained(int ruleIndex,
                int minimumChoiceType) {
            if (previous_ != null) {
                return previous_.getFirstRestrained(ruleIndex, 
                       minimumChoiceType);
            }
            return data_.getFirstRestrained(ruleIndex, index_, 
                    minimumChoiceType);
        }
        
        public void setNext(SubElement next) {
            next_ = next;
        }

        public SubElement getNext() {
            return next_;
        }
        
        public SubElement getPrevious() {
            return previous_;
        }
        
        public void addString(SimpleStringBuffer buffer) {
            if (previous_ != null) { 
                previous_.addString(buffer);
                buffer.append(", ");
            }
            data_.addString(index_, buffer);
        }

        /**
         * Backward token lookup in which the latest matching element wins.
         */
        public BaseToken getToken(int index, boolean queryIsBaseArgument) {
            BaseToken result;
            if (index == index_) {
                result = data_.getToken(index, index_, queryIsBaseArgument);
                if (result != null) return result;
            }
            if (previous_ != null) {
                return previous_.getToken(index, queryIsBaseArgument);
            } else {
                return null;
            }
        }

        /**
         * Checks this element only; the forward walk in getBaseArgumentToken uses it.
         */
        public BaseToken getTokenSingle(int index, 
                boolean queryIsBaseArgument) {
            BaseToken result;
            if (index == index_) {
                result = data_.getToken(index, index_, queryIsBaseArgument);
                if (result != null) return result;
            }
            return null;
        }
        
        /**
         * Passes this and previous_ so the payload can return this element unchanged or build a
         * replacement on the same prefix.
         */
        public SubElement getRecastWithLastRestrained(int ruleIndex, 
                int minimumChoiceType) {
            return data_.getRecastWithLastRestrained(ruleIndex, index_, 
                    minimumChoiceType, this, previous_);
        }

        public void updateNode(NodeConstruction construction) {
            if (previous_ != null) previous_.updateNode(construction);
            data_.updateNode(index_, construction);
        }
        
        public void updateNodeSingle(NodeConstruction construction) {
            data_.updateNode(index_, construction);
        }

        /**
         * Sum of element widths back to the head: tokens count 1, child results their width,
         * extras 0. A chain of token, child of width 4, extra and token gives 1+4+0+1 = 6.
         */
        public final int getTotalWidth() {
            if (previous_ == null) return data_.getElementWidth();
            else return data_.getElementWidth() + previous_.getTotalWidth();
        }
        
        public final int getElementWidth() {
            return data_.getElementWidth();
        }
        
        public final int getIntValue(int index, int defaultValue) {
            if (previous_ != null) { 
                return previous_.getIntValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }

        public double getDoubleValue(int index, double defaultValue) {
            if (previous_ != null) { 
                return previous_.getDoubleValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public long getLongValue(int index, long defaultValue) {
            if (previous_ != null) { 
                return previous_.getLongValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public boolean getBooleanValue(int index, boolean defaultValue) {
            if (previous_ != null) { 
                return previous_.getBooleanValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public String getStringValue(int index, String defaultValue) {
            if (previous_ != null) { 
                return previous_.getStringValue(index, defaultValue);
            } else {
                return defaultValue;
            }
        }
        
        public final String toString() {
            SimpleStringBuffer sb = new SimpleStringBuffer();
            addString(sb);
            return sb.toString();
        }

        /**
         * A head parsing element with no match throws here, while an extra at the head gives null.
         */
        public ErrorInfo getErrorValue(int index) {
            if (previous_ != null) {
                return previous_.getErrorValue(index);
            } else {
                throw new RuntimeException("No error found for index " + index);
            }
        }

        public BaseToken getMarkTokenValue(int index) {
            if (previous_ != null) {
                return previous_.getMarkTokenValue(index);
            } else {
                return null;
            }
        }
    }
    
    /**
     * Link in a result's chain. Previous links are fixed at construction and forward links are set
     * afterwards, so several chains can share a prefix.
     */
    private static interface SubElement {

        int getTotalWidth();
        
        SubElement getPrevious();
        
        SubElement getNext();
        
        int getIntValue(int index, int defaultValue);
        
        double getDoubleValue(int index, double defaultValue);
        
        ErrorInfo getErrorValue(int index);
        
        BaseToken getMarkTokenValue(int index);
        
        long getLongValue(int index, long defaultValue);
        
        boolean getBooleanValue(int index, boolean defaultValue);

        String getStringValue(int index, String defaultValue);
        
        int getElementWidth();
        
        void setNext(SubElement next);
        void updateNodeSingle(NodeConstruction construction);
        void updateNode(NodeConstruction construction);

        BaseToken getToken(int index, boolean queryIsBaseArgument);

        BaseToken getTokenSingle(int index, boolean queryIsBaseArgument);

        void addString(SimpleStringBuffer buffer);

        ResolvedPackratElement getAsFirstRestrainedGoForward(int ruleIndex, 
                int minimumChoiceType);

        ResolvedPackratElement getSubNode(int nodeIndex);
        
        SubElement getRecastWithLastRestrained(int ruleIndex,
               int minimumChoiceType);
        ResolvedPackratElement getFirstRestrained(int ruleIndex,
                int minimumChoiceType);
    }
    
    /**
     * Snapshot of width and tail; marks form a stack through next_.
     */
    private static final class Mark {
        private final Mark next_;
        private int currentWidth_;
        private SubElement currentSubHead_;
        
        public Mark(int currentWidth, SubElement currentSubHead, Mark next) {
            next_ = next;
            currentSubHead_ = currentSubHead;
            currentWidth_ = currentWidth;
        }
        
        /**
         * Returns the mark below, which the parent keeps as its new top.
         */
        public Mark doUndo(ResolvedPackratElement parent) {
            parent.width_ = currentWidth_;
            parent.elementEndX_ = currentSubHead_;
            if (currentSubHead_ != null) {
                // Clearing the restored tail's forward link stops forward walks there, so elements
                // appended after the mark are no longer reached.
                currentSubHead_.setNext(null);
            } else {
                // A mark taken on an empty chain empties it again.
                parent.elementStart_ = null;
            }
            return next_;
        }
        
        public Mark remove() {
            return next_;
        }
        
        /**
         * Keeps this mark's place in the stack and changes only its contents.
         */
        public void update(int currentWidth, SubElement currentSubHead) {
            currentSubHead_ = currentSubHead;
            currentWidth_ = currentWidth;
        }
    }
}
