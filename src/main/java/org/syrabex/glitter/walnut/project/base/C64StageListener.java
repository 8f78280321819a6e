/*
 * Callbacks a stage sends for script edits, commits, lost references and deletion; a returned
 * option marked not to keep drops the listener, while null keeps it.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface C64StageListener
{
    void primaryScriptChanged(C64StageData data, String value, Object source);

    ListenerOption c64StageCommitPerformed(C64StageData target,Object source);
    ListenerOption c64StageSingleRefLost(C64StageData target,Object source);
    void c64StageDeleted(C64StageData target,Object source);

}
