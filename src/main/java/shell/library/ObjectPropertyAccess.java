/*
 * Looks up a named property's value as a JSONValue.
 */
package shell.library;

public interface ObjectPropertyAccess {
	
	public JSONValue getValueQuiet(String name);

}
