/*
 * Represents a root-level statement that defines a named message. The constructor registers the
 * name with the project environment at once, so the index exists before any pass runs. At a
 * root-level build it records a message-definition track point and returns a builder that, when
 * executed, registers the index, name and scratch ID as a global message. Outside the root level
 * it produces nothing but an error.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class MessageBlockStatement
implements GSStatementI {

    private final String messageName_;
    private final MessageIndex registeredMessageIndex_;
    private final String scratchID_;
    private final ErrorOutput nameError_;
    private final ErrorOutput keywordError_;
    private final CompileEnvironmentI environment_;

    public MessageBlockStatement(String messageName,
            String scratchID,
            ErrorOutput keywordError,
            ErrorOutput nameError,
            CompileEnvironmentI environment) {
        this.messageName_ = messageName;
        this.scratchID_ = scratchID;
        this.keywordError_ = keywordError;
        this.nameError_ = nameError;
        this.environment_ = environment;
        MessageIndex messageIndex = null;
        // A ParsingException from registration is reported on the name's error output instead of
        // being thrown, and the index then stays null for the later passes.
        try {
            messageIndex = environment_.getProjectEnvironment().registerMessage(this.messageName_);
        } catch (ParsingException e) {
            e.updateError(nameError);
        }
        this.registeredMessageIndex_ = messageIndex;
    }

    @Override
    public void resolutionPass() {
    }

    @Override
    public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
        // Non-root use only records an error against the keyword through GlitterCompileErrors and
        // builds nothing.
        GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(this.keywordError_);
    }

    @Override
    public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
        // The mark is made from the keyword's error output rather than the name's.
        buildEnvironment.registerMessageDefTrack(this.registeredMessageIndex_, this.keywordError_.createParseMark());
        return new MessageBuilder(this.messageName_, this.registeredMessageIndex_, this.scratchID_);
    }

    private final static class MessageBuilder
    implements RootLevelMacroStatementI {

        private final String name_;
        private final MessageIndex messageIndex_;
        private final String scratchID_;

        public MessageBuilder(String name, MessageIndex messageIndex, String scratchID) {
            this.name_ = name;
            this.messageIndex_ = messageIndex;
            this.scratchID_ = scratchID;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException {
            // Runs at blueprint execution with the values captured at build time; the builder
            // holds no reference to the statement or its compile environment.
            data.registerGlobalMessageName(this.messageIndex_, this.name_, this.scratchID_);
        }

    }
}
