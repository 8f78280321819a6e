/*
 * Empty interface with no methods; implementers gain no behaviour from it.
 */
package org.syrabex.glitter.script.lang.expression;

public interface BackdropExpressionI {

}
