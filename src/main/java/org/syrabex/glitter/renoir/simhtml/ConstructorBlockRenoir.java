/*
 * Models one constructor block of a generated script and prints it as JavaScript-style text
 * through a PrettyPrinter; the block holds an index, a base name, a turbo flag, a run-time limit,
 * one root code node and an ordered parameter list. Callers build it, set the code node through
 * setCodeXValue or one of the create...ForCodeX factories, and add parameters. The output methods
 * then write the class declaration, an expression that instantiates that class, a doConstructor
 * wrapper method, or a call to that wrapper. Index and base name form the class name
 * ConstructoX<index><base>, which ties these outputs together. Each output method returns true
 * without writing once markForDeletion has run, and false otherwise.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Mutable in place: setters, factories and output methods all change this object, and three output
 * methods also store their arguments in fields.
 */
public final class ConstructorBlockRenoir {

    // Main Value

    private boolean isToDelete_ = false;

    // Contents

    private CodeBlockXGroup codeXPossibleValue_;
    /**
     * Parameters in output order; the field is final, so reset empties this same list in place,
     * and the output methods shrink it whenever a parameter reports itself deleted.
     */
    private final SimpleVector<PBParameterRenoir> parametersValues_;

    /**
     * Together with the base name this forms the generated class name; index 0 and base name Main
     * give ConstructoX0Main.
     */
    private int indexParameter_ ;
    private String baseNameParameter_ ;
    /**
     * Chooses in declarationOutputTo whether the generated procUpdate and doX save and restore
     * displayUpdateMark and return status.toTurbo() instead of the plain status.
     */
    private boolean isTurboParameter_ ;
    /**
     * Stored and exposed through its getters and setter; its boolean view is true only for values
     * above zero.
     */
    private int maxRunTimeMillisParameter_ ;

    /**
     * These seven fields hold the arguments of the latest call to the matching output method; each
     * method stores its arguments here, reads them back through private getters in the same call,
     * and leaves them set after it returns.
     */
    private String targetVariableNameForConstructProcedureXValue_;
    private ArgumentValuesRenoir procArgumentsForConstructProcedureXValue_;
    private String eventManagerRefForCreateDoConstructorThreadValue_;
    private String objectRefForCreateDoConstructorThreadValue_;
    private String handlerRefForCreateDoConstructorThreadValue_;
    private String spriteVariableForOutputSetupConstructorCallValue_;
    private ArgumentValuesRenoir argumentsForOutputSetupConstructorCallValue_;

    // Setters and Getters

    public ConstructorBlockRenoir( int indexParam , String baseNameParam , boolean isTurboParam , int maxRunTimeMillisParam ) {
        // Only the scalar values come from the caller; the code node starts null and the parameter
        // list starts empty.
        this.indexParameter_ = indexParam;
        this.baseNameParameter_ = baseNameParam;
        this.isTurboParameter_ = isTurboParam;
        this.maxRunTimeMillisParameter_ = maxRunTimeMillisParam;
        this.parametersValues_ = new SimpleVector<PBParameterRenoir>();
    }

    /**
     * Writes nothing to pp in either branch; the result is only the deletion flag, true once
     * markForDeletion has run.
     */
    public final boolean outputTo( PrettyPrinter pp ) {
        if( this.isToDelete_ ) {
            return true;
        }

        return false;
    }
    /**
     * Clears only the contents: index, base name, turbo flag, run-time limit, the deletion flag
     * and the stored output arguments all keep their values.
     */
    public final void reset() {
        this.codeXPossibleValue_ = null;
        this.parametersValues_.removeAllElements();
    }
    /**
     * One-way: nothing here sets the flag back to false, so from now on every output method writes
     * nothing and returns true.
     */
    public final void markForDeletion() {
        this.isToDelete_ = true;
    }

