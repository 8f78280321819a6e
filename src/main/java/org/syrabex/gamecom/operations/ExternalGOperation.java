/*
 * Adapts a SimpleAction into a GOperation that runs the action and ignores the environment it
 * receives.
 */
package org.syrabex.gamecom.operations;

import org.syrabex.solar.general.SimpleAction;

public final class ExternalGOperation<Environment> implements GOperation<Environment> {

	private final SimpleAction action_;
	public ExternalGOperation(SimpleAction action) {
		action_ = action;
	}
	@Override
	public void doOperation(Environment pictureBase) {
		action_.doAction();
	}

	
}
