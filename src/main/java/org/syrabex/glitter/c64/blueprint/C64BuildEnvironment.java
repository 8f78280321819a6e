/*
 * Holds the lookup tables that a C64 build consults while it translates a stage. It keeps variable
 * matchups that the caller fills in, a procedure record for each procedure as it is built, and
 * message matchups that are created when first requested. Every table is read by an index object's
 * getLookupIndex(), so each index must lie within the sizes fixed at construction.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.glitter.zenroren.normal.ProcDefRecord;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.solar.language.CompileObjectMark;

public class C64BuildEnvironment {

    /**
     * This is the caller's own array, not a copy, so matchups the caller writes into it after
     * construction are returned by getVariable.
     */
    private final C64VariableMatchup[] varMatchups_;  //direct reference
    private final C64ProcDef[] builtFunctions_;
    private final ProjectDetailsRecord details_;
    private final BPMessage[] messageDefs_;
    /**
     * Each slot stays null until getMessage first asks for that message.
     */
    private final C64MessageMatchup[] messageMatchup_; //added lazily

    public C64BuildEnvironment(ProjectDetailsRecord details, C64VariableMatchup[] varMatchups, int numberOfLocalFunctions, BPMessage[] messageDefs) {
        details_ = details;
        varMatchups_ = varMatchups;
        messageDefs_ = messageDefs;
        builtFunctions_ = new C64ProcDef[numberOfLocalFunctions];
        // Sized to match messageDefs, so a message's lookup index selects both its definition and
        // its matchup.
        messageMatchup_ = new C64MessageMatchup[messageDefs.length];
    }

    /**
     * The first call for an index builds a matchup from that message's general name and stores it;
     * later calls return the same object, so handler threads added through it accumulate in one
     * place.
     */
    public C64MessageMatchup getMessage(MessageIndex index) {
        C64MessageMatchup matchup = messageMatchup_[index.getLookupIndex()];
        if(matchup == null) {
            matchup = new C64MessageMatchup(index, messageDefs_[index.getLookupIndex()].getGeneralName(), details_);
            messageMatchup_[index.getLookupIndex()] = matchup;
        }
        return matchup;
    }

    public C64VariableMatchup getVariable(VariableIndex index) {
        return varMatchups_[index.getLookupIndex()];
    }

    /**
     * This and the next two notifications only print the current stack trace; nothing is recorded
     * and the build carries on.
     */
    public void notifyAdvancedMathRequested(CompileObjectMark parseMark) {
        Thread.dumpStack();
    }

    public void notifyGeneralAppRequested(CompileObjectMark parseMark) {
        Thread.dumpStack();
    }

    public void notifyIncorrectVariableAccess() {
        Thread.dumpStack();
    }

    public void setLocalFunction(BPFunctionDef block, ProcDefRecord builtProdDef, ParameterRecord[] parameterVars) {
        // The slot is chosen by the block's own index, so getBuiltRecord returns null for a
        // procedure until this has run for it.
        builtFunctions_[block.getBlockIndex().getLookupIndex()] = new C64ProcDef(block, builtProdDef, parameterVars);
    }

    public C64ProcDef getBuiltRecord(LocalFunctionIndex index) {
        return builtFunctions_[index.getLookupIndex()];
    }
}
