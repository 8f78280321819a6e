/*
 * Receives one typed value, or null, through the method matching its kind.
 */
package org.syrabex.solar.general;

public interface SimpleValueUser {
	void intValue(int value);
	void doubleValue(double value);
	void longValue(long value);
	void stringValue(String value);
	void booleanValue(boolean value);
	void nullValue();
}
