/*
 * Receives mouse drag and release events forwarded from elsewhere; NULL_TARGET ignores both, so a
 * holder can keep it in place of null.
 */
package onion.fx.freepane.support;

import javafx.scene.input.MouseEvent;

public interface ExternalInteractionTargetI
{
	public static ExternalInteractionTargetI NULL_TARGET = new ExternalInteractionTargetI()
	{
		@Override
		public void setDragged(MouseEvent event)
		{
		}
		
		@Override
		public void setReleased(MouseEvent event)
		{
		}
	};
	
	void setDragged(MouseEvent event);

	void setReleased(MouseEvent event);
}
