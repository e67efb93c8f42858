/*
 * Builds a set of interned strings once when the class loads, each by running encoded text through
 * one of two decoders, and later maps pairs of them in a lazily created instance. decodeText lets
 * BitPermuter transform the chars, then mixes every char from position 4 on with one of the first
 * four and a multiple of keyLongA, keeping only the tail. decodeWithKey steps four rotating state
 * and carry slots to make one output char per input char. Both decoders read the key fields, so
 * initKeys runs first in the static block. lookup gives the mapped value for a key, or the key
 * itself when it has no entry.
 */
package app.text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class StringTable {
  /**
   * Null until the first getInstance call builds the table; later calls hand back this same
   * object.
   */
  private static StringTable instance;
  /**
   * Keys are shared strings from the static block, and values are decoded in the constructor; if
   * two keys decode to equal text, the later put replaces the earlier value.
   */
  private HashMap<String, String> table;
  /**
   * Each shared string is set once in the static block, interned, and then used as a key of the
   * instance map; other classes can read or overwrite these public fields.
   */
  public static String sharedString01;
  public static String sharedString02;
  public static String sharedString03;
  public static String sharedString04;
  public static String sharedString05;
  public static String sharedString06;
  public static String sharedString07;
  public static String sharedString08;
  public static String sharedString09;
  public static String sharedString10;
  public static String sharedString11;
  public static String sharedString12;
  public static String sharedString13;
  public static String sharedString14;
  public static String sharedString15;
  public static String sharedString16;
  public static String sharedString17;
  public static String sharedString18;
  public static String sharedString19;
  public static String sharedString20;
  public static String sharedString21;
  public static String sharedString22;
  public static String sharedString23;
  public static String sharedString24;
  public static String sharedString25;
  public static String sharedString26;
  public static String sharedString27;
  public static String sharedString28;
  public static String sharedString29;
  public static String sharedString30;
  public static String sharedString31;
  public static String sharedString32;
  public static String sharedString33;
  public static String sharedString34;
  public static String sharedString35;
  public static String sharedString36;
  public static String sharedString37;
  public static String sharedString38;
  public static String sharedString39;
  public static String sharedString40;
  public static String sharedString41;
  public static String sharedString42;
  public static String sharedString43;
  public static String sharedString44;
  public static String sharedString45;
  public static String sharedString46;
  /**
   * decodeText uses this twice: it passes it to BitPermuter.permute, and it multiplies it by each
   * position offset in the mixing loop.
   */
  private static long keyLongA;
  /**
   * XORed into every decodeWithKey output char together with keyInt and keyChar; the mix is
   * computed as a long and cast to char, so only its low 16 bits reach the result.
   */
  private static long keyLongB;
  private static char keyChar;
  private static int keyInt;
  // Counters updated on every call; their parity selects the branch taken.
  private static int instanceCounter = 1;
  /**
   * getInstance and the static block reseed instanceCounter from this, and each lookup call
   * rewrites it from instanceCounter.
   */
  private static int lookupCounter;
  
  static {
    // Must come before the first decode, because both decoders read keyLongA, keyLongB, keyInt and
    // keyChar, and those are zero until set.
    initKeys();
    // intern returns the JVM's canonical instance for the text, so equal strings from elsewhere
    // compare equal by reference; all 46 fields must be assigned before the constructor uses them
    // as keys.
    sharedString01 = decodeText("", 0).intern();
    sharedString02 = decodeText("", 0).intern();
    sharedString03 = decodeText("", 0).intern();
    sharedString04 = decodeText("", 0).intern();
    // In decodeWithKey the int argument is added to carry slot 2 and the char argument is XORed
    // into state slot 0 before any output is made.
    sharedString05 = decodeWithKey("", "", 124481543, (char)48567, "").intern();
    sharedString06 = decodeText("", 0).intern();
    sharedString07 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString08 = decodeText("", 0).intern();
    sharedString09 = decodeText("", 0).intern();
    sharedString10 = decodeText("", 0).intern();
    sharedString11 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString12 = decodeText("", 0).intern();
    sharedString13 = decodeWithKey("", "", 259461663, (char)28802, "").intern();
    sharedString14 = decodeText("", 0).intern();
    sharedString15 = decodeWithKey("", "", 239716014, (char)0, "").intern();
    sharedString16 = decodeText("", 0).intern();
    sharedString17 = decodeWithKey("", "", -1602962415, (char)19915, "").intern();
    sharedString18 = decodeWithKey("", "", 962717191, (char)65257, "").intern();
    sharedString19 = decodeText("", 0).intern();
    sharedString20 = decodeText("", 0).intern();
    sharedString21 = decodeWithKey("", "", 430453091, (char)0, "").intern();
    sharedString22 = decodeText("", 0).intern();
    sharedString23 = decodeWithKey("", "", -967793507, (char)33590, "").intern();
    sharedString24 = decodeWithKey("", "", 0, (char)19537, "").intern();
    sharedString25 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString26 = decodeWithKey("", "", 0, (char)45211, "").intern();
    sharedString27 = decodeWithKey("", "", 481339874, (char)0, "").intern();
    sharedString28 = decodeText("", 0).intern();
    sharedString29 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString30 = decodeText("", 0).intern();
    sharedString31 = decodeText("", 0).intern();
    sharedString32 = decodeText("", 0).intern();
    sharedString33 = decodeText("", 0).intern();
    sharedString34 = decodeWithKey("", "", -1278138571, (char)0, "").intern();
    sharedString35 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString36 = decodeWithKey("", "", -601393650, (char)5144, "").intern();
    sharedString37 = decodeText("", 0).intern();
    sharedString38 = decodeWithKey("", "", -1231245594, (char)0, "").intern();
    sharedString39 = decodeWithKey("", "", 0, (char)0, "").intern();
    sharedString40 = decodeText("", 0).intern();
    sharedString41 = decodeText("", 0).intern();
    sharedString42 = decodeWithKey("", "", -952250307, (char)21368, "").intern();
    sharedString43 = decodeText("", 0).intern();
    sharedString44 = decodeWithKey("", "", 0, (char)13561, "").intern();
    sharedString45 = decodeText("", 0).intern();
    sharedString46 = decodeWithKey("", "", 276306241, (char)17782, "").intern();
    // lookupCounter is still 0 while the class initializes, so this leaves instanceCounter at 53.
    instanceCounter = (lookupCounter + 53) % 128;
  }
  
  /**
   * seed goes straight to BitPermuter.permute, and the loop works on the array it returns; the
   * first four chars of that array serve as a repeating mask and are not part of the output.
   */
  private static String decodeText(String encoded, int seed)
  {
    char[] chars;
    
    chars = encoded != null ? encoded.toCharArray() : null;
    // The loop index lives in BitPermuter's static mark and pos fields, so the lock keeps two
    // concurrent decodes from advancing the same counter.
    synchronized (BitPermuter.lock)
    {
      chars = BitPermuter.permute(keyLongA, chars, seed);
      // Starting at 4 leaves chars 0 to 3 unchanged. For example, at position 9 pos is 5, and the
      // char is XORed with chars[1] and with keyLongA times 5, keeping the low 16 bits.
      BitPermuter.mark = 4;
      while (BitPermuter.mark < chars.length)
      {
        BitPermuter.pos = (BitPermuter.mark - 4);
        chars[BitPermuter.mark] = ((char)(chars[BitPermuter.mark] ^ chars[(BitPermuter.mark % 4)] ^ keyLongA * BitPermuter.pos));
        BitPermuter.mark += 1;
      }
      // Returns everything after the four mask chars, so the output is four chars shorter than the
      // permuted array; an array shorter than four makes the count negative and the String
      // constructor throws.
      return new String(chars, 4, chars.length - 4);
    }
  }
  
  /**
   * Clones seed and key so the callers' arrays are not changed, perturbs one slot of each with
   * seedMask and keyOffset, then walks the data once to produce a result of the same length.
   */
  private static String decodeWithKey(String seedText, String keyText, int keyOffset, char seedMask, String encoded)
  {
    char[] data;
    char[] key;
    char[] seed;
    data = encoded != null ? encoded.toCharArray() : null;
    key = keyText != null ? keyText.toCharArray() : null;
    seed = seedText != null ? seedText.toCharArray() : null;
    // The step counter and the freshly computed char live in CharCounter's static fields, so
    // decodes must not overlap.
    synchronized (CharCounter.lock)
    {
      // seedText and keyText need at least four chars each, since slots 0 to 3 are read and
      // written.
      char[] state = (char[]) seed.clone();
      char[] carry = (char[]) key.clone();
      state[0] = ((char)(state[0] ^ seedMask));
      carry[2] = ((char)(carry[2] + keyOffset));
      int length = data.length;
      char[] result = new char[length];
      CharCounter.counter = 0;
      while (CharCounter.counter < length)
      {
        // At step 5, carryIndex is 3 and stateIndex is 0: the new char comes from state[1] and
        // carry[3], is stored in state[0], and is XORed into result[5].
        int carryIndex = (CharCounter.counter + 2) % 4;
        int stateIndex = (CharCounter.counter + 3) % 4;
        CharCounter.charA = ((char)((state[(CharCounter.counter % 4)] * 32718 + carry[carryIndex]) % 65535));
        // The new carry uses state[stateIndex] before it is overwritten, not the slot the new char
        // came from; swapping this with the next line changes every later char.
        carry[stateIndex] = ((char)((state[stateIndex] * 32718 + carry[carryIndex]) / 65535));
        state[stateIndex] = CharCounter.charA;
        result[CharCounter.counter] = ((char)(state[stateIndex] ^ data[CharCounter.counter] ^ keyLongB ^ keyInt ^ keyChar));
        CharCounter.counter += 1;
      }
      return new String(result);
    }
  }
  
  /**
   * Returns the one table and builds it on first use; every call first rewrites instanceCounter
   * from lookupCounter, and lookup then reads that value.
   */
  public static StringTable getInstance()
  {
    instanceCounter = (lookupCounter + 125) % 128;
    if ((lookupCounter + 125) % 2 == 0) {
      int quotient = 14 / 0; // always throws ArithmeticException
      if (instance != null)
      {
        instanceCounter = (lookupCounter + 83) % 128;
        return instance;
      }
    } else if ((instance != null ? 1 : 0) != 0)
    {
      instanceCounter = (lookupCounter + 83) % 128;
      return instance;
    }
    if (instance == null) {
      instance = new StringTable();
    }
    instanceCounter = (lookupCounter + 83) % 128;
    return instance;
  }
  
  /**
   * Puts 46 entries whose keys are the static shared strings; they are inserted in an order unlike
   * their numbering, which does not matter to a HashMap.
   */
  private StringTable()
  {
    table = new HashMap<>();
    table.put(sharedString01, decodeText("", 0).intern());
    table.put(sharedString03, decodeText("", 0).intern());
    table.put(sharedString04, decodeText("", 0).intern());
    table.put(sharedString05, decodeText("", 0).intern());
    table.put(sharedString07, decodeText("", 0).intern());
    table.put(sharedString02, decodeText("", 0).intern());
    table.put(sharedString08, decodeWithKey("", "", 0, (char)24854, "").intern());
    table.put(sharedString09, decodeWithKey("", "", 0, (char)7894, "").intern());
    table.put(sharedString10, decodeWithKey("", "", 0, (char)1175, "").intern());
    table.put(sharedString11, decodeWithKey("", "", 0, (char)42743, "").intern());
    table.put(sharedString12, decodeWithKey("", "", 0, (char)62634, "").intern());
    table.put(sharedString13, decodeText("", 0).intern());
    table.put(sharedString14, decodeText("", 0).intern());
    table.put(sharedString15, decodeText("", 0).intern());
    table.put(sharedString16, decodeWithKey("", "", 0, (char)49293, "").intern());
    table.put(sharedString17, decodeText("", 0).intern());
    table.put(sharedString18, decodeText("", 0).intern());
    table.put(sharedString19, decodeText("", 0).intern());
    table.put(sharedString20, decodeWithKey("", "", 0, (char)47489, "").intern());
    table.put(sharedString21, decodeWithKey("", "", 0, (char)15984, "").intern());
    table.put(sharedString22, decodeWithKey("", "", 0, (char)43844, "").intern());
    table.put(sharedString23, decodeWithKey("", "", 0, (char)31524, "").intern());
    table.put(sharedString24, decodeWithKey("", "", 0, (char)34348, "").intern());
    table.put(sharedString25, decodeText("", 0).intern());
    table.put(sharedString26, decodeWithKey("", "", 0, (char)23166, "").intern());
    table.put(sharedString27, decodeText("", 0).intern());
    table.put(sharedString28, decodeText("", 0).intern());
    table.put(sharedString06, decodeWithKey("", "", 0, (char)7712, "").intern());
    table.put(sharedString29, decodeWithKey("", "", 0, (char)14665, "").intern());
    table.put(sharedString30, decodeText("", 0).intern());
    table.put(sharedString31, decodeText("", 0).intern());
    table.put(sharedString32, decodeText("", 0).intern());
    table.put(sharedString33, decodeWithKey("", "", 0, (char)61774, "").intern());
    table.put(sharedString34, decodeWithKey("", "", 0, (char)61032, "").intern());
    table.put(sharedString35, decodeWithKey("", "", 0, (char)19062, "").intern());
    table.put(sharedString36, decodeText("", 0).intern());
    table.put(sharedString37, decodeText("", 0).intern());
    table.put(sharedString38, decodeText("", 0).intern());
    table.put(sharedString39, decodeWithKey("", "", 0, (char)49434, "").intern());
    table.put(sharedString40, decodeText("", 0).intern());
    table.put(sharedString41, decodeWithKey("", "", 0, (char)14278, "").intern());
    table.put(sharedString42, decodeWithKey("", "", 0, (char)41818, "").intern());
    table.put(sharedString43, decodeWithKey("", "", 0, (char)28502, "").intern());
    table.put(sharedString44, decodeWithKey("", "", 0, (char)59008, "").intern());
    table.put(sharedString45, decodeText("", 0).intern());
    table.put(sharedString46, decodeWithKey("", "", 0, (char)5414, "").intern());
  }
  
  /** Every value of the table, in the table's own order. */
  public static List<String> loadAll()
  {
    // Copies into a new ArrayList, so callers can change the list without touching the map; the
    // order follows HashMap iteration, not the order of the constructor's puts.
    return new ArrayList<>(getInstance().table.values());
  }

  /**
   * Answers with the mapped value, or with the key unchanged when there is no entry, and rewrites
   * lookupCounter so the next getInstance call reseeds instanceCounter from it.
   */
  public final String lookup(String key)
  {
    lookupCounter = (instanceCounter + 5) % 128;
    if ((instanceCounter + 5) % 2 != 0) {
      boolean found = table.containsKey(key);
      int quotient = 91 / 0; // always throws ArithmeticException
      if (!found)
      {
        lookupCounter = (instanceCounter + 89) % 128;
        return key;
      }
    } else if (!table.containsKey(key))
    {
      lookupCounter = (instanceCounter + 89) % 128;
      return key;
    }
    return table.get(key);
  }
  
  /**
   * Called first in the static block; sets the four key fields that both decoders read.
   */
  static void initKeys()
  {
    keyLongA = -3366413622740719816L;
    keyLongB = -8337822357852083322L;
    keyChar = '\000';
    keyInt = 0;
  }
}
