/*
 * Compiles a while or repeat-until loop of the script language into one of several executable
 * forms. The choice depends on what the conditional resolves to (a boolean constant, a macro-space
 * expression or an app-space expression) and on where the body ends up. The constructor gives the
 * conditional and the body one shared child execution space. Callers then run resolutionPass and
 * after it buildPass, or buildPassRoot at root level. The nested classes either loop at macro
 * time, re-evaluating the condition, or emit forever, while-loop or wait blocks into blueprint
 * data.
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
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicToAppExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Acts as the parser peer for both loop patterns; isRepeatUntil_ decides which one an instance is,
 * and each build path reads it.
 */
public class WhileOrRepeatUntilStatement implements JStatementPeer.WhilePatternPeer, JStatementPeer.RepeatUntilPatternPeer, GSStatementI {


    /**
     * Loop conditional; it is always built before the body so its resolved space picks the build
     * path for the body.
     */
    private final GSExpressionNode conditional_;
    private final GSStatementBlock statements_;

    private final ErrorOutput whileKeywordError_;
    /**
     * In star mode an app-space body stays a repeated expansion at blueprint time; otherwise it is
     * wrapped in a forever block.
     */
    private final boolean isStarMode_;
    /**
     * When true, the loop runs while the condition is false instead of while it is true.
     */
    private final boolean isRepeatUntil_;
    private final CompileEnvironmentI environment_;

    /**
     * Child of the enclosing space, shared by the conditional and the body so that either can mark
     * it as app space.
     */
    private final GExecutionSpaceType mySpace_;
    /**
     * Handed to the conditional node so it can report back that it needs app space.
     */
    private final GSSettledExecutionSpaceUser meAsExSpaceUser_;

    /**
     * Both the conditional and the body report errors against the same ErrorOutput as the loop
     * keyword.
     */
    public WhileOrRepeatUntilStatement(boolean isStarMode, boolean isRepeatUntil, ErrorOutput error, CompileEnvironmentI environment, GExecutionSpaceType parentSpace) {

        isStarMode_ = isStarMode;
        isRepeatUntil_ = isRepeatUntil;
        whileKeywordError_ = error;
        environment_ = environment;


        mySpace_ = parentSpace.getChildSpace();
        GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(mySpace_);
        // When the conditional settles as app, it is the whole loop's child space that is marked,
        // not just the expression.
        meAsExSpaceUser_ = new GSSettledExecutionSpaceUser() {
            
            @Override
            public void setIsApp() {
                
                mySpace_.setSpaceIsApp();
            }
        };
        // Built against mySpace_ directly, while the body below gets it wrapped in a
        // GExecutionSpaceBox.
        conditional_ = new GSExpressionNode(meAsExSpaceUser_, error, mySpace_);
        statements_ = new GSStatementBlock(error, environment, currentSpace);



    }


    /**
     * Must run before either build pass; it resolves the conditional first and then the body in
     * block mode.
     */
    public void resolutionPass() {


        conditional_.resolutionPass(environment_);
        statements_.resolutionPassInBlock();

    }