    public final CodeBlockXGroup getCodeXValue( ) {
        return codeXPossibleValue_;
    }
    /**
     * Replaces any earlier code node, including one made by a create...ForCodeX factory; with
     * null, declarationOutputTo skips writing the node's reference.
     */
    public final void setCodeXValue( CodeBlockXGroup pValue ) {
        codeXPossibleValue_ = pValue;
    }
    /**
     * Returns the field itself, not a copy, so the caller's changes show up in later output and
     * the output methods' removals show up for the caller.
     */
    public final SimpleVector<PBParameterRenoir> getParametersValues( ) {
        return parametersValues_;
    }
    public final void addParameters( PBParameterRenoir pValue ) {
        parametersValues_.addElement( pValue );
    }
    public final void addParametersFrom( SimpleVector<PBParameterRenoir> pValue ) {
        parametersValues_.addElements( pValue );
    }
    public final void addParametersArray( PBParameterRenoir[] pValue ) {
        parametersValues_.addElements( pValue );
    }
    /**
     * Builds a parameter from subName, appends it and returns that same object, so the caller can
     * keep filling the instance the list holds.
     */
    public final PBParameterRenoir addParametersSubBlock( String subName  ) {
        PBParameterRenoir subBlock = new PBParameterRenoir ( subName );
        parametersValues_.addElement( subBlock );
        return subBlock ;
    }
    /**
     * Same effect as addParameters: the given object itself is appended at the end of the list.
     */
    public final void addParametersSubBlockDirect( PBParameterRenoir pValue  ) {
        parametersValues_.addElement( pValue );
    }
    public final int getIndexAsInt( ) {
        return indexParameter_;
    }
    /**
     * Widening conversions, so the long and double views equal the int value exactly for every
     * index.
     */
    public final long getIndexAsLong( ) {
        return (long) indexParameter_;
    }
    public final double getIndexAsDouble( ) {
        return (double) indexParameter_;
    }
    public final boolean getIndexAsBoolean( ) {
        // Positive means true: index 1 gives true, while 0 and every negative index give false.
        if( indexParameter_ > 0 ) {
            return true;
        }
        return false;
    }
    public final String getIndexAsString( ) {
        return String.valueOf( indexParameter_ );
    }
    public final int getIndex( ) {
        return indexParameter_;
    }
    /**
     * Changes the class name that all later output writes, so the declaration and the expressions
     * that instantiate it must be written with the same index to match.
     */
    public final void setIndex( int pValue ) {
        indexParameter_ = pValue;
    }
    /**
     * The numeric views of the base name ignore the string and are always zero, whatever it holds.
     */
    public final int getBaseNameAsInt( ) {
        return 0;
    }
    public final long getBaseNameAsLong( ) {
        return 0;
    }
    public final double getBaseNameAsDouble( ) {
        return (double) 0;
    }
    public final boolean getBaseNameAsBoolean( ) {
        // True for any non-null base name and false only for null.
        if( baseNameParameter_ != null ) {
            return true;
        }
        return false;
    }
    public final String getBaseNameAsString( ) {
        return baseNameParameter_;
    }
    public final String getBaseName( ) {
        return baseNameParameter_;
    }
    public final void setBaseName( String pValue ) {
        // Like setIndex, this changes the generated class name for all later output.
        baseNameParameter_ = pValue;
    }
    public final int getIsTurboAsInt( ) {
        // The numeric views of the turbo flag are zero even when the flag is true; only the
        // boolean and string views carry its value.
        return 0;
    }
    public final long getIsTurboAsLong( ) {
        return 0;
    }
    public final double getIsTurboAsDouble( ) {
        return 0;
    }
    public final boolean getIsTurboAsBoolean( ) {
        return isTurboParameter_;
    }
    public final String getIsTurboAsString( ) {
        return String.valueOf( isTurboParameter_ );
    }
    public final boolean getIsTurbo( ) {
        return isTurboParameter_;
    }
    public final void setIsTurbo( boolean pValue ) {
        // declarationOutputTo reads the flag at each turbo choice, so it must be set before that
        // method runs to affect the generated procUpdate and doX.
        isTurboParameter_ = pValue;
    }
    public final int getMaxRunTimeMillisAsInt( ) {
        return maxRunTimeMillisParameter_;
    }
    public final long getMaxRunTimeMillisAsLong( ) {
        return (long) maxRunTimeMillisParameter_;
    }
    public final double getMaxRunTimeMillisAsDouble( ) {
        return (double) maxRunTimeMillisParameter_;
    }
    public final boolean getMaxRunTimeMillisAsBoolean( ) {
        // True only for a positive limit: 1 gives true, while 0 or -5 give false.
        if( maxRunTimeMillisParameter_ > 0 ) {
            return true;
        }
        return false;
    }
    public final String getMaxRunTimeMillisAsString( ) {
        return String.valueOf( maxRunTimeMillisParameter_ );
    }
    public final int getMaxRunTimeMillis( ) {
        return maxRunTimeMillisParameter_;
    }
    public final void setMaxRunTimeMillis( int pValue ) {
        maxRunTimeMillisParameter_ = pValue;
    }

