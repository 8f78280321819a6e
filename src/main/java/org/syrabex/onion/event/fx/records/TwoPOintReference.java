package org.syrabex.onion.event.fx.records;

/**
 * Per-listener handle onto a TwoPOintRecord. Changes made through it reach every listener of the
 * record except its own.
 */
public interface TwoPOintReference {
	public TwoPOintRecord getBase();
	
	/**
	 * Stops notifications to this handle's listener. The setters keep working.
	 */
	public void closeRef();
	
	//[section 666_ValueX_666 BEGIN]
		
		public void firstSet(double firstXValue,double firstYValue);
			
		/**
		 * Re-fires the first-point event without changing values.
		 */
		public void firstBump();
			
		public double getFirstX();
			
		public void setFirstX(double newValue);
			
		public double getFirstY();
			
		public void setFirstY(double newValue);
			
		
	//[section 666_ValueX_666 END]
	
	
	//[section XXX_ValueX_XXX BEGIN]
		
		public void secondSet(double secondXValue,double secondYValue);
			
		public void secondBump();
			
		public double getSecondX();
			
		public void setSecondX(double newValue);
			
		public double getSecondY();
			
		public void setSecondY(double newValue);
			
		
	//[section XXX_ValueX_XXX END]
	
	
	//[section 000_AllData_000 BEGIN]
		
		
		public void allSet(double firstXValue,double firstYValue,double secondXValue,double secondYValue);
			
	//[section 000_AllData_000 END]
}
