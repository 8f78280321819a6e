/*
 * Defines a callback taking one double, with NO_ACTION ignoring the value it receives.
 */
package org.syrabex.solar.general;

public interface SimpleActionForDouble {
    public void doAction(double doubleReceived);

    static SimpleActionForDouble NO_ACTION = new SimpleActionForDouble() {

        @Override
        public void doAction(double d) {

        }

    };
}
