/*
 * Adds no members to GCSynthEnvelopeListener and is only an abstract class for subclasses to
 * extend.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCSynthEnvelopeSimpleListener implements GCSynthEnvelopeListener {
}
