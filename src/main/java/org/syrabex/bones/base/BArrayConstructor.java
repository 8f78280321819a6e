/*
 * Builds an array-creation expression of the form "new T[...]". It holds an element type and an
 * ordered list of dimensions, where a null dimension prints as an empty pair of brackets.
 * completeConstruction turns the type into a printable reference and finalises the size
 * expressions. outputTo prints through that stored reference, so completeConstruction must run
 * first.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public class BArrayConstructor
    extends BExpression.GeneralExpressionObjectBase
    implements BExpression.ExpressionObject
{
    private final TypeSettable type_;
    private final SimpleVector<BExpression> dimensions_;
    /**
     * Stays null until completeConstruction sets it.
     */
    private GeneralOutput typeOutput_;

    public BArrayConstructor()
    {
        dimensions_ = new SimpleVector<BExpression>();
        type_ = new TypeSettable();
    }

    public BArrayConstructor(BType type)
    {
        dimensions_ = new SimpleVector<BExpression>();
        type_ = new TypeSettable(type);
    }

    public String toString()
    {
        return "ARRAY(" + type_ + ")[" + dimensions_ + "]";
    }

    public TypeSettable getTypeSettable()
    {
        return type_;
    }

    public void addDimension(BExpression sizeExpression)
    {
        dimensions_.addElement(sizeExpression);
    }

    public BExpression addDimension()
    {
        BExpression sizeExpression = new BExpression();
        dimensions_.addElement(sizeExpression);

        return sizeExpression;
    }

    /**
     * Adds an unsized dimension; for example, addDimension(n) followed by addEmptyDimension prints
     * as "new T[n][]".
     */
    public void addEmptyDimension()
    {
        dimensions_.addElement(null);
    }

    public void completeConstruction(ImportTracker imports)
    {
        typeOutput_ = type_.createReference(imports);

        for (BExpression dimension : dimensions_)
        {
            // Unsized dimensions have no expression to finalise.
            if (dimension != null)
            {
                dimension.completeReferenceConstruction(imports);
            }
        }
    }

    public void outputTo(PrettyPrinter pp)
    {
        pp.print("new ");
        typeOutput_.output(pp);

        for (BExpression dimension : dimensions_)
        {
            pp.pchar('[');
            if (dimension != null)
            {
                dimension.outputTo(pp);
            }
            pp.pchar(']');
        }
    }
}
