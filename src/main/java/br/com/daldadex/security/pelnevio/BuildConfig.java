package br.com.daldadex.security.pelnevio;

import android.view.View;
import android.view.ViewConfiguration;

import crypto.StringDecryptor;

import pelnevio.TeaState;

public final class BuildConfig {

  private static long stringKey;
  private static int flowSeed;
  private static char key1;
  private static char key3;
  private static char key2;
  private static char key0;
  public static final String firstValue;
  public static final String secondValue;
  // Control-flow state
  private static int flowValue;
  private static int branchRight;
  private static int branchLeft;

  static {
    branchLeft = 1;
    flowValue = 1;
    initKey();
    initTables();
    int passed = 0;
    firstValue = decodePairs(decodeChars(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, new char[]{}).intern(), 7).intern();
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    secondValue = decodePairs(decodeChars(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, new char[]{}).intern(), 34).intern();
    int step = flowSeed + 77;
    flowValue = step % 128;
    if (step % 2 == 0) {
      int next = branchLeft + 57;
      branchRight = next % 128;
    } else {
      int next = branchRight + 89;
      branchLeft = next % 128;
      passed = 1;
    }
    if (passed == 0) {
      ((BuildConfig) null).baseHashCode();
    }
  }

  // Decodes pairs of chars with 16 TEA-style rounds on 16-bit values.
  private static String decodePairs(String value, int length) {
    char[] input = value != null ? value.toCharArray() : null;
    String result;
    synchronized (TeaState.lock) {
      char[] output = new char[input.length];
      TeaState.index = 0;
      char[] block = new char[2];
      while (TeaState.index < input.length) {
        block[0] = input[TeaState.index];
        block[1] = input[TeaState.index + 1];
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
          block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
          sum -= 40503;
        }
        output[TeaState.index] = block[0];
        output[TeaState.index + 1] = block[1];
        TeaState.index += 2;
      }
      result = new String(output, 0, length);
    }
    return result;
  }

  // The first four chars of the expanded buffer are the xor seed.
  private static String decodeChars(int count, char[] data) {
    String result;
    synchronized (StringDecryptor.lock) {
      char[] chars = StringDecryptor.expand(stringKey, data, count);
      StringDecryptor.index = 4;
      while (StringDecryptor.index < chars.length) {
        StringDecryptor.offset = StringDecryptor.index - 4;
        chars[StringDecryptor.index] = (char) (int) (chars[StringDecryptor.index] ^ chars[StringDecryptor.index % 4] ^ StringDecryptor.offset * stringKey);
        StringDecryptor.index++;
      }
      result = new String(chars, 4, chars.length - 4);
    }
    return result;
  }

  static void initTables() {
    int step = branchRight + 103;
    branchLeft = step % 128;
    key2 = '\ub504';
    key1 = '\u740b';
    key3 = '\u8fc1';
    key0 = '\uce56';
    int next = branchLeft + 99;
    branchRight = next % 128;
    if (next % 2 != 0) {
      ((BuildConfig) null).baseHashCode();
    }
  }

  static void initKey() {
    stringKey = 8880085613015117249L;
  }

  private int baseHashCode() {
    return super.hashCode();
  }
}
