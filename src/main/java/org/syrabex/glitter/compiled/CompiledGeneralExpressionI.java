/*
 * Joins the blueprint and macro expression contracts, so one expression can be used on either
 * path.
 */
package org.syrabex.glitter.compiled;

public interface CompiledGeneralExpressionI extends CompiledAppExpressionI, CompiledMacroExpressionI{

}
