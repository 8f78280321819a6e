/*
 * Abstract type joining three interfaces, adding no members itself.
 */
package onion.fx.freepane;

abstract class CenterBasedTwoPointAccessImpl implements TwoPointAccess, GeneralRect.UpdateStore,
        ZFP_TwoPointObjectAdjuster.TwoPointAdjusterTarget {


}
