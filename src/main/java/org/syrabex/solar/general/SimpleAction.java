/*
 * Defines a no-argument callback, with NO_ACTION as a do-nothing default.
 */
package org.syrabex.solar.general;

public interface SimpleAction {
    public void doAction();

    static SimpleAction NO_ACTION = new SimpleAction() {

        @Override
        public void doAction() {

        }

    };
}
