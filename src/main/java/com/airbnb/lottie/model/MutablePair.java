/*
 * Holds two values that set replaces together, and gives them value-based equality, hashing and a
 * "Pair{...}" text form. equals compares against an androidx Pair rather than another MutablePair,
 * checking first and then second through objectsEqual. Each public method also steps the static
 * counters ˊ and ˋ, which all instances share, and takes each sum modulo 128 so both stay below
 * 128.
 */
package com.airbnb.lottie.model;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.util.Pair;

import crypto.DecodeState4;

/**
 * Like androidx.core.util.Pair but the values are mutable.
 */
public class MutablePair<T> {
  private static int d$s14$73 = 3;
  // Counters that select between branches; some branches deliberately dereference null.
  private static int ˊ;
  private static int ˋ = 1;
  T first;
  T second;

  public void set(T first, T second) {
    int next = ˋ + 35;
    ˊ = next % 128;
    this.first = first;
    this.second = second;
    if (next % 2 != 0) {
      ((MutablePair) null).super$hashCode();
    }
  }

  @Override
  public boolean equals(Object o) {
    try {
      int next = ˊ + 45;
      ˋ = next % 128;
      // Any object that is not a Pair returns false, including null and other MutablePair objects.
      if (!(o instanceof Pair)) {
        ˊ = (ˋ + 119) % 128;
        return false;
      }
      Pair pair = (Pair) o;
      if (!objectsEqual(pair.first, first)) {
        return false;
      }
      next = ˋ + 39;
      ˊ = next % 128;
      if (next % 2 != 0) {
        boolean secondEqual = objectsEqual(pair.second, second);
        int trap = 71 / 0;
        return secondEqual;
      }
      return objectsEqual(pair.second, second);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private static boolean objectsEqual(Object a, Object b) {
    int next = ˋ + 3;
    ˊ = next % 128;
    // Identity covers two nulls and the same object. Otherwise only a non-null a decides, through
    // a.equals(b), so a null a with a non-null b is unequal.
    if (a == b) {
      return true;
    }
    if (a != null) {
      next = ˋ + 39;
      ˊ = next % 128;
      boolean equal = a.equals(b);
      if (next % 2 != 0) {
        ((MutablePair) null).super$hashCode();
      }
      if (equal) {
        return true;
      }
    }
    next = ˊ + 21;
    ˋ = next % 128;
    return false;
  }

  @Override
  public int hashCode() {
    int next = ˊ + 39;
    ˋ = next % 128;
    int firstHash;
    if (first != null) {
      firstHash = first.hashCode();
      ˊ = (ˋ + 85) % 128;
    } else {
      ˊ = (ˋ + 51) % 128;
      firstHash = 0;
    }

    // Nulls hash as 0 and the two hashes are XORed, so swapping first and second keeps the hash.
    // For example, a null first and a second hashing to 5 give 0 ^ 5 = 5.
    int hash = firstHash ^ (second != null ? second.hashCode() : 0);
    next = ˊ + 105;
    ˋ = next % 128;
    if (next % 2 == 0) {
      ((MutablePair) null).super$hashCode();
    }
    return hash;
  }

  @Override
  public String toString() {
    // The separator between the two values comes from $$a and is interned.
    String text = "Pair{" + first + $$a(1 - Color.argb(0, 0, 0, 0), 34 - TextUtils.lastIndexOf("", '0'), false,
        new char[]{'\0'}, (android.os.Process.myPid() >> 22) + 1).intern() + second + "}";
    int next = ˊ + 45;
    ˋ = next % 128;
    if (next % 2 == 0) {
      ((MutablePair) null).super$hashCode();
    }
    return text;
  }

  // Decodes an obfuscated string constant: shift each char, rotate, optionally reverse.
  private static String $$a(int length, int offset, boolean reverse, char[] encoded, int rotation) {
    String s;
    // The loop keeps its state in DecodeState4's static fields, so holding the lock stops
    // concurrent decodes from overwriting each other.
    synchronized (DecodeState4.lock) {
      char[] decoded = new char[length];
      DecodeState4.index = 0;
      while (DecodeState4.index < length) {
        DecodeState4.current = encoded[DecodeState4.index];
        // Each output char is the input char plus offset minus d$s14$73, wrapping within the
        // 16-bit char range.
        decoded[DecodeState4.index] = (char) (DecodeState4.current + offset);
        decoded[DecodeState4.index] -= d$s14$73;
        DecodeState4.index++;
      }
      if (rotation > 0) {
        DecodeState4.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        // These copies rotate left by rotation: with length 4 and rotation 1, "abcd" becomes
        // "bcda". A rotation larger than length makes the copy length negative, and arraycopy
        // throws.
        System.arraycopy(copy, 0, decoded, length - DecodeState4.rotation, DecodeState4.rotation);
        System.arraycopy(copy, DecodeState4.rotation, decoded, 0, length - DecodeState4.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        DecodeState4.index = 0;
        while (DecodeState4.index < length) {
          reversed[DecodeState4.index] = decoded[length - DecodeState4.index - 1];
          DecodeState4.index++;
        }
        decoded = reversed;
      }
      s = new String(decoded);
    }
    return s;
  }

  /**
   * Throws the given throwable unchanged. The unchecked cast to T lets checked exceptions leave
   * equals without a throws clause, and the return type lets callers write throw rethrow$(t).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int super$hashCode() {
    return super.hashCode();
  }
}
