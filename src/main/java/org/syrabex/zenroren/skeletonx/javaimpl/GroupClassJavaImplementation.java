/*
 * Generates one group class entry through the bones code model: a nested class inside the parent
 * group's access class, plus a public setAs method on that access class that returns a new
 * instance of it. Work runs in two phases. buildPrimary creates the bare elements and registers
 * them with the parent, then builds each kind of child in a fixed order. finishPrimary then fills
 * in types, parameters and statement bodies, and finishes the children in the same order. Children
 * are wired in beforehand through the setXChildCount and setXChild pairs, and setParent must be
 * called before buildPrimary because element creation dereferences the parent's access class.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BClass;
import org.syrabex.bones.base.BCodeBlock;
import org.syrabex.bones.base.BConstructor;
import org.syrabex.bones.base.BConstructorCall;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BMethod;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.BParameters;
import org.syrabex.bones.base.InstanceVariable;
import org.syrabex.bones.base.LocalVariableDeclaration;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * Implements the group-class target interface of the design builder, holding both the values read
 * for this entry and the code-model objects created from them.
 */
public final class GroupClassJavaImplementation implements DesignBuilderTargetBase.GroupClassTargetInterface4
{
	public String fULL_NAME_ = "ROOT:DesignBuilder:Group:GroupClass";
	public ZenrorenDesignMainJavaBuilder base_;
	public boolean doOutput_;
	public GroupClassJavaImplementation thisHack_;
	public int myRecordIndex_;
	public GroupJavaImplementation parent_;
	/**
	 * Created empty during the build phase; the finish phase declares it in the setAs method as
	 * the local "result" of the generated class type.
	 */
	public LocalVariableDeclaration resultLocalVariable0_;
	/**
	 * The generated class, named from classNameValue_ plus "Class" and nested inside the parent's
	 * access class.
	 */
	public BClass groupClassBonesClass_;
	public ParameterVariable target0ParameterVariable_;
	public BMethod setAsClassBonesMethod_0_;
	public BCodeBlock setAsClassMethodCodeBlock_0_;
	/**
	 * Private final field "value_" of the generated class, assigned in its constructor; it is
	 * attached to the class and typed only in the finish phase.
	 */
	public InstanceVariable value_BonesVariable1_;
	public BConstructor bonesConstructor_2_;
	public BCodeBlock constructorCodeBlock_2_;
	/**
	 * Each child array is paired with a count field; both are set together by the matching
	 * setXChildCount, and the slots are filled by setXChild.
	 */
	public AttributesJavaImplementation_1[] attributes15Children_;
	public int attributes15ChildCount_;
	public RecordRefJavaImplementation_1[] recordRef21Children_;
	public int recordRef21ChildCount_;
	public RecordArrayRefJavaImplementation_1[] recordArrayRef22Children_;
	public int recordArrayRef22ChildCount_;
	public GroupRefJavaImplementation_1[] groupRef23Children_;
	public int groupRef23ChildCount_;
	public GroupArrayRefJavaImplementation_1[] groupArrayRef24Children_;
	public int groupArrayRef24ChildCount_;
	public String classNameValue_;
	public int groupIndexValue_;
	public int memberCountValue_;

	/**
	 * The parent is not supplied here, so setParent has to run before buildPrimary or
	 * buildElementSet fails on a null parent_.
	 */
	public GroupClassJavaImplementation(
		ZenrorenDesignMainJavaBuilder base,
		boolean doOutput,
		int myRecordIndex,
		String classNameValue, int groupIndexValue, int memberCountValue)
	{
		myRecordIndex_ = myRecordIndex;
		base_ = base;
		doOutput_ = doOutput;
		thisHack_ = this;
		classNameValue_ = classNameValue;
		groupIndexValue_ = groupIndexValue;
		memberCountValue_ = memberCountValue;
	}

	public ZenrorenDesignMainJavaBuilder getBuilderBase()
	{
		return(base_);
	}

	/**
	 * Both hooks are empty, so the many doSearches calls in buildPrimary currently do nothing
	 * between steps.
	 */
	public void setup() { }
	public void doSearches() { }

