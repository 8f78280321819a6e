/*
 * Describes a group type made of several classes, each with indexed variables, plus static helpers
 * that look up a class by name in an array of class details.
 */
package org.syrabex.zenroren.types;

import org.syrabex.solar.exceptions.ParsingException;

public interface JGroupTypeI {
   int getNumberOfGroupClasses();
   SingleTypeDetailsI[] getAllClasses();
   JTypeI getBaseType();

   static SingleTypeDetailsI getSpecificTypeOrNull(String queryName,SingleTypeDetailsI[] all){
      int index = getSpecificTypeIndexOrMinus(queryName,all);
      return index >= 0 ? all[index] : null;
   }
   static int getSpecificTypeIndexOrMinus(String queryName,SingleTypeDetailsI[] all){
      // The scan runs from the last entry to the first, so when several entries match, the highest
      // index is returned; an empty array or no match gives -1.
      for(int i = all.length - 1;i>=0;i--){
         if(all[i].isMatchingTypeName(queryName)){
            return i;
         }
      }
      return -1;
   }
   SingleTypeDetailsI getGroupClass(String name,boolean[] nullOK) throws ParsingException;

   String getGroupClassName(int classNumber);

   interface SingleTypeDetailsI{
      boolean isMatchingTypeName(String typeName);
      GroupClassVariableDetailsI[] getVariables();
      int getClassIndex();
   }

   interface GroupClassVariableDetailsI{
      int getIndexInGroup();
      String getVariableName();
      JTypeI getVariableType();
      boolean isFixed();
      boolean isArray();
   }
}
