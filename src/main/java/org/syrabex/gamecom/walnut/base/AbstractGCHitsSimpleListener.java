/*
 * Declares no members of its own on top of GCHitsListener and serves only as an abstract type to
 * extend.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCHitsSimpleListener implements GCHitsListener {
}
