/*
 * Compiles a script if or if-else statement. The conditional expression node and the true block
 * are created up front; the false block exists only after getJStatementForFalseStatement has been
 * called. After resolutionPass, buildPass or buildPassRoot asks the conditional which space its
 * result lives in (macro, app or dynamic), builds the true and false blocks, and picks the nested
 * compiled class that fits that combination. Macro conditions are evaluated when the compiled
 * statement executes; app conditions emit blueprint if or if-else blocks; dynamic conditions defer
 * that choice to finaliseExpressionBP. The true and false blocks get sibling child spaces of the
 * parent space, and an anonymous space user marks both as app once the conditional settles to app.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.access.DebugStatementTarget;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.MacroAdjusterExpression;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.glitter.script.util.MacroToScratchStatementConverter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Serves as the peer for both the plain if pattern and the if-else pattern. The getJ...For methods
 * hand out the conditional node and the statement blocks so they can be filled in, and end does
 * nothing, so all checking and code building happens later in resolutionPass and the build passes.
 */
public class IfStatement implements
        JStatementPeer.IfElsePatternPeer,
        JStatementPeer.IfPatternPeer,
        GSStatementI {
    /**
     * Conditional node built in the true branch's space, with meAsExSpaceUser_ as its space user,
     * so settling it to app also flips the branch spaces.
     */
    private final GSExpressionNode conditional_;
    private final GSStatementBlock trueStatements_;
    /**
     * Stays null until getJStatementForFalseStatement is called. Both build entry points test it
     * to choose between the single-branch and the if-else shapes, and the private builders that
     * read it without a check are reached only when it is non-null.
     */
    private GSStatementBlock falseStatementsMaybeNull_;

    /**
     * Error output for the if keyword. It is handed to every block, used for the semantic errors
     * about macro-space branches, and supplies the parse mark when a macro conditional is wrapped
     * as an app expression.
     */
    private final ErrorOutput ifKeywordError_;
    /**
     * When set, a macro conditional guarding app statements is wrapped by
     * CompiledMacroToAppExpression, so the output gets a real if block. When clear, the macro
     * condition is evaluated during execution and picks which app statements are emitted.
     */
    private final boolean isStarMode_;

    private final CompileEnvironmentI environment_;
    /**
     * Space user given to the conditional node; its setIsApp is the only place the two branch
     * spaces are switched to app in this class.
     */
    private final GSSettledExecutionSpaceUser meAsExSpaceUser_;

    /**
     * Child of the parent space shared by the conditional node and the true block (through a box).
     */
    private final GExecutionSpaceType myTrueExSpace_;
    private final GExecutionSpaceType parentSpace_;
    /**
     * Sibling child of the parent space for the else branch. It is created lazily, so it may be
     * null when setIsApp fires.
     */
    private GExecutionSpaceType myFalseExSpace_;
    /**
     * Remembers that the conditional already settled to app, so a false space created afterwards
     * is marked app as well. The two branches then end up marked the same whichever of setIsApp
     * and getJStatementForFalseStatement runs first.
     */
    private boolean isSettledToAppConditional_ = false;

    /**
     * Sets up only the parts every if has: the true space, the conditional node and the true
     * block. The else part waits for getJStatementForFalseStatement.
     */
    public IfStatement(
        final boolean isStarMode,
        final ErrorOutput ifKeywordError,
        final CompileEnvironmentI environment,
        final GExecutionSpaceType parentSpace)
    {
        isStarMode_ = isStarMode;
        ifKeywordError_ = ifKeywordError;
        environment_ = environment;
        parentSpace_ = parentSpace;

        // Each if opens its own child scope, so names declared in the branches stay out of the
        // parent space.
        myTrueExSpace_ = parentSpace.getChildSpace();

        // The true block receives the space through a GExecutionSpaceBox, while the conditional
        // node is given myTrueExSpace_ directly.
        final GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(myTrueExSpace_);

        // Called back by the conditional node when it settles to app space. It pushes that
        // decision into both branch spaces.
        meAsExSpaceUser_ = new GSSettledExecutionSpaceUser()
        {
        	public void setIsApp() {
        		// The flag is set before touching the spaces so that a false branch added later
        		// still copies the app setting in getJStatementForFalseStatement.
        		isSettledToAppConditional_ = true;
        		
        		myTrueExSpace_.setSpaceIsApp();
        		// Null when no else branch has been requested yet; that later request then applies
        		// the app marking from the flag.
        		if (myFalseExSpace_ != null)
        		    myFalseExSpace_.setSpaceIsApp();
        	}
        };

        conditional_ = new GSExpressionNode(
                meAsExSpaceUser_,
                ifKeywordError,
                myTrueExSpace_);

        trueStatements_ = new GSStatementBlock(
                ifKeywordError,
                environment,
                currentSpace);
    }

    /**
     * Resolves names in order: conditional first, against the compile environment, then the true
     * block, then the false block if one exists.
     */
    public void resolutionPass() {
        conditional_.resolutionPass(environment_);
        trueStatements_.resolutionPassInBlock();

        if (falseStatementsMaybeNull_ != null)
            falseStatementsMaybeNull_.resolutionPassInBlock();
    }

    /**
     * Compares the conditional's type with the standard boolean type and reports a mismatch
     * through GlitterCompileErrors at the conditional's error target. Callers run it before
     * building the branches.
     */
    private final void checkConditionalType(
        final GTypeI type,
        final ErrorTarget expressionError,
        final GSExecutionEnvironmentI environment)
    {
        GlitterCompileErrors.checkInvalidTypes(
                StandardGTypes.BOOLEAN_TYPE,
                type,
                expressionError,
                environment);
    }

    /**
     * Builds the if as a root-level macro statement. The conditional goes through a root-level
     * macro-only target, and each branch is built with buildPassRoot and isTopLevel false,
     * whatever value this call received. The result is the single-branch or if-else root-level
     * class depending on whether a false block exists.
     */
    public RootLevelMacroStatementI buildPassRoot(
        final FileBuildEnvironmentI buildEnvironment,
        final boolean isTopLevel)
    {
        final MacroOnlyExpressionTarget conditionalTarget = MacroOnlyExpressionTarget.createAsRootLevel();
        // The target captures the compiled macro expression; quickGetExpression below reads it
        // back after this build call has returned.
        conditional_.buildPass(conditionalTarget, true, buildEnvironment);

        final RootLevelMacroStatementI trueCompiled = trueStatements_.buildPassRoot(
            buildEnvironment,
            false);

        // No else was ever requested, so only the true branch is wrapped and a false condition
        // executes nothing.
        if (falseStatementsMaybeNull_ == null)
        {
            return new IfMacroConditionalMacroStatementsRootLevel(
                conditionalTarget.quickGetExpression(),
                trueCompiled);
        }
        else
        {
            final RootLevelMacroStatementI falseCompiled =
                    falseStatementsMaybeNull_.buildPassRoot(
                        buildEnvironment,
                        false);

            return new IfElseMacroConditionalMacroStatementsRootLevel(
                conditionalTarget.quickGetExpression(),
                trueCompiled,
                falseCompiled);
        }
    }

    /**
     * Builds an if that has no else. The conditional's target receives exactly one of three space
     * reports; each handler checks the type and then builds the true block with a target matched
     * to that conditional kind. Combinations that cannot appear in output only report an error.
     */
    private final void doBuildPassNoFalse(
            final StatementTargetI myTarget,
            final FileBuildEnvironmentI buildEnvironment)
        {
            conditional_.buildPass(new AbstractGeneralExpressionTarget()
                        {
                            // A dynamic conditional is only known at blueprint execution, so the
                            // guarded statements must be app-space statements.
                            public void setDynamicSpace(
                                final DynamicExpressionI conditionalResult,
                                final GTypeI type,
                                final ErrorTarget conditionalError)
                            {
                                checkConditionalType(type, conditionalError, buildEnvironment);

                                trueStatements_.buildPass(new StatementTargetI()
                                        {
                                            public void setMacroSpace(
                                                final CompiledMacroStatementI statementResult)
                                            {
                                                // Nothing is sent to myTarget here; buildPass then
                                                // notices the missing result and falls back to
                                                // setNoStatement.
                                                ifKeywordError_.generalSemanticError(
                                                    "If statement has dynamic space conditional, " +
                                                    "but macro space statements (which would never be seen in output)");
                                            }
                                            public void setAppSpace(
                                                final CompiledAppStatementI statementResult)
                                            {
                                                myTarget.setAppSpace(new IfDynamicConditionalAppStatements(
                                                        conditionalResult,
                                                        statementResult,
                                                        environment_.isStrongThread()));
                                            }
                                            // An empty true block with no else leaves the whole if
                                            // empty, so the statement itself reports no statement.
                                            public void setNoStatement()
                                                {myTarget.setNoStatement();}
                                        },
                                    buildEnvironment);
                            }
                            // Macro conditional: its value can be computed while the statement
                            // executes. The compiled shape depends on the space of the true block.
                            public void setMacroSpace(
                                final MacroExpressionI conditionalResult,
                                final GTypeI type,
                                final ErrorTarget conditionalError)
                            {
                                checkConditionalType(type, conditionalError, buildEnvironment);
                                Thread.dumpStack();

                                trueStatements_.buildPass(new StatementTargetI()
                                        {
                                            // Macro condition with macro statements gives a fully
                                            // macro-space if that evaluates the condition and runs
                                            // the body during execution.
                                            public void setMacroSpace(
                                                final CompiledMacroStatementI statementResult)
                                            {
                                                try {
                                                    myTarget.setMacroSpace(
                                                        new IfMacroConditionalMacroStatements(
                                                            conditionalResult.createMacroExpressionFinal(),
                                                            statementResult));
                                                } catch (final ParsingException e) {
                                                    // createMacroExpressionFinal can throw
                                                    // ParsingException. The error is attached to the
                                                    // conditional's position and no result reaches
                                                    // myTarget.
                                                    e.updateError(conditionalError);
                                                }
                                            }
                                            // App-space statements under a macro conditional:
                                            // isStarMode_ decides between emitting an if block and
                                            // deciding the branch during execution.
                                            public void setAppSpace(
                                                final CompiledAppStatementI statementResult)
                                            {
                                                Debug.println("MACRO CONDITIONAL, SCRATCH STATEMENT");
                                                if (isStarMode_)
                                                {
                                                    try {
                                                        // The macro expression is wrapped as an app
                                                        // expression, so the output contains an if block
                                                        // built from it.
                                                        myTarget.setAppSpace(
                                                            new IfScratchConditionalScratchStatements(
                                                                new CompiledMacroToAppExpression(
                                                                            conditionalResult.createMacroExpressionFinal(),
                                                                            ifKeywordError_.createParseMark()),
                                                                statementResult,
                                                                environment_.isStrongThread()));
                                                    } catch (final ParsingException e) {
                                                        e.updateError(conditionalError);
                                                    }
                                                }
                                                else
                                                {
                                                    try {
                                                        // The condition is evaluated during execution, and
                                                        // the statements are emitted into the output only
                                                        // when it is true.
                                                        myTarget.setAppSpace(
                                                            new IfMacroConditionalScratchStatements(
                                                                conditionalResult.createMacroExpressionFinal(),
                                                                statementResult));
                                                    } catch (final ParsingException e) {
                                                        e.updateError(conditionalError);
                                                    }
                                                }
                                            }
                                            public void setNoStatement()
                                                {myTarget.setNoStatement();}
                                        },
                                    buildEnvironment);
                            }
                            // App-space conditional: its value exists only as a blueprint item, so
                            // only app-space statements can be placed under it.
                            public void setAppSpace(
                                final AppExpressionI conditionalResult,
                                final GTypeI type,
                                final ErrorTarget conditionalError)
                            {
                                checkConditionalType(type, conditionalError, buildEnvironment);

                                trueStatements_.buildPass(new StatementTargetI()
                                        {
                                            public void setMacroSpace(
                                                final CompiledMacroStatementI statementResult)
                                            {
                                                ifKeywordError_.generalSemanticError(
                                                    "If statement has scratch space conditional, " +
                                                    "but macro space statements (which would never be seen in output)");
                                            }
                                            public void setAppSpace(
                                                final CompiledAppStatementI statementResult)
                                            {
                                                try {
                                                    // createAppExpressionFinal may throw
                                                    // ParsingException, which is recorded against the
                                                    // conditional and leaves myTarget without a result.
                                                    myTarget.setAppSpace(
                                                        new IfScratchConditionalScratchStatements(
                                                            conditionalResult.createAppExpressionFinal(),
                                                            statementResult,
                                                            environment_.isStrongThread()));
                                                } catch (final ParsingException e) {
                                                    e.updateError(conditionalError);
                                                }
                                            }
                                            public void setNoStatement()
                                                {myTarget.setNoStatement();}
                                        },
                                    buildEnvironment);
                            }
                        },
                    false,
                    buildEnvironment);
        }

    /**
     * Wraps myTarget in a DebugStatementTarget before delegating. If no branch of the build
     * produced a result (a semantic error, a caught ParsingException, or a path that never calls
     * the target), the debug target reports nothing found and myTarget still receives
     * setNoStatement, so it always hears from this statement.
     */
    public void buildPass(
            final StatementTargetI myTarget,
            final FileBuildEnvironmentI buildEnvironment)
    {
        final DebugStatementTarget debug = new DebugStatementTarget(myTarget);
        buildPassActual(debug, buildEnvironment);
        if (!debug.isFoundResult())
            myTarget.setNoStatement();
    }

    /**
     * Handles a macro conditional whose true block compiled to macro space; the false block
     * decides the shape. Macro false gives a full macro if-else. App false converts the macro true
     * branch with MacroToScratchStatementConverter so both branches are app. An empty false block
     * gives a single-branch macro if.
     */
    private void buildMacroConditionalMacroTrue(
        final MacroExpressionI conditionalResult,
        final ErrorTarget conditionalError,
        final CompiledMacroStatementI trueStatementResult,
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        // Reached only from doBuildTFMacroConditional, which buildPassActual calls only when the
        // false block is non-null.
        final GSStatementBlock fs = falseStatementsMaybeNull_;

        fs.buildPass(
            new StatementTargetI()
            {
                public void setMacroSpace(
                    final CompiledMacroStatementI falseStatementResult)
                {
                    try {
                        myTarget.setMacroSpace(
                            new IfElseMacroConditionalMacroStatements(
                                conditionalResult.createMacroExpressionFinal(),
                                trueStatementResult,
                                falseStatementResult));
                    } catch (final ParsingException e) {
                        e.updateError(conditionalError);
                    }
                }
                public void setAppSpace(
                    final CompiledAppStatementI falseStatementResult)
                {
                    // Mixed spaces are brought to app space, since the true branch can be wrapped
                    // as app but the app false branch cannot become macro.
                    doMacroConditionalWithTwoScratchStatements(
                            conditionalResult,
                            conditionalError,
                            new MacroToScratchStatementConverter(trueStatementResult),
                            falseStatementResult,
                            myTarget);
                }
                public void setNoStatement()
                {
                    try {
                        myTarget.setMacroSpace(
                            new IfMacroConditionalMacroStatements(
                                conditionalResult.createMacroExpressionFinal(),
                                trueStatementResult));
                    } catch (final ParsingException e) {
                        e.updateError(conditionalError);
                    }
                }
            },
            buildEnvironment);
    }

    /**
     * Handles a macro conditional whose true block is app space. A macro false branch is converted
     * to app so the pair can go to doMacroConditionalWithTwoScratchStatements; an app false branch
     * goes there directly.
     */
    private void buildMacroConditionalScratchTrue(
        final MacroExpressionI conditionalResult,
        final ErrorTarget conditionalError,
        final CompiledAppStatementI trueStatementResult,
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        final GSStatementBlock fs = falseStatementsMaybeNull_;
        fs.buildPass(
            new StatementTargetI()
            {
                public void setMacroSpace(
                    final CompiledMacroStatementI falseStatementResult)
                {
                    doMacroConditionalWithTwoScratchStatements(
                            conditionalResult,
                            conditionalError,
                            trueStatementResult,
                            new MacroToScratchStatementConverter(falseStatementResult),
                            myTarget);
                }
                public void setAppSpace(
                    final CompiledAppStatementI falseStatementResult)
                {
                    doMacroConditionalWithTwoScratchStatements(
                            conditionalResult,
                            conditionalError,
                            trueStatementResult,
                            falseStatementResult,
                            myTarget);
                }
                // With no false statements the result is IfMacroConditionalScratchStatements,
                // built here without consulting isStarMode_.
                public void setNoStatement()
                {
                    try {
                        myTarget.setAppSpace(
                            new IfMacroConditionalScratchStatements(
                                conditionalResult.createMacroExpressionFinal(),
                                trueStatementResult));
                    } catch (final ParsingException e) {
                        e.updateError(conditionalError);
                    }
                }
            },
            buildEnvironment);
    }

    /**
     * Entry point for a macro conditional when an else exists. It checks the type here, unlike the
     * app and dynamic paths, which check in buildPassActual before delegating. It then builds the
     * true block and routes on its space through the two buildMacroConditional helpers.
     */
    private void doBuildTFMacroConditional(
        final MacroExpressionI conditionalResult,
        final GTypeI type,
        final ErrorTarget conditionalError,
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        final GSStatementBlock ts = trueStatements_;
        checkConditionalType(type, conditionalError, buildEnvironment);
        ts.buildPass(
            new StatementTargetI() {
                public void setMacroSpace(
                    final CompiledMacroStatementI trueStatementResult)
                {
                    buildMacroConditionalMacroTrue(
                        conditionalResult,
                        conditionalError,
                        trueStatementResult,
                        myTarget,
                        buildEnvironment);
                }
                public void setAppSpace(
                    final CompiledAppStatementI trueStatementResult)
                {
                    buildMacroConditionalScratchTrue(
                        conditionalResult,
                        conditionalError,
                        trueStatementResult,
                        myTarget,
                        buildEnvironment);
                }
                // With an empty true block, the if-else is rewritten as a single-branch if over
                // the negated condition. For example, if x {} else {y} becomes if not x {y}, and
                // the negation comes from wrapping the macro result with the standard macro not
                // operator.
                public void setNoStatement()
                {
                    final MacroAdjusterExpression notConditional = new MacroAdjusterExpression(
                            conditionalResult,
                            StandardGTypes.STANDARD_MACRO_NOTTOR);
                    final GSStatementBlock fs = falseStatementsMaybeNull_;

                    fs.buildPass(
                        new StatementTargetI()
                        {
                            public void setMacroSpace(
                                final CompiledMacroStatementI falseStatementResult)
                            {
                                try {
                                    myTarget.setMacroSpace(
                                        new IfMacroConditionalMacroStatements(
                                            notConditional.createMacroExpressionFinal(),
                                            falseStatementResult));
                                } catch (final ParsingException e) {
                                    e.updateError(conditionalError);
                                }
                            }
                            // The false statements are app space, but the negated condition is
                            // still evaluated during execution rather than emitted as an if block.
                            public void setAppSpace(
                                final CompiledAppStatementI falseStatementResult)
                            {
                                try {
                                    myTarget.setAppSpace(
                                        new IfMacroConditionalScratchStatements(
                                            notConditional.createMacroExpressionFinal(),
                                            falseStatementResult));
                                } catch (final ParsingException e) {
                                    e.updateError(conditionalError);
                                }
                            }
                            // Both branches empty: the statement produces nothing at all.
                            public void setNoStatement()
                                {myTarget.setNoStatement();}
                        },
                        buildEnvironment);
                }
            },
            buildEnvironment);
    }

    /**
     * Builds an if-else whose conditional is app space. Both branches must also be app space; a
     * macro branch only produces a semantic error. Empty branches reduce the result to a
     * single-branch if, using a negated condition when the true block is the empty one.
     */
    private void doBuildTFScratchConditional(
        final AppExpressionI conditionalResult,
        final GTypeI type,
        final ErrorTarget conditionalError,
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        final GSStatementBlock ts = trueStatements_;
        final GSStatementBlock fs = falseStatementsMaybeNull_;
        {
            ts.buildPass(new StatementTargetI() {
                public void setMacroSpace(
                    final CompiledMacroStatementI trueStatementResult)
                {
                    ifKeywordError_.generalSemanticError(
                        "If statement has scratch space conditional, " +
                        "but macro space true statements (which would never be seen in output)");
                }
                public void setAppSpace(
                    final CompiledAppStatementI trueStatementResult)
                {
                    // The false block is built only after the true block has reported an app
                    // result; the nested target combines the two.
                    fs.buildPass(
                        new StatementTargetI()
                        {
                            public void setMacroSpace(
                                final CompiledMacroStatementI falseStatementResult)
                            {
                                ifKeywordError_.generalSemanticError(
                                    "If statement has scratch space conditional, " +
                                    "but macro space false statements (which would never be seen in output)");
                            }
                            public void setAppSpace(
                                final CompiledAppStatementI falseStatementResult)
                            {
                                try {
                                    myTarget.setAppSpace(
                                        new IfElseScratchConditionalScratchStatements(
                                            conditionalResult.createAppExpressionFinal(),
                                            trueStatementResult,
                                            falseStatementResult,
                                            environment_.isStrongThread()));
                                } catch (final ParsingException e) {
                                    e.updateError(conditionalError);
                                }
                            }
                            // Else branch empty: emit a plain if block with the true commands
                            // only.
                            public void setNoStatement()
                            {
                                try {
                                    myTarget.setAppSpace(
                                        new IfScratchConditionalScratchStatements(
                                            conditionalResult.createAppExpressionFinal(),
                                            trueStatementResult,
                                            environment_.isStrongThread()));
                                } catch (final ParsingException e) {
                                    e.updateError(conditionalError);
                                }
                            }
                        },
                        buildEnvironment);
                }

                // True branch empty: negate the app conditional with getNotted so the false
                // statements become the body of a single-branch if. getNotted can throw
                // ParsingException, which the outer catch records against the conditional.
                public void setNoStatement()
                {
                    try {
                        Debug.println("========================================");
                        Debug.println(new Object[]{"CONDITIONAL RESULT:", conditionalResult});
                        final AppExpressionI notConditional = conditionalResult.getNotted(buildEnvironment);

                        // If the false block is also empty, setNoStatement is passed straight to
                        // myTarget.
                        fs.buildPass(
                            new StatementTargetI()
                        {
                            public void setMacroSpace(
                                final CompiledMacroStatementI falseStatementResult)
                            {
                                ifKeywordError_.generalSemanticError(
                                    "If statement has scratch space conditional, " +
                                    "but macro space false statements (which would never be seen in output)");
                            }
                            public void setAppSpace(
                                final CompiledAppStatementI falseStatementResult)
                            {
                                try {
                                    myTarget.setAppSpace(
                                        new IfScratchConditionalScratchStatements(
                                            notConditional.createAppExpressionFinal(),
                                            falseStatementResult,
                                            environment_.isStrongThread()));
                                } catch (final ParsingException e) {
                                    e.updateError(conditionalError);
                                }
                            }
                            public void setNoStatement()
                                {myTarget.setNoStatement();}
                        },
                        buildEnvironment);
                    } catch (final ParsingException e) {
                        e.updateError(conditionalError);
                    }
                }
            },
            buildEnvironment);
        }
    }

    /**
     * Same decision tree as the app conditional, but the compiled classes keep the
     * DynamicExpressionI unfinalised so its kind is resolved only when the blueprint is produced.
     * Here getNotted takes no build environment.
     */
    private void doBuildTFDynamicConditional(
        final DynamicExpressionI conditionalResult,
        final GTypeI type,
        final ErrorTarget conditionalError,
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        final GSStatementBlock ts = trueStatements_;
        final GSStatementBlock fs = falseStatementsMaybeNull_;
        {
            ts.buildPass(new StatementTargetI() {
                public void setMacroSpace(
                    final CompiledMacroStatementI trueStatementResult)
                {
                    ifKeywordError_.generalSemanticError(
                        "If statement has dynamic space conditional, " +
                        "but macro space true statements. Must have App space true statements.");
                }
                public void setAppSpace(
                    final CompiledAppStatementI trueStatementResult)
                {
                    fs.buildPass(
                        new StatementTargetI()
                        {
                            public void setMacroSpace(
                                final CompiledMacroStatementI falseStatementResult)
                            {
                                ifKeywordError_.generalSemanticError(
                                    "If statement has dynamic space conditional, " +
                                    "but macro space false statements. Must have App space false statements.");
                            }
                            // Both branches app: the if-else decision is deferred to
                            // IfElseDynamicConditionalAppStatements at execution.
                            public void setAppSpace(
                                final CompiledAppStatementI falseStatementResult)
                            {
                                        myTarget.setAppSpace(
                                            new IfElseDynamicConditionalAppStatements(
                                                conditionalResult,
                                                trueStatementResult,
                                                falseStatementResult,
                                                environment_.isStrongThread()));
                            }
                            // Empty else: keep only the true branch under the unchanged dynamic
                            // condition.
                            public void setNoStatement()
                            {
                                myTarget.setAppSpace(
                                    new IfDynamicConditionalAppStatements(
                                        conditionalResult,
                                        trueStatementResult,
                                        environment_.isStrongThread()));
                            }
                        },
                        buildEnvironment);
                }

                // Empty true branch: the negated dynamic condition guards the false statements,
                // mirroring the app-conditional path.
                public void setNoStatement()
                {
                    try {
                        Debug.println("========================================");
                        Debug.println(new Object[]{"CONDITIONAL RESULT:", conditionalResult});
                        final DynamicExpressionI notConditional = conditionalResult.getNotted();

                        fs.buildPass(
                            new StatementTargetI()
                        {
                            public void setMacroSpace(
                                final CompiledMacroStatementI falseStatementResult)
                            {
                                ifKeywordError_.generalSemanticError(
                                    "If statement has scratch space conditional, " +
                                    "but macro space false statements (which would never be seen in output)");
                            }
                            public void setAppSpace(
                                final CompiledAppStatementI falseStatementResult)
                            {
                                myTarget.setAppSpace(
                                    new IfDynamicConditionalAppStatements(
                                        notConditional,
                                        falseStatementResult,
                                        environment_.isStrongThread()));
                            }
                            public void setNoStatement()
                                {myTarget.setNoStatement();}
                        },
                        buildEnvironment);
                    } catch (final ParsingException e) {
                        e.updateError(conditionalError);
                    }
                }
            },
            buildEnvironment);
        }
    }

    /**
     * Chooses the build path. Without an else the single-branch builder handles everything.
     * Otherwise the conditional reports its space and each handler sends the result on to the
     * matching doBuildTF method. The false second argument to buildPass contrasts with the
     * root-level build, which passes true.
     */
    private void buildPassActual(
        final StatementTargetI myTarget,
        final FileBuildEnvironmentI buildEnvironment)
    {
        if (falseStatementsMaybeNull_ == null)
        {
            doBuildPassNoFalse(myTarget, buildEnvironment);
        }
        else
        {
            conditional_.buildPass(
                new AbstractGeneralExpressionTarget() {
                    // Type checking for the macro case happens inside doBuildTFMacroConditional,
                    // so none is done here.
                    public void setMacroSpace(
                        final MacroExpressionI conditionalResult,
                        final GTypeI type,
                        final ErrorTarget conditionalError)
                    {
                        doBuildTFMacroConditional(
                            conditionalResult,
                            type,
                            conditionalError,
                            myTarget,
                            buildEnvironment);
                    }

                    public void setAppSpace(
                        final AppExpressionI conditionalResult,
                        final GTypeI type,
                        final ErrorTarget conditionalError)
                    {
                        checkConditionalType(type, conditionalError, buildEnvironment);

                        doBuildTFScratchConditional(
                            conditionalResult,
                            type,
                            conditionalError,
                            myTarget,
                            buildEnvironment);
                    }

                    public void setDynamicSpace(
                        final DynamicExpressionI conditionalResult,
                        final GTypeI type,
                        final ErrorTarget conditionalError)
                    {
                        checkConditionalType(type, conditionalError, buildEnvironment);

                        doBuildTFDynamicConditional(
                            conditionalResult,
                            type,
                            conditionalError,
                            myTarget,
                            buildEnvironment);
                    }
                },
                false,
                buildEnvironment);
        }
    }

    /**
     * Combines a macro conditional with two app-space branches. In star mode the condition is
     * wrapped as an app expression, using the if keyword's parse mark, and an if-else block is
     * emitted. Otherwise the condition is evaluated during execution and only the chosen branch's
     * commands are emitted. A ParsingException from finalising the expression is recorded against
     * the conditional and no result is set.
     */
    private final void doMacroConditionalWithTwoScratchStatements(
        final MacroExpressionI conditionalResult,
        final ErrorTarget conditionalError,
        final CompiledAppStatementI trueStatementResult,
        final CompiledAppStatementI falseStatementResult,
        final StatementTargetI myTarget)
    {
        if (isStarMode_)
        {
            try {
                myTarget.setAppSpace(
                    new IfElseScratchConditionalScratchStatements(
                        new CompiledMacroToAppExpression(
                                    conditionalResult.createMacroExpressionFinal(),
                                    ifKeywordError_.createParseMark()),
                        trueStatementResult,
                        falseStatementResult,
                        environment_.isStrongThread()));
            } catch (final ParsingException e) {
                e.updateError(conditionalError);
            }
        }
        else
        {
            try {
                myTarget.setAppSpace(
                    new IfElseMacroConditionalScratchStatements(
                        conditionalResult.createMacroExpressionFinal(),
                        trueStatementResult,
                        falseStatementResult));
            } catch (final ParsingException e) {
                e.updateError(conditionalError);
            }
        }
    }

    /**
     * Hands the conditional node to the caller so the condition expression can be placed into it.
     */
    public JExpressionPeer.Indirect getJExpressionForConditional()
        {return conditional_;}

    public void end() {
    }

    public JStatementPeer.Indirect getJStatementForTrueStatement()
        {return trueStatements_;}

    /**
     * Creates the else branch on request, so calling it is what turns this into an if-else. A new
     * space and block are made on every call and replace any earlier false block. The space is
     * marked app right away if the conditional has already settled to app.
     */
    public JStatementPeer.Indirect getJStatementForFalseStatement()
    {
    	// A child of the parent space, not of the true space, so the two branches do not share a
    	// scope.
    	myFalseExSpace_ = parentSpace_.getChildSpace();

    	if (isSettledToAppConditional_)
    		myFalseExSpace_.setSpaceIsApp();
    	
        // Built with the same error output and compile environment as the true block, so errors in
        // either branch point back at the if keyword.
        falseStatementsMaybeNull_ = new GSStatementBlock(
                ifKeywordError_,
                environment_,
                new GExecutionSpaceBox(myFalseExSpace_));
        return falseStatementsMaybeNull_;
    }


    /**
     * Fully macro-space if. Each of its four execution entry points first evaluates the condition
     * through calculateMacroValue in the given runtime environment, then forwards to the same
     * entry point of the body only when the boolean is true; a false condition does nothing.
     */
    static final private class IfMacroConditionalMacroStatements implements CompiledMacroStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final CompiledMacroStatementI statements_;

        public IfMacroConditionalMacroStatements(
                    final CompiledMacroExpressionI conditonal,
                    final CompiledMacroStatementI statements)
        {
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeGeneralStage(
            final GStageDetailsI details,
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                statements_.executeGeneralStage(
                    details,
                    environment,
                    algorithmCallback);
        }

        public void executeC64Stage(
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                statements_.executeC64Stage(
                    environment,
                    algorithmCallback);
        }

        public void executeGeneralSprite(
            final GSpriteDetailsI details,
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                statements_.executeGeneralSprite(
                        details,
                        environment,
                        algorithmCallback);
        }

        public void executeToBlueprint(
            final ExecuteBlueprintRootEnvironmentI data,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            // The blueprint entry point evaluates the condition against the runtime environment
            // held inside the root data object.
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment());
            if (conditionalValue.getBooleanValue())
                statements_.executeToBlueprint(data, algorithmCallback);
        }
    }

    /**
     * Root-level single-branch macro if. Like the non-root form it has no else path, and its only
     * entry point is executeToBlueprint.
     */
    static final private class IfMacroConditionalMacroStatementsRootLevel implements RootLevelMacroStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final RootLevelMacroStatementI statements_;

        public IfMacroConditionalMacroStatementsRootLevel(
                    final CompiledMacroExpressionI conditonal,
                    final RootLevelMacroStatementI statements)
        {
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeToBlueprint(
            final ExecuteBlueprintRootEnvironmentI data,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment());
            if (conditionalValue.getBooleanValue())
                statements_.executeToBlueprint(data, algorithmCallback);
        }
    }

    /**
     * Fully macro-space if-else. Each of its four entry points evaluates the condition once and
     * forwards the same call to exactly one of the two branches, so exactly one branch runs per
     * execution.
     */
    static final private class IfElseMacroConditionalMacroStatements implements CompiledMacroStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final CompiledMacroStatementI trueStatements_;
        private final CompiledMacroStatementI falseStatements_;

        public IfElseMacroConditionalMacroStatements(
                    final CompiledMacroExpressionI conditonal,
                    final CompiledMacroStatementI trueStatements,
                    final CompiledMacroStatementI falseStatements)
        {
            conditonal_ = conditonal;
            trueStatements_ = trueStatements;
            falseStatements_ = falseStatements;
        }

        public void executeGeneralStage(
            final GStageDetailsI details,
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeGeneralStage(
                        details,
                        environment,
                        algorithmCallback);
            else
                falseStatements_.executeGeneralStage(
                    details,
                    environment,
                    algorithmCallback);
        }

        public void executeC64Stage(
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeC64Stage(
                        environment,
                        algorithmCallback);
            else
                falseStatements_.executeC64Stage(
                    environment,
                    algorithmCallback);
        }

        public void executeToBlueprint(
            final ExecuteBlueprintRootEnvironmentI data,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment());
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeToBlueprint(data, algorithmCallback);
            else
                falseStatements_.executeToBlueprint(data, algorithmCallback);
        }

        public void executeGeneralSprite(
            final GSpriteDetailsI details,
            final GRuntimeEnvironmentI environment,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment);
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeGeneralSprite(
                        details,
                        environment,
                        algorithmCallback);
            else
                falseStatements_.executeGeneralSprite(
                        details,
                        environment,
                        algorithmCallback);
        }
    }

    /**
     * Root-level counterpart of the macro if-else, with executeToBlueprint as its only entry
     * point.
     */
    static final private class IfElseMacroConditionalMacroStatementsRootLevel implements RootLevelMacroStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final RootLevelMacroStatementI trueStatements_;
        private final RootLevelMacroStatementI falseStatements_;

        public IfElseMacroConditionalMacroStatementsRootLevel(
                    final CompiledMacroExpressionI conditonal,
                    final RootLevelMacroStatementI trueStatements,
                    final RootLevelMacroStatementI falseStatements)
        {
            conditonal_ = conditonal;
            trueStatements_ = trueStatements;
            falseStatements_ = falseStatements;
        }

        public void executeToBlueprint(
            final ExecuteBlueprintRootEnvironmentI data,
            final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment());
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeToBlueprint(data, algorithmCallback);
            else
                falseStatements_.executeToBlueprint(data, algorithmCallback);
        }
    }

    /**
     * Macro condition guarding app-space statements. The condition is evaluated from the data's
     * environment while the blueprint is written, and when true the statements are written
     * straight into the current data, so the output holds no if block.
     */
    static final private class IfMacroConditionalScratchStatements implements CompiledAppStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final CompiledAppStatementI statements_;

        public IfMacroConditionalScratchStatements(
                    final CompiledMacroExpressionI conditonal,
                    final CompiledAppStatementI statements)
        {
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeToBlueprint(
            final ExecuteBlueprintGeneralData data,
            final AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getEnvironment());
            if (conditionalValue.getBooleanValue())
                statements_.executeToBlueprint(data, algorithmCallback);
        }
    }

    /**
     * Macro condition choosing between two app-space branches while the blueprint is written. Only
     * the chosen branch's commands reach the current data, and no if-else block is emitted.
     */
    static final private class IfElseMacroConditionalScratchStatements implements CompiledAppStatementI
    {
        private final CompiledMacroExpressionI conditonal_;
        private final CompiledAppStatementI trueStatements_;
        private final CompiledAppStatementI falseStatements_;

        public IfElseMacroConditionalScratchStatements(
                    final CompiledMacroExpressionI conditonal,
                    final CompiledAppStatementI trueStatements,
                    final CompiledAppStatementI falseStatements)
        {
            conditonal_ = conditonal;
            trueStatements_ = trueStatements;
            falseStatements_ = falseStatements;
        }

        public void executeToBlueprint(
            final ExecuteBlueprintGeneralData data,
            final AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            final GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getEnvironment());
            if (conditionalValue.getBooleanValue())
                trueStatements_.executeToBlueprint(data, algorithmCallback);
            else
                falseStatements_.executeToBlueprint(data, algorithmCallback);
        }
    }

    /**
     * App-space single-branch if. The body is written into its own command set and then attached
     * to the output, together with the computed condition item, as one if block.
     */
    static final private class IfScratchConditionalScratchStatements implements CompiledAppStatementI
    {
        private final CompiledAppExpressionI conditonal_;
        private final CompiledAppStatementI statements_;
        private final boolean isStrongThread_;

        public IfScratchConditionalScratchStatements(
                    final CompiledAppExpressionI conditonal,
                    final CompiledAppStatementI statements,
                    final boolean isStrongThread)
        {
            conditonal_ = conditonal;
            statements_ = statements;
            isStrongThread_ = isStrongThread;
        }

        public void executeToBlueprint(
                final ExecuteBlueprintGeneralData data,
                final AlgorithmCallback algorithmCallback)
                    throws AlgorithmHaltedException
        {
            // A separate command set keeps the body's commands out of the enclosing command list;
            // they appear only inside the if block.
            final BCommandSet trueCommands = new BCommandSet();

            // The condition item is computed before the body runs, and the block is added only
            // after the body's commands are complete.
            final BPItemI conditionalValue = conditonal_.calculateBlueprintValue(data, algorithmCallback);
            // The body writes to a derived data object that targets trueCommands, with the
            // strong-thread setting captured at build time.
            statements_.executeToBlueprint(data.createNewCommandSet(trueCommands, isStrongThread_), algorithmCallback);

            data.addIfBlock(conditionalValue, trueCommands);
        }
    }

    /**
     * If under a dynamic condition, visible within the package rather than private.
     * finaliseExpressionBP reports the condition's real kind through one of five callbacks. An app
     * result produces an if block, like IfScratchConditionalScratchStatements; the macro and
     * primitive results are decided immediately and, when true, the body is written straight into
     * the current data.
     */
    static final class IfDynamicConditionalAppStatements implements CompiledAppStatementI
    {
        final private DynamicExpressionI conditonal_;
        final CompiledAppStatementI statements_;
        final boolean isStrongThread_;

        public IfDynamicConditionalAppStatements(
                    final DynamicExpressionI conditonal,
                    final CompiledAppStatementI statements,
                    final boolean isStrongThread)
        {
            conditonal_ = conditonal;
            statements_ = statements;
            isStrongThread_ = isStrongThread;
        }

        public void executeToBlueprint(
                final ExecuteBlueprintGeneralData data,
                final AlgorithmCallback algorithmCallback)
                    throws AlgorithmHaltedException
        {
            conditonal_.finaliseExpressionBP(
                new DynamicExpressionTargetI()
                {
                    // The condition turned out to be a blueprint item, so emit a real if block
                    // with the body collected separately.
                    public void setAppSpace(final BPItemI result, final AlgorithmCallback algorithmCallback)
                        throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                    {
                        final BCommandSet trueCommands = new BCommandSet();

                        final BPItemI conditionalValue = result;
                        statements_.executeToBlueprint(data.createNewCommandSet(trueCommands, isStrongThread_), algorithmCallback);

                        data.addIfBlock(conditionalValue, trueCommands);
                    }

                    // A macro value is known now: emit the body inline only when it is true, with
                    // no if block.
                    public void setMacroSpace(final GRuntimeValue result, final AlgorithmCallback algorithmCallback)
                        throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                    {
                        if (result.getBooleanValue())
                            statements_.executeToBlueprint(data, algorithmCallback);
                    }

                    // Integers use C-style truth: 0 emits nothing, while 5 or -1 emits the body.
                    public void setIntegerPrimitive(final long value, final AlgorithmCallback algorithmCallback)
                        throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                    {
                        if (value != 0L)
                            statements_.executeToBlueprint(data, algorithmCallback);
                    }

                    // The text counts as true only when it equals true ignoring case, so TRUE or
                    // True emit the body while 1 or an empty string emit nothing.
                    public void setStringPrimitive(final String value, final AlgorithmCallback algorithmCallback)
                        throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                    {
                        if (value.equalsIgnoreCase("true"))
                            statements_.executeToBlueprint(data, algorithmCallback);
                    }

                    public void setBooleanPrimitive(final boolean value, final AlgorithmCallback algorithmCallback)
                        throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                    {
                        if (value)
                            statements_.executeToBlueprint(data, algorithmCallback);
                    }
                },
                data,
                algorithmCallback);
        }
    }

    /**
     * App-space if-else. Both branches are always written, each into its own command set, because
     * the choice is left to the emitted block; the condition item and both sets are then added as
     * one if-else block.
     */
    static final private class IfElseScratchConditionalScratchStatements implements CompiledAppStatementI
    {
        private final CompiledAppExpressionI conditonal_;
        private final CompiledAppStatementI trueStatements_;
        private final CompiledAppStatementI falseStatements_;
        private final boolean isStrongThread_;

        public IfElseScratchConditionalScratchStatements(
                    final CompiledAppExpressionI conditonal,
                    final CompiledAppStatementI trueStatements,
                    final CompiledAppStatementI falseStatements,
                    final boolean isStrongThread)
        {
            conditonal_ = conditonal;
            trueStatements_ = trueStatements;
            falseStatements_ = falseStatements;
            isStrongThread_ = isStrongThread;
        }

        public void executeToBlueprint(
                final ExecuteBlueprintGeneralData data,
                final AlgorithmCallback algorithmCallback)
                    throws AlgorithmHaltedException
        {
            // Separate sets keep each branch's commands nested inside the if-else block rather
            // than in the enclosing list.
            final BCommandSet trueCommands = new BCommandSet();
            final BCommandSet falseCommands = new BCommandSet();

            // The condition is computed first, then the true branch and then the false branch are
            // written, and only then is the block added to data.
            final BPItemI conditionalValue = conditonal_.calculateBlueprintValue(data, algorithmCallback);
            trueStatements_.executeToBlueprint(data.createNewCommandSet(trueCommands, isStrongThread_), algorithmCallback);
            falseStatements_.executeToBlueprint(data.createNewCommandSet(falseCommands, isStrongThread_), algorithmCallback);

            data.addIfElseBlock(conditionalValue, trueCommands, falseCommands);
        }
    }

    /**
     * If-else under a dynamic condition. An app result emits a full if-else block with both
     * branches collected; a macro value or a primitive picks exactly one branch and writes it
     * inline into the current data.
     */
    static final class IfElseDynamicConditionalAppStatements implements CompiledAppStatementI
    {
        final private DynamicExpressionI conditonal_;
        final CompiledAppStatementI trueStatements_;
        final CompiledAppStatementI falseStatements_;
        final boolean isStrongThread_;

        public IfElseDynamicConditionalAppStatements(
                    final DynamicExpressionI conditonal,
                    final CompiledAppStatementI trueStatements,
                    final CompiledAppStatementI falseStatements,
                    final boolean isStrongThread)
        {
            conditonal_ = conditonal;
            trueStatements_ = trueStatements;
            falseStatements_ = falseStatements;
            isStrongThread_ = isStrongThread;
        }

        public void executeToBlueprint(
                final ExecuteBlueprintGeneralData data,
                final AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            conditonal_.finaliseExpressionBP(
                    new DynamicExpressionTargetI()
                    {
                        // Condition known only as a blueprint item: both branches are written into
                        // their own sets and wrapped in an if-else block.
                        public void setAppSpace(final BPItemI result, final AlgorithmCallback algorithmCallback)
                            throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                        {
                            final BCommandSet trueCommands = new BCommandSet();
                            final BCommandSet falseCommands = new BCommandSet();

                            final BPItemI conditionalValue = result;
                            trueStatements_.executeToBlueprint(data.createNewCommandSet(trueCommands, isStrongThread_), algorithmCallback);
                            falseStatements_.executeToBlueprint(data.createNewCommandSet(falseCommands, isStrongThread_), algorithmCallback);

                            data.addIfElseBlock(conditionalValue, trueCommands, falseCommands);
                        }

                        // Macro result: pick the branch now and write its commands directly, with
                        // no block.
                        public void setMacroSpace(final GRuntimeValue result, final AlgorithmCallback algorithmCallback)
                            throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                        {
                            if (result.getBooleanValue())
                                trueStatements_.executeToBlueprint(data, algorithmCallback);
                            else
                                falseStatements_.executeToBlueprint(data, algorithmCallback);
                        }

                        // A nonzero integer selects the true branch. For example, 3 runs
                        // trueStatements_ and 0 runs falseStatements_.
                        public void setIntegerPrimitive(final long value, final AlgorithmCallback algorithmCallback)
                            throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                        {
                            if (value != 0L)
                                trueStatements_.executeToBlueprint(data, algorithmCallback);
                            else
                                falseStatements_.executeToBlueprint(data, algorithmCallback);
                        }

                        // Only a case-insensitive match of true selects the true branch; any other
                        // text, such as false or 1, runs the false branch.
                        public void setStringPrimitive(final String value, final AlgorithmCallback algorithmCallback)
                            throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                        {
                            if (value.equalsIgnoreCase("true"))
                                trueStatements_.executeToBlueprint(data, algorithmCallback);
                            else
                                falseStatements_.executeToBlueprint(data, algorithmCallback);
                        }

                        // A boolean primitive selects the branch directly, and that branch is
                        // written inline into the current data.
                        public void setBooleanPrimitive(final boolean value, final AlgorithmCallback algorithmCallback)
                            throws org.syrabex.solar.algorithm.AlgorithmHaltedException
                        {
                            if (value)
                                trueStatements_.executeToBlueprint(data, algorithmCallback);
                            else
                                falseStatements_.executeToBlueprint(data, algorithmCallback);
                        }
                    },
                    data,
                    algorithmCallback);
        }
    }
}
