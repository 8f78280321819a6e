/*
 * A type that can also report its struct size in bytes.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.types.JTypeI;

public interface JStructI extends JTypeI
    {
    public abstract int getStructByteSize();

    }
