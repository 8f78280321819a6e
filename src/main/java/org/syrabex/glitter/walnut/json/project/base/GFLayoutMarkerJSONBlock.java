/*
 * Holds one layout marker record (a marker ID, a variable name, a colour and x/y coordinates) and
 * writes it either as a JSON object or as "name = value" lines. One instance takes incoming values
 * through two sets of callbacks: object-style ones keyed by member name, and array-style ones
 * keyed by position 0 to 4 in the order markerID, variableName, colour, x, y. A number sent to a
 * text field is stored as its decimal string. A string sent to x or y is ignored, as are booleans
 * and nested containers. The nested ArrayBuilder fills a caller-supplied array with default blocks
 * and returns each one so the caller can populate it.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GFLayoutMarkerJSONBlock implements JSONStyleObject, JSONStyleArray
   {
   private final GFProjectInfoBuilderBase  builderBase_;
   /**
    * Starts true and changes only through setIsActive; neither output method consults it.
    */
   private       boolean                   active_ = true;

   private       String                    markerIDValue_;
   private       String                    variableNameValue_;
   private       String                    colourValue_;
   private       double                    xValue_;
   private       double                    yValue_;

   /**
    * Stores the arguments as given with no checks, so null strings are accepted and later printed
    * as they stand.
    */
   public GFLayoutMarkerJSONBlock 
      (GFProjectInfoBuilderBase builderBase, String markerIDValue,
       String variableNameValue, String colourValue, double xValue,
       double yValue)
      {
      builderBase_ = builderBase;
      markerIDValue_ = markerIDValue;
      variableNameValue_ = variableNameValue;
      colourValue_ = colourValue;
      xValue_ = xValue;
      yValue_ = yValue;
      }

   /**
    * Replaces all five values but leaves the builder base and the active flag unchanged.
    */
   public final void setAll (String markerIDValue, String variableNameValue,
                             String colourValue, double xValue, double yValue)
      {
      markerIDValue_ = markerIDValue;
      variableNameValue_ = variableNameValue;
      colourValue_ = colourValue;
      xValue_ = xValue;
      yValue_ = yValue;
      }

   /**
    * Starts with empty strings and zero coordinates; the float literals widen to 0.0 doubles.
    * ArrayBuilder calls this for every new element before filling it.
    */
   public static final GFLayoutMarkerJSONBlock createDefault 
      (GFProjectInfoBuilderBase builderBase)
      {
      return 
         (new GFLayoutMarkerJSONBlock 
          (builderBase, "", "", "", 0.000000000000e+000F, 
           0.000000000000e+000F));
      }

   public final void setIsActive (boolean v) { active_ = v; }

   public final boolean isActive () { return active_; }

   /**
    * Accepts every state, including null or empty strings.
    */
   public final boolean isValid ()
      {
      return true;
      }

   /**
    * Writes the fields in the fixed order markerID, variableName, colour, x, y inside braces, with
    * the body indented one level. Each field begins with newItem on one tracker built with the ",
    * " delimiter, so separators between fields come from the tracker.
    */
   public final void outputJSON (PrettyPrinter pp)
      {
      DelimiterTracker dt = new DelimiterTracker (", ", true, pp);
      pp.print("{").newLine().increaseIndent();
      dt.newItem().pstring("markerID").print(": ").pstring(markerIDValue_);
      dt.newItem().pstring("variableName").print(": ").pstring
         (variableNameValue_);
      dt.newItem().pstring("colour").print(": ").pstring(colourValue_);
      dt.newItem().pstring("x").print(": ").pdouble(xValue_);
      dt.newItem().pstring("y").print(": ").pdouble(yValue_);
      pp.newLine().decreaseIndent().print("}");
      }

   /**
    * Prints bare "name = value" lines without quotes or braces; unlike outputJSON it ends with a
    * newline after y.
    */
   public final void prettyPrint (PrettyPrinter pp)
      {
      pp.print("markerID").print(" = ").print(markerIDValue_).newLine();
      pp.print("variableName").print(" = ").print(variableNameValue_).newLine();
      pp.print("colour").print(" = ").print(colourValue_).newLine();
      pp.print("x").print(" = ").pdouble(xValue_).newLine();
      pp.print("y").print(" = ").pdouble(yValue_).newLine();
      }

   public final GFProjectInfoBuilderBase getBuilderBase ()
      {
      return builderBase_;
      }

   /**
    * A long widens to double for x and y; for a text field, 42 is stored as "42". Unknown names
    * are ignored, a repeated name overwrites the earlier value, and a null name throws
    * NullPointerException from equals.
    */
   @Override
   public final void addIntMember (String name, long value)
      {
      if (name.equals("x")) xValue_ = value;
      if (name.equals("y")) yValue_ = value;
      if (name.equals("markerID")) markerIDValue_ = String.valueOf(value);
      if (name.equals("variableName")) 
         variableNameValue_ = String.valueOf(value);
      if (name.equals("colour")) colourValue_ = String.valueOf(value);
      }

   /**
    * A real sent to a text field is stored through String.valueOf(double), so 3.0 becomes "3.0".
    */
   @Override
   public final void addRealMember (String name, double value)
      {
      if (name.equals("x")) xValue_ = value;
      if (name.equals("y")) yValue_ = value;
      if (name.equals("markerID")) markerIDValue_ = String.valueOf(value);
      if (name.equals("variableName")) 
         variableNameValue_ = String.valueOf(value);
      if (name.equals("colour")) colourValue_ = String.valueOf(value);
      }

   /**
    * Strings named x or y are dropped, and the coordinates keep their previous values.
    */
   @Override
   public final void addStringMember (String name, String value)
      {
      if (name.equals("markerID")) markerIDValue_ = value;
      if (name.equals("variableName")) variableNameValue_ = value;
      if (name.equals("colour")) colourValue_ = value;
      }

   /**
    * No field is boolean, so every boolean member is ignored.
    */
   @Override
   public final void addBooleanMember (String name, boolean value)
      {
      }

   /**
    * Only the three text fields can become null; a null for x or y is ignored because primitive
    * doubles keep their value.
    */
   @Override
   public final void addNullMember (String name)
      {
      if (name.equals("markerID")) markerIDValue_ = null;
      if (name.equals("variableName")) variableNameValue_ = null;
      if (name.equals("colour")) colourValue_ = null;
      }

   /**
    * Nested arrays and objects are not supported as members; returning null leaves them for the
    * caller to handle.
    */
   @Override
   public final JSONStyleArray 
      addArrayMemberQuiet (String name, int arrayHint)
      {
      return null;
      }

   @Override
   public final JSONStyleObject addObjectMemberQuiet 
      (String name)
      {
      return null;
      }

   /**
    * Positions follow outputJSON order: 0 markerID, 1 variableName, 2 colour, 3 x, 4 y. Any other
    * index, including negatives or 5, is ignored.
    */
   @Override
   public final void addIntValue (int index, long value)
      {
      if (index == 3) { xValue_ = value; }
      if (index == 4) { yValue_ = value; }
      if (index == 0) { markerIDValue_ = String.valueOf(value); }
      if (index == 1) { variableNameValue_ = String.valueOf(value); }
      if (index == 2) { colourValue_ = String.valueOf(value); }
      }

   @Override
   public final void addRealValue (int index, double value)
      {
      if (index == 3) { xValue_ = value; }
      if (index == 4) { yValue_ = value; }
      if (index == 0) { markerIDValue_ = String.valueOf(value); }
      if (index == 1) { variableNameValue_ = String.valueOf(value); }
      if (index == 2) { colourValue_ = String.valueOf(value); }
      }

   /**
    * Only positions 0 to 2 take strings; a string at 3 or 4 leaves the coordinate unchanged.
    */
   @Override
   public final void addStringValue (int index, String value)
      {
      if (index == 0) { markerIDValue_ = value; }
      if (index == 1) { variableNameValue_ = value; }
      if (index == 2) { colourValue_ = value; }
      }

   @Override
   public final void addBooleanValue (int index, boolean value)
      {
      }

   /**
    * Nulls at positions 3 and 4 are ignored for the same reason as in addNullMember.
    */
   @Override
   public final void addNullValue (int index)
      {
      if (index == 0) { markerIDValue_ = null; }
      if (index == 1) { variableNameValue_ = null; }
      if (index == 2) { colourValue_ = null; }
      }

   /**
    * Elements that are themselves arrays or objects are not supported and yield null.
    */
   @Override
   public final JSONStyleArray 
      addArrayValueQuiet (int index, int arrayHint)
      {
      return null;
      }

   @Override
   public final JSONStyleObject addObjectValueQuiet 
      (int index)
      {
      return null;
      }

   public final String getMarkerIDValue ()
      {
      return markerIDValue_;
      }

   public final void setMarkerIDValue (String value)
      {
      markerIDValue_ = value;
      }

   public final String getVariableNameValue ()
      {
      return variableNameValue_;
      }

   public final void setVariableNameValue (String value)
      {
      variableNameValue_ = value;
      }

   public final String getColourValue ()
      {
      return colourValue_;
      }

   public final void setColourValue (String value)
      {
      colourValue_ = value;
      }

   public final double getXValue ()
      {
      return xValue_;
      }

   public final void setXValue (double value)
      {
      xValue_ = value;
      }

   public final double getYValue ()
      {
      return yValue_;
      }

   public final void setYValue (double value)
      {
      yValue_ = value;
      }

   /**
    * Writes into the caller's array rather than a copy, so the caller sees each element as it is
    * added. Any index outside the array's length throws ArrayIndexOutOfBoundsException.
    */
   public static final class ArrayBuilder implements JSONStyleArray
      {
      private final GFLayoutMarkerJSONBlock[] array_;
      private final GFProjectInfoBuilderBase   builderBase_;

      public 
         ArrayBuilder 
            (GFLayoutMarkerJSONBlock[] array,
             GFProjectInfoBuilderBase  builderBase)
         {
         array_ = array;
         builderBase_ = builderBase;
         }

      /**
       * Scalar elements cannot form a marker, so their slot keeps whatever it held.
       */
      @Override
      public final void addIntValue (int index, long value)
         {
         }

      @Override
      public final void addStringValue (int index, String value)
         {
         }

      @Override
      public final void addRealValue (int index, double value)
         {
         }

      @Override
      public final void addBooleanValue (int index, boolean value)
         {
         }
   
      /**
       * A null element clears its slot, leaving null in the caller's array.
       */
      @Override
      public final void addNullValue (int index)
         {
         array_[index] = null;
         }
   
      /**
       * An array element becomes a default block that is then filled by position, for example [
       * "m1", "v", "red", 2, 3 ] sets x = 2.0 and y = 3.0.
       */
      @Override
      public final JSONStyleArray 
         addArrayValueQuiet (int index, int arrayHint)
         {
         GFLayoutMarkerJSONBlock result =
            GFLayoutMarkerJSONBlock.createDefault(builderBase_);
         array_[index] = result;
         return result;
         }
   
      /**
       * An object element becomes a default block that is then filled by member name; any fields
       * absent from the input keep their empty or zero defaults.
       */
      @Override
      public final JSONStyleObject addObjectValueQuiet (int index)
         {
         GFLayoutMarkerJSONBlock result =
            GFLayoutMarkerJSONBlock.createDefault(builderBase_);
         array_[index] = result;
         return result;
         }
      }

   }
