/*
 * Writes its own text onto the end of a given SimpleStringBuffer.
 */
package org.syrabex.solar.general;

public interface StringBufferElement {
   void outputToBuffer(SimpleStringBuffer target);
}
