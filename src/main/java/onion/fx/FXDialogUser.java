package onion.fx;

public interface FXDialogUser {

	/**
	 * Accepts every close request.
	 */
	public static final FXDialogUser SIMPLE_ALWAYS_CLOSE = new FXDialogUser() {
	
		@Override
		public void dialogCreatedFX() { }
	
		@Override
		public boolean dialogCloseRequest() { return true; }
	
	};

	/**
	 * Refuses every close request made through dialogCloseRequest.
	 */
	public static final FXDialogUser SIMPLE_NEVER_CLOSE = new FXDialogUser() {
	
		@Override
		public void dialogCreatedFX() { }
	
		@Override
		public boolean dialogCloseRequest() { return false; }
	
	};

    /**
     * Allows to add whatever UI elements the user needs to the dialog
     */
    public void dialogCreatedFX();
    
    /**
     * The user can decide if the state is okay to allow the dialog to be closed with the value.
     * 
     * @return  true to allow close, false to stop the dialog from closing
     */
    public boolean dialogCloseRequest();

}
