/*
 * Collects a design's records, groups and root members as the parser reports them. It then
 * resolves member type names, serves as a type in expressions, and produces the DesignBlockDetails
 * handed to the build. The parser peers create DesignType objects: records go in records_, groups
 * in groups_, root members on root_, and each group's types become its members, each with a record
 * of its own. Member types are looked up only in resolutionPass, after the whole design is read.
 * formDetails reads the resolved types, so it must come after that pass.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.DesignBlockDetails;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.GeneralValueArrayBuilder;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.taltavex.peg.base.DesignElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignParameterPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.RecordElementPeer;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * A design of the source: the record types and groups its data is made of, and the root members
 * the data starts from. The data handed in for a design (see BuildDesignVariableJStatement) is an
 * object per record whose fields stand in member order, and a group value is an object of three
 * fields: the name of its type, the index of that type in the group, and the type's own object.
 * Source form:
 *
 * <pre>
 * design Name {
 *   root details = Details();
 *   Details(string name, Thread[] threads)
 *   Thread(string id, Statement[] statements)
 *   group Statement { Poke(int address, int value) Halt() }
 * }
 * adjust Name { Thread(int address) }
 * </pre>
 *
 * An adjust block adds members to records of a design declared before it; their values are not
 * in the data handed in, the program sets them.
 */
public class DesignBlockCompiling implements DesignPatternPeer, DesignElementPeer.Indirect
{
	private final String name_;
	private final ErrorOutput error_;
	/**
	 * Root definitions are its members. It is a record by kind but is kept out of records_, so no
	 * member can name it as a type.
	 */
	private final DesignType root_;
	private final SimpleVector<DesignType> records_ = new SimpleVector<DesignType>();
	private final SimpleVector<DesignType> groups_ = new SimpleVector<DesignType>();

	public DesignBlockCompiling(String name)
	{
		this(name, null);
	}

	public DesignBlockCompiling(String name, ErrorOutput error)
	{
		name_ = name;
		error_ = error;
		root_ = new DesignType(name, DesignType.RECORD, this);
	}

	public String getName()
	{
		return name_;
	}

	/**
	 * The type of the design's root value: its members are the root definitions, and the records
	 * and groups are its nested types (Name.Record).
	 */
	public JTypeI getType()
	{
		return root_;
	}

	/**
	 * Null when the design has no record of that name.
	 */
	public BlockAccess getRecordAccessOrNull(String recordName) throws ParsingException
	{
		// The access works on the very object held in records_. Members added through it show up
		// in formDetails after the declared ones, in the order they were added.
		final DesignType record = find(records_, recordName);
		if (record == null) {
			return null;
		}
		return new BlockAccess() {
			@Override
			public void addExternalData(String typeName, ErrorOutput typeError, boolean isArray, String name, ErrorOutput nameError)
			{
				// The member's type stays null until a resolutionPass runs after this call, as
				// resolveMembers fills only null types.
				record.addMember(typeName, isArray, name, typeError).isExternal_ = true;
			}
		};
	}

	/**
	 * The records and groups with their members, for data handed in as a DesignDataBlock.
	 */
	public DesignBlockDetails formDetails()
	{
		// Every record and group shell is created first, so fill can point any member at any
		// record or group whatever their order in the source.
		final DesignBlockDetails details = new DesignBlockDetails(name_, root_.members_.size(), records_.size(), groups_.size());
		final DesignBlockDetails.Record[] records = new DesignBlockDetails.Record[records_.size()];
		final DesignBlockDetails.Group[] groups = new DesignBlockDetails.Group[groups_.size()];
		for (int i = 0; i < records.length; i++) {
			records[i] = details.createRecord(i, records_.get(i).name_, records_.get(i).members_.size());
		}
		for (int i = 0; i < groups.length; i++) {
			groups[i] = details.createGroup(i, groups_.get(i).name_, groups_.get(i).members_.size());
		}
		fill(details.getRoot(), root_, records, groups);
		for (int i = 0; i < records.length; i++) {
			fill(records[i], records_.get(i), records, groups);
		}
		for (int i = 0; i < groups.length; i++) {
			final DesignType group = groups_.get(i);
			for (int c = 0; c < group.members_.size(); c++) {
				final DesignType groupClass = group.getGroupClass(c);
				// Each type of a group gets its field layout from the record made for it when the
				// group was read.
				fill(groups[i].createType(c, groupClass.name_, groupClass.members_.size()), groupClass, records, groups);
			}
		}
		return details;
	}

