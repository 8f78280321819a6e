package onion.fx.freepane;

import onion.general.OPoint;

/**
 * reuses points for retrieval of quad coordinates - if you want to save them replace them...
 *
 */
@Deprecated
public class QuadPointStore {

  /**
   * One raw-typed point per quad corner, each created once per store.
   */
  private final OPoint topLeft_ = new OPoint<>();
  private final OPoint topRight_ = new OPoint<>();
  private final OPoint bottomLeft_ = new OPoint<>();
  private final OPoint bottomRight_ = new OPoint<>();


}
