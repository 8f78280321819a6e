package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPParametersTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.glitter.s2builder.SB2TupleBlock;
import org.syrabex.glitter.script.access.AbstractSystemGType;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.MacroAdjusterI;
import org.syrabex.glitter.script.access.ScratchAdjusterI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.explibrary.AppStringCharAtOperation;
import org.syrabex.glitter.script.explibrary.AppStringContainsOperation;
import org.syrabex.glitter.script.explibrary.ScratchStringLengthOperation;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.trigger.ActionParameterIndex;
import org.syrabex.glitter.trigger.ActionParameterTypeI;
import org.syrabex.glitter.trigger.ActionSignatureUser;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Acts purely as a namespace: every member is static. The type singletons are compared by identity
 * (==) throughout, so callers must use these fields rather than building equivalent objects.
 */
public class StandardGTypes {

    /**
     * Array of strings whose script indexes begin at the start index given to the constructor.
     * STRING_TYPE.getArrayVersion creates a new one on each call, so two string array types are
     * distinct objects even when their start index is the same.
     */
    public static final class StringArrayType extends AbstractArrayType implements GTypeI {
        public StringArrayType(int arrayStartIndex) {
            super(arrayStartIndex);
        }

        /**
         * All four typed arrays map to the blueprint ANY type, because no array blueprint type is
         * used here.
         */
        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public String getNormalTypeName() {
            return "string" + super.getArrayStringBit();
        }

        @Override
        public boolean isMatchingTypeName(String query) {
            // Matches only the bare scalar spellings, without the "[]" or "[n..]" suffix that
            // getNormalTypeName adds.
            if (query.equals("string") || query.equals("String")) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Compared by component rather than identity, because each array type is a separate
            // object: any array whose component is STRING_TYPE qualifies, whatever its start
            // index. For the scalar types defined here the component is VOID_TYPE, so those can
            // only match the identity tests below.
            if (requiredType.getComponentType() == STRING_TYPE) {
                return true;
            }
            // A string array may also stand in for a plain string, ANY_TYPE or SCRATCH_DYNAMIC.
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isArray() {
            return true;
        }

        /**
         * String arrays are the only typed array with quoted JSON values; the default text is the
         * empty string.
         */
        @Override
        public boolean isJSONQuoted() {
            return true;
        }

        @Override
        public String getJSONDefaultValue() {
            return "";
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            // The default is an empty array of length 0, not a single empty string.
            return new GRuntimeValue().setAsArray(new GRuntimeValue[0]);
        }

        @Override
        public GTypeI getComponentType() {
            return STRING_TYPE;
        }

        /**
         * Marks the type as a Scratch list. The four typed arrays, EMPTY_ARRAY_TYPE and
         * SCRATCH_DYNAMIC answer true; every other type here answers false.
         */
        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Keeps this array type when it can feed the other type, such as another string array
            // or ANY_TYPE. Any other pairing widens to scalar STRING_TYPE; for example, an int
            // array fails isCanSupply and gives STRING_TYPE.
            return isCanSupply(other) ? this : STRING_TYPE;
        }
    }

    /**
     * Array of ints produced by INT_TYPE.getArrayVersion. It reuses the scalar number adjusters
     * for negation in both the scratch and the macro forms.
     */
    public static final class IntArrayType extends AbstractArrayType implements GTypeI {
        public IntArrayType(int arrayStartIndex) {
            super(arrayStartIndex);
        }

        @Override
        public String getNormalTypeName() {
            return "int" + getArrayStringBit();
        }

