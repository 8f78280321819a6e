/*
 * Compiles a forever loop around a nested statement block. The loop takes one of three forms,
 * depending on whether the body ends up in macro space, in app space or at root level. The
 * constructor gives the block its own child of the parent's execution space, and resolutionPass
 * and buildPass forward to that block. Macro and root-level forms repeat the body in place, asking
 * the callback to stop before each pass, and leave only through a thrown exception. The app form
 * runs the body once into a fresh command set and registers it as a forever block.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.ErrorOutput;

public class ForeverStatement implements JStatementPeer.ForeverPatternPeer, GSStatementI
{
    final private GSStatementBlock statements_;
    final private ErrorOutput foreverKeywordError_;
    
    final private CompileEnvironmentI environment_;
    /**
     * Child of the parent's execution space; the body block runs in a box holding it.
     */
    private GExecutionSpaceType mySpace_;
    
    public ForeverStatement(ErrorOutput error, CompileEnvironmentI environment, GExecutionSpaceType parentSpace)
    {
        foreverKeywordError_ = error;
        environment_ = environment;
        mySpace_ = parentSpace.getChildSpace();
        
        GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(mySpace_);
        statements_ = new GSStatementBlock(error, environment, currentSpace);
    }

    @Override
    public void resolutionPass()
    {
        statements_.resolutionPassInBlock();
    }

    @Override
    public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel)
    {
        // The body is always built as not top level, whatever isTopLevel says.
        RootLevelMacroStatementI compiled = statements_.buildPassRoot(buildEnvironment, false);
        
        return new RootMacroForeverMacroStatements(compiled);
    }
    
    @Override
    public void buildPass(final StatementTargetI myTarget,
            final FileBuildEnvironmentI buildEnvironment)
    {
        // The inner target wraps whatever the block produces, so the loop form follows the body's
        // space. An empty body produces no loop at all.
        statements_.buildPass(new StatementTargetI()
        {
            @Override
            public void setMacroSpace(CompiledMacroStatementI statementResult)
            {   
                myTarget.setMacroSpace(new MacroForeverMacroStatements(statementResult));
            }

            @Override
            public void setAppSpace(CompiledAppStatementI statementResult)
            {
                // The strong-thread setting is read from the compile environment at build time and
                // carried into the compiled loop.
                myTarget.setAppSpace(new AppForeverAppStatements(statementResult, environment_.isStrongThread()));
            }

            @Override
            public void setNoStatement()
            {   
                myTarget.setNoStatement();
            }
        }, buildEnvironment);
    }
    
    /**
     * Each execute method repeats the body for one execution context with no exit but an
     * exception. queryPleaseStop is called before every pass so that a halt request can end the
     * loop.
     */
    static public final class MacroForeverMacroStatements implements CompiledMacroStatementI
    {
        final private CompiledMacroStatementI statements_;
        
        public MacroForeverMacroStatements(CompiledMacroStatementI statements)
        {
            statements_ = statements;
        }

        @Override
        public void executeGeneralStage(GStageDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            while(true)
            {
                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralStage(details, environment, algorithmCallback);
            }
        }

        @Override
        public void executeGeneralSprite(GSpriteDetailsI details,
                GRuntimeEnvironmentI environment,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            while(true)
            {
                algorithmCallback.queryPleaseStop();
                statements_.executeGeneralSprite(details, environment, algorithmCallback);
            }
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            while(true)
            {
                algorithmCallback.queryPleaseStop();
                statements_.executeC64Stage(environment, algorithmCallback);
            }
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            while(true)
            {
                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }
        }
    }

    /**
     * Root-level counterpart of MacroForeverMacroStatements, with only the blueprint form.
     */
    static public final class RootMacroForeverMacroStatements implements RootLevelMacroStatementI
    {
        final private RootLevelMacroStatementI statements_;
        
        public RootMacroForeverMacroStatements(RootLevelMacroStatementI statements)
        {
            statements_ = statements;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            while(true)
            {
                algorithmCallback.queryPleaseStop();
                statements_.executeToBlueprint(data, algorithmCallback);
            }
        }
    }

    static public final class AppForeverAppStatements implements CompiledAppStatementI
    {
        final private CompiledAppStatementI statements_;
        final private boolean isStrongThread_;
        
        
        public AppForeverAppStatements(
                CompiledAppStatementI statements,
                boolean isStrongThread)
        {
            statements_ = statements;
            isStrongThread_ = isStrongThread;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // The body is executed once into this fresh command set, not into the current one.
            BCommandSet commands = new BCommandSet();
            
            statements_.executeToBlueprint(data.createNewCommandSet(commands, isStrongThread_), algorithmCallback);
            
            // The blueprint records the collected commands as a forever block, so the repetition
            // happens when the blueprint runs rather than in this loop.
            data.addForeverBlock(commands, isStrongThread_);
        }
    }
    
    /**
     * Nothing to finish for this statement.
     */
    @Override
    public void end()
    {
    }

    @Override
    public JStatementPeer.Indirect getJStatementForStatements()
    {
        // Returns the body block itself.
        return statements_;
    }
}