	/**
	 * This object's own elements are created before any child is built, so by the time children
	 * run, the getters below return the new method, field and constructor rather than null. The
	 * child kinds are built in the same order that finishPrimary later uses.
	 */
	public void buildPrimary(BPackage packageAccessBase)
	{
		BPackage packageAccess = packageAccessBase;
		doSearches();
		buildElementSet(packageAccess);
		doSearches();
		{
			AttributesJavaImplementation_1[] buildLinkChildren = attributes15Children_;
			int linkedChildCount = attributes15ChildCount_;
			// The loop is bounded by the stored count rather than the array length. Any slot below
			// the count that setXChild never filled is null and throws a NullPointerException
			// here.
			for(int linkedChildIndex = 0; (linkedChildIndex < linkedChildCount); linkedChildIndex++)
			{
				AttributesJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}
		doSearches();
		{
			RecordRefJavaImplementation_1[] buildLinkChildren = recordRef21Children_;
			int linkedChildCount = recordRef21ChildCount_;
			for(int linkedChildIndex = 0; (linkedChildIndex < linkedChildCount); linkedChildIndex++)
			{
				RecordRefJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}
		doSearches();
		{
			RecordArrayRefJavaImplementation_1[] buildLinkChildren = recordArrayRef22Children_;
			int linkedChildCount = recordArrayRef22ChildCount_;
			for(int linkedChildIndex = 0; (linkedChildIndex < linkedChildCount); linkedChildIndex++)
			{
				RecordArrayRefJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}
		doSearches();
		{
			GroupRefJavaImplementation_1[] buildLinkChildren = groupRef23Children_;
			int linkedChildCount = groupRef23ChildCount_;
			for(int linkedChildIndex = 0; (linkedChildIndex < linkedChildCount); linkedChildIndex++)
			{
				GroupRefJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}
		doSearches();
		{
			GroupArrayRefJavaImplementation_1[] buildLinkChildren = groupArrayRef24Children_;
			int linkedChildCount = groupArrayRef24ChildCount_;
			for(int linkedChildIndex = 0; (linkedChildIndex < linkedChildCount); linkedChildIndex++)
			{
				GroupArrayRefJavaImplementation_1 buildLinkChild = buildLinkChildren[linkedChildIndex];
				buildLinkChild.buildPrimary(packageAccess);
			}
		}
		doSearches();
		doSearches();
	}

	/**
	 * Must follow buildPrimary. The finish phase only completes objects the build phase created,
	 * and on the null fields left without a build it would throw a NullPointerException.
	 */
	public void finishPrimary()
	{
		finishElementSet();
		{
			AttributesJavaImplementation_1[] finishLinkChildren = attributes15Children_;
			int linkedChildCountB = attributes15ChildCount_;
			for(int linkedChildIndexB = 0; (
				linkedChildIndexB < linkedChildCountB); linkedChildIndexB++)
			{
				AttributesJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}
		{
			RecordRefJavaImplementation_1[] finishLinkChildren = recordRef21Children_;
			int linkedChildCountB = recordRef21ChildCount_;
			for(int linkedChildIndexB = 0; (
				linkedChildIndexB < linkedChildCountB); linkedChildIndexB++)
			{
				RecordRefJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}
		{
			RecordArrayRefJavaImplementation_1[] finishLinkChildren = recordArrayRef22Children_;
			int linkedChildCountB = recordArrayRef22ChildCount_;
			for(int linkedChildIndexB = 0; (
				linkedChildIndexB < linkedChildCountB); linkedChildIndexB++)
			{
				RecordArrayRefJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}
		{
			GroupRefJavaImplementation_1[] finishLinkChildren = groupRef23Children_;
			int linkedChildCountB = groupRef23ChildCount_;
			for(int linkedChildIndexB = 0; (
				linkedChildIndexB < linkedChildCountB); linkedChildIndexB++)
			{
				GroupRefJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}
		{
			GroupArrayRefJavaImplementation_1[] finishLinkChildren = groupArrayRef24Children_;
			int linkedChildCountB = groupArrayRef24ChildCount_;
			for(int linkedChildIndexB = 0; (
				linkedChildIndexB < linkedChildCountB); linkedChildIndexB++)
			{
				GroupArrayRefJavaImplementation_1 finishLinkChild = finishLinkChildren[linkedChildIndexB];
				finishLinkChild.finishPrimary();
			}
		}
	}

	/**
	 * Builds the bare shells: the nested class, the "target" parameter, the setAs method on the
	 * parent's access class, the "value_" field and an empty constructor. For a classNameValue_ of
	 * "shape", the names come out as the capitalised name plus "Class" and "setAs" plus the
	 * capitalised name plus "Class".
	 */
	public void buildElementSet(BPackage packageAccess)
	{
		resultLocalVariable0_ = new LocalVariableDeclaration();
		{
			SimpleStringBuffer buffer = new SimpleStringBuffer();
			{
				buffer.appendCapitalised(classNameValue_);
				buffer.append("Class");
			}
			String nameStoreForClass = buffer.toString();
			(groupClassBonesClass_) = new BClass(nameStoreForClass, true);
			(this.parent_.groupAccessBonesClass_).addType(groupClassBonesClass_);
		}
		{
			// This parameter belongs to the generated constructor, not to the setAs method;
			// finishElementSet attaches and types it.
			String nameStore = "target";
			target0ParameterVariable_ = new ParameterVariable(nameStore);
		}
		{
			SimpleStringBuffer buffer = new SimpleStringBuffer();
			{
				buffer.append("setAs");
				buffer.appendCapitalised(classNameValue_);
				buffer.append("Class");
			}
			String nameStoreMethod = buffer.toString();
			(setAsClassBonesMethod_0_) = new BMethod(nameStoreMethod);
			(this.parent_.groupAccessBonesClass_).addInstanceMethod(setAsClassBonesMethod_0_);
		}
		// The method's code block is kept so that finishElementSet can append statements without
		// fetching it again.
		setAsClassMethodCodeBlock_0_ = setAsClassBonesMethod_0_.getCodeBlock();
		(setAsClassBonesMethod_0_).setPublic();
		{
			String nameStore = "value_";
			(value_BonesVariable1_) = new InstanceVariable(nameStore);
		}
		(value_BonesVariable1_).setFinal();
		(value_BonesVariable1_).setPrivate();
		(bonesConstructor_2_) = groupClassBonesClass_.addConstructor();
		// As with the method, the constructor's block is captured here and filled in the finish
		// phase.
		constructorCodeBlock_2_ = bonesConstructor_2_.getCodeBlock();
	}

	/**
	 * Emits the setAs body. It sets field 0 of the parent's value to the class name string and
	 * field 1 to the group index, declares result as a new instance built from field 2, and
	 * returns it. It then types the "value_" field and the constructor parameter, and gives the
	 * constructor two statements.
	 */
	public void finishElementSet()
	{
		{
			BClass classLocalFinal = groupClassBonesClass_;
			{
				// The setAs method is declared to return the generated nested class.
				TypeSettable methodResultType = setAsClassBonesMethod_0_.getReturnTypeSettable();
				{
					(methodResultType).setResultType(groupClassBonesClass_);
				}
			}
			BParameters methodArguments = setAsClassBonesMethod_0_.getParameters();
			{
				{
					BCodeBlock codeBlock = setAsClassMethodCodeBlock_0_;
					{
						{
							{
								{
									BExpression expression = codeBlock.expression();
									{
										{
											BExpression referenceTarget = expression;
											{
												// The receiver is the parent's own value field on
												// the access class, not this class's value_ field.
												InstanceVariable instanceVariable = parent_.value_BonesVariable0_;
												{
													referenceTarget.variable(instanceVariable);
												}
											}
											// chain() links the variable reference to the
											// following getField call, so the expression reads as
											// a member access on that variable.
											referenceTarget.chain();
											{
												ArgumentSet call = referenceTarget.externalMethodCall(
													"getField");
												{
													{
														BExpression argumentValue = call.addNewArgument();
														{
															argumentValue.primitiveInt(0);
														}
													}
												}
											}
										}
										// A second chain() appends a call onto the getField(0)
										// result, giving a two-step call such as
										// value.getField(0).setAsStringNoNotify(name).
										expression.chain();
										{
											ArgumentSet call = expression.externalMethodCall(
												"setAsStringNoNotify");
											{
												{
													BExpression argumentValue = call.addNewArgument();
													{
														argumentValue.primitiveString(classNameValue_);
													}
												}
											}
										}
									}
								}
								{
									// Second statement: the same access pattern on field 1,
									// storing groupIndexValue_ as an int.
									BExpression expression = codeBlock.expression();
									{
										{
											BExpression referenceTarget = expression;
											{
												InstanceVariable instanceVariable = parent_.value_BonesVariable0_;
												{
													referenceTarget.variable(instanceVariable);
												}
											}
											referenceTarget.chain();
											{
												ArgumentSet call = referenceTarget.externalMethodCall(
													"getField");
												{
													{
														BExpression argumentValue = call.addNewArgument();
														{
															argumentValue.primitiveInt(1);
														}
													}
												}
											}
										}
										expression.chain();
										{
											ArgumentSet call = expression.externalMethodCall(
												"setAsIntNoNotify");
											{
												{
													BExpression argumentValue = call.addNewArgument();
													{
														argumentValue.primitiveInt(groupIndexValue_);
													}
												}
											}
										}
									}
								}
								{
									// Third statement: the pre-made local is declared here, so its
									// name and type are set only once it is in the block.
									LocalVariableDeclaration variable
										= resultLocalVariable0_;
									codeBlock.addDeclareVariable(variable);
									{
										variable.getTypeSettable()
											.setResultType(groupClassBonesClass_);
									}
									{
										String nameStore = "result";
										(variable).setName(nameStore);
									}
									{
										BExpression value = variable.createValue();
										BConstructorCall constructorCall
											= value.constructorCall();
										{
											constructorCall.getTypeSettable()
												.setResultType(groupClassBonesClass_);
										}
										{
											ArgumentSet constructorArguments
												= constructorCall.getArgumentSet();
											{
												{
													// The single constructor argument is field 2 of the
													// parent's value, matching the one target parameter
													// added to the generated constructor below.
													BExpression argumentValue
														= constructorArguments.addNewArgument();
													{
														BExpression referenceTarget
															= argumentValue;
														{
															InstanceVariable instanceVariable
																= parent_.value_BonesVariable0_;
															{
																referenceTarget.variable(instanceVariable);
															}
														}
														referenceTarget.chain();
														{
															ArgumentSet call = referenceTarget.externalMethodCall(
																"getField");
															{
																{
																	BExpression argumentValue0
																		= call.addNewArgument();
																	{
																		argumentValue0.primitiveInt(2);
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
								{
									// The final statement returns the local declared above, so a
									// setAs call yields the freshly built nested-class instance.
									BExpression result = codeBlock.returnNormal();
									{
										result.variable(resultLocalVariable0_);
									}
								}
							}
						}
					}
				}
			}
			{
				// The field is attached to the generated class here, not at creation, and given
				// the external runtime-object type.
				InstanceVariable variable = value_BonesVariable1_;
				TypeSettable variableType = variable.getTypeSettable();
				classLocalFinal.addInstanceVariable(variable);
				{
					variableType
						.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
				}
			}
			{
				// The constructor takes exactly the one target parameter, typed as the external
				// runtime-value type.
				BParameters parameters = bonesConstructor_2_.getParameters();
				{
					parameters.addParameter(target0ParameterVariable_);
					{
						(target0ParameterVariable_).getTypeSettable()
							.setExternalType("org", "ffd2", "solar", "language", "GRuntimeValue");
					}
				}
			}
			{
				// The first constructor statement assigns value_ a new runtime object built from
				// memberCountValue_ and classNameValue_.
				BCodeBlock codeBlock = constructorCodeBlock_2_;
				{
					{
						BExpression expression = codeBlock.expression();
						{
							{
								BExpression left = (new BExpression());
								BExpression right = (new BExpression());
								{
									left.variable(value_BonesVariable1_);
									{
										BConstructorCall constructorCall = right.constructorCall();
										{
											constructorCall.getTypeSettable()
												.setExternalType("org", "ffd2", "solar", "language", "GRuntimeObject");
										}
										{
											ArgumentSet constructorArguments
												= constructorCall.getArgumentSet();
											{
												BExpression argumentValue = constructorArguments.addNewArgument();
												{
													argumentValue.primitiveInt(memberCountValue_);
												}
											}
											{
												BExpression argumentValue = constructorArguments.addNewArgument();
												{
													argumentValue.primitiveString(classNameValue_);
												}
											}
										}
									}
								}
								// A binary expression with "=" forms the assignment of the
								// right-hand constructor call to the left-hand field reference.
								expression.binary(left, "=", right);
							}
						}
					}
				}
			}
			{
				// The second statement must come after the assignment, because it passes value_ to
				// the target and a final field has to be set before it is read. The three
				// arguments are value_, true and null.
				BCodeBlock codeBlock = constructorCodeBlock_2_;
				{
					{
						{
							BExpression expression = codeBlock.expression();
							{
								BExpression referenceTarget = expression;
								{
									referenceTarget.variable(target0ParameterVariable_);
								}
								referenceTarget.chain();
								{
									ArgumentSet call = referenceTarget.externalMethodCall(
										"setAsRuntimeObjectNoNotify");
									{
										{
											{
												BExpression argumentValue = call.addNewArgument();
												{
													argumentValue.variable(value_BonesVariable1_);
												}
											}
											{
												BExpression argumentValue = call.addNewArgument();
												{
													argumentValue.primitiveBoolean(true);
												}
											}
											{
												BExpression argumentValue = call.addNewArgument();
												{
													argumentValue.setNull();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Must be called before buildPrimary, since both build and finish phases read the parent's
	 * access class and value field.
	 */
	public void setParent(GroupJavaImplementation parent)
	{
		parent_ = parent;
	}

	/**
	 * Returns null until buildElementSet has run.
	 */
	public BMethod getSetAsClassBonesVariable0()
	{
		return(setAsClassBonesMethod_0_);
	}

	public InstanceVariable getValue_BonesVariable1()
	{
		return(value_BonesVariable1_);
	}

	public BConstructor getConstructorBonesVariable2()
	{
		return(bonesConstructor_2_);
	}

	/**
	 * Replaces any earlier array, dropping children already set; call it before the matching
	 * setAttributesChild calls.
	 */
	public void setAttributesChildCount(int count)
	{
		attributes15Children_ = new AttributesJavaImplementation_1[count];
		attributes15ChildCount_ = count;
	}

	/**
	 * Looks up the child by its block index in the shared builder, links it back to this object,
	 * and stores it at childNumber. childNumber must be below the count given earlier or the store
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setAttributesChild(int childNumber, int blockIndex)
	{
		AttributesJavaImplementation_1 childImpl = base_.getDirectAttributesBlock15(blockIndex);
		childImpl.setParent(this);
		attributes15Children_[childNumber] = childImpl;
	}

	/**
	 * Same contract as setAttributesChildCount, for record-reference children.
	 */
	public void setRecordRefChildCount(int count)
	{
		recordRef21Children_ = new RecordRefJavaImplementation_1[count];
		recordRef21ChildCount_ = count;
	}

	public void setRecordRefChild(int childNumber, int blockIndex)
	{
		RecordRefJavaImplementation_1 childImpl = base_.getDirectRecordRefBlock21(blockIndex);
		childImpl.setParent(this);
		recordRef21Children_[childNumber] = childImpl;
	}

	public void setRecordArrayRefChildCount(int count)
	{
		recordArrayRef22Children_ = new RecordArrayRefJavaImplementation_1[count];
		recordArrayRef22ChildCount_ = count;
	}

	/**
	 * Same lookup, back-link and store as setAttributesChild, using the record-array-reference
	 * block table.
	 */
	public void setRecordArrayRefChild(int childNumber, int blockIndex)
	{
		RecordArrayRefJavaImplementation_1 childImpl = base_.getDirectRecordArrayRefBlock22(
			blockIndex);
		childImpl.setParent(this);
		recordArrayRef22Children_[childNumber] = childImpl;
	}

	public void setGroupRefChildCount(int count)
	{
		groupRef23Children_ = new GroupRefJavaImplementation_1[count];
		groupRef23ChildCount_ = count;
	}

	public void setGroupRefChild(int childNumber, int blockIndex)
	{
		GroupRefJavaImplementation_1 childImpl = base_.getDirectGroupRefBlock23(blockIndex);
		childImpl.setParent(this);
		groupRef23Children_[childNumber] = childImpl;
	}

	/**
	 * Same contract as the other count setters: size first, then fill every slot through
	 * setGroupArrayRefChild.
	 */
	public void setGroupArrayRefChildCount(int count)
	{
		groupArrayRef24Children_ = new GroupArrayRefJavaImplementation_1[count];
		groupArrayRef24ChildCount_ = count;
	}

	public void setGroupArrayRefChild(int childNumber, int blockIndex)
	{
		GroupArrayRefJavaImplementation_1 childImpl = base_.getDirectGroupArrayRefBlock24(
			blockIndex);
		childImpl.setParent(this);
		groupArrayRef24Children_[childNumber] = childImpl;
	}

	/**
	 * These return the constructor values unchanged; the same values are baked into the generated
	 * names and literals.
	 */
	public String getClassNameStringValue()
	{
		return(classNameValue_);
	}

	public int getGroupIndexIntValue()
	{
		return(groupIndexValue_);
	}

	public int getMemberCountIntValue()
	{
		return(memberCountValue_);
	}
}