        @Override
        public boolean isArray() {
            return true;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // The required type's component is fetched once. For the scalar types here it is
            // VOID_TYPE, so only the identity checks can match them.
            GTypeI requiredComponentType = requiredType.getComponentType();
            if (requiredComponentType == INT_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            // Int arrays widen to double arrays and string arrays, in the same way that INT_TYPE
            // supplies DOUBLE_TYPE and STRING_TYPE.
            if (requiredComponentType == DOUBLE_TYPE) {
                return true;
            }
            if (requiredComponentType == STRING_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getComponentType() {
            return INT_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            // The scratch form of negation is the zero-minus block built by
            // DOUBLE_AND_INT_SCRATCH_NEGATOR, shared with the scalar numbers.
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public MacroAdjusterI getMacroNegatable() {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsArray(new GRuntimeValue[0]);
        }

        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // EMPTY_ARRAY_TYPE and ANY_TYPE merge into this type, so a branch yielding {} beside
            // an int array keeps the int array type.
            if (other == this || other == EMPTY_ARRAY_TYPE || other == StandardGTypes.ANY_TYPE) {
                return this;
            }
            // Any other int array also keeps this object, with its start index, even when the
            // other's start index differs.
            if (other.getComponentType() == INT_TYPE) {
                return this;
            }
            // Mixed int and double arrays resolve to the double array passed in, so int[] merged
            // with double[1..] yields that double[1..]. Anything else falls back to STRING_TYPE.
            if (other.getComponentType() == DOUBLE_TYPE) {
                return other;
            }
            return STRING_TYPE;
        }
    }

    /**
     * Array of doubles produced by DOUBLE_TYPE.getArrayVersion. Int arrays can merge into it, but
     * it cannot feed int arrays.
     */
    public static final class DoubleArrayType extends AbstractArrayType implements GTypeI {
        public DoubleArrayType(int startIndex) {
            super(startIndex);
        }

        @Override
        public String getNormalTypeName() {
            return "double" + getArrayStringBit();
        }

        @Override
        public boolean isMatchingTypeName(String query) {
            // Unlike StringArrayType, the accepted names include the suffix. With start index 0
            // only "double[]" and "float[]" match; with start index 2 only "double[2..]" and
            // "float[2..]" match.
            if (query.equals("double" + getArrayStringBit()) || query.equals("float" + getArrayStringBit())) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Feeds double and string arrays by component but not int arrays, because widening
            // only goes from int to double.
            if (requiredType.getComponentType() == DOUBLE_TYPE) {
                return true;
            }
            if (requiredType.getComponentType() == STRING_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public boolean isArray() {
            return true;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public MacroAdjusterI getMacroNegatable() {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsArray(new GRuntimeValue[0]);
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == this || other == EMPTY_ARRAY_TYPE || other == StandardGTypes.ANY_TYPE) {
                return this;
            }
            // Int-component arrays merge into this double array, and the result keeps this
            // object's start index.
            if (other.getComponentType() == DOUBLE_TYPE || other.getComponentType() == INT_TYPE) {
                return this;
            }
            return STRING_TYPE;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getComponentType() {
            return DOUBLE_TYPE;
        }
    }

    /**
     * Array of booleans produced by BOOLEAN_TYPE.getArrayVersion. It reuses the numeric negation
     * adjusters and does not override getScratchNotable.
     */
    public static final class BooleanArrayType extends AbstractArrayType implements GTypeI {
        public BooleanArrayType(int arrayStartIndex) {
            super(arrayStartIndex);
        }

        @Override
        public String getNormalTypeName() {
            return "boolean" + getArrayStringBit();
        }

        @Override
        public boolean isArray() {
            return true;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            GTypeI requiredComponentType = requiredType.getComponentType();
            // Boolean arrays feed boolean and string arrays by component, as well as plain
            // STRING_TYPE, ANY_TYPE and SCRATCH_DYNAMIC.
            if (requiredComponentType == BOOLEAN_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredComponentType == STRING_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getComponentType() {
            return BOOLEAN_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            // Emits the unquoted text 0, the same JSON default the numeric arrays use.
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public MacroAdjusterI getMacroNegatable() {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsArray(new GRuntimeValue[0]);
        }

        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == this || other == EMPTY_ARRAY_TYPE || other == StandardGTypes.ANY_TYPE) {
                return this;
            }
            if (other.getComponentType() == BOOLEAN_TYPE) {
                return this;
            }
            // Unlike the numeric arrays, an incompatible partner widens to ANY_TYPE rather than
            // STRING_TYPE.
            return StandardGTypes.ANY_TYPE;
        }
    }

    /**
     * Wildcard type used by ANY_TYPE and the three block-restricted variants. It accepts every
     * required type, reports itself as an array, and sends instance methods through the shared
     * string helpers. The optional base type matters only when the type is declared as a block
     * parameter.
     */
    public static final class AnyType extends AbstractNoInstanceType implements GTypeI, ActionParameterTypeI {
        /**
         * STRING_TYPE, DOUBLE_TYPE or BOOLEAN_TYPE for the block variants and null for ANY_TYPE.
         * It is read only by checkAsBlockParameterType.
         */
        private final GTypeI baseBlockTypeMaybeNull_;
        /**
         * Name that isMatchingTypeName must equal exactly, such as "anynumber"; the same text is
         * returned as the normal type name.
         */
        private final String myTypeName_;

        private AnyType(GTypeI baseBlockTypeMaybeNull, String myTypeName) {
            baseBlockTypeMaybeNull_ = baseBlockTypeMaybeNull;
            myTypeName_ = myTypeName;
        }

        @Override
        public String toString() {
            // All instances print the same text, so the block variants cannot be told apart in
            // debug output; getNormalTypeName distinguishes them.
            return "[ANY]";
        }

        @Override
        public boolean isMatchingTypeName(String query) {
            return query.equals(myTypeName_);
        }

        @Override
        public String getNormalTypeName() {
            return myTypeName_;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Accepts every required type, VOID_TYPE and BLOCK_TYPE included, so no assignment
            // from an any value is rejected on type grounds.
            return true;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public ActionParameterTypeI getAsActionParameterType() {
            return this;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            // Declared action parameters of this type appear as string variables with an empty
            // default.
            user.setAsStringVariable(elementIndex, argumentIndex, parameterName, descriptionText, "");
        }

        @Override
        public boolean isArray() {
            // Reported as an array, so EMPTY_ARRAY_TYPE.isCanSupply accepts it as a target.
            return true;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "";
        }

        /**
         * Any values accept both negation and not, in scratch and macro forms, through the shared
         * adjusters.
         */
        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public ScratchAdjusterI getScratchNotable() throws ParsingException {
            return BOOLEAN_SCRATCH_NOTTOR;
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public MacroAdjusterI getMacroNotable() throws ParsingException {
            return STANDARD_MACRO_NOTTOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            // Defaults to a numeric 0, not an empty string, even though action parameters of this
            // type present as strings.
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            // Block variants defer to their base type. For example, NUMBER_BLOCK_ANY_TYPE asks
            // DOUBLE_TYPE, whose ParamType check returns normally and so accepts. Plain ANY_TYPE
            // has no base type and is rejected.
            if (baseBlockTypeMaybeNull_ != null) {
                baseBlockTypeMaybeNull_.checkAsBlockParameterType();
                return;
            }
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // BLOCK_TYPE is kept, so merging with a block stays a block. Every other pairing
            // collapses to plain ANY_TYPE, so the block variants lose their base type when merged.
            if (other == BLOCK_TYPE) {
                return BLOCK_TYPE;
            }
            return StandardGTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // Arrays of any collapse to ANY_TYPE for every start index, so the start index is not
            // kept.
            return StandardGTypes.ANY_TYPE;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            // Any values support the string methods length, contains, charAt and sCharAt; any
            // other name is a not-found error.
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public GTypeI getComponentType() {
            // Indexing an any value yields ANY_TYPE again.
            return StandardGTypes.ANY_TYPE;
        }
    }

    /**
     * Negates the runtime value in place, so the macro path changes the computed value instead of
     * producing a new one.
     */
    public static final MacroAdjusterI STANDARD_MACRO_NEGATOR = new MacroAdjusterI() {
        @Override
        public void adjust(GRuntimeValue base) {
            base.negate();
        }
    };

    /**
     * Applies logical not to the runtime value in place.
     */
    public static final MacroAdjusterI STANDARD_MACRO_NOTTOR = new MacroAdjusterI() {
        @Override
        public void adjust(GRuntimeValue base) {
            base.not();
        }
    };

    /**
     * Negation adjuster shared by the scalar number types, the typed arrays, ANY_TYPE and
     * SCRATCH_DYNAMIC. It provides one rewrite for each output form: scratch block, blueprint item
     * and each IR access kind.
     */
    public static final ScratchAdjusterI DOUBLE_AND_INT_SCRATCH_NEGATOR = new ScratchAdjusterI() {
        @Override
        public SB2ItemI getAdjustedScratch(SB2ItemI base) {
            // Negation is emitted as the binary "-" block with ZERO on the left, so for x = 5 the
            // block computes 0 - 5 = -5.
            return new SB2TupleBlock("-", false, SB2ItemI.ZERO, base);
        }

        @Override
        public ProcessDoubleAccess getAdjustedDoubleIR(ProcessDoubleAccess base) {
            return base.toNegatedDouble();
        }

        @Override
        public BPItemI getAdjustedBlueprint(BPItemI baseResult) {
            return baseResult.getNegated();
        }

        @Override
        public ProcessIntAccess getAdjustedIntIR(ProcessIntAccess base) {
            return base.toNegatedInt();
        }

        @Override
        public ProcessBooleanAccess getAdjustedBooleanIR(ProcessBooleanAccess base) {
            // Boolean IR uses the same combined wrapper as the not adjuster, so negating a boolean
            // and notting it build the same kind of node.
            return new ProcessBooleanAccess.NegatorAndNottor(base);
        }

        @Override
        public ProcessGeneralAccess getAdjustedGeneralIR(ProcessGeneralAccess base) {
            return new ProcessGeneralAccess.Negator(base);
        }
    };

    /**
     * Logical not adjuster returned by BOOLEAN_TYPE, ANY_TYPE and SCRATCH_DYNAMIC. It is private,
     * so other code reaches it only through their getScratchNotable methods.
     */
    private static final ScratchAdjusterI BOOLEAN_SCRATCH_NOTTOR = new ScratchAdjusterI() {
        @Override
        public SB2ItemI getAdjustedScratch(SB2ItemI base) {
            // Wraps the operand in a one-argument "not" block.
            return new SB2TupleBlock("not", false, base);
        }

        @Override
        public BPItemI getAdjustedBlueprint(BPItemI baseResult) {
            return baseResult.getNotted();
        }

        @Override
        public ProcessDoubleAccess getAdjustedDoubleIR(ProcessDoubleAccess base) {
            // Number operands are wrapped in Notter nodes rather than rejected, so not also
            // applies to numeric IR.
            return new ProcessDoubleAccess.Notter(base);
        }

        @Override
        public ProcessIntAccess getAdjustedIntIR(ProcessIntAccess base) {
            return new ProcessIntAccess.Notter(base);
        }

        @Override
        public ProcessBooleanAccess getAdjustedBooleanIR(ProcessBooleanAccess base) {
            return new ProcessBooleanAccess.NegatorAndNottor(base);
        }

        @Override
        public ProcessGeneralAccess getAdjustedGeneralIR(ProcessGeneralAccess base) {
            return new ProcessGeneralAccess.Notter(base);
        }
    };

    /**
     * Base for types without instance variables: looking up any instance variable name yields the
     * null access instead of an error.
     */
    private abstract static class AbstractNoInstanceType implements GTypeI {
        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }
    }

    /**
     * Sprite reference type. It cannot be negated, made into an array or used as a block
     * parameter, and each of those requests throws a compile error naming "Sprite".
     */
    public static final GTypeI SPRITE_TYPE = new AbstractNoInstanceType() {
        @Override
        public String getNormalTypeName() {
            return "Sprite";
        }

        @Override
        public String toString() {
            return "[SPRITE]";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Only the sprite type itself is accepted, so a sprite cannot be passed where ANY_TYPE
            // or SCRATCH_DYNAMIC is required.
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[SPRITE]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == SPRITE_TYPE) {
                return SPRITE_TYPE;
            }
            // Merging asks the other side whether it can supply a sprite. ANY_TYPE and
            // SCRATCH_DYNAMIC accept any type, so they merge to SPRITE_TYPE. INT_TYPE cannot
            // supply a sprite, so it gives VOID_TYPE, the no-common-type result.
            if (other.isCanSupply(this) == false) {
                return StandardGTypes.VOID_TYPE;
            }
            return SPRITE_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            // Non-array types report VOID_TYPE as their element type.
            return VOID_TYPE;
        }
    };

    /**
     * Sound reference type. It behaves like SPRITE_TYPE except that it may also be passed where
     * ANY_TYPE is required.
     */
    public static final GTypeI SOUND_TYPE = new AbstractNoInstanceType() {
        @Override
        public String getNormalTypeName() {
            return "Sound";
        }

        @Override
        public String toString() {
            return "[SOUND]";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            // Every required type other than ANY_TYPE is refused, so reaching the final return
            // means the required type is ANY_TYPE.
            if (requiredType != ANY_TYPE) {
                return false;
            }
            return true;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[SOUND]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == SOUND_TYPE) {
                return SOUND_TYPE;
            }
            // As with sprites, ANY_TYPE or SCRATCH_DYNAMIC on the other side yields SOUND_TYPE,
            // and any type that cannot supply a sound yields VOID_TYPE.
            if (other.isCanSupply(this) == false) {
                return StandardGTypes.VOID_TYPE;
            }
            return SOUND_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * Scene type, held in the single SCENE_TYPE instance. Unlike the other reference types it can
     * serve as an action parameter, where it registers as a scene variable.
     */
    private static final class SceneType extends AbstractNoInstanceType implements GTypeI, ActionParameterTypeI {
        @Override
        public String getNormalTypeName() {
            return "scene";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public ActionParameterTypeI getAsActionParameterType() throws ParsingException {
            return this;
        }

        @Override
        public String toString() {
            return "[SCENE]";
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[SCENE]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Comparing with SCENE_TYPE is the same as comparing with this, because this private
            // class is instantiated only for that field.
            if (other == SCENE_TYPE) {
                return SCENE_TYPE;
            }
            if (other.isCanSupply(this) == false) {
                return StandardGTypes.VOID_TYPE;
            }
            return SCENE_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            // Scene parameters carry no default value, unlike the number, string and boolean
            // registrations.
            user.setAsSceneVariable(elementIndex, argumentIndex, parameterName, descriptionText);
        }
    }

    /**
     * Declared above BASE_TYPES, so the array initialiser captures the constructed instance rather
     * than null.
     */
    public static final GTypeI SCENE_TYPE = new SceneType();

    /**
     * Stage reference type that accepts only itself. Unlike SPRITE_TYPE, its merge never consults
     * the other type, so even ANY_TYPE yields VOID_TYPE.
     */
    public static final GTypeI STAGE_TYPE = new AbstractNoInstanceType() {
        @Override
        public String getNormalTypeName() {
            return "Stage";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return "[STAGE]";
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[STAGE]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == this) {
                return this;
            }
            return VOID_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * Type for a sprite collection, kept separate from SPRITE_TYPE: neither supplies the other,
     * and merging with anything but itself gives VOID_TYPE. It reports itself as not an array, so
     * EMPTY_ARRAY_TYPE cannot be assigned to it.
     */
    public static final GTypeI SPRITES_TYPE = new AbstractNoInstanceType() {
        @Override
        public String getNormalTypeName() {
            return "Sprites";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return "[SPRITES]";
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[SPRITES]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == this) {
                return this;
            }
            return VOID_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * Type of an empty array literal, named "{}". It has no element type of its own and takes on
     * whichever type it is merged with.
     */
    public static final GTypeI EMPTY_ARRAY_TYPE = new AbstractNoInstanceType() {
        @Override
        public String getNormalTypeName() {
            return "{}";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Assignable wherever the required type reports isArray, which includes the typed
            // arrays, ANY_TYPE, SCRATCH_DYNAMIC and this type itself.
            return requiredType.isArray();
        }

        @Override
        public String toString() {
            return "[EMPTY]";
        }

        @Override
        public boolean isArray() {
            return true;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Merging yields the other type unchanged, so {} with int[] gives that int[]. No check
            // is made here, so {} with INT_TYPE gives INT_TYPE.
            return other;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // The array form of {} is {} itself for any start index.
            return this;
        }

        @Override
        public ExpressionTargetI useAsArrayReferenceTargetMacro(GeneralMacroValueAccessI valueAccess, final ExpressionTargetI target, GSExecutionEnvironmentI environment) throws ParsingException {
            // Any index on an empty array is a compile error, raised before the index expression
            // is examined.
            throw GlitterCompileErrors.createArrayHasNoElements();
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * Dynamically typed value named "scratch". It accepts every required type, supports negation
     * and not, acts as its own element type and array type, and offers the string methods.
     */
    public static final GTypeI SCRATCH_DYNAMIC = new AbstractNoInstanceType() {

        @Override
        public String getNormalTypeName() {
            return "scratch";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Every required type is accepted, the same as ANY_TYPE.
            return true;
        }

        @Override
        public boolean isArray() {
            return true;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public ScratchAdjusterI getScratchNotable() throws ParsingException {
            return BOOLEAN_SCRATCH_NOTTOR;
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public MacroAdjusterI getMacroNotable() throws ParsingException {
            return STANDARD_MACRO_NOTTOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isScratchListType() {
            return true;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Only BLOCK_TYPE wins the merge; every other type, ANY_TYPE included, is absorbed
            // into SCRATCH_DYNAMIC.
            if (other == BLOCK_TYPE) {
                return BLOCK_TYPE;
            }
            return SCRATCH_DYNAMIC;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // An array of dynamic values is itself dynamic, whatever the start index.
            return StandardGTypes.SCRATCH_DYNAMIC;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public GTypeI getComponentType() {
            // Indexing returns SCRATCH_DYNAMIC again, so chains of indexes stay dynamic.
            return SCRATCH_DYNAMIC;
        }
    };

    /**
     * Plain wildcard with no base type, so it cannot be a block parameter. The block-restricted
     * variants are created further down, once their base types exist.
     */
    public static final AnyType ANY_TYPE = new AnyType(null, "any");

    /**
     * Type of a code block value. It accepts only itself and cannot be negated, made into an array
     * or used as a block parameter.
     */
    public static final GTypeI BLOCK_TYPE = new AbstractNoInstanceType() {

        @Override
        public String getNormalTypeName() {
            return "Block";
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "[BLOCK]";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() throws ParsingException {
            throw GlitterCompileErrors.createAppNotNegatable(getNormalTypeName());
        }

        @Override
        public MacroAdjusterI getMacroNegatable() throws ParsingException {
            throw GlitterCompileErrors.createMacroNotNegatable(getNormalTypeName());
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // ANY_TYPE and SCRATCH_DYNAMIC return BLOCK_TYPE when merged with a block, but from
            // this side every other type gives VOID_TYPE, so the result depends on which operand
            // the merge is called on.
            if (other == BLOCK_TYPE) {
                return BLOCK_TYPE;
            }
            return VOID_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * Base of the scalar types that can be block and action parameters. Its block parameter check
     * accepts, and the macro not and negate use the standard in-place adjusters; those two methods
     * are final, so subclasses cannot change them.
     */
    private abstract static class ParamType extends AbstractNoInstanceType implements GTypeI, GTypeI.BlockParamTypeI, ActionParameterTypeI {

        /**
         * Returning normally signals acceptance; the non-parameter types throw from this method
         * instead.
         */
        @Override
        public void checkAsBlockParameterType() {}

        @Override
        public final MacroAdjusterI getMacroNotable() {
            return STANDARD_MACRO_NOTTOR;
        }

        @Override
        public final MacroAdjusterI getMacroNegatable() {
            return STANDARD_MACRO_NEGATOR;
        }

        @Override
        public ActionParameterTypeI getAsActionParameterType() {
            return this;
        }

    }

    /**
     * Floating-point number type, also matched by the name "float". It supplies strings but not
     * ints, while ints supply it.
     */
    public static final GTypeI DOUBLE_TYPE = new ParamType() {

        @Override
        public String getNormalTypeName() {
            return "double";
        }

        @Override
        public boolean isMatchingTypeName(String query) {
            if (query.equals("double") || query.equals("float")) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // No narrowing to INT_TYPE, UBYTE_TYPE or USHORT_TYPE: a double goes only to itself,
            // STRING_TYPE and the two dynamic types.
            if (requiredType == this) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public final boolean isArray() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.DOUBLE_TYPE;
        }

        @Override
        public String toString() {
            return "double";
        }

        @Override
        public final boolean isJSONQuoted() {
            return false;
        }

        @Override
        public final String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public final ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public final GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsDouble(0d, null);
        }

        public String getScratch2GetParamBlockType() {
            return "r";
        }

        @Override
        public boolean isStrictlyNumberType() {
            return true;
        }

        // Blueprint type used for block parameters; it is the same value that toBlueprint returns.
        @Override
        public final BPTypeI toBPType() {
            return StandardBPTypes.DOUBLE_TYPE;
        }

        // Declares a double slot. INT_TYPE, USHORT_TYPE and UBYTE_TYPE declare int slots instead,
        // and STRING_TYPE and BOOLEAN_TYPE declare their own kinds.
        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            target.addDoubleParameter(parameterIndex, name);
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            // Action signatures see a double variable defaulting to 0.
            user.setAsDoubleVariable(elementIndex, argumentIndex, parameterName, descriptionText, 0d);
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            // Numbers support the string methods. On the macro path the value is read through
            // getStringValue before the operation runs.
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Only double and int merge to double. Every other type, ubyte and ushort included,
            // gives STRING_TYPE; for example, double with boolean gives STRING_TYPE.
            if (other != this) {
                if (other != StandardGTypes.INT_TYPE) {
                    return StandardGTypes.STRING_TYPE;
                }
            }
            return this;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // Each call builds a new DoubleArrayType, which is why array compatibility is decided
            // by component type and not by identity.
            return new DoubleArrayType(arrayStartIndex);
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

    };

    /**
     * Macro result of array.length(). The array is fetched again on every evaluation, so the
     * length reflects changes made before that point, such as a pop.
     */
    private static final class MacroArrayLengthExpression extends AbstractGeneralExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final GeneralMacroValueAccessI valueAccess_;
        private final CompileObjectMark opParseMark_;

        public MacroArrayLengthExpression(GeneralMacroValueAccessI valueAccess, CompileObjectMark opParseMark) {
            valueAccess_ = valueAccess;
            opParseMark_ = opParseMark;
        }

        /**
         * Already in compiled form, so finalising returns the same object.
         */
        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue arrayValue = valueAccess_.getMacroValue(environment);
            // The int result carries the parse mark of the length call; an array holding three
            // elements yields 3.
            target.setAsInt(arrayValue.getArrayLength(), opParseMark_);
        }

    }

    /**
     * Macro result of array.indexOf(item). On each run the array is read before the item
     * expression is evaluated.
     */
    private static final class MacroArrayIndexOfExpression extends AbstractGeneralExpression implements MacroExpressionI, CompiledMacroExpressionI {

        private final GeneralMacroValueAccessI valueAccess_;
        private final CompiledMacroExpressionI itemExpression_;
        private final CompileObjectMark opParseMark_;

        public MacroArrayIndexOfExpression(CompiledMacroExpressionI itemExpression, GeneralMacroValueAccessI valueAccess, CompileObjectMark opParseMark) {
            this.itemExpression_ = itemExpression;
            valueAccess_ = valueAccess;
            opParseMark_ = opParseMark;
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue arrayValue = valueAccess_.getMacroValue(environment);
            GRuntimeValue itemValue = itemExpression_.calculateMacroValue(environment);
            // The position from getIndexOf is stored as it is; no start index adjustment is
            // applied here.
            target.setAsInt(arrayValue.getIndexOf(itemValue), opParseMark_);
        }
    }

    /**
     * Macro result of array.pop(). Each evaluation removes the last element of the array held by
     * the value access, so evaluating it twice removes two elements.
     */
    private static final class MacroArrayPopExpression extends AbstractMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final GeneralMacroValueAccessI valueAccess_;
        private final CompileObjectMark opParseMark_;

        public MacroArrayPopExpression(GeneralMacroValueAccessI valueAccess, CompileObjectMark opParseMark) {
            valueAccess_ = valueAccess;
            opParseMark_ = opParseMark;
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue arrayValue = valueAccess_.getMacroValue(environment);
            // The removed element is copied into the caller's target with this call's parse mark.
            arrayValue.popLastElement().copyTo(target, opParseMark_);
        }

        /**
         * The direct-value form hands back the element from popLastElement without the copyTo step
         * used by calculateMacroValueInto.
         */
        @Override
        public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
            GRuntimeValue arrayValue = valueAccess_.getMacroValue(environment);
            return arrayValue.popLastElement();
        }

    }

    /**
     * Shared behaviour of the typed arrays: the start index that script indexes are measured from,
     * the macro methods length, indexOf and pop, and indexed element access.
     */
    abstract static class AbstractArrayType extends AbstractNoInstanceType implements GTypeI {

        /**
         * Script index of the first element. Reads and writes subtract it, so with a start index
         * of 1 the script index 1 addresses stored element 0.
         */
        final int arrayStartIndex_;

        protected AbstractArrayType(int arrayStartIndex) {
            arrayStartIndex_ = arrayStartIndex;
        }
        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            // The parse mark is taken once up front and reused by whichever array method is built.
            CompileObjectMark opParseMark = functionError.createParseMark();
            if (functionName.equals("length")) {
                // length and pop take no arguments; the check is made against the call's error
                // target.
                arguments.checkNoArguments(functionError);
                methodCallTarget.setMacroSpace(new MacroArrayLengthExpression(valueAccess, opParseMark), INT_TYPE, functionError);
            } else if (functionName.equals("indexOf")) {
                // The item argument is requested quietly at position 0. A null result means the
                // request failed, and nothing is set on the call target.
                FunctionArgumentValueAccessI.MacroAccess itemValue = arguments.requestMacroArgumentQuiet("item", 0, true, functionError, environment);
                if (itemValue != null) {
                    methodCallTarget.setMacroSpace(new MacroArrayIndexOfExpression(itemValue.createMacroExpressionFinalQuiet(), valueAccess, opParseMark), INT_TYPE, functionError);
                }
            } else if (functionName.equals("pop")) {
                arguments.checkNoArguments(functionError);
                // The result type of pop is the element type, for example INT_TYPE for an int
                // array.
                methodCallTarget.setMacroSpace(new MacroArrayPopExpression(valueAccess, opParseMark), getComponentType(), functionError);
            } else {
                Debug.println("========== INSTANCE ON ARRAY NO FOUND:", functionName);
                // Any other method name on an array is reported as not found.
                throw ParsingException.createObjectNotFound("function (AT)", functionName);
            }
        }

        protected int getArrayStartIndex() {
            return arrayStartIndex_;
        }

        protected String getArrayStringBit() {
            // A start index of 0 gives "[]"; any other start index n gives "[n..]", so 1 gives
            // "[1..]".
            return arrayStartIndex_ == 0 ? "[]" : "[" + arrayStartIndex_ + "..]";
        }

        @Override
        public final ExpressionTargetI useAsArrayReferenceTargetMacro(final GeneralMacroValueAccessI valueAccess, final ExpressionTargetI target, final GSExecutionEnvironmentI environment) throws ParsingException {
            // Receives the index expression and passes an element access on to the target
            return new AbstractGeneralExpressionTarget() {
                @Override
                public void setMacroSpace(MacroExpressionI indexExpression, GTypeI indexType, ErrorTarget indexError) {
                    // The index must be a macro expression. The target receives this array's
                    // element type, and the start index is captured so that the read can shift the
                    // index.
                    target.setMacroSpace(new ArrayMacroExpression(valueAccess, indexExpression, arrayStartIndex_, AbstractArrayType.this, indexError), getComponentType(), indexError);
                }

                @Override
                public void setAppSpace(AppExpressionI appValue, GTypeI appType, ErrorTarget valueError) {
                    // An app-space index is not handled for typed arrays; it only marks the target
                    // as errored.
                    target.setInErrorMark(valueError);
                }

                @Override
                public void setInErrorMark(ErrorTarget setupError) {
                    target.setInErrorMark(setupError);
                }
            };
        }

        @Override
        public final GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // Arrays of arrays are rejected for every typed array. The method is final, so
            // subclasses cannot change that rule.
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }
    }

    /**
     * Uncompiled form of array[index] on the macro path. It can be compiled for reading or turned
     * into an assignment target.
     */
    static final class ArrayMacroExpression extends AbstractMacroExpression implements MacroExpressionI {

        final GeneralMacroValueAccessI valueAccess_;
        final MacroExpressionI indexExpression_;
        /**
         * Array type being indexed; its element type becomes the type of an assignment through
         * this element.
         */
        final GTypeI baseType_;
        private final ErrorTarget indexError_;
        private final int arrayStartIndex_;

        public ArrayMacroExpression(GeneralMacroValueAccessI valueAccess, MacroExpressionI indexExpression, int arrayStartIndex, GTypeI baseType, ErrorTarget indexError) {
            valueAccess_ = valueAccess;
            indexExpression_ = indexExpression;
            arrayStartIndex_ = arrayStartIndex;
            baseType_ = baseType;
            indexError_ = indexError;
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            // If the index fails to compile, the error is attached to the index's source position
            // and a NOP expression is returned, so compilation can continue past the bad index.
            try {
                CompiledMacroExpressionI indexCompiled = indexExpression_.createMacroExpressionFinal();
                return new CompiledArrayMacroExpression(valueAccess_, indexCompiled, arrayStartIndex_, indexError_.createParseMark());
            } catch (ParsingException e) {
                e.updateError(indexError_);
                return CompiledMacroExpressionI.NOP;
            }
        }

        @Override
        public ExpressionTargetI useAsAssignmentTargetForMacro(final ExpressionTargetI resultUser, final boolean messy, final GSExecutionEnvironmentI environment) throws ParsingException {
            // Receives the assigned value and turns it into an element assignment
            return new AbstractGeneralExpressionTarget() {
                @Override
                public void setMacroSpace(MacroExpressionI assignedValue, GTypeI valueType, ErrorTarget valueError) {
                    // Index and value stay uncompiled here; ArrayMacroAssignmentExpression
                    // compiles both when it is finalised. The assignment's result type is the
                    // array's element type.
                    resultUser.setMacroSpace(new ArrayMacroAssignmentExpression(valueAccess_, indexExpression_, assignedValue, arrayStartIndex_, valueError.createParseMark()), baseType_.getComponentType(), valueError);
                }

                @Override
                public void setAppSpace(AppExpressionI appValue, GTypeI appType, ErrorTarget valueError) {
                    // As with reads, an app-space value cannot be stored into a macro array
                    // element; it only marks an error.
                    resultUser.setInErrorMark(valueError);
                }

                @Override
                public void setInErrorMark(ErrorTarget setupError) {
                    resultUser.setInErrorMark(setupError);
                }
            };
        }
    }

    /**
     * Uncompiled array[index] = value. It compiles to the same CompiledArrayMacroAssignment
     * whether used as an expression or as a statement.
     */
    static final class ArrayMacroAssignmentExpression extends AbstractMacroExpression implements MacroExpressionI {

        private final GeneralMacroValueAccessI valueAccess_;
        private final MacroExpressionI indexExpression_;
        private final MacroExpressionI assignedValue_;
        private final CompileObjectMark opParseMark_;
        private final int arrayStartIndex_;

        public ArrayMacroAssignmentExpression(GeneralMacroValueAccessI valueAccess, MacroExpressionI indexExpression, MacroExpressionI assignedValue, int arrayStartIndex, CompileObjectMark opParseMark) {
            valueAccess_ = valueAccess;
            indexExpression_ = indexExpression;
            assignedValue_ = assignedValue;
            arrayStartIndex_ = arrayStartIndex;
            opParseMark_ = opParseMark;
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return createFinal();
        }

        @Override
        public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
            return createFinal();
        }

        private final CompiledArrayMacroAssignment createFinal() throws ParsingException {
            // The index is compiled before the value. A ParsingException from either propagates to
            // the caller, whereas ArrayMacroExpression turns it into a NOP.
            CompiledMacroExpressionI compiledIndex = indexExpression_.createMacroExpressionFinal();
            CompiledMacroExpressionI compiledValue = assignedValue_.createMacroExpressionFinal();
            return new CompiledArrayMacroAssignment(valueAccess_, compiledIndex, compiledValue, arrayStartIndex_, opParseMark_);
        }

    }

    /**
     * Compiled element assignment. As a statement it performs the store and drops the result; as
     * an expression it also yields the stored element.
     */
    private static final class CompiledArrayMacroAssignment implements CompiledMacroStatementI, CompiledMacroExpressionI {

        private final GeneralMacroValueAccessI valueAccess_;
        private final CompiledMacroExpressionI compiledIndex_;
        private final CompiledMacroExpressionI compiledValue_;
        private final CompileObjectMark opParseMark_;
        private final int arrayStartIndex_;

        public CompiledArrayMacroAssignment(GeneralMacroValueAccessI valueAccess, CompiledMacroExpressionI compiledIndex, CompiledMacroExpressionI compiledValue, int arrayStartIndex, CompileObjectMark opParseMark) {
            valueAccess_ = valueAccess;
            compiledIndex_ = compiledIndex;
            compiledValue_ = compiledValue;
            arrayStartIndex_ = arrayStartIndex;
            opParseMark_ = opParseMark;
        }

        private GRuntimeValue calculateArrayItem(GRuntimeEnvironmentI environment) {
            GRuntimeValue baseValue = valueAccess_.getMacroValue(environment);
            // The index value is truncated to int by the cast, so 2.7 selects script index 2, and is
            // then shifted by the array's start index, the same as reads.
            int arrayIndex = ((int) compiledIndex_.calculateMacroValue(environment).getIntValue()) - arrayStartIndex_;
            // The slot comes from getComponentExpandArrayIfNeeded and the value is evaluated
            // straight into it, so the array element itself is overwritten. With start index 1,
            // a[3] = 7 writes 7 into stored element 2.
            GRuntimeValue arrayItemValue = baseValue.getComponentExpandArrayIfNeeded(arrayIndex);
            compiledValue_.calculateMacroValueInto(environment, arrayItemValue);
            return arrayItemValue;
        }

        @Override
        public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
            // The expression result is getCopy() of the slot, not the slot itself.
            return calculateArrayItem(environment).getCopy();
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            // Copies the stored element into the caller's target with the assignment's parse mark.
            calculateArrayItem(environment).copyTo(target, opParseMark_);
        }

        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Each execution hook runs the assignment only for its effect on the array and ignores
            // the returned slot.
            calculateArrayItem(environment);
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            calculateArrayItem(environment);
        }

        @Override
        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            calculateArrayItem(environment);
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Blueprint execution uses the runtime environment held by its root data, so the store
            // happens the same way as in the other hooks.
            calculateArrayItem(data.getRuntimeEnvironment());
        }

    }

    /**
     * Compiled array[index] read. Both forms fetch the array first, then evaluate the index and
     * subtract the start index.
     */
    private static final class CompiledArrayMacroExpression implements CompiledMacroExpressionI {

        private final GeneralMacroValueAccessI valueAccess_;
        private final CompiledMacroExpressionI indexCompiled_;
        private final int arrayStartIndex_;
        private final CompileObjectMark indexMark_;

        public CompiledArrayMacroExpression(GeneralMacroValueAccessI valueAccess, CompiledMacroExpressionI indexCompiled, int arrayStartIndex, CompileObjectMark indexMark) {
            valueAccess_ = valueAccess;
            indexCompiled_ = indexCompiled;
            arrayStartIndex_ = arrayStartIndex;
            indexMark_ = indexMark;
        }

        @Override
        public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
            GRuntimeValue base = valueAccess_.getMacroValue(environment);
            // The element at the shifted index is returned through getCopy(); with start index 1,
            // a[1] reads stored element 0.
            int index = ((int) indexCompiled_.calculateMacroValue(environment).getIntValue()) - arrayStartIndex_;
            return base.getComponent(index).getCopy();
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue base = valueAccess_.getMacroValue(environment);
            // The caller's target serves as scratch space for the index: it is written with the
            // index, read back, and then overwritten by copyTo with the element, so the index must
            // be read before the copy.
            indexCompiled_.calculateMacroValueInto(environment, target);
            int index = (int) (target.getIntValue() - arrayStartIndex_);
            base.getComponent(index).copyTo(target, indexMark_);
        }
    }

    /**
     * Integer type. It widens to the unsigned types, double and string, and merges only with
     * itself and double.
     */
    public static final GTypeI INT_TYPE = new ParamType() {

        @Override
        public String getNormalTypeName() {
            return "int";
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.INT_TYPE;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            // Ints are accepted where ubyte or ushort is required; no range check is made here.
            if (requiredType == UBYTE_TYPE) {
                return true;
            }
            if (requiredType == USHORT_TYPE) {
                return true;
            }
            if (requiredType == DOUBLE_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return true;
        }

        @Override
        public String toString() {
            return "int";
        }

        @Override
        public BPTypeI toBPType() {
            return StandardBPTypes.INT_TYPE;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            // The default is the int 0, whereas DOUBLE_TYPE defaults to the double 0.
            return new GRuntimeValue().setAsInt(0, null);
        }

        public String getScratch2GetParamBlockType() {
            return "r";
        }

        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            target.addIntParameter(parameterIndex, name);
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Only int and double are recognised; ubyte, ushort and every other type fall through
            // to STRING_TYPE.
            if (other == INT_TYPE) {
                return INT_TYPE;
            }
            if (other == DOUBLE_TYPE) {
                return DOUBLE_TYPE;
            }
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // Each call builds a new IntArrayType with the requested start index.
            return new IntArrayType(arrayStartIndex);
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            // Action signatures see an int variable defaulting to 0; USHORT_TYPE and UBYTE_TYPE
            // register the same way.
            user.setAsIntVariable(elementIndex, argumentIndex, parameterName, descriptionText, 0);
        }
    };

    /**
     * Unsigned short type. It supplies int, double and string and shares the int parameter
     * handling, but unlike INT_TYPE it does not list UBYTE_TYPE among the types it can supply.
     */
    public static final GTypeI USHORT_TYPE = new ParamType() {

        @Override
        public String getNormalTypeName() {
            return "ushort";
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.USHORT_TYPE;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            // Widening to INT_TYPE and DOUBLE_TYPE is allowed. UBYTE_TYPE is not in the list, so a
            // ushort cannot be passed where a ubyte is required.
            if (requiredType == INT_TYPE) {
                return true;
            }
            if (requiredType == USHORT_TYPE) {
                return true;
            }
            if (requiredType == DOUBLE_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return true;
        }

        @Override
        public String toString() {
            return "ushort";
        }

        @Override
        public BPTypeI toBPType() {
            return StandardBPTypes.USHORT_TYPE;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            Thread.dumpStack();
            // Falls back to the shared string methods; an unrecognised name is a not-found error.
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            Thread.dumpStack();
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsInt(0, null);
        }

        public String getScratch2GetParamBlockType() {
            return "r";
        }

        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            // Declared as an int slot in blueprints, the same as INT_TYPE.
            target.addIntParameter(parameterIndex, name);
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Ubyte merges up to ushort, int and double take over, and anything else gives
            // STRING_TYPE; ushort with ubyte gives USHORT_TYPE.
            if (other == UBYTE_TYPE) {
                return USHORT_TYPE;
            }
            if (other == USHORT_TYPE) {
                return USHORT_TYPE;
            }
            if (other == INT_TYPE) {
                return INT_TYPE;
            }
            if (other == DOUBLE_TYPE) {
                return DOUBLE_TYPE;
            }
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw Debug.finishMeMarker();
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            user.setAsIntVariable(elementIndex, argumentIndex, parameterName, descriptionText, 0);
        }
    };

    /**
     * Unsigned byte type. It supplies every other numeric scalar and string, and merges into the
     * wider of itself and the other numeric type.
     */
    public static final GTypeI UBYTE_TYPE = new ParamType() {

        @Override
        public String getNormalTypeName() {
            return "ubyte";
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.UBYTE_TYPE;
        }

        @Override
        public BPTypeI toBPType() {
            return StandardBPTypes.UBYTE_TYPE;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            if (requiredType == INT_TYPE) {
                return true;
            }
            if (requiredType == USHORT_TYPE) {
                return true;
            }
            if (requiredType == DOUBLE_TYPE) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isStrictlyNumberType() {
            return true;
        }

        @Override
        public String toString() {
            return "ubyte";
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            Thread.dumpStack();
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            Thread.dumpStack();
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "0";
        }

        @Override
        public ScratchAdjusterI getScratchNegatable() {
            return DOUBLE_AND_INT_SCRATCH_NEGATOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsInt(0, null);
        }

        public String getScratch2GetParamBlockType() {
            return "r";
        }

        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            target.addIntParameter(parameterIndex, name);
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Merging picks the wider numeric type, so ubyte with int gives INT_TYPE; non-numeric
            // partners give STRING_TYPE.
            if (other == UBYTE_TYPE) {
                return UBYTE_TYPE;
            }
            if (other == USHORT_TYPE) {
                return USHORT_TYPE;
            }
            if (other == INT_TYPE) {
                return INT_TYPE;
            }
            if (other == DOUBLE_TYPE) {
                return DOUBLE_TYPE;
            }
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw Debug.finishMeMarker();
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            user.setAsIntVariable(elementIndex, argumentIndex, parameterName, descriptionText, 0);
        }
    };

    /**
     * Builds the macro form of value.contains(item). requestArgument is handed a target, and
     * whichever of that target's methods it calls decides what methodCallTarget receives.
     */
    private static final void doStringContainsMacro(final GeneralMacroValueAccessI valueAccess, final ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, final ErrorTarget functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
        // Receives the item argument and sets up the contains test on the string value
        arguments.requestArgument("item", 0, new AbstractGeneralExpressionTarget() {
            @Override
            public void setMacroSpace(MacroExpressionI itemExpression, GTypeI itemType, ErrorTarget itemError) {
                try {
                    // The item is compiled once here but evaluated on every run of the operation,
                    // and its string form is what gets searched for.
                    final CompiledMacroExpressionI itemFinal = itemExpression.createMacroExpressionFinal();
                    methodCallTarget.setMacroSpace(new AbstractMacroStringOperation(valueAccess) {
                        @Override
                        public void doOperation(String baseValue, GRuntimeEnvironmentI environment, GRuntimeValue target) {
                            String item = itemFinal.calculateMacroValue(environment).getStringValue();
                            // Uses String.contains, so an empty item yields true: "hello" with
                            // "ell" gives true, and "hello" with "" also gives true.
                            target.setAsBoolean(baseValue.contains(item), functionError.createParseMark());
                        }
                    }, BOOLEAN_TYPE, functionError);
                } catch (ParsingException e) {
                    // A compile failure is reported at the item's position, and the whole call is
                    // marked as errored.
                    e.updateError(itemError);
                    methodCallTarget.setInErrorMark(functionError);
                }
            }

            @Override
            public void setAppSpace(AppExpressionI appValue, GTypeI appType, ErrorTarget valueError) {
                // On the macro path, contains needs a macro item; an app-space item only marks the
                // call as errored.
                methodCallTarget.setInErrorMark(functionError);
            }

            @Override
            public void setInErrorMark(ErrorTarget setupError) {
                methodCallTarget.setInErrorMark(setupError);
            }
        }, useMacroVersionIfAvailable, environment);
    }

    /**
     * Builds the macro form of value.charAt(index[, first]). The optional first argument, at
     * position 1, sets the script index of the first character and defaults to 0.
     */
    private static final void doStringCharAtMacro(final GeneralMacroValueAccessI valueAccess, final ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, final ErrorTarget functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
        // first is requested quietly as optional, so a missing or failed argument yields null and
        // the default of 0 is used.
        FunctionArgumentValueAccessI.MacroAccess startParameterMaybeNull = arguments.requestMacroArgumentQuiet("first", 1, false, functionError, environment);
        final CompiledMacroExpressionI startFinalMaybeNull = startParameterMaybeNull != null ? startParameterMaybeNull.createMacroExpressionFinalQuiet() : null;
        // Receives the index argument and sets up the character lookup on the string value
        arguments.requestArgument("index", 0, new AbstractGeneralExpressionTarget() {
            @Override
            public void setMacroSpace(MacroExpressionI indexExpression, GTypeI indexType, ErrorTarget indexError) {
                try {
                    final CompiledMacroExpressionI indexFinal = indexExpression.createMacroExpressionFinal();
                    methodCallTarget.setMacroSpace(new AbstractMacroStringOperation(valueAccess) {
                        @Override
                        public void doOperation(String baseValue, GRuntimeEnvironmentI environment, GRuntimeValue target) {
                            // first is evaluated again on every run rather than fixed when the
                            // call is compiled.
                            int first = startFinalMaybeNull != null ? (int) startFinalMaybeNull.calculateMacroValue(environment).getIntValue() : 0;
                            int index = (int) indexFinal.calculateMacroValue(environment).getIntValue() - first;
                            // Out-of-range positions give the empty string instead of an error.
                            // For "abc" with first 1, index 2 gives position 1 and "b", while
                            // index 0 gives position -1 and "".
                            String result = index >= 0 && index < baseValue.length() ? String.valueOf(baseValue.charAt(index)) : "";
                            target.setAsString(result, functionError.createParseMark());
                        }
                    }, STRING_TYPE, functionError);
                } catch (ParsingException e) {
                    e.updateError(indexError);
                    methodCallTarget.setInErrorMark(functionError);
                }
            }

            @Override
            public void setAppSpace(AppExpressionI appValue, GTypeI appType, ErrorTarget valueError) {
                methodCallTarget.setInErrorMark(functionError);
            }

            @Override
            public void setInErrorMark(ErrorTarget setupError) {
                methodCallTarget.setInErrorMark(setupError);
            }
        }, useMacroVersionIfAvailable, environment);
    }

    /**
     * Shared macro dispatcher for the string methods on strings, numbers, booleans, ANY_TYPE and
     * SCRATCH_DYNAMIC. True means the name was recognised and the call target has been handed its
     * setup; false lets the caller raise its not-found error.
     */
    private static final boolean attemptUseAsStringMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
        Debug.println("----------------------USING AS STRING MACRO:", functionName);
        if (functionName.equals("length")) {
            arguments.checkNoArguments();
            setAsStringLengthMacro(methodCallTarget, valueAccess, functionError);
            return true;
        }
        if (functionName.equals("contains")) {
            doStringContainsMacro(valueAccess, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, environment);
            return true;
        }
        if (functionName.equals("charAt")) {
            doStringCharAtMacro(valueAccess, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, environment);
            return true;
        }
        // sCharAt is handled exactly like charAt on the macro path, with a STRING_TYPE result;
        // only the app path gives it a different result type.
        if (functionName.equals("sCharAt")) {
            doStringCharAtMacro(valueAccess, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, environment);
            return true;
        }
        return false;
    }

    /**
     * Sets the call's result to the length of the value's string form, so "abc" gives 3. The value
     * is read again each time the operation runs.
     */
    public static final void setAsStringLengthMacro(ExpressionTargetI methodCallTarget, GeneralMacroValueAccessI valueAccess, final ErrorTarget functionError) {
        methodCallTarget.setMacroSpace(new AbstractMacroStringOperation(valueAccess) {
            @Override
            public void doOperation(String baseValue, GRuntimeEnvironmentI environment, GRuntimeValue target) {
                target.setAsInt(baseValue.length(), functionError.createParseMark());
            }
        }, INT_TYPE, functionError);
    }

    /**
     * App form of charAt. first is still a macro argument, compiled quietly and possibly null,
     * while index is an app argument that must be compatible with INT_TYPE; resultType lets
     * sCharAt yield SCRATCH_DYNAMIC.
     */
    private static final void doAppCharAt(GTypeI resultType, CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, GSExecutionEnvironmentI environment) throws ParsingException {
        FunctionArgumentValueAccessI.MacroAccess startParameterMaybeNull = arguments.requestMacroArgumentQuiet("first", 1, false, functionError, environment);
        CompiledMacroExpressionI startFinalMaybeNull = startParameterMaybeNull != null ? startParameterMaybeNull.createMacroExpressionFinalQuiet() : null;
        FunctionArgumentValueAccessI.AppAccess indexAccess = arguments.requestAppArgument("index", 0, environment);
        // The index type is checked against INT_TYPE at the index's own error position before the
        // index is compiled.
        GlitterCompileErrors.checkInvalidTypes(INT_TYPE, indexAccess.getResultType(), indexAccess.getError(), environment);
        CompiledAppExpressionI indexFinal = indexAccess.getResult().createAppExpressionFinal();
        // Unlike the macro helpers, this path lets errors propagate as ParsingException instead of
        // marking the target.
        methodCallTarget.setAppSpace(new AppStringCharAtOperation(valueAccess, startFinalMaybeNull, indexFinal), resultType, functionError);
    }

    /**
     * App form of contains: the item must compile as STRING_TYPE. A null from the quiet check, or
     * any ParsingException, marks the call as errored instead of throwing.
     */
    private static final void doStringContainsApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
        try {
            FunctionArgumentValueAccessI.AppAccess itemAccess = arguments.requestAppArgument("item", 0, environment);
            CompiledAppExpressionI itemFinal = itemAccess.getCompiledCheckTypeQuiet(STRING_TYPE, environment);
            if (itemFinal != null) {
                methodCallTarget.setAppSpace(new AppStringContainsOperation(valueAccess, itemFinal), BOOLEAN_TYPE, functionError);
            } else {
                methodCallTarget.setInErrorMark(functionError);
            }
        } catch (ParsingException e) {
            // The error is attached to the call's position rather than the item's, unlike the
            // macro version.
            e.updateError(functionError);
            methodCallTarget.setInErrorMark(functionError);
        }
    }

    /**
     * App-path counterpart of attemptUseAsStringMacro, with the same four method names and the
     * same true/false contract.
     */
    private static final boolean attemptUseAsStringScratch(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
        if (functionName.equals("length")) {
            arguments.checkNoArguments();
            // length takes no arguments and returns INT_TYPE.
            methodCallTarget.setAppSpace(new ScratchStringLengthOperation(valueAccess), INT_TYPE, functionError);
            return true;
        }
        if (functionName.equals("contains")) {
            doStringContainsApp(valueAccess, methodCallTarget, arguments, functionError, useMacroVersionIfAvailable, environment);
            return true;
        }
        if (functionName.equals("charAt")) {
            doAppCharAt(STRING_TYPE, valueAccess, methodCallTarget, arguments, functionError, environment);
            return true;
        }
        // sCharAt is the dynamic variant: its result is typed SCRATCH_DYNAMIC, whereas charAt
        // gives STRING_TYPE.
        if (functionName.equals("sCharAt")) {
            doAppCharAt(SCRATCH_DYNAMIC, valueAccess, methodCallTarget, arguments, functionError, environment);
            return true;
        }
        return false;
    }

    /**
     * Text type, matched by "string" or "String". The scalar number and boolean types all list it
     * as a type they can supply, but it supplies only itself, ANY_TYPE and SCRATCH_DYNAMIC.
     */
    public static final GTypeI STRING_TYPE = new ParamType() {

        @Override
        public String toString() {
            return "String";
        }

        @Override
        public String getNormalTypeName() {
            return "string";
        }

        @Override
        public boolean isMatchingTypeName(String query) {
            if (query.equals("string") || query.equals("String")) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public BPTypeI toBPType() {
            return StandardBPTypes.STRING_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            // Action signatures see a string variable defaulting to the empty string.
            user.setAsStringVariable(elementIndex, argumentIndex, parameterName, descriptionText, "");
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.STRING_TYPE;
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        // Strings are the only scalar type with quoted JSON values.
        @Override
        public boolean isJSONQuoted() {
            return true;
        }

        @Override
        public String getJSONDefaultValue() {
            return "";
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsString("", null);
        }

        public String getScratch2GetParamBlockType() {
            return "r";
        }

        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            target.addStringParameter(parameterIndex, name);
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // Merging with any type, even VOID_TYPE or an array, stays STRING_TYPE.
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            // Each call builds a new StringArrayType with the requested start index.
            return new StringArrayType(arrayStartIndex);
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }
    };

    /**
     * Base for the macro string methods. On each run it reads the receiver value, converts it with
     * getStringValue and passes it to doOperation, which writes the result into the target.
     */
    abstract static class AbstractMacroStringOperation extends AbstractMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final GeneralMacroValueAccessI valueAccess_;

        public AbstractMacroStringOperation(GeneralMacroValueAccessI valueAccess) {
            valueAccess_ = valueAccess;
        }

        /**
         * Final and returns itself, because subclasses are already in compiled form.
         */
        @Override
        public final CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue baseValue = valueAccess_.getMacroValue(environment);
            doOperation(baseValue.getStringValue(), environment, target);
        }

        public abstract void doOperation(String baseValue, GRuntimeEnvironmentI environment, GRuntimeValue target);
    }

    public static final GTypeI BOOLEAN_TYPE = new ParamType() {

        @Override
        public String getNormalTypeName() {
            return "boolean";
        }

        // Booleans cannot feed numbers; they go only to themselves, STRING_TYPE and the two
        // dynamic types.
        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            if (requiredType == STRING_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.ANY_TYPE) {
                return true;
            }
            if (requiredType == StandardGTypes.SCRATCH_DYNAMIC) {
                return true;
            }
            return false;
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }

        @Override
        public String toString() {
            return "boolean";
        }

        @Override
        public BPTypeI toBPType() {
            return StandardBPTypes.BOOLEAN_TYPE;
        }

        @Override
        public void informSignatureUserOfParameter(int elementIndex, ActionParameterIndex argumentIndex, String parameterName, String descriptionText, ActionSignatureUser user) {
            user.setAsBooleanVariable(elementIndex, argumentIndex, parameterName, descriptionText, false);
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public void useAsInstanceMethodMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringMacro(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public void useAsInstanceMethodApp(CompiledAppExpressionI valueAccess, ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorTarget functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
            if (attemptUseAsStringScratch(valueAccess, methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) == false) {
                throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
            }
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "false";
        }

        // The scratch not adjuster is the boolean one; getScratchNegatable is not overridden in
        // this type.
        @Override
        public ScratchAdjusterI getScratchNotable() {
            return BOOLEAN_SCRATCH_NOTTOR;
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsBoolean(false, null);
        }

        public String getScratch2GetParamBlockType() {
            return "b";
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            // A boolean merges only with itself; any other partner gives STRING_TYPE.
            if (other == BOOLEAN_TYPE) {
                return BOOLEAN_TYPE;
            }
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            return new BooleanArrayType(arrayStartIndex);
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }

        public void addBPBlockParameter(int parameterIndex, String name, BPParametersTargetI target) {
            target.addBooleanParameter(parameterIndex, name);
        }
    };

    /**
     * System type that accepts only itself; the rest of its behaviour comes from
     * AbstractSystemGType.
     */
    public static final GTypeI EFFECT_TYPE = new AbstractSystemGType() {
        @Override
        public String getNormalTypeName() {
            return "EFFECT";
        }

        @Override
        public final boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }
    };

    /**
     * System type that accepts only itself, built the same way as EFFECT_TYPE.
     */
    public static final GTypeI FRAMES_TYPE = new AbstractSystemGType() {
        @Override
        public String getNormalTypeName() {
            return "FRAMES";
        }

        @Override
        public final boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }
    };

    /**
     * System type that accepts only itself, built the same way as EFFECT_TYPE.
     */
    public static final GTypeI NET_TYPE = new AbstractSystemGType() {
        @Override
        public String getNormalTypeName() {
            return "NET";
        }

        @Override
        public final boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }
    };

    /**
     * No-value type. It supplies nothing, not even itself, and is used here both as the element
     * type of non-arrays and as the failed-merge result of the reference types.
     */
    public static final GTypeI VOID_TYPE = new AbstractNoInstanceType() {
        @Override
        public String toString() {
            return "void";
        }

        @Override
        public String getNormalTypeName() {
            return "void";
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            // Refuses every required type, VOID_TYPE included, so a void value cannot be assigned
            // anywhere.
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "null";
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsVoid();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == VOID_TYPE) {
                return VOID_TYPE;
            }
            // Void merged with any other type gives STRING_TYPE.
            return STRING_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public GTypeI getComponentType() {
            return VOID_TYPE;
        }
    };

    /**
     * These three must stay below STRING_TYPE, DOUBLE_TYPE and BOOLEAN_TYPE. Static fields
     * initialise in textual order, and an earlier placement would capture null as the base type,
     * making them fail checkAsBlockParameterType just as ANY_TYPE does.
     */
    public static final AnyType STRING_BLOCK_ANY_TYPE = new AnyType(StandardGTypes.STRING_TYPE, "anystring");
    public static final AnyType NUMBER_BLOCK_ANY_TYPE = new AnyType(StandardGTypes.DOUBLE_TYPE, "anynumber");
    public static final AnyType BOOLEAN_BLOCK_ANY_TYPE = new AnyType(StandardGTypes.BOOLEAN_TYPE, "anyboolean");

    /**
     * Lookup table for getStandardTypeQuiet, searched from the last entry. Element values are
     * captured when this initialiser runs, so every listed field must be declared above it; types
     * such as SPRITE_TYPE and MARK_TYPE are not listed and cannot be found through it.
     */
    public static final GTypeI[] BASE_TYPES = {
        StandardGTypes.STRING_TYPE, StandardGTypes.INT_TYPE, StandardGTypes.UBYTE_TYPE, StandardGTypes.USHORT_TYPE,
        StandardGTypes.DOUBLE_TYPE, StandardGTypes.BOOLEAN_TYPE, StandardGTypes.VOID_TYPE, StandardGTypes.ANY_TYPE,
        StandardGTypes.STRING_BLOCK_ANY_TYPE, StandardGTypes.NUMBER_BLOCK_ANY_TYPE, StandardGTypes.BOOLEAN_BLOCK_ANY_TYPE,
        StandardGTypes.SCENE_TYPE
    };

    /**
     * Marker type that implements GTypeI directly rather than through AbstractNoInstanceType,
     * although it likewise returns the null variable access.
     */
    public static final GTypeI MARK_TYPE = new GTypeI() {
        @Override
        public String toString() {
            return "Mark";
        }

        @Override
        public String getNormalTypeName() {
            return "Mark";
        }

        @Override
        public BPTypeI toBlueprint() {
            return StandardBPTypes.ANY_TYPE;
        }

        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            return GeneralVariableSpaceAccessI.NULL_ACCESS;
        }

        @Override
        public boolean isCanSupply(GTypeI requiredType) {
            if (requiredType == this) {
                return true;
            }
            return false;
        }

        @Override
        public boolean isJSONQuoted() {
            return false;
        }

        @Override
        public String getJSONDefaultValue() {
            return "null";
        }

        @Override
        public GRuntimeValue getDefaultValueRuntime() {
            return new GRuntimeValue().setAsVoid();
        }

        @Override
        public boolean isScratchListType() {
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public void checkAsBlockParameterType() throws ParsingException {
            throw GlitterCompileErrors.createTypeNotSuitableForAppBlockParameter();
        }

        @Override
        public boolean isStrictlyNumberType() {
            return false;
        }

        @Override
        public GTypeI getCommonAncestor(GTypeI other) {
            if (other == MARK_TYPE) {
                // Merging a mark with a mark gives VOID_TYPE, and with anything else ANY_TYPE.
                return VOID_TYPE;
            }
            return StandardGTypes.ANY_TYPE;
        }

        @Override
        public GTypeI getArrayVersion(int arrayStartIndex) throws ParsingException {
            throw GlitterCompileErrors.createTypeCannotBeAnArray();
        }

        @Override
        public GTypeI getComponentType() {
            // Its element type is itself, so indexing a mark would yield another mark.
            return MARK_TYPE;
        }
    };

    // Later entries of BASE_TYPES take precedence when names overlap
    public static final GTypeI getStandardTypeQuiet(String typeName) {
        // Walks from the end and returns the first entry whose isMatchingTypeName accepts the
        // name, or null when no entry does.
        for (int i = BASE_TYPES.length - 1; i >= 0; i--) {
            GTypeI type = BASE_TYPES[i];
            if (type.isMatchingTypeName(typeName)) {
                return type;
            }
        }
        return null;
    }

}
