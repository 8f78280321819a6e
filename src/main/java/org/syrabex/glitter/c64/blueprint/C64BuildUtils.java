/*
 * Translates a C64 stage blueprint into records on a ProjectDetailsRecord. buildZenrorenDesign
 * first creates a global record and a matchup for every variable, then visits each root item of
 * the stage. Procedures become ProcDefRecords with parameter offsets and a child local-variable
 * environment, while flag events and message events become threads. Statement bodies are handed to
 * C64StatementBuilder. Types and item kinds are dispatched through visitor callbacks, so each case
 * runs inside an anonymous handler.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPParametersTargetI;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRootItemTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.BPTypeSpecificsUserI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.blueprint.BPVariableTargetI;
import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.zenroren.normal.BooleanVariableRecord;
import org.syrabex.glitter.zenroren.normal.ByteVariableRecord;
import org.syrabex.glitter.zenroren.normal.ExpressionGroup;
import org.syrabex.glitter.zenroren.normal.GeneralThreadRecord;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.glitter.zenroren.normal.ProcDefRecord;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.glitter.zenroren.normal.UShortVariableRecord;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class C64BuildUtils {


    /**
     * Picks the expression class from the item's type and delegates to the matching builder:
     * one-byte values go to the byte builder, two-byte values to the short builder and booleans to
     * the boolean builder. String, int and any types print a stack trace and leave the target
     * unset, and void and double do nothing.
     */
    public static final void buildExpression(final BPItemI base, final ExpressionGroup target, final C64BuildEnvironment environment, final C64LocalVariableEnvironment varEnvironment) {
        BPTypeI type = base.getType();
        type.getSpecifics(new BPTypeSpecificsUserI(){

            @Override
            public void setIsVoid() {
                //TODO: blocks that return nothing
            }

            @Override
            public void setIsString() {
                Thread.dumpStack();
            }

            @Override
            public void setIsInt() {
                Thread.dumpStack();
            }

            @Override
            public void setIsDouble() {
                //TODO: probably some things will return this
            }

            @Override
            public void setIsByte(boolean isSigned, int byteLength) {
               // For example, byteLength 1 selects ByteClass and byteLength 2 selects ShortClass,
               // while byteLength 4 falls through to the stack dump.
               if(byteLength==1) {
                   ExpressionGroup.ByteClass bc = target.setAsByteClass();
                   C64ByteExpressionBuilder.buildExpression(base, bc.createExpGroup(), environment, varEnvironment);
               }else if(byteLength==2) {
                   ExpressionGroup.ShortClass bc = target.setAsShortClass();
                   C64UShortExpressionBuilder.buildExpression(base, bc.createExpGroup(), environment, varEnvironment);
               }else{
                   Thread.dumpStack();
               }
            }

            @Override
            public void setIsBoolean() {
                ExpressionGroup.BooleanClass bc = target.setAsBooleanClass();
                C64BooleanExpressionBuilder.buildExpression(base, bc.createExpGroup(), environment, varEnvironment);
            }

            @Override
            public void setIsAny() {
                Thread.dumpStack();
            }

        });
    }

    public static final void buildZenrorenDesign(BPC64Project project, BPC64Stage stage, final ProjectDetailsRecord details) {
        BPVariableI[] variableDefs = stage.getVariableDefs();
        // Indexed by each variable's lookup index. The environment holds this same array, and the
        // loop below fills it before any event is built, so statement building can read every
        // matchup.
        C64VariableMatchup[] matchupStore = new C64VariableMatchup[variableDefs.length];
        C64BuildEnvironment buildEnvironment = new C64BuildEnvironment(details,matchupStore,stage.getNumberOfProcedures(),project.getGlobalMessages());
        // A single root environment is shared by all events; each procedure derives a child from
        // it.
        C64LocalVariableEnvironment rootVarEnvironment = C64LocalVariableEnvironment.createRoot(0);
        for(BPVariableI var : variableDefs) {
            doCreateVarible(var, details, matchupStore);
        }
        for(BPRootItem root : stage.getEventDefs()) {
            doCreateEvent(root, details, buildEnvironment, rootVarEnvironment);
        }
    }

    /**
     * Single variables of int, byte or boolean type get a global record with their initial value,
     * plus a matchup stored at their lookup index. Other types, and lists, throw the Debug marker
     * instead.
     */
    public static final void doCreateVarible(BPVariableI var, final ProjectDetailsRecord details, final C64VariableMatchup[] matchupStore) {
        var.instruct(new BPVariableTargetI() {

            @Override
            public void setIsSingle(final String variableName, boolean isPersistent, NetVariableIndex netVariableOrNull, double scratchX, double scratchY, final GRuntimeValue value, boolean isVisible, final VariableIndex index, BPTypeI variableType) {
                variableType.getSpecifics(new BPTypeSpecificsUserI() {
                    @Override
                    public void setIsString() {
                        throw Debug.finishMeMarker();
                    }
                    @Override
                    public void setIsInt() {
                        // Int values are stored as unsigned 16-bit values by keeping the low 16
                        // bits. For example, 70000 (0x11170) becomes 4464 (0x1170), and -1 becomes
                        // 65535.
                        UShortVariableRecord variableRecord = details.addGlobalShortVariablesRecord().setAllAttributes(variableName, value.getInt32Value() & 0xFFFF);
                        C64VariableMatchup matchup = new C64VariableMatchup(var, index, new C64VariableSpecificsI.UShortVariableSpecifics(variableRecord));
                        matchupStore[index.getLookupIndex()] = matchup;
                    }
                    @Override
                    public void setIsDouble() {
                        throw Debug.finishMeMarker();
                    }
                    @Override
                    public void setIsByte(boolean isSigned, int byteLength) {
                        // Only a length of exactly 1 gets a byte record, masked to 8 bits, so 300
                        // is stored as 44. Any other length, not only 2, falls to the
                        // unsigned-short record.
                        if(byteLength==1) {
                            ByteVariableRecord variableRecord = details.addGlobalByteVariablesRecord().setAllAttributes(variableName, value.getInt32Value() & 0xFF);
                            C64VariableMatchup matchup = new C64VariableMatchup(var, index, new C64VariableSpecificsI.ByteVariableSpecifics(variableRecord));
                            matchupStore[index.getLookupIndex()] = matchup;
                        }else{
                            UShortVariableRecord variableRecord = details.addGlobalShortVariablesRecord().setAllAttributes(variableName, value.getInt32Value() & 0xFFFF);
                            C64VariableMatchup matchup = new C64VariableMatchup(var, index, new C64VariableSpecificsI.UShortVariableSpecifics(variableRecord));
                            matchupStore[index.getLookupIndex()] = matchup;
                        }
                    }
                    @Override
                    public void setIsBoolean() {
                        BooleanVariableRecord variableRecord = details.addGlobalBooleanVariablesRecord().setAllAttributes(variableName, value.getBooleanValue());
                        C64VariableMatchup matchup = new C64VariableMatchup(var, index, new C64VariableSpecificsI.BooleanVariableSpecifics(variableRecord));
                        matchupStore[index.getLookupIndex()] = matchup;
                    }
                    @Override
                    public void setIsAny() {
                        throw Debug.finishMeMarker();
                    }
                    @Override
                    public void setIsVoid() {
                        throw Debug.finishMeMarker();
                    }
                });
            }
            @Override
            public void setIsList(String variableName, boolean isPersistent, NetVariableIndex netVariableOrNull, double scratchX, double scratchY, double width, double height, GRuntimeValue value, boolean isVisible, VariableIndex index, BPTypeI componentType) {
                throw Debug.finishMeMarker();
            }

        });
    }

    /**
     * Only procedures, flag events and message events produce records. Unused procedures are
     * skipped without error, and every other event kind throws the Debug marker.
     */
    public static final void doCreateEvent(final BPRootItem item, final ProjectDetailsRecord details, final C64BuildEnvironment environment, final C64LocalVariableEnvironment varEnvironment) {
        item.instructItemHandler(new BPRootItemTargetI() {
            @Override
            public void setAsUnusedProcedure(BPFunctionDef block, BCommandSet blockCommands) {
                //allowed
            }

            @Override
            public void setAsServerStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsServerLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsServerFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsProcedure(final BPFunctionDef block, final BCommandSet blockCommands) {
                // The steps run in order: add the record, create one parameter record per
                // parameter, assign offsets, then set attributes with the total size. After that a
                // child environment is made, the body is built, and the procedure is registered
                // only after its body is done.
                final ProcDefRecord builtProdDef = details.addProcsRecord();
                final ParameterRecord[] parameterVars = builtProdDef.createParametersRecords(block.getNumberOfParameters());
                // Returns the total number of bytes the parameters occupy, which becomes the
                // procedure's variable store size.
                int varStoreSize = buildParameterVars(details, block, builtProdDef, parameterVars, environment);
                builtProdDef.setAllAttributes(block.getBlockID(), varStoreSize);
                // The child receives that size and the parameter records, so statements in the
                // body can resolve parameters.
                C64LocalVariableEnvironment procVariables = varEnvironment.createChild(varStoreSize, parameterVars);
                buildStatements(details, builtProdDef, blockCommands, environment, procVariables);
                environment.setLocalFunction(block, builtProdDef, parameterVars);
            }

            @Override
            public void setAsOnTimerGreaterThan(EventIndex eventIndex, double triggerTime, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsOnSceneStart(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsOnSceneSetup(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsOnMessage(EventIndex eventIndex, MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                // Handler threads for the same message go to one shared matchup. The thread is
                // named from the event's lookup index, for example event 3 gives "Flag:3". Its
                // statements use the root environment, not a child.
                GeneralThreadRecord thread = environment.getMessage(messageIndex).addMessageHandlerThread();
                thread.setAllAttributes("Flag:" + eventIndex.getLookupIndex(), 100, 10);
                buildStatements(details, thread, blockCommands, environment, varEnvironment);
            }

            @Override
            public void setAsOnLoudnessGreaterThan(EventIndex eventIndex, double triggerLoudness, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsOnKeyPressed(EventIndex eventIndex, String keyText, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsOnBackdropChanged(EventIndex eventIndex, CostumeIndex backgroundIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsFlagEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                // Flag events add a start thread directly on details, with the same naming and
                // attributes as message handlers.
                GeneralThreadRecord thread = details.addStartThreadsRecord();
                //TODO: build done message
                thread.setAllAttributes("Flag:" + eventIndex.getLookupIndex(), 100, 10);
                buildStatements(details, thread, blockCommands, environment, varEnvironment);
            }

            @Override
            public void setAsClonedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsClientStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsClientLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsClientFoundEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsClientFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setAsClickedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
                throw Debug.finishMeMarker();
            }

        });
    }

    /**
     * Gives each parameter the current running offset, then advances the offset by that
     * parameter's size. For example, a boolean, then a two-byte value, then a one-byte value get
     * offsets 0, 1 and 3, for a total of 4. String, int, any and double parameters record their
     * offset and then throw.
     */
    private static final class ParametersBuilder implements BPParametersTargetI {

        private final ParameterRecord[] parametersRecordsStore_;
        /**
         * Running offset; once all callbacks have run, it holds the total size.
         */
        private int varStoreSize_=0;

        public ParametersBuilder(ParameterRecord[] parametersRecordsStore) {
            parametersRecordsStore_  = parametersRecordsStore;
        }

        @Override
        public void addStringParameter(int parameterIndex, String name) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            throw Debug.finishMeMarker();
        }

        @Override
        public void addIntParameter(int parameterIndex, String name) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            throw Debug.finishMeMarker();
        }

        @Override
        public void addAnyParameter(int parameterIndex, String name) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            throw Debug.finishMeMarker();
        }

        @Override
        public void addDoubleParameter(int parameterIndex, String name) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            throw Debug.finishMeMarker();
        }

        @Override
        public void addByteParameter(int parameterIndex, String name, boolean signed, int byteLength) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            // A byte-typed parameter takes byteLength bytes.
            varStoreSize_+=byteLength;
        }

        @Override
        public void addBooleanParameter(int parameterIndex, String name) {
            ParameterRecord pr = parametersRecordsStore_[parameterIndex];
            pr.setAllAttributes(name, varStoreSize_);
            // A boolean takes exactly one byte.
            varStoreSize_++;
        }

        public int getVarStoreSize() {
            return varStoreSize_;
        }
    }

    /**
     * Fills the preallocated records through the block's parameter callbacks. The array must have
     * an entry for every parameter index the block reports.
     */
    protected static int buildParameterVars(ProjectDetailsRecord details, BPFunctionDef block, final ProcDefRecord builtProdDef, final ParameterRecord[] parametersRecordsStore, final C64BuildEnvironment environment) {
        ParametersBuilder builder = new ParametersBuilder(parametersRecordsStore);
        block.instructParameters(builder);
        return builder.getVarStoreSize();
    }



    /**
     * Each statement group that the builder asks for is appended to the thread, in the order the
     * commands are visited.
     */
    public static final void buildStatements(ProjectDetailsRecord details, final GeneralThreadRecord thread, BCommandSet blockCommands, C64BuildEnvironment environment, C64LocalVariableEnvironment varEnvironment) {
        C64StatementBuilder builder = new C64StatementBuilder(environment, varEnvironment, details, new C64StatementGroupSource() {
            @Override
            public StatementGroup newStatement() {
                return thread.addStatementsGroup();
            }
        });
        blockCommands.instruct(builder);
    }

    /**
     * Works the same as the thread overload, except that new statement groups are appended to the
     * procedure record.
     */
    public static final void buildStatements(ProjectDetailsRecord details, final ProcDefRecord procDef, BCommandSet blockCommands, C64BuildEnvironment environment, C64LocalVariableEnvironment varEnvironment) {
        C64StatementBuilder builder = new C64StatementBuilder(environment, varEnvironment, details, new C64StatementGroupSource() {
            @Override
            public StatementGroup newStatement() {
                return procDef.addStatementsGroup();
            }
        });
        blockCommands.instruct(builder);
    }
}
