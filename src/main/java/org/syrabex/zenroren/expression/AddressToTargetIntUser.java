/*
 * Adapts a delayed-value callback to an integer one: when the awaited runtime value arrives, its
 * integer reading is handed to the result expression given at construction, so that expression can
 * finish its own work.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

class AddressToTargetIntUser implements GDelayedValueUser
{
  final StandardJFunctions.AddressToTargetRuntimeIntExpressionBuilder builder; //XXXX useful?
  private final StandardJFunctions.DelayedIntToTargetRuntimeIntExpression result;
  
  AddressToTargetIntUser(StandardJFunctions.AddressToTargetRuntimeIntExpressionBuilder builder_, 
    StandardJFunctions.DelayedIntToTargetRuntimeIntExpression result_)
  {
    builder=builder_;
    result=result_;
  }
      
  @Override
  public void valueAvailable(GRuntimeValue value)
  {
    // Each delivery is forwarded at once as a long, and nothing is kept here between calls.
    result.intValueAvailable(value.getIntValue());
  }
}
