/*
 * Supplies the receivers that a Scratch 3 JSON import feeds while it walks a block's inputs and
 * fields and a target's variables and lists. The single shared instance only hands out builders,
 * and each builder owns the result object it fills. Inputs and fields builders pass JSON object
 * content into an S3Inputs or S3Fields. The variable and list builders act as the JSON array
 * receiver themselves, take the name from element 0 and the value from later elements, and build
 * the result only when getResult is called.
 */
package org.syrabex.glitter.s3general;

import org.syrabex.glitter.s3import.S3Fields;
import org.syrabex.glitter.s3import.S3Inputs;
import org.syrabex.glitter.s3import.S3List;
import org.syrabex.glitter.s3import.S3Variable;
import org.syrabex.glitter.walnut.json.s3.support.FieldsInS3BlockBuilder;
import org.syrabex.glitter.walnut.json.s3.support.InputsInS3BlockBuilder;
import org.syrabex.glitter.walnut.json.s3.support.ListsInS3TargetBuilder;
import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.glitter.walnut.json.s3.support.VariablesInS3TargetBuilder;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleValue;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public class Scratch3JSONBuilderBaseImpl implements Scratch3BuilderBase
{
  public static final Scratch3JSONBuilderBaseImpl INSTANCE = new Scratch3JSONBuilderBaseImpl();
  
  private Scratch3JSONBuilderBaseImpl()
  {
    ;
  }

  // ############### DEFINITIONS ###############
  private static final class InputsBuilder implements InputsInS3BlockBuilder
  {
    @Override
    public JSONStyleArray getJSONArrayTarget( int elementCount )
    {
      // Array content at this level is not stored; it is sent to the shared JSONStyleArray.DEBUG
      // target. Only object content reaches the result.
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject getJSONObjectTarget()
    {
      // Object members go into the S3Inputs that getResult later returns, so there is one result
      // instance per builder.
      return inputs_.createJSONObject();
    }

    @Override
    public S3Inputs getResult()
    {
      return inputs_;
    }
    
    // ############### PRIVATE DATA #####################
    private final S3Inputs inputs_ = new S3Inputs();
  };
  
  @Override
  public InputsInS3BlockBuilder createNewInputsInS3BlockBuilder()
  {
    return new InputsBuilder();
  }
  
  // ############### DEFINITIONS ###############
  private static final class FieldsBuilder implements FieldsInS3BlockBuilder
  {
    @Override
    public JSONStyleArray getJSONArrayTarget( int elementCount )
    {
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject getJSONObjectTarget()
    {
      // Same pattern as InputsBuilder: object members are stored in the S3Fields owned by this
      // builder.
      return inputs_.createJSONObject();
    }

    @Override
    public S3Fields getResult()
    {
      return inputs_;
    }
    
    // ############### PRIVATE DATA #####################
    private final S3Fields inputs_ = new S3Fields();
  };
  
  @Override
  public FieldsInS3BlockBuilder createNewFieldsInS3BlockBuilder()
  {
    return new FieldsBuilder();
  }
  
  @Override
  public void outputInputsInS3BlockJSON( PrettyPrinter pp, S3Inputs value )
  {
    throw Debug.finishMeMarker();
  }
  
  @Override
  public void outputFieldsInS3BlockJSON( PrettyPrinter pp, S3Fields value )
  {
    throw Debug.finishMeMarker();
  }

  @Override
  public VariablesInS3TargetBuilder createNewVariablesInS3TargetBuilder()
  {
    return new VariablesBuilder();
  }

  @Override
  public void outputVariablesInS3TargetJSON( PrettyPrinter pp, S3Variable value )
  {
    throw Debug.finishMeMarker();
  }
  
  @Override
  public ListsInS3TargetBuilder createNewListsInS3TargetBuilder()
  {
    return new ListBuilder();
  }
  
  @Override
  public void outputListsInS3TargetJSON( PrettyPrinter pp, S3List value )
  {
    throw Debug.finishMeMarker();
  }
  
  // ############### PRIVATE DATA #####################
  private static final class ListBuilder implements ListsInS3TargetBuilder, JSONStyleArray
  {
    @Override
    public JSONStyleArray getJSONArrayTarget( int elementCount )
    {
      // A list entry needs at least the name and the value array. A shorter array is logged and
      // its content routed to the DEBUG sink.
      if ( elementCount >= 2 )
      {
        return this;
      }
      SimpleLogger.le( "Unexpected variable array in S3 JSON import" );
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject getJSONObjectTarget()
    {
      SimpleLogger.le( "Unexpected object target in S3 JSON variable import" );
      return JSONStyleObject.DEBUG;
    }

    @Override
    public S3List getResult()
    {
      // If the JSON held no value array, the list is created empty, not with a null array.
      return new S3List( variableName_, initialValues_ != null ? initialValues_ : new SimpleValue[0] );
    }

    @Override
    public void addIntValue( int index, long value )
    {
      ;
    }

    @Override
    public void addStringValue( int index, String value )
    {
      if ( index == 0 )
      {
        variableName_ = value;
      } 
    }

    @Override
    public void addRealValue( int index, double value )
    {
      ;
    }

    @Override
    public void addBooleanValue( int index, boolean value )
    {
      ;
    }

    @Override
    public void addNullValue( int index )
    {
      ;
    }

    @Override
    public JSONStyleArray addArrayValueQuiet( int index, int elementCount )
    {
      // The array is sized from the announced element count before any element arrives. A second
      // nested array would replace the first.
      initialValues_ = new SimpleValue[elementCount];
      return new ListValuesBuilder( initialValues_ );
    }

    @Override
    public JSONStyleObject addObjectValueQuiet( int index )
    {
      SimpleLogger.le( "Strange value for variable def" );
      return JSONStyleObject.DEBUG;
    }
    
    // ############### PRIVATE DATA #####################
    private SimpleValue[] initialValues_ = null;
    private String variableName_;
  };
  
  // ############### DEFINITIONS ###############
  private static final class ListValuesBuilder implements JSONStyleArray
  {
    /**
     * Each slot gets a fresh SimpleValue up front, so the add calls can set values by index
     * without null checks. A JSON null leaves its slot at the SimpleValue default.
     */
    public ListValuesBuilder( SimpleValue[] initialValuesStore )
    {
      initialValuesStore_ = initialValuesStore;
      for ( int i = initialValuesStore.length - 1; i >= 0; --i )
      {
        initialValuesStore[i] = new SimpleValue();
      }
    }

    @Override
    public void addIntValue( int index, long value )
    {
      initialValuesStore_[index].longValue( value );
    }

    @Override
    public void addStringValue( int index, String value )
    {
      initialValuesStore_[index].stringValue( value );
    }

    @Override
    public void addRealValue( int index, double value )
    {
      initialValuesStore_[index].doubleValue( value );
    }

    @Override
    public void addBooleanValue( int index, boolean value )
    {
      initialValuesStore_[index].booleanValue( value );
    }

    @Override
    public void addNullValue( int index )
    {
      ;
    }

    @Override
    public JSONStyleArray addArrayValueQuiet( int index, int elementCount )
    {
      SimpleLogger.le( "Unexpected array object for list elements" );
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject addObjectValueQuiet( int index )
    {
      SimpleLogger.le( "Unexpected general object for list elements" );
      return JSONStyleObject.DEBUG;
    }

    // ############### PRIVATE DATA #####################
    private final SimpleValue[] initialValuesStore_;
  };
  
  // ############### DEFINITIONS ###############
  private static final class VariablesBuilder implements VariablesInS3TargetBuilder, JSONStyleArray
  {
    public VariablesBuilder()
    {
      ;
    }
    
    @Override
    public JSONStyleArray getJSONArrayTarget( int elementCount )
    {
      if ( elementCount >= 2 )
      {
        return this;
      }
      SimpleLogger.le( "Unexpected variable array in S3 JSON import" );
      // The stack trace shows which caller passed the short array.
      Thread.dumpStack();
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject getJSONObjectTarget()
    {
      SimpleLogger.le( "Unexpected object target in S3 JSON variable import" );
      return JSONStyleObject.DEBUG;
    }

    @Override
    public S3Variable getResult()
    {
      return new S3Variable( variableName_, variableInitialValue_ );
    }

    @Override
    public void addIntValue( int index, long value )
    {
      assert index == 1;
      variableInitialValue_.longValue( value );
    }
    
    /**
     * Accepts an optional leading '-' followed by digits only. For example, "-123" passes and
     * "1e5" does not; the empty string is rejected.
     */
    private static final boolean isAllDigits( String value )
    {
      int length = value.length();
      if ( length == 0 )
      {
        return false;
      }
      
      int index = value.charAt( 0 ) == '-' ? 1 : 0;
      while ( index < length )
      {
        if ( !Character.isDigit( value.charAt( index ) ) )
        {
          return false;
        }
        ++index;
      }
      return true;
    }

    @Override
    public void addStringValue( int index, String value )
    {
      if ( index == 0 )
      {
        variableName_ = value;
      } 
      else
      {
        assert index == 1;
        try
        {
          // Numeric strings are stored as numbers, not text. For example, "42" and "3.0" become
          // the longs 42 and 3, "4.5" stays a double, and text that does not parse is kept as an
          // interpreted string.
          double doubleVersion = Double.parseDouble( value );
          if ( Double.isNaN( doubleVersion ) )
          {
            variableInitialValue_.doubleValue( Double.NaN );
          } else
          if ( Double.isInfinite( doubleVersion ) )
          {
            // Values beyond double range, such as a 400-digit integer, parse to infinity. An
            // all-digit string keeps its exact text as a string value. Anything else, such as
            // "1e400" or "-Infinity", keeps the signed infinity.
            long intVersion = (long)doubleVersion;
            if ( String.valueOf( intVersion ).equals( value ) )
            {
              variableInitialValue_.longValue( intVersion );
            } else
            if ( isAllDigits( value ) )
            {
              variableInitialValue_.stringValue( value );
              Debug.println( "Big number:", value );
            } else
            if ( doubleVersion < 0 )
            {
              variableInitialValue_.doubleValue( Double.NEGATIVE_INFINITY );
            } else
            {
              variableInitialValue_.doubleValue( Double.POSITIVE_INFINITY );
            }// if ( String.valueOf( intVersion ).equals( value ) ) ... else
          } else
          {
            // The cast clamps large values, so "1e20" becomes Long.MAX_VALUE, which differs from
            // 1e20 and keeps the double. A string of "-0" compares equal to 0 and is stored as the
            // long 0.
            long intVersion = (long)doubleVersion;
            if ( intVersion == doubleVersion )
            {
              variableInitialValue_.longValue( intVersion );
            } else
            {
              variableInitialValue_.doubleValue( doubleVersion );
            }// if ( intVersion == doubleVersion )
          }// if ( Double.isNaN( doubleVersion ) ) ... if ( Double.isInfinite( doubleVersion ) )
        } catch ( NumberFormatException e )
        {
          variableInitialValue_.stringValue( StringUtils.interpretString( value ) );
        }// try ... catch
      }// if ( index == 0 )
    }

    @Override
    public void addRealValue( int index, double value )
    {
      assert index == 1;
      variableInitialValue_.doubleValue( value );
    }

    @Override
    public void addBooleanValue( int index, boolean value )
    {
      // Index 2 holds the flag that marks a variable as cloud-stored. It is only logged, so such a
      // variable imports as an ordinary one.
      if ( index == 1 )
      {
        variableInitialValue_.booleanValue( value );
      } else
      if ( index == 2 )
      {
        // is cloud variable.
        Debug.println( "Persistent variable found but not handled" );
      } else
      {
        Thread.dumpStack();
      }
    }

    @Override
    public void addNullValue( int index )
    {
      assert index == 1;
      variableInitialValue_.nullValue();
    }

    @Override
    public JSONStyleArray addArrayValueQuiet( int index, int elementCount )
    {
      SimpleLogger.le( "Strange value for variable def" );
      return JSONStyleArray.DEBUG;
    }

    @Override
    public JSONStyleObject addObjectValueQuiet( int index )
    {
      SimpleLogger.le( "Strange value for variable def" );
      return JSONStyleObject.DEBUG;
    }
    
    // ############### PRIVATE DATA #####################
    private String variableName_;
    /**
     * A single value object is changed in place by whichever add call matches index 1. If index 1
     * is never sent, getResult uses its default state.
     */
    private final SimpleValue variableInitialValue_ = new SimpleValue();
  };
  
  /**
   * Prints how the special double values render through Debug.println, the same values the
   * variable string parsing can produce.
   */
  public static final void main( String[] args )
  {
    Debug.println( "Number test" );
    Debug.println( "Infinity:", Double.POSITIVE_INFINITY );
    Debug.println( "-Infinity:", Double.NEGATIVE_INFINITY );
    Debug.println( "NaN", Double.NaN );
  }
};
