/*
 * Defines panels that can clear themselves; NULL_PANEL's doClearFX does nothing.
 */
package org.syrabex.glitter.gui.geninspect;

public interface InspectorPanelI {
	public final static InspectorPanelI NULL_PANEL=new InspectorPanelI() {
		@Override
		public void doClearFX() {

		}
	};
	
	public void doClearFX();
}
