package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * Can be filled either from a JSON object, by member name, or from a JSON array, by position.
 * Positions 0 to 6 map to assetId, dataFormat, format, md5ext, name, rate and sampleCount. This is
 * the same order in which outputJSON writes the keys.
 */
public final class S3SampleJSONBlock 
    implements JSONStyleObject, JSONStyleArray
{

    /* private members: */

    private final Scratch3BuilderBase builderBase_;

    /* private members (active flag): */

    private boolean active_ = true;

    /* private members (scalar properties): */

    private String assetIdValue_;
    private String dataFormatValue_;
    private String formatValue_;
    private String md5extValue_;
    private String sampleNameValue_;
    private int    sampleRateValue_;
    private int    sampleCountValue_;

    public S3SampleJSONBlock(Scratch3BuilderBase builderBase, 
                             String assetIdValue,
                             String dataFormatValue,
                             String formatValue,
                             String md5extValue,
                             String sampleNameValue,
                             int    sampleRateValue,
                             int    sampleCountValue)
    {
      this.builderBase_ = builderBase;
      this.assetIdValue_ = assetIdValue;
      this.dataFormatValue_ = dataFormatValue;
      this.formatValue_ = formatValue;
      this.md5extValue_ = md5extValue;
      this.sampleNameValue_ = sampleNameValue;
      this.sampleRateValue_ = sampleRateValue;
      this.sampleCountValue_ = sampleCountValue;
    }

    /** Sets all (non-virtual) members related to the properties. */
    public final void setAll(String assetIdValue, 
                             String dataFormatValue,
                             String formatValue,
                             String md5extValue,
                             String sampleNameValue,
                             int    sampleRateValue,
                             int    sampleCountValue)
    {
      // Replaces all seven properties at once. The builder base and the active flag are left as
      // they are.
      this.assetIdValue_ = assetIdValue;
      this.dataFormatValue_ = dataFormatValue;
      this.formatValue_ = formatValue;
      this.md5extValue_ = md5extValue;
      this.sampleNameValue_ = sampleNameValue;
      this.sampleRateValue_ = sampleRateValue;
      this.sampleCountValue_ = sampleCountValue;
    }

    /**
     *  Creates a new instance with empty strings and zero numbers.
     */
    public static final S3SampleJSONBlock createDefault(Scratch3BuilderBase builderBase)
    {
      return new S3SampleJSONBlock(builderBase,
                                   "",            // assetId
                                   "",            // dataFormat
                                   "",            // format
                                   "",            // md5ext
                                   "",            // sampleName
                                   0,             // sampleRate
                                   0);            // sampleCount
    }

    /* public methods (active flag): */

    public final void setIsActive(boolean active)
    {
      // The flag starts true and is set independently of the property values.
      this.active_ = active;
    }

    /** Returns true iff this object is an active member. */
    public final boolean isActive()
    {
      return (this.active_);
    }

    /** Always returns true. */
    public final boolean isValid()
    {
      return (true);
    }

    /* JSON output */
    public final void outputJSON(PrettyPrinter pp)
    {
      DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
      pp.print("{").newLine().increaseIndent();
      // Keys are written in the order of array indices 0 to 6 and under the names the member
      // adaptor reads ("name", "rate"). So the output can be read back by either path.
      dt.newItem().pstring("assetId").print(": ").pstring(this.assetIdValue_);
      dt.newItem().pstring("dataFormat").print(": ").pstring(this.dataFormatValue_);
      dt.newItem().pstring("format").print(": ").pstring(this.formatValue_);
      dt.newItem().pstring("md5ext").print(": ").pstring(this.md5extValue_);
      dt.newItem().pstring("name").print(": ").pstring(this.sampleNameValue_);
      dt.newItem().pstring("rate").print(": ").pint(this.sampleRateValue_);
      dt.newItem().pstring("sampleCount").print(": ").pint(this.sampleCountValue_);
      pp.newLine().decreaseIndent().print("}");
    }

    public final void prettyPrint(PrettyPrinter pp)
    {
      // Labels here are sampleName and sampleRate, not the JSON keys "name" and "rate", so this
      // text does not match what the member adaptor reads.
      pp.print("assetId").print(" = ").print(this.assetIdValue_).newLine();
      pp.print("dataFormat").print(" = ").print(this.dataFormatValue_).newLine();
      pp.print("format").print(" = ").print(this.formatValue_).newLine();
      pp.print("md5ext").print(" = ").print(this.md5extValue_).newLine();
      pp.print("sampleName").print(" = ").print(this.sampleNameValue_).newLine();
      pp.print("sampleRate").print(" = ").pint(this.sampleRateValue_).newLine();
      pp.print("sampleCount").print(" = ").pint(this.sampleCountValue_).newLine();
    }

    /* public methods (getters, setters): */

    public final Scratch3BuilderBase getBuilderBase()
    {
      return (this.builderBase_);
    }

    /* public methods (JSONStyleObject adaptor): */

    @Override
    public final void addIntMember(String name, long value)
    {
      // The branches test distinct names, so at most one fires, and an unknown name changes
      // nothing. The JSON key is "rate", not "sampleRate".
      if(name.equals("rate"))
      {
        // JSONUtil.toInt narrows the parsed long to the int field.
        this.sampleRateValue_ = JSONUtil.toInt(value);
      }
      if(name.equals("sampleCount"))
      {
        this.sampleCountValue_ = JSONUtil.toInt(value);
      }
      // A string property given a number keeps its decimal text, e.g. 44100 becomes "44100".
      if(name.equals("assetId"))
      {
        // value of incompatible property: replaced by string representation of value
        this.assetIdValue_ = String.valueOf(value);
      }
      if(name.equals("dataFormat"))
      {
        // value of incompatible property: replaced by string representation of value
        this.dataFormatValue_ = String.valueOf(value);
      }
      if(name.equals("format"))
      {
        // value of incompatible property: replaced by string representation of value
        this.formatValue_ = String.valueOf(value);
      }
      if(name.equals("md5ext"))
      {
        // value of incompatible property: replaced by string representation of value
        this.md5extValue_ = String.valueOf(value);
      }
      if(name.equals("name"))
      {
        // value of incompatible property: replaced by string representation of value
        this.sampleNameValue_ = String.valueOf(value);
      }
    }

    @Override
    public final void addRealMember(String name, double value)
    {
      // Only the five string properties take a real value. A real under "rate" or "sampleCount"
      // leaves the int unchanged. String.valueOf on a double keeps the fraction, so 2.0 becomes
      // "2.0".
      if(name.equals("assetId"))
      {
        // value of incompatible property: replaced by string representation of value
        this.assetIdValue_ = String.valueOf(value);
      }
      if(name.equals("dataFormat"))
      {
        // value of incompatible property: replaced by string representation of value
        this.dataFormatValue_ = String.valueOf(value);
      }
      if(name.equals("format"))
      {
        // value of incompatible property: replaced by string representation of value
        this.formatValue_ = String.valueOf(value);
      }
      if(name.equals("md5ext"))
      {
        // value of incompatible property: replaced by string representation of value
        this.md5extValue_ = String.valueOf(value);
      }
      if(name.equals("name"))
      {
        // value of incompatible property: replaced by string representation of value
        this.sampleNameValue_ = String.valueOf(value);
      }
    }

    @Override
    public final void addStringMember(String name, String value)
    {
      if(name.equals("assetId"))
      {
        this.assetIdValue_ = value;
      }
      if(name.equals("dataFormat"))
      {
        this.dataFormatValue_ = value;
      }
      if(name.equals("format"))
      {
        this.formatValue_ = value;
      }
      if(name.equals("md5ext"))
      {
        this.md5extValue_ = value;
      }
      if(name.equals("name"))
      {
        this.sampleNameValue_ = value;
      }
    }

    /**
     * Booleans are dropped for every property, by name and by index alike.
     */
    @Override
    public final void addBooleanMember(String name, boolean value)
    {
    }

    @Override
    public final void addNullMember(String name)
    {
      // Null clears only a string property. Rate and sampleCount are ints and keep their value.
      if(name.equals("assetId"))
      {
        this.assetIdValue_ = null;
      }
      if(name.equals("dataFormat"))
      {
        this.dataFormatValue_ = null;
      }
      if(name.equals("format"))
      {
        this.formatValue_ = null;
      }
      if(name.equals("md5ext"))
      {
        this.md5extValue_ = null;
      }
      if(name.equals("name"))
      {
        this.sampleNameValue_ = null;
      }
    }

    /**
     * No property here holds a nested array or object, so every name yields null.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
      return (null);
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
      return (null);
    }

    /* public methods (JSONStyleArray adaptor): */

    @Override
    public final void addIntValue(int index, long value)
    {
      // Index 5 is rate and 6 is sampleCount, matching the key order of outputJSON. Indices
      // outside 0 to 6 change nothing.
      if(index == 5)
      {
        this.sampleRateValue_ = JSONUtil.toInt(value);
      }
      if(index == 6)
      {
        this.sampleCountValue_ = JSONUtil.toInt(value);
      }
      if(index == 0)
      {
        // value of incompatible property: replaced by string representation of value
        this.assetIdValue_ = String.valueOf(value);
      }
      if(index == 1)
      {
        // value of incompatible property: replaced by string representation of value
        this.dataFormatValue_ = String.valueOf(value);
      }
      if(index == 2)
      {
        // value of incompatible property: replaced by string representation of value
        this.formatValue_ = String.valueOf(value);
      }
      if(index == 3)
      {
        // value of incompatible property: replaced by string representation of value
        this.md5extValue_ = String.valueOf(value);
      }
      if(index == 4)
      {
        // value of incompatible property: replaced by string representation of value
        this.sampleNameValue_ = String.valueOf(value);
      }
    }

    @Override
    public final void addRealValue(int index, double value)
    {
      // As with addRealMember, indices 5 and 6 are not handled, so a real rate or count is left as
      // it was.
      if(index == 0)
      {
        // value of incompatible property: replaced by string representation of value
        this.assetIdValue_ = String.valueOf(value);
      }
      if(index == 1)
      {
        // value of incompatible property: replaced by string representation of value
        this.dataFormatValue_ = String.valueOf(value);
      }
      if(index == 2)
      {
        // value of incompatible property: replaced by string representation of value
        this.formatValue_ = String.valueOf(value);
      }
      if(index == 3)
      {
        // value of incompatible property: replaced by string representation of value
        this.md5extValue_ = String.valueOf(value);
      }
      if(index == 4)
      {
        // value of incompatible property: replaced by string representation of value
        this.sampleNameValue_ = String.valueOf(value);
      }
    }

    @Override
    public final void addStringValue(int index, String value)
    {
      if(index == 0)
      {
        this.assetIdValue_ = value;
      }
      if(index == 1)
      {
        this.dataFormatValue_ = value;
      }
      if(index == 2)
      {
        this.formatValue_ = value;
      }
      if(index == 3)
      {
        this.md5extValue_ = value;
      }
      if(index == 4)
      {
        this.sampleNameValue_ = value;
      }
    }

    @Override
    public final void addBooleanValue(int index, boolean value)
    {
    }

    @Override
    public final void addNullValue(int index)
    {
      if(index == 0)
      {
        this.assetIdValue_ = null;
      }
      if(index == 1)
      {
        this.dataFormatValue_ = null;
      }
      if(index == 2)
      {
        this.formatValue_ = null;
      }
      if(index == 3)
      {
        this.md5extValue_ = null;
      }
      if(index == 4)
      {
        this.sampleNameValue_ = null;
      }
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
      return (null);
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
      return (null);
    }

    /* public methods (properties): */

    public final String getAssetIdValue()
    {
      return (this.assetIdValue_);
    }

    public final void setAssetIdValue(String value) 
    {
      this.assetIdValue_ = value;
    }

    public final String getDataFormatValue()
    {
      return (this.dataFormatValue_);
    }

    public final void setDataFormatValue(String value) 
    {
      this.dataFormatValue_ = value;
    }

    public final String getFormatValue()
    {
      return (this.formatValue_);
    }

    public final void setFormatValue(String value) 
    {
      this.formatValue_ = value;
    }

    public final String getMd5extValue()
    {
      return (this.md5extValue_);
    }

    public final void setMd5extValue(String value) 
    {
      this.md5extValue_ = value;
    }

    public final String getSampleNameValue()
    {
      return (this.sampleNameValue_);
    }

    public final void setSampleNameValue(String value) 
    {
      this.sampleNameValue_ = value;
    }

    public final int getSampleRateValue()
    {
      return (this.sampleRateValue_);
    }

    public final void setSampleRateValue(int value) 
    {
      this.sampleRateValue_ = value;
    }

    public final int getSampleCountValue()
    {
      return (this.sampleCountValue_);
    }

    public final void setSampleCountValue(int value) 
    {
      this.sampleCountValue_ = value;
    }

    /** Builder for array blocks with this element type. */
    public static final class ArrayBuilder implements JSONStyleArray
    {

      /* private members: */

      private final S3SampleJSONBlock[] array_;
      private final Scratch3BuilderBase builderBase_;

      /**
       * The array belongs to the caller and is written in place. Each index must be below its
       * length, or the store throws ArrayIndexOutOfBoundsException.
       */
      public ArrayBuilder(S3SampleJSONBlock[] array, Scratch3BuilderBase builderBase)
      {
        this.array_ = array;
        this.builderBase_ = builderBase;
      }

      /* public methods (JSONStyleArray adaptor): */

      @Override
      public final void addIntValue(int index, long value)
      {
      }

      /**
       * Like addIntValue above, scalar elements are ignored. Their slot keeps what it held, which
       * is null in a new array.
       */
      @Override
      public final void addStringValue(int index, String value)
      {
      }

      @Override
      public final void addRealValue(int index, double value)
      {
      }

      @Override
      public final void addBooleanValue(int index, boolean value)
      {
      }

      @Override
      public final void addNullValue(int index)
      {
        // A JSON null leaves an explicit null in the slot, so readers of the array must allow for
        // it.
        this.array_[index] = null;
      }

      @Override
      public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
      {
        // A fresh default block is stored whether the element arrives as an object or an array,
        // since the block accepts both forms.
        S3SampleJSONBlock result = S3SampleJSONBlock.createDefault(this.builderBase_);
        this.array_[index] = result;
        return (result);
      }

      @Override
      public final JSONStyleObject addObjectValueQuiet(int index)
      {
        S3SampleJSONBlock result = S3SampleJSONBlock.createDefault(this.builderBase_);
        this.array_[index] = result;
        return (result);
      }

    }

}
