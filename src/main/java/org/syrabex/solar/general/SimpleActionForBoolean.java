/*
 * Defines a callback taking one boolean, with NO_ACTION ignoring the value it receives.
 */
package org.syrabex.solar.general;

public interface SimpleActionForBoolean {
    public void doAction(boolean value);

    static SimpleActionForBoolean NO_ACTION = new SimpleActionForBoolean() {

        @Override
        public void doAction(boolean value) {

        }

    };
}
