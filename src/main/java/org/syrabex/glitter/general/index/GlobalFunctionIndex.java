/*
 * Global function numbers can only come from createZero and allocateNext, since the constructor is
 * private, so each one is 0 or counted up from it; toString prints "GFI:" plus the number.
 */
package org.syrabex.glitter.general.index;

public class GlobalFunctionIndex
{
    private final int index_;

     private GlobalFunctionIndex(int index)
     {
         index_ = index;
     }

     @Override
     public String toString()
     {
         return "GFI:" + index_;
     }

     public int getIndex()
     {
         return index_;
     }

     public GlobalFunctionIndex allocateNext()
     {
         return new GlobalFunctionIndex(index_ + 1);
     }

     public static final GlobalFunctionIndex createZero()
     {
         return new GlobalFunctionIndex(0);
     }
}
