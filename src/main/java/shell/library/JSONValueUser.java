/*
 * Callback that receives a value by kind: informUser calls the one method that matches the value's
 * type.
 */
package shell.library;

public interface JSONValueUser {
	void noValue();
	void intValue(long value);
	void booleanValue(boolean value);
	void stringValue(String value);
	void objectValue(ObjectPropertyAccess obj);
	void arrayValue(ArrayPropertyAccess arr);
	void doubleValue(double value);
}
