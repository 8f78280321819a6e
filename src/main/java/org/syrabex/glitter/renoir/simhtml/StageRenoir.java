/*
 * Generates the stage part of an output script by printing text through a PrettyPrinter: support
 * declarations, constructor statements, a draw call, a message dispatch call and the stage's
 * methods. Every output method returns true without printing once markForDeletion has run, and
 * false after printing. The events, variables and backdrops collaborators are dereferenced without
 * null checks, so they must be set before any output method that uses them. The constructor text
 * creates this.backgrounds_ and this.sceneIndex_, which the printed draw call and methods refer to
 * by the same names, so those names must stay in step across the methods.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StageRenoir {
	/**
	 * Set only by markForDeletion and never cleared here; reset leaves it untouched, so deletion
	 * is permanent for this object.
	 */
	private boolean isToDelete_ = false;
	
	private VariableSetRenoir variables_;
	
	private EventBuilderRenoir events_;
	
	private CostumeSetRenoir backdrops_;
	
	/**
	 * This field and the three below hold the last arguments given to constructorBitsOutputTo; the
	 * private getters read them back for the events call, and the next call overwrites them.
	 */
	private String objectRefForConstructorBitsValue_;
	
	private String handlerRefForConstructorBitsValue_;
	
	private String myEventManagerRefForConstructorBitsValue_;
	
	private String stillValidFunctionRefForConstructorBitsValue_;
	
	/**
	 * Last canvas expression passed to callDrawOutputTo, overwritten on every call.
	 */
	private String gCanvasVariableForCallDrawValue_;
	
	/**
	 * Last index variable name passed to callStageDoMessageOutputTo, overwritten on every call.
	 */
	private String messageIndexVariableNameForCallStageDoMessageValue_;
	
	/**
	 * Stores the three collaborators as given; null is accepted here but fails later in whichever
	 * output method dereferences it.
	 */
	public StageRenoir( VariableSetRenoir variables , EventBuilderRenoir events , CostumeSetRenoir backdrops ) {
		this.variables_ = variables;
		this.events_ = events;
		this.backdrops_ = backdrops;
	}
	
	/**
	 * Prints nothing in either case; the result only reports whether the stage is marked for
	 * deletion.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		this.isToDelete_ = true;
	}
	
	// variables
	public final int getVariablesAsInt() {
		// Numeric and string views of the variables block are fixed placeholders; only the boolean
		// view depends on state, reporting whether a VariableSetRenoir is attached. The events and
		// backdrops groups below follow the same pattern.
		return 0;
	}
	
	public final long getVariablesAsLong() {
		return 0L;
	}
	
	public final double getVariablesAsDouble() {
		return 0.0;
	}
	
	public final boolean getVariablesAsBoolean() {
		if( variables_ != null ) { return true; } else { return false; }
	}
	
	public final String getVariablesAsString() {
		return "[BLOCK]";
	}
	
	public final VariableSetRenoir getVariables() {
		return this.variables_;
	}
	
	public final void setVariables( VariableSetRenoir value ) {
		this.variables_ = value;
	}
	
	// events
	public final int getEventsAsInt() {
		return 0;
	}
	
	public final long getEventsAsLong() {
		return 0L;
	}
	
	public final double getEventsAsDouble() {
		return 0.0;
	}
	
	public final boolean getEventsAsBoolean() {
		if( events_ != null ) { return true; } else { return false; }
	}
	
	public final String getEventsAsString() {
		return "[BLOCK]";
	}
	
	public final EventBuilderRenoir getEvents() {
		return this.events_;
	}
	
	public final void setEvents( EventBuilderRenoir value ) {
		this.events_ = value;
	}
	
	// backdrops
	public final int getBackdropsAsInt() {
		return 0;
	}
	
	public final long getBackdropsAsLong() {
		return 0L;
	}
	
	public final double getBackdropsAsDouble() {
		return 0.0;
	}
	
	public final boolean getBackdropsAsBoolean() {
		if( backdrops_ != null ) { return true; } else { return false; }
	}
	
	public final String getBackdropsAsString() {
		return "[BLOCK]";
	}
	
	public final CostumeSetRenoir getBackdrops() {
		return this.backdrops_;
	}
	
	public final void setBackdrops( CostumeSetRenoir value ) {
		this.backdrops_ = value;
	}

	/**
	 * Only the events builder contributes declarations; variables and backdrops print nothing at
	 * this stage.
	 */
	public final boolean supportDeclarationsOutputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		EventBuilderRenoir events = this.getEvents();
		events.declarationOutputTo( p );
		return false;
	}

	
	/**
	 * Emits, in order, the scene index reset to -1, the events' constructor text, the variable
	 * declarations and the backdrop array assigned to this.backgrounds_. The four reference
	 * strings are stored first and read back through private getters, so the events builder
	 * receives exactly this call's arguments.
	 */
	public final boolean constructorBitsOutputTo( PrettyPrinter p , String objectRef , String handlerRef , String myEventManagerRef , String stillValidFunctionRef) {
		if( isToDelete_ ) { return true; }
		this.objectRefForConstructorBitsValue_ = objectRef;
		this.handlerRefForConstructorBitsValue_ = handlerRef;
		this.myEventManagerRefForConstructorBitsValue_ = myEventManagerRef;
		this.stillValidFunctionRefForConstructorBitsValue_ = stillValidFunctionRef;
		
		// stage sceneindex_ variable
		p.print( "this.sceneIndex_" );
		p.print( " = -1; " ); p.newLine();
		
		EventBuilderRenoir events = this.getEvents();
		events.constructorOutputTo( p , this.getObjectRefForConstructorBitsValue() , this.getHandlerRefForConstructorBitsValue() , this.getMyEventManagerRefForConstructorBitsValue() ,this.getStillValidFunctionRefForConstructorBitsValue());
		
		VariableSetRenoir variables = this.getVariables();
		variables.declarationOutputTo( p );
		
		CostumeSetRenoir backdrops = this.getBackdrops();
		// The target name must match the this.backgrounds_ used by callDrawOutputTo and
		// mainClassBitsOutputTo; the false flag is passed as given.
		backdrops.createCostumeArrayOutputTo( p , "this.backgrounds_" , false );
		
		return false;
	}
	
	private final String getObjectRefForConstructorBitsValue() {
		return this.objectRefForConstructorBitsValue_;
	}
	
	
	private final String getHandlerRefForConstructorBitsValue() {
		return this.handlerRefForConstructorBitsValue_;
	}
	
	private final String getMyEventManagerRefForConstructorBitsValue() {
		return this.myEventManagerRefForConstructorBitsValue_;
	}
	
	private final String getStillValidFunctionRefForConstructorBitsValue() {
		return this.stillValidFunctionRefForConstructorBitsValue_;
	}
	
	/**
	 * Example: with gCanvas "ctx" this prints a comment line, then
	 * this.backgrounds_.drawBackground(ctx); on its own line.
	 */
	public final boolean callDrawOutputTo( PrettyPrinter p , String gCanvas ) {
		if( isToDelete_ ) { return true; }
		this.gCanvasVariableForCallDrawValue_ = gCanvas;
		p.print( "// STAGE DRAW - to do" );
		p.newLine();
		p.print( "this.backgrounds_" );
		p.print( ".drawBackground(" );
		p.print( this.getGCanvasVariableForCallDrawValue() );
		p.print( "); " );
		p.newLine();
		return false;
	}
	
	private final String getGCanvasVariableForCallDrawValue() {
		return this.gCanvasVariableForCallDrawValue_;
	}
	
	/**
	 * With messageIndexVariableName "i" the printed line is this.notifyOnMessage(i); the name is
	 * inserted verbatim, not quoted.
	 */
	public final boolean callStageDoMessageOutputTo( PrettyPrinter p , String messageIndexVariableName ) {
		if( isToDelete_ ) { return true; }
		this.messageIndexVariableNameForCallStageDoMessageValue_ = messageIndexVariableName;
		p.print( "this." );
		p.print( "notifyOnMessage" );
		p.print( "(" );
		p.print( this.getMessageIndexVariableNameForCallStageDoMessageValue() );
		p.print( ");" );
		p.newLine();
		return false;
	}
	
	private final String getMessageIndexVariableNameForCallStageDoMessageValue() {
		return this.messageIndexVariableNameForCallStageDoMessageValue_;
	}
	
	/**
	 * Emits the variable access methods first, then one-line method definitions. The costume
	 * methods print the same bodies as their background counterparts, so costume calls made on the
	 * stage act on this.backgrounds_.
	 */
	public final boolean mainClassBitsOutputTo( PrettyPrinter p ) {
		if( isToDelete_ ) { return true; }
		VariableSetRenoir variables = this.getVariables();
		variables.accessMethodsOutputTo( p );
		
		p.print( "requestDeleteClone" );
		// requestDeleteClone is emitted with an empty body, so calling it on the stage does
		// nothing.
		p.print( "() { } " ); p.newLine();
		
		p.print( "nextBackground" );
		p.print( "() { " );
		p.print( "this.backgrounds_" );
		p.print( ".nextFrame(); } " ); p.newLine();
		
		p.print( "nextCostume" );
		p.print( "() { " );
		p.print( "this.backgrounds_" );
		p.print( ".nextFrame(); } " ); p.newLine();
		
		p.print( "previousBackground" );
		p.print( "() { " );
		p.print( "this.backgrounds_" );
		p.print( ".previousFrame(); } " ); p.newLine();
		
		p.print( "previousCostume" );
		p.print( "() { " );
		p.print( "this.backgrounds_" );
		p.print( ".previousFrame(); } " ); p.newLine();
		
		p.print( "getSceneIndex" );
		p.print( "() { return  " );
		p.print( "currentSceneIndex" );
		p.print( ";  } " ); p.newLine();
		
		// The emitted setter writes the index to both currentSceneIndex and this.sceneIndex_,
		// while the emitted getSceneIndex reads only currentSceneIndex.
		p.print( "setSceneIndex" );
		p.print( "(index) { " );
		p.print( "currentSceneIndex" );
		p.print( " = index; " );
		p.print( "this.sceneIndex_" );
		p.print( " = index;  } " ); p.newLine();
		
		p.print( "getStage" );
		p.print( "() { return this; }" ); p.newLine();
		
		p.print( "getBackgroundIndex" );
		p.print( "() { return  " );
		p.print( "this.backgrounds_" );
		p.print( ".getCurrentFrameIndex();  } " ); p.newLine();
		
		p.print( "getBackgroundName" );
		p.print( "() { return   " );
		p.print( "this.backgrounds_" );
		p.print( ".getCurrentFrameName();  } " ); p.newLine();
		
		p.print( "getCostumeIndex" );
		p.print( "() { return   " );
		p.print( "this.backgrounds_" );
		p.print( ".getCurrentFrameIndex();  } " ); p.newLine();
		
		p.print( "getCostumeName" );
		p.print( "() { return   " );
		p.print( "this.backgrounds_" );
		p.print( ".getCurrentFrameName();  } " ); p.newLine();
		
		p.print( "setBackgroundIndex" );
		p.print( "(index) {  " );
		p.print( "this.backgrounds_" );
		p.print( ".setCurrentFrameIndex(index);  } " ); p.newLine();
		
		p.print( "setBackgroundByName" );
		p.print( "(name) {  " );
		p.print( "this.backgrounds_" );
		p.print( ".setCurrentFrameByName(name); } " ); p.newLine();
		
		p.print( "setCostumeIndex" );
		p.print( "(index) {  " );
		p.print( "this.backgrounds_" );
		p.print( ".setCurrentFrameIndex(index);  } " ); p.newLine();
		
		p.print( "setCostumeByName" );
		p.print( "(name) { " );
		p.print( "this.backgrounds_" );
		p.print( ".setCurrentFrameByName(name);  } " ); p.newLine();
		
		// The emitted isTouchingPoint ignores x and y and answers true.
		p.print( "isTouchingPoint" );
		p.print( "(x,y) { return true; }" ); p.newLine();
		
		return false;
	}
	

}
