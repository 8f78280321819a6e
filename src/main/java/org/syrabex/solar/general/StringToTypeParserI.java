/*
 * Turns a piece of text into a value of its type parameter.
 */
package org.syrabex.solar.general;

public interface StringToTypeParserI<Type> {
	Type parseText(String text);
}
