/*
 * Generates the String-typed part of an attribute setter for a design attribute. buildPrimary
 * creates a parameter named from the attribute name plus Value. finishPrimary adds that parameter
 * to the parent's parameter list, types it as java.lang.String, and appends one statement to the
 * parent's linked code block. The statement chains the target local variable, three parents up,
 * through getField(memberIndex) to setAsStringNoNotify(parameter). setParent must precede
 * buildPrimary.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

final public class StringTypeJavaImplementation implements DesignBuilderTargetBase.StringTypeTargetInterface7 {
	public String fULL_NAME_ = "ROOT:DesignBuilder:Design:Attributes:Attribute:StringType";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public StringTypeJavaImplementation thisHack_;
	public int myRecordIndex_;
	public AttributeJavaImplementation parent_;
	public ParameterVariable value0ParameterVariable_;

	public StringTypeJavaImplementation(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex) {
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;
	}

	public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
		return base_;
	}

	public final void setup() {
	}

	public final void doSearches() {
	}

	public final void buildPrimary(BPackage packageAccessBase) {
		BPackage packageAccess = packageAccessBase;
		doSearches();
		buildElementSet(packageAccess);
		doSearches();
		doSearches();
	}

	public final void finishPrimary() {
		finishElementSet();
	}

	public final void buildElementSet(BPackage packageAccess) {
		// parameter named <attributeName>Value
		SimpleStringBuffer buffer = new SimpleStringBuffer();
		// Following the comment above, an attribute named Title yields the parameter name
		// titleValue.
		buffer.appendDecapitalised(this.parent_.attributeNameValue_);
		buffer.append("Value");
		String name = buffer.toString();
		this.value0ParameterVariable_ = new ParameterVariable(name);
	}

	public final void finishElementSet() {
		// Relies on the parent having created parameters1_ and linkedCode1_ before this finish
		// step runs.
		this.parent_.parameters1_.addParameter(this.value0ParameterVariable_);
		TypeSettable type = this.value0ParameterVariable_.getTypeSettable();
		type.setExternalType("java", "lang", "String");
		BExpression expression = this.parent_.linkedCode1_.expression();
		// Reaches the variable through three levels of parents, so each of them must already be
		// linked and have its target variable created.
		expression.variable(this.parent_.parent_.parent_.targetLocalVariable55_);
		expression.chain();
		ArgumentSet call = expression.externalMethodCall("getField");
		BExpression argumentValue = call.addNewArgument();
		// The parent's member index becomes the int literal passed to getField, and the new
		// parameter is the value argument of setAsStringNoNotify.
		argumentValue.primitiveInt(this.parent_.memberIndexValue_);
		expression.chain();
		ArgumentSet call_1 = expression.externalMethodCall("setAsStringNoNotify");
		BExpression argumentValue_1 = call_1.addNewArgument();
		argumentValue_1.variable(this.value0ParameterVariable_);
	}

	public final void setParent(AttributeJavaImplementation parent) {
		this.parent_ = parent;
	}
}
