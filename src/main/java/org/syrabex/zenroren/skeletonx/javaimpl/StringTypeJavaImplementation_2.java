/*
 * Generates, for a string-typed attribute, two java.lang.String parameters and the code that
 * stores each one into a field of a record value. The caller drives two phases: buildPrimary names
 * and creates both parameter variables, then finishPrimary adds them to the parent's parameter
 * lists and appends setAsStringNoNotify calls to the parent's linked code. setParent has to come
 * first, since both phases read parent_, and finishPrimary relies on buildPrimary having run, or
 * it would add null variables.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

final public class StringTypeJavaImplementation_2 implements DesignBuilderTargetBase.StringTypeTargetInterface27
{
	
	public    String fULL_NAME_		= "ROOT:DesignBuilder:Record:Attributes:Attribute:StringType";
	public ZenrorenDesignMainJavaBuilder				base_;
	public boolean							doOutput_;
	public StringTypeJavaImplementation_2				thisHack_;
	/**
	 * Supplied to the constructor and stored, but not read by the methods here.
	 */
	public int								myRecordIndex_;
	
	
	// We *must* have the parent to write into...
	public AttributeJavaImplementation_2 parent_;
	

	// Standard parameters...
	public ParameterVariable  value0ParameterVariable_;
	/**
	 * Both variables stay null until buildElementSet fills them.
	 */
	public ParameterVariable  value1ParameterVariable_;
	

	
	/**
	 * Leaves parent_ unset, so setParent has to be called before buildPrimary.
	 */
	public StringTypeJavaImplementation_2(ZenrorenDesignMainJavaBuilder base,boolean doOutput,int myRecordIndex)
	{
		myRecordIndex_ =	myRecordIndex;
		base_ =				base;
		doOutput_ =			doOutput;
		thisHack_ =			this;
	}
	
	
	public final  ZenrorenDesignMainJavaBuilder getBuilderBase()
	{
		return base_;
	}
	
	public final  void 				setup()
	{
	}
	
	public final  void 				doSearches()
	{
	}
	
	public final  void 				buildPrimary(BPackage packageAccessBase)
	{
		BPackage								packageAccess=	packageAccessBase;
		
		// doSearches has an empty body, so the calls around buildElementSet change nothing.
		doSearches();
		buildElementSet(packageAccess);
		
		doSearches();
		doSearches();
	}
	
	public final  void 				finishPrimary()
	{
		finishElementSet();
	}
	
	
	// Element Set
	public final void			buildElementSet(BPackage packageAccess)
	{
		// The name is the parent's attribute name passed through appendDecapitalised, with Value
		// appended. value1 below is built from the same input, so both parameters carry the same
		// name.
		SimpleStringBuffer value0Buffer = new SimpleStringBuffer();
		{
			value0Buffer.appendDecapitalised(parent_.attributeNameValue_);
			value0Buffer.append("Value");
		}
		String				value0Name				= value0Buffer.toString();
		value0ParameterVariable_		= new ParameterVariable(value0Name);
		SimpleStringBuffer value1Buffer = new SimpleStringBuffer();
		{
			value1Buffer.appendDecapitalised(parent_.attributeNameValue_);
			value1Buffer.append("Value");
		}
		String				value1Name				= value1Buffer.toString();
		value1ParameterVariable_		= new ParameterVariable(value1Name);
	}
	
	
	/**
	 * value0 goes to parameters1_ and value1 to parameters5_, and each is typed as
	 * java.lang.String after it is added.
	 */
	public final void	finishElementSet()
	{
		// Write code to *parents* parameters (not inline!)...
		parent_.parameters1_.addParameter(value0ParameterVariable_);
		TypeSettable value0Type		= value0ParameterVariable_.getTypeSettable();
		value0Type.setExternalType("java","lang","String");
		
		
		// Write code to *parents* parameters (not inline!)...
		parent_.parameters5_.addParameter(value1ParameterVariable_);
		TypeSettable value1Type		= value1ParameterVariable_.getTypeSettable();
		value1Type.setExternalType("java","lang","String");
		
		
		
		
		// Write code to existing code in parent...
		// Generates objectValueLocalVariable27_.getField(memberIndex).setAsStringNoNotify(value0)
		// in linkedCode1_. This needs parent_.parent_ to be linked already.
		BExpression		expression1				= parent_.linkedCode1_.expression();
		// Builds receiver.getField(index).setAsStringNoNotify(value0). Each chain() call separates
		// the next call in the chain, and memberIndexValue_ is emitted as an int literal, so the
		// generated code always selects the field at that fixed index.
		expression1.variable(parent_.parent_.objectValueLocalVariable27_);
		expression1.chain();
		ArgumentSet 	getFieldMethodCall		= expression1.externalMethodCall("getField");
		BExpression		getFieldMethodCallArgument0	= getFieldMethodCall.addNewArgument();
		getFieldMethodCallArgument0.primitiveInt(parent_.memberIndexValue_);
		expression1.chain();
		ArgumentSet		setAsStringMethodCall	= expression1.externalMethodCall("setAsStringNoNotify");
		BExpression		setAsStringNoNotifyArgument0				= setAsStringMethodCall.addNewArgument();
		setAsStringNoNotifyArgument0.variable(value0ParameterVariable_);

		// Has the same call shape, but it goes into linkedCode5_, uses a variable from three
		// levels up the parent chain and passes value1. All three ancestors must already be
		// linked.
		BExpression		expression5				= parent_.linkedCode5_.expression();
		expression5.variable(parent_.parent_.parent_.value_BonesVariable0_);
		expression5.chain();
		ArgumentSet 	getFieldMethodCall6		= expression5.externalMethodCall("getField");
		BExpression		getFieldMethodCallArgument6	= getFieldMethodCall6.addNewArgument();
		getFieldMethodCallArgument6.primitiveInt(parent_.memberIndexValue_);
		expression5.chain();
		ArgumentSet		setAsStringMethodCall6	= expression5.externalMethodCall("setAsStringNoNotify");
		BExpression		setAsStringNoNotifyArgument6				= setAsStringMethodCall6.addNewArgument();
		setAsStringNoNotifyArgument6.variable(value1ParameterVariable_);
		
	}
	
	
	/**
	 * Must run before buildPrimary, which dereferences parent_.
	 */
	public final  void 			setParent(AttributeJavaImplementation_2 parent)
	{
		parent_ = parent;
	}
}
