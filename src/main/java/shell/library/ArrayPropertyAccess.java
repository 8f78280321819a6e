/*
 * Read access to array elements by position: as values, through callbacks, or by string match.
 */
package shell.library;

public interface ArrayPropertyAccess {
	JSONValue getElementQuiet(int index);
	void getValueAt(int i, JSONValueUser user);
	int getArrayLength();
	boolean isElementMatchesNoConversion(String match, int index);
}
