package org.syrabex.glitter.project;

/**
 * Build callback: receives either the built file bytes or an error message. fileBuilt returns
 * whether the bytes were written; a project save counts as saved only when it returns true.
 */
public interface SaveDataTargetI {
    boolean fileBuilt(byte[] data);
    void buildFailed(String error);
}
