/*
 * Describes a runtime object as indented text in a PrettyPrinter. Standard writes "Object:" and
 * the name, with " (clone)" appended for clones, then "Variables:" one level in and each
 * variable's own text two levels in.
 */
package org.syrabex.glitter.internalrunner.analytics;

import org.syrabex.solar.pretty.PrettyPrinter;

public interface ObjectInfoI
{
    void appendTextInfo( PrettyPrinter sb );

    final class Standard implements ObjectInfoI
    {
        private final String          objectName_;
        private final boolean         isClone_;
        private final VariableInfoI[] variableInfo_;

        public Standard( String objectName, boolean isClone, VariableInfoI[] variableInfo )
        {
            objectName_ = objectName;
            isClone_ = isClone;
            variableInfo_ = variableInfo;
        }

        @Override
        public void appendTextInfo( PrettyPrinter sb )
        {
            sb.print("Object:").print(objectName_);
            if (isClone_)
            {
                sb.print(" (clone)");
            }
            sb.newLine();
            sb.increaseIndent().println("Variables:");
            sb.increaseIndent();
            for (VariableInfoI variable : variableInfo_)
            {
                variable.appendTextInfo(sb);
            }
            sb.decreaseIndent();
            // The two increases and two decreases balance, so the caller's indentation is
            // restored, and the trailing newline leaves a blank line before the next object.
            sb.decreaseIndent().newLine();
        }
    }
}
