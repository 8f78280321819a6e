package org.syrabex.glitter.project;

/**
 * Build callback: receives either the built file bytes or an error message.
 */
public interface SaveDataTargetI {
    void fileBuilt(byte[] data);
    void buildFailed(String error);
}
