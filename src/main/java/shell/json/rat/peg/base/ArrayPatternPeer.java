/*
 * Declares the callbacks for an array pattern. Scalar options take a value plus u and v, object
 * and array options return nested ValuePeer peers, and end() takes no arguments.
 */
package shell.json.rat.peg.base;

public interface ArrayPatternPeer {

    public void addOptionStringValueOfValueForValue(String target, int u, int v);

    public void addOptionNumberValueOfValueForValue(double target, int u, int v);

    public void addOptionIntegerValueOfValueForValue(long target, int u, int v);

    public ValuePeer.ObjectValuePatternPeer addOptionObjectValueOfValueForValue();

    public ValuePeer.ArrayPatternPeer addOptionArrayOfValueForValue(int count);

    public void addOptionBooleanOfValueForValue(boolean target, int u, int v);

    public void addOptionNullOfValueForValue(int u, int v);

    public void end();
}
