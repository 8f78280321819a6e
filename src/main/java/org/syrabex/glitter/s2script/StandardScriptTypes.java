/*
 * Turns the header block of a Scratch 2 script into a ScriptType that wraps the script's
 * statements in a Glitter test-language block. getTypeFromScratch2JSON reads the block label at
 * element 0 of the command array and picks a shared constant instance or builds a typed instance
 * from the later elements. Any label it does not recognise becomes UnknownType. Each type's
 * buildTestLanguage prints a header and " {", indents, delegates the body to the statement block,
 * then closes with "}". Only ProcDef does work in initiateEnvironment: it registers its block name
 * with the environment.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

import shell.library.SimpleJSONArrayStore;

public class StandardScriptTypes
{
  public static final String ON_RECEIVE_SCRATCH_2_LABEL = "whenIReceive";
  
  private static final String PROC_DEF_SCRATCH_2_LABEL = "procDef";
  
  /**
   * Green-flag scripts have no arguments, so one shared instance serves every script with this
   * label.
   */
  public static final ConstantScriptType ON_FLAG = new ConstantScriptType()
  {
    @Override
    public String getScratch2Label()
    {
      return "whenGreenFlag";
    }
  
    @Override
    public void buildTestLanguage( ImportStatementBlock settings, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      // The indent must be raised before the body prints and lowered after it so the closing brace
      // lines up with the header; every type below follows the same open/body/close order.
      printer.print( "flag" ).print( " {" ).increaseIndent().newLine();
      settings.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  public static final ConstantScriptType ON_SPRITE_CLICKED = new ConstantScriptType()
  {
    @Override
    public String getScratch2Label()
    {
      return "whenClicked";
    }
  
    @Override
    public void buildTestLanguage( ImportStatementBlock settings, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      printer.print( "clicked" ).print( " {" ).increaseIndent().newLine();
      settings.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  public static final ConstantScriptType ON_CLONED = new ConstantScriptType()
  {
    @Override
    public String getScratch2Label()
    {
      return "whenCloned";
    }
  
    @Override
    public void buildTestLanguage( ImportStatementBlock settings, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      printer.print( "cloned" ).print( " {" ).increaseIndent().newLine();
      settings.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  /**
   * Fallback for headers that are not recognised, including sensor triggers other than timer and
   * loudness. The body is still printed, inside an "unknown { ... }" wrapper.
   */
  public static final class UnknownType implements ScriptType
  {
    private final SimpleJSONArrayStore commandStore_;
    
    public UnknownType( SimpleJSONArrayStore commandStore )
    {
      commandStore_ = commandStore;
    }
    
    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      printer.print( "unknown" ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }
  };
  
  public static final class OnMessage implements ScriptType
  {
    private String eventName_;
    
    public OnMessage( String eventName )
    {
      eventName_ = eventName;
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      // The raw Scratch message name is not printed directly; the environment maps it to the
      // Glitter message name first.
      printer.print( "on " ).print( environment.getGlitterMessageName(eventName_) ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  public static final class OnKeyPressed implements ScriptType
  {
    private String keyText_;
    
    public OnKeyPressed( String keyText )
    {
      keyText_ = keyText;
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      // The key text comes from element 1 of the header and is printed through pstring, not print.
      printer.print( "key" ).space().pstring( keyText_ ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  public static final class OnSceneStart implements ScriptType
  {
    private String backdropName_;
    
    public OnSceneStart( String backdropName )
    {
      backdropName_ = backdropName;
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      printer.print( "backdrop" ).space().pstring( backdropName_ ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  /**
   * Covers both sensor triggers; the keyword is "timer" or "loudness" and the threshold is an int,
   * so a header "timer > 10" prints as "timer > 10 {".
   */
  public static final class OnGreaterThan implements ScriptType
  {
    private final int value_;
    private final String glitterKeyword_;
    
    public OnGreaterThan( String glitterKeyword, int value )
    {
      glitterKeyword_ = glitterKeyword;
      value_ = value;
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      printer.print( glitterKeyword_ ).print( " > " ).pint( value_ ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      ;
    }
  };
  
  /**
   * Parameters form a singly linked list built back to front, where each node points at the one
   * declared before it. Printing recurses into previous_ first so the output follows declaration
   * order.
   */
  private static final class DoubleProcParameter implements ProcParameter
  {
    private final String paramterName_;
    private final double defaultValue_;
    private final ProcParameter previous_;
    
    public DoubleProcParameter( String paramterName, double defaultValue, ProcParameter previous )
    {
      paramterName_ = paramterName;
      defaultValue_ = defaultValue;
      previous_ = previous;
    }

    @Override
    public void addToTest( GlitterTestPrettyPrinter printer )
    {
      if ( previous_ != null )
      {
        previous_.addToTest( printer );
        printer.print( ", " );
      }
      printer.print( "double "  ).pregisterparam( paramterName_ );
      // A default of exactly 0 is left out, so a double parameter defaulting to 0 prints as just
      // its name, while 2.5 prints with "=2.5".
      if ( defaultValue_ != 0 )
      {
        printer.print( "=" ).pdouble( defaultValue_ );
      }
    }
  };
  
  private static final class StringProcParameter implements ProcParameter
  {
    private final String paramterName_;
    private final String defaultValue_;
    private final ProcParameter previous_;
    
    public StringProcParameter( String paramterName, String defaultValue, ProcParameter previous )
    {
      paramterName_ = paramterName;
      defaultValue_ = defaultValue;
      previous_ = previous;
    }

    @Override
    public void addToTest( GlitterTestPrettyPrinter printer )
    {
      if ( previous_ != null )
      {
        previous_.addToTest( printer );
        printer.print( ", " );
      }
      printer.print( "String " ).pregisterparam( paramterName_ );
      // An empty default string is left out in the same way, so only non-empty defaults print with
      // "=".
      if ( defaultValue_.length() > 0 )
      {
        printer.print( "=" ).pstring( defaultValue_ );
      }
    }
  };
  
  private static final class BooleanProcParameter implements ProcParameter
  {
    private final String paramterName_;
    private final boolean defaultValue_;
    private final ProcParameter previous_;
    
    public BooleanProcParameter( String paramterName, boolean defaultValue, ProcParameter previous )
    {
      paramterName_ = paramterName;
      defaultValue_ = defaultValue;
      previous_ = previous;
    }

    @Override
    public void addToTest( GlitterTestPrettyPrinter printer )
    {
      if ( previous_ != null )
      {
        previous_.addToTest( printer );
        printer.print( ", " );
      }
      // Boolean parameters always print their default, including false.
      printer.print( "boolean " ).pregisterparam( paramterName_ ).print( "=" ).pboolean( defaultValue_ );
    }
  };
  
  /**
   * A custom block definition. The constructor derives the block name and typed parameter list
   * from the Scratch proc spec string.
   */
  public static final class ProcDef implements ScriptType
  {
    private boolean isTurbo_;
    private final String procName_;
    private final ProcParameter parameters_;
    private final String procDetails_;
    
    @SuppressWarnings( "null" )
    public ProcDef( String procDetails, String[] parameterNames, SimpleJSONArrayStore defaultValues, boolean isTurbo )
    {
      // The unparsed spec is kept because initiateEnvironment uses it as the key for the
      // block-name mapping.
      procDetails_ = procDetails;
      isTurbo_ = isTurbo;
      
      SimpleStringBuffer usedName = new SimpleStringBuffer();
      int index = 0;
      int detailsLength = procDetails.length();
      int currentParameterIndex = 0;
      ProcParameter parameterList = null;
  
      // Process the procDetails to get the name and initial parameter list.
      
      while ( index < detailsLength )
      {
        // Whitespace is skipped, not copied, so the words of the spec run together in the name.
        // For example, "move %n steps" yields the name text "movesteps" before sanitising.
        char c = procDetails.charAt( index );
        if ( Character.isWhitespace( c ) )
        {
          ++index;
          continue;
        }
        
        if ( c == '%' )
        {
          // A '%' followed by a type letter consumes one parameter slot. A trailing '%' at the
          // very end of the spec ends the loop without adding anything.
          ++index;
          if ( index < detailsLength )
          {
            c = procDetails.charAt( index );
            // If the spec has more '%' markers than there are parameter names, the extra markers
            // still advance currentParameterIndex but add no parameter.
            if ( currentParameterIndex < parameterNames.length )
            {
              String parameterName = parameterNames[currentParameterIndex];
              switch( c )
              {
                default :
                  Debug.println( "Unknown paramter type:", c );
                  // Fall through!
                case 's' :
                  // Defaults are read by the same position as the name. A missing or mistyped
                  // entry falls back to "", 0 or false, which the parameter printers then omit,
                  // except for booleans.
                  String value = defaultValues.getStringAtChecked( currentParameterIndex, "" );
                  parameterList = new StringProcParameter( parameterName, value, parameterList );
                  break;
                  
                case 'n' :
                  double dvalue = defaultValues.getDoubleAtChecked( currentParameterIndex, 0 );
                  parameterList = new DoubleProcParameter( parameterName, dvalue, parameterList );
                  break;
                  
                case 'b' :
                  boolean bvalue = defaultValues.getBooleanAtChecked( currentParameterIndex, false );
                  parameterList = new BooleanProcParameter( parameterName, bvalue, parameterList );
                  break;
              };
            }
            // Both counters advance past the type letter even when no parameter was created, so
            // the type letter never leaks into the name.
            ++currentParameterIndex;
            ++index;
          }
        }
        else
        {
          usedName.append( c );
          ++index;
        }
      }
      
      // With "move %n steps" and names {"dist"}, this leaves a sanitised "movesteps" and one
      // DoubleProcParameter named "dist".
      procName_ = GlitterUtils.getSanitizedID( usedName.toString() );
      parameters_ = parameterList;
    }

    @Override
    public void initiateEnvironment( S2ScriptEnvironment environment )
    {
      // Maps the raw spec to the sanitised name, so that calls to this procedure elsewhere can
      // resolve to the printed block name.
      environment.setBlockName( procDetails_, procName_ );
    }

    @Override
    public void buildTestLanguage( ImportStatementBlock statements, GlitterTestPrettyPrinter printer, S2ScriptEnvironment environment )
    {
      // The definition prints into a child printer made for a block, not into the caller's
      // printer.
      printer = printer.createBlockChild();
      // Turbo procedures get the "block*" keyword. For example, "block* movesteps(double dist) {"
      // for a turbo definition with a zero default.
      printer.print( isTurbo_ ? "block* " : "block " ).print( procName_ ).print( "(" );
      if ( parameters_ != null )
      {
        parameters_.addToTest( printer );
      }
      printer.print( ")" ).print( " {" ).increaseIndent().newLine();
      statements.buildTestLanguage( printer, environment );
      printer.decreaseIndent().print( "}" ).newLine();
    }
  };
  
  /**
   * This must stay below the three constants. Static fields initialise in text order, so placing
   * it earlier would fill the array with nulls.
   */
  public static final ConstantScriptType[] CONSTANT_TYPES = new ConstantScriptType[] { ON_FLAG, ON_SPRITE_CLICKED, ON_CLONED };
  
  public static final ScriptType getTypeFromScratch2JSON( SimpleJSONArrayStore commandStore )
  {
    String blockName = commandStore.getStringAtChecked( 0, "" );
    // Labels are compared exactly, case-sensitively, and a missing element 0 reads as "", which
    // matches no label and ends in UnknownType.
    for ( int i = CONSTANT_TYPES.length - 1; i >= 0; --i )
    {
      if ( CONSTANT_TYPES[i].getScratch2Label().equals( blockName ) )
      {
        return CONSTANT_TYPES[i];
      }
    }
    
    if ( blockName.equals( ON_RECEIVE_SCRATCH_2_LABEL ) )
    {
      return new OnMessage( commandStore.getStringAtChecked( 1, "" ) );
    }
    
    if ( blockName.equals( "whenSceneStarts" ) )
    {
      return new OnSceneStart( commandStore.getStringAtChecked( 1, "" ) );
    }
    
    if ( blockName.equals( "whenKeyPressed" ) )
    {
      return new OnKeyPressed( commandStore.getStringAtChecked( 1, "" ) );
    }
    
    // The sensor name defaults to "timer" and the threshold to 10 when those elements are missing.
    // A sensor name that is present but neither timer nor loudness gives UnknownType.
    if ( blockName.equals( "whenSensorGreaterThan" ) )
    {
      String type = commandStore.getStringAtChecked( 1, "timer" );
      int value = commandStore.getIntAtChecked( 2, 10 );
      if ( type.equals( "timer" ) )
      {
        return new OnGreaterThan( "timer", value );
      }
      if ( type.equals( "loudness" ) )
      {
        return new OnGreaterThan( "loudness", value );
      }
      return new UnknownType( commandStore );
    }
    
    if ( blockName.equals( PROC_DEF_SCRATCH_2_LABEL ) )
    {
      // Elements are the spec string, the parameter-name array, the default-value array and the
      // turbo flag, with false used when element 4 is missing.
      return new ProcDef( commandStore.getStringAtChecked( 1, "moof" ), commandStore.getStringArrayAtChecked( 2 ),
        commandStore.getArrayAtCheckedQuiet( 3 ), commandStore.getBooleanAtChecked( 4, false ) );
    }
    
    return new UnknownType( commandStore );
  }
  
  // ############### INTERFACES ###############
  public interface ConstantScriptType extends ScriptType
  {
    public String getScratch2Label();
  };
  
  // ############### PRIVATE DATA #####################
  private interface ProcParameter
  {
    public void addToTest( GlitterTestPrettyPrinter printer );
  };
};
