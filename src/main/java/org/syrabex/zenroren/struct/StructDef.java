/*
 * Describes a struct type by its name, its field definitions and its total byte size, and turns
 * member access on that type into runtime reads and writes of memory. A member lookup finds the
 * StructFieldDef by name and wraps it in a MemberRef, which holds the base-address builder and the
 * CPU byte order captured at lookup time. Reads build a ReaderExpression that evaluates the base,
 * adds the field's byte offset, and either returns that address or reads memory there. Writes go
 * through AsAssignmentBuilder and AsFieldAssignment to StructFieldDef.doSetMemory. Two views share
 * the same fields: the struct type itself, whose members cannot be read directly, and a
 * direct-field-reader wrapper, whose members read as field addresses.
 */
package org.syrabex.zenroren.struct;

import org.syrabex.zenroren.build.JBAssignmentTargetI;
import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoAssignment;
import org.syrabex.zenroren.build.JBDoDelayedAssignment;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JDelayedIntUserI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.compiling.JGroupReferenceI;
import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.compiling.JStructI;
import org.syrabex.zenroren.compiling.ResolutionEnvironmentI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JAssignmentBuilderI;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.JExpressionValueSourceI;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Acts as a compile-time type. The same instance is also handed to TypeUserI.setIsStruct, so
 * identity checks against it decide type acceptance.
 */
public final class StructDef implements JStructI {
    private final String typeName_;
    /**
     * Ordered field definitions, searched by name through StructFieldDef.getFieldOrNull on every
     * member access. The array is kept as passed in, not copied.
     */
    private final StructFieldDef[] fields_;
    /**
     * Total size in bytes as given to the constructor. It is only reported through
     * getStructByteSize and is never checked against the fields here.
     */
    private final int structByteSize_;
    /**
     * Built on the first call to getAsDirectFieldReaderType and reused afterwards. Reuse keeps a
     * single wrapper object, which the identity tests in its isCanAccept and getMostExpansive
     * depend on.
     */
    private JTypeI directFieldReaderTypeOrNull_;
    /**
     * Chooses what a field reader yields once the field's absolute location is known: the memory
     * contents there, or the location itself.
     */
    private enum ReaderType {
        VALUE {
            @Override
            public long getResultValue(long location, boolean loHi,
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables,
                    StructFieldDef relatedDef) {
                // Reads the field's bytes at the already offset-adjusted location, using the byte
                // order taken from the CPU when the member was accessed.
                return relatedDef.doGetMemory(location, environment, variables, loHi);
            }
        },
        ADDRESS {
            @Override
            public long getResultValue(long location, boolean loHi,
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables,
                    StructFieldDef relatedDef) {
                // Yields the location unchanged. For example, a base of 4096 and a field offset of
                // 2 give 4098.
                return location;
            }
        };

        /**
         * The location passed in already includes the field's byte offset, because
         * ReaderExpression.getFieldLocation adds it before calling.
         */
        abstract long getResultValue(long location, boolean loHi, RuntimeEnvironment environment, RuntimeVariableAccessI variables, StructFieldDef relatedDef);
    }

    public StructDef(String typeName, StructFieldDef[] fields, int structByteSize) {
        typeName_ = typeName;
        fields_ = fields;
        structByteSize_ = structByteSize;
    }

    @Override
    public boolean isProvidesRegister() {
        // The struct type itself is never placed in a register.
        return false;
    }

