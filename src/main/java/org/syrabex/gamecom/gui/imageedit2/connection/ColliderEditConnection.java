package org.syrabex.gamecom.gui.imageedit2.connection;

import org.syrabex.gamecom.walnut.base.GCHitsData;

/**
 * A connection facility used to exchange information related to data for the
 * collider bitmap.
 */
public interface ColliderEditConnection
{
  /**
   * Gets the walnutgraphic data (which is the abstracted base-peer, providing all other
   * data) for the current collider.
   * @return The underlying walnutgraphic data.
   */
  public GCHitsData getBaseData();
}
