/*
 * Builds uppercase initials from a name. After the null checks it splits the name with a pattern
 * returned by decodeString. A single part yields some of its leading characters, and several parts
 * yield the first letters of the first and last parts. decodeString maps each input value through
 * a character table in reverse order under a shared lock. The static counters stateA and stateB
 * advance on each call, and their parity chooses between branches.
 */
package com.daldadex.sdk.android.voxel.component.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import crypto.DecodeState;

public final class StringUtils {

  private static boolean useColumnKey = true;
  private static int cipherShift = 95;
  private static boolean useByteKey = true;
  private static int stateA;
  private static int stateB = 1;
  /**
   * Lookup table for decodeString: each output char is the entry at the offset input value minus
   * cipherShift.
   */
  private static char[] cipherAlphabet = {'\u007f'};

  private StringUtils() {
  }

  public static String extractInitials(final String name) {
    // Advances the shared counters; the parity of each step picks which branch runs below.
    int i = stateA + 67;
    stateB = i % 128;
    nonNull: {
      if (i % 2 == 0) {
        ((StringUtils) null).baseHashCode();
        final int marker = name == null ? 76 : 4;
        if (marker == 4) {
          break nonNull;
        }
      } else if (name != null) {
        break nonNull;
      }
      int step = stateB + 3;
      stateA = step % 128;
      if ((step % 2 != 0 ? 0 : 1) != 1) {
        int trap = 74 / 0;
      }
      return "";
    }
    // The pattern comes from decodeString and is interned before String.split uses it.
    List words = Arrays.asList(name.split(decodeString(new byte[]{}, 126 - TextUtils.indexOf("", '0', 0, 0), null, null)
        .intern()));
    // One part: up to its first characters; several parts: first letters of the first and last parts
    String initials;
    // A single part longer than two characters is cut to a substring chosen by counter parity;
    // shorter parts are used whole.
    if (words.size() == 1) {
      if (((String) words.get(0)).length() > 2) {
        int branch = stateB + 55;
        stateA = branch % 128;
        if (branch % 2 != 0) {
          initials = ((String) words.get(0)).substring(1, 4);
        } else {
          initials = ((String) words.get(0)).substring(0, 2);
        }
      } else {
        initials = (String) words.get(0);
      }
    } else {
      // Several parts use the first letters of the first and last, e.g. parts alpha, beta, gamma
      // give "ag" and then "AG".
      initials = "" + ((String) words.get(0)).charAt(0) + ((String) words.get(words.size() - 1)).charAt(0);
    }
    // Uppercasing follows the device's default locale.
    return initials.toUpperCase(Locale.getDefault());
  }

  /**
   * Reads only one input: the bytes when useByteKey is set, else the chars when useColumnKey is
   * set, else the ints. Input is walked from last to first, so output order is reversed. Each
   * value, with cipherKey added for bytes and subtracted otherwise, indexes the table.
   */
  private static String decodeString(byte[] decrypt, int cipherKey, char[] chars, int[] ints) {
    String s;
    // DecodeState.length and index are shared static fields, so the lock stops concurrent calls
    // from overwriting each other's loop state.
    synchronized (DecodeState.lock) {
      char[] alphabet = cipherAlphabet;
      int shift = cipherShift;
      if (useByteKey) {
        DecodeState.length = decrypt.length;
        char[] result = new char[DecodeState.length];
        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
          result[DecodeState.index] = (char) (alphabet[decrypt[(DecodeState.length - 1)
              - DecodeState.index] + cipherKey] - shift);
        }
        return new String(result);
      } else if (useColumnKey) {
        DecodeState.length = chars.length;
        char[] result = new char[DecodeState.length];
        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
          result[DecodeState.index] = (char) (alphabet[chars[(DecodeState.length - 1)
              - DecodeState.index] - cipherKey] - shift);
        }
        return new String(result);
      } else {
        DecodeState.length = ints.length;
        char[] result = new char[DecodeState.length];
        for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
          result[DecodeState.index] = (char) (alphabet[ints[(DecodeState.length - 1)
              - DecodeState.index] - cipherKey] - shift);
        }
        s = new String(result);
      }
    }
    return s;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
