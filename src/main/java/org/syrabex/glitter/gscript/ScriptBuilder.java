/*
 * Receives the result of building one statement and keeps it as an App statement. A macro result
 * is warned about and replaced by CompiledAppStatementI.EMPTY, and so is the no-statement case;
 * both set the empty flag. getBlockStatements returns null if no setter has been called.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.language.ErrorOutput;

public final class ScriptBuilder implements StatementTargetI {
  private CompiledAppStatementI result_;
  private boolean isEmpty_ = false;
  private final ErrorOutput error_;
  public ScriptBuilder(ErrorOutput error) {
    error_ = error;
  }
  public CompiledAppStatementI getBlockStatements() {
    return result_;
  }
  @Override
  public void setMacroSpace(CompiledMacroStatementI result) {
    error_.generalSemanticWarning("Definition builds no scratch code");
    isEmpty_ = true;
    result_ = CompiledAppStatementI.EMPTY;
  }
  @Override
  public void setAppSpace(CompiledAppStatementI result) {
    // Leaves isEmpty_ unchanged, so after an earlier empty result it still reports empty.
    result_ = result;
  }
  public boolean isEmpty() {
    return isEmpty_;
  }
  @Override
  public void setNoStatement() {
    isEmpty_ = true;
    result_ = CompiledAppStatementI.EMPTY;
  }
}
