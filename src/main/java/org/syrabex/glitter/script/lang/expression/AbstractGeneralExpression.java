/*
 * Empty base combining no-member behaviour with GeneralExpressionI.
 */
package org.syrabex.glitter.script.lang.expression;

public abstract class AbstractGeneralExpression extends AbstractNoMemberExpression implements GeneralExpressionI {

}
