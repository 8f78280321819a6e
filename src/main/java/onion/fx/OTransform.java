package onion.fx;

import javafx.scene.transform.Affine;
import javafx.scene.transform.Transform;

import onion.shape.WorldViewConverter;

/**
 * Each method takes the converter that relates world and view coordinates when building or
 * appending the transform.
 */
public interface OTransform {

    Transform buildFXTransform(WorldViewConverter converter);

    void appendToTransform(Transform constructing, WorldViewConverter converter);

	/**
	 * It will add to this as you want translation, scaling, or rotation relative to
	 * current state.
	 */
    void appendToAffine(Affine affine, WorldViewConverter converter);

}
