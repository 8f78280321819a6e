/*
 * Callback that receives values of type VisitingType one at a time.
 */
package org.syrabex.solar.general;

public interface ListVisitor<VisitingType> {
    public void visit(VisitingType value);
}
