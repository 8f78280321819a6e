/*
 * Lists the integer types by signedness and width in bytes, and each constant overrides the two
 * abstract queries with fixed answers. Signed and unsigned forms come in pairs of equal size, from
 * 1 to 8 bytes. The static getters pick one member of a pair from a boolean, so a caller that
 * knows only width and signedness can reach a constant without a switch.
 */
package org.syrabex.zenroren.general;

public enum JIntegerType
{
  BYTE
  {
    @Override
    public boolean isSigned()
    {
      return true;
    }
    
    @Override
    public int getByteSize()
    {
      return 1;
    }
  }
  ,UBYTE
  {
    @Override
    public boolean isSigned()
    {
      return false;
    }
    
    @Override
    public int getByteSize()
    {
      return 1;
    }
  }
  ,SHORT
  {
    @Override
    public boolean isSigned()
    {
      return true;
    }
    
    @Override
    public int getByteSize()
    {
      return 2;
    }
  }
  ,USHORT
  {
    @Override
    public boolean isSigned()
    {
      return false;
    }
    
    @Override
    public int getByteSize()
    {
      return 2;
    }
  }
  ,INT
  {
    @Override
    public boolean isSigned()
    {
      return true;
    }
    
    @Override
    public int getByteSize()
    {
      return 4;
    }
  }
  ,UINT
  {
    @Override
    public boolean isSigned()
    {
      return false;
    }
    
    @Override
    public int getByteSize()
    {
      return 4;
    }
  }
  ,LONG
  {
    @Override
    public boolean isSigned()
    {
      return true;
    }
    
    @Override
    public int getByteSize()
    {
      return 8;
    }
  }
  ,ULONG
  {
    @Override
    public boolean isSigned()
    {
      return false;
    }
    
    @Override
    public int getByteSize()
    {
      return 8;
    }
  }
  ;
  
  /**
   * Returns true for BYTE, SHORT, INT and LONG, and false for their U-prefixed partners.
   */
  public abstract boolean isSigned();
  /**
   * The size is in bytes, not bits: 1, 2, 4 or 8.
   */
  public abstract int getByteSize();
  
  /**
   * Passing true yields BYTE and false yields UBYTE; the other three getters follow the same
   * pattern for their widths.
   */
  public static JIntegerType getByte(boolean signed_)
  {
    return signed_?JIntegerType.BYTE:JIntegerType.UBYTE;    
  }
  
  public static JIntegerType getShort(boolean signed_)
  {
    return signed_?JIntegerType.SHORT:JIntegerType.USHORT;    
  }
  
  public static JIntegerType getInt(boolean signed_)
  {
    return signed_?JIntegerType.INT:JIntegerType.UINT;    
  }
  
  public static JIntegerType getLong(boolean signed_)
  {
    return signed_?JIntegerType.LONG:JIntegerType.ULONG;    
  }
}
