/*
 * Supplies the start address of a memory dump to its builder once the delayed value for it is
 * ready; it pairs with the end user, each setting one bound.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

class DumpStartUser implements GDelayedValueUser
{
  final StandardJFunctions.RuntimeDumpMemoryStatement statement; //XXXX useful?
  private final StandardJFunctions.DumpMemoryBuilder builder;
  
  DumpStartUser(StandardJFunctions.RuntimeDumpMemoryStatement statement_,StandardJFunctions.DumpMemoryBuilder builder_)
  {
    statement=statement_;
    builder=builder_;
  }
      
  @Override
  public void valueAvailable(GRuntimeValue value)
  {
    // The value is read as a 32-bit int, the same width the end bound uses.
    builder.setStart(value.getInt32Value());
  }
}
