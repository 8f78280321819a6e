/*
 * Reads a keyboard matrix by selecting rows or columns with a byte.
 */
package emu.cbmx;

public interface KeyboardMatrix
{
    public int getSelectedByRow(int reg);

    public int getSelectedByColumn(int reg);
}
