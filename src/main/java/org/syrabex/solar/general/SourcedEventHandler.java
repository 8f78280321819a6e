/*
 * Notified that an event happened, given the object it came from.
 */
package org.syrabex.solar.general;

public interface SourcedEventHandler {
   void eventHappend(Object source);
}