    // Objects Creation Method

    public final CBIfNormalWithPreCodeRenoir createCBIfNormalWithPreCodeForCodeX( HExpressionGroup condition , CodeBlockXGroup trueCode , SimpleCodeMultiRenoir preCode  ) {
        // Each factory builds a new node from its arguments, makes it the root code node,
        // replacing whatever was there, and returns it as its concrete type so the caller can keep
        // configuring it; the assignment compiles because every node type is a CodeBlockXGroup.
        CBIfNormalWithPreCodeRenoir retval = new CBIfNormalWithPreCodeRenoir ( condition , trueCode , preCode );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBWhileLoopRenoir createCBWhileLoopForCodeX( HExpressionGroup condition , CodeBlockXGroup mySubBlock , boolean isStrong  ) {
        CBWhileLoopRenoir retval = new CBWhileLoopRenoir ( condition , mySubBlock , isStrong );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBWhileContinousRenoir createCBWhileContinousForCodeX( int continousValue , HExpressionGroup condition , SimpleCodeMultiRenoir mySubBlock , boolean pCheckStoppage  ) {
        CBWhileContinousRenoir retval = new CBWhileContinousRenoir ( continousValue , condition , mySubBlock , pCheckStoppage );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBWaitTimeRenoir createCBWaitTimeForCodeX( HExpressionGroup timeAmount  ) {
        CBWaitTimeRenoir retval = new CBWaitTimeRenoir ( timeAmount );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBForeverContinousRenoir createCBForeverContinousForCodeX( SimpleCodeMultiRenoir mySubBlock  ) {
        CBForeverContinousRenoir retval = new CBForeverContinousRenoir ( mySubBlock );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBStopAllObjectScriptsRenoir createCBStopAllObjectScriptsForCodeX(   ) {
        CBStopAllObjectScriptsRenoir retval = new CBStopAllObjectScriptsRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBStopEveryScriptsRenoir createCBStopEveryScriptsForCodeX(   ) {
        CBStopEveryScriptsRenoir retval = new CBStopEveryScriptsRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBRequestBroadcastAndWaitRenoir createCBRequestBroadcastAndWaitForCodeX( int broadcastIndex  ) {
        CBRequestBroadcastAndWaitRenoir retval = new CBRequestBroadcastAndWaitRenoir ( broadcastIndex );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBCallLocalProcedureRenoir createCBCallLocalProcedureForCodeX( int procIndex , ProcedureBlockRenoir reference , ArgumentValuesRenoir arguments , boolean isTurbo  ) {
        CBCallLocalProcedureRenoir retval = new CBCallLocalProcedureRenoir ( procIndex , reference , arguments , isTurbo );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBPlaySoundIndexRenoir createCBPlaySoundIndexForCodeX( int index  ) {
        CBPlaySoundIndexRenoir retval = new CBPlaySoundIndexRenoir ( index );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBWaitWhileRenoir createCBWaitWhileForCodeX( HExpressionGroup condition  ) {
        CBWaitWhileRenoir retval = new CBWaitWhileRenoir ( condition );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBForeverRenoir createCBForeverForCodeX( CodeBlockXGroup mySubBlock , boolean isStrong  ) {
        CBForeverRenoir retval = new CBForeverRenoir ( mySubBlock , isStrong );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBEmptyRenoir createCBEmptyForCodeX(   ) {
        CBEmptyRenoir retval = new CBEmptyRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBIfElseNormalRenoir createCBIfElseNormalForCodeX( HExpressionGroup condition , CodeBlockXGroup trueCode , CodeBlockXGroup falseCode  ) {
        CBIfElseNormalRenoir retval = new CBIfElseNormalRenoir ( condition , trueCode , falseCode );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBWaitUntilRenoir createCBWaitUntilForCodeX( HExpressionGroup condition  ) {
        CBWaitUntilRenoir retval = new CBWaitUntilRenoir ( condition );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBIfNormalRenoir createCBIfNormalForCodeX( HExpressionGroup condition , CodeBlockXGroup trueCode  ) {
        CBIfNormalRenoir retval = new CBIfNormalRenoir ( condition , trueCode );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBGoSceneRenoir createCBGoSceneForCodeX( int sceneIndex  ) {
        CBGoSceneRenoir retval = new CBGoSceneRenoir ( sceneIndex );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBRequestBroadcastSceneSetupAndWaitRenoir createCBRequestBroadcastSceneSetupAndWaitForCodeX( int sceneIndex  ) {
        CBRequestBroadcastSceneSetupAndWaitRenoir retval = new CBRequestBroadcastSceneSetupAndWaitRenoir ( sceneIndex );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBStopThisScriptRenoir createCBStopThisScriptForCodeX(   ) {
        CBStopThisScriptRenoir retval = new CBStopThisScriptRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBRepeatCountContinousRenoir createCBRepeatCountContinousForCodeX( int continousValue , HExpressionGroup repeatCount , SimpleCodeMultiRenoir mySubBlock , boolean pCheckStoppage  ) {
        CBRepeatCountContinousRenoir retval = new CBRepeatCountContinousRenoir ( continousValue , repeatCount , mySubBlock , pCheckStoppage );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBContinousBlockRenoir createCBContinousBlockForCodeX( int continousValue  ) {
        CBContinousBlockRenoir retval = new CBContinousBlockRenoir ( continousValue );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBRepeatCountRenoir createCBRepeatCountForCodeX( int continousValue , HExpressionGroup repeatCount , CodeBlockXGroup mySubBlock , boolean isStrongTimed  ) {
        CBRepeatCountRenoir retval = new CBRepeatCountRenoir ( continousValue , repeatCount , mySubBlock , isStrongTimed );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBDeleteThisCloneGeneralRenoir createCBDeleteThisCloneGeneralForCodeX(   ) {
        CBDeleteThisCloneGeneralRenoir retval = new CBDeleteThisCloneGeneralRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBYieldRenoir createCBYieldForCodeX(   ) {
        CBYieldRenoir retval = new CBYieldRenoir (  );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBGlideToRenoir createCBGlideToForCodeX( HExpressionGroup xValue , HExpressionGroup yValue , HExpressionGroup duration  ) {
        CBGlideToRenoir retval = new CBGlideToRenoir ( xValue , yValue , duration );
        codeXPossibleValue_ = retval ;
        return retval ;
    }
    public final CBBlockRenoir createCBBlockForCodeX( CodeBlockXGroup[] commands  ) {
        // The field holds a single node, so a second factory call drops the first; to keep several
        // nodes, they have to be gathered into one node such as the commands array given here.
        CBBlockRenoir retval = new CBBlockRenoir ( commands );
        codeXPossibleValue_ = retval ;
        return retval ;
    }


    final public boolean constructProcedureXOutputTo( PrettyPrinter pp , String pTargetVariableNameForConstructProcedureX , ArgumentValuesRenoir pProcArgumentsForConstructProcedureX ) {
        // A deleted block writes nothing, not even the target name, so no partial statement
        // reaches the output.
        if( this.isToDelete_ ) {
            return true;
        }

        // Stored first and read back through the private getters below; a null argument list
        // throws NullPointerException at arguments.outputTo, after the text up to the opening
        // parenthesis has already been written.
        targetVariableNameForConstructProcedureXValue_ = pTargetVariableNameForConstructProcedureX;
        procArgumentsForConstructProcedureXValue_ = pProcArgumentsForConstructProcedureX;
        // Writes "target = new ConstructoX" + index + baseName + "(args);". For example, target
        // "p", index 3 and base name "Foo" give "p = new ConstructoX3Foo(" followed by the
        // arguments and ");".
        pp.print( getTargetVariableNameForConstructProcedureXValue() ) ;
        pp.print( " = new ConstructoX" ) ;
        pp.pint( getIndex() ) ;
        pp.print( getBaseName() ) ;
        pp.print( "(" ) ;

        ArgumentValuesRenoir arguments = getProcArgumentsForConstructProcedureXValue() ;
        arguments.outputTo( pp ) ;
        pp.print( ");" ) ;
        pp.newLine() ;

        return false ;
    }

    final private String getTargetVariableNameForConstructProcedureXValue() {
        return targetVariableNameForConstructProcedureXValue_;
    }
    final private ArgumentValuesRenoir getProcArgumentsForConstructProcedureXValue() {
        return procArgumentsForConstructProcedureXValue_;
    }

    final public boolean createDoConstructorThreadOutputTo( PrettyPrinter pp , String pEventManagerRefForCreateDoConstructorThread , String pObjectRefForCreateDoConstructorThread , String pHandlerRefForCreateDoConstructorThread ) {
        if( this.isToDelete_ ) {
            return true;
        }

        // The three strings go into the generated runEvent call as given: the event manager before
        // .runEvent, and the object and handler as the second and third EventX arguments.
        eventManagerRefForCreateDoConstructorThreadValue_ = pEventManagerRefForCreateDoConstructorThread;
        objectRefForCreateDoConstructorThreadValue_ = pObjectRefForCreateDoConstructorThread;
        handlerRefForCreateDoConstructorThreadValue_ = pHandlerRefForCreateDoConstructorThread;
        // Output shape: doConstructor(params) { let code = new ConstructoX<index><base>(params);
        // <manager>.runEvent(new EventX(code , <object>, <handler> )); }, with the same parameter
        // list written twice.
        pp.print( "doConstructor(" ) ;

        {
            // A separator goes before a parameter only when the previous one was written and not
            // deleted; with A, B and C where B returns true, the output is A, then ", ", whatever
            // B wrote, and C with no separator, so A, C when B writes nothing.
            boolean needDivider = false ;
            boolean deletion = false ;

            SimpleVector<PBParameterRenoir> parameters = getParametersValues( ) ;
            int numberOfValues = parameters.size() ;
            for( int i = 0 ; i < numberOfValues ; i++ ) {
                if( needDivider ) {
                    pp.print( ", " ) ;
                    needDivider = false ;
                }
                PBParameterRenoir parameter = parameters.get( i ) ;
                // A true result counts as deletion, just as this block's own output methods signal
                // isToDelete_.
                boolean haveBeenDeleted = parameter.argumentOutputTo( pp ) ;
                if( haveBeenDeleted ) {
                    parameters.clearElement( i ) ;
                    deletion = true ;
                } else {
                    needDivider = true ;
                }
            }
            // Compact only after the loop so the indices stay valid while iterating
            if( deletion ) {
                parameters.removeAllNullElements();
            }
        }

        pp.print( ") " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "let code = new ConstructoX" ) ;
        pp.pint( getIndex() ) ;
        pp.print( getBaseName() ) ;
        pp.print( "(" ) ;

        {
            // Second pass over the same list for the arguments of the instantiation; parameters
            // deleted in the first pass were already removed, so this pass walks only the ones
            // that remained.
            boolean needDivider = false ;
            boolean deletion = false ;

            SimpleVector<PBParameterRenoir> parameters = getParametersValues( ) ;
            int numberOfValues = parameters.size() ;

            for( int i = 0 ; i < numberOfValues ; i++ ) {
                if( needDivider ) {
                    pp.print( ", " ) ;
                    needDivider = false ;
                }
                PBParameterRenoir parameter = parameters.get( i ) ;
                boolean haveBeenDeleted = parameter.argumentOutputTo( pp ) ;
                if( haveBeenDeleted ) {
                    parameters.clearElement( i ) ;
                    deletion = true ;
                } else {
                    needDivider = true ;
                }
            }
            if( deletion ) {
                parameters.removeAllNullElements();
            }
        }

        // Ends the instantiation statement; the new instance is then wrapped in an EventX with the
        // object and handler references and passed to the event manager's runEvent.
        pp.print( "); " ) ;
        pp.newLine() ;
        pp.print( getEventManagerRefForCreateDoConstructorThreadValue() ) ;
        pp.print( ".runEvent(new EventX(code , " ) ;

        pp.print( getObjectRefForCreateDoConstructorThreadValue() ) ;
        pp.print( ", " ) ;

        pp.print( getHandlerRefForCreateDoConstructorThreadValue() ) ;
        pp.print( " )); " ) ;
        pp.newLine() ;

        // Lowers the indent raised after the opening brace before closing it, which leaves the
        // printer at its indent from before this method.
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;

        return false ;
    }

    final private String getEventManagerRefForCreateDoConstructorThreadValue() {
        return eventManagerRefForCreateDoConstructorThreadValue_;
    }
    final private String getObjectRefForCreateDoConstructorThreadValue() {
        return objectRefForCreateDoConstructorThreadValue_;
    }
    final private String getHandlerRefForCreateDoConstructorThreadValue() {
        return handlerRefForCreateDoConstructorThreadValue_;
    }

    final public boolean outputSetupConstructorCallOutputTo( PrettyPrinter pp , String pSpriteVariableForOutputSetupConstructorCall , ArgumentValuesRenoir pArgumentsForOutputSetupConstructorCall ) {
        if( this.isToDelete_ ) {
            return true;
        }

        spriteVariableForOutputSetupConstructorCallValue_ = pSpriteVariableForOutputSetupConstructorCall;
        argumentsForOutputSetupConstructorCallValue_ = pArgumentsForOutputSetupConstructorCall;
        // Writes "<sprite>.doConstructor( <args>); ", which calls the wrapper that
        // createDoConstructorThreadOutputTo emits; with sprite s and arguments x, y the line is
        // s.doConstructor( x, y); if the argument list prints them that way.
        pp.print( getSpriteVariableForOutputSetupConstructorCallValue() ) ;
        pp.print( ".doConstructor( " ) ;

        ArgumentValuesRenoir arguments = getArgumentsForOutputSetupConstructorCallValue() ;
        arguments.outputTo( pp ) ;
        pp.print( "); " ) ;
        pp.newLine() ;

        return false ;
    }

    final private String getSpriteVariableForOutputSetupConstructorCallValue() {
        return spriteVariableForOutputSetupConstructorCallValue_;
    }
    final private ArgumentValuesRenoir getArgumentsForOutputSetupConstructorCallValue() {
        return argumentsForOutputSetupConstructorCallValue_;
    }

    final public boolean declarationOutputTo( PrettyPrinter pp ) {
        if( this.isToDelete_ ) {
            return true;
        }

        // Emits one class named ConstructoX<index><base>, the name that the
        // constructProcedureXOutputTo expression and the doConstructor wrapper instantiate, with
        // fields parent_ and parentFunction_, a constructor, procUpdate, reset and doX.
        pp.print( "class ConstructoX" ) ;
        pp.pint( getIndex() ) ;
        pp.print( getBaseName() ) ;
        pp.print( " " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "parent_ = null; " ) ;
        pp.newLine() ;
        pp.print( "parentFunction_ = null; " ) ;
        pp.newLine() ;
        // The constructor's formal parameter list follows the same divider and deletion rules as
        // the two lists in createDoConstructorThreadOutputTo.
        pp.print( "constructor(" ) ;

        {
            boolean needDivider = false ;
            boolean deletion = false ;

            SimpleVector<PBParameterRenoir> parameters = getParametersValues( ) ;
            int numberOfValues = parameters.size() ;
            for( int i = 0 ; i < numberOfValues ; i++ ) {
                if( needDivider ) {
                    pp.print( ", " ) ;
                    needDivider = false ;
                }
                PBParameterRenoir parameter = parameters.get( i ) ;
                boolean haveBeenDeleted = parameter.argumentOutputTo( pp ) ;
                if( haveBeenDeleted ) {
                    parameters.clearElement( i ) ;
                    deletion = true ;
                } else {
                    needDivider = true ;
                }
            }
            if( deletion ) {
                parameters.removeAllNullElements();
            }
        }

        pp.print( ") " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "this.code_ = " ) ;
        // The code node writes its own reference expression here, and the generated procUpdate
        // later runs it through this.code_.doX(this).
        final CodeBlockXGroup optional = getCodeXValue( ) ;
        if( optional != null ) {
            optional.constructorRefXOutputTo( pp ) ;
        }
        pp.print( "; " ) ;
        pp.newLine() ;

        {
            // Assignment pass: each parameter writes its own statement into the constructor body,
            // so no separator is printed, and a true result again removes it from the list.
            boolean deletion = false ;

            SimpleVector<PBParameterRenoir> parameters = getParametersValues( ) ;
            int numberOfValues = parameters.size() ;

            for( int i = 0 ; i < numberOfValues ; i++ ) {
                PBParameterRenoir parameter = parameters.get( i ) ;
                boolean haveBeenDeleted = parameter.assignmentOutputTo( pp ) ;
                if( haveBeenDeleted ) {
                    parameters.clearElement( i ) ;
                    deletion = true ;
                }
            }
            if( deletion ) {
                parameters.removeAllNullElements();
            }
        }

        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        subFinishedAndHaltedXOutputTo( pp ) ;
        pp.print( "procUpdate" ) ;
        pp.print( "(continuation) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        // The generated procUpdate keeps a call chain through the global currentFunction: it saves
        // the caller's continuation in parent_ and the previous currentFunction in
        // parentFunction_, makes itself current, runs the code node and then puts the previous
        // value back.
        pp.print( "this.parent_ = continuation; " ) ;
        pp.newLine() ;
        pp.print( "this.parentFunction_ = " ) ;
        pp.print( "currentFunction" ) ;
        pp.print( "; " ) ;
        pp.newLine() ;
        pp.print( "currentFunction" ) ;
        pp.print( " = this; " ) ;
        pp.newLine() ;

        // In turbo mode the generated code saves displayUpdateMark in baseDUM and writes it back
        // after the call, so any change the code node makes to that global during the call is
        // undone.
        final boolean isTurboBeforeUpdate = getIsTurboAsBoolean() ;
        if( isTurboBeforeUpdate ) {
            pp.print( "let baseDUM = " ) ;
            pp.print( "displayUpdateMark" ) ;
            pp.print( "; " ) ;
            pp.newLine() ;
            pp.print( "let status = this.code_.doX(this);" ) ;
            pp.newLine() ;
            pp.print( "displayUpdateMark" ) ;
            pp.print( " = baseDUM; " ) ;
            pp.newLine() ;
        } else {
            pp.print( "let status = this.code_.doX(this);" ) ;
            pp.newLine() ;
        }
        pp.print( "currentFunction" ) ;
        pp.print( " = this.parentFunction_; " ) ;
        pp.newLine() ;
        // A set stopCurrentScriptMark is consumed here: the generated code clears it and reports
        // GT_HALTED instead of the code node's status, so the next run starts with the mark
        // cleared.
        pp.print( "if(" ) ;
        pp.print( "stopCurrentScriptMark" ) ;
        pp.print( ")" ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "stopCurrentScriptMark" ) ;
        pp.print( " = false; " ) ;
        pp.newLine() ;
        pp.print( "return GT_HALTED;" ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        // Converts the status with toTurbo() on return only when the turbo flag is set.
        final boolean isTurboAfterUpdate = getIsTurboAsBoolean() ;
        if( isTurboAfterUpdate ) {
            pp.print( "return status.toTurbo(); " ) ;
            pp.newLine() ;
        } else {
            pp.print( "return status; " ) ;
            pp.newLine() ;
        }
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        // The generated reset has an empty body; the Java reset of this class is a different
        // method and clears this model's contents instead.
        pp.print( "reset() { } " ) ;
        pp.newLine() ;
        subFinishedAndHaltedXOutputTo( pp ) ;
        pp.print( "doX(continuation) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;

        // The generated doX wraps procUpdate in the same turbo save and restore of
        // displayUpdateMark, then sorts the status: an operating state is passed up, through
        // toTurbo() in turbo mode; a halt that halts the thread is passed up as is; any other halt
        // becomes GT_HALTED when stopAllRequestMark is set and GT_ENDED otherwise; every other
        // status is returned unchanged.
        final boolean isTurboInDoX = getIsTurboAsBoolean() ;
        if( isTurboInDoX ) {
            pp.print( "let baseDUM = " ) ;
            pp.print( "displayUpdateMark" ) ;
            pp.print( "; " ) ;
            pp.newLine() ;
            pp.print( "let status = this." ) ;
            pp.print( "procUpdate" ) ;
            pp.print( "(continuation);" ) ;
            pp.newLine() ;
            pp.print( "displayUpdateMark" ) ;
            pp.print( " = baseDUM; " ) ;
            pp.newLine() ;
        } else {
            pp.print( "let status = this." ) ;
            pp.print( "procUpdate" ) ;
            pp.print( "(continuation);" ) ;
            pp.newLine() ;
        }
        pp.print( "if(status.isOperatingState()) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;

        final boolean isTurboInDoXReturn = getIsTurboAsBoolean() ;
        if( isTurboInDoXReturn ) {
            pp.print( "return status.toTurbo();" ) ;
            pp.newLine() ;
        } else {
            pp.print( "return status;" ) ;
            pp.newLine() ;
        }
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.print( " else if(status.isHalted()) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "if(status.isHaltThread()) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "return status; " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        pp.print( "return stopAllRequestMark ? GT_HALTED : GT_ENDED; " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "} else {" ) ;
        pp.newLine() ;
        pp.increaseIndent() ;
        pp.print( "return status; " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        // The first closing brace ends doX and the second ends the class; with the earlier
        // closings they match all nine increaseIndent calls in this method, so the printer's
        // indent ends where it started.
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;

        return false ;
    }

    /**
     * Writes the subFinishedX() and subHaltedX(status) methods of the ConstructoX class.
     * declarationOutputTo writes them both before procUpdate and after reset.
     */
    private static void subFinishedAndHaltedXOutputTo( PrettyPrinter pp ) {
        pp.print( "subFinishedX" ) ;
        pp.print( "() " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        // The generated subFinishedX restores currentFunction to the value that procUpdate saved
        // and passes completion on to the parent continuation.
        pp.print( "currentFunction" ) ;
        pp.print( " = this.parentFunction_; " ) ;
        pp.newLine() ;
        pp.print( "return this.parent_." ) ;
        pp.print( "subFinishedX" ) ;
        pp.print( "(); " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        pp.print( "subHaltedX" ) ;
        pp.print( "(status) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        // The generated subHaltedX also restores currentFunction, then passes a thread halt on to
        // the parent's subHaltedX and turns any other halt into subFinishedX on the parent, so the
        // parent sees that case as a normal finish.
        pp.print( "currentFunction" ) ;
        pp.print( " = this.parentFunction_; " ) ;
        pp.newLine() ;
        pp.print( "if(status.isHaltThread()) " ) ;
        pp.print( "{" ) ;
        pp.increaseIndent() ;
        pp.newLine() ;
        pp.print( "return this.parent_." ) ;
        pp.print( "subHaltedX" ) ;
        pp.print( "(status); " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "} else {" ) ;
        pp.newLine() ;
        pp.increaseIndent() ;
        pp.print( "return this.parent_." ) ;
        pp.print( "subFinishedX" ) ;
        pp.print( "(); " ) ;
        pp.newLine() ;
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
        // Each increaseIndent here is matched, so the indent ends where it was on entry, which
        // both calls from inside the class body in declarationOutputTo need.
        pp.decreaseIndent() ;
        pp.print( "}" ) ;
        pp.newLine() ;
    }



}
