/*
 * Defines a callback taking one int, with NO_ACTION ignoring what it receives.
 */
package org.syrabex.solar.general;

public interface SimpleActionForInt {
    public void doAction(int intReceived);

    static SimpleActionForInt NO_ACTION = new SimpleActionForInt() {

        @Override
        public void doAction(int intReceived) {

        }

    };
}
