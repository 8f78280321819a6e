/*
 * Gives access to an FXEditOperator for whatever implements it.
 */
package onion.fx;

public interface FXEditOperatorSource {
    public FXEditOperator getEditOperatorOrNull();
}
