/*
 * Groups the value-level callback interfaces in one final holder class. Indirect creates a single
 * value of any JSON kind and returns a peer only for objects and arrays. Those peers return
 * further peers of the same nested types, so a tree of values is described through recursive
 * calls.
 */
package shell.json.rat.peg.base;

public final class ValuePeer {

    /**
     * Each create method covers one kind. Scalars are complete in one call, while
     * createObjectValue and createArray return a peer for the contents.
     */
    public interface Indirect {

        public void createStringValue(String target, int u, int v);

        public void createNumberValue(double target, int u, int v);

        public void createIntegerValue(long target, int u, int v);

        public ObjectValuePatternPeer createObjectValue();

        public ArrayPatternPeer createArray(int count);

        public void createBoolean(boolean target, int u, int v);

        public void createNull(int u, int v);
    }

    public interface ObjectValuePatternPeer {

        public void end();

        public ObjectPatternPeer addObjectForValue();
    }

    /**
     * Mirrors the top-level ArrayPatternPeer, but its object and array options return these nested
     * types, so arrays can nest to any depth.
     */
    public interface ArrayPatternPeer {

        public void addOptionStringValueOfValueForValue(String target, int u, int v);

        public void addOptionNumberValueOfValueForValue(double target, int u, int v);

        public void addOptionIntegerValueOfValueForValue(long target, int u, int v);

        public ObjectValuePatternPeer addOptionObjectValueOfValueForValue();

        public ArrayPatternPeer addOptionArrayOfValueForValue(int count);

        public void addOptionBooleanOfValueForValue(boolean target, int u, int v);

        public void addOptionNullOfValueForValue(int u, int v);

        public void end();
    }
}
