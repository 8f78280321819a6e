/*
 * Declares a checked exception that carries nothing beyond its type.
 */
package org.syrabex.glitter.exceptions;

public final class NotApplicableInObject extends Exception
{
}
