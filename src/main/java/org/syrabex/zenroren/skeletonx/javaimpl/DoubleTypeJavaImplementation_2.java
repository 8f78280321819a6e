/*
 * Generates code for one double-typed attribute: it creates two parameter variables, each named
 * from the parent attribute's name followed by "Value", and later wires each into the parent.
 * buildPrimary creates the variables. finishPrimary adds them to the parent's parameters2_ and
 * parameters6_ lists and appends a getField(memberIndex).setAsDoubleNoNotify(value) statement to
 * linkedCode3_ and to linkedCode7_. setParent must run before buildPrimary, because
 * buildElementSet reads parent_. buildPrimary must run before finishPrimary, because
 * finishElementSet dereferences both variables and would otherwise throw a NullPointerException.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class DoubleTypeJavaImplementation_2
implements DesignBuilderTargetBase.DoubleTypeTargetInterface28
{
	public String fULL_NAME_ = "ROOT:DesignBuilder:Record:Attributes:Attribute:DoubleType";
	
	public ZenrorenDesignMainJavaBuilder base_;
	public final ZenrorenDesignMainJavaBuilder getBuilderBase() { return base_; }
	
	public boolean doOutput_;
	public int myRecordIndex_;
	
	public DoubleTypeJavaImplementation_2 thisHack_;

	/**
	 * Stores the builder, output flag and record index only; parent_ stays null until setParent is
	 * called.
	 */
	public DoubleTypeJavaImplementation_2(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
	{
		DoubleTypeJavaImplementation_2 myself = this;
		myself.myRecordIndex_ = myRecordIndex;
		myself.base_ = base;
		myself.doOutput_ = doOutput;
		myself.thisHack_ = myself;
	}
	
	public final void setup()
	{
	}

	public final void doSearches()
	{
	}
	
	/**
	 * doSearches has an empty body here, so the only work done in this phase is buildElementSet
	 * creating the two parameter variables.
	 */
	public final void buildPrimary(BPackage packageAccessBase)
	{
		BPackage packageAccess = packageAccessBase;
		
		DoubleTypeJavaImplementation_2 myself = this;
		
		myself.doSearches();

		myself.buildElementSet(packageAccess);
		
		myself.doSearches();
		
		myself.doSearches();
		
	}
		
	/**
	 * Second phase: it only attaches what buildPrimary created, so it must come after it.
	 */
	public final void finishPrimary()
	{
		DoubleTypeJavaImplementation_2 myself = this;
		
		myself.finishElementSet();
	}
	
	/// Element set
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	public AttributeJavaImplementation_2 parent_;

	/**
	 * value0 is paired with parameters2_ and linkedCode3_, and value1 with parameters6_ and
	 * linkedCode7_.
	 */
	public ParameterVariable value0ParameterVariable_;
	public ParameterVariable value1ParameterVariable_;

	public final void buildElementSet(BPackage packageAccess)
	{
		DoubleTypeJavaImplementation_2 myself = this;

		// Both parameters are named after the attribute, so the names may collide.
		SimpleStringBuffer buff = new SimpleStringBuffer();
		buff.appendDecapitalised(myself.parent_.attributeNameValue_);
		buff.append("Value");
		
		myself.value0ParameterVariable_ = new ParameterVariable(buff.toString());
		
		// A fresh buffer is needed here; appending to the old one would give the second parameter
		// the name text twice over.
		buff = new SimpleStringBuffer();
		buff.appendDecapitalised(myself.parent_.attributeNameValue_);
		buff.append("Value");

		myself.value1ParameterVariable_ = new ParameterVariable(buff.toString());
	}

	public final void finishElementSet()
	{
		DoubleTypeJavaImplementation_2 myself = this;

		myself.parent_.parameters2_.addParameter(myself.value0ParameterVariable_);
		myself.value0ParameterVariable_.getTypeSettable().setDoubleResultType();

		myself.parent_.parameters6_.addParameter(myself.value1ParameterVariable_);
		myself.value1ParameterVariable_.getTypeSettable().setDoubleResultType();
		
		// The first statement starts from the grandparent's objectValueLocalVariable27_ and ends
		// by passing value0 as the argument.
		BCodeBlock block = myself.parent_.linkedCode3_;
		
		// $objectValue.getField($memberIndex).setAsDoubleNoNotify($doubleValue0);
		{
			BExpression expr = block.expression();
			
			expr.variable(myself.parent_.parent_.objectValueLocalVariable27_);
			
			expr.chain();
			
			ArgumentSet args = expr.externalMethodCall("getField");
			
			// The parent's member index is emitted as an int literal, so both generated statements
			// address the same field number.
			BExpression arg = args.addNewArgument();
			arg.primitiveInt(myself.parent_.memberIndexValue_);
			
			expr.chain();

			args = expr.externalMethodCall("setAsDoubleNoNotify");

			arg = args.addNewArgument();
			arg.variable(myself.value0ParameterVariable_);
		}
		
		// The second statement has the same shape, but it starts from the great-grandparent's
		// value_BonesVariable0_ and passes value1.
		BCodeBlock block2 = myself.parent_.linkedCode7_;
		
		// $value.getField($memberIndex).setAsDoubleNoNotify($doubleValue1);
		{
			BExpression expr = block2.expression();
			
			expr.variable(myself.parent_.parent_.parent_.value_BonesVariable0_);
			
			expr.chain();
			
			ArgumentSet args = expr.externalMethodCall("getField");
			
			BExpression arg = args.addNewArgument();
			arg.primitiveInt(myself.parent_.memberIndexValue_);
			
			expr.chain();

			args = expr.externalMethodCall("setAsDoubleNoNotify");

			arg = args.addNewArgument();
			arg.variable(myself.value1ParameterVariable_);
		}
		
	}

	///////////////////////////////////////////////////////////////////////////////////
	
	public final void setParent(AttributeJavaImplementation_2 parent0)
	{
		// Must be called before buildPrimary, since both element-set methods reach the attribute
		// data through parent_.
		DoubleTypeJavaImplementation_2 myself = this;
		myself.parent_ = parent0;
	}

}