	private final void fill(DesignBlockDetails.RecordDetailsI target, DesignType source, DesignBlockDetails.Record[] records, DesignBlockDetails.Group[] groups)
	{
		for (int i = 0; i < source.members_.size(); i++) {
			final Member member = source.members_.get(i);
			final JTypeI type = member.type_;
			// Arrays are unwrapped to their base. A member of type Thread[] becomes a record
			// reference with isArray_ set.
			final DesignType base = type instanceof DesignType ? ((DesignType) type).getBase() : null;
			if (base != null && base.kind_ == DesignType.RECORD) {
				// indexOfByReferenceQuiet finds the base by identity. resolveMemberType looks
				// types up only in records_ and groups_, so that index also picks the matching
				// shell.
				target.setMemberIsRecordRef(i, member.name_, records[records_.indexOfByReferenceQuiet(base)], member.isArray_, member.isExternal_);
			}
			else if (base != null && base.kind_ == DesignType.GROUP) {
				target.setMemberIsGroupRef(i, member.name_, groups[groups_.indexOfByReferenceQuiet(base)], member.isArray_, member.isExternal_);
			}
			else {
				// Primitives take this branch, and so does ANY_TYPE, the type given to an unknown
				// name.
				target.setMemberIsAtttribute(i, member.name_, type, member.isExternal_);
			}
		}
	}

	private static final DesignType find(SimpleVector<DesignType> types, String name)
	{
		for (int i = 0; i < types.size(); i++) {
			// The first type with the name wins, so a later type of the same name is never found.
			if (types.get(i).name_.equals(name)) {
				return types.get(i);
			}
		}
		return null;
	}

	/**
	 * Member types are named before all the records of the design are read, so they are looked up
	 * once the design is complete: a primitive, or a record or group of this design.
	 */
	void resolutionPass(ResolutionEnvironmentI environment)
	{
		// Group types are resolved through the group's members because they are not in records_.
		root_.resolveMembers(environment);
		for (int i = 0; i < records_.size(); i++) {
			records_.get(i).resolveMembers(environment);
		}
		for (int i = 0; i < groups_.size(); i++) {
			final DesignType group = groups_.get(i);
			for (int c = 0; c < group.members_.size(); c++) {
				group.getGroupClass(c).resolveMembers(environment);
			}
		}
	}

	private final JTypeI resolveMemberType(String typeName, boolean isArray, ErrorOutput error)
	{
		// Primitive names are tried first, so a record named like a primitive is never found by
		// name.
		JTypeI type = StandardJTypes.getPrimitiveOrNull(typeName);
		if (type == null) {
			type = find(records_, typeName);
		}
		if (type == null) {
			type = find(groups_, typeName);
		}
		if (type == null) {
			JumbledErrors.createInvalidType(typeName, error);
			// An unknown name becomes ANY_TYPE after the error is reported, so later checks go on
			// without a null type.
			return StandardJTypes.ANY_TYPE;
		}
		try {
			// getArrayed returns one cached array type per record or group, so the identity test
			// in isCanAccept matches two arrays of the same record.
			return isArray ? type.getArrayed() : type;
		}
		catch (ParsingException e) {
			e.updateError(error);
			return StandardJTypes.ANY_TYPE;
		}
	}

	private final ErrorOutput at(int line, int character)
	{
		// A design made with the one-argument constructor has no ErrorOutput, so its members carry
		// null errors.
		return error_ == null ? null : error_.createAdjusted(line, character);
	}

	// ------------------------------------------------------------------ parser peers

	@Override
	public void end()
	{
	}

	@Override
	public DesignElementPeer.Indirect getDesignElementForElement()
	{
		return this;
	}

	@Override
	public DesignElementPeer.RootPatternPeer createRoot(int line, int character)
	{
		return new DesignElementPeer.RootPatternPeer() {
			@Override
			public void end()
			{
			}

			@Override
			public void addRootDefinitionForRoot(String name, int nameLine, int nameCharacter, String recordName, int recordLine, int recordCharacter)
			{
				// The root member's type name is the record named in the definition. It is
				// resolved like any other member, so a group or primitive name is also accepted.
				root_.addMember(recordName, false, name, at(recordLine, recordCharacter));
			}
		};
	}

