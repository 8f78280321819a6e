/*
 * Adapts delayed runtime values to integer users by wrapping a JDelayedIntUserI in a
 * GDelayedValueUser that forwards getIntValue().
 */
package org.syrabex.zenroren.general;

import org.syrabex.zenroren.build.JDelayedIntUserI;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public class JUtils
{
  public static final void createDelayedBridge(GDelayedValue value,final JDelayedIntUserI target)
  {
    // Registers the forwarding user right away, unlike createDelayedBridgeUser, which only returns
    // it for the caller to register.
    value.requestValue(new GDelayedValueUser()
    {
      @Override
      public void valueAvailable(GRuntimeValue value)
      {
        target.intValueAvailable(value.getIntValue());
      }
    });
  };
  
  /**
   * Does the same forwarding as above but leaves the wrapper unregistered.
   */
  public static final GDelayedValueUser createDelayedBridgeUser(final JDelayedIntUserI target)
  {
    return new GDelayedValueUser()
    {
      @Override
      public void valueAvailable(GRuntimeValue value)
      {
        target.intValueAvailable(value.getIntValue());
      }
    };
  };
}
