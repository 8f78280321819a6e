/*
 * Holds a root JSON object made of four members, "extensions" (strings), "meta" (one object), and
 * "monitors" and "targets" (object arrays), and writes it back out as JSON or as readable text. A
 * streaming reader fills it through the JSONStyleObject and JSONStyleArray callbacks. The reader
 * gives member names or positions to addArrayMemberQuiet and addObjectMemberQuiet, which allocate
 * storage and return the child block or builder that receives the nested values. Scalar members at
 * this level are ignored. Monitors and targets are each kept as an array plus a used-slot count,
 * so every reader of them must stop at the count rather than the array length.
 */
package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONStringArrayReader;

public final class S3ScratchRootJSONBlock 
    implements JSONStyleObject, JSONStyleArray
{

    /* private members: */

    private final Scratch3BuilderBase builderBase_;

    /* private members (active flag): */

    private boolean active_ = true;

    /* private members (properties): */

    private String[] extensionsValue_;
    /**
     * Stays null until a parse callback, setMetaValue or getOrCreateMetaValue supplies it, and
     * while null the "meta" member is left out of outputJSON.
     */
    private S3MetaJSONBlock metaValue_;
    private S3MonitorJSONBlock[] monitorsValue_;
    /**
     * Number of used slots in monitorsValue_. After addMonitorsValue the array can be longer than
     * this, for example 5 slots with a count of 1 after the first add, so loops and getters read
     * only indices below the count.
     */
    private int monitorsCount_ = 0;
    private S3TargetJSONBlock[] targetsValue_;
    /**
     * Used-slot count for targetsValue_, with the same rule as monitorsCount_.
     */
    private int targetsCount_ = 0;

    public S3ScratchRootJSONBlock(Scratch3BuilderBase builderBase)
    {
      this.builderBase_ = builderBase;
    }

    /** Sets the extensions value. */
    public final void setAll(String[] extensionsValue)
    {
      // Replaces only the extensions, and leaves meta, monitors and targets as they were.
      this.extensionsValue_ = extensionsValue;
    }

    /**
     *  Creates a new instance with no properties set.
     */
    public static final S3ScratchRootJSONBlock createDefault(Scratch3BuilderBase builderBase)
    {
      return new S3ScratchRootJSONBlock(builderBase);
    }

    /* public methods (active flag): */

    public final void setIsActive(boolean active)
    {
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
      // The tracker places the ", " separators between the top-level members, while the monitor
      // and target loops below print their own ", " between array elements.
      DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
      pp.print("{").newLine().increaseIndent();
      // Extensions are written on every call, unlike the three members below, which are skipped
      // entirely when their field is null.
      dt.newItem().pstring("extensions").print(": ").print("[").pstrings(this.extensionsValue_,", ").print("]");
      if(this.metaValue_ != null)
      {
        dt.newItem().pstring("meta").print(": ").increaseIndent();
        this.metaValue_.outputJSON(pp);
        pp.decreaseIndent();
      }
      // The loop stops at monitorsCount_, so spare slots left by array growth in addMonitorsValue
      // are not printed.
      if(this.monitorsValue_ != null)
      {
        dt.newItem().pstring("monitors").print(": ").increaseIndent();
        // The opening bracket goes on a fresh line at the raised indent, and the closing bracket
        // is printed after the indent is lowered again so it lines up with the member name.
        pp.newLine().print("[ ");
        for(int i=0;i<this.monitorsCount_;i++)
        {
          if(i != 0) pp.print(", ");
          S3MonitorJSONBlock obj = this.monitorsValue_[i];
          obj.outputJSON(pp);
        }
        pp.decreaseIndent().newLine().print("]");
      }
      if(this.targetsValue_ != null)
      {
        dt.newItem().pstring("targets").print(": ").increaseIndent();
        pp.newLine().print("[ ");
        for(int j=0;j<this.targetsCount_;j++)
        {
          if(j != 0) pp.print(", ");
          S3TargetJSONBlock obj = this.targetsValue_[j];
          obj.outputJSON(pp);
        }
        pp.decreaseIndent().newLine().print("]");
      }
      pp.newLine().decreaseIndent().print("}");
    }

    /**
     * Writes one "name = value" line per member. Unlike outputJSON, a null meta, monitors or
     * targets member is shown as "= null", and each array element is headed by its index, such as
     * "0: ", with its own fields indented one level.
     */
    public final void prettyPrint(PrettyPrinter pp)
    {
      pp.print("extensions").print(" = ").prints(this.extensionsValue_,", ").newLine();
      if(this.metaValue_ != null)
      {
        pp.print("meta").print(" = ").newLine();
        pp.increaseIndent();
        this.metaValue_.prettyPrint(pp);
        pp.decreaseIndent();
      }
      else
      {
        pp.print("meta").print(" = null").newLine();
      }
      if(this.monitorsValue_ != null)
      {
        pp.print("monitors").print(" = ").newLine();
        for(int i=0;i<this.monitorsCount_;i++)
        {
          pp.pint(i).print(": ").newLine();
          pp.increaseIndent();
          S3MonitorJSONBlock obj = this.monitorsValue_[i];
          obj.prettyPrint(pp);
          pp.decreaseIndent();
        }
      }
      else
      {
        pp.print("monitors").print(" = null ").newLine();
      }
      if(this.targetsValue_ != null)
      {
        pp.print("targets").print(" = ").newLine();
        for(int j=0;j<this.targetsCount_;j++)
        {
          pp.pint(j).print(": ").newLine();
          pp.increaseIndent();
          S3TargetJSONBlock obj = this.targetsValue_[j];
          obj.prettyPrint(pp);
          pp.decreaseIndent();
        }
      }
      else
      {
        pp.print("targets").print(" = null ").newLine();
      }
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
    }

    /**
     * Scalar members at the root (int above; real, string, boolean and null here and below) are
     * dropped, so only the four structured members are kept.
     */
    @Override
    public final void addRealMember(String name, double value)
    {
    }

    @Override
    public final void addStringMember(String name, String value)
    {
    }

    @Override
    public final void addBooleanMember(String name, boolean value)
    {
    }

    @Override
    public final void addNullMember(String name)
    {
    }

    /**
     * The reader passes the member name and its element count. Monitors and targets arrays are
     * sized exactly to that count, and the count field is set to match, so getMonitorsValue and
     * getTargetsValue can later return them without copying. Names that are not handled get null.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
      if(name.equals("monitors"))
      {
        // A repeated "monitors" member replaces the earlier array, so the monitors read before it
        // are discarded.
        this.monitorsValue_ = new S3MonitorJSONBlock[elementCount];
        this.monitorsCount_ = elementCount;
        return (new S3MonitorJSONBlock.ArrayBuilder(this.monitorsValue_, this.builderBase_));
      }
      if(name.equals("targets"))
      {
        this.targetsValue_ = new S3TargetJSONBlock[elementCount];
        this.targetsCount_ = elementCount;
        return (new S3TargetJSONBlock.ArrayBuilder(this.targetsValue_, this.builderBase_));
      }
      // When "meta" arrives as an array, the meta block itself is returned as the JSONStyleArray
      // receiver, which means S3MetaJSONBlock takes its values positionally.
      if(name.equals("meta"))
      {
        this.metaValue_ = S3MetaJSONBlock.createDefault(this.builderBase_);
        return (this.metaValue_);
      }
      if(name.equals("extensions"))
      {
        // The JSONStringArrayReader writes each string directly into this array, so the field
        // holds the strings as they are parsed.
        this.extensionsValue_ = new String[elementCount];
        return (new JSONStringArrayReader(this.extensionsValue_));
      }
      return (null);
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
      // Only "meta" is accepted as an object member, and any other name returns null.
      if(name.equals("meta"))
      {
        this.metaValue_ = S3MetaJSONBlock.createDefault(this.builderBase_);
        return (this.metaValue_);
      }
      return (null);
    }

    /* public methods (JSONStyleArray adaptor): */

    @Override
    public final void addIntValue(int index, long value)
    {
    }

    /**
     * Scalar values in the positional form are dropped, just as scalar members are.
     */
    @Override
    public final void addRealValue(int index, double value)
    {
    }

    @Override
    public final void addStringValue(int index, String value)
    {
    }

    @Override
    public final void addBooleanValue(int index, boolean value)
    {
    }

    @Override
    public final void addNullValue(int index)
    {
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
      // In the positional form, index 0 is extensions, 1 is meta, 2 is monitors and 3 is targets,
      // which matches the member order outputJSON writes. Any other index returns null.
      if(index == 2)
      {
        this.monitorsValue_ = new S3MonitorJSONBlock[elementCount];
        this.monitorsCount_ = elementCount;
        return (new S3MonitorJSONBlock.ArrayBuilder(this.monitorsValue_, this.builderBase_));
      }
      if(index == 3)
      {
        this.targetsValue_ = new S3TargetJSONBlock[elementCount];
        this.targetsCount_ = elementCount;
        return (new S3TargetJSONBlock.ArrayBuilder(this.targetsValue_, this.builderBase_));
      }
      if(index == 0){
        this.extensionsValue_ = new String[elementCount];
        return (new JSONStringArrayReader(this.extensionsValue_));
      }
      if(index == 1){
        this.metaValue_ = S3MetaJSONBlock.createDefault(this.builderBase_);
        return (this.metaValue_);
      }
      return (null);
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
      if(index == 1)
      {
        this.metaValue_ = S3MetaJSONBlock.createDefault(this.builderBase_);
        return (this.metaValue_);
      }
      return (null);
    }

    /* public methods (properties): */

    public final String[] getExtensionsValue()
    {
      return (this.extensionsValue_);
    }

    /**
     * Returns a new empty array on each call when no extensions are set, and otherwise the stored
     * array itself, so changes the caller makes to it also change this object.
     */
    public final String[] getExtensionsValueNotNull()
    {
      if(this.extensionsValue_ == null)
      {
        return (new String[]{ });
      }
      else
      {
        return (this.extensionsValue_);
      }
    }

    public final void setExtensionsValue(String[] newValue) 
    {
      this.extensionsValue_ = newValue;
    }

    public final S3MetaJSONBlock getMetaValue()
    {
      return (this.metaValue_);
    }

    /**
     * Creates meta on the first call and returns that same instance afterwards, and from then on
     * outputJSON includes the "meta" member.
     */
    public final S3MetaJSONBlock getOrCreateMetaValue()
    {
      if(this.metaValue_ == null)
      {
        this.metaValue_ = S3MetaJSONBlock.createDefault(this.builderBase_);
      }
      return (this.metaValue_);
    }

    public final void setMetaValue(S3MetaJSONBlock value) 
    {
      this.metaValue_ = value;
    }

    /**
     * Returns null when monitors were never set. When the count equals the array length, as after
     * parsing 3 monitors, the backing array itself is returned and the caller shares it. Otherwise
     * a trimmed copy is returned, for example a 1-element array after a single add into the 5-slot
     * array.
     */
    public final S3MonitorJSONBlock[] getMonitorsValue()
    {
      if(this.monitorsValue_ == null)
      {
        return (null);
      }
      else
      {

        if(this.monitorsCount_ == this.monitorsValue_.length)
        {
          return (this.monitorsValue_);
        }
        else
        {
          S3MonitorJSONBlock[] result = new S3MonitorJSONBlock[this.monitorsCount_];
          System.arraycopy(this.monitorsValue_, 0, result, 0, this.monitorsCount_);
          return (result);
        }

      }
    }

    /**
     * Runs two passes, first counting valid entries and then copying them in order, so 4 monitors
     * with one invalid give a 3-element array. A null array or a zero count gives an empty array.
     */
    public final S3MonitorJSONBlock[] getMonitorsValueValidOnly()
    {

      if(this.monitorsValue_ == null || this.monitorsCount_ == 0)
      {
        return (new S3MonitorJSONBlock[0]);
      }

      {
        int validCount = 0;   
        int numberOfValues = this.monitorsCount_;
        for(int i = 0; i < numberOfValues; i++)
        {
          S3MonitorJSONBlock obj = this.monitorsValue_[i];
          if(obj.isValid())
          {
            validCount++;
          }
        }

        {
          S3MonitorJSONBlock[] result  = new S3MonitorJSONBlock[validCount];
          int addIndex = 0;
          for(int i = 0; i < numberOfValues; i++)
          {
            S3MonitorJSONBlock candidate = this.monitorsValue_[i];
            if(candidate.isValid())
            {
              result[addIndex++] = this.monitorsValue_[i];
            }
          }
          return (result);
        }

      }
    }

    public final S3MonitorJSONBlock[] getMonitorsValueNotNull()
    {
      // Handles null and zero count with an empty array, and otherwise behaves like
      // getMonitorsValue, including sharing the backing array when it is exactly full.
      if(this.monitorsValue_ == null || this.monitorsCount_ == 0)
      {
        return (new S3MonitorJSONBlock[0]);
      }
      return (this.getMonitorsValue());
    }

    /**
     * Appends with doubling growth. The first add allocates 5 slots. After parsing 3 monitors
     * (length 3, count 3), an add grows the array to 6 slots with a count of 4. The returned array
     * is the backing store and may hold null slots past the count.
     */
    public final S3MonitorJSONBlock[] addMonitorsValue(S3MonitorJSONBlock newValue) 
    {
      if(this.monitorsValue_ == null)
      {
        this.monitorsValue_ = new S3MonitorJSONBlock[5];
        this.monitorsValue_[0] = newValue;
        this.monitorsCount_ = 1;
      }
      else
      {

        if(this.monitorsCount_ < this.monitorsValue_.length)
        {
          this.monitorsValue_[this.monitorsCount_] = newValue;
          this.monitorsCount_++;
        }
        else
        {
          // This branch runs only when the array is full, so the count equals the array length
          // here and the copy moves every used slot.
          int currentLength = this.monitorsCount_;
          // at least one slot, as a parsed empty array has length zero
          S3MonitorJSONBlock[] newValues = new S3MonitorJSONBlock[Math.max(currentLength * 2, 1)];
          System.arraycopy(this.monitorsValue_, 0, newValues, 0, currentLength);            
          this.monitorsValue_ = newValues;
          newValues[currentLength] = newValue;
          this.monitorsCount_ = currentLength+1;
        }

      }
      return (this.monitorsValue_);
    }

    /**
     * Builds a block with createDefault and appends it, then returns it so the caller can fill it
     * in place.
     */
    public final S3MonitorJSONBlock createMonitorsValue()
    {
      S3MonitorJSONBlock result = S3MonitorJSONBlock.createDefault(this.builderBase_);
      this.addMonitorsValue(result);
      return (result);
    }

    /**
     * Builds a block with the single-argument constructor instead of createDefault, then appends
     * it and returns it.
     */
    public final S3MonitorJSONBlock createMonitorsValueX()
    {
      S3MonitorJSONBlock result = new S3MonitorJSONBlock(this.builderBase_);
      this.addMonitorsValue(result);
      return (result);
    }

    /**
     * Follows the same rules as getMonitorsValue: null when unset, the backing array when exactly
     * full, and otherwise a copy trimmed to targetsCount_.
     */
    public final S3TargetJSONBlock[] getTargetsValue()
    {
      if(this.targetsValue_ == null)
      {
        return (null);
      }
      else
      {

        if(this.targetsCount_ == this.targetsValue_.length)
        {
          return (this.targetsValue_);
        }
        else
        {
          S3TargetJSONBlock[] result = new S3TargetJSONBlock[this.targetsCount_];
          System.arraycopy(this.targetsValue_, 0, result, 0, this.targetsCount_);
          return (result);
        }

      }
    }

    /**
     * Uses the same two-pass filter as getMonitorsValueValidOnly, applied to targets.
     */
    public final S3TargetJSONBlock[] getTargetsValueValidOnly()
    {

      if(this.targetsValue_ == null || this.targetsCount_ == 0)
      {
        return (new S3TargetJSONBlock[0]);
      }

      {
        int validCount = 0;   
        int numberOfValues = this.targetsCount_;
        for(int i = 0; i < numberOfValues; i++)
        {
          S3TargetJSONBlock obj = this.targetsValue_[i];
          if(obj.isValid())
          {
            validCount++;
          }
        }

        {
          S3TargetJSONBlock[] result  = new S3TargetJSONBlock[validCount];
          int addIndex = 0;
          for(int i = 0; i < numberOfValues; i++)
          {
            S3TargetJSONBlock candidate = this.targetsValue_[i];
            if(candidate.isValid())
            {
              result[addIndex++] = this.targetsValue_[i];
            }
          }
          return (result);
        }

      }
    }

    /**
     * Returns an empty array for null or a zero count, and otherwise the result of
     * getTargetsValue.
     */
    public final S3TargetJSONBlock[] getTargetsValueNotNull()
    {
      if(this.targetsValue_ == null || this.targetsCount_ == 0)
      {
        return (new S3TargetJSONBlock[0]);
      }
      return (this.getTargetsValue());
    }

    /**
     * Uses the same growth rule as addMonitorsValue: 5 slots on the first add, and doubling, with
     * at least one slot, when full.
     */
    public final S3TargetJSONBlock[] addTargetsValue(S3TargetJSONBlock newValue) 
    {
      if(this.targetsValue_ == null)
      {
        this.targetsValue_ = new S3TargetJSONBlock[5];
        this.targetsValue_[0] = newValue;
        this.targetsCount_ = 1;
      }
      else
      {

        if(this.targetsCount_ < this.targetsValue_.length)
        {
          this.targetsValue_[this.targetsCount_] = newValue;
          this.targetsCount_++;
        }
        else
        {
          int currentLength = this.targetsCount_;
          // at least one slot, as a parsed empty array has length zero
          S3TargetJSONBlock[] newValues = new S3TargetJSONBlock[Math.max(currentLength * 2, 1)];
          System.arraycopy(this.targetsValue_, 0, newValues, 0, currentLength);            
          this.targetsValue_ = newValues;
          newValues[currentLength] = newValue;
          this.targetsCount_ = currentLength+1;
        }

      }
      return (this.targetsValue_);
    }

    public final S3TargetJSONBlock createTargetsValue()
    {
      S3TargetJSONBlock result = S3TargetJSONBlock.createDefault(this.builderBase_);
      this.addTargetsValue(result);
      return (result);
    }

    /**
     * Builds a target from the given property values through its full constructor, appends it with
     * addTargetsValue and returns it.
     */
    public final S3TargetJSONBlock createTargetsValueX(int currentCostume, 
                                                       double direction, 
                                                       boolean draggable, 
                                                       boolean isStage, 
                                                       int layerOrder, 
                                                       String objectName, 
                                                       String rotationStyle, 
                                                       double size, 
                                                       boolean visible, 
                                                       int volume, 
                                                       int x, 
                                                       int y
)
    {
      S3TargetJSONBlock result = new S3TargetJSONBlock(this.builderBase_, 
                                                       currentCostume, 
                                                       direction, 
                                                       draggable, 
                                                       isStage, 
                                                       layerOrder, 
                                                       objectName, 
                                                       rotationStyle, 
                                                       size, 
                                                       visible, 
                                                       volume, 
                                                       x, 
                                                       y);
      this.addTargetsValue(result);
      return (result);
    }

}