	@Override
	public DesignElementPeer.RecordPatternPeer createRecord()
	{
		return new DesignElementPeer.RecordPatternPeer() {
			@Override
			public void end()
			{
			}

			@Override
			public RecordElementPeer.NormalPatternPeer addOptionNormalOfRecordElementForRecord(String name, int line, int character)
			{
				// Records join records_ in source order, and that order gives the record index in
				// formDetails.
				final DesignType record = new DesignType(name, DesignType.RECORD, DesignBlockCompiling.this);
				records_.add(record);
				return record;
			}
		};
	}

	@Override
	public DesignElementPeer.GroupDefPatternPeer createGroupDef(int line, int character, String name, int nameLine, int nameCharacter)
	{
		final DesignType group = new DesignType(name, DesignType.GROUP, this);
		groups_.add(group);
		return new DesignElementPeer.GroupDefPatternPeer() {
			@Override
			public void end()
			{
			}

			/**
			 * Each type of the group is a record of its own; its index is its place in the group.
			 */
			@Override
			public RecordElementPeer.Indirect getRecordElementForElement()
			{
				return new RecordElementPeer.Indirect() {
					@Override
					public RecordElementPeer.NormalPatternPeer createNormal(String typeName, int typeLine, int typeCharacter)
					{
						final DesignType groupClass = new DesignType(typeName, DesignType.RECORD, DesignBlockCompiling.this);
						// The member's name and type name are both the type's name, and its type
						// is already set, so resolveMembers leaves it alone. Its place in members_
						// is the index that the group value's object carries.
						group.members_.add(new Member(typeName, typeName, false, at(typeLine, typeCharacter), groupClass));
						return groupClass;
					}
				};
			}
		};
	}

	/**
	 * A record of the design that takes attributes whose values come from outside data.
	 */
	public interface BlockAccess
	{
		public void addExternalData(String typeName, ErrorOutput typeError, boolean isArray, String name, ErrorOutput nameError);
	}

	/**
	 * One member of a record, or one type of a group (its type then being that type's record).
	 */
	static final class Member
	{
		final String name_;
		final String typeName_;
		final boolean isArray_;
		final ErrorOutput error_;
		JTypeI type_;
		/** Added by an adjust block: its value is set by the program, not handed in. */
		boolean isExternal_ = false;

		Member(String name, String typeName, boolean isArray, ErrorOutput error, JTypeI type)
		{
			name_ = name;
			typeName_ = typeName;
			isArray_ = isArray;
			error_ = error;
			type_ = type;
		}
	}

	/**
	 * The type of a record, a group or an array of either. A record's members are the fields of
	 * its object, in order; a group's members are its types. Arrays are made once per type, so two
	 * arrays of one record type are the same type.
	 */
	public static final class DesignType implements JTypeI, RecordElementPeer.NormalPatternPeer, DesignParameterPeer.Indirect
	{
		/**
		 * ARRAY types are made only by getArrayed and hold their record or group in component_.
		 */
		static final int RECORD = 0, GROUP = 1, ARRAY = 2;
		private final String name_;
		private final int kind_;
		private final DesignBlockCompiling design_;
		private final DesignType component_;
		private DesignType arrayed_ = null;
		/**
		 * For a group, each member is one of its types, and that member's type_ is the type's
		 * record.
		 */
		final SimpleVector<Member> members_ = new SimpleVector<Member>();

		DesignType(String name, int kind, DesignBlockCompiling design)
		{
			this(name, kind, design, null);
		}

		private DesignType(String name, int kind, DesignBlockCompiling design, DesignType component)
		{
			name_ = name;
			kind_ = kind;
			design_ = design;
			component_ = component;
		}

		Member addMember(String typeName, boolean isArray, String name, ErrorOutput error)
		{
			final Member member = new Member(name, typeName, isArray, error, null);
			members_.add(member);
			return member;
		}

		void resolveMembers(ResolutionEnvironmentI environment)
		{
			for (int i = 0; i < members_.size(); i++) {
				final Member m = members_.get(i);
				if (m.type_ == null) {
					m.type_ = design_.resolveMemberType(m.typeName_, m.isArray_, m.error_);
				}
			}
		}

		/** The record or group an array is made of, or this type itself. */
		DesignType getBase()
		{
			return kind_ == ARRAY ? component_ : this;
		}

