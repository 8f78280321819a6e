/*
 * Chains one delayed integer into another. When the input value arrives, the expression's handler
 * computes a new integer from it, using the environment and variable access captured at
 * construction. The result is written into a second delayed value, so anything waiting on that
 * store depends on this step.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

class DelayedIntToDelayedIntValueUser implements GDelayedValueUser
{
  final StandardJFunctions.DelayedIntToDelayedIntExpression expression;
  private final RuntimeEnvironment environment;
  private final RuntimeVariableAccessI variables;
  private final GDelayedValue resultStore;

  DelayedIntToDelayedIntValueUser(StandardJFunctions.DelayedIntToDelayedIntExpression expression_,
    RuntimeEnvironment environment_, RuntimeVariableAccessI variables_, GDelayedValue resultStore_)
  {
    expression=expression_;
    environment=environment_;
    variables=variables_;
    resultStore=resultStore_;
  }

  @Override
  public void valueAvailable(GRuntimeValue value)
  {
    long input=value.getIntValue();
    
    // The handler does the actual computation; this class only supplies the input and the context
    // it was built with.
    long resultValue=expression.handler_.getValue(input,environment,variables);
    
    // The expression's parse mark goes along with the stored integer, so the result stays tied to
    // the expression that produced it.
    resultStore.setAsInt(resultValue,expression.parseMark_);
  }
}
