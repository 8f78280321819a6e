/*
 * An event type holding a time value. buildBPEvent hands GEventTypeI.getEvent a callback whose
 * setIsApp builds an OnTimerGreaterThanEvent from a newly allocated timer event, the stored time
 * and the given run style.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GTimerGreaterThanEventType implements GEventTypeI {
	private final double time_;
	public GTimerGreaterThanEventType(double time) {
		time_ = time;
	}
	
	public BPEventTypeI buildBPEvent(ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle runStyle) throws AlgorithmHaltedException {
		return GEventTypeI.getEvent(data,new AbstractAppUser() {
			
			@Override
			public BPEventTypeI setIsApp(StandardExecuteBlueprintRootData data) {
				// Each call allocates another timer event from the root data, so building this
				// event twice uses two allocations.
				return new BPEventTypeI.OnTimerGreaterThanEvent(data.allocateTimerEvent(),time_, runStyle);
			}
		});
	}
}
