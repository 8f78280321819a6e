/*
 * Defines a callback taking one String, with NO_ACTION ignoring the string it receives.
 */
package org.syrabex.solar.general;

public interface SimpleActionForString {
    public void doAction(String toCompute);

    static SimpleActionForString NO_ACTION = new SimpleActionForString() {

        @Override
        public void doAction(String toCompute) {

        }

    };
}
