/*
 * Bridges a delayed runtime value into the expression's inputAvailable, passing the integer
 * reading together with the captured environment and variables. The expression decides what to do
 * with the input, and nothing is returned or stored here.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

class DelayedIntToStringValueUser implements GDelayedValueUser
{
  final StandardJFunctions.DelayedIntToStringExpression expression;
  private final RuntimeEnvironment environment;
  private final RuntimeVariableAccessI variables;

  DelayedIntToStringValueUser(StandardJFunctions.DelayedIntToStringExpression expression_,
    RuntimeEnvironment environment_, RuntimeVariableAccessI variables_)
  {
    expression=expression_;
    environment=environment_;
    variables=variables_;
  }

  @Override
  public void valueAvailable(GRuntimeValue value)
  {
    expression.inputAvailable(value.getIntValue(),environment,variables);
  }
}