    /**
     * Returns a type that mirrors this struct for names, nesting, arrays and type-user reporting.
     * Member access on it builds define-style MemberRefs, whose plain reads produce the field's
     * address instead of throwing. The wrapper is created once and cached.
     */
    public JTypeI getAsDirectFieldReaderType() {
        if (directFieldReaderTypeOrNull_ == null) {
            final StructDef base = this;
            directFieldReaderTypeOrNull_ = new JTypeI() {
                @Override
                public boolean isProvidesRegister() {
                    return false;
                }

                @Override
                public String getTypeName() {
                    return base.getTypeName();
                }

                @Override
                public JTypeI getNestedType(String subTypeName) throws ParsingException {
                    return base.getNestedType(subTypeName);
                }

                @Override
                public JTypeI getParentTypeOrNull() {
                    return base.getParentTypeOrNull();
                }

                @Override
                public boolean isMatchingTypeName(String query) {
                    return base.isMatchingTypeName(query);
                }

                @Override
                public void doCopyTo(GRuntimeValue source, GRuntimeValue target, CompileObjectMark parseMarkOrNull) {
                    // Copying is left to the source value, the same as the struct's own doCopyTo.
                    source.copyTo(target, parseMarkOrNull);
                }

                @Override
                public void instructUserOnType(TypeUserI user) {
                    // Reports the underlying struct, not the wrapper, so a type user sees one
                    // struct definition for both views.
                    user.setIsStruct(base);
                }

                @Override
                public boolean isNumber() {
                    return true;
                }

                @Override
                public JTypeI getMostExpansive(JTypeI other) {
                    // Treats the wrapper and its base struct as the same type when widening, and
                    // anything else widens to ANY_TYPE. StructDef.getMostExpansive does not
                    // recognise the wrapper, so the order of the operands changes the result.
                    if ((other == this) || (other == base)) {
                        return this;
                    }
                    return StandardJTypes.ANY_TYPE;
                }

                @Override
                public JTypeI getArrayed() throws ParsingException {
                    return base.getArrayed();
                }

                @Override
                public boolean isCanAccept(JTypeI requiredType) {
                    // Accepts only the wrapper object itself. The base struct, or another struct
                    // with the same name, is not accepted.
                    if (requiredType == this) {
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean isAny() {
                    return false;
                }

                @Override
                public ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException {
                    return base.getComponentAccess(baseSource);
                }

                @Override
                public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource, CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException {
                    // Looks up the field in the base struct's array, so both views see the same
                    // fields.
                    final StructFieldDef field = StructFieldDef.getFieldOrNull(memberName, base.fields_);
                    if (field == null) {
                        throw JumbledErrors.createVariableMemberNotFound(memberName);
                    }
                    // The true flag marks define style, which lets plain reads of the member build
                    // an ADDRESS reader.
                    return new MemberRef(memberName, field, true, baseSource, currentCPU.isLoHiOrder(), accessMark);
                }

                @Override
                public boolean isProvidesInt() {
                    return true;
                }

                @Override
                public boolean isProvidesBoolean() {
                    return false;
                }

                @Override
                public boolean isProvidesString() {
                    return true;
                }

                @Override
                public boolean isProvidesDouble() {
                    return true;
                }

                @Override
                public boolean isPossiblyDelayed() {
                    return false;
                }
            };
        }
        return directFieldReaderTypeOrNull_;
    }

    @Override
    public int getStructByteSize() {
        return structByteSize_;
    }

    //TODO:  Should these maybe just be missing too?
    @Override
    public String getTypeName() {
        // Also used by isMatchingTypeName, which compares against this exact string.
        return typeName_;
    }

    /**
     * Relies on GRuntimeValue.copyTo. No per-field copying happens here.
     */
    @Override
    public void doCopyTo(GRuntimeValue source, GRuntimeValue target,
            CompileObjectMark parseMarkOrNull) {
        //TODO:  Possibly should use actual copy here instead???
        source.copyTo(target, parseMarkOrNull);
    }

    @Override
    public boolean isCanAccept(JTypeI requiredType) {
        // Acceptance is by object identity only. Two StructDef objects with equal names and fields
        // do not accept each other.
        if (requiredType == this) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAny() {
        return false;
    }

    @Override
    public JTypeI getNestedType(String subTypeName) throws ParsingException {
        // Structs never contain nested types, so any lookup fails with a parsing error.
        throw JumbledErrors.createTypeHasNoNestedTypes();
    }

    @Override
    public JTypeI getParentTypeOrNull() {
        return null;
    }

    @Override
    public boolean isMatchingTypeName(String query) {
        // Exact, case-sensitive comparison through String.equals.
        return typeName_.equals(query);
    }

    @Override
    public void instructUserOnType(TypeUserI user) {
        user.setIsStruct(this);
    }

    @Override
    public boolean isNumber() {
        // Reported as numeric alongside providing int, double and string values, since reads of
        // struct members produce integer addresses or memory values.
        return true;
    }

    @Override
    public JTypeI getMostExpansive(JTypeI other) {
        // Only this same struct keeps its type when combined; any other type, including this
        // struct's direct-field-reader wrapper, widens to ANY_TYPE.
        return other == this ? this : StandardJTypes.ANY_TYPE;
    }

    @Override
    public JTypeI getArrayed() throws ParsingException {
        //TODO:  May implement this later?  There might be use cases??
        throw JumbledErrors.createTypeIsNotAnArray();
    }

    @Override
    public ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException {
        //TODO:  Probably should implement this later?
        throw JumbledErrors.createTypeIsNotAnArray();
    }

    @Override
    public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource, CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException {
        // An unknown member name fails at build time with a member-not-found error rather than
        // returning null.
        final StructFieldDef field = StructFieldDef.getFieldOrNull(memberName, this.fields_);
        if (field == null) {
            throw JumbledErrors.createVariableMemberNotFound(memberName);
        }
        // The false flag means plain reads of this member throw. Only assignment, getVariableType
        // and the value and address sub-members are available through it.
        return new MemberRef(memberName, field, false, baseSource, currentCPU.isLoHiOrder(), accessMark);
    }

    //Don't put this in the public interface
    public StructFieldDef getFieldDirectOrNull(String fieldName) {
        // Returns null for an unknown name instead of throwing, unlike getMemberAccessOnBuild.
        return StructFieldDef.getFieldOrNull(fieldName, this.fields_);
    }

    /**
     * Runtime expression for one field read. It evaluates the base location, adds the field
     * offset, and applies the ReaderType. One object serves the int, double, string and
     * delayed-int roles.
     */
    private static final class ReaderExpression implements JDelayedIntExpressionI, JBIntExpressionI, JBDoubleExpressionI, JBStringExpressionI {

        /**
         * Expression producing the struct's base address at run time.
         */
        private final JBGeneralExpressionI locationSource_;
        private final ReaderType type_;
        /**
         * Byte order flag from the CPU details, passed through unchanged to StructFieldDef memory
         * reads.
         */
        private final boolean loHi_;
        private final StructFieldDef relatedDef_;

        public ReaderExpression(JBGeneralExpressionI locationSource, ReaderType type, boolean loHi, StructFieldDef relatedDef) {
            locationSource_ = locationSource;
            type_ = type;
            loHi_ = loHi;
            relatedDef_ = relatedDef;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
            // Availability depends only on the base expression. The field offset is a fixed number
            // and memory reads do not wait.
            return locationSource_.isValueAvailable(environment, variables);
        }

        /**
         * Evaluates the base into a fresh value and adds the field's byte offset. For example, a
         * base of 200 and an offset of 3 give 203.
         */
        private long getFieldLocation(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
            // Read into a plain value, as a memory read cannot wait for a base still waiting.
            final GRuntimeValue location = new GRuntimeValue();
            locationSource_.getValueInto(environment, variables, location);
            return location.getIntValue() + relatedDef_.getByteOffset();
        }
        @Override
        public long getIntValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
            long location = getFieldLocation(environment, variables);
            // Both reader types go through the same location calculation. Only the final step
            // differs.
            return type_.getResultValue(location, loHi_, environment, variables, relatedDef_);
        }
        @Override
        public JBDoubleExpressionI toDoubleExpression() {
            // Returned as is, since getDoubleValue is implemented on this same object.
            return this;
        }

        @Override
        public double getDoubleValue(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            long location = getFieldLocation(environment, variables);
            // The long result is widened to double, so VALUE reads and ADDRESS results both come
            // back as whole numbers.
            return type_.getResultValue(location, loHi_, environment, variables, relatedDef_);
        }
        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            // Fetches the base's value holder without reading it into a plain number, so a delayed
            // base can be detected before any read is attempted.
            final GRuntimeValue location = locationSource_.getValueAccess(environment, variables);
            // Only the ADDRESS reader defers. A VALUE reader, or one with a base that is already
            // known, is evaluated immediately below.
            if (type_ == ReaderType.ADDRESS && location.getAsDelayedValueOrNull() != null) {
                // The base is a label placed later: the field's address waits for it.
                final GDelayedValue address = new GDelayedValue();
                // When the base resolves, adds the field offset to it. For example, a label later
                // placed at 500 with a field offset of 4 sets the address to 504.
                location.requestDelayedValue(value -> address.setAsInt(value.getIntValue() + relatedDef_.getByteOffset(), null));
                // Returns a holder wrapping the pending address, so callers can register for it
                // the same way as for the base.
                return new GRuntimeValue().setAsDelayedValueNoNotify(address, null);
            }
            GRuntimeValue newValue = new GRuntimeValue();
            // Evaluates now through getIntValue, which reads the base again through getValueInto.
            newValue.setAsIntNoNotify(getIntValue(environment, variables));
            //TODO:  Shouldn't be long...
            return newValue;
        }
        @Override
        public String getStringValue(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            long value = getIntValue(environment, variables);
            // Formats the integer result in decimal, so an address of 203 becomes "203".
            return String.valueOf(value);
        }
        @Override
        public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables,
                GRuntimeValue target) {
            long value = getIntValue(environment, variables);
            // Stores the integer result in the caller's value holder.
            target.setAsInt(value, null);
        }

        @Override
        public void addRequest(JDelayedIntUserI user, RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            // Computes the value and answers the user right away, during this call, rather than
            // registering a later callback.
            long value = getIntValue(environment, variables);
            user.intValueAvailable(value);
        }
    }

