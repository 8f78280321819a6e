/*
 * Holds project-wide state built up while compiling blueprints: a fixed-size table of messages
 * indexed by each MessageIndex lookup number, a growing list of tracking marks numbered by
 * position, counters for net variable and net message numbers, and the stage costumes used to turn
 * a backdrop name into a CostumeIndex. App-specific project data is reached through a SpecificsI
 * chosen by the constructor; without that data, asking for it throws the setRequiresAppProject
 * error. newError hands a ParsingException a SpecificCommonErrorOutput built from the file, line
 * and character of a source-based mark. setStageCostumes must run before getBackdropIndex.
 */
package org.syrabex.glitter.general.blueprint;

import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetMessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseInfo;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public final class ExecuteBlueprintProjectData implements ExecuteBlueprintProjectEnvironmentI
{
    /**
     * One slot per message, sized once by the constructor; slots never registered stay null, and
     * registering the same lookup index twice keeps the last one.
     */
    private final BPMessage[] builtMessages_;
    private int netVariableIndexCount_ = 0;
    private int netMessageIndexCount_ = 0;
    private final ErrorTracker baseErrorTracker_;
    /**
     * Null until setStageCostumes is called; getBackdropIndex dereferences it.
     */
    private BPCostume[] costumes_;

    /**
     * A mark's MarkIndex equals its position in this list.
     */
    private final SimpleVector<BPTrack> marks_ =
                    new SimpleVector<>();

    public ExecuteBlueprintProjectData(
                                       ExecuteBlueprintAppProjectSpecificData appProjectData_,
                                       int numberOfMessages,
                                       ErrorTracker baseErrorTracker)
    {
        this(new AppSpecifics(appProjectData_), numberOfMessages, baseErrorTracker);
    }

    public ExecuteBlueprintProjectData(
                                       int numberOfMessages,
                                       ErrorTracker baseErrorTracker)
    {
        // Uses the shared NULL_SPECIFICS, so getAppSpecificProjectEnvironment throws instead of
        // returning anything.
        this(NULL_SPECIFICS, numberOfMessages, baseErrorTracker);
    }

    private ExecuteBlueprintProjectData(SpecificsI specifics, int numberOfMessages,
                                        ErrorTracker baseErrorTracker)
    {
        specifics_ = specifics;
        baseErrorTracker_ = baseErrorTracker;
        builtMessages_ = new BPMessage[numberOfMessages];
    }

    @Override
    public ExecuteBlueprintAppProjectSpecificData getAppSpecificProjectEnvironment() throws ParsingException
    {
        return specifics_.getAppSpecificProjectEnvironment();
    }

    private static interface SpecificsI
    {
        public ExecuteBlueprintAppProjectSpecificData getAppSpecificProjectEnvironment() throws ParsingException;
    }

    private static final class AppSpecifics implements SpecificsI
    {
        private final ExecuteBlueprintAppProjectSpecificData appProjectData_;

        public AppSpecifics(ExecuteBlueprintAppProjectSpecificData appProjectData)
        {
            appProjectData_ = appProjectData;
        }

        @Override
        public ExecuteBlueprintAppProjectSpecificData getAppSpecificProjectEnvironment() throws ParsingException
        {
            return appProjectData_;
        }
    }

    private final SpecificsI specifics_;

    /**
     * Holds no state, so one instance serves every object built without app data.
     */
    private static final SpecificsI NULL_SPECIFICS = new SpecificsI()
    {
        @Override
        public ExecuteBlueprintAppProjectSpecificData getAppSpecificProjectEnvironment() throws ParsingException
        {
            throw GlitterCompileErrors.setRequiresAppProject();
        }
    };

    public void setStageCostumes(BPCostume[] costumes)
    {
        costumes_ = costumes;
    }

    public GeneralCommonErrorOutput createErrorOutput(String fileName)
    {
        return new GeneralCommonErrorOutput(fileName,
                                            baseErrorTracker_);
    }

    @Override
    public void newError(ParsingException e, CompileObjectMark parseMark)
    {
        // queryType reports the mark's kind through these callbacks; only setIsSourceBased updates
        // the error with a location, while setIsUndefined and setIsGeneral print a stack trace and
        // leave e as it was.
        parseMark.queryType(new CompileObjectMark.TypeUser()
        {
            @Override
            public void setIsSourceBased(String fileName, int lineNumber, int characterNumber)
            {
                e.updateError
                    (new SpecificCommonErrorOutput(createErrorOutput(fileName),
                                                   new ParseInfo(parseMark.getRelatedParseObject(),
                                                                 lineNumber,
                                                                 characterNumber)));
            }

            @Override
            public void setIsUndefined()
            {
                Thread.dumpStack();
            }

            @Override
            public void setIsGeneral(Object data)
            {
                Thread.dumpStack();
            }
        });
    }

    @Override
    public BPTrack allocateTrackingMark(String label, BPItemI value, BPTypeI valueType,
                                        CompileObjectMark parseMark)
    {
        // The new mark's index is the list size before adding, so the first mark gets 0 and the
        // third gets 2, keeping index equal to position.
        BPTrack mark = new BPTrack(new MarkIndex(marks_.size()), label, value, valueType, parseMark);
        marks_.add(mark);
        return mark;
    }

    public BPTrack[] getBuiltMarks()
    {
        return marks_.copyInto(new BPTrack[marks_.size()]);
    }

    public CostumeIndex getBackdropIndex(String backdropName) throws ParsingException
    {
        // Scans from the last costume down, so with names [a, b, a] a lookup of a returns
        // CostumeIndex(2); an empty array goes straight to the throw.
        for (int i = costumes_.length - 1; i >= 0; i--)
        {
            if (costumes_[i].getCostumeName().equals(backdropName))
            {
                return new CostumeIndex(i);
            }
        }

        throw GlitterCompileErrors.createBackdropNotFound(backdropName);
    }

    public NetVariableIndex allocatedNetVariableIndex(VariableIndex relatedIndex)
    {
        // Hands out the current count, then increments: three calls return 0, 1, 2 and leave the
        // count at 3, which getNumberOfNetVariables reports.
        int index = netVariableIndexCount_;
        netVariableIndexCount_++;
        return new NetVariableIndex(index, relatedIndex);
    }

    public NetMessageIndex allocatedNetMessageIndex(MessageIndex relatedMessageIndex)
    {
        int index = netMessageIndexCount_;
        netMessageIndexCount_++;
        return new NetMessageIndex(index, relatedMessageIndex);
    }

    public int getNumberOfNetVariables()
    {
        return netVariableIndexCount_;
    }

    public int getNumberOfNetMessages()
    {
        return netMessageIndexCount_;
    }

    public void registerMessageName(MessageIndex messageIndex, String baseID, String scratchGivenName)
    {
        // The lookup index must be in 0..numberOfMessages-1, or the array store throws
        // ArrayIndexOutOfBoundsException; an earlier entry in that slot is replaced.
        builtMessages_[messageIndex.getLookupIndex()] = new BPMessage(messageIndex, baseID, scratchGivenName);
    }

    public void registerMessageName(BPMessage message)
    {
        builtMessages_[message.getMessageIndex().getLookupIndex()] = message;
    }

    public BPMessage[] getBuiltMessages()
    {
        // Returns the internal array itself, so changes made by the caller show up here.
        return builtMessages_;
    }
}
