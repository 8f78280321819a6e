/*
 * Builds a message-triggered event type from a message name. resolutionPass looks the name up in
 * the project's message index. registerInterestPoints then registers a message event block track
 * for that index, and buildCompiledEventType wraps the same index in a GMessageEventType, so both
 * depend on resolution having run first.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.compiled.GMessageEventType;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class MessageEventHandler implements GSEventTypeBuilderI {
    private final String messageName_;
    private final ErrorOutput messageError_;
    /**
     * Null until resolutionPass succeeds, and stays null if the lookup fails.
     */
    private MessageIndex messageIndex_;

    public MessageEventHandler(final String messageName, final ErrorOutput messageError) {
        messageName_ = messageName;
        messageError_ = messageError;
    }

    @Override
    public void registerInterestPoints(final FileBuildEnvironmentI environment) {
        environment.registerMessageEventBlockTrack(messageIndex_, messageError_.createParseMark());
    }

    @Override
    public GEventTypeI buildCompiledEventType(final GSExecutionEnvironmentI environment) {
        return new GMessageEventType(messageIndex_);
    }

    @Override
    public void resolutionPass(final CompileEnvironmentI baseEnvironment) {
        // A failed lookup is recorded in messageError_ rather than propagated, so compilation
        // continues and more errors can be collected.
        try {
            messageIndex_ = baseEnvironment.getProjectEnvironment().getMessageIndex(messageName_);
        }
        catch (final ParsingException e) {
            e.updateError(messageError_);
        }
    }
}
