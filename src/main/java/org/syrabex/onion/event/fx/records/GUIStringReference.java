package org.syrabex.onion.event.fx.records;

/**
 * Handle for one GUIStringListener. Its setters notify all other listeners of the record.
 */
public interface GUIStringReference {
	public GUIStringRecord getBase();
	
	/**
	 * Stops notifications to this handle's listener.
	 */
	public void closeRef();
	
	//[section 666_ValueX_666 BEGIN]
	//[section 666_ValueX_666 END]
	
	
	//[section XXX_ValueX_XXX BEGIN]
	//[section XXX_ValueX_XXX END]
	
	
	//[section 000_Info_000 BEGIN]
		
		public void generalSet(String textValue,boolean isActiveValue);
			
		
		
		public void generalBump();
		
		public String getText();
		
		public void setText(String newValue);
			
		public boolean getIsActive();
		
		public void setIsActive(boolean newValue);
			
	//[section 000_Info_000 END]
}