		public boolean isRecord()
		{
			return kind_ == RECORD;
		}

		public boolean isGroup()
		{
			return kind_ == GROUP;
		}

		/** The component type of an array type, else null. */
		public DesignType getComponentTypeOrNull()
		{
			return component_;
		}

		public int getMemberCount()
		{
			return members_.size();
		}

		/** The index of a record's member (its field) or of a group's type, or -1. */
		public int getMemberIndex(String name)
		{
			// When names repeat, the last one is found, unlike find, which returns the first.
			for (int i = members_.size() - 1; i >= 0; i--) {
				if (members_.get(i).name_.equals(name)) {
					return i;
				}
			}
			return -1;
		}

		public String getMemberName(int index)
		{
			return members_.get(index).name_;
		}

		public JTypeI getMemberType(int index)
		{
			return members_.get(index).type_;
		}

		/** The record of one of a group's types. */
		public DesignType getGroupClass(int index)
		{
			return (DesignType) members_.get(index).type_;
		}

		// ------------------------------------------------------------ record peers

		@Override
		public void end()
		{
		}

		@Override
		public DesignParameterPeer.Indirect getDesignParameterForParameter()
		{
			return this;
		}

		@Override
		public void createSimpleAttribute(String typeName, int typeLine, int typeCharacter, String name, int nameLine, int nameCharacter)
		{
			addMember(typeName, false, name, design_.at(typeLine, typeCharacter));
		}

		@Override
		public void createArrayAttribute(String typeName, int typeLine, int typeCharacter, String name, int nameLine, int nameCharacter)
		{
			addMember(typeName, true, name, design_.at(typeLine, typeCharacter));
		}

		// ------------------------------------------------------------ JTypeI

		@Override
		public String getTypeName()
		{
			// An array of Thread is named Thread[]. No arrays of arrays exist, because getArrayed
			// returns an array type unchanged.
			return kind_ == ARRAY ? component_.getTypeName() + "[]" : name_;
		}

		@Override
		public String toString()
		{
			return getTypeName();
		}

		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			// Only the root type has nested types: Name.Thread looks in the records first and then
			// in the groups.
			if (this == design_.root_) {
				JTypeI nested = find(design_.records_, subTypeName);
				if (nested == null) {
					nested = find(design_.groups_, subTypeName);
				}
				if (nested != null) {
					return nested;
				}
			}
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}

		@Override
		public boolean isProvidesRegister()
		{
			return false;
		}

		@Override
		public boolean isMatchingTypeName(String typeName)
		{
			return getTypeName().equals(typeName);
		}

		@Override
		public void instructUserOnType(TypeUserI user)
		{
			if (kind_ == ARRAY) {
				if (component_.kind_ == GROUP) {
					user.setIsGroupArray(null, component_);
				}
				else {
					user.setIsRecordArray(component_);
				}
			}
			else if (kind_ == GROUP) {
				user.setIsGroupRef(null);
			}
			else {
				user.setIsRecordRef(this);
			}
		}

		@Override
		public boolean isNumber()
		{
			return false;
		}

		@Override
		public JTypeI getMostExpansive(JTypeI other)
		{
			// Two different design types widen to ANY_TYPE.
			return other == this ? this : StandardJTypes.ANY_TYPE;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			if (kind_ == ARRAY) {
				return this;
			}
			if (arrayed_ == null) {
				// Created once and cached, so every request returns the same object; the array
				// shares its component's name and design.
				arrayed_ = new DesignType(name_, ARRAY, design_, this);
			}
			return arrayed_;
		}

		@Override
		public void doCopyTo(GRuntimeValue source, GRuntimeValue target, CompileObjectMark parseMarkOrNull)
		{
			source.copyTo(target, parseMarkOrNull);
		}

		@Override
		public ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			if (kind_ == ARRAY) {
				// Elements are read as the component type, either a record or a group.
				return new GeneralValueArrayBuilder(baseSource, component_);
			}
			throw JumbledErrors.createTypeIsNotAnArray();
		}

		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource, CPUDetailsI currentCPU,
				CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}

		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}

		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}

		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			// Identity only: a design type accepts itself and nothing else, not even ANY_TYPE.
			return requiredType == this;
		}

		@Override
		public boolean isAny()
		{
			return false;
		}
	}
}
