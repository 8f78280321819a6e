/*
 * Collects a type reference as the parser reports it and turns it into a JTypeI after a resolution
 * pass. A primitive name given to createNormal is resolved immediately into a fixed GivenType. A
 * dotted name given through createWithBase is gathered by WithBase and resolved only in
 * resolutionPass, starting from the environment and walking nested types. The expected order is
 * createNormal or createWithBase, then addComponent calls and end, then resolutionPass, then
 * getTypePostResolution or getTypeInfo. bestError_ tracks the most precise source position seen so
 * far for error reports.
 */
package org.syrabex.zenroren.types;

import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;
import org.syrabex.zenroren.compiling.ResolutionEnvironmentI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class JTypeBlock implements JTypePeer.Indirect{
   private final ErrorOutput error_;
   /**
    * Stays null until createNormal or createWithBase runs, so getTypeInfo, resolutionPass and
    * getTypePostResolution need one of those calls first.
    */
   private TypeHandlerI typeHandler_;
   /**
    * Starts as the block's own position and is narrowed to the type name or the first component's
    * position once those are known.
    */
   private ErrorOutput bestError_;

   public JTypeBlock(ErrorOutput error){
      bestError_ = error;
      error_ = error;
   }

   public void getTypeInfo(JTypeI.TypeUserI user){
      typeHandler_.instructUserOnType(user);
   }

   @Override
   public void createExternal(int dimensionExtra,String nameSpace,int nameSpaceLine,int nameSpaceCharacter,String typeName,
                              int typeNameLine,int typeNameCharacter){
      ErrorOutput error = error_.createAdjusted(typeNameLine,typeNameCharacter);
      bestError_ = error;
      Thread.dumpStack();
   }

   public ErrorOutput getBestError(){
      return bestError_;
   }

   public void resolutionPass(ResolutionEnvironmentI creationEnvironment){
      typeHandler_.resolutionPass(creationEnvironment);
   }
   public JTypeI getTypePostResolution(){
      return typeHandler_.getFinalType();
   }

   @Override
   public void createNormal(int dimensionExtra,String typeName,int typeNameLine,int typeNameCharacter){
      ErrorOutput error = error_.createAdjusted(typeNameLine,typeNameCharacter);
      bestError_ = error;
      JTypeI primitive = StandardJTypes.getPrimitiveOrNull(typeName);
      if(primitive != null){
         // A dimension of 0 keeps the plain type; 2 or more passes an error to
         // createOnlyOneDimensionalArraysAllowed, but the code still arrays only once, giving a
         // one-dimensional array.
         if(dimensionExtra != 0){
            if(dimensionExtra != 1){
               JumbledErrors.createOnlyOneDimensionalArraysAllowed(error);
            }
            try{
               primitive = primitive.getArrayed();
            }catch(ParsingException e){
               // If arraying fails, the exception gets the type name's position and the non-array
               // primitive is kept.
               e.updateError(error);
            }
         }
         typeHandler_ = new GivenType(primitive);
      }else{
         JumbledErrors.createInvalidType(typeName,error);
         // An unknown name gets an error, and NOT_SET is stored so that later calls still find a
         // handler.
         typeHandler_ = new GivenType(StandardJTypes.NOT_SET);
      }
   }

   @Override
   public JTypePeer.WithBasePatternPeer createWithBase(int dimensionExtra){
      // The same object receives the parsed components and answers the resolution calls, so the
      // components and the final type stay together.
      WithBase result = new WithBase(dimensionExtra,error_,this);
      typeHandler_ = result;
      return result;
   }

   private interface TypeHandlerI{
      void resolutionPass(ResolutionEnvironmentI creationEnvironment);
      void instructUserOnType(JTypeI.TypeUserI user);
      JTypeI getFinalType();
   }
   /**
    * Holds a type that was already known at parse time, so resolution has nothing to do.
    */
   private static final class GivenType implements TypeHandlerI{
      private final JTypeI type_;

      public GivenType(JTypeI type){
         type_ = type;
      }

      @Override
      public void resolutionPass(ResolutionEnvironmentI creationEnvironment){
         /* No action needed*/
      }

      @Override
      public JTypeI getFinalType(){
         return type_;
      }

      @Override
      public void instructUserOnType(JTypeI.TypeUserI user){
         type_.instructUserOnType(user);
      }
   }

   private static final class WithBase implements JTypePeer.WithBasePatternPeer,TypeHandlerI{
      private final ErrorOutput error_;
      private ErrorOutput firstItemError_ = null;
      private final int dimension_;
      private TypeComponent componentList_ = null;
      /**
       * Remains NOT_SET until resolutionPass succeeds, and stays NOT_SET if any component fails to
       * resolve.
       */
      private JTypeI type_ = StandardJTypes.NOT_SET;
      private final JTypeBlock parent_;

      public WithBase(int dimension,ErrorOutput error,JTypeBlock parent){
         dimension_ = dimension;
         error_ = error;
         parent_ = parent;
      }

      @Override
      public void resolutionPass(ResolutionEnvironmentI creationEnvironment){
         // Needs at least one addComponent call beforehand, because componentList_ starts as null.
         JTypeI baseType = componentList_.buildTypeOrNull(creationEnvironment);
         if(baseType != null){
            if(dimension_ != 0){
               if(dimension_ != 1){
                  // Errors about dimensions are reported at the first component's position, not at
                  // the last component.
                  JumbledErrors.createOnlyOneDimensionalArraysAllowed(firstItemError_);
               }
               try{
                  baseType = baseType.getArrayed();
               }catch(ParsingException e){
                  e.updateError(firstItemError_);
               }
            }
            type_ = baseType;
         }
      }
      @Override
      public JTypeI getFinalType(){
         return type_;
      }
      @Override
      public void instructUserOnType(JTypeI.TypeUserI user){
         type_.instructUserOnType(user);
      }

      @Override
      public void end(){
         // No actions
      }

      @Override
      public void addComponent(String value,int lineNumber,int characterNumber){
         ErrorOutput error = error_.createAdjusted(lineNumber,characterNumber);
         if(firstItemError_ == null){
            firstItemError_ = error;
            // Only the first component updates the parent's bestError_, so errors point to the
            // start of a dotted name.
            parent_.bestError_ = error;
         }
         // Each new component is placed in front of the list, so the head is the last name added
         // and previous_ leads back to the first.
         componentList_ = new TypeComponent(value,error,componentList_);
      }
   }

   private static final class TypeComponent{
      private final String componentID_;
      private final ErrorOutput error_;
      private final TypeComponent previous_;

      public TypeComponent(String componentID,ErrorOutput error,TypeComponent previous){
         componentID_ = componentID;
         error_ = error;
         previous_ = previous;
      }

      /**
       * This recurses back to the first component, resolves it through the environment, and then
       * applies each later name as a nested type. For example, A then B then C becomes
       * getType("A"), then getNestedType("B"), then getNestedType("C"). The first failure updates
       * that component's position and returns null all the way back up.
       */
      public JTypeI buildTypeOrNull(ResolutionEnvironmentI creationEnvironment){
         if(previous_ == null){
            try{
               return creationEnvironment.getType(componentID_);
            }catch(ParsingException e){
               e.updateError(error_);
               return null;
            }
         }else{
            JTypeI baseType = previous_.buildTypeOrNull(creationEnvironment);
            if(baseType == null){
               return null;
            }
            try{
               return baseType.getNestedType(componentID_);
            }catch(ParsingException e){
               e.updateError(error_);
               return null;
            }
         }
      }
   }
}
