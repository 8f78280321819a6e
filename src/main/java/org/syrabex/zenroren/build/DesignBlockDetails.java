/*
 * Describes the members of one design (top-level members, records and groups, each stored in fixed
 * arrays by index) and uses that description in two ways: it emits a skeleton template through
 * DesignBuilderDataBlock, and it converts a DesignDataBlock into nested GRuntimeValue arrays.
 * Callers first size the arrays in the constructor, then fill each slot through createRecord,
 * createGroup, Group.createType and the RecordDetailsI setters. Skeleton building runs in three
 * stages. The per-run SkeletonBuilder lets the reference members created in stage 2 find the
 * record and group blocks registered in stage 1. Value generation walks the same member tree
 * recursively, and each member writes into a GRuntimeValue that its parent has already allocated.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.zenroren.design.DesignGroupBlock;
import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.skeletonx.designz.CompositeObjectTemplate;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderDataBlock;
import org.syrabex.zenroren.struct.StructDef;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class DesignBlockDetails {

	/**
	 * Slots are filled by createRecord at the index the caller passes in. The length is fixed by
	 * the constructor, and the skeleton loops dereference every slot.
	 */
	private final RecordImpl[] records_;
	private final GroupImpl[] groups_;

	/**
	 * Holds the top-level members of the design. Callers reach it through getRoot, and
	 * generateValueTo converts it into the root value.
	 */
	private final MemberStore rootMembers_;
	private final String designName_;

	/**
	 * The three counts fix the array sizes. If createRecord, createGroup or a member setter later
	 * uses an index outside them, Java throws ArrayIndexOutOfBoundsException.
	 */
	public DesignBlockDetails(String designName, int numberOfMembers, int numberOfRecords, int numberOfGroups) {
		super();
		this.designName_ = designName;
		this.records_ = new RecordImpl[numberOfRecords];
		this.groups_ = new GroupImpl[numberOfGroups];
		this.rootMembers_ = new MemberStore(numberOfMembers);
	}

	public void createDesignSkeleton(DesignBuilderDataBlock dataSkeleton) {

		// Sized to the record and group arrays, so the recordIndex_ and groupIndex_ values index
		// it directly.
		SkeletonBuilder builder = new SkeletonBuilder(this.records_.length, this.groups_.length);

		// stage 1
		// add the data blocks for records and groups
		for (RecordImpl r : this.records_) {
			// Stage 1 only creates and registers empty blocks. It must finish for every record and
			// group before stage 2, because RecordRef and GroupRef look up their target block by
			// index in the builder and would otherwise get null.
			r.createRecordSkeleton(dataSkeleton, this, builder);
		}

		for (GroupImpl r : this.groups_) {
			r.createGroupSkeleton(dataSkeleton, this, builder);
		}

		// stage 2
		// add the members for each record or group
		for (RecordImpl r : this.records_) {
			// Members are added only now, so a record can refer to a record or group declared
			// after it in the arrays.
			r.completeRecordSkeleton(this, builder);
		}

		for (GroupImpl r : this.groups_) {
			r.completeGroupSkeleton(this, builder);
		}

		// stage 3
		// add the members for the root item
		DesignBuilderDataBlock.DesignDataBlock designSkeleton = dataSkeleton.addDesignBlock(this.designName_, this.rootMembers_.getMemberCount());
		this.rootMembers_.createCompositeObjectSkeleton(designSkeleton, this, builder);

	}

	/**
	 * Per-run lookup table from a record or group index to the data block created for it in stage
	 * 1. It lives only for one createDesignSkeleton call.
	 */
	final static class SkeletonBuilder {

		public final DesignBuilderDataBlock.RecordDataBlock[] recordSkeletonStore_;
		public final DesignBuilderDataBlock.GroupDataBlock[] groupSkeletonStore_;

		public SkeletonBuilder(int numberOfRecords, int numberOfGroups) {
			this.recordSkeletonStore_ = new DesignBuilderDataBlock.RecordDataBlock[numberOfRecords];
			this.groupSkeletonStore_ = new DesignBuilderDataBlock.GroupDataBlock[numberOfGroups];
		}

		public void setRecordSkeleton(int recordIndex, DesignBuilderDataBlock.RecordDataBlock recordSkeleton) {
			this.recordSkeletonStore_[recordIndex] = recordSkeleton;
		}

		public DesignBuilderDataBlock.RecordDataBlock getRecordSkeleton(int recordIndex) {
			return this.recordSkeletonStore_[recordIndex];
		}

		public void setGroupSkeleton(int recordIndex, DesignBuilderDataBlock.GroupDataBlock recordSkeleton) {
			this.groupSkeletonStore_[recordIndex] = recordSkeleton;
		}

		public DesignBuilderDataBlock.GroupDataBlock getGroupSkeleton(int recordIndex) {
			return this.groupSkeletonStore_[recordIndex];
		}
	}

	/**
	 * Returned as RecordDetailsI so callers can declare top-level members by index.
	 */
	public RecordDetailsI getRoot() {
		return this.rootMembers_;
	}

	/**
	 * Allocates a new target and fills it, so each call returns a separate value.
	 */
	public GRuntimeValue generateValue(DesignDataBlock data) {
		GRuntimeValue result = new GRuntimeValue();
		this.generateValueTo(data, result);
		return result;
	}

	public void generateValueTo(DesignDataBlock data, GRuntimeValue target) {
		// The root value is an array with one entry per root member, in member index order.
		target.setAsArray(this.rootMembers_.createMemberValues(data));
	}

	/**
	 * Creates the attributes block lazily, once per composite. A composite with no non-external
	 * attributes gets no attributes block, and all of its attributes share one block.
	 */
	final static class AttributesBuilder {

		private final CompositeObjectTemplate dataSkeleton_;
		private CompositeObjectTemplate.AttributesTemplate attributes_;

		public AttributesBuilder(CompositeObjectTemplate dataSkeleton) {
			super();
			this.dataSkeleton_ = dataSkeleton;
		}

		public CompositeObjectTemplate.AttributesTemplate getAttributesSkeleton() {
			if (this.attributes_ == null) {
				this.attributes_ = this.dataSkeleton_.addAttributesBlock();
			}
			return this.attributes_;
		}
	}

	/**
	 * A scalar member. Its value is copied from the source block by name, and its skeleton entry
	 * records one of a few base types.
	 */
	final static class Attribute implements MemberI {

		private final String memberName_;
		private final JTypeI type_;

		private final int memberIndex_;
		private final boolean isExternal_;

		public Attribute(int memberIndex, String memberName, JTypeI type, boolean isExternal) {
			super();
			this.memberIndex_ = memberIndex;
			this.memberName_ = memberName;
			this.type_ = type;
			this.isExternal_ = isExternal;
		}

		@Override
		public String toString() {
			return "ATT:" + memberName_;
		}

		@Override
		public void createTo(DesignDataBlock source, GRuntimeValue target) {
			GRuntimeValue base = source.getAttribute(this.memberName_, true);
			// Copies the attribute's runtime value into the slot the parent has already allocated.
			base.copyTo(target, null);
		}

		@Override
		public void addToDesignSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails.AttributesBuilder attributesBuilder, DesignBlockDetails baseDesign, DesignBlockDetails.SkeletonBuilder builder) {
			// External attributes add no skeleton entry, but createTo still produces a value for
			// them, so the value array keeps one entry per member either way.
			if (!this.isExternal_) {

				final CompositeObjectTemplate.AttributesTemplate.AttributeTemplate attributeBlock = attributesBuilder.getAttributesSkeleton().addAttributeBlock(this.memberIndex_, this.memberName_);

				// Maps the language type onto a template type. Int, address, byte and short all
				// become an int block. Any and string become a string block. Boolean and double
				// each get their own block.
				this.type_.instructUserOnType(new JTypeI.TypeUserI() {

					@Override
					public void setIsInt(boolean signed) {
						attributeBlock.addIntTypeBlock();
					}

					@Override
					public void setIsAddress() {
						attributeBlock.addIntTypeBlock();
					}

					@Override
					public void setIsAny() {
						attributeBlock.addStringTypeBlock();
					}

					@Override
					public void setIsBoolean() {
						attributeBlock.addBooleanTypeBlock();
					}

					@Override
					public void setIsByte(boolean signed) {
						attributeBlock.addIntTypeBlock();
					}

					@Override
					public void setIsByteArray(boolean signed) {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsDesign() {
						Thread.dumpStack();
					}

					@Override
					public void setIsDesignArray() {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsDouble() {
						attributeBlock.addDoubleTypeBlock();
					}

					@Override
					public void setIsDoubleArray() {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsGroupArray(JGroupTypeI componentGroup, JTypeI arrayType) {
						Thread.dumpStack();
					}

					@Override
					public void setIsGroupRef(JGroupTypeI group) {
						Thread.dumpStack();
					}

					@Override
					public void setIsIntArray(boolean signed) {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsNotSet() {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsRecordArray(JTypeI base) {
						Thread.dumpStack();
					}

					@Override
					public void setIsRecordRef(JTypeI record) {
						Thread.dumpStack();
					}

					@Override
					public void setIsRegister(JRegisterI details) {
						Thread.dumpStack();
					}

					@Override
					public void setIsShort(boolean signed) {
						attributeBlock.addIntTypeBlock();
					}

					@Override
					public void setIsShortArray(boolean signed) {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsString() {
						attributeBlock.addStringTypeBlock();
					}

					@Override
					public void setIsStringArray() {
						throw Debug.finishMeMarker();
					}

					@Override
					public void setIsStruct(StructDef recordDef) {
						Thread.dumpStack();
					}

					@Override
					public void setIsTargetRuntimeInt() {
						Thread.dumpStack();
					}

					@Override
					public void setIsVoid() {
						Thread.dumpStack();
					}

					@Override
					public void setIsBooleanArray() {
						throw Debug.finishMeMarker();
					}

				});
			}
		}
	}

	/**
	 * A member that refers to a shared record definition, either once or as an array.
	 */
	private final static class RecordRef implements MemberI {

		private final String memberName_;
		private final RecordImpl base_;

		private final int memberIndex_;
		private final boolean isArray_;

		public RecordRef(int memberIndex, String memberName, RecordImpl base, boolean isArray) {
			super();
			this.memberIndex_ = memberIndex;
			this.memberName_ = memberName;
			this.base_ = base;
			this.isArray_ = isArray;

		}

		@Override
		public String toString() {
			return "RecordRef:" + memberName_;
		}

		@Override
		public void createTo(DesignDataBlock parentSource, GRuntimeValue target) {
			// The nested block is looked up by member name. If that yields null,
			// RecordImpl.createTo sets the target to void.
			DesignDataBlock source = parentSource.getRecord(this.memberName_);
			this.base_.createTo(source, target);
		}

		@Override
		public void addToDesignSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails.AttributesBuilder attributesBuilder, DesignBlockDetails baseDesign, DesignBlockDetails.SkeletonBuilder builder) {

			// Resolves the target record's block by index; this depends on stage 1 having
			// registered it.
			DesignBuilderDataBlock.RecordDataBlock targetRecord = builder.getRecordSkeleton(this.base_.recordIndex_);

			if (this.isArray_) {
				dataSkeleton.addRecordArrayRefBlock(this.memberIndex_, this.memberName_, targetRecord);
			} else {
				dataSkeleton.addRecordRefBlock(this.memberIndex_, this.memberName_, targetRecord);
			}
		}

	}

	/**
	 * A member that holds a value of a group, either once or as an array, where each value is one
	 * of the group's type variants.
	 */
	private final static class GroupRef implements MemberI {

		private final String memberName_;
		private final GroupImpl base_;

		private final int memberIndex_;
		private final boolean isArray_;

		public GroupRef(int memberIndex, String memberName, GroupImpl base, boolean isArray) {
			super();
			this.memberIndex_ = memberIndex;
			this.memberName_ = memberName;
			this.base_ = base;
			this.isArray_ = isArray;

		}

		@Override
		public String toString() {
			return "GroupRef:" + memberName_;
		}

		@Override
		public void createTo(DesignDataBlock parentSource, GRuntimeValue target) {
			// Array members read every group block under the name. Single members read one.
			if (this.isArray_) {
				DesignGroupBlock[] source = parentSource.getGroupValuesOrNull(this.memberName_);
				if (source == null) {
					Debug.println("Could not find group:", this.memberName_);
					// A missing group is logged and becomes void rather than an exception, so
					// conversion of the other members continues.
					target.setAsVoid();
				} else {
					this.base_.createArrayTo(source, target);
				}
			} else {
				DesignGroupBlock source = parentSource.getGroupValueOrNull(this.memberName_);
				if (source == null) {
					Debug.println("Could not find group:", this.memberName_);
					target.setAsVoid();
				} else {
					this.base_.createTo(source, target);
				}
			}

		}

		@Override
		public void addToDesignSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails.AttributesBuilder attributesBuilder, DesignBlockDetails baseDesign, DesignBlockDetails.SkeletonBuilder builder) {

			DesignBuilderDataBlock.GroupDataBlock targetGroup = builder.getGroupSkeleton(this.base_.groupIndex_);

			if (this.isArray_) {
				dataSkeleton.addGroupArrayRefBlock(this.memberIndex_, this.memberName_, targetGroup);
			} else {
				dataSkeleton.addGroupRefBlock(this.memberIndex_, this.memberName_, targetGroup);
			}
		}
	}

	/**
	 * Public handle that lets callers declare the members of a nested sub-block without exposing
	 * SubBlockImpl.
	 */
	public final static class SubBlock implements RecordDetailsI {

		private final SubBlockImpl base_;

		private SubBlock(SubBlockImpl base) {
			super();
			this.base_ = base;
		}

		public SubBlock setAsSubBlock(int memberIndex, String memberName, int subBlockMembersCount) {
			return base_.setAsSubBlock(memberIndex, memberName, subBlockMembersCount);
		}

		@Override
		public void setMemberIsAtttribute(int memberIndex, String memberName, JTypeI type, boolean isExternal) {
			base_.setIsAtttribute(memberIndex, memberName, type, isExternal);
		}

		@Override
		public void setMemberIsRecordRef(int memberIndex, String memberName, Record record, boolean isArray, boolean isExternal) {
			base_.setIsRecordRef(memberIndex, memberName, record, isArray);
		}

		@Override
		public void setMemberIsGroupRef(int memberIndex, String variableName, Group groupDesign, boolean isArray, boolean isExternal) {
			Thread.dumpStack();
		}
	}

	/**
	 * Registers the record at the given index and returns its public handle. Calling again with
	 * the same index replaces the earlier record.
	 */
	public Record createRecord(int recordIndex, String recordName, int memberCount) {
		RecordImpl recordImpl = new RecordImpl(recordIndex, recordName, memberCount);
		this.records_[recordIndex] = recordImpl;
		return new Record(recordImpl);
	}

	public Group createGroup(int groupIndex, String groupName, int memberCount) {
		GroupImpl groupImpl = new GroupImpl(groupIndex, groupName, memberCount);
		this.groups_[groupIndex] = groupImpl;
		return new Group(groupImpl);
	}

	/**
	 * Public handle for declaring the type variants of a group.
	 */
	public final static class Group {

		private final GroupImpl base_;

		private int groupClassCount_ = 0;

		private Group(GroupImpl base) {
			super();
			this.base_ = base;
		}

		/**
		 * The variant's recordIndex_ comes from a per-group counter starting at 0, not from
		 * typeIndex. For example, if typeIndex 3 is declared first it still gets record index 0.
		 * The variant is not placed in records_, so it is never registered in the SkeletonBuilder.
		 */
		public Record createType(int typeIndex, String typeName, int numberOfMembers) {
			RecordImpl recordValue = new RecordImpl((groupClassCount_++), typeName, numberOfMembers);
			this.base_.setType(typeName, typeIndex, recordValue);
			return new Record(recordValue);
		}

	}

	public static interface TypeDetailsI {

	}

	/**
	 * Public handle whose setters forward to the record's member store.
	 */
	public final static class Record implements RecordDetailsI, TypeDetailsI {

		private final RecordImpl base_;

		private Record(RecordImpl base) {
			super();
			this.base_ = base;
		}

		public SubBlock setAsSubBlock(int memberIndex, String memberName, int subBlockMembersCount) {
			return base_.getMembers().setAsSubBlock(memberIndex, memberName, subBlockMembersCount);
		}

		@Override
		public void setMemberIsAtttribute(int memberIndex, String memberName, JTypeI type, boolean isExternal) {
			base_.getMembers().setMemberIsAtttribute(memberIndex, memberName, type, isExternal);
		}

		@Override
		public void setMemberIsRecordRef(int memberIndex, String memberName, Record record, boolean isArray, boolean isExternal) {
			base_.getMembers().setMemberIsRecordRef(memberIndex, memberName, record, isArray, isExternal);
		}

		@Override
		public void setMemberIsGroupRef(int memberIndex, String variableName, Group groupDesign, boolean isArray, boolean isExternal) {
			base_.getMembers().setMemberIsGroupRef(memberIndex, variableName, groupDesign, isArray, isExternal);
		}

	}

	/**
	 * A member made of its own list of members. The source may hold several instances of it under
	 * one name.
	 */
	private final static class SubBlockImpl implements MemberI {

		private final MemberI[] members_;

		private final String memberName_;

		private SubBlockImpl(String memberName, int numberOfMembers) {
			super();
			this.memberName_ = memberName;
			this.members_ = new MemberI[numberOfMembers];
		}

		@Override
		public void addToDesignSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails.AttributesBuilder attributesBuilder, DesignBlockDetails baseDesign, DesignBlockDetails.SkeletonBuilder builder) {

			Thread.dumpStack();

		}

		public SubBlock setAsSubBlock(int memberIndex, String memberName, int subBlockMembers) {
			SubBlockImpl block = new SubBlockImpl(memberName, subBlockMembers);
			this.members_[memberIndex] = block;
			return new SubBlock(block);
		}

		public void setIsAtttribute(int memberIndex, String memberName, JTypeI type, boolean isExternal) {
			this.members_[memberIndex] = new Attribute(memberIndex, memberName, type, isExternal);
		}

		/**
		 * Converts one instance into an array with one value per sub-member, in sub-member order.
		 */
		private final void baseCreateTo(DesignDataBlock source, GRuntimeValue target) {
			int length = this.members_.length;
			GRuntimeValue[] values = new GRuntimeValue[length];
			for (int i = length - 1; i >= 0; --i) {
				GRuntimeValue value = values[i] = new GRuntimeValue();
				this.members_[i].createTo(source, value);
			}
			target.setAsArray(values);
		}

		public void rootCreateTo(DesignDataBlock sourceRoot, GRuntimeValue target) {
			baseCreateTo(sourceRoot, target);
		}

		public void setIsRecordRef(int memberIndex, String memberName, Record record, boolean isArray) {
			this.members_[memberIndex] = new RecordRef(memberIndex, memberName, record.base_, isArray);
		}

		@Override
		public void createTo(DesignDataBlock parentSource, GRuntimeValue target) {

			// Produces an array of arrays. For example, two source instances of a three-member
			// sub-block give an array of two three-element arrays.
			DesignDataBlock[] source = parentSource.getSubBlock(this.memberName_);

			if (source != null) {
				int length = source.length;
				GRuntimeValue[] runtimeValues = new GRuntimeValue[length];
				for (int i = length - 1; i >= 0; --i) {
					GRuntimeValue subTarget = runtimeValues[i] = new GRuntimeValue();
					this.baseCreateTo(source[i], subTarget);
				}
				target.setAsArray(runtimeValues);
			} else {
				Debug.println("Could not find design element:", this.memberName_);
				// A missing sub-block becomes an empty array, unlike GroupRef, which sets void.
				target.setAsArray(new GRuntimeValue[0]);
			}
		}
	}

	/**
	 * A group whose variants are RecordImpl objects stored in matching slots with their type
	 * names. The type name on a source block selects the variant.
	 */
	private final static class GroupImpl {

		private final RecordImpl[] classRecords_;

		private final String[] typeNames_;

		private final String groupName_;
		private final int groupIndex_;

		private GroupImpl(int groupIndex, String groupName, int numberOfMembers) {
			super();
			this.groupName_ = groupName;
			this.groupIndex_ = groupIndex;
			this.classRecords_ = new RecordImpl[numberOfMembers];
			this.typeNames_ = new String[numberOfMembers];

		}

		public void createGroupSkeleton(DesignBuilderDataBlock dataSkeleton, DesignBlockDetails baseDesign, SkeletonBuilder builder) {

			// The group block is sized by the number of variant slots, not by how many were set.
			DesignBuilderDataBlock.GroupDataBlock recordSkeleton = dataSkeleton.addGroupBlock(this.groupName_, this.classRecords_.length);

			builder.setGroupSkeleton(this.groupIndex_, recordSkeleton);
		}

		public void completeGroupSkeleton(DesignBlockDetails baseDesign, SkeletonBuilder builder) {
			DesignBuilderDataBlock.GroupDataBlock groupSkeleton = builder.getGroupSkeleton(this.groupIndex_);
			// Every slot must have been filled through Group.createType before this runs, because
			// each element is dereferenced.
			for (RecordImpl classRecord : this.classRecords_) {
				classRecord.createGroupClassSkeleton(groupSkeleton, baseDesign, builder);
			}

		}

		public void setType(String typeName, int recordIndex, RecordImpl recordValue) {
			this.classRecords_[recordIndex] = recordValue;
			this.typeNames_[recordIndex] = typeName;
		}

		/**
		 * Searches from the last slot down, so if a name appears twice the higher index wins.
		 * Returns -1 when no slot matches. An unset slot would throw NullPointerException on
		 * equals.
		 */
		private int getRelatedRecordIndex(String typeName) {
			for (int i = this.typeNames_.length - 1; i >= 0; --i) {
				if (this.typeNames_[i].equals(typeName)) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Produces a three-element array of type name, variant slot index and variant record
		 * value. For example, with typeNames_ {"A","B"} and a source type of "B", the result is
		 * ["B", 1, values of B's record].
		 */
		public void createTo(DesignGroupBlock source, GRuntimeValue target) {

			GRuntimeValue className = new GRuntimeValue();

			// FIXME: this could be cached
			String groupTypeID = source.getGroupTypeID();
			int relatedRecordIndex = getRelatedRecordIndex(groupTypeID);
			// An unknown type name makes the whole value void, with no log message.
			if (relatedRecordIndex < 0) {
				target.setAsVoid();
				return;
			}

			RecordImpl relatedRecord = this.classRecords_[relatedRecordIndex];

			className.setAsStringNoNotify(groupTypeID);
			GRuntimeValue recordValue = new GRuntimeValue();

			relatedRecord.createTo(source.getValue(), recordValue);

			// The slot index, not the counter-based recordIndex_, identifies the variant in the
			// value.
			target.setAsArray(new GRuntimeValue[] { className, new GRuntimeValue().setAsIntNoNotify(relatedRecordIndex), recordValue });
		}

		public void createArrayTo(DesignGroupBlock[] source, GRuntimeValue target) {
			GRuntimeValue[] values = new GRuntimeValue[source.length];

			// Each source block converts independently, and results keep the source order.
			for (int i = values.length - 1; i >= 0; --i) {
				GRuntimeValue v = new GRuntimeValue();
				this.createTo(source[i], v);
				values[i] = v;
			}
			target.setAsArray(values);
		}
	}

	/**
	 * A named list of members. It is used both for stand-alone records and for the variants of a
	 * group.
	 */
	private final static class RecordImpl {

		private final String recordName_;
		private final MemberStore memberStore_;
		private final int recordIndex_;

		private RecordImpl(int recordIndex, String recordName, int numberOfMembers) {
			super();
			this.recordIndex_ = recordIndex;
			this.recordName_ = recordName;
			this.memberStore_ = new MemberStore(numberOfMembers);
		}

		public void createGroupClassSkeleton(DesignBuilderDataBlock.GroupDataBlock groupSkeleton, DesignBlockDetails baseDesign, SkeletonBuilder builder) {
			// For a group variant, recordIndex_ is the counter value assigned in Group.createType.
			DesignBuilderDataBlock.GroupDataBlock.GroupClassDataBlock classSkeleton = groupSkeleton.addGroupClassBlock(this.recordName_, this.recordIndex_, this.memberStore_.getMemberCount());
			this.memberStore_.createCompositeObjectSkeleton(classSkeleton, baseDesign, builder);
		}

		public MemberStore getMembers() {
			return this.memberStore_;
		}

		public void createRecordSkeleton(DesignBuilderDataBlock dataSkeleton, DesignBlockDetails baseDesign, SkeletonBuilder builder) {

			DesignBuilderDataBlock.RecordDataBlock recordSkeleton = dataSkeleton.addRecordBlock(this.recordName_, this.memberStore_.getMemberCount());

			builder.setRecordSkeleton(this.recordIndex_, recordSkeleton);
		}

		public void completeRecordSkeleton(DesignBlockDetails baseDesign, SkeletonBuilder builder) {
			DesignBuilderDataBlock.RecordDataBlock recordSkeleton = builder.getRecordSkeleton(this.recordIndex_);
			this.memberStore_.createCompositeObjectSkeleton(recordSkeleton, baseDesign, builder);

		}

		public final void createTo(DesignDataBlock source, GRuntimeValue target) {

			// A null source gives void, which covers a RecordRef whose nested block was not found.
			if (source == null) {
				target.setAsVoid();
			} else {
				target.setAsArray(this.memberStore_.createMemberValues(source));
			}
		}

		@Override
		public String toString() {
			return "REC:" + recordName_;
		}

		public void addToDesignSkeleton(DesignBuilderDataBlock.DesignDataBlock dataSkeleton) {

		}

	}

	/**
	 * The setters callers use to declare a member at a given index. A later call with the same
	 * index replaces the earlier member.
	 */
	public static interface RecordDetailsI {

		void setMemberIsRecordRef(int memberIndex, String memberName, Record record, boolean isArray, boolean isExternal);

		void setMemberIsAtttribute(int memberIndex, String memberName, JTypeI type, boolean isExternal);

		void setMemberIsGroupRef(int memberIndex, String variableName, Group groupDesign, boolean isArray, boolean isExternal);

	}

	/**
	 * A fixed-size array of members. Every slot must be filled before
	 * createCompositeObjectSkeleton or createMemberValues runs, because both dereference each
	 * slot.
	 */
	private final static class MemberStore implements RecordDetailsI {

		private final MemberI[] members_;

		public MemberStore(int numberOfMembers) {
			super();
			this.members_ = new MemberI[numberOfMembers];
		}

		public int getMemberCount() {
			return this.members_.length;
		}

		public void createCompositeObjectSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails baseDesign, SkeletonBuilder builder) {
			// A new builder per composite keeps its attributes block attached to this composite
			// only.
			AttributesBuilder attributesBuilder = new AttributesBuilder(dataSkeleton);
			for (MemberI member : this.members_) {
				member.addToDesignSkeleton(dataSkeleton, attributesBuilder, baseDesign, builder);
			}
		}

		@Override
		public void setMemberIsGroupRef(int memberIndex, String variableName, Group groupDesign, boolean isArray, boolean isExternal) {
			this.members_[memberIndex] = new GroupRef(memberIndex, variableName, groupDesign.base_, isArray);
		}

		public SubBlock setAsSubBlock(int memberIndex, String memberName, int subBlockMembers) {
			SubBlockImpl block = new SubBlockImpl(memberName, subBlockMembers);
			this.members_[memberIndex] = block;
			return new SubBlock(block);
		}

		private final int getArrayIndex(int memberIndex, boolean isExternal) {
			return isExternal ? memberIndex : memberIndex;
		}

		@Override
		public void setMemberIsAtttribute(int memberIndex, String memberName, JTypeI type, boolean isExternal) {
			this.members_[memberIndex] = new Attribute(memberIndex, memberName, type, isExternal);
		}

		@Override
		public void setMemberIsRecordRef(int memberIndex, String memberName, Record record, boolean isArray, boolean isExternal) {
			this.members_[getArrayIndex(memberIndex, isExternal)] = new RecordRef(memberIndex, memberName, record.base_, isArray);
		}

		/**
		 * Walks from the last member to the first, but each value is stored at its own index, so
		 * the array order matches member order.
		 */
		public GRuntimeValue[] createMemberValues(DesignDataBlock source) {
			int length = this.members_.length;
			GRuntimeValue[] values = new GRuntimeValue[length];
			for (int i = length - 1; i >= 0; --i) {
				GRuntimeValue value = values[i] = new GRuntimeValue();
				this.members_[i].createTo(source, value);
			}
			return values;
		}

	}

	/**
	 * A member knows how to convert its part of a source block into a runtime value and how to add
	 * its entry to a skeleton block.
	 */
	private static interface MemberI {

		void createTo(DesignDataBlock source, GRuntimeValue target);

		void addToDesignSkeleton(CompositeObjectTemplate dataSkeleton, DesignBlockDetails.AttributesBuilder attributesBuilder, DesignBlockDetails baseDesign, DesignBlockDetails.SkeletonBuilder builder);
	}

}
