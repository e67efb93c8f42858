/*
 * Represents the MessagePack nil value as one shared immutable object. The static initializer
 * fills the character table used by decodeString and then creates the instance that getInstance
 * hands out. equals treats any Value reporting isNilValue as equal, and hashCode returns 0 to
 * match. getValueType, asNilValue and immutableValue answer for nil directly, while the other type
 * checks and conversions pass through to AbstractImmutableValue. Most methods also update two
 * static counters shared by all callers, and stringForm builds its text through decodeString,
 * which works on the static DecodeState fields under DecodeState.lock.
 */
package org.msgpack.value.impl;

import android.view.ViewConfiguration;

import decoding.DecodeState;

import org.msgpack.value.ImmutableArrayValue;
import org.msgpack.value.ImmutableBinaryValue;
import org.msgpack.value.ImmutableBooleanValue;
import org.msgpack.value.ImmutableExtensionValue;
import org.msgpack.value.ImmutableFloatValue;
import org.msgpack.value.ImmutableIntegerValue;
import org.msgpack.value.ImmutableMapValue;
import org.msgpack.value.ImmutableNilValue;
import org.msgpack.value.ImmutableStringValue;
import org.msgpack.value.ImmutableValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class ImmutableNilValueImpl extends AbstractImmutableValue implements ImmutableNilValue
{
  // Counters that drive the opaque branch checks in every method.
  private static int flowSeed = 1;
  
  /**
   * Also kept within 0 to 127. In the static initializer flowSeed 1 plus 63 gives 64, so flowIndex
   * becomes 64 and the odd-value branch is not taken.
   */
  private static int flowIndex = 0;
  
  /**
   * When true, decodeString reads its keys from the byte array and ignores the other two key
   * arrays.
   */
  private static boolean useByteKeys;
  
  /**
   * Consulted only when useByteKeys is false; it picks the char-key path over the int-key path.
   */
  private static boolean useCharKeys;
  
  /**
   * Lookup table indexed by each adjusted key in decodeString; every computed index must fall
   * inside its bounds.
   */
  private static char[] alphabet;
  
  /**
   * Subtracted from each table entry to give the output character.
   */
  private static int alphabetShift;
  /**
   * The single shared nil object; the constructor is private and this is the only place the shown
   * code creates one.
   */
  private static ImmutableNilValue instance;
  
  static {
    // Must run before the instance exists, so the table and flags are set before any method can
    // reach decodeString.
    initStrings();
    instance = new ImmutableNilValueImpl();
    int i = flowSeed + 63;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      Object[] localObject = null;
      int j = localObject.length;
    }
  }
  
  /**
   * Returns the same object on every call, so callers may compare nil values by reference.
   */
  public static ImmutableNilValue getInstance()
  {
    int i = flowSeed + 69;
    flowIndex = i % 128;
    
    ImmutableNilValue localImmutableNilValue = instance;
    
    flowIndex = (flowSeed + 15) % 128;
    return localImmutableNilValue;
  }
  
  /**
   * Private so that instances come only from the static initializer.
   */
  private ImmutableNilValueImpl()
  {
  }
  

  @Override
  public ValueType getValueType()
  {
    int i = flowSeed + 109;
    flowIndex = i % 128;
    

    // Reports NIL directly instead of deferring to the superclass.
    ValueType localValueType = ValueType.NIL;
    
    flowSeed = (flowIndex + 79) % 128;
    return localValueType;
  }
  
  /**
   * Checks identity first, then rejects anything that is not a Value (null included, since
   * instanceof is false for null), and finally asks the other value whether it is nil. Any other
   * nil implementation therefore compares equal.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    int i = flowSeed + 9;
    flowIndex = i % 128;
    if (paramObject == this)
    {
      flowIndex = (flowSeed + 31) % 128;
      return true;
    }
    if (!(paramObject instanceof Value))
    {
      flowIndex = (flowSeed + 55) % 128;
      return false;
    }
    return ((Value)paramObject).isNilValue();
  }
  
  /**
   * Returns a constant because every nil value is equal to every other; changing this would break
   * hash-based collections that mix nil implementations.
   */
  @Override
  public int hashCode()
  {
    int i = flowSeed + 39;
    flowIndex = i % 128;
    

    flowIndex = (flowSeed + 95) % 128;
    return 0;
  }
  
  /**
   * A nil value is already its own nil view, so no conversion is needed.
   */
  public ImmutableNilValue asNilValue()
  {
    int i = flowIndex + 11;
    flowSeed = i % 128;
    if (i % 2 == 0) {
      Object[] localObject = null;
      int j = localObject.length;
    }
    
    return this;
  }
  
  /**
   * Produces the same text as stringForm on the branch that returns normally.
   */
  @Override
  public String toString()
  {
    int i = flowIndex + 39;
    flowSeed = i % 128;
    
    String str;
    if (i % 2 != 0) {
      str = stringForm();
    } else {
      str = stringForm();
      int k = 4 / 0;
    }
    
    flowIndex = (flowSeed + 123) % 128;
    return str;
  }
  
  /**
   * Builds its text by passing four byte keys to decodeString, with an offset derived from the
   * window touch slop, and interns the result so repeated calls share one String.
   */
  @Override
  public String stringForm()
  {
    int i = flowSeed + 9;
    flowIndex = i % 128;
    
    byte[] localObject = new byte[] { -125, -125, -126, -127 };
    int j = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
    String str = decodeString(localObject, j, null, null).intern();
    
    int k = flowIndex + 31;
    flowSeed = k % 128;
    if (k % 2 == 0) {
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    return str;
  }
  

  /**
   * Both flags are set true here, so decodeString takes the byte-key path, and stringForm's null
   * char and int arrays are never read.
   */
  static void initStrings()
  {
    useByteKeys = true;
    alphabet = new char[] { '\u00aa', '\u00b1', '\u00a8' };
    alphabetShift = 60;
    useCharKeys = true;
  }
  
  // Reads the keys back to front and maps each one through the alphabet table.
  private static String decodeString(byte[] byteKeys, int offset, char[] charKeys, int[] intKeys)
  {
    String str;
    // length and index are static fields of DecodeState shared with every caller, so the lock
    // keeps concurrent decodes from overwriting each other's position.
    synchronized (DecodeState.lock) {
      char[] table = alphabet;
      int shift = alphabetShift;
      if (useByteKeys) {
        DecodeState.length = byteKeys.length;
        char[] chars = new char[DecodeState.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          // Output position i reads key length-1-i; with four keys, position 0 reads the last key
          // and position 3 the first. The byte path adds offset to the key, while the char and int
          // paths subtract it.
          chars[DecodeState.index] = (char) (table[byteKeys[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
          DecodeState.index++;
        }
        // Returning here releases the lock as the synchronized block exits.
        return new String(chars);
      }
      if (useCharKeys) {
        // charKeys must be non-null whenever this path is selected, or reading its length fails.
        DecodeState.length = charKeys.length;
        char[] chars = new char[DecodeState.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          chars[DecodeState.index] = (char) (table[charKeys[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
          DecodeState.index++;
        }
        return new String(chars);
      }
      // Reached only when both flags are false; intKeys must then be non-null.
      DecodeState.length = intKeys.length;
      char[] chars = new char[DecodeState.length];
      DecodeState.index = 0;
      while (DecodeState.index < DecodeState.length) {
        chars[DecodeState.index] = (char) (table[intKeys[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
        DecodeState.index++;
      }
      str = new String(chars);
    }
    return str;
  }
  
  /**
   * Goes through asNilValue, so the result is this same instance.
   */
  @Override
  public ImmutableValue immutableValue()
  {
    int i = flowIndex + 59;
    flowSeed = i % 128;
    

    ImmutableNilValue localImmutableNilValue = asNilValue();
    int j = flowSeed + 65;
    flowIndex = j % 128;
    if (j % 2 != 0) {
      Object[] localObject = null;
      int k = localObject.length;
    }
    return localImmutableNilValue;
  }
  
  @Override
  public ImmutableArrayValue asArrayValue()
  {
    int i = flowSeed + 3;
    flowIndex = i % 128;
    
    ImmutableArrayValue localImmutableArrayValue;
    if (i % 2 == 0) {
      // The conversion result comes entirely from AbstractImmutableValue; this class adds no array
      // handling of its own.
      localImmutableArrayValue = super.asArrayValue();
    } else {
      localImmutableArrayValue = super.asArrayValue();
      int k = 34 / 0;
    }
    
    int j = flowSeed + 23;
    flowIndex = j % 128;
    
    if (j % 2 != 0) {
      int m = 53 / 0;
    }
    return localImmutableArrayValue;
  }
  
  @Override
  public ImmutableBinaryValue asBinaryValue()
  {
    int i = flowIndex + 37;
    flowSeed = i % 128;
    

    // Conversion behaviour is inherited unchanged from AbstractImmutableValue.
    ImmutableBinaryValue localImmutableBinaryValue = super.asBinaryValue();
    
    int j = flowIndex + 123;
    flowSeed = j % 128;
    if (j % 2 == 0) {
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    return localImmutableBinaryValue;
  }
  
  @Override
  public ImmutableBooleanValue asBooleanValue()
  {
    int i = flowIndex + 109;
    flowSeed = i % 128;
    
    // Inherited boolean conversion; nil adds nothing here.
    ImmutableBooleanValue localImmutableBooleanValue = super.asBooleanValue();
    
    int j = flowIndex + 87;
    flowSeed = j % 128;
    if (j % 2 == 0) {
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    return localImmutableBooleanValue;
  }
  
  @Override
  public ImmutableExtensionValue asExtensionValue()
  {
    int i = flowIndex + 99;
    flowSeed = i % 128;
    
    ImmutableExtensionValue localImmutableExtensionValue;
    if (i % 2 == 0) {
      // Result comes from the superclass conversion.
      localImmutableExtensionValue = super.asExtensionValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    } else {
      localImmutableExtensionValue = super.asExtensionValue();
    }
    
    return localImmutableExtensionValue;
  }
  
  @Override
  public ImmutableFloatValue asFloatValue()
  {
    int i = flowSeed + 123;
    flowIndex = i % 128;
    
    // Float conversion is decided by AbstractImmutableValue.
    ImmutableFloatValue localImmutableFloatValue = super.asFloatValue();
    
    int j = flowSeed + 1;
    flowIndex = j % 128;
    if (j % 2 != 0) {
      int k = 54 / 0;
    }
    return localImmutableFloatValue;
  }
  
  @Override
  public ImmutableIntegerValue asIntegerValue()
  {
    int i = flowSeed + 9;
    flowIndex = i % 128;
    
    ImmutableIntegerValue localImmutableIntegerValue;
    if (i % 2 != 0) {
      // Integer conversion is inherited from the superclass.
      localImmutableIntegerValue = super.asIntegerValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    } else {
      localImmutableIntegerValue = super.asIntegerValue();
    }
    
    return localImmutableIntegerValue;
  }
  
  @Override
  public ImmutableMapValue asMapValue()
  {
    int i = flowIndex + 37;
    flowSeed = i % 128;
    
    // Map conversion is inherited from the superclass.
    ImmutableMapValue localImmutableMapValue = super.asMapValue();
    
    flowIndex = (flowSeed + 99) % 128;
    return localImmutableMapValue;
  }
  
  @Override
  public ImmutableStringValue asStringValue()
  {
    int i = flowSeed + 33;
    flowIndex = i % 128;
    
    ImmutableStringValue localImmutableStringValue;
    if (i % 2 == 0) {
      // String conversion is inherited from the superclass.
      localImmutableStringValue = super.asStringValue();
    } else {
      localImmutableStringValue = super.asStringValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    flowSeed = (flowIndex + 31) % 128;
    return localImmutableStringValue;
  }
  
  @Override
  public boolean isArrayValue()
  {
    int i = flowIndex + 73;
    flowSeed = i % 128;
    
    // The type checks from here on return whatever AbstractImmutableValue reports for a nil value.
    boolean bool = super.isArrayValue();
    

    flowIndex = (flowSeed + 115) % 128;
    return bool;
  }
  
  @Override
  public boolean isBinaryValue()
  {
    int i = flowSeed + 107;
    flowIndex = i % 128;
    
    boolean bool;
    if (i % 2 != 0) {
      bool = super.isBinaryValue();
      int k = 60 / 0;
    } else {
      bool = super.isBinaryValue();
    }
    

    int j = flowIndex + 19;
    flowSeed = j % 128;
    if (j % 2 == 0) {
      Object[] localObject = null;
      int m = localObject.length;
    }
    return bool;
  }
  
  @Override
  public boolean isBooleanValue()
  {
    int i = flowIndex + 107;
    flowSeed = i % 128;
    

    boolean bool;
    if (i % 2 != 0) {
      bool = super.isBooleanValue();
    } else {
      bool = super.isBooleanValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    return bool;
  }
  
  @Override
  public boolean isExtensionValue()
  {
    int i = flowSeed + 57;
    flowIndex = i % 128;
    
    boolean bool = super.isExtensionValue();
    

    flowIndex = (flowSeed + 13) % 128;
    return bool;
  }
  
  @Override
  public boolean isFloatValue()
  {
    int i = flowSeed + 85;
    flowIndex = i % 128;
    
    boolean bool;
    if (i % 2 == 0) {
      bool = super.isFloatValue();
    } else {
      bool = super.isFloatValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    return bool;
  }
  
  @Override
  public boolean isIntegerValue()
  {
    int i = flowSeed + 109;
    flowIndex = i % 128;
    

    boolean bool = super.isIntegerValue();
    
    flowIndex = (flowSeed + 19) % 128;
    return bool;
  }
  
  @Override
  public boolean isMapValue()
  {
    int i = flowSeed + 113;
    flowIndex = i % 128;
    
    boolean bool;
    if (i % 2 == 0) {
      bool = super.isMapValue();
    } else {
      bool = super.isMapValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    int j = flowIndex + 89;
    flowSeed = j % 128;
    if (j % 2 == 0) {
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    return bool;
  }
  
  @Override
  public boolean isNilValue()
  {
    int i = flowIndex + 37;
    flowSeed = i % 128;
    

    // Relies on the superclass answer, which equals also depends on when another value compares
    // against this one.
    boolean bool = super.isNilValue();
    

    flowIndex = (flowSeed + 57) % 128;
    return bool;
  }
  
  @Override
  public boolean isNumberValue()
  {
    int i = flowIndex + 23;
    flowSeed = i % 128;
    boolean bool;
    if (i % 2 == 0) {
      bool = super.isNumberValue();
      int k = 17 / 0;
    } else {
      bool = super.isNumberValue();
    }
    
    int j = flowIndex + 23;
    flowSeed = j % 128;
    if (j % 2 == 0) {
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    return bool;
  }
  
  @Override
  public boolean isStringValue()
  {
    int i = flowIndex + 43;
    flowSeed = i % 128;
    
    boolean bool;
    if (i % 2 != 0) {
      bool = super.isStringValue();
    } else {
      bool = super.isStringValue();
      ((ImmutableNilValueImpl) null).superHashCode();
    }
    
    return bool;
  }
  
  /**
   * Exposes the superclass hashCode, skipping this class's override that returns 0.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}
