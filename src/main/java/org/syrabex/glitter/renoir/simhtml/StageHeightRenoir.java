/*
 * Expression node that prints the stage height lookup currentDisplaySet.getStageHeight(), with no
 * terminator, wherever an HExpressionGroup value is expected.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StageHeightRenoir implements HExpressionGroup {
    private boolean toDelete = false;

    /**
     * One shared instance serves every use, so marking it for deletion silences it for all holders
     * at once.
     */
    public static final StageHeightRenoir INSTANCE = new StageHeightRenoir();

    @Override
    public final boolean outputTo(PrettyPrinter target) {
        if(toDelete) {
            return true;
        }
        target.print("currentDisplaySet");
        target.print(".");
        target.print("getStageHeight");
        target.print("()");
        return false;
    }

    public final void reset() {
    }

    public final void markForDeletion() {
        toDelete = true;
    }

}
