/*
 * Compiles an assignment expression made of two child expression nodes, a target and a value, in
 * two passes. resolutionPass resolves both children and tells the target it is being assigned.
 * buildPass then builds the target and, from the callback that delivers the target's macro-space
 * or app-space form, builds the value into the assignment target that form provides. Two one-shot
 * flags track when the value or the execution space becomes app space, and each informs the parent
 * space user and the target node at most once. A listener registered in the constructor lets a
 * later switch of the execution space reach the same path as the check in resolutionPass.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.GSValueDestinationI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * <p>An assignment operation.</p>
 *
 */
public class GSAssignment implements GSExpressionI,
        GSExpressionEndpointI,
        JExpressionPeer.AssignmentPatternPeer,
        JExpressionPeer.MessyAssignmentPatternPeer,
        GSExpressionResolvedI {
    private final ErrorOutput symbolError_;

    private final GSExpressionNode targetExpression_;
    private final GSExpressionNode valueExpression_;

    private GSValueDestinationI asTarget_;
    private ExpressionCompileEnvironmentI environment_;
    /**
     * Passed unchanged to both assignment-target builders in buildPass.
     */
    private boolean isMessy_;
    /**
     * Guards valueMarkedApp so the target node is told only once that it receives an app-space
     * value.
     */
    private boolean valueMarkedApp_ = false;
    private final GExecutionSpaceType myExecutionSpace_;
    private GSExSpaceListener meAsExSpaceListener_;
    /**
     * Guards spaceMarkedApp, which both the space listener and resolutionPass can call.
     */
    private boolean spaceMarkedApp_ = false;
    private final GSSettledExecutionSpaceUser parentSpaceUser_;
    /**
     * Resolved children set by resolutionPass; a null in either one makes resolutionPass return
     * null.
     */
    private GSExpressionResolvedI valueResolved_;
    private GSExpressionResolvedI targetResolved_;

    /**
     * <p>Creates a new GSAssignment.</p>
     *
     * @param parentSpaceUser The parent ExecutionSpaceUser
     * @param isMessy Is the assignment a messy assignment?
     * @param symbolError Output for error messages
     * @param myExecutionSpace Execution space of this expression.
     */
    public GSAssignment(final GSSettledExecutionSpaceUser parentSpaceUser,
                        final boolean isMessy,
                        final ErrorOutput symbolError,
                        final GExecutionSpaceType myExecutionSpace) {
        parentSpaceUser_ = parentSpaceUser;
        isMessy_ = isMessy;
        symbolError_ = symbolError;
        myExecutionSpace_ = myExecutionSpace;

        // The target node gets no space user of its own; its app-space notices come from
        // valueMarkedApp and spaceMarkedApp instead.
        targetExpression_ = new GSExpressionNode(symbolError,
                myExecutionSpace);
        // The value node's space user first runs valueMarkedApp, which calls the parent only on
        // its first run, and then calls the parent again directly, so the parent hears every call
        // while the target is informed only once.
        valueExpression_ = new GSExpressionNode(new GSSettledExecutionSpaceUser() {
            @Override
            public void setIsApp() {
                valueMarkedApp();
                parentSpaceUser.setIsApp();
            }
        },
            symbolError, myExecutionSpace);
        // When the space turns app space, this listener forwards to spaceMarkedApp, whose flag
        // stops the target from being informed a second time.
        meAsExSpaceListener_ = new GSExSpaceListener() {
            @Override
            public ListenerOption setToApp(final GSExSpaceEventSource source) {
                GSAssignment.this.spaceMarkedApp();
                return ListenerOption.IS_REMOVE;
            }
        };

        // Registered at construction, before resolutionPass, so a switch to app space at any later
        // point still reaches this assignment.
        myExecutionSpace.getListeners().addListener(meAsExSpaceListener_, false);
    }

    @Override
    public GTypeI getEarlyTypeIfPossible() throws ParsingException {
        // An assignment yields no value, so its type is known as void before resolution.
        return StandardGTypes.VOID_TYPE;
    }

    @Override
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(final String variableName) {
        // An assignment exposes no instance variables, so every lookup gets the shared null
        // access.
        return GeneralVariableSpaceAccessI.NULL_ACCESS;
    }

    /**
     * <p>Mark as used as a value in app space.
     */
    private final void valueMarkedApp() {
        if (!valueMarkedApp_) {
            valueMarkedApp_ = true;
            parentSpaceUser_.setIsApp();
            // The target is told before its buildPass, so it can prepare to receive an app-space
            // value.
            targetExpression_.informBeingAssignedAppValueBeforeBuildPass();
        }
    }

    private final void spaceMarkedApp() {
        if (!spaceMarkedApp_) {
            spaceMarkedApp_ = true;
            parentSpaceUser_.setIsApp();
            // Unlike valueMarkedApp, this passes the execution space itself to the target.
            targetExpression_.informBeingUsedAsAppAssignmentBeforeBuildPass(myExecutionSpace_);
        }
    }

    @Override
    public String getExpressionDescription() {
        return "Assignment";
    }

    @Override
    public GSExpressionResolvedI resolutionPass(
            final ExpressionCompileEnvironmentI environment) {
        environment_ = environment;
        targetResolved_ = targetExpression_.resolutionPass(environment);
        valueResolved_ = valueExpression_.resolutionPass(environment);

        // Runs after both children are resolved, even when one of them resolved to null.
        targetExpression_.informBeingAssignedBeforeBuildPass(environment.getMacroExecutionScope());

        // Handles a space that is already confirmed as app space at resolution time; if the
        // listener also fires, the flag in spaceMarkedApp prevents repeated work.
        if (myExecutionSpace_.isConfirmedAppSpace()) {
            spaceMarkedApp();
        }

        if (targetResolved_ == null ||
                valueResolved_ == null) {
            return null;
        }
        else {
            return this;
        }
    }

    @Override
    public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
        return this;
    }

    @Override
    public void buildPass(
            final ExpressionTargetI resultTarget,
            boolean useMacroVersionIfAvailable,
            final GSExecutionEnvironmentI environment) {
        // The target is built first, because the value can only be built into the assignment
        // target that the target's result produces. The macro path builds the value with the macro
        // version requested, and the app path builds it without.
        targetExpression_.buildPass(new AbstractGeneralExpressionTarget() {
            @Override
            public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
                try {
                    valueExpression_.buildPass(result.useAsAssignmentTargetForMacro(
                            resultTarget, isMessy_, environment), true, environment);
                }
                catch (ParsingException e) {
                    // A parse failure while building the value is recorded at the target's error
                    // location instead of being thrown out of buildPass.
                    e.updateError(expressionError);
                }
            }

            @Override
            public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
                try {
                    valueExpression_.buildPass(result.useAsAssignmentTargetForAppSpace(
                            resultTarget, isMessy_, environment), false, environment);
                }
                catch (ParsingException e) {
                    e.updateError(expressionError);
                }
            }

        }, useMacroVersionIfAvailable, environment);
    }

    @Override
    public void end() {
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForBase() {
        // The target node serves as the base peer and the value node as the value peer.
        return targetExpression_;
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForValue() {
        return valueExpression_;
    }
}
