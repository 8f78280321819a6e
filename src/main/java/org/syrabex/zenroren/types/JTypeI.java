/*
 * Describes a type in the compiled language. Implementations answer what kind of value the type
 * provides, look up nested and parent types, build array and member access expressions, and copy
 * runtime values. They also report their exact kind to a TypeUserI callback through
 * instructUserOnType.
 */
package org.syrabex.zenroren.types;

import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.struct.StructDef;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public interface JTypeI {
   String getTypeName();

   JTypeI getNestedType(String subTypeName) throws ParsingException;

   JTypeI getParentTypeOrNull();

   boolean isProvidesRegister();

   boolean isMatchingTypeName(String typeName);

   void instructUserOnType(TypeUserI user);

   boolean isNumber();

   JTypeI getMostExpansive(JTypeI other);

   /**
    * Returns the one-dimensional array form of this type; array types return themselves.
    */
   JTypeI getArrayed() throws ParsingException;

   void doCopyTo(GRuntimeValue source,GRuntimeValue target,CompileObjectMark parseMarkOrNull);

   ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException;

   JMemberVariableI getMemberAccessOnBuild(String memberName,SimpleExpressionBuilderI baseSource,CPUDetailsI currentCPU,
                                           CompileObjectMark accessMark) throws ParsingException;

   boolean isProvidesInt();

   boolean isProvidesBoolean();

   boolean isProvidesString();

   boolean isProvidesDouble();

   boolean isPossiblyDelayed();

   /**
    * Callers such as AbstractArrayType accept only the identical type object, so equality of names
    * is not enough.
    */
   boolean isCanAccept(JTypeI requiredType);
   boolean isAny();
   /**
    * A type that keeps this default throws the not-a-group error from JumbledErrors.
    */
   default public JGroupTypeI getAsGroupRefType() throws ParsingException{
      throw JumbledErrors.createNotAGroupType();
   }
   /**
    * Receives a type's kind as one setter call per kind. Where a setter takes an unsignedType
    * flag, that flag chooses between the signed and unsigned form of the same kind.
    */
   interface TypeUserI{
      void setIsInt(boolean dualOfInt);
      void setIsAddress();
      void setIsTargetRuntimeInt() throws ParsingException;
      void setIsByte(boolean unsignedType);
      void setIsShort(boolean unsignedType);
      void setIsDouble();
      void setIsString();
      void setIsDesign();
      void setIsBoolean();
      void setIsIntArray(boolean unsignedType);
      void setIsByteArray(boolean unsignedType);
      void setIsShortArray(boolean unsignedType);
      void setIsDoubleArray();
      void setIsStringArray();
      void setIsDesignArray();
      void setIsBooleanArray();
      void setIsNotSet();
      void setIsAny();
      void setIsRegister(JRegisterI register);
      void setIsGroupRef(JGroupTypeI groupType);
      void setIsGroupArray(JGroupTypeI groupType,JTypeI componentType);
      void setIsVoid();
      void setIsRecordArray(JTypeI recordType);
      void setIsRecordRef(JTypeI recordType);
      void setIsStruct(StructDef struct);
   }
}
