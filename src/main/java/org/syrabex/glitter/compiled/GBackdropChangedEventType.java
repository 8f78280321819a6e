/*
 * Describes an event for a change to a named backdrop. The name comes from a macro expression that
 * is evaluated against the root runtime environment while the blueprint event is built. The name
 * is then resolved to a CostumeIndex. An unknown name records an error at the stored parse mark
 * and falls back to index 0, so building continues and still yields an event.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class GBackdropChangedEventType implements GEventTypeI {
	private final CompiledMacroExpressionI backdropNameExpression_; 
	private final CompileObjectMark parseMark_;

	public GBackdropChangedEventType(final CompiledMacroExpressionI backdropNameExpression_,
			final CompileObjectMark parseMark_) {
		super();
		this.backdropNameExpression_ = backdropNameExpression_;
		this.parseMark_ = parseMark_;
	}

	@Override
	public BPEventTypeI buildBPEvent(ExecuteBlueprintRootEnvironmentI erEnvironment, BPEventRunStyle runStyle) 
		throws AlgorithmHaltedException {
			return GEventTypeI.getEvent(erEnvironment,  new AbstractAppUser() {
				@Override
				public BPEventTypeI setIsApp(StandardExecuteBlueprintRootData eer) {
					// Evaluated at blueprint build time, not when the event later fires.
					GRuntimeValue backdropNameValue = backdropNameExpression_.calculateMacroValue(eer.getRuntimeEnvironment());
					try {
						CostumeIndex backdropIndex = eer.getBackdropIndex(backdropNameValue.getStringValue());
						return new BPEventTypeI.OnBackdropChangedEvent(eer.allocateBackdropChangedEvent(), 
								backdropIndex, runStyle);
					} catch (ParsingException e) {
						e.updateError(eer.createError(parseMark_));
						return new BPEventTypeI.OnBackdropChangedEvent(eer.allocateBackdropChangedEvent(), 
								new CostumeIndex(0), runStyle);
					}
				}});
	}
}
