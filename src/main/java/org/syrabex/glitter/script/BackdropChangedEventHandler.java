/*
 * Compiles a backdrop-changed event type from one backdrop expression. The parser fills the
 * expression node obtained from getJExpressionForBackdropRef. resolutionPass stores the compile
 * environment and resolves the node, and it must run before buildCompiledEventType, which reads
 * that environment. buildCompiledEventType hands an EventBuilder to the project environment. For a
 * standard project the builder compiles the expression into a BackdropTarget. For MPU and C64
 * projects it reports an error and yields ERROR_EVENT. Inside BackdropTarget any unusable value
 * reports an error and yields FLAG_EVENT, so a build still returns an event type.
 */
package org.syrabex.glitter.script;

import org.syrabex.gjava.taltavex.peg.base.JEventTypePeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GBackdropChangedEventType;
import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.C64ProjectEnvironment;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.script.env.MPUProjectEnvironment;
import org.syrabex.glitter.script.env.SpecificProjectEnvironmentUserI;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;

public class BackdropChangedEventHandler implements GSEventTypeBuilderI,
    JEventTypePeer.BackdropChangedPatternPeer
{
    /**
     * Receives the MPU and C64 project errors reported by EventBuilder.
     */
    private final ErrorOutput error_;
    /**
     * Created with GSSettledExecutionSpaceUser.NO_ACTION in the execution space given to the
     * constructor.
     */
    private final GSExpressionNode backdropExpression_;
    /**
     * Null until resolutionPass runs; buildCompiledEventType dereferences it.
     */
    private CompileEnvironmentI baseEnvironment_;



    public BackdropChangedEventHandler(ErrorOutput error, GExecutionSpaceType myExSpace)
    {
        error_ = error;
        backdropExpression_ = new GSExpressionNode(
            GSSettledExecutionSpaceUser.NO_ACTION, error, myExSpace);
    }



    @Override
    public void registerInterestPoints(FileBuildEnvironmentI environment)
    {
    }



    /**
     * Turns the built backdrop expression into result_. Macro values that can supply a string, and
     * boolean or integer primitives, become a GBackdropChangedEventType. Other values report an
     * error and set FLAG_EVENT.
     */
    private static final class BackdropTarget implements ExpressionTargetI
    {
        private GEventTypeI result_;
        private final GSExecutionEnvironmentI environment_;
        private final StandardProjectEnvironment projectEnvironment_;
        


        public BackdropTarget(GSExecutionEnvironmentI environment, 
            StandardProjectEnvironment projectEnvironment)
        {
            environment_ = environment;
            projectEnvironment_ = projectEnvironment;
        }



        @Override
        public void setMacroSpace(MacroExpressionI result, 
            GTypeI type, ErrorTarget expressionError)
        {
            // Example: a macro value whose type cannot supply STRING_TYPE, such as a plain number
            // type, is reported through checkInvalidTypes instead of being compiled.
            if (type.isCanSupply(StandardGTypes.STRING_TYPE))
            {
                create(result, expressionError);
            }
            else
            {
                GlitterCompileErrors.checkInvalidTypes(type, 
                    StandardGTypes.STRING_TYPE, expressionError, environment_);
                result_ = GEventTypeI.FLAG_EVENT;
            }
        }



        /**
         * createMacroExpressionFinal can throw ParsingException. The error is then copied onto
         * expressionError and FLAG_EVENT stands in as the result.
         */
        private final void create(MacroExpressionI result, ErrorTarget expressionError)
        {
            try 
            {
                CompiledMacroExpressionI backdropFinal = result.createMacroExpressionFinal();

                result_ = new GBackdropChangedEventType(backdropFinal, 
                    expressionError.createParseMark());
            }
            catch (ParsingException e)
            {
                e.updateError(expressionError);
                result_ = GEventTypeI.FLAG_EVENT;
            }
        }



        @Override
        public void setAppSpace(AppExpressionI result, 
            GTypeI type, ErrorTarget expressionError)
        {
            // App-space results are rejected with a requires-macro-space error.
            GlitterCompileErrors.setExpressionRequiresMarcoSpace(expressionError);
            result_ = GEventTypeI.FLAG_EVENT;
        }



        @Override
        public void setBooleanPrimitive(boolean value, ErrorTarget expressionError)
        {
            // Primitive booleans and integers skip the STRING_TYPE check applied to macro results
            // and are compiled directly as the backdrop value.
            create(CompiledBooleanPrimitive.getPrimitive(value), expressionError);
        }



        @Override
        public void setIntegerPrimitive(long value, ErrorTarget expressionError)
        {
            create(new CompiledIntPrimitive(value, expressionError.createParseMark()),
                expressionError);
        }


        @Override
        public void setDynamicSpace(DynamicExpressionI result, 
            GTypeI type, ErrorTarget expressionError)
        {
            // Reports not-implemented and prints the current stack trace to standard error via
            // Thread.dumpStack before falling back to FLAG_EVENT.
            GlitterCompileErrors.setNotImplementedYet(expressionError);

            Thread.dumpStack();

            result_ = GEventTypeI.FLAG_EVENT;
        }
    }




    /**
     * result_ is set by whichever set method the project environment calls and stays null if none
     * is called.
     */
    private static final class EventBuilder 
        implements SpecificProjectEnvironmentUserI
    {
        private final GSExecutionEnvironmentI environment_;
        private final ErrorOutput error_;
        private GEventTypeI result_;
        private final GSExpressionNode backdropExpression_;



        public EventBuilder(GSExpressionNode backdropExpression,
            GSExecutionEnvironmentI environment, ErrorOutput error)
        {
            backdropExpression_ = backdropExpression;
            environment_ = environment;
            error_ = error;
        }



        @Override
        public void setIsStandard(StandardProjectEnvironment standard)
        {
            BackdropTarget target = new BackdropTarget(environment_, standard);

            // Compiles the expression into a fresh target each time and then copies that target's
            // result.
            backdropExpression_.buildPass(target, true, environment_);

            result_ = target.result_;

        }



        @Override
        public void setIsMPU(MPUProjectEnvironment mpuProjectEnvironment)
        {
            // MPU and C64 projects get ERROR_EVENT rather than the FLAG_EVENT used for expression
            // errors.
            GlitterCompileErrors.setInvalidExpressionForMPU(error_);
            result_ = GEventTypeI.ERROR_EVENT;
        }



        @Override
        public void setIsC64(C64ProjectEnvironment environment)
        {
            GlitterCompileErrors.setInvalidExpressionForC64(error_);
            result_ = GEventTypeI.ERROR_EVENT;
        }
    }



    @Override
    public GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment)
    {

        // Relies on resolutionPass having run; otherwise baseEnvironment_ is null and this throws.
        GeneralProjectEnvironment projectEnvironment 
            = baseEnvironment_.getProjectEnvironment();

        EventBuilder eventBuilder = new EventBuilder(backdropExpression_, 
            environment, error_);
        projectEnvironment.querySpecificEnvironment(eventBuilder);

        // Null if querySpecificEnvironment called none of the builder's set methods.
        return eventBuilder.result_;
    }



    @Override
    public void resolutionPass(CompileEnvironmentI baseEnvironment)
    {
        // The environment is stored before the node is resolved, so it is in place even if the
        // resolution call fails.
        baseEnvironment_ = baseEnvironment;
        backdropExpression_.resolutionPass(baseEnvironment);
    }



    @Override
    public void end()
    {
    }



    @Override
    public JExpressionPeer.Indirect getJExpressionForBackdropRef()
    {
        return backdropExpression_;
    }
}
