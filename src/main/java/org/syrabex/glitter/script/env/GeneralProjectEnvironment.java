/*
 * Holds the project-wide compile state for a script project: counters that hand out variable-set,
 * object, global-variable and global-function indices, an ordered list of message names, a
 * variable store created by the base GlobalEnvironment, and the GUI variable errors formed so far.
 * Project variable lookups ask the SpecificProjectEnvironmentI given at construction first and
 * reach the shared store only when it returns null, so a platform can shadow any name. Each
 * allocation advances its own counter, and the count getters read those counters back, so their
 * results only cover what has been allocated up to the call.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.library.statement.GoSceneAppExpression;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

public class GeneralProjectEnvironment 
{
    /**
     * Named variable store created by the base environment for the entity kind "variable";
     * getProjectVariable consults it last, after the specific environment.
     */
    private final AccessStoreX<GeneralVariableI> variables_;
    private final GlobalEnvironment baseEnvironment_;
    /**
     * Message names in registration order; a name's position is its MessageIndex, so entries must
     * not be removed or reordered once indices have been handed out.
     */
    private final SimpleVector<String> messageLookup_ = new SimpleVector<>();
    /**
     * Starts at 1, so this class never hands out a VariableSetIndex of 0.
     */
    private int variableSetIndexCount_ = 1;

    public VariableSetIndex allocateVariableSetIndex()
    {
        // Post-increment returns the current count and then advances it; the first two calls give
        // 1 and 2.
        return new VariableSetIndex(variableSetIndexCount_++);
    }

    /**
     * Number of object indices issued so far; the next ObjectIndex takes this value.
     */
    private int objectCounter_ = 0;

    /**
     * Each holds the index the next allocation will return; the allocate methods hand it out and
     * replace it with its successor.
     */
    private GlobalVariableIndex nextVariableIndex_ = GlobalVariableIndex.createZero();
    private GlobalFunctionIndex nextFunctionIndex_ = GlobalFunctionIndex.createZero();

    /**
     * Every GUI variable error formed through formGUIVariableError, kept here after being returned
     * to the caller.
     */
    private final SimpleVector<GUIVariableError> guiErrors_ = new SimpleVector<>();
    private final SpecificProjectEnvironmentI specificsEnvironment_;

    /**
     * The specific environment may still be under construction (MPUProjectEnvironment passes
     * itself from its own constructor), so this constructor only stores the reference and calls
     * none of its methods.
     */
    public GeneralProjectEnvironment(GlobalEnvironment baseEnvironment, SpecificProjectEnvironmentI specificsEnvironment)
    {
        baseEnvironment_ = baseEnvironment;
        specificsEnvironment_ = specificsEnvironment;
        variables_ = baseEnvironment.createEntityStore("variable");
    }

    public final boolean isCauseErrorOnErrorVars()
    {
        return specificsEnvironment_.isCauseErrorOnErrorVars();
    }

    /**
     * allows a system variable
     */
    protected void forceSpecificVariable(String name, GeneralVariableI variable)
    {
        // MPUProjectEnvironment.registerStage uses this to bind "stage" in the shared store.
        variables_.force(name, variable);
    }

    public ErrorTarget formGUIVariableError(String objectName, String guiVariableName, CompileObjectMark parseMark)
    {
        // The error captures the base environment's error former and tracker along with the parse
        // mark, and it is recorded in guiErrors_ before being returned as the target for
        // reporting.
        final GUIVariableError error = new GUIVariableError(objectName, guiVariableName, baseEnvironment_.getErrorFormer(), parseMark, baseEnvironment_.getBaseTracker());
        guiErrors_.addElement(error);
        return error;
    }

    public void querySpecificEnvironment(SpecificProjectEnvironmentUserI user)
    {
        // Double dispatch: the specific environment calls back the user method for its own
        // platform, for example setIsMPU for MPUProjectEnvironment.
        specificsEnvironment_.querySpecifics(user);
    }

    public GlobalVariableIndex allocateGlobalVariableIndex()
    {
        // Returns the stored next index and keeps its successor, so each call yields a different
        // index and getTotalNumberOfUniqueVariables moves on.
        final GlobalVariableIndex result = nextVariableIndex_;
        nextVariableIndex_ = nextVariableIndex_.allocateNext();
        return result;
    }

    public GlobalFunctionIndex allocateGlobalFunctionIndex()
    {
        // Same scheme as allocateGlobalVariableIndex, with a separate counter for functions.
        final GlobalFunctionIndex result = nextFunctionIndex_;
        nextFunctionIndex_ = nextFunctionIndex_.allocateNext();
        return result;
    }

    public GSCompilingSpriteInfoI getSprite(String spriteName, CompileObjectMark opParseMark) throws ParsingException
    {
        return specificsEnvironment_.getSprite(spriteName, opParseMark);
    }

    public int getTotalNumberOfUniqueVariables()
    {
        // Equals the index the next variable allocation would receive.
        return nextVariableIndex_.getIndex();
    }

    public int getTotalNumberOfUniqueFunctions()
    {
        return nextFunctionIndex_.getIndex();
    }

    public ObjectIndex nextObjectIndex()
    {
        // Post-increment; MPUProjectEnvironment's constructor takes the first index, 0, for its
        // stage.
        return new ObjectIndex(objectCounter_++);
    }

    public int getObjectCount()
    {
        // Number of object indices issued, which is also the value the next ObjectIndex will
        // receive.
        return objectCounter_;
    }

    public int getNumberOfMessages()
    {
        return messageLookup_.size();
    }

    public GlobalEnvironment getSolarEnvironment()
    {
        return baseEnvironment_;
    }

    public GeneralVariableI getProjectVariableIncludingGlobals(String name) throws ParsingException
    {
        // Globals from the specific environment (for MPU, the stage file's local variables) take
        // precedence over project variables of the same name.
        final GeneralVariableI stageVariable = specificsEnvironment_.getGlobalVariableQuiet(name);
        if (stageVariable!=null)
        {
            return stageVariable;
        }

        return getProjectVariable(name);
    }

    public GeneralVariableI getProjectVariable(String name) throws ParsingException
    {
        // A platform-defined variable, such as MPU's "led", shadows any entry of the same name in
        // variables_.
        final GeneralVariableI specificVariable = specificsEnvironment_.getProjectVariableOrNull(name);
        if (specificVariable!=null)
        {
            return specificVariable;
        }

        return variables_.get(name);
    }

    public void registerStage(GeneralVariableI stageVariable)
    {
        // Binds "stage" in the shared store, so getProjectVariable finds it unless the specific
        // environment returns its own variable for that name.
        variables_.force("stage", stageVariable);
    }

    public MessageIndex registerMessage(String name) throws ParsingException
    {
        // A duplicate name is rejected with a repeated-object error, so each name holds exactly
        // one index.
        if (messageLookup_.containsByEquality(name))
        {
            throw ParsingException.createRepeatedObject("message", name);
        }
        // The new index is the size before adding; registering "a" and then "b" gives 0 and 1.
        int messageIndex = messageLookup_.size();
        messageLookup_.addElement(name);
        return new MessageIndex(messageIndex);        
    }

    public String[] getOrderedMessageNames()
    {
        // The array follows MessageIndex order, so element i is the name registered with index i.
        return messageLookup_.copyInto(new String[messageLookup_.size()]);
    }

    public MessageIndex getMessageIndex(String messageID) throws ParsingException
    {
        // A negative result means the name is not registered; this variant throws, while
        // getMessageIndexOrNull returns null.
        final int index = messageLookup_.indexOfByEqualityQuiet(messageID);
        if (index<0)
        {
            throw ParsingException.createObjectNotFound("message", messageID);
        }
        return new MessageIndex(index);
    }

    public MessageIndex getMessageIndexOrNull(String messageID)
    {
        final int index = messageLookup_.indexOfByEqualityQuiet(messageID);
        if (index<0)
        {
            return null;
        }
        return new MessageIndex(index);
    }

    /**
     * Compile-time variable standing for one scene by its SceneIndex. It serves as its own macro
     * expression and its own compiled form: as a value it yields the scene's lookup index as an
     * int, and as a method target it accepts only goScene, which becomes an app-space
     * GoSceneAppExpression with a void result.
     */
    private static final class SceneVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI, CompiledMacroExpressionI
    {
        private final SceneIndex index_;
    
        public SceneVariable(SceneIndex index)
        {
            index_ = index;
        }
    
        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
        {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }
    
        @Override
        public void informMethodCalledOn(String methodName, MacroExScopeMark myScope)
        {
            // NOP
        }
    
        @Override
        public final void queryExSpace(GSExecutionSpaceStateUser user)
        {
            // Marks this expression as belonging to the app execution space.
            user.setIsApp();
        }

        @Override
        public void informBeingUsedAsAppVariableBeforeBuildPass()
        {
            // NOP
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope)
        {
            // NOP
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpression(
                MacroExScopeMark variableUserMacroScope,
                ErrorOutput usageError, GSExecutionEnvironmentI environment)
                throws ParsingException
        {
            // The variable is its own access expression, so no wrapper is built for each use.
            return this;
        }

        @Override
        public void createAccessExpression(ExpressionTargetI target,
                ErrorOutput usageError, boolean useMacroVersionIfAvailable,
                MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment)
        {
            // Offered to the target as a macro-space value of scene type.
            target.setMacroSpace(this, StandardGTypes.SCENE_TYPE, usageError);
        }

        @Override
        public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget,
                String functionName, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable,
                GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException
        {
            // Only goScene is recognised; any other name throws an object-not-found error of kind
            // "function".
            if (functionName.equals("goScene"))
            {
                methodCallTarget.setAppSpace(
                        new GoSceneAppExpression(
                                index_,
                                functionError.createParseMark()),
                                StandardGTypes.VOID_TYPE,
                                functionError);
                return;
            }
            throw ParsingException.createObjectNotFound("function", functionName);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException
        {
            return this;
        }

        @Override
        public void calculateMacroValueInto(
                GRuntimeEnvironmentI environment,
                GRuntimeValue target)
        {
            // The macro value is the scene's lookup index, stored as an int.
            target.setAsInt(index_.getLookupIndex(), null);
        }

        @Override
        public void useAsGoScene(StatementTargetI target) throws ParsingException
        {
            // Uses NULL_MARK because no error output is passed in here, unlike the goScene method
            // call, which takes its parse mark from functionError.
            target.setAppSpace(new GoSceneAppExpression(index_, CompileObjectMark.NULL_MARK));
        }

        @Override
        public SceneExpressionI createAsSceneExpression() throws ParsingException
        {
            return SceneExpressionI.createGivenValue(index_);
        }

        @Override
        public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace)
        {
            // NOP
        }
    }
}