    /**
     * Member variable returned for the value and address sub-members of a struct field. Every
     * build method creates a new ReaderExpression from the base builder with the stored
     * ReaderType. Booleans, arrays, assignment and further members are refused.
     */
    private static final class StructDefReaderVariable implements JMemberVariableI {
        private final SimpleExpressionBuilderI locationSource_;
        private final boolean loHi_;
        private final ReaderType type_;
        private final StructFieldDef relatedDef_;

        public StructDefReaderVariable(SimpleExpressionBuilderI locationSource,
                ReaderType type, boolean loHi, StructFieldDef relatedDef) {
            locationSource_ = locationSource;
            type_ = type;
            loHi_ = loHi;
            relatedDef_ = relatedDef;
        }

        @Override
        public JGroupReferenceI getAsGroupReference() throws ParsingException {
            throw JumbledErrors.createExpressionCannotProvidedGroupValue();
        }

        @Override
        public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment,
                JTypeI requiredType) throws ParsingException {
            // The required type does not affect the result. The same reader is built for every
            // request.
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            return new ReaderExpression(source, type_, loHi_, relatedDef_);
        }

        @Override
        public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment,
                JBIntExpressionI defaultValue) throws ParsingException {
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            return new ReaderExpression(source, type_, loHi_, relatedDef_);
        }

        @Override
        public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment,
                JBStringExpressionI defaultValue) throws ParsingException {
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            return new ReaderExpression(source, type_, loHi_, relatedDef_);
        }

        @Override
        public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment,
                JBDoubleExpressionI defaultValue) throws ParsingException {
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            return new ReaderExpression(source, type_, loHi_, relatedDef_);
        }

        @Override
        public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment,
                JBBooleanExpressionI defaultValue) throws ParsingException {
            // Booleans are refused, and the error names INT as the type this reader provides.
            throw JumbledErrors.createBooleanNotProvided(StandardJTypes.INT_TYPE);
        }
        @Override
        public ArrayBuilderI getAsArrayAccess() throws ParsingException {
            //TODO:  This should probably be a thing?
            throw JumbledErrors.createExpressionIsNotAnArray();
        }

        @Override
        public JAssignmentBuilderI getAsAssignmentTarget() throws ParsingException {
            // These sub-members are read-only. Writing to a field goes through
            // MemberRef.getAsAssignmentTarget instead.
            throw JumbledErrors.createNotAValidAssignmentTarget();
        }
        /**
         * Reports INT for both reader types, whatever the field's declared type.
         */
        @Override
        public JTypeI getVariableType() {
            //TODO:  This is a very naieve type mapping.  Should support other types as well!
            return StandardJTypes.INT_TYPE;
        }
        @Override
        public JMemberVariableI resolveVariableMemberReference(String variableName,
                ResolutionEnvironmentI environment, CPUDetailsI currentCPU,
                CompileObjectMark accessMark) throws ParsingException {
            //TODO:  Not completely sure that this should be missing.  Can't think of a good reason.
            throw JumbledErrors.createExpressionHasNoVariableMembers();
        }

        @Override
        public void builtPrefValueX(BuildEnvironmentI environment,
                JExpressionTargetI target, CompileObjectMark refMark) throws ParsingException {
            //Do the same as buildIntVariableRef
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            // Gives the target an int expression, the same reader that buildIntVariableRefX
            // builds.
            target.setIsIntExpression(new ReaderExpression(source, type_, loHi_, relatedDef_));
        }

        @Override
        public JDelayedIntExpressionI buildAddressVariableRefX(
                BuildEnvironmentI environment, JDelayedIntExpressionI defaultAddress)
                throws ParsingException {
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            return new ReaderExpression(source, type_, loHi_, relatedDef_);
        }

        @Override
        public JBDelayedGeneralExpressionI buildAddressVariableRef(
                BuildEnvironmentI environment) throws ParsingException {
            Debug.println("IS this correct?");
            JBGeneralExpressionI source = locationSource_.buildGeneralExpressionX(environment);
            // Wraps the reader so it can be used where a delayed general expression is expected.
            return JBDelayedGeneralExpressionI.fromGeneralExpression(
                    new ReaderExpression(source, type_, loHi_, relatedDef_));
        }
    }

    /**
     * Result of a member lookup on a struct. The isDefineStyle flag decides whether plain reads
     * are allowed. In define style they build an ADDRESS reader; otherwise they throw, leaving
     * assignment and the value and address sub-members as the usable paths.
     */
    private static final class MemberRef implements JMemberVariableI {

        private final StructFieldDef fieldDef_;
        private final SimpleExpressionBuilderI baseSource_;
        private final boolean loHi_;
        private final String memberName_;
        /**
         * True only when created by the direct-field-reader type. StructDef.getMemberAccessOnBuild
         * passes false.
         */
        private final boolean isDefineStyle_;
        /**
         * Position of the member access in the source, passed on to the assignment builder.
         */
        private final CompileObjectMark parseMark_;

        public MemberRef(String memberName, StructFieldDef fieldDef, boolean isDefineStyle,
                SimpleExpressionBuilderI baseSource, boolean loHi, CompileObjectMark parseMark) {
            memberName_ = memberName;
            fieldDef_ = fieldDef;
            isDefineStyle_ = isDefineStyle;
            baseSource_ = baseSource;
            loHi_ = loHi;
            parseMark_ = parseMark;
        }
        @Override
        public JGroupReferenceI getAsGroupReference() throws ParsingException {
            //TODO:  We can't access the root struct in this manner just yet...
            throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
        }
        @Override
        public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment,
                JTypeI requiredType) throws ParsingException {
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                // In define style, a plain read gives the field's address, never the memory
                // contents. Reading the contents requires the value sub-member.
                return new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
        @Override
        public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment,
                JBIntExpressionI defaultValue) throws ParsingException {
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                return new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
        @Override
        public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment,
                JBStringExpressionI defaultValue) throws ParsingException {
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                return new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
        @Override
        public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment,
                JBDoubleExpressionI defaultValue) throws ParsingException {
            Thread.dumpStack();
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                return new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
        @Override
        public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment,
                JBBooleanExpressionI defaultValue) throws ParsingException {
            // Booleans are refused in both styles.
            throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
        }
        @Override
        public ArrayBuilderI getAsArrayAccess() throws ParsingException {
            //TODO:  This should maybe be a thing at some point???????????????????
            throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
        }
        @Override
        public JAssignmentBuilderI getAsAssignmentTarget() throws ParsingException {
            //TODO:  Do we only want this for struct variable names case
            //       and otherwise treat them as expressions only?
            return new AsAssignmentBuilder(memberName_, fieldDef_, baseSource_, loHi_, parseMark_);
        }
        @Override
        public JTypeI getVariableType() {
            // Uses the field's declared type, unlike StructDefReaderVariable, which always reports
            // INT.
            return fieldDef_.getVariableJType();
        }
        @Override
        public JMemberVariableI resolveVariableMemberReference(String variableName,
                ResolutionEnvironmentI environment, CPUDetailsI currentCPU,
                CompileObjectMark accessMark) throws ParsingException {
            // Sub-member names are matched exactly and work in both styles. For example, value on
            // a field reads memory at base plus offset, while address yields base plus offset
            // itself.
            if (variableName.equals("value")) {
                return new StructDefReaderVariable(baseSource_,
                        ReaderType.VALUE, loHi_, fieldDef_);
            } else if (variableName.equals("address")) {
                return new StructDefReaderVariable(baseSource_,
                        ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                // Any other sub-member name fails with a member-not-found error.
                throw JumbledErrors.createVariableMemberNotFound(variableName);
            }
        }
        @Override
        public JDelayedIntExpressionI buildAddressVariableRefX(
                BuildEnvironmentI environment, JDelayedIntExpressionI defaultAddress)
                throws ParsingException {
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                // Builds the same address reader as the other define-style read paths.
                return new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_);
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
        @Override
        public JBDelayedGeneralExpressionI buildAddressVariableRef(
                BuildEnvironmentI environment) throws ParsingException {
            //TODO:  This code looks duplicated?
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                // Wraps the address reader for callers that expect a delayed general expression.
                return JBDelayedGeneralExpressionI.fromGeneralExpression(
                        new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_));
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }

        @Override
        public void builtPrefValueX(BuildEnvironmentI environment,
                JExpressionTargetI target, CompileObjectMark refMark) throws ParsingException {
            //Do the same as buildIntVariableRef
            Thread.dumpStack();
            if (isDefineStyle_) {
                JBGeneralExpressionI source = baseSource_.buildGeneralExpressionX(environment);
                Debug.println(new Object[] { "Setting is address:", fieldDef_.getByteOffset() });
                // Gives the target the field address as an int expression, matching
                // buildIntVariableRefX.
                target.setIsIntExpression(new ReaderExpression(source, ReaderType.ADDRESS, loHi_, fieldDef_));
            } else {
                throw JumbledErrors.createMemberNotDirectlyReadable(memberName_);
            }
        }
    }

    /**
     * Builds the statement that writes a value into a struct field. It takes the base address
     * builder and the byte order captured at member-access time.
     */
    private static final class AsAssignmentBuilder implements JAssignmentBuilderI {

        private final StructFieldDef relatedDef_;
        private final SimpleExpressionBuilderI baseBuilder_;
        private final boolean loHi_;
        private final String memberName_;
        private final CompileObjectMark parseMark_;

        public AsAssignmentBuilder(String memberName, StructFieldDef relatedDef,
                SimpleExpressionBuilderI baseBuilder, boolean loHi, CompileObjectMark parseMark) {
            memberName_ = memberName;
            relatedDef_ = relatedDef;
            baseBuilder_ = baseBuilder;
            loHi_ = loHi;
            parseMark_ = parseMark;
        }

        @Override
        public JTypeI getTargetType() {
            // Writes are typed by the field's declared type.
            return relatedDef_.getVariableJType();
        }

        @Override
        public JBStatementI buildAssignmentAccessX(BuildEnvironmentI environment,
                JExpressionValueSourceI valueSource, ErrorOutput valueError) {
            //TODO:  Types should already match here.
            final JTypeI valueType = valueSource.getDefaultValueType();
            // Only integer-providing values can be stored. A possibly delayed value goes through
            // JBDoDelayedAssignment so the write can wait for the value; otherwise a plain
            // JBDoAssignment is used.
            if (valueType.isProvidesInt()) {
                if (valueType.isPossiblyDelayed()) {
                    //Delayed assignment here
                    JBGeneralExpressionI locationExpression = baseBuilder_.buildGeneralExpressionX(environment);
                    return new JBDoDelayedAssignment(
                            new AsFieldAssignment(locationExpression, relatedDef_, loHi_),
                            valueSource.createDelayedValueExpression(relatedDef_.getVariableJType()));
                } else {
                    JBGeneralExpressionI locationExpression = baseBuilder_.buildGeneralExpressionX(environment);
                    return new JBDoAssignment(new AsFieldAssignment(
                            locationExpression, relatedDef_, loHi_),
                            valueSource.createValueExpression(relatedDef_.getVariableJType()));
                }
            }
            //TODO:  Push this checking into compiling proper
            JumbledErrors.setStructFieldRequiredIntegerAssignment(valueType, valueError);
            // After reporting the type error through valueError, returns a statement that writes
            // nothing, so the build can go on and report further errors.
            return JBStatementI.EMPTY_STATEMENT;
        }
    }

    /**
     * Runtime target of a field assignment. It evaluates the base location and hands it, together
     * with the value and the byte order, to StructFieldDef.doSetMemory.
     */
    private static final class AsFieldAssignment implements JBAssignmentTargetI {
        private final StructFieldDef relatedDef_;
        private final JBGeneralExpressionI locationExpression_;
        private final boolean loHi_;

        public AsFieldAssignment(JBGeneralExpressionI locationExpression, StructFieldDef relatedDef, boolean loHi) {
            locationExpression_ = locationExpression;
            relatedDef_ = relatedDef;
            loHi_ = loHi;
        }
        @Override
        public void setValueFrom(JBGeneralExpressionI valueSource,
                RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
            // The base expression is evaluated on every write, so a base that changes between
            // writes is read again each time.
            long location = locationExpression_.getValueAccess(environment, variables).getIntValue();
            // Fetches the value's holder and passes it on rather than reading it into a number
            // here.
            GRuntimeValue valueAccess = valueSource.getValueAccess(environment, variables);
            relatedDef_.doSetMemory(location, valueAccess, environment, variables, loHi_);
        }

        @Override
        public void setValueFrom(GRuntimeValue valueSource,
                RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
            // Overload for a value that has already been computed. It uses the same location step
            // and the same memory write.
            long location = locationExpression_.getValueAccess(environment, variables).getIntValue();
            relatedDef_.doSetMemory(location, valueSource, environment, variables, loHi_);
        }
    }

    //For the root struct definition
    @Override
    public boolean isProvidesInt() {
        // These capability flags describe the struct type itself. It provides int, string and
        // double values but not booleans, and it is never delayed, while the member views above
        // have their own rules.
        return true;
    }

    @Override
    public boolean isProvidesBoolean() {
        return false;
    }

    @Override
    public boolean isProvidesString() {
        return true;
    }

    @Override
    public boolean isProvidesDouble() {
        return true;
    }

    @Override
    public boolean isPossiblyDelayed() {
        return false;
    }
}
