/*
 * Compiles a broadcast statement whose name resolves either to a declared message or to a
 * variable, and emits the matching blueprint commands. resolutionPass looks the name up in the
 * project's message index first and falls back to a variable, storing the chosen strategy in
 * handler_. buildPass then delegates to that handler, so resolutionPass must run first; if
 * resolution fails, the no-op handler stays in place and the build emits nothing. A resolved
 * message becomes a BroadcastCompiled. A variable either becomes a name-based broadcast or lets
 * its own expression produce the broadcast. At root level the statement is rejected because it
 * needs app space.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.SimpleMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class BroadcastStatement implements GSStatementI
{
    /**
     * True for a network broadcast; a network broadcast that also waits for completion is reported
     * as an error in resolutionPass.
     */
    final private boolean isNetMessage_;
    final private boolean isWaitComplete_;
    
    /**
     * Name as written in the script; it is looked up as a message first and as a variable only if
     * no message matches.
     */
    final private String messageID_;
    /**
     * Location for every compile error about this statement, and the source of the parse mark used
     * when the broadcast is registered for tracking.
     */
    final private ErrorOutput messageIDError_;
    
    final private CompileEnvironmentI environment_;
    
    /**
     * Default strategy until resolutionPass picks one; it writes nothing to the target, so a
     * failed lookup yields no statement and no second error at build time.
     */
    static private final BroadcastHandlerI NO_HANDLER = new BroadcastHandlerI()
    {
        @Override
        public void doBuild(StatementTargetI target,
                FileBuildEnvironmentI buildEnvironment,
                ErrorOutput messageIDError,
                boolean isWaitComplete,
                boolean isNetMessage)
        {
        }
    };
    
    /**
     * Assigned in resolutionPass and read in buildPass.
     */
    private BroadcastHandlerI handler_ = NO_HANDLER;
    
    public BroadcastStatement(
            String messageID,
            boolean isWaitComplete,
            boolean isNetMessage,
            ErrorOutput messageIDError,
            CompileEnvironmentI environment)
    {
        messageID_ = messageID;
        isWaitComplete_ = isWaitComplete;
        isNetMessage_ = isNetMessage;
        
        messageIDError_ = messageIDError;
        environment_ = environment;
    }
    
    /**
     * Strategy for the build step. The statement's flags and error output are passed in on each
     * call rather than stored, so the handlers only keep what resolution found.
     */
    static private interface BroadcastHandlerI
    {
        public void doBuild(StatementTargetI target,
                FileBuildEnvironmentI buildEnvironment,
                ErrorOutput messageIDError,
                boolean isWaitComplete,
                boolean isNetMessage);
    }

    /**
     * Used when the name matched a message index at compile time.
     */
    static private final class MessageDirectHandler implements BroadcastHandlerI
    {
        final private MessageIndex index_;
        
        public MessageDirectHandler(MessageIndex index)
        {
            index_ = index;
        }
        
        @Override
        public void doBuild(StatementTargetI target,
                FileBuildEnvironmentI buildEnvironment,
                ErrorOutput messageIDError,
                boolean isWaitComplete,
                boolean isNetMessage)
        {
            // Registers the broadcast with the build environment, including whether it waits, and
            // then hands the compiled statement to the target.
            buildEnvironment.registerBroadcastTrack(index_, messageIDError.createParseMark(), isWaitComplete);
            target.setAppSpace(new BroadcastCompiled(index_, isWaitComplete, isNetMessage));        
        }
    }
    
    // Handle string-based broadcast
    static final class StringBasedMacro implements CompiledAppStatementI
    {
        /**
         * Macro-space expression that supplies the message name as a string when the blueprint is
         * generated.
         */
        private final CompiledMacroExpressionI valueExpression_;
        private final boolean isWaitComplete_;
        private final CompileObjectMark parseMark_;
        
        public StringBasedMacro(CompiledMacroExpressionI valueExpression, boolean isWaitComplete, CompileObjectMark parseMark)
        {
            valueExpression_ = valueExpression;
            isWaitComplete_ = isWaitComplete;
            parseMark_ = parseMark;
        }
    
        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // The name is computed from the expression only when the blueprint is generated, so
            // the message sent depends on the value at that point.
            String value = data.calculateStringValue(valueExpression_);
            if (isWaitComplete_)
            {
                Thread.dumpStack();
            }
            else
            {
                // The command set is first marked as a general app target with this statement's
                // parse mark, then a by-name broadcast wrapping the string is added.
                data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addBroadcastByName(new BPItemI.StringExp(value), parseMark_);
            }
        }
    }
    
    /**
     * Same shape as StringBasedMacro, but the name comes from an app-space expression and stays a
     * blueprint item instead of becoming a fixed string. The waiting form goes through
     * addBroadcastAndWaitWithName.
     */
    static final class StringBasedApp implements CompiledAppStatementI
    {
        private final CompiledAppExpressionI valueExpression_;
        private final boolean isWaitComplete_;
        private final CompileObjectMark parseMark_;
        
        public StringBasedApp(CompiledAppExpressionI valueExpression, boolean isWaitComplete, CompileObjectMark parseMark)
        {
            valueExpression_ = valueExpression;
            isWaitComplete_ = isWaitComplete;
            parseMark_ = parseMark;
        }
    
        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            BPItemI value = valueExpression_.calculateBlueprintValue(data, algorithmCallback);
            if (isWaitComplete_)
            {
                data.addBroadcastAndWaitWithName(value, parseMark_);                
            }
            else
            {
                data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addBroadcastByName(value, parseMark_);
            }
        }
        
    }
    
    // Handler for broadcasts whose message comes from a variable
    static final class VariableBasedHandler implements BroadcastHandlerI
    {
        /**
         * Variable found by name in resolutionPass, together with the macro execution scope taken
         * at that time, which is passed on when its access expression is built.
         */
        private final GeneralVariableI variable_;
        private final MacroExScopeMark variableUserMark_;
        
        public VariableBasedHandler(GeneralVariableI variable, MacroExScopeMark variableUserMark)
        {
            variable_ = variable;
            variableUserMark_ = variableUserMark;
        }
    
        @Override
        public void doBuild(StatementTargetI target, FileBuildEnvironmentI buildEnvironment,
                ErrorOutput messageIDError, boolean isWaitComplete, boolean isNetMessage)
        {
            // Create expression to access the variable
            variable_.createAccessExpression(new ExpressionTargetI() {
                @Override
                public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
                    // The variable's type decides the route. A type that can supply a string
                    // becomes a name-based broadcast; any other type is asked to produce the
                    // broadcast itself. Parse failures are reported at the message name.
                    try {
                        // Check if it's a string type
                        if (type.isCanSupply(StandardGTypes.STRING_TYPE)) {
                            // For strings, we need the value at runtime
                            CompiledMacroExpressionI valueExpression = result.createMacroExpressionFinal();
                            // The parse mark comes from the expression's error target, not from
                            // messageIDError.
                            target.setAppSpace(new StringBasedMacro(valueExpression, isWaitComplete, expressionError.createParseMark()));
                        } else {
                            // For non-strings, let the expression handle the broadcast itself
                            result.useAsBroadcastMessage(target, isWaitComplete);
                        }
                    } catch (ParsingException e) {
                        e.updateError(messageIDError);
                    }
                }
                
                @Override
                public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
                    // Same routing as the macro case, but the value stays an app-space expression
                    // that is evaluated into a blueprint item.
                    try {
                        if (type.isCanSupply(StandardGTypes.STRING_TYPE)) {
                            CompiledAppExpressionI valueExpression = result.createAppExpressionFinal();
                            target.setAppSpace(new StringBasedApp(valueExpression, isWaitComplete, expressionError.createParseMark()));
                        } else {
                            result.useAsBroadcastMessage(target, isWaitComplete);
                        }
                    } catch (ParsingException e) {
                        e.updateError(messageIDError);
                    }
                }
                
                @Override
                public void setDynamicSpace(DynamicExpressionI result, GTypeI type, ErrorTarget expressionError) {
                    // A dynamic expression cannot act as a broadcast message and is rejected at
                    // the expression's own location.
                    GlitterCompileErrors.createNotSuitableForBroadcastExpression().updateError(expressionError);
                    Thread.dumpStack();
                }

                @Override
                public void setBooleanPrimitive(boolean value, ErrorTarget expressionError)
                {
                    // Boolean and integer literals are rejected the same way.
                    GlitterCompileErrors.createNotSuitableForBroadcastExpression().updateError(expressionError);
                }

                @Override
                public void setIntegerPrimitive(long value, ErrorTarget expressionError)
                {
                    GlitterCompileErrors.createNotSuitableForBroadcastExpression().updateError(expressionError);
                }
            }, messageIDError, true, variableUserMark_, buildEnvironment);
        }
    }
    
    @Override
    public void resolutionPass()
    {
        // Messages take priority: when a message with this name exists, a variable with the same
        // name is never looked up.
        try
        {
            // First try to find a message with this name
            MessageIndex messageIndex = environment_.getProjectEnvironment().getMessageIndexOrNull(messageID_);
            if (messageIndex != null)
            {
                handler_ = new MessageDirectHandler(messageIndex);
            }
            else
            {
                // If no message found, try to find a variable
                GeneralVariableI variable = environment_.getVariable(messageID_);
                // If getVariable throws, the catch below reports the error and handler_ remains
                // NO_HANDLER.
                handler_ = new VariableBasedHandler(variable, environment_.getMacroExecutionScope());
            }
        }
        catch (ParsingException e)
        {
            e.updateError(messageIDError_);
        }
        
        // This check runs whether or not the lookup succeeded, so the flag conflict is reported
        // even alongside a name error.
        if (isNetMessage_ && isWaitComplete_)
        {
            GlitterCompileErrors.createCannotBroadcastNetAndWait(messageIDError_);
        }
    }
    
    @Override
    public void buildPass(StatementTargetI target,
            FileBuildEnvironmentI buildEnvironment)
    {
        // The chosen handler writes the compiled result directly to target.
        handler_.doBuild(target, buildEnvironment, messageIDError_, isWaitComplete_, isNetMessage_);
    }
    
    @Override
    public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment,
            boolean isTopLevel)
    {
        // Broadcasting needs app space, so at root level an error is recorded and an empty
        // statement is returned so the build can continue.
        GlitterCompileErrors.setRequiresAppSpace(messageIDError_);
        return SimpleMacroStatementI.EMPTY_STATEMENT;
    }
    
    /**
     * Compiled form for a message resolved at compile time; its two flags select one of three
     * blueprint commands.
     */
    static private final class BroadcastCompiled implements CompiledAppStatementI
    {
        final private MessageIndex messageIDIndex_;
        final private boolean isBroadcastAndWaitComplete_;
        final private boolean isNetMessage_;
        
        public BroadcastCompiled(
                MessageIndex messageIDIndex,
                boolean isBroadcastAndWaitComplete,
                boolean isNetMessage)
        {
            messageIDIndex_ = messageIDIndex;
            isNetMessage_ = isNetMessage;
            isBroadcastAndWaitComplete_ = isBroadcastAndWaitComplete;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // If both flags are set, waiting wins here; that pair has already been reported as an
            // error during resolution.
            if (isBroadcastAndWaitComplete_)
            {
                data.addBroadcastAndWait(messageIDIndex_);
            }
            else
            {
                if (isNetMessage_ == true)
                {
                    // A network broadcast first marks the command set as a general app target,
                    // using NULL_MARK because no parse mark is stored here. A plain broadcast is
                    // added directly.
                    data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNetBroadcast(messageIDIndex_);
                }
                else
                {
                    data.getCurrentImmedateCommandSet().addBroadcast(messageIDIndex_);
                }
            }
        }
    }
}
