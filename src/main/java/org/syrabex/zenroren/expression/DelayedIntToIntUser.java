/*
 * Acts as one link in a chain of integer callbacks. Each incoming integer is transformed by the
 * expression's handler, with the captured environment and variables, and the result is passed
 * straight on to the next user. It receives a plain long rather than a runtime value wrapper.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JDelayedIntUserI;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

class DelayedIntToIntUser implements JDelayedIntUserI
{
  final StandardJFunctions.DelayedIntToIntExpression expression;
  private final JDelayedIntUserI functionUser;
  private final RuntimeEnvironment environment;
  private final RuntimeVariableAccessI variables;

  DelayedIntToIntUser(StandardJFunctions.DelayedIntToIntExpression expression_,JDelayedIntUserI functionUser_,
    RuntimeEnvironment environment_, RuntimeVariableAccessI variables_)
  {
    expression=expression_;
    functionUser=functionUser_;
    environment=environment_;
    variables=variables_;
  }

  @Override
  public void intValueAvailable(long value)
  {
    long resultValue=expression.handler_.getValue(value,environment,variables);
    // The downstream user is called synchronously inside this callback, so a chain of these runs
    // as one nested call.
    functionUser.intValueAvailable(resultValue);
  }
}
