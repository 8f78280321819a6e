/*
 * Translates block-based project JSON into Glitter script text by mapping each block opcode string
 * to a Command that prints the equivalent source through an S3GlitterTestPrettyPrinter. The
 * private constructor fills one HashMap from ten category builder methods, and the shared GLOBALS
 * instance answers getCommand lookups, falling back to a parent manager and finally to an
 * UnknownCommand placeholder. Each Command reads its block's fields and inputs, writes text, and
 * hands nested inputs to outputGavaValue or outputGavaArguments. Menu-style inputs are resolved by
 * fetching the referenced block from the printer's local environment by ID. Command instances hold
 * only final fields, so one instance serves every occurrence of its opcode.
 */
package org.syrabex.glitter.s3import;

import java.util.HashMap;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3MutationJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;

/**
 * Instances can only be built by the private constructors below; the one built here is GLOBALS,
 * whose parent is null and whose table holds every registered opcode.
 */
public class S3CommandManager
	{
		/**
		 * Contract for translating one block. Every implementation that returns true from
		 * outputGava leaves a block opened with startBlock unclosed, as the event headers and
		 * PROC_DEFINE do; every implementation returning false either closes what it opens or
		 * opens nothing. isValidRootLevel is true for the event commands, PROC_DEFINE and
		 * UnknownCommand, and false for PROC_PROTOTYPE and every AbstractNonRoot subclass.
		 */
		public interface Command
			{
				/**
				 * refID is the block's own reference ID and baseJSON the block itself; among the
				 * implementations in this class only PROC_PROTOTYPE reads refID.
				 */
				public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON);
				public boolean isValidRootLevel();
			}//Command

		//Loops
		private static final Command FOREVER = new AbstractNonRoot()
			{
			    // Writes the forever keyword, then the SUBSTACK input as the loop body between
			    // startBlock and endBlockNL. Because the block is closed here, the method returns
			    // false even though it produces a block.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{	
			    		scriptBuffer.print("forever").space().startBlock();
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		inputsValue.outputGavaValue("SUBSTACK", scriptBuffer);
			       		scriptBuffer.endBlockNL();

			    		return false;
			    	}//outputGava
			};//FOREVER

		//Event!
		private static final Command ON_BACKGROUND = new Command()
			{
			    // Reads the BACKDROP field through getNameValue and writes it with pcostumevar
			    // after the backdrop keyword. The block opened at the end is left unclosed, which
			    // is why true is returned.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{	
			    		S3Fields inputsValue=baseJSON.getFieldsValue();
			    		String messageRefID=inputsValue.getNameValue("BACKDROP");
			    		scriptBuffer.print("backdrop").space().pcostumevar(messageRefID).space();
			    		scriptBuffer.startBlock();
			    		
			    		return true;
			    	}//outputGava
			    
			    public boolean isValidRootLevel()
			    	{
			    		return true;
			    	}
			};//ON_BACKGROUND

		//Event!
		private static final Command ON_MESSAGE = new Command()
			{
			    // Reads BROADCAST_OPTION through getRefValue, not getNameValue as the other field
			    // readers in this class do, and passes that string to pmessage. The block is left
			    // open, so the method returns true.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{	
			    		S3Fields inputsValue=baseJSON.getFieldsValue();
			    		String messageRefID=inputsValue.getRefValue("BROADCAST_OPTION");
			    		scriptBuffer.print("on").space().pmessage(messageRefID).space();
			    		scriptBuffer.startBlock();
			    		
			    		return true;
			    	}//outputGava
			    
			    public boolean isValidRootLevel()
			    	{
			    		return true;
			    	}
			};//ON_MESSAGE

		//Event!
		private static final Command ON_GREATER_THAN = new Command()
        {
            // Writes the sensed quantity, a greater-than comparison and an open block. Example:
            // WHENGREATERTHANMENU is TIMER and VALUE holds the direct string 5, giving timer > 5
            // followed by the block opening; true is returned because that block stays open.
            public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
                {
                    S3Fields inputsValue=baseJSON.getFieldsValue();
                    S3Inputs inputs=baseJSON.getInputsValue();

                    boolean validEvent=true;
                    String typeID=inputsValue.getNameValue("WHENGREATERTHANMENU");

                    // Only the exact values LOUDNESS and TIMER are recognised. Anything else
                    // prints unknown and clears validEvent, so no comparison is appended, but the
                    // block is still opened and true still returned.
                    if(typeID.equals("LOUDNESS"))
                    {
                        scriptBuffer.print("loudness");
                    }//LOUDNESS
                    else if(typeID.equals("TIMER"))
                    {
                        scriptBuffer.print("timer");
                    }//TIMER
                    else
                    {
                        scriptBuffer.print("unknown");
                        validEvent=false;
                    }//unknown
                    if(validEvent)
                    {
                        // A VALUE that yields a direct string is printed as is. When
                        // getDirectStringOrNull gives null, the threshold written is the literal
                        // 10 via pint, so the output is, for example, loudness > 10.
                        String valueString=inputs.getDirectStringOrNull("VALUE");
                        if(valueString!=null)
                        {
                            scriptBuffer.space().print(">").space().print(valueString).space();
                        }//if
                        else
                        {
                            scriptBuffer.space().print(">").space().pint(10).space();
                        }//else
                        
                    }//if

                    scriptBuffer.startBlock();

                    return true;
                }//outputGava

            public boolean isValidRootLevel()
                {
                    return true;
                }
        };//ON_GREATER_THAN

		//for unsupported commands
		private static final  class UnknownCommand implements Command
			{
				/**
				 * The opcode that had no mapping, echoed into the output comment so the gap stays
				 * visible in the generated script.
				 */
				private final String commandName_;
				
				public UnknownCommand(String commandName)
					{
						commandName_=commandName;
					}//Constructor
				
			    /**
			     * Writes only an inline comment naming the opcode, with no terminator and no
			     * block, and returns false.
			     */
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		scriptBuffer.print("/* uknown:").print(commandName_).print(" */");
			    		return false;
			    	}//outputGava
			    
			    /**
			     * Returns true, unlike AbstractNonRoot, so an unmapped opcode passes the same
			     * root-level test as the event headers.
			     */
			    public boolean isValidRootLevel()
			    	{
			    		return true;
			    	}

			};//UnknownCommand

		//Event handlers
		private static final Command ON_KEYPRESSED = new Command()
			{
			    // The KEY_OPTION field's name value is written as a string literal through pstring
			    // after the key keyword; the block opened at the end stays open, hence true.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{	
			    		S3Fields inputsValue=baseJSON.getFieldsValue();
			    		String keyCodeID=inputsValue.getNameValue("KEY_OPTION");
			    		scriptBuffer.print("key").space().pstring(keyCodeID).space();
			    		scriptBuffer.startBlock();
			    		
			    		return true;
			    	}//outputGava
			    
			    public boolean isValidRootLevel()
			    	{
			    		return true;
			    	}
			    
			};//ON_KEYPRESSED

		private static final Command PROC_CALL = new AbstractNonRoot()
			{
			    // Procedure calls are identified by the proc code stored in the block's mutation,
			    // not by a field or input. pproccall receives both that code and the whole block,
			    // and the call is terminated with semicolonNL. Without a mutation an error marker
			    // is written instead and no terminator follows.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    {
			        S3MutationJSONBlock mutation=baseJSON.getMutationValue();
			        if(mutation!=null)
			        {
			        	
			        	String procCode=mutation.getProcCodeValue();
			        	
			       		scriptBuffer.pproccall(procCode, baseJSON).semicolonNL();
			        }//if
			        else
			        {
			            scriptBuffer.print("[ERR-NO MUTATION]");
			        }//else
			        
			        return false;
			    }//outputGava
			};//PROC_CALL

		private static final  Command ARGUMENT_GENERAL=new AbstractNonRoot()
			{
				// Shared by the boolean and the string/number argument reporters. The parameter's
				// base name comes from the VALUE field and is written through pparameter with no
				// terminator, since the reporter sits inside an expression.
				public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
					{
				    	S3Fields fieldsValue=baseJSON.getFieldsValue();
						String parameterBaseName=fieldsValue.getNameValue("VALUE");
						scriptBuffer.pparameter(parameterBaseName);
						
						return false;
					}//outputGava
				
			};//ARGUMENT_GENERAL

		private final static  Command PROC_PROTOTYPE=new Command()
			{
				// Writes the prototype from refID alone and reads nothing from baseJSON.
				// isValidRootLevel is false here even though the class is not an AbstractNonRoot.
				public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
					{
						scriptBuffer.pprocprototype(refID);
						
						return false;
					}//outputGava

				public boolean isValidRootLevel()
					{
						return false;
					}
				
			};//PROC_PROTOTYPE
		private final static  Command PROC_DEFINE=new Command()
			{
				// The custom_block input's ref ID is passed to setRelatedProc before that input is
				// written, so the printer's related procedure is already set while the prototype
				// prints. When the ref ID is missing the problem is logged with a stack trace, but
				// the input is still written and the body block still opened, keeping the true
				// return consistent with an open block.
				public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
					{
				    	S3Inputs inputsValue=baseJSON.getInputsValue();
				    	String procRefID=inputsValue.getRefID("custom_block", null);
				    	if(procRefID!=null)
				    		{
				    			scriptBuffer.setRelatedProc(procRefID);
				    		}//if
				    	else
				    		{ 
				    			SimpleLogger.le("No proc ref id found");
				    			Thread.dumpStack();
				    		}//else
				    	inputsValue.outputGavaValue("custom_block", scriptBuffer);//assume just prototype???
				    	scriptBuffer.startBlock();
				    	
						return true;
					}//outputGava

				public boolean isValidRootLevel()
					{
						return true;
					}
				
			};//PROC_DEFINE
		private static final  Command EVENT_BROADCAST=new AbstractNonRoot()
			{
			    // Output shape: broadcast, a space, the BROADCAST_INPUT value, then the statement
			    // terminator.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		scriptBuffer.print("broadcast").space();
			    		inputsValue.outputGavaValue("BROADCAST_INPUT", scriptBuffer);
			    		scriptBuffer.semicolonNL();
			    		return false;
			    	}//outputGava
			};//EVENT_BROADCAST

		private static final  Command EVENT_BROADCAST_AND_WAIT=new AbstractNonRoot()
			{
			    // Identical to EVENT_BROADCAST except that an ellipsis is printed before the
			    // terminator, which is the only mark of the waiting form in the output.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		scriptBuffer.print("broadcast").space();
			    		inputsValue.outputGavaValue("BROADCAST_INPUT", scriptBuffer);
			    		scriptBuffer.print("...").semicolonNL();
			    		return false;
			    	}//outputGava

			};//EVENT_BROADCAST_AND_WAIT

		private static final  Command STOP=new AbstractNonRoot()
			{
			    // Maps the STOP_OPTION field: all gives stopAll, other scripts in sprite gives
			    // stopOthers, and any other value gives stop. Each branch ends its own statement
			    // with semicolonNL.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		String option=fieldsValue.getNameValue("STOP_OPTION");
			    		if(option.equals("all"))
			    			{
			    				scriptBuffer.print("stopAll").ocr().semicolonNL();
			    			}//STOP_ALL
			    		else if(option.equals("other scripts in sprite"))
			    			{
			    				scriptBuffer.print("stopOthers").ocr().semicolonNL();
			    			}//STOP_OTHERS
			    		else
			    			{
        						scriptBuffer.print("stop").ocr().semicolonNL();
			    			}//STOP_THIS
			    		
			    		return false;
			    	}//outputGava
			};//STOP

		private static final  Command SET_ROTATION_STYLE=new AbstractNonRoot()
			{
			    // Maps the STYLE field: all around gives makeNormalRotate, left-right gives
			    // makeLeftRightRotate, don't rotate gives makeNoRotate. An unrecognised style also
			    // gives makeNoRotate plus a one-line comment naming the style. The terminator is
			    // written once after the branch, so the branches print only the call.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields inputsFields=baseJSON.getFieldsValue();
			    		String styleType=inputsFields.getNameValue("STYLE");
			    		
			    		if(styleType.equals("all around"))
			    			{
			    				scriptBuffer.print("makeNormalRotate").ocr();
			    			}//if
			    		else if(styleType.equals("left-right"))
			    			{
			    				scriptBuffer.print("makeLeftRightRotate").ocr();
			    			}//else if
			    		else if(styleType.equals("don't rotate"))
		    			{
			    				scriptBuffer.print("makeNoRotate").ocr();
		    			}//else if
			    		else
			    			{
        						scriptBuffer.print("makeNoRotate").ocr().setOneLineComment("Unknown rotation style:" + styleType);
			    			}//else
			    		
			    		scriptBuffer.semicolonNL();
			    		
			    		return false;
			    	}//outputGava
			};//SET_ROTATION_STYLE

		private static final  Command GO_FORWARD_OR_BACKWARD=new AbstractNonRoot()
			{
			    // Only the exact value backward selects stepBack; every other FORWARD_BACKWARD
			    // value selects stepForwards. The NUM input is then written inside parentheses, so
			    // backward gives stepBack( then the NUM value then );.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsFields=baseJSON.getFieldsValue();
			    		S3Inputs inputsFields=baseJSON.getInputsValue();
			    		
			    		String styleType=fieldsFields.getNameValue("FORWARD_BACKWARD");
			    		if(styleType.equals("backward"))
			    			{
			    				scriptBuffer.print("stepBack");
			    			}//if
			    		else
			    			{
			    				scriptBuffer.print("stepForwards");
			    			}//else
			    		scriptBuffer.print("(");
			    		inputsFields.outputGavaValue("NUM", scriptBuffer);
			    		scriptBuffer.print(")").semicolonNL();
			    			
			    		return false;
			    	}//outputGava
			};//GO_FORWARD_OR_BACKWARD

		private static final Command TO_FRONT_OR_BACK =new AbstractNonRoot()
		{
		    // Only the exact FRONT_BACK value back selects toBack; every other value selects
		    // toFront, and the terminator follows the branch.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		S3Fields inputsFields=baseJSON.getFieldsValue();
		    		
		    		String styleType=inputsFields.getNameValue("FRONT_BACK");
		    		if(styleType.equals("back"))
		    			{
		    				scriptBuffer.print("toBack").ocr();
		    			}//if
		    		else
		    			{
		    				scriptBuffer.print("toFront").ocr();
		    			}//else
		    		scriptBuffer.semicolonNL();
		    		
		    		return false;
		    	}//outputGava
		};//TO_FRONT_OR_BACK

		private static final Command DELETE_CLONE =new AbstractNonRoot()
		{
		    // Reads nothing from the block and ends the statement with print of a semicolon and
		    // newLine rather than semicolonNL.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		scriptBuffer.print("delete").print(";").newLine();

		    		
		    		return false;
		    	}//outputGava
		};//DELETE_CLONE

		private static final Command CREATE_CLONE =new AbstractNonRoot()
		{
		    // Chooses the clone target. No CLONE_OPTION ref ID, or a menu naming _myself_, gives
		    // Glitter.clone; any other menu value, e.g. a sprite named Ball, gives the pobjectname
		    // output for Ball followed by .clone. Each form is followed by ocr and the terminator.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{

		    		
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    	    String menuRefID=inputsValue.getRefID("CLONE_OPTION", null);
		    		if(menuRefID!=null)
		    			{
		    				// The CLONE_OPTION input refers to a separate menu block, fetched from
		    				// the printer's local environment by that ID; the menu block's own
		    				// CLONE_OPTION field holds the target name.
		    				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				String target=menuFields.getNameValue("CLONE_OPTION");
		    				if(target.equals("_myself_"))
		    					{
           				    		scriptBuffer.print("Glitter").print(".").print("clone").ocr();
		    					}//if
		    				else
		    					{
		    						scriptBuffer.pobjectname(target).print(".").print("clone").ocr();
		    					}//else
		    			}//if
		    		else
		    			{
		    				scriptBuffer.print("Glitter").print(".").print("clone").ocr();
		    			}//else
		    		scriptBuffer.semicolonNL();
		    		
		    		return false;
		    	}//outputGava
		};//CREATE_CLONE

		private static final Command REPEAT_TIMES=new AbstractNonRoot()
			{
			    // Writes repeat(count) and then the SUBSTACK body inside a block closed before
			    // returning. An empty TIMES input writes the literal 0 followed by a missing
			    // marker comment instead of a count.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();

			    		scriptBuffer.print("repeat").print("(");
			    		if(inputsValue.isInputEmpty("TIMES"))
			    			{
			    				scriptBuffer.pint(0).print(" /* missing */");
			    			}//if
			    		else
			    			{
			    				inputsValue.outputGavaValue("TIMES", scriptBuffer);
			    			}//else
			    		scriptBuffer.print(") ").startBlock();
			    		inputsValue.outputGavaValue("SUBSTACK", scriptBuffer);
			    		scriptBuffer.endBlockNL();
			    		return false;
			    	}//outputGava
			};//REPEAT_TIMES

		private static final Command REPEAT_UNTIL=new AbstractNonRoot()
		{
		    // Writes repeat until, the CONDITION placed between the or() and cr() calls, then the
		    // SUBSTACK body in a block that is closed here. An empty CONDITION is replaced by the
		    // literal false with a missing marker.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		S3Inputs inputsValue=baseJSON.getInputsValue();

		    		scriptBuffer.print("repeat").space().print("until").or();
		    		if(inputsValue.isInputEmpty("CONDITION"))
		    			{
		    				scriptBuffer.print("false").print(" /* missing */");
		    			}//if
		    		else
		    			{
		    				inputsValue.outputGavaValue("CONDITION", scriptBuffer);
		    			}//else
		    		scriptBuffer.cr().startBlock();
		    		inputsValue.outputGavaValue("SUBSTACK", scriptBuffer);
		    		scriptBuffer.endBlockNL();
		    		return false;
		    	}//outputGava
		};//REPEAT_UNTIL

	private static final Command WAIT_UNTIL=new AbstractNonRoot()
		{
		    // Same condition handling as REPEAT_UNTIL, but with no body: waitUntil, the condition
		    // or false with a missing marker, then the statement terminator.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		S3Inputs inputsValue=baseJSON.getInputsValue();

		    		scriptBuffer.print("waitUntil").or();
		    		if(inputsValue.isInputEmpty("CONDITION"))
		    			{
		    				scriptBuffer.print("false").print(" /* missing */");
		    			}//if
		    		else
		    			{
		    				inputsValue.outputGavaValue("CONDITION", scriptBuffer);
		    			}//else
		    		scriptBuffer.cr().semicolonNL();
		    		
		    		return false;
		    	}//outputGava
		};//WAIT_UNTIL

		private static final Command IF_SIMPLE=new AbstractNonRoot()
		{
		    // Writes if(condition) followed by the SUBSTACK body in a closed block. An empty
		    // CONDITION is written as false with a missing marker, so the body is still emitted
		    // but behind a false test.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		S3Inputs inputsValue=baseJSON.getInputsValue();

		    		scriptBuffer.print("if").print("(");
		    		if(inputsValue.isInputEmpty("CONDITION"))
		    			{
		    				scriptBuffer.print("false").print(" /* missing */");
		    			}//if
		    		else
		    			{
		    				inputsValue.outputGavaValue("CONDITION", scriptBuffer);
		    			}//else
		    		scriptBuffer.print(") ").startBlock();
		    		inputsValue.outputGavaValue("SUBSTACK", scriptBuffer);
		    		scriptBuffer.endBlockNL();

		    		return false;
		    	}//outputGava
		};//IF_SIMPLE

		private static final Command IF_ELSE=new AbstractNonRoot()
		{
		    // The first block is closed with endBlockSameLine so that else follows the closing of
		    // the SUBSTACK block on the same line; SUBSTACK2 then fills the else block, closed
		    // with endBlockNL.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		S3Inputs inputsValue=baseJSON.getInputsValue();

		    		scriptBuffer.print("if").print("(");
		    		if(inputsValue.isInputEmpty("CONDITION"))
		    			{
		    				scriptBuffer.print("false").print(" /* missing */");
		    			}//if
		    		else
		    			{
		    				inputsValue.outputGavaValue("CONDITION", scriptBuffer);
		    			}//else
		    		scriptBuffer.print(") ").startBlock();
		    		inputsValue.outputGavaValue("SUBSTACK", scriptBuffer);
		    		scriptBuffer.endBlockSameLine().print(" else ").startBlock();
		    		inputsValue.outputGavaValue("SUBSTACK2", scriptBuffer);
		    		scriptBuffer.endBlockNL();

		    		return false;
		    	}//outputGava
		};//IF_ELSE

		private static final Command SET_DATA_TO=new AbstractNonRoot()
			{
			    // The target comes from the VARIABLE field and the new value from the VALUE input,
			    // producing VARIABLE = VALUE followed by the terminator.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
			    		fieldsValue.outputGavaValue("VARIABLE", scriptBuffer);
			    		scriptBuffer.space().print("=").space();
			    		inputsValue.outputGavaValue("VALUE", scriptBuffer);
			    		scriptBuffer.semicolonNL();

			    		return false;
			    	}//outputGava
			};//SET_DATA_TO

		private static final Command GET_LIST_LENGTH=new AbstractNonRoot()
			{
			    // A reporter: writes the LIST field followed by .length, with no terminator, so it
			    // can sit inside a larger expression.
			    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print(".").print("length");

			    		return false;
			    	}//outputGava
			};//GET_LIST_LENGTH

		private static final Command GET_LIST_VALUE=new AbstractNonRoot()
			{
			    // Indexing uses double brackets, LIST[[INDEX]], the same form REPLACE_LIST_ITEM
			    // assigns to; no terminator because it is a reporter.
			    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print("[[");
			    		inputsValue.outputGavaValue("INDEX",scriptBuffer);
			    		scriptBuffer.print("]]");

			    		return false;
			    	}//outputGava
			};//GET_LIST_VALUE

		private static final Command GET_LIST_INDEX_OF_VALUE=new AbstractNonRoot()
			{
			    // Writes LIST.indexOf(ITEM) as a reporter, taking the list from fields and the
			    // item from inputs.
			    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print(".").print("indexOf").print("(");
			    		inputsValue.outputGavaValue("ITEM",scriptBuffer);
			    		scriptBuffer.print(")");

			    		return false;
			    	}//outputGava
			};//GET_LIST_INDEX_OF_VALUE
		
		private static final Command GET_LIST_IS_CONTAINS=new AbstractNonRoot()
			{
			    // Writes LIST.containsValue(ITEM) as a reporter with no terminator.
			    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print(".").print("containsValue").print("(");
			    		inputsValue.outputGavaValue("ITEM",scriptBuffer);
			    		scriptBuffer.print(")");

			    		return false;
			    	}//outputGava
			};//GET_LIST_IS_CONTAINS

		private static final Command REPLACE_LIST_ITEM=new AbstractNonRoot()
			{
			    // Writes LIST[[INDEX]] = ITEM and the terminator, using the same double-bracket
			    // indexing as GET_LIST_VALUE.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print("[[");
			    		inputsValue.outputGavaValue("INDEX", scriptBuffer);
			    		scriptBuffer.print("]]");
			    		scriptBuffer.space().print("=").space();
			    		inputsValue.outputGavaValue("ITEM", scriptBuffer);
			    		scriptBuffer.semicolonNL();

			    		return false;
			    	}//outputGava
			};//REPLACE_LIST_ITEM

		private static final Command INSERT_LIST_ITEM =new AbstractNonRoot()
			{
			    // Chooses the list method from the INDEX input. A direct string last gives
			    // LIST.add(ITEM), random gives LIST.insertRandom(ITEM), and anything else,
			    // including a direct 3 or a non-direct input, gives LIST.insertAt(INDEX, ITEM).
			    // The closing parenthesis and terminator are shared by all three forms.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
                        String textIndex=inputsValue.getDirectStringOrNull("INDEX");
                        // handled stays false unless a special keyword matched, so both a null
                        // direct string and an unrecognised one fall through to insertAt with the
                        // index written out.
                        boolean handled=false;
                        if(textIndex!=null)
                        {
                            if(textIndex.equals("last"))
                            {
                                handled=true;
                                scriptBuffer.print(".").print("add").print("(");
                            }//last
                            else if(textIndex.equals("random"))
                            {
                               handled=true;
                               scriptBuffer.print(".").print("insertRandom").print("(");
                            }//random
                        }//if
                        
                        if(!handled)
                        {
                    		scriptBuffer.print(".").print("insertAt").print("(");
                    		inputsValue.outputGavaValue("INDEX", scriptBuffer);
                    		scriptBuffer.print(", ");
                        }//if
                        inputsValue.outputGavaValue("ITEM", scriptBuffer);
                        scriptBuffer.print(")");
                        scriptBuffer.semicolonNL();

			    		return false;
			    	}//outputGava
			};//INSERT_LIST_ITEM

		private static final Command DELETE_LIST_ITEM=new AbstractNonRoot()
			{
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		// Chooses the removal method from the INDEX input. A null direct string
			    		// gives removeAt(INDEX); the direct strings all, last and random give
			    		// removeAll(), removeLast() and removeRandom() with no argument. Every
			    		// path ends with the one shared terminator.
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
                        // Read before anything is printed so the branch below can pick the method
                        // name; the LIST field is written first in every case.
                        String dataIndexAsString=inputsValue.getDirectStringOrNull("INDEX");

			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print(".");
                        if(dataIndexAsString==null)
                        {
                            scriptBuffer.print("removeAt").print("(");
                            inputsValue.outputGavaValue("INDEX", scriptBuffer);
                            scriptBuffer.print(")");

                        }//if
                        else
                        {
                            if(dataIndexAsString.equals("all"))
                            {
                                scriptBuffer.print("removeAll").print("()");
                            }//all
                            else if(dataIndexAsString.equals("last"))
                            {
                                scriptBuffer.print("removeLast").print("()");
                            }//last
                            else if(dataIndexAsString.equals("random"))
                            {
                                scriptBuffer.print("removeRandom").print("()");
                            }//random
                            else
                            {
                                // Any other direct string, such as a numeric index, is logged and
                                // written as removeAt(index).
                                Debug.println("Unknown inputs value for remove item:", dataIndexAsString);
                                scriptBuffer.print("removeAt").print("(");
                                inputsValue.outputGavaValue("INDEX", scriptBuffer);
                                scriptBuffer.print(")");
                            }//unknown
                        }//else
                        
                        scriptBuffer.semicolonNL();
	
			    		return false;
			    	}//outputGava
			};//DELETE_LIST_ITEM

		private static final Command ADD_LIST_ITEM=new AbstractNonRoot()
			{
			    // Appends: writes LIST.add(ITEM) and the terminator, the same method
			    // INSERT_LIST_ITEM uses for the last position.
			    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
			    	{
			    		S3Inputs inputsValue=baseJSON.getInputsValue();
			    		S3Fields fieldsValue=baseJSON.getFieldsValue();
			    		
			    		fieldsValue.outputGavaValue("LIST", scriptBuffer);
			    		scriptBuffer.print(".").print("add").print("(");
                        inputsValue.outputGavaValue("ITEM", scriptBuffer);
                        scriptBuffer.print(")");
	
                        scriptBuffer.semicolonNL();
                        
			    		return false;
			    	}//outputGava
			};//ADD_LIST_ITEM

		private static final Command GOTO_GENERAL=new AbstractNonRoot()
		{
		    // Resolves the TO menu block: _random_ gives goRandom, _mouse_ gives goMouse, and any
		    // other name gives goSprite with the pobjectname output between the or() and cr()
		    // calls.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    	    String menuRefID=inputsValue.getRefID("TO", null);
                    inputsValue.dumpInfo();//TEMP
		    		if(menuRefID!=null)
		    			{
		    				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				// A menu ID that has no block in the local environment writes an
		    				// unknownGoTo marker, dumps the stack and logs the ID; the terminator
		    				// below is still written.
		    				if(menuBlock==null)
		    					{
		    						scriptBuffer.print("unknownGoTo()/*UNKNOWN*/");

		    						Thread.dumpStack();
		    						Debug.println("Unknown menu block:", menuRefID);
		    					}//if
		    				else
		    					{
		    						S3Fields menuFields=menuBlock.getFieldsValue();
		    						String target=menuFields.getNameValue("TO");
		    						if(target.equals("_random_"))
		    							{
		    							    scriptBuffer.print("goRandom").ocr();
		    							}//if
		    						else if(target.equals("_mouse_"))
		    							{
       					    				scriptBuffer.print("goMouse").ocr();
		    							}//if
		    						else
		    							{
			    			                scriptBuffer.print("goSprite").or().pobjectname(target).cr();
		    							}//else
		    					}//else
		    			}//if
		    		// Written on every path, including when TO has no ref ID and nothing else has
		    		// been printed.
		    		scriptBuffer.semicolonNL();
		    		return false;
		    	}//outputGava
		 };//GOTO_GENERAL

		private static final Command DISTANCE_TO_GENERAL=new AbstractNonRoot()
		{
		    // A reporter, so no terminator is written. The DISTANCETOMENU menu block's _mouse_
		    // value gives mouseDistance, and any other name gives distanceTo with the pobjectname
		    // output between the or() and cr() calls. Without a ref ID nothing at all is written.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    	    String menuRefID=inputsValue.getRefID("DISTANCETOMENU", null);
		    		if(menuRefID!=null)
		    			{
		    				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				String target=menuFields.getNameValue("DISTANCETOMENU");
		    				if(target.equals("_mouse_"))
		    					{
       								scriptBuffer.print("mouseDistance").ocr();
		    					}//if
		    				else
		    					{
            						scriptBuffer.print("distanceTo").or().pobjectname(target).cr();
		    					}//else
		    			}//if
		    		return false;
		    	}//outputGava
		 };//DISTANCE_TO_GENERAL

	private static final Command SENSING_OF_CURRENT_TIME=new AbstractNonRoot()
		{
		    // Maps the CURRENTMENU field to a reporter with no terminator: SECOND, MINUTE, HOUR,
		    // YEAR, MONTH and DATE map to the matching current function, DAYOFWEEK gives
		    // currentDay, and any other value gives currentUnknown.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Fields fieldsValue=baseJSON.getFieldsValue();
                    String type=fieldsValue.getNameValue("CURRENTMENU");
                    if(type.equals("SECOND"))
                        {
                            scriptBuffer.print("currentSecond").ocr();
                        }//if
                    else if(type.equals("MINUTE"))
                        {
                            scriptBuffer.print("currentMinute").ocr();
                        }//else if
                    else if(type.equals("YEAR"))
                        {
                            scriptBuffer.print("currentYear").ocr();
                        }//else if
                    else if(type.equals("HOUR"))
                        {
                            scriptBuffer.print("currentHour").ocr();
                        }//else if
                    else if(type.equals("DAYOFWEEK"))
                        {
                            scriptBuffer.print("currentDay").ocr();
                        }//else if
                    else if(type.equals("DATE"))
                        {
                            scriptBuffer.print("currentDate").ocr();
                        }//else if
                    else if(type.equals("MONTH"))
                        {
                            scriptBuffer.print("currentMonth").ocr();
                        }//else if
                    else
                        {
                            scriptBuffer.print("currentUnknown").ocr();                        
                        }//else
		    	    
                    return false;
		    	}//outputGava
		};//SENSING_OF_CURRENT_TIME

		private static final Command SENSING_OF_GENERAL_MENU=new AbstractNonRoot()
		{
		    // Renders the object menu used by the sensing-of block: _stage_ gives stage and any
		    // other name goes through pobjectname. It reads its own OBJECT field, not an input.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Fields fieldsValue=baseJSON.getFieldsValue();
		    	    String target=fieldsValue.getNameValue("OBJECT");
					if(target.equals("_stage_"))
					{
			            scriptBuffer.print("stage");
					}//if
					else
						{
                            scriptBuffer.pobjectname(target);
						}//else
		    	    
                    return false;
		    	}//outputGava
		};//SENSING_OF_GENERAL_MENU

		private static final Command SENSING_OF_GENERAL=new AbstractNonRoot()
		{
		    // Writes an object prefix and then a property name, as a reporter. The prefix is
		    // stage. or the pobjectname output plus a dot when OBJECT refers to an object menu
		    // block, and otherwise a findSprite call over the OBJECT input followed by a dot.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
		    	    
		    	    String menuRefID=inputsValue.getRefID("OBJECT", null);
                    String targetOrNull=null;
		    	    // The menu path is taken only when OBJECT has a ref ID and isMatchingOpCode
		    	    // confirms that block's opcode is sensing_of_object_menu; any other OBJECT
		    	    // input is wrapped in findSprite, and targetOrNull then stays null.
		    	    if((menuRefID!=null)&&(scriptBuffer.isMatchingOpCode(menuRefID, "sensing_of_object_menu")))
		    	    	{
		    		        //Object selection menu
		    	    		S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				targetOrNull=menuFields.getNameValue("OBJECT");
	    					if(targetOrNull.equals("_stage_"))
	    						{
			    		            scriptBuffer.print("stage.");
	    						}//if
	    					else
	    						{
		                            scriptBuffer.pobjectname(targetOrNull).print(".");
	    						}//else
		    	    	}//if
		    	    else
		    	    	{
		    	    		scriptBuffer.printGlitterFunction("findSprite").or();
	    	    		        inputsValue.outputGavaValue("OBJECT", scriptBuffer);
		    	    		scriptBuffer.cr().print(".");
		    	    	}//else
		    	    // Built-in PROPERTY values map to fixed names, e.g. x position to spriteX and
		    	    // costume # to costumeIndex; a null property writes error.
		    	    String property=fieldsValue.getNameValue("PROPERTY");
		    	    if(property==null)
			    	    {
			    	    	scriptBuffer.print("error");
			    	    }//error
			    	else if(property.equals("backdrop #"))
                        {
		    	    		scriptBuffer.print("backdropIndex");
                        }//if
                    else if(property.equals("backdrop name"))
                        {
                            scriptBuffer.print("backdrop");
                        }//else if
                    else if(property.equals("volume"))
                    {
                        scriptBuffer.print("volume");
                    }//else if
                    else if(property.equals("x position"))
                    {
                        scriptBuffer.print("spriteX");
                    }//else if
                    else if(property.equals("y position"))
                    {
                        scriptBuffer.print("spriteY");
                    }//else if
                    else if(property.equals("direction"))
                    {
                        scriptBuffer.print("direction");
                    }//else if
                    else if(property.equals("costume #"))
                    {
                        scriptBuffer.print("costumeIndex");
                    }//else if
                    else if(property.equals("costume name"))
                    {
                        scriptBuffer.print("costume");
                    }//else if
                    else if(property.equals("size"))
                    {
                        scriptBuffer.print("size");
                    }//else if
                    else if(targetOrNull!=null)
                    {
                    	scriptBuffer.pobjectvar(targetOrNull, property);
                    }//else if
                    else
                        {
                            scriptBuffer.print("getVariable").or().pstring(property).cr();
                        }//else
                    return false;
             }//outputGava
        };//SENSING_OF_GENERAL

		//The rest are basic ones for import
	   private static final class SimpleStringValueMenu extends AbstractNonRoot
	   	{
		   	/**
		   	 * The field of the menu block that holds the chosen value.
		   	 */
		   	private final String fieldName_;
		   	
		   	public SimpleStringValueMenu(String fieldName)
		   		{
		   			fieldName_=fieldName;
		   		}//Constructor

			/**
			 * Renders a menu block as a string literal: the named field's value is passed to
			 * pstring with no terminator. Registered for the sound and costume menus.
			 */
			public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock menuBlock)
				{
	    			S3Fields menuFields=menuBlock.getFieldsValue();
					String target=menuFields.getNameValue(fieldName_);
	            	scriptBuffer.pstring(target);

					return false;
				}//outputGava
	   	}//SimpleStringValueMenu

	   private static final Command SWITCH_COSTUME_TO_GENERAL=new AbstractNonRoot()
		{
		    // The COSTUME input is written directly between the or() and cr() calls, unlike the
		    // backdrop switches, which read the referenced menu block themselves.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    		
		               scriptBuffer.print("setCostume").or();
		               inputsValue.outputGavaValue("COSTUME", scriptBuffer);
		               scriptBuffer.cr().semicolonNL();
		    		return false;
		    	}//outputGava
		};//SWITCH_COSTUME_TO_GENERAL
	   
	   /**
	    * Shared by both backdrop switch commands, which differ only in glitterFunctionName. It
	    * reads the BACKDROP field of the referenced menu block and writes the function name, the
	    * pstring form of that name and the terminator. Without a BACKDROP ref ID nothing is
	    * written, and false is returned on every path.
	    */
	   private static final boolean doOutputSwitchBackground(String glitterFunctionName, String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    	    String menuRefID=inputsValue.getRefID("BACKDROP", null);
		    		if(menuRefID!=null)
		    			{
		    				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				String target=menuFields.getNameValue("BACKDROP");
		               		scriptBuffer.print(glitterFunctionName).or().pstring(target).cr().semicolonNL();
		    			}//if
		    		return false;
		    }//doOutputSwitchBackground
	   
	   private static final Command SWITCH_BACKGROUND_TO_GENERAL=new AbstractNonRoot()
		{
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		return S3CommandManager.doOutputSwitchBackground("setBackdrop", myRefID, scriptBuffer, baseJSON);
		    	}//outputGava
		};//SWITCH_BACKGROUND_TO_GENERAL
	   
	   private static final Command SWITCH_BACKGROUND_TO_AND_WAIT_GENERAL=new AbstractNonRoot()
		{
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    		return S3CommandManager.doOutputSwitchBackground("setBackdropAndWait", myRefID, scriptBuffer, baseJSON);
		    	}//outputGava
		};//SWITCH_BACKGROUND_TO_AND_WAIT_GENERAL

	   /**
	    * The menu block's field is read as colorParam, a different name from the COLOR_PARAM input
	    * that refers to it. transparency gives setPenFade, brightness gives setPenBright,
	    * saturation gives setPenSaturation, and any other value gives setPenHue, followed by the
	    * VALUE input and the terminator. Without a ref ID nothing is written.
	    */
	   private static final Command SET_COLOUR_PARAM=new AbstractNonRoot()
		{
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		    	    S3Inputs inputsValue=baseJSON.getInputsValue();
		    	    
		    	    String menuRefID=inputsValue.getRefID("COLOR_PARAM", null);
		    		if(menuRefID!=null)
		    			{
		    				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				String target=menuFields.getNameValue("colorParam");
		    				if(target.equals("transparency"))
		    					{
			               			scriptBuffer.print("setPenFade");
		    					}//if
		    				else if(target.equals("brightness"))
		    					{
			               			scriptBuffer.print("setPenBright");
		    					}//else if
		    				else if(target.equals("saturation"))
	    					{
					               	scriptBuffer.print("setPenSaturation");
	    					}//else if
	    				else
	    					{
            		               	scriptBuffer.print("setPenHue");
	    					}//else if

		    				scriptBuffer.or();
				    	    inputsValue.outputGavaValue("VALUE", scriptBuffer);
				    	    scriptBuffer.cr().semicolonNL();
		    			}//if
		    		return false;
		    	}//outputGava
		};//SET_COLOUR_PARAM

       private static final Command CHANGE_COLOUR_PARAM=new AbstractNonRoot()
       {
           // Same menu handling as SET_COLOUR_PARAM with the change functions: transparency gives
           // changePenFade, brightness gives changePenBright, saturation gives changePenShade, and
           // any other value gives changePenHue, each followed by the VALUE input.
           public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
               {
                   S3Inputs inputsValue=baseJSON.getInputsValue();
                   
                   String menuRefID=inputsValue.getRefID("COLOR_PARAM", null);
                   if(menuRefID!=null)
                       {
                           S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
                           S3Fields menuFields=menuBlock.getFieldsValue();
                           String target=menuFields.getNameValue("colorParam");
                           if(target.equals("transparency"))
                               {
                                   scriptBuffer.print("changePenFade");
                               }//if
                           else if(target.equals("brightness"))
                               {
                                   scriptBuffer.print("changePenBright");
                               }//else if
                           else if(target.equals("saturation"))
                           {
                               scriptBuffer.print("changePenShade");
                           }//else if
                           else
                           {
                               scriptBuffer.print("changePenHue");
                           }//else if

                           scriptBuffer.or();
                           inputsValue.outputGavaValue("VALUE", scriptBuffer);
                           scriptBuffer.cr().semicolonNL();

                       }//if
                   return false;
               }//outputGava
       };//CHANGE_COLOUR_PARAM
	    
        /**
         * Matching is done on the upper-cased name, so fisheye and FISHEYE both map to fisheye. A
         * name outside the seven known effects is logged and returned upper-cased, e.g. foo comes
         * back as FOO.
         */
        private static final String getGlitterEffectVariableName(String s3EffectName)
            {
                s3EffectName=s3EffectName.toUpperCase();//TEMP use shared name
                if(s3EffectName.equals("COLOR"))
                	{
                		return "color";
                	}//if
                else if(s3EffectName.equals("FISHEYE"))
                	{
                		return "fisheye";
                	}//if
                else if(s3EffectName.equals("WHIRL"))
                	{
                		return "whirl";
                	}//if
                else if(s3EffectName.equals("PIXELATE"))
                	{
                		return "pixelate";
                	}//if
                else if(s3EffectName.equals("MOSAIC"))
                	{
                		return "mosaic";
                	}//if
                else if(s3EffectName.equals("BRIGHTNESS"))
                	{
                		return "brightness";
                	}//if
                else if(s3EffectName.equals("GHOST"))
                	{
                		return "ghost";
                	}//if
                
                //TODO - hard error?
                Debug.println("Uknown effect name:", s3EffectName);

                return s3EffectName;
            }//getGlitterEffectVariableName
        
        /**
         * Parallel to GLITTER_OPERATOR_FUNCTION_NAMES: the name at each index here maps to the
         * function at the same index there, so both arrays must keep the same length and order, 14
         * entries each.
         */
        private static final String[] S3_OPERATOR_NAMES=
            {
				// unary operations
				"abs", "floor", "ceiling", "sqrt", "sin", "cos", "tan",
				"asin", "acos", "atan", "ln", "log", "e ^", "10 ^"
            };//S3_OPERATOR_NAMES
        
        private static final String[] GLITTER_OPERATOR_FUNCTION_NAMES=
            {
				// unary operations
				"abs", "floor", "ceiling", "sqrt", "sin", "cos", "tan",
				"asin", "acos", "atan", "ln", "log", "epow", "tenpow"
        
            };//GLITTER_OPERATOR_FUNCTION_NAMES
        
        /**
         * Scans the operator names from the last index down and returns the function name at the
         * matching index. Example: e ^ sits at index 12 and maps to epow, and 10 ^ at index 13
         * maps to tenpow. A name with no match returns error.
         */
        private static final String getGlitterMathOpFunctionName(String opName)
            {
                for(int pos=S3_OPERATOR_NAMES.length-1;pos>=0;pos--)
                    {
                        if(S3_OPERATOR_NAMES[pos].equals(opName))
                            {
                                return GLITTER_OPERATOR_FUNCTION_NAMES[pos];
                            }//if
                    }//for pos
                
                return "error";
            }//getGlitterMathOpFunctionName
       
        /**
         * Returns the named field's value, falling back to defaultValue both when fieldsValue is
         * null and when getNameValue yields null.
         */
        private static final String getName(S3Fields fieldsValue, String fieldName, String defaultValue)
            {
                String result=fieldsValue!=null?fieldsValue.getNameValue(fieldName):defaultValue;
                if(result!=null)
                    {
                        return result;
                    }//if
                
                return defaultValue;
            }//getName

		//Operators
	   private static final Command UNARY_MATH_OP=new AbstractNonRoot()
		{
		    // Writes the mapped function name followed by the NUM input in parentheses, e.g.
		    // operator sqrt gives sqrt( then the NUM value then ).
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
                    S3Inputs inputsValue=baseJSON.getInputsValue();
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
                    
                    String operationName=getName(fieldsValue, "OPERATOR", "GHOST");
                    String glitterFunctionName=getGlitterMathOpFunctionName(operationName);
                    scriptBuffer.print(glitterFunctionName).print("(");
                    inputsValue.outputGavaValue("NUM", scriptBuffer);
                    scriptBuffer.print(")");
                    
		    		return false;
		    	}//outputGava
		};//UNARY_MATH_OP
	   
	   private static final  Command CHANGE_EFFECT_BY=new AbstractNonRoot()
		{
		    // Writes effect.<name> += CHANGE and the terminator, with the name normalised by
		    // getGlitterEffectVariableName; e.g. EFFECT whirl gives effect.whirl += followed by
		    // the CHANGE value.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
                    S3Inputs inputsValue=baseJSON.getInputsValue();
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
                    
                    String effectName=getName(fieldsValue, "EFFECT", "GHOST");
                    String glitterEffectName=getGlitterEffectVariableName(effectName);
                    
                    scriptBuffer.print("effect").print(".").print(glitterEffectName).print(" += ");
			    	inputsValue.outputGavaValue("CHANGE", scriptBuffer);
                    scriptBuffer.semicolonNL();
                    
		    		return false;
		    	}//outputGava
		};//CHANGE_EFFECT_BY
	   
	   private static final Command BACKDROP_VARIABLE=new AbstractNonRoot()
        {
            // Only the exact NUMBER_NAME value name gives backdrop; any other value, or a missing
            // field through the number default, gives backdropIndex. It is a reporter, so no
            // terminator is written.
            public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
                {
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
                  
                    String typeName=getName(fieldsValue, "NUMBER_NAME", "number");//name,number
                    if(typeName.equals("name"))
                    	{
                    		scriptBuffer.print("backdrop");
                    	}//if
                    else
                    	{
                    		scriptBuffer.print("backdropIndex");
                    	}//else
                    
                    return false;
                }//outputGava
        };//BACKDROP_VARIABLE

	   private static final Command COSTUME_VARIABLE=new AbstractNonRoot()
        {
            // Same selection as BACKDROP_VARIABLE: name gives costume, and anything else,
            // including the number default, gives costumeIndex.
            public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
                {
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
                  
                    String typeName=getName(fieldsValue, "NUMBER_NAME", "number");//name,number
                    if(typeName.equals("name"))
                    	{
                    		scriptBuffer.print("costume");
                    	}//if
                    else
                    	{
                    		scriptBuffer.print("costumeIndex");
                    	}//else
                    
                    return false;
                }//outputGava
        };//COSTUME_VARIABLE

	   private static final Command SET_EFFECT_TO=new AbstractNonRoot()
		{
		    // Assignment form of CHANGE_EFFECT_BY: effect.<name> = VALUE and the terminator.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
                    S3Inputs inputsValue=baseJSON.getInputsValue();
                    S3Fields fieldsValue=baseJSON.getFieldsValue();
                    
                    String effectName=getName(fieldsValue, "EFFECT", "GHOST");
                    String glitterEffectName=getGlitterEffectVariableName(effectName);
                    
                    scriptBuffer.print("effect").print(".").print(glitterEffectName).print(" = ");
			    	inputsValue.outputGavaValue("VALUE", scriptBuffer);
                    scriptBuffer.semicolonNL();
                    
		    		return false;
		    	}//outputGava
		};//SET_EFFECT_TO

		private static final  Command TOUCHING_GENERAL=new AbstractNonRoot()
		  {
		      // A reporter: the TOUCHINGOBJECTMENU menu block's _mouse_ value gives touchingMouse,
		      // _edge_ gives touchingEdge, and any other name gives touching with the pobjectname
		      // output between the or() and cr() calls. Without a ref ID nothing is written.
		      public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		      	{
		      	    S3Inputs inputsValue=baseJSON.getInputsValue();
		      	    String menuRefID=inputsValue.getRefID("TOUCHINGOBJECTMENU", null);
		      		if(menuRefID!=null)
		      			{
		      				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		      				S3Fields menuFields=menuBlock.getFieldsValue();
		      				String target=menuFields.getNameValue("TOUCHINGOBJECTMENU");
	    					if(target.equals("_mouse_"))
	    						{
                                    scriptBuffer.print("touchingMouse").ocr();
	    						}//if
	    					else if(target.equals("_edge_"))
								{
                                    scriptBuffer.print("touchingEdge").ocr();
								}//else if
	    					else
	    						{
                                    scriptBuffer.print("touching").or().pobjectname(target).cr();
	    						}//else
		      			}//if
		      		return false;
		      	}//outputGava
		 };//TOUCHING_GENERAL

		private static final Command KEY_PRESSED_GENERAL=new AbstractNonRoot()
		{
		    // When KEY_OPTION refers to a menu block, that block's key name is written with
		    // pstring; otherwise the KEY_OPTION input itself is written through outputGavaValue.
		    // Both forms go between the or() and cr() calls, with no terminator since this is a
		    // reporter.
		    public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{
		      	    S3Inputs inputsValue=baseJSON.getInputsValue();
		      	    String menuRefID=inputsValue.getRefID("KEY_OPTION", null);
		      		if(menuRefID!=null)
		      			{
		      				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		      				S3Fields menuFields=menuBlock.getFieldsValue();
		      				String target=menuFields.getNameValue("KEY_OPTION");
		      				scriptBuffer.print("sKeyPressed").or().pstring(target).cr();
		      			}//if
		      		else
		      			{
		      				scriptBuffer.print("sKeyPressed").or();
		      				inputsValue.outputGavaValue("KEY_OPTION", scriptBuffer);
		      				scriptBuffer.cr();
		      			}//else
			    		
		      		return false;
		      	}//outputGava
		 };//KEY_PRESSED_GENERAL

		private static final Command GLIDETO_GENERAL=new AbstractNonRoot()
		  {
		      // The TO menu selects glideToRandom or glideToMouse, whose only argument is SECS, or
		      // glideToSprite, whose arguments are the pobjectname output, a comma and then SECS.
		      // The terminator is written even when TO has no ref ID.
		      public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		      	{
		      	    S3Inputs inputsValue=baseJSON.getInputsValue();
		      	    String menuRefID=inputsValue.getRefID("TO", null);
		      		if(menuRefID!=null)
		      			{
		      				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		      				S3Fields menuFields=menuBlock.getFieldsValue();
		      				String target=menuFields.getNameValue("TO");
	    					if(target.equals("_random_"))
	    						{
	    							scriptBuffer.print("glideToRandom").or();
                                    inputsValue.outputGavaValue("SECS", scriptBuffer);
                                    scriptBuffer.cr();
	    						}//if
	    					else if(target.equals("_mouse_"))
	    						{
       				    			scriptBuffer.print("glideToMouse").or();
                                    inputsValue.outputGavaValue("SECS", scriptBuffer);
                                    scriptBuffer.cr();
	    						}//if
	    					else
	    						{
		                        	scriptBuffer.print("glideToSprite").or().pobjectname(target).print(", ");
		                            inputsValue.outputGavaValue("SECS", scriptBuffer);

		                            scriptBuffer.cr();
	    						}//else
		      			}//if
			    	
		    		scriptBuffer.semicolonNL();
		      		return false;
		      	}//outputGava
		 };//GLIDETO_GENERAL

		private static final Command POINTTO_GENERAL=new AbstractNonRoot()
		  {
		      // The TOWARDS menu's _mouse_ value gives pointMouse, and any other name gives
		      // pointSprite with the pobjectname output. The terminator is written on every path,
		      // including a missing ref ID.
		      public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		      	{
		      	    S3Inputs inputsValue=baseJSON.getInputsValue();
		      	    String menuRefID=inputsValue.getRefID("TOWARDS", null);
		      		if(menuRefID!=null)
		      			{
		      				S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(menuRefID);
		      				S3Fields menuFields=menuBlock.getFieldsValue();
		      				String target=menuFields.getNameValue("TOWARDS");
	    					if(target.equals("_mouse_"))
	    						{
       				    			scriptBuffer.print("pointMouse").ocr();
	    						}//if
	    					else
	    						{
		                        	scriptBuffer.print("pointSprite").or().pobjectname(target).cr();
	    						}//else
		      			}//if
			    	
		    		scriptBuffer.semicolonNL();
		      		return false;
		      	}//outputGava
		 };//POINTTO_GENERAL

		private static final Command CHANGE_DATA_BY=new AbstractNonRoot()
		{
		    // Compound form of SET_DATA_TO: VARIABLE += VALUE followed by the terminator.
		    public boolean outputGava(String refID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
		    	{	
		    		S3Inputs inputsValue=baseJSON.getInputsValue();
		    		S3Fields fieldsValue=baseJSON.getFieldsValue();
		    		
		    		fieldsValue.outputGavaValue("VARIABLE", scriptBuffer);
		    		scriptBuffer.space().print("+=").space();
		    		inputsValue.outputGavaValue("VALUE", scriptBuffer);
		    		scriptBuffer.semicolonNL();
		    		return false;
		    	}//outputGava
		};//CHANGE_DATA_BY

		/**
		 * Opcode string to Command. Several keys can share one instance, e.g. both argument
		 * reporters map to ARGUMENT_GENERAL. A later put for the same key replaces the earlier
		 * one.
		 */
		private final HashMap<String, Command> commandLookup_;
		/**
		 * Next manager consulted by getCommand on a miss; null ends the chain.
		 */
		private final S3CommandManager parent_;
		
		/**
		 * Each builder's keys carry their own category prefix, so the order of these calls does
		 * not change the finished table.
		 */
		private S3CommandManager()
		{
			parent_=null;
			commandLookup_=new HashMap<String, Command>();
			
			buildMotion(commandLookup_);
			buildLooks(commandLookup_);
			buildSensing(commandLookup_);
			buildControl(commandLookup_);
			buildSound(commandLookup_);
			buildEvent(commandLookup_);
			buildOperators(commandLookup_);
			buildData(commandLookup_);
			buildProcs(commandLookup_);
			buildPen(commandLookup_);
		}//Constructor
		
		/**
		 * Starts with an empty table, so every lookup falls through to parent until entries are
		 * added.
		 */
		private S3CommandManager(S3CommandManager parent)
		{
			parent_=parent;
			commandLookup_=new HashMap<String, Command>();
		}//Constructor
		
		//Lookup function
		public Command getCommand(String commandID)
		{
			// Never returns null: a local hit is returned first, then the parent chain is
			// searched, and a miss everywhere yields a new UnknownCommand carrying the opcode,
			// created afresh on each call.
			final Command c=commandLookup_.get(commandID);
			if(c!=null)
				{
					return c;
				}//found

			if(parent_!=null)
				{
					return parent_.getCommand(commandID);
				}//if
			
			//Not found - return a placeholder that marks the unknown command
			return new UnknownCommand(commandID);
		}//getCommand
		
    	/**
    	 * The definition, prototype and call opcodes get dedicated commands; the two argument
    	 * reporter opcodes share ARGUMENT_GENERAL.
    	 */
    	private final static void buildProcs(HashMap<String, Command> cs)
		{
			cs.put("procedures_definition", PROC_DEFINE);
			cs.put("procedures_prototype", PROC_PROTOTYPE);//not used????
			cs.put("procedures_call", PROC_CALL);

    		cs.put("argument_reporter_boolean", ARGUMENT_GENERAL);
    		cs.put("argument_reporter_string_number", ARGUMENT_GENERAL);
    	}//buildProcs

		/**
		 * Show, hide and delete-all reuse FieldBasedInstanceCommand, which writes the VARIABLE or
		 * LIST field followed by the method call, e.g. data_hidelist gives LIST.hide() and the
		 * terminator.
		 */
		private final static void buildData(HashMap<String, Command> cs)
		{
			cs.put("data_setvariableto", SET_DATA_TO);
			cs.put("data_changevariableby", CHANGE_DATA_BY);

			cs.put("data_showvariable", new FieldBasedInstanceCommand("show", true, "VARIABLE"));
			cs.put("data_hidevariable", new FieldBasedInstanceCommand("hide", true, "VARIABLE"));
			
			cs.put("data_replaceitemoflist", REPLACE_LIST_ITEM);
			cs.put("data_insertatlist", INSERT_LIST_ITEM);
			cs.put("data_addtolist", ADD_LIST_ITEM);
			cs.put("data_deleteoflist", DELETE_LIST_ITEM);
			cs.put("data_deletealloflist", new FieldBasedInstanceCommand("removeAll", true, "LIST"));
			cs.put("data_showlist", new FieldBasedInstanceCommand("show", true, "LIST"));
			cs.put("data_hidelist", new FieldBasedInstanceCommand("hide", true, "LIST"));
			cs.put("data_itemoflist", GET_LIST_VALUE);
			cs.put("data_listcontainsitem", GET_LIST_IS_CONTAINS);
			cs.put("data_itemnumoflist", GET_LIST_INDEX_OF_VALUE);
			cs.put("data_lengthoflist", GET_LIST_LENGTH);
		}//buildData

    	/**
    	 * The flag, sprite-click and stage-click events are SimpleEvent headers, and both click
    	 * opcodes produce the same clicked header. The broadcast senders are statements; the other
    	 * four are open-block event headers.
    	 */
    	private final static void buildEvent(HashMap<String, Command> cs)
		{
			//Events
    		cs.put("event_whenflagclicked", new SimpleEvent("flag"));
    		cs.put("event_whenthisspriteclicked", new SimpleEvent("clicked"));
    		cs.put("event_whenstageclicked", new SimpleEvent("clicked"));//same???
			cs.put("event_whenbroadcastreceived", ON_MESSAGE);
			cs.put("event_whenbackdropswitchesto", ON_BACKGROUND);
			cs.put("event_whengreaterthan", ON_GREATER_THAN);
			cs.put("event_whenkeypressed", ON_KEYPRESSED);
			cs.put("event_broadcast", EVENT_BROADCAST);
    		cs.put("event_broadcastandwait", EVENT_BROADCAST_AND_WAIT);
    	}//buildEvent
    	
    	/**
    	 * Only play-until-done goes through SimpleSoundCommand, which resolves the sound menu
    	 * block itself; sound_play passes SOUND_MENU as an ordinary argument of Glitter.playSound.
    	 * sound_volume is registered as a reporter, hence false.
    	 */
    	private final static void buildSound(HashMap<String, Command> cs)
		{
			cs.put("sound_playuntildone", new SimpleSoundCommand("playSoundAndWait", true, "SOUND_MENU"));
			cs.put("sound_play", new SimpleCommand("playSound", true, "SOUND_MENU"));
			cs.put("sound_sounds_menu", new SimpleStringValueMenu("SOUND_MENU"));

			
			cs.put("sound_stopallsounds", new SimpleCommand("stopSounds", true));
			cs.put("sound_changeeffectby", new SimpleCommand("changePitch", true, "VALUE"));
			cs.put("sound_seteffectto", new SimpleCommand("setPitch", true, "VALUE"));
			cs.put("sound_cleareffects", new SimpleCommand("clearSoundsEffects", true));
			cs.put("sound_setvolumeto", new SimpleCommand("setVolume", true, "VOLUME"));
			cs.put("sound_volume", new SimpleCommand("getVolume", false));
			cs.put("sound_changevolumeby", new SimpleCommand("changeVolume", true, "VOLUME"));
		}//buildSound

		/**
		 * Arithmetic operators read NUM1/NUM2 through createNumeric, while equals, greater-than
		 * and less-than read OPERAND1/OPERAND2 through createBoolean. Each becomes a parenthesised
		 * infix expression, e.g. operator_mod gives the first value, % and the second value inside
		 * parentheses.
		 */
		private final static void buildOperators(HashMap<String, Command>  cs)
		{	
			//maths
    		cs.put("operator_add", BinaryCommand.createNumeric("+"));
    		cs.put("operator_subtract", BinaryCommand.createNumeric("-"));
    		cs.put("operator_multiply", BinaryCommand.createNumeric("*"));
    		cs.put("operator_divide", BinaryCommand.createNumeric("/"));
    		cs.put("operator_equals", BinaryCommand.createBoolean("=="));
    		cs.put("operator_mod", BinaryCommand.createNumeric("%"));

    	    // LOGICAL
    		cs.put("operator_not", NOT_COMMAND);
    		cs.put("operator_mathop", UNARY_MATH_OP);
    		cs.put("operator_and", AND_COMMAND);
    		cs.put("operator_or", OR_COMMAND);
    		
    		//String operations
    		cs.put("operator_join", new SimpleCommand("join", false, "STRING1", "STRING2"));

    		cs.put("operator_gt", BinaryCommand.createBoolean(">"));
    		cs.put("operator_lt", BinaryCommand.createBoolean("<"));
    		cs.put("operator_random", new SimpleCommand("randomInt", false, "FROM", "TO"));
    		cs.put("operator_round", new SimpleCommand("round", false, "NUM"));

    		cs.put("operator_length", new SimpleCommand("stringLength", false, "STRING"));
    		
    		cs.put("operator_letter_of", CHAR_AT_COMMAND);
    		
    		//contains
    		cs.put("operator_contains", new InstanceCommand("contains", false, "STRING1", "STRING2"));

    		

		}//buildOperators
    	
    	/**
    	 * All pen opcodes except the two colour-parameter ones map to Glitter calls through
    	 * SimpleCommand, each with at most one input.
    	 */
    	private final static void buildPen(HashMap<String, Command> cs)
		{
			cs.put("pen_stamp", new SimpleCommand("stamp", true));
			cs.put("pen_clear", new SimpleCommand("clear", true));
			cs.put("pen_penDown", new SimpleCommand("penDown", true));
			cs.put("pen_penUp", new SimpleCommand("penUp", true));
			cs.put("pen_changePenSizeBy", new SimpleCommand("changePenSize", true, "SIZE"));
			cs.put("pen_setPenSizeTo", new SimpleCommand("setPenSize", true, "SIZE"));
			cs.put("pen_setPenShadeToNumber", new SimpleCommand("setPenShade", true, "SHADE"));			
			cs.put("pen_setPenHueToNumber", new SimpleCommand("setPenHueS2", true, "HUE"));			
			cs.put("pen_changePenShadeBy", new SimpleCommand("changePenShade", true, "SHADE"));			
			cs.put("pen_changePenHueBy", new SimpleCommand("changePenHueS2", true, "HUE"));			
			cs.put("pen_setPenSizeTo", new SimpleCommand("setPenSize", true, "SIZE"));
			cs.put("pen_setPenColorToColor", new SimpleCommand("setPenColor", true, "COLOR"));
			cs.put("pen_setPenColorParamTo", SET_COLOUR_PARAM);
			cs.put("pen_changePenColorParamBy", CHANGE_COLOUR_PARAM);
		}//buildPen

		/**
		 * Absolute motion reporters are SimpleVar names such as spriteX. The change and set
		 * opcodes become OperationCommand assignments, e.g. motion_changexby gives spriteX +=
		 * followed by the DX value and the terminator.
		 */
		private final static void buildMotion(HashMap<String, Command>  cs)
		{
	    		//Motion handlers
	    		cs.put("motion_movesteps", new SimpleCommand("forward", true, "STEPS"));
	    		cs.put("motion_turnleft", new SimpleCommand("turnLeft", true, "DEGREES"));
	    		cs.put("motion_turnright", new SimpleCommand("turnRight", true, "DEGREES"));

	    		cs.put("motion_gotoxy", new SimpleCommand("goXY", true, "X", "Y"));
	    		cs.put("motion_goto", GOTO_GENERAL);//not just 'goto' command
	    		cs.put("motion_setrotationstyle", SET_ROTATION_STYLE);
	    		cs.put("motion_ifonedgebounce", new SimpleCommand("checkEdgeBounce", true));
	    		cs.put("motion_pointindirection", new SimpleCommand("setHeading", true, "DIRECTION"));
	    		
	    		cs.put("motion_glidesecstoxy", new SimpleCommand("glideTo", true, "X", "Y", "SECS"));
	    		cs.put("motion_glideto", GLIDETO_GENERAL);//not just 'glideto' command
	    		
	    		cs.put("motion_pointtowards", POINTTO_GENERAL);//not just 'pointto' command
	    		
	    		cs.put("motion_xposition", new SimpleVar("spriteX"));
				cs.put("motion_yposition", new SimpleVar("spriteY"));

				cs.put("motion_direction", new SimpleVar("direction"));

				cs.put("motion_changexby", new OperationCommand("spriteX", "+=", true, "DX"));
				cs.put("motion_changeyby", new OperationCommand("spriteY", "+=", true, "DY"));
				cs.put("motion_setx", new OperationCommand("spriteX", "=", true, "X"));
				cs.put("motion_sety", new OperationCommand("spriteY", "=", true, "Y"));
		}//buildMotion

		/**
		 * Say and think register separate commands for the timed and untimed forms; the timed form
		 * adds SECS as a second argument of the same Glitter function.
		 */
		private final static void buildLooks(HashMap<String, Command>  cs)
		{
    		cs.put("looks_say", new SimpleCommand("say", true, "MESSAGE"));
    		cs.put("looks_think", new SimpleCommand("think", true, "MESSAGE"));
    		cs.put("looks_sayforsecs", new SimpleCommand("say", true, "MESSAGE", "SECS"));
    		cs.put("looks_thinkforsecs", new SimpleCommand("think", true, "MESSAGE", "SECS"));
    		cs.put("looks_nextcostume", new SimpleCommand("nextCostume", true));
    		cs.put("looks_nextbackdrop", new SimpleCommand("nextBackdrop", true));
    		cs.put("looks_cleargraphiceffects", new SimpleCommand("effect.clear", true));
    		cs.put("looks_setsizeto", new SimpleCommand("setSize", true, "SIZE"));

    		cs.put("looks_switchcostumeto", SWITCH_COSTUME_TO_GENERAL);//not just 'switchcostume' command
    		cs.put("looks_costume", new SimpleStringValueMenu("COSTUME"));
    		
    		cs.put("looks_switchbackdropto", SWITCH_BACKGROUND_TO_GENERAL);
    		cs.put("looks_switchbackdroptoandwait", SWITCH_BACKGROUND_TO_AND_WAIT_GENERAL);

    		cs.put("looks_changesizeby", new SimpleCommand("changeSize", true, "CHANGE"));
    		
    		//EFFECTS
    		cs.put("looks_changeeffectby", CHANGE_EFFECT_BY);
    		cs.put("looks_seteffectto", SET_EFFECT_TO);
    		cs.put("looks_gotofrontback", TO_FRONT_OR_BACK);
    		cs.put("looks_goforwardbackwardlayers", GO_FORWARD_OR_BACKWARD);
    		
    		cs.put("looks_size", new SimpleCommand("getSize", false));
    		
    		cs.put("looks_hide", new SimpleCommand("hide", true));
    		cs.put("looks_show", new SimpleCommand("show", true));//show

    		//other values
    		cs.put("looks_backdropnumbername", BACKDROP_VARIABLE);
    		cs.put("looks_costumenumbername", COSTUME_VARIABLE);
		}//buildLooks

		/**
		 * Mouse, timer, answer, username and days-since values are bare SimpleVar names.
		 * Object-dependent sensing goes through the dedicated menu-reading commands above.
		 */
		private final static void buildSensing(HashMap<String, Command>  cs)
		{
			//TODO or timeout when waiting for answer
			cs.put("sensing_askandwait", new SimpleCommand("ask", true, "QUESTION"));
			
			//functions
			cs.put("sensing_mousedown", new SimpleCommand("isMousePressed", false));
			
			//Variables
			cs.put("sensing_timer", new SimpleVar("timer"));
			cs.put("sensing_resettimer", new SimpleCommand("resetTimer", true));//function here?? REVISIT!!!!
			
			cs.put("sensing_answer", new SimpleVar("answer"));

			cs.put("sensing_mousex", new SimpleVar("mouseX"));
			cs.put("sensing_mousey", new SimpleVar("mouseY"));
			cs.put("sensing_username", new SimpleVar("username"));
			cs.put("sensing_dayssince2000", new SimpleVar("daysSince2000"));
	    		cs.put("sensing_distanceto", DISTANCE_TO_GENERAL);//not just 'distanceto' command - may be 'stage'
	    		cs.put("sensing_of", SENSING_OF_GENERAL);//not just 'sensingof' command - may be 'stage'
	    		cs.put("sensing_of_object_menu", SENSING_OF_GENERAL_MENU);//not just 'sensingof_menu' command - may be 'stage'
	    		cs.put("sensing_current", SENSING_OF_CURRENT_TIME);
                cs.put("sensing_touchingobject", TOUCHING_GENERAL);
                cs.put("sensing_keypressed", KEY_PRESSED_GENERAL);
                cs.put("sensing_touchingcolor", new SimpleCommand("touchingColor", false, "COLOR"));
		}//buildSensing

		/**
		 * control_start_as_clone is a SimpleEvent header rather than a statement, so it opens a
		 * block and returns true like the event opcodes.
		 */
		private final static void buildControl(HashMap<String, Command>  cs)
		{
	   		//Do commands
			
	    		cs.put("control_forever", FOREVER);
	    		cs.put("control_repeat", REPEAT_TIMES);
	    		cs.put("control_repeat_until", REPEAT_UNTIL);
	    		cs.put("control_wait_until", WAIT_UNTIL);
                cs.put("control_start_as_clone", new SimpleEvent("cloned"));
	    		cs.put("control_stop", STOP);
	    		cs.put("control_if", IF_SIMPLE);
	    		cs.put("control_if_else", IF_ELSE);
	    		cs.put("control_wait", new SimpleCommand("waitTime", true, "DURATION"));
	    		cs.put("control_delete_this_clone", DELETE_CLONE);
	    		cs.put("control_create_clone_of", CREATE_CLONE);
	    		
		}//buildControl
			
		/**
		 * Event header with no inputs: writes the fixed event name, a space and an open block,
		 * returning true because that block is left unclosed.
		 */
		private final static class SimpleEvent implements Command
			{
				private final String glitterEventName_;
				
				public SimpleEvent(String glitterEventName)
					{
						glitterEventName_=glitterEventName;
					}//Constructor
				
	    		@Override
	    		public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    			{
	    				scriptBuffer.print(glitterEventName_).space().startBlock();
	    				return true;
	    			}//outputGava
	    		
			    public boolean isValidRootLevel()
			    	{
			    		return true;
			    	}
			    
			};//SimpleEvent

		
    /**
     * Base for every command other than headers and UnknownCommand: supplies isValidRootLevel
     * returning false, leaving outputGava to subclasses.
     */
    private static abstract class AbstractNonRoot implements Command
	    {
	    public boolean isValidRootLevel()
		    {
		    	return false;
		    }
	    }//AbstractNonRoot

    
    /**
     * Writes an infix expression wrapped in parentheses, so nested operators keep their grouping
     * without precedence rules, e.g. add over a multiply gives (a+(b*c)) from the two inner
     * outputs.
     */
    private final static class BinaryCommand extends AbstractNonRoot implements Command
		{
			private final String glitterSymbol_, firstOpInputName_, secondOpInputName_;
			
			public BinaryCommand(String glitterSymbol, String firstOpInputName, String secondOpInputName)
				{
					glitterSymbol_=glitterSymbol;
					firstOpInputName_=firstOpInputName;
					secondOpInputName_=secondOpInputName;
				}//Constructor
			
			/**
			 * The three factories differ only in the input names read: NUM1/NUM2,
			 * OPERAND1/OPERAND2 or STRING1/STRING2.
			 */
			public static final BinaryCommand createNumeric(String glitterSymbol)
		    	{
		    		return new BinaryCommand(glitterSymbol, "NUM1", "NUM2");
		    	}//createNumeric
			
			public static final BinaryCommand createBoolean(String glitterSymbol)
		    	{
		    		return new BinaryCommand(glitterSymbol, "OPERAND1", "OPERAND2");
		    	}//createBoolean

			public static final BinaryCommand createString(String glitterSymbol)
		    	{
		    		return new BinaryCommand(glitterSymbol, "STRING1", "STRING2");
		    	}//createString

	    	/**
	    	 * No spaces are added around the symbol, so the spacing comes only from the operand
	    	 * output. With null inputs nothing is written.
	    	 */
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if(inputsValue!=null)
	    				{
	    					scriptBuffer.print("(");
	    					
				            inputsValue.outputGavaValue(firstOpInputName_, scriptBuffer);
				            scriptBuffer.print(glitterSymbol_);
	    					inputsValue.outputGavaValue(secondOpInputName_, scriptBuffer);
	    					
	    					scriptBuffer.print(")");
	    				}//if
	    			
	    			return false;
	    		}//outputGava
			
		}//class BinaryCommand

    /**
     * A missing operand makes the whole conjunction false, so a null inputs value or either empty
     * operand writes the literal false; otherwise it writes (OPERAND1&&OPERAND2).
     */
    private static final Command AND_COMMAND=new AbstractNonRoot()
		{
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if(inputsValue==null)
    					{
    						scriptBuffer.print("false");
    					}//if
    				else if(inputsValue.isInputEmpty("OPERAND1") || inputsValue.isInputEmpty("OPERAND2") )
    					{
    						scriptBuffer.print("false");
    					}//if
    				else
    					{
        					scriptBuffer.print("(");
        					
    				        inputsValue.outputGavaValue("OPERAND1", scriptBuffer);
    				        scriptBuffer.print("&&");
        					inputsValue.outputGavaValue("OPERAND2", scriptBuffer);
        					
        					scriptBuffer.print(")");
	    				}//else
	    			
	    			return false;
	    		}//outputGava
		};//AND_COMMAND

	/**
	 * An empty operand is dropped, because x || false equals x: both empty gives false, one empty
	 * writes the other operand alone, and both present gives (OPERAND1||OPERAND2). A null inputs
	 * value also writes false.
	 */
	private static final Command OR_COMMAND=new AbstractNonRoot()
		{
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if(inputsValue==null)
    					{
    						scriptBuffer.print("false");
    					}//if
    				else
	    				{
	    					boolean firstEmpty=inputsValue.isInputEmpty("OPERAND1");
	    			        boolean secondEmpty=inputsValue.isInputEmpty("OPERAND2");
    			        
	    			        if(firstEmpty)
	    			        	{
	    			        		if(secondEmpty)
	    			        			{
	    			        				scriptBuffer.print("false");
	    			        			}//if
	    			        		else
	    			        			{
	    			        				inputsValue.outputGavaValue("OPERAND2", scriptBuffer);
	    			        			}//else
	    			        	}//if
	    			        else
	    			        	{
	    			        		if(secondEmpty)
	    			        			{
	    			        				inputsValue.outputGavaValue("OPERAND1", scriptBuffer);
	    			        			}//if
	    			        		else
	    			        			{
	    	    			        		scriptBuffer.print("(");
	    			        				
	    				        			inputsValue.outputGavaValue("OPERAND1", scriptBuffer);
	    	            					scriptBuffer.print("||");
	    	            					
	    	    			        		inputsValue.outputGavaValue("OPERAND2", scriptBuffer);
	    	    			        		scriptBuffer.print(")");
	    			        			}//else
	    			        	}//else
	    				}//else
	    			return false;
	    		}//outputGava
		};//OR_COMMAND

    /**
     * Writes the symbol immediately followed by the single operand with no parentheses, e.g.
     * createBoolean with ! writes ! followed by the OPERAND value. Null inputs write nothing.
     */
    private final static class UnaryCommand extends AbstractNonRoot implements Command
		{
			private final String glitterSymbol_, valueName_;
			
			public UnaryCommand(String glitterSymbol, String valueName)
				{
					glitterSymbol_=glitterSymbol;
					valueName_=valueName;
				}//Constructor
			
			public static UnaryCommand createBoolean(String symbol)
				{
					return new UnaryCommand(symbol, "OPERAND");
				}//createBoolean
			
			public static UnaryCommand createNumberic(String symbol)
	    		{
	    			return new UnaryCommand(symbol, "NUM");
	    		}//createNumberic
			
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if(inputsValue!=null)
	    				{
	    					scriptBuffer.print(glitterSymbol_);
	    					
	    					inputsValue.outputGavaValue(valueName_, scriptBuffer);
	    				}//if
	    			
	    			return false;
	    		}//outputGava
			
		}//class UnaryCommand

    /**
     * Treats an empty operand as false, so a null or empty OPERAND writes true; otherwise it
     * writes ! followed by the operand.
     */
    private final static Command NOT_COMMAND=new AbstractNonRoot()
		{
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if((inputsValue==null)||(inputsValue.isInputEmpty("OPERAND")))
    					{
	    					scriptBuffer.print("true");
    					}//if
	    			else
	    				{
	    					scriptBuffer.print("!");
	    					
	    					inputsValue.outputGavaValue("OPERAND", scriptBuffer);
	    				}//else
	    			
	    			return false;
	    		}//outputGava
			
		};//NOT_COMMAND

    //Basic commands
    private final static class SimpleCommand extends AbstractNonRoot implements Command
		{
			/**
			 * Printed after Glitter and a dot, so a dotted value such as effect.clear yields
			 * Glitter.effect.clear().
			 */
			private final String glitterCommandName_;
			/**
			 * Input names written in order by outputGavaArguments; registrations that list no
			 * names pass an empty array.
			 */
			private final String[] parameterNames_;
	    	/**
	    	 * True for statement blocks, which get a semicolon and newline; false for reporters
	    	 * embedded in expressions.
	    	 */
	    	private final boolean isStatement_;
			
			public SimpleCommand(String glitterCommandName, boolean isStatement, String... parameterNames)
				{
					glitterCommandName_=glitterCommandName;
					isStatement_=isStatement;
					parameterNames_=parameterNames;
				}//Constructor
		    	
	    	/**
	    	 * Writes Glitter.name( then the arguments then ). A null inputs value is only logged,
	    	 * and the empty parentheses and optional terminator are still written so the output
	    	 * stays well formed.
	    	 */
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
            		scriptBuffer.print("Glitter").print(".").print(glitterCommandName_).print("(");
	    			if(inputsValue!=null)
				    	{
	    					inputsValue.outputGavaArguments(parameterNames_,scriptBuffer);
				    	}//if
	    			else
				    	{
	    					SimpleLogger.l("Null inputs value!");
				    	}//else
	    			
	    			scriptBuffer.print(")");
		            if(isStatement_)
			    	    {
					    	scriptBuffer.print(";").newLine();
		 		        }//if
	    			
	    			return false;
	    		}//outputGava
			
		}//class SimpleCommand

    /**
     * Resolves the sound's menu block itself and writes the command name with the menu's
     * SOUND_MENU name through psamplevar, instead of passing the input as an ordinary argument.
     */
    private final static class SimpleSoundCommand extends AbstractNonRoot implements Command
	    {
			private final String glitterCommandName_;
	    	private final boolean isStatement_;
	    	private final String soundParameterName_;
			
			public SimpleSoundCommand(String glitterCommandName, boolean isStatement, String soundParameterName)
				{
					glitterCommandName_=glitterCommandName;
					isStatement_=isStatement;
					soundParameterName_=soundParameterName;
				}//Constructor
		    	
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    		    S3Inputs inputsValue=baseJSON.getInputsValue();
	    		    
		    		// The fallback argument here is unknown rather than null, so the menu lookup
		    		// runs unconditionally and the null check below is on the fetched block
		    		// instead. A missing block writes a comment line in place of the call.
		    		String refId=inputsValue.getRefID(soundParameterName_, "unknown");

					Debug.println("RefID:", refId);
		    		S3BlockJSONBlock menuBlock=scriptBuffer.getLocalEnvironment().getGeneralBlockQuiet(refId);
		    		if(menuBlock!=null)
		    			{
		    				S3Fields menuFields=menuBlock.getFieldsValue();
		    				String varName=menuFields.getNameValue("SOUND_MENU");
		    				Debug.println("VAR NAME:", varName);
		    				Thread.dumpStack();//TEMP
		               		scriptBuffer.print(glitterCommandName_).print("(").psamplevar(varName);
		               		scriptBuffer.print(")");
				            if(isStatement_)
					    	    {
							    	scriptBuffer.print(";").newLine();
				 		        }//if
		    			}//if
		    		else
		    			{
		    				scriptBuffer.print("//Failed to read sound command").newLine();
		    			}//else
	    		    return false;
	    		}//outputGava
			
		};//class SimpleSoundCommand
		
    /**
     * Writes a fixed name with nothing else, for reporters that read a built-in value such as
     * mouseX.
     */
    private final static class SimpleVar extends AbstractNonRoot implements Command
		{
			private final String glitterVarName_;
			
			public SimpleVar(String glitterVarName)
				{
					glitterVarName_=glitterVarName;
				}//Constructor
			public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
				{
					scriptBuffer.print(glitterVarName_);
					
					return false;
				}//outputGava
		};//SimpleVar
		
    /**
     * Writes sCharAt with labelled arguments: text from STRING, index from LETTER, and a fixed
     * first: 1. Null inputs are only logged and nothing is written.
     */
    private final static Command CHAR_AT_COMMAND=new AbstractNonRoot()
	    {
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();

	    			if(inputsValue!=null)
				    	{
				    		scriptBuffer.print("sCharAt");
				    		scriptBuffer.print("(").print("text").print(": ");
				    		inputsValue.outputGavaValue("STRING", scriptBuffer);//TODO
				    		scriptBuffer.print(", ").print("index").print(": ");
				    		inputsValue.outputGavaValue("LETTER", scriptBuffer);//TODO
				    		scriptBuffer.print(", ").print("first").print(": 1)");
				    	}//if
	    			else
				    	{
	    					SimpleLogger.l("Null inputs value!");
				    	}//else
	    			
	    			return false;
	    		}//outputGava
		};//CHAR_AT_COMMAND

    /**
     * Writes a method call on the value of an input: the target input, a dot, the name and the
     * remaining inputs as arguments. Example: operator_contains registers target STRING1 and
     * parameter STRING2, giving STRING1.contains(STRING2) as a reporter.
     */
    private final static class InstanceCommand extends AbstractNonRoot implements Command
	    {
			private final String glitterCommandName_;
			private final String[] parameterNames_;
	    	private final boolean isStatement_;
	    	private final String targetName_;
			
			public InstanceCommand(String glitterCommandName, boolean isStatement, String targetName, String... parameterNames)
				{
					glitterCommandName_=glitterCommandName;
					isStatement_=isStatement;
					targetName_=targetName;
					parameterNames_=parameterNames;
				}//Constructor
		    	
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			if(inputsValue!=null)
				    	{
    				    	inputsValue.outputGavaValue(targetName_, scriptBuffer);
				    		scriptBuffer.print(".").print(glitterCommandName_).print("(");
				    		inputsValue.outputGavaArguments(parameterNames_,scriptBuffer);
				    		scriptBuffer.print(")");
				            if(isStatement_)
					    	    {
							    	scriptBuffer.print(";").newLine();
					 		    }//if
				    	}//if
	    			else
				    	{
	    					SimpleLogger.l("Null inputs value!");
				    	}//else
	    			
	    			return false;
	    		}//outputGava
			
		}//class InstanceCommand

    /**
     * Like InstanceCommand, but the receiver comes from a field rather than an input. Null fields
     * log and write nothing; null inputs log but still write the empty parentheses and the
     * optional terminator.
     */
    private final static class FieldBasedInstanceCommand extends AbstractNonRoot implements Command
	    {
			private final String glitterCommandName_;
			private final String[] parameterNames_;
	    	private final boolean isStatement_;
	    	private final String variableFieldName_;
			
			public FieldBasedInstanceCommand(String glitterCommandName, boolean isStatement, String variableFieldName, String... parameterNames)
				{
					glitterCommandName_=glitterCommandName;
					isStatement_=isStatement;
					variableFieldName_=variableFieldName;
					parameterNames_=parameterNames;
				}//Constructor
		    	
	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
	    			S3Fields fieldsValue=baseJSON.getFieldsValue();

	    			
	    			if(fieldsValue!=null)
				    	{
	    			    	fieldsValue.outputGavaValue(variableFieldName_, scriptBuffer);
				    		scriptBuffer.print(".").print(glitterCommandName_).print("(");
				    		
					    	if(inputsValue!=null)
						    	{
						    		inputsValue.outputGavaArguments(parameterNames_,scriptBuffer);
						    	}//if
			    			else
						    	{
			    					SimpleLogger.l("Null inputs value!");
						    	}//else
	    			
				            scriptBuffer.print(")");
				            
				            if(isStatement_)
					    	    {
							    	scriptBuffer.print(";").newLine();
					 		    }//if
				    	}//if
	    			else
				    	{
	    					SimpleLogger.l("Null fields value!");
				    	}//else
	    			
	    			return false;
	    		}//outputGava
			
		}//class FieldBasedInstanceCommand
	  
    /**
     * Writes a fixed variable, a space and an operation symbol, then one input as the right-hand
     * side. Example: motion_setx gives spriteX = followed by the X value and, being a statement,
     * the terminator.
     */
    private final static class OperationCommand extends AbstractNonRoot implements Command
	    {
			private final String valueName_;
	    	private final boolean isStatement_;
	    	private final String glitterOperationSymbol_;
	    	private final String glitterVariableName_;
			
			public OperationCommand(String glitterVariableName, String glitterOperationSymbol, boolean isStatement, String valueName)
				{
					glitterVariableName_=glitterVariableName;
					glitterOperationSymbol_=glitterOperationSymbol;
					isStatement_=isStatement;
					valueName_=valueName;
				}//Constructor

	    	public boolean outputGava(String myRefID, S3GlitterTestPrettyPrinter scriptBuffer, S3BlockJSONBlock baseJSON)
	    		{
	    			S3Inputs inputsValue=baseJSON.getInputsValue();
		    		scriptBuffer.print(glitterVariableName_).print(" ").print(glitterOperationSymbol_);
                	if(inputsValue!=null)
				    	{
                		    inputsValue.outputGavaValue(valueName_, scriptBuffer);
				    	}//if
	    			else
				    	{
	    					SimpleLogger.l("Null inputs value!");
				    	}//else
	    			
		            if(isStatement_)
			    	    {
					    	scriptBuffer.print(";").newLine();
		 		        }//if
	    			
	    			return false;
	    		}//outputGava

		}//class OperationCommand

		/**
		 * Must stay below every static Command it registers: static fields initialise in textual
		 * order, and a builder run earlier would read the later constants as null, so getCommand
		 * would treat those opcodes as misses.
		 */
		public static final S3CommandManager GLOBALS=new S3CommandManager();


}//S3CommandManager
