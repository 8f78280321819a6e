/*
 * Declares one method through which implementers report a current int value.
 */
package org.syrabex.solar.general;

public interface IntSource {

  int getCurrentIntValue();
}
