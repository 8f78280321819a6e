package org.syrabex.onion.event.fx.records;

/**
 * Per-listener handle onto a FreePaneLocationRecord. Changes made through it notify every listener
 * of the record except the one it was created for.
 */
public interface FreePaneLocationReference {
	public FreePaneLocationRecord getBase();
	
	/**
	 * Stops notifications to this handle's listener. The setters still work.
	 */
	public void closeRef();
	
	//[section 666_ValueX_666 BEGIN]
		
		public void zoomSet(double zoomValue);
			
		public void zoomBump();
			
		public double getZoom();
			
		public void setZoom(double newValue);
			
		
	//[section 666_ValueX_666 END]
	
	
	//[section XXX_ValueX_XXX BEGIN]
		
		public void positionSet(double centerXValue,double centerYValue);
			
		public void positionBump();
			
		public double getCenterX();
			
		public void setCenterX(double newValue);
			
		public double getCenterY();
			
		public void setCenterY(double newValue);
			
		
	//[section XXX_ValueX_XXX END]
	
	
	//[section 000_AllData_000 BEGIN]
		
		
		public void allSet(double zoomValue,double centerXValue,double centerYValue);
			
	//[section 000_AllData_000 END]
}
