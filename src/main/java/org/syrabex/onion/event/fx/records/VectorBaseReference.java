package org.syrabex.onion.event.fx.records;

/** Public interface for VectorBaseRecord.  Creates a
 * controlled interface for working with a VectorBaseRecord.
 *
 */
public interface VectorBaseReference
    {

    /** Remove the reference from the references
     * list of the Record.  Prevents leaks.
     */
    public void closeRef();

    /** Get base record.
     * @return the original VectorBaseRecord
     */
    public VectorBaseRecord getBase();

    /** Bulk push all values without the need to expose.
     * @param dxValue the dx to push
     * @param dyValue the dy to push
     */
    public void generalSet( double dxValue
                          , double dyValue );

    /** Cause a firing event.
     */
    public void generalBump();

    /** Get dx without direct access to dx.
     * @return the exposed dx
     */
    public double getDx();

    /** Set dx, which will likely fire an event.
     * @param newValue the new dx
     */
    public void setDx( double newValue );

    /** Get dy without direct access to dy.
     * @return the exposed dy
     */
    public double getDy();

    /** Set dy, which will likely fire an event.
     * @param newValue the new dy
     */
    public void setDy( double newValue );

    } // end interface VectorBaseReference