    /**
     * Reports a type error through GlitterCompileErrors when the given type does not match
     * BOOLEAN.
     */
    private final void checkConditionalType(GTypeI type, ErrorTarget expressionError, GSExecutionEnvironmentI environment) {

        GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, type, expressionError, environment);
    }
    
    /**
     * Root-level path: the conditional's build target only accepts a macro result, so the whole
     * loop becomes a macro loop that writes to the blueprint.
     */
    public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
        
        // quickGetExpression below reads back the macro expression that the conditional's build
        // pass stored in this target.
        MacroOnlyExpressionTarget conditionalTarget = MacroOnlyExpressionTarget.createAsRootLevel();
        conditional_.buildPass(conditionalTarget, true, buildEnvironment);
        RootLevelMacroStatementI compiled = statements_.buildPassRoot(buildEnvironment, false);

        // Repeat-until gets its own class because the test is inverted, not because the condition
        // was negated.
        return isRepeatUntil_ ? new RepeatUntilMacroConditionalMacroStatementsRootLevel(conditionalTarget.quickGetExpression(), compiled) : new WhileMacroConditionalMacroStatementsRootLevel(conditionalTarget.quickGetExpression(), compiled);
    }

    /**
     * The conditional reports its result through exactly one of the callbacks below, and that
     * callback then builds the body into a matching compiled form and hands it to myTarget.
     */
    public void buildPass(final StatementTargetI myTarget, final FileBuildEnvironmentI buildEnvironment) {

        conditional_.buildPass(new ExpressionTargetI() {
            
            // An integer conditional is not accepted: INT_TYPE is passed as the found type so the
            // BOOLEAN check can report it.
            public void setIntegerPrimitive(long value, final ErrorTarget expressionError) {
                
                checkConditionalType(StandardGTypes.INT_TYPE, expressionError, buildEnvironment);
            }
            
            // A dynamic-space result is wrapped as an app expression and goes down the app-space
            // path.
            public void setDynamicSpace(final DynamicExpressionI result, GTypeI type, final ErrorTarget expressionError) {
                
                Debug.finishMeMarker();
                setAppSpace(new DynamicToAppExpression(result, expressionError.createParseMark()), type, expressionError);
            }
            
            // A constant condition turns the loop into either an endless loop or nothing.
            public void setBooleanPrimitive(boolean value, ErrorTarget expressionError) {
                
                // The test is value != isRepeatUntil_. For example, "while true" gives true and
                // false, so it loops forever, and "repeat until false" gives false and true, so it
                // also loops forever. "While false" and "repeat until true" emit no statement at
                // all.
                if ((value && !isRepeatUntil_) || (!value && isRepeatUntil_)) {
                    
                    statements_.buildPass(new StatementTargetI() {
                        
                        public void setMacroSpace(CompiledMacroStatementI statementResult) {
                            
                            // A macro-space body with a constant loop condition repeats at macro
                            // time through ForeverStatement's macro wrapper.
                            myTarget.setMacroSpace(new ForeverStatement.MacroForeverMacroStatements(statementResult));
                        }
                        
                        public void setAppSpace(CompiledAppStatementI statementResult) {
                            
                            // In star mode the body is expanded over and over at blueprint time
                            // instead of being emitted once inside a forever block.
                            if (isStarMode_) {
                                
                                myTarget.setAppSpace(new MacroForeverScratchStatements(statementResult));
                            }
                            else {
                                
                                // Otherwise the app body is emitted once inside a forever block,
                                // tagged with the environment's strong-thread flag.
                                myTarget.setAppSpace(new ForeverStatement.AppForeverAppStatements(statementResult, environment_.isStrongThread()));
                            }
                        }
                        
                        public void setNoStatement() {
                            
                            myTarget.setNoStatement();
                        }
                    }, buildEnvironment);
                }
                else {
                    
                    myTarget.setNoStatement();
                }
                
            }
            
            
            // A macro-space conditional is known at compile time, so the loop itself runs at macro
            // time, or else drives how app-space code is emitted.
            public void setMacroSpace(final MacroExpressionI conditionalResult, GTypeI type, final ErrorTarget expressionError) {
                
                checkConditionalType(type, expressionError, buildEnvironment);
                statements_.buildPass(new StatementTargetI() {
                    
                    public void setMacroSpace(CompiledMacroStatementI statementResult) {

                        // createMacroExpressionFinal may throw ParsingException, which is recorded
                        // against the conditional's position instead of being passed on.
                        try {
                            
                            CompiledMacroExpressionI conditionalExpression = conditionalResult.createMacroExpressionFinal();
                            
                            myTarget.setMacroSpace(isRepeatUntil_ ? new RepeatUntilMacroConditionalMacroStatements(conditionalExpression, statementResult) : new WhileMacroConditionalMacroStatements(conditionalExpression, statementResult));
                        }
                        catch (ParsingException e) {
                            
                            e.updateError(expressionError);
                        }
                    }
                    
                    // An app-space body under a macro conditional has two forms, chosen by star
                    // mode.
                    public void setAppSpace(CompiledAppStatementI statementResult) {
                        
                        if (isStarMode_) {
                            
                            // The repeat-until form of this case throws through
                            // Debug.finishMeMarker before anything is built.
                            if (isRepeatUntil_) {

                                throw Debug.finishMeMarker();
                            }
                            
                            try {
                                
                                // The macro condition is re-evaluated at blueprint time, and the
                                // body is emitted again each time it holds.
                                myTarget.setAppSpace(new WhileMacroConditionalScratchStatements(conditionalResult.createMacroExpressionFinal(), statementResult));
                            }
                            catch (ParsingException e) {

                                e.updateError(expressionError);
                            }
                        }
                        else {

                            // Outside star mode this combination is still reported through
                            // GlitterCompileErrors, and then the while form is still built.
                            GlitterCompileErrors.createWhileRepeatWithMacroSpaceConditional(expressionError, isRepeatUntil_);
                            if (isRepeatUntil_) {

                                throw Debug.finishMeMarker();
                            }

                            try {

                                // The condition is evaluated only once at blueprint time, and the
                                // body becomes a single forever block when it is true.
                                myTarget.setAppSpace(new MacroConditionalToScratchForeverScratchStatements(conditionalResult.createMacroExpressionFinal(), statementResult, environment_.isStrongThread()));
                            }
                            catch (ParsingException e) {

                                e.updateError(expressionError);
                            }
                            
                        }
                    }
                    
                    public void setNoStatement() {
                        
                        myTarget.setNoStatement();
                    }
                }, buildEnvironment);
            }
            
            // An app-space conditional has to be evaluated by the output program, so only an
            // app-space body or an empty body can be used with it.
            public void setAppSpace(final AppExpressionI conditionalBaseResult, GTypeI type, final ErrorTarget conditionalError) {
                
                checkConditionalType(type, conditionalError, buildEnvironment);
                

                // A ParsingException escaping the body's build pass is recorded against the
                // conditional's error target.
                try {
                    
                    statements_.buildPass(new StatementTargetI() {
                        
                        // For repeat-until the condition is negated once, when this target is
                        // made, so the emitted while-loop block runs while the until condition is
                        // false.
                        AppExpressionI conditionalResult = isRepeatUntil_ ? conditionalBaseResult.getNotted(buildEnvironment) : conditionalBaseResult;
                        public void setMacroSpace(CompiledMacroStatementI statementResult) {
                            
                            // A macro body cannot depend on a runtime condition, so this is
                            // reported as a semantic error and nothing is passed to myTarget.
                            whileKeywordError_.generalSemanticError((isRepeatUntil_ ? "Repeat until" : "While") + " statement has scratch space conditional, but macro space statements (which would never be seen in output)");
                        }
                        
                        public void setAppSpace(CompiledAppStatementI statementResult) {

                            try {
                                
                                // The negated or plain condition and the body become one
                                // while-loop block at blueprint time.
                                myTarget.setAppSpace(new WhileAppConditionalAppStatements(conditionalResult.createAppExpressionFinal(), statementResult, environment_.isStrongThread()));
                            }
                            catch (ParsingException e) {

                                e.updateError(conditionalError);
                            }
                            
                        }
                        
                        // An empty body turns the loop into a wait. It uses the un-negated
                        // condition because ScratchWait picks wait-until or wait-while itself from
                        // isRepeatUntil_.
                        public void setNoStatement() {
                            
                            try {
                                
                                myTarget.setAppSpace(new ScratchWait(conditionalBaseResult.createAppExpressionFinal(), isRepeatUntil_));
                            }
                            catch (ParsingException e) {
                                
                                e.updateError(conditionalError);
                            }
                        }
                        
                    }, buildEnvironment);
                }
                catch (ParsingException e) {
                    
                    e.updateError(conditionalError);
                }

               
                
            }
        }, false, buildEnvironment);
    }


    /**
     * Macro-time while loop. Each execute method re-evaluates the condition before each pass, so a
     * condition that starts out false runs the body zero times.
     */
    private static final class WhileMacroConditionalMacroStatements implements CompiledMacroStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final CompiledMacroStatementI statements_;
        
        public WhileMacroConditionalMacroStatements(CompiledMacroExpressionI conditonal, CompiledMacroStatementI statements) {
            
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeGeneralStage(GStageDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {


            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                // The callback is checked before each pass, which gives it a point to halt a macro
                // loop that would never end.
                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralStage(details, environment, algorithmCallback);
            }
        }

        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                algorithmCallback.queryPleaseStop();
                statements_.executeC64Stage(environment, algorithmCallback);
            }
        }

        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralSprite(details, environment, algorithmCallback);
            }
        }

        /**
         * Only the blueprint variant fetches the runtime environment from the root data; it is
         * fetched once and reused for every condition test.
         */
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {


            GRuntimeEnvironmentI environment = data.getRuntimeEnvironment();

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {


                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }

        }
        
    }

    /**
     * Root-level counterpart of the macro while loop; its body is a root-level statement and only
     * blueprint execution is supported.
     */
    private static final class WhileMacroConditionalMacroStatementsRootLevel implements RootLevelMacroStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final RootLevelMacroStatementI statements_;
        
        public WhileMacroConditionalMacroStatementsRootLevel(CompiledMacroExpressionI conditonal, RootLevelMacroStatementI statements) {
            
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {


           
            // The runtime environment is fetched from data again for each condition test.
            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment()); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment())) {


                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }

        }
        
    }

    /**
     * Macro-time repeat-until loop: the same as the while form but with the test inverted. The
     * condition is checked before the first pass too, so a condition that is already true at entry
     * runs the body zero times.
     */
    private static final class RepeatUntilMacroConditionalMacroStatements implements CompiledMacroStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final CompiledMacroStatementI statements_;

        public RepeatUntilMacroConditionalMacroStatements(CompiledMacroExpressionI conditonal, CompiledMacroStatementI statements) {
            
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeGeneralStage(GStageDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); !conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralStage(details, environment, algorithmCallback);
            }
        }

        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); !conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                algorithmCallback.queryPleaseStop();
                statements_.executeC64Stage(environment, algorithmCallback);
            }
        }

        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(environment); !conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(environment)) {

                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralSprite(details, environment, algorithmCallback);
            }
        }

        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

           
            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment()); !conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment())) {


                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }

        }
        
    }
    
    /**
     * Root-level repeat-until; the body repeats until the macro condition evaluates true, and it
     * is checked before each pass.
     */
    private static final class RepeatUntilMacroConditionalMacroStatementsRootLevel implements RootLevelMacroStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final RootLevelMacroStatementI statements_;

        public RepeatUntilMacroConditionalMacroStatementsRootLevel(CompiledMacroExpressionI conditonal, RootLevelMacroStatementI statements) {
            
            conditonal_ = conditonal;
            statements_ = statements;
        }

        
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

           
            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment()); !conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(data.getRuntimeEnvironment())) {


                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }

        }
        
    }

    /**
     * Star-mode while loop: the macro condition is re-tested at blueprint time, and each true
     * result emits the app body into data once more.
     */
    private static final class WhileMacroConditionalScratchStatements implements CompiledAppStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final CompiledAppStatementI statements_;

        public WhileMacroConditionalScratchStatements(CompiledMacroExpressionI conditonal, CompiledAppStatementI statements) {
            
            conditonal_ = conditonal;
            statements_ = statements;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {


            for (GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getEnvironment()); conditionalValue.getBooleanValue(); conditionalValue = conditonal_.calculateMacroValue(data.getEnvironment())) {


                statements_.executeToBlueprint(data, algorithmCallback);
                // Here the stop check comes after each emitted body instead of before it.
                algorithmCallback.queryPleaseStop();
            }

        }

        
    }

    /**
     * Turns a macro condition into a choice made at blueprint time between an unending app loop
     * and nothing.
     */
    private static final class MacroConditionalToScratchForeverScratchStatements implements CompiledAppStatementI {


        private final CompiledMacroExpressionI conditonal_;
        private final CompiledAppStatementI statements_;
        private final boolean isStrongThread_;

        public MacroConditionalToScratchForeverScratchStatements(CompiledMacroExpressionI conditonal, CompiledAppStatementI statements, boolean isStrongThread) {
            
            conditonal_ = conditonal;
            statements_ = statements;
            isStrongThread_ = isStrongThread;
        }


        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {


            // Evaluated exactly once, so the body is never emitted more than once by this
            // statement.
            GRuntimeValue conditionalValue = conditonal_.calculateMacroValue(data.getEnvironment());
            boolean value = conditionalValue.getBooleanValue();

            if (value) {

                // The body is generated into a fresh command set that is separate from the current
                // one, and that set is then attached as a forever block.
                BCommandSet commands = new BCommandSet();
                statements_.executeToBlueprint(data.createNewCommandSet(commands, isStrongThread_), algorithmCallback);
                data.addForeverBlock(commands, isStrongThread_);
            }
        }
    }

    /**
     * Star-mode forever loop: the app body is emitted again and again into the same data.
     */
    private static final class MacroForeverScratchStatements implements CompiledAppStatementI {

        private final CompiledAppStatementI statements_;

        public MacroForeverScratchStatements(CompiledAppStatementI statements) {
            
            statements_ = statements;
        }


        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            // Only left when the callback halts the algorithm
            while (true){

                statements_.executeToBlueprint(data, algorithmCallback);
                algorithmCallback.queryPleaseStop();
            }

        }
    }
  
        
    /**
     * Emits a while-loop block whose condition is evaluated by the output program.
     */
    private static final class WhileAppConditionalAppStatements implements CompiledAppStatementI {

        private final CompiledAppExpressionI conditonal_;
        private final CompiledAppStatementI statements_;
        private final boolean isStrongThread_;
        
        public WhileAppConditionalAppStatements(CompiledAppExpressionI conditonal, CompiledAppStatementI statements, boolean isStrongThread) {
            
            conditonal_ = conditonal;
            statements_ = statements;
            isStrongThread_ = isStrongThread;
        }


        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {

            // The condition's blueprint value is computed against the current data, before the
            // body is generated into its own command set. Both are then combined into one
            // while-loop block.
            BCommandSet commands = new BCommandSet();
            BPItemI conditionalValue = conditonal_.calculateBlueprintValue(data, algorithmCallback);
            statements_.executeToBlueprint(data.createNewCommandSet(commands, isStrongThread_), algorithmCallback);
            data.addWhileLoopBlock(conditionalValue, commands, isStrongThread_);
        }

       
        
    }

    
    /**
     * Emits a single wait block in place of a loop with an empty body; isUntil_ selects wait-until
     * or wait-while.
     */
    private static final class ScratchWait implements CompiledAppStatementI {

        private final CompiledAppExpressionI untilConditonal_;
        private final boolean isUntil_;
        
        public ScratchWait(CompiledAppExpressionI untilConditonal, boolean isUntil) {
            
            untilConditonal_ = untilConditonal;
            isUntil_ = isUntil;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)  throws AlgorithmHaltedException {

           
            BPItemI conditionalValue = untilConditonal_.calculateBlueprintValue(data, algorithmCallback);
            
            if (isUntil_) {

                data.addWaitUntil(conditionalValue);
            }
            else {
                
                data.addWaitWhile(conditionalValue);
            }
            
        }

    }

    /**
     * Called when the loop pattern ends; it does nothing, because the loop is built later in
     * buildPass or buildPassRoot.
     */
    public void end() {
        
    }

    /**
     * Lets the parser fill in the conditional node.
     */
    public JExpressionPeer.Indirect getJExpressionForConditional() {

        return conditional_;
    }

    /**
     * Lets the parser fill in the loop body block.
     */
    public JStatementPeer.Indirect getJStatementForStatement() {

        return statements_;
    }


}
