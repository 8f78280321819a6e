/*
 * Compiles a compound assignment: an operator symbol, a variable reference and an adjustment
 * expression. It also tracks when the assignment has to run in app space. There are two triggers:
 * the adjustment's execution-space user reports app, or a listener on the surrounding execution
 * space fires. Each trigger informs the variable reference once, guarded by its own flag.
 * resolutionPass resolves both parts and finds the operator handler. buildPass then builds the
 * reference, turns it into an op-assignment target and builds the adjustment into that target.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.OpAssignmentHandler;
import org.syrabex.glitter.script.VariableReferenceBlock;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class GSOpAssignBlock implements GSExpressionI, JExpressionPeer.OpAssignOperationPatternPeer, GSExpressionEndpointI, GSExpressionResolvedI {

	private final String symbol_;
	private final ErrorOutput symbolError_;
	private final VariableReferenceBlock variableRef_;
	private final GSExpressionNode adjustmentBlock_;
	private OpAssignmentHandler operation_;
	private final ExecutionSpaceToAppCatcher spaceCatcher_;
	private GSExpressionResolvedI adjustmentResolved_;
	private GSExpressionResolvedI variableRefResolved_;
	private GSExSpaceListener meAsExSpaceListener_;
	/**
	 * One-shot guards, so that each kind of app notification reaches the variable reference at
	 * most once.
	 */
	private boolean spaceMarkedApp_ = false, valueMarkedApp_ = false;
	private final GSSettledExecutionSpaceUser parentSpaceUser_;
	private final GExecutionSpaceType myExSpace_;
	
	public GSOpAssignBlock(String symbol, GSSettledExecutionSpaceUser parentSpaceUser, ErrorOutput symbolError, GExecutionSpaceType myExSpace) {
		symbol_ = symbol;
		parentSpaceUser_ = parentSpaceUser;
		symbolError_ = symbolError;
		myExSpace_ = myExSpace;
		spaceCatcher_ = new ExecutionSpaceToAppCatcher(parentSpaceUser);
		// The adjustment expression reports app through this wrapper. The wrapper records the
		// value-side notification before passing the signal to the parent.
		adjustmentBlock_ = new GSExpressionNode(new GSSettledExecutionSpaceUser() { public void setIsApp() {
			valueMarkedApp(); 
			parentSpaceUser.setIsApp();
		}},symbolError, myExSpace);
		variableRef_ = new VariableReferenceBlock(spaceCatcher_, symbolError, myExSpace);
		// Returns IS_REMOVE after marking the space as app; spaceMarkedApp's flag makes any
		// repeated call do nothing.
		meAsExSpaceListener_ = new GSExSpaceListener(){public ListenerOption setToApp(GSExSpaceEventSource source) {
			spaceMarkedApp();
			return ListenerOption.IS_REMOVE;
		}};
		myExSpace.getListeners().addListener(meAsExSpaceListener_, false);
	}
	
	private final void valueMarkedApp() {
		if(!valueMarkedApp_) {
			valueMarkedApp_ = true;
			parentSpaceUser_.setIsApp();
			variableRef_.informBeingAssignedAppValueBeforeBuildPass();
		}
	}
	
	private final void spaceMarkedApp() {
		if(!spaceMarkedApp_) {
			spaceMarkedApp_ = true;
			parentSpaceUser_.setIsApp();
			variableRef_.informBeingUsedAsAppAssignmentBeforeBuildPass(myExSpace_);
		}
	}

	@Override
	public GTypeI getEarlyTypeIfPossible() throws ParsingException {
		throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
	}

	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
		return GeneralVariableSpaceAccessI.NULL_ACCESS;
	}

	@Override
	public void end() {
		
	}

	@Override
	public String getExpressionDescription() {
		return "OpAssign[" + symbol_ + "]";
	}

	@Override
	public GSExpressionResolvedI resolutionPass(ExpressionCompileEnvironmentI environment) {
		// Both parts are resolved before any check, so a failure in one does not skip the other.
		adjustmentResolved_ = adjustmentBlock_.resolutionPass(environment);
		variableRefResolved_ = variableRef_.resolutionPass(environment);
		operation_ = OpAssignmentHandler.getHandlerQuiet(symbol_);
		if(operation_ == null) {
			// An unknown symbol is reported here and makes the method return null below.
			symbolError_.objectNotFoundError("assign operation", symbol_);
		}
		// Covers a space that is already confirmed as app by resolution time, in addition to the
		// listener path.
		if(myExSpace_.isConfirmedAppSpace()) {
			spaceMarkedApp();
		}
		return (operation_ != null && adjustmentResolved_ != null && variableRefResolved_ != null) ? this : null;
	}

	@Override
	public void buildPass(ExpressionTargetI resultTarget, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
		try {
		GSExpressionEndpointI refEndPoint =	variableRef_.getAsExpressionEndpointAfterResolution();
		// The reference is built first. Whichever form it yields, macro or app, is wrapped into an
		// op-assignment target, and the adjustment is then built into that target, which leads on
		// to resultTarget.
		refEndPoint.buildPass(new AbstractGeneralExpressionTarget() {
			public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
				try {
					adjustmentBlock_.buildPass(result.useAsOpAssignmentTargetForMacro(operation_, resultTarget, environment), useMacroVersionIfAvailable, environment);
				} catch (ParsingException e) {
					// A failure while converting the macro reference is attached to that
					// reference's expression error.
					e.updateError(expressionError);
				}
			}
			public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
				adjustmentBlock_.buildPass(result.useAsOpAssignmentTargetForScratch(operation_, resultTarget, environment, expressionError), useMacroVersionIfAvailable, environment);
			}
		}, useMacroVersionIfAvailable, environment);
		} catch (ParsingException e) {
			// A failure to get or build the reference endpoint is reported at the reference's best
			// error location.
			e.updateError(variableRef_.getBestError());
		}
	}

	@Override
	public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
		return this;
	}

	@Override
	public VariableReferencePeer.Indirect getVariableReferenceForTarget() {
		return variableRef_;
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForAdjustment() {
		return adjustmentBlock_;
	}
	
}
