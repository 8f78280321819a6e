/*
 * Compiles a binary operator expression, such as addition, subtraction or a comparison, from two
 * child expression nodes. resolutionPass resolves left and then right. buildPass builds left first
 * and builds right inside the left callback, then combines the two built forms. When both forms
 * are macro-space the macro path is used, and any app-space side sends both through the app path,
 * converting the macro side. Each path looks up a standard binary operation by both operand types
 * and the symbol, then hands the operands to that operation through an argument-access wrapper
 * that serves them by index 0 or 1, or by the names "left" and "right".
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.GSExpressionEndpointI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.RootExpressionI;
import org.syrabex.glitter.script.access.RootFunctionArgumentValueAccessI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

/**
 * <p>Glitter script binary operations adapter.</p>
 *
 */
public class GSBinaryBlock implements GSExpressionI,
        GSExpressionEndpointI,
        JExpressionPeer.Binary1PatternPeer,
        JExpressionPeer.Binary2PatternPeer,
        JExpressionPeer.AdditionPatternPeer,
        JExpressionPeer.SubtractionPatternPeer,
        JExpressionPeer.MultiplicationPatternPeer,
        JExpressionPeer.DividePatternPeer,
        JExpressionPeer.LessThanPatternPeer,
        JExpressionPeer.BinaryTopPatternPeer,
        JExpressionPeer.GreaterThanPatternPeer,
        GSExpressionResolvedI {
    /**
     * The symbol is the lookup key for the operation, and it also appears in the description and
     * in the not-found error.
     */
    private final String symbol_;
    private final ErrorOutput symbolError_;
    private final GSExpressionNode left_;
    private final GSExpressionNode right_;
    /**
     * Wraps the space user given to the constructor; only the right node reports through it, while
     * the left node reports to the space user directly.
     */
    private final ExecutionSpaceToAppCatcher spaceCatcher_;
    /**
     * Set by resolutionPass; a null in either one means resolution failed.
     */
    private GSExpressionResolvedI leftResolved_;
    private GSExpressionResolvedI rightResolved_;

    /**
     * <p>Create a new GSBinaryBlock.</p>
     *
     * @param symbol Symbol (user readable description)
     * @param spaceUser Space user of this expression
     * @param symbolError Error output for error messages
     * @param myExSpace My execution space
     */
    public GSBinaryBlock(final String symbol,
                         final GSSettledExecutionSpaceUser spaceUser,
                         final ErrorOutput symbolError,
                         final GExecutionSpaceType myExSpace) {
        super();
        symbol_ = symbol;
        spaceCatcher_ = new ExecutionSpaceToAppCatcher(spaceUser);
        symbolError_ = symbolError;

        left_ = new GSExpressionNode(spaceUser, symbolError,
                myExSpace);
        right_ = new GSExpressionNode(spaceCatcher_,
                symbolError, myExSpace);
    }

    public void informBeingAssignedAppValueBeforeBuildPass() {
    }

    @Override
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(final String variableName) {
        return GeneralVariableSpaceAccessI.NULL_ACCESS;
    }

    @Override
    public GTypeI getEarlyTypeIfPossible() throws ParsingException {
        // Always throws, because the result type comes from the operation found for both operand
        // types, and that lookup happens only during buildPass.
        throw GlitterCompileErrors.createExpressionCannotProvideEarlyType();
    }

    @Override
    public String getExpressionDescription() {
        // For example, the symbol "+" gives "Binary[+]".
        return "Binary[" + symbol_ + "]";
    }

    @Override
    public GSExpressionResolvedI resolutionPass(final ExpressionCompileEnvironmentI environment) {
        // Right is resolved even when left has already returned null.
        leftResolved_ = left_.resolutionPass(environment);
        rightResolved_ = right_.resolutionPass(environment);

        return (leftResolved_ == null ||
                rightResolved_ == null) ?
                null : this;
    }

    @Override
    public GSExpressionEndpointI getAsExpressionEndpointAfterResolution() throws ParsingException {
        return this;
    }

    /**
     * Left came back as macro space. Right is built with the caller's macro preference, so it may
     * still arrive as macro space. Two macro results go to buildPassMacro. An app-space right
     * forces the left into its scratch form and takes the app path.
     */
    private final void buildPassLeftMacro(final MacroExpressionI leftResult,
                                          final GTypeI leftType,
                                          final ErrorTarget leftError,
                                          final ExpressionTargetI myTarget,
                                          final boolean useMacroVersionIfAvailable,
                                          final GSExecutionEnvironmentI environment) {
        // The anonymous target is the continuation, and exactly one of its two methods runs for
        // the right result.
        right_.buildPass(new AbstractGeneralExpressionTarget() {
            @Override
            public void setMacroSpace(final MacroExpressionI rightResult,
                                      final GTypeI rightType, final ErrorTarget rightError) {
                buildPassMacro(leftResult, leftType, leftError, rightResult, rightType, rightError,
                        myTarget, environment);
            }

            @Override
            public void setAppSpace(final AppExpressionI rightResult,
                                    final GTypeI rightType, final ErrorTarget rightError) {
                buildPassScratch(MacroExpressionI.doSafeConvertToScratchExpressionI(
                        leftResult, leftError), leftType, leftError,
                rightResult, rightType, rightError, myTarget, environment);
            }

        }, useMacroVersionIfAvailable, environment);
    }

    /**
     * Left came back as app space, so the result must be app space. Right is therefore built with
     * the macro version not requested, and a macro-space right is still converted to scratch form.
     */
    private final void buildPassLeftScratch(final AppExpressionI leftResult,
                                            final GTypeI leftType,
                                            final ErrorTarget leftError,
                                            final ExpressionTargetI myTarget,
                                            final GSExecutionEnvironmentI environment) {
        right_.buildPass(new AbstractGeneralExpressionTarget() {
            @Override
            public void setMacroSpace(final MacroExpressionI rightResult,
                                      final GTypeI rightType, final ErrorTarget rightError) {
                buildPassScratch(leftResult, leftType, leftError, MacroExpressionI.
                        doSafeConvertToScratchExpressionI(rightResult, rightError), rightType, rightError,
                        myTarget, environment);
            }

            @Override
            public void setAppSpace(final AppExpressionI rightResult,
                                    final GTypeI rightType, final ErrorTarget rightError) {
                buildPassScratch(leftResult, leftType, leftError,
                rightResult, rightType, rightError, myTarget, environment);
            }

        }, false, environment);
    }

    /**
     * App-space combination: looks up the operation, and if one is found, builds its usage with
     * both app operands and the macro flag set to false.
     */
    private final void buildPassScratch(final AppExpressionI leftResult,
                                        final GTypeI leftType,
                                        final ErrorTarget leftError,
                                        final AppExpressionI rightResult,
                                        final GTypeI rightType,
                                        final ErrorTarget rightError,
                                        final ExpressionTargetI myTarget,
                                        final GSExecutionEnvironmentI environment) {
        try {
            // The quiet lookup can return null when no operation matches the type pair and symbol;
            // the null check below turns that into an error message.
            GSFunctionI foundFunction = StandardGSFunctions.getBinaryOperationQuiet(leftType,
                    rightType, symbol_, environment, symbolError_.createParseMark());
            if (foundFunction == null) {
                // Reports the missing operation by its symbol rather than throwing.
                symbolError_.objectNotFoundError("binary operation", symbol_);
            }
            else {
                foundFunction.buildUsage(myTarget, new ScratchArguments(
                        leftResult, leftType, leftError,
                        rightResult, rightType, rightError), symbolError_,
                        false, environment);
            }
        }
        catch (ParsingException e) {
            // Parse failures from the lookup or from buildUsage are recorded on the symbol's error
            // output and are not passed up to the caller.
            e.updateError(symbolError_);
        }
    }

    /**
     * Macro-space combination, mirroring buildPassScratch but wrapping macro operands and passing
     * true as the macro flag to buildUsage.
     */
    private final void buildPassMacro(final MacroExpressionI leftResult,
                                      final GTypeI leftType,
                                      final ErrorTarget leftError,
                                      final MacroExpressionI rightResult,
                                      final GTypeI rightType,
                                      final ErrorTarget rightError,
                                      final ExpressionTargetI myTarget,
                                      final GSExecutionEnvironmentI environment) {
        try {
            GSFunctionI foundFunction = StandardGSFunctions.getBinaryOperationQuiet(leftType,
                    rightType, symbol_, environment, symbolError_.createParseMark());
            if (foundFunction == null) {
                symbolError_.objectNotFoundError("binary operation", symbol_);
            }
            else {
                foundFunction.buildUsage(myTarget,
                        new MacroArguments(leftResult, leftType, leftError,
                        rightResult, rightType, rightError), symbolError_,
                        true, environment);
            }
        }
        catch (ParsingException e) {
            e.updateError(symbolError_);
        }
    }

    @Override
    public void buildPass(final ExpressionTargetI myTarget,
                          final boolean useMacroVersionIfAvailable,
                          final GSExecutionEnvironmentI environment) {
        // Entry point: left is built first, and the space it lands in decides which helper builds
        // right. For example, a macro left with an app right ends in buildPassScratch with the
        // left converted.
        left_.buildPass(new AbstractGeneralExpressionTarget() {

            @Override
            public void setMacroSpace(final MacroExpressionI result,
                                      final GTypeI type, final ErrorTarget leftError) {
                buildPassLeftMacro(result, type, leftError, myTarget,
                        useMacroVersionIfAvailable, environment);
            }

            @Override
            public void setAppSpace(final AppExpressionI result,
                                    final GTypeI type, final ErrorTarget leftError) {
                buildPassLeftScratch(result, type, leftError, myTarget, environment);
            }

        }, useMacroVersionIfAvailable, environment);
    }

    @Override
    public void end() {
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForFirst() {
        // The left and right nodes serve as the first and second peers, in the same order in which
        // they are resolved and built.
        return left_;
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForSecond() {
        return right_;
    }

    /**
     * <p>An ArgumentValueAccessI for partial binary operation use in app space.</p>
     */
    private static final class ScratchArguments implements FunctionArgumentValueAccessI {
        private final AppExpressionI leftResult_;
        private final GTypeI leftType_;
        private final AppExpressionI rightResult_;
        private final GTypeI rightType_;
        private final ErrorTarget rightError_;
        private final ErrorTarget leftError_;

        public ScratchArguments(final AppExpressionI leftResult,
                                final GTypeI leftType,
                                final ErrorTarget leftError,
                                final AppExpressionI rightResult,
                                final GTypeI rightType,
                                final ErrorTarget rightError) {
            leftResult_ = leftResult;
            leftType_ = leftType;
            leftError_ = leftError;
            rightResult_ = rightResult;
            rightType_ = rightType;
            rightError_ = rightError;
        }

        @Override
        public int getUnnamedArgumentCount() {
            // A binary operation always has exactly two unnamed arguments.
            return 2;
        }

        @Override
        public void requestAllUnnamed(final ExpressionTargetI target,
                                      final boolean useMacroVersionIfAvailable,
                                      final GSExecutionEnvironmentI environment) {
            // Left is delivered before right, which matches index 0 and index 1.
            target.setAppSpace(leftResult_, leftType_, leftError_);
            target.setAppSpace(rightResult_, rightType_, rightError_);
        }

        @Override
        public AppAccess requestScratchArgumentIfAvailable(final String name, final int index,
                                                           final GSExecutionEnvironmentI environment) {
            // Only index 0 gives the left operand; every other index, for example 1, 2 or -1,
            // gives the right one, and the name is ignored.
            return (index == 0) ?
                    new AppAccess(leftResult_, leftType_, leftError_) :
                new AppAccess(rightResult_, rightType_, rightError_);
        }

        @Override
        public boolean requestArgument(final String name, final int index,
                                       final ExpressionTargetI target,
                                       final boolean useMacroVersionIfAvailable,
                                       final GSExecutionEnvironmentI environment) {
            // The index is tested before the name, and both checks for left come before those for
            // right. For example, index 1 with name "left" matches the first branch and delivers
            // the left operand. The name must be non-null whenever the index is not 0.
            if (index == 0 || name.equals("left")) {
                target.setAppSpace(leftResult_, leftType_, leftError_);
            }
            else if (index == 1 || name.equals("right")) {
                target.setAppSpace(rightResult_, rightType_, rightError_);
            }
            else {
                return false;
            }

            return true;
        }

        @Override
        public MacroAccess requestMacroArgumentQuiet(final String name, final int index,
                                                     final boolean errorIfMissing,
                                                     final ErrorTarget missingError,
                                                     final GSExecutionEnvironmentI environment) {
            // Never yields a macro operand, because both are app-space. A known argument records a
            // requires-macro-space error at that operand's location, and an unknown one records a
            // missing-parameter error only when errorIfMissing is set. Both cases return null.
            ErrorTarget foundError;

            if (index == 0 || name.equals("left")) {
                foundError = leftError_;
            }
            else if (index == 1 || name.equals("right")) {
                foundError = rightError_;
            }
            else {
                if (errorIfMissing) {
                    GlitterCompileErrors.setMissingParameter(name, index, missingError);
                }
                return null;
            }

            GlitterCompileErrors.setRequiresMarcoSpaceArgument(name, foundError);
            return null;
        }

        @Override
        public AppAccess[] requestAllUnnamedScratch(final GSExecutionEnvironmentI environment) {
            return new AppAccess[] {
                    new AppAccess(leftResult_, leftType_, leftError_),
                    new AppAccess(rightResult_, rightType_, rightError_)
            };
        }
    }

    /**
     * <p>Internal ArgumentValueAccessI for binary operation in macro space.</p>
     */
    private static final class MacroArguments implements FunctionArgumentValueAccessI {
        private final MacroExpressionI leftResult_;
        private final GTypeI leftType_;
        private final MacroExpressionI rightResult_;
        private final GTypeI rightType_;
        private final ErrorTarget rightError_;
        private final ErrorTarget leftError_;

        public MacroArguments(final MacroExpressionI leftResult,
                              final GTypeI leftType,
                              final ErrorTarget leftError,
                              final MacroExpressionI rightResult,
                              final GTypeI rightType,
                              final ErrorTarget rightError) {
            leftResult_ = leftResult;
            leftType_ = leftType;
            leftError_ = leftError;
            rightResult_ = rightResult;
            rightType_ = rightType;
            rightError_ = rightError;
        }

        @Override
        public int getUnnamedArgumentCount() {
            return 2;
        }

        @Override
        public AppAccess requestScratchArgumentIfAvailable(final String name, final int index,
                                                           final GSExecutionEnvironmentI environment) {
            // Each call converts afresh, reporting any failure at that operand's error target; the
            // result is not cached.
            if (index == 0 || name.equals("left")) {
                return new AppAccess(MacroExpressionI.
                        doSafeConvertToScratchExpressionI(leftResult_,
                        leftError_), leftType_, leftError_);
            }
            else if (index == 1 || name.equals("right")) {
                return new AppAccess(MacroExpressionI.
                        doSafeConvertToScratchExpressionI(rightResult_,
                        rightError_), rightType_, rightError_);
            }
            else {
                // An unknown argument gets null here without any error being recorded, unlike
                // requestMacroArgumentQuiet.
                return null;
            }
        }

        @Override
        public boolean requestArgument(final String name, final int index,
                                       final ExpressionTargetI target,
                                       final boolean useMacroVersionIfAvailable,
                                       final GSExecutionEnvironmentI environment) {
            // Uses the same order of index and name checks as ScratchArguments.requestArgument,
            // but delivers through setMacroSpace.
            if (index == 0 || name.equals("left")) {
                target.setMacroSpace(leftResult_, leftType_, leftError_);
            }
            else if (index == 1 || name.equals("right")) {
                target.setMacroSpace(rightResult_, rightType_, rightError_);
            }
            else {
                return false;
            }

            return true;
        }

        @Override
        public AppAccess[] requestAllUnnamedScratch(final GSExecutionEnvironmentI environment) {
            // Both operands are converted together, left first, so the array lines up with index 0
            // and 1.
            return new AppAccess[] {
                    new AppAccess(MacroExpressionI.
                            doSafeConvertToScratchExpressionI(leftResult_, leftError_),
                            leftType_, leftError_),
                    new AppAccess(MacroExpressionI.
                            doSafeConvertToScratchExpressionI(rightResult_, rightError_),
                            rightType_, rightError_)
            };
        }

        @Override
        public MacroAccess requestMacroArgumentQuiet(final String name, final int index,
                                                     final boolean errorIfMissing,
                                                     final ErrorTarget missingError,
                                                     final GSExecutionEnvironmentI environment) {
            if (index == 0 || name.equals("left")) {
                return new MacroAccess(leftResult_, leftType_, leftError_);
            }
            else if (index == 1 || name.equals("right")) {
                return new MacroAccess(rightResult_, rightType_, rightError_);
            }
            else {
                // A missing parameter is reported only when the caller asks for it; in both cases
                // null is returned.
                if (errorIfMissing) {
                    GlitterCompileErrors.setMissingParameter(name, index, missingError);
                }
                return null;
            }
        }

        @Override
        public void requestAllUnnamed(final ExpressionTargetI target,
                                      final boolean useMacroVersionIfAvailable,
                                      final GSExecutionEnvironmentI environment) {
            // Left is delivered before right, matching the unnamed order used everywhere in this
            // class.
            target.setMacroSpace(leftResult_, leftType_, leftError_);
            target.setMacroSpace(rightResult_, rightType_, rightError_);
        }
    }

    /**
     * <p>Internal root argument access for binary operations.</p>
     */
    private final static class RootArguments implements RootFunctionArgumentValueAccessI {
        private final RootExpressionI leftResult_;
        private final GTypeI leftType_;
        private final RootExpressionI rightResult_;
        private final GTypeI rightType_;
        private final ErrorTarget rightError_;
        private final ErrorTarget leftError_;

        public RootArguments(final RootExpressionI leftResult,
                               final GTypeI leftType,
                               final ErrorTarget leftError,
                               final RootExpressionI rightResult,
                               final GTypeI rightType,
                               final ErrorTarget rightError) {
            leftResult_ = leftResult;
            leftType_ = leftType;
            leftError_ = leftError;
            rightResult_ = rightResult;
            rightType_ = rightType;
            rightError_ = rightError;
        }

        @Override
        public Access[] requestAllUnnamed() {
            // Builds a new array of length two on each call, with the left operand at index 0 and
            // the right at index 1.
            Access[] result = new Access[2];
            result[0] = new Access(leftResult_, leftType_, leftError_);
            result[1] = new Access(rightResult_, rightType_, rightError_);
            return result;
        }

        @Override
        public Access requestRootArgument(final String name, final int index,
                                          final boolean errorIfMissing,
                                          final ErrorTarget missingError) {
            // Index 0 or the name "left" selects left, index 1 or "right" selects right, and
            // anything else returns null, with a missing-parameter error recorded only when
            // errorIfMissing is set.
            if (index == 0 || name.equals("left")) {
                return new Access(leftResult_, leftType_, leftError_);
            }
            else if (index == 1 || name.equals("right")) {
                return new Access(rightResult_, rightType_, rightError_);
            }
            else {
                if (errorIfMissing) {
                    GlitterCompileErrors.setMissingParameter(name, index, missingError);
                }

                return null;
            }
        }
    }
}
