/*
 * Describes an array type around a fixed component type. Arrays provide no int, boolean, string,
 * double or number value, have no register, no nested types and no parent, and expose only the
 * "length" member. Element access is delegated to a GeneralValueArrayBuilder for the stored
 * component type.
 */
package org.syrabex.zenroren.types;

import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.compiling.StandardJMembers;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.GeneralValueArrayBuilder;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public abstract class AbstractArrayType implements JTypeI{
   private final JTypeI componentType_;

   public AbstractArrayType(JTypeI componentType){
      componentType_ = componentType;
   }

   @Override
   public boolean isProvidesRegister(){
      return false;
   }

   @Override
   public void doCopyTo(GRuntimeValue source,GRuntimeValue target,CompileObjectMark parseMarkOrNull){
      source.copyTo(target,parseMarkOrNull);
   }

   @Override
   public final String toString() {
      return getTypeName()+"[]";
   }

   @Override
   public boolean isCanAccept(JTypeI requiredType){
      // Acceptance is by object identity only, so two separate instances with the same component
      // type do not accept each other.
      if(requiredType == this){
         return true;
      }
      return false;
   }

   @Override
   public boolean isAny(){
      return false;
   }

   @Override
   public JTypeI getNestedType(String subTypeName) throws ParsingException{
      throw JumbledErrors.createTypeHasNoNestedTypes();
   }

   @Override
   public JTypeI getParentTypeOrNull(){
      return null;
   }

   @Override
   public JMemberVariableI getMemberAccessOnBuild(String memberName,SimpleExpressionBuilderI baseSource,
                                                  CPUDetailsI currentCPU,CompileObjectMark accessMark) throws ParsingException{
      // "length" is the only member name recognised; any other name, including different letter
      // case, throws the member-not-found error.
      if(memberName.equals("length")){
         return StandardJMembers.createArrayLength(baseSource);
      }
      throw JumbledErrors.createVariableMemberNotFound(memberName);
   }

   @Override
   public final boolean isProvidesInt(){
      return false;
   }
   @Override
   public final boolean isProvidesBoolean(){
      return false;
   }
   @Override
   public final boolean isProvidesString(){
      return false;
   }
   @Override
   public final boolean isProvidesDouble(){
      return false;
   }
   @Override
   public final boolean isNumber(){
      return false;
   }
   @Override
   public final JTypeI getArrayed() throws ParsingException{
      return this;
   }

   @Override
   public ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException{
      return new GeneralValueArrayBuilder(baseSource,componentType_);
   }
}
