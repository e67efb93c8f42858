/*
 * Bridges error reports from Flutter to a native handler over a Pigeon message channel. setUp
 * registers a handler that unpacks the string argument, passes it to handleErrorCrashlytics and
 * replies with a map holding either a null "result" or an "error" map from wrapError. wrapError
 * delegates to buildErrorDetails, which fills three entries, two of them keyed by strings rebuilt
 * at runtime by decryptString. The static counters state and previousState are advanced modulo 128
 * on each pass through these helpers.
 */
package dev.flutter.pigeon;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import crypto.DecodeState6;

/** Generated class from Pigeon. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr"})
public class ItiCrashlyticsPigeon {
  // Rolling counter, rewritten modulo 128 by wrapError and buildErrorDetails.
  private static int state = 1;

  // Partner counter to state; each update reads one and writes the other.
  private static int previousState;
  private static char[] keyTable = {};

  // Grid width used by decryptString; 0x66 ^ 0x65 evaluates to 3.
  private static char tableSize = (char) (0x66 ^ 0x65);

  /** Wraps a throwable into the error map sent back to Flutter. */
  static Map<String, Object> wrapError(Throwable error) {
    int i = previousState + 125;
    state = i % 128;
    Map<String, Object> errorDetails = buildErrorDetails(error);
    if (i % 2 == 0) {
      int unused = 30 / 0;
    }
    int i1 = state + 11;
    previousState = i1 % 128;
    if (i1 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return errorDetails;
  }

  private static Map<String, Object> buildErrorDetails(Throwable error) {
    Map<String, Object> errorDetails = new HashMap<>();
    errorDetails.put(
        decryptString(
                (byte)
                    (39 - TextUtils.indexOf("", "", 0)),
                ((char[]) new char[] {}),
                6 - MotionEvent.axisFromString(""))
            .intern(),
        error.toString());
    long now = SystemClock.currentThreadTimeMillis();
    errorDetails.put(
        decryptString(
                (byte)
                    (1 - (now < -1L ? -1 : now == -1L ? 0 : 1)),
                new char[] {},
                Drawable.resolveOpacity(0, 0) + 4)
            .intern(),
        error.getClass().getSimpleName());
    // Java string concatenation prints a missing cause as "null", so this entry is never null
    // itself.
    errorDetails.put(
        "details",
        "Cause: "
            + error.getCause()
            + ", Stacktrace: "
            + Log.getStackTraceString(error));
    int i = previousState + 33;
    state = i % 128;
    return errorDetails;
  }

  /** Decodes an obfuscated string literal using the key table and a final XOR. */
  private static String decryptString(byte shift, char[] ciphertext, int ciphertextLength) {
    String result;
    // The decode steps work through the shared static fields of DecodeState6, so the lock keeps
    // concurrent calls from overwriting each other's index and row/column values.
    synchronized (DecodeState6.lock) {
      char[] cipher = keyTable;
      int mod = tableSize;
      char[] output = new char[ciphertextLength];
      int i = 0;
      int maxEvenIndex;
      // An odd trailing character is only shifted, not looked up in the table.
      if (ciphertextLength % 2 != 0) {
        maxEvenIndex = ciphertextLength - 1;
        // With length 5, index 4 is handled here and the pair loop covers only indices 0 to 3.
        output[maxEvenIndex] = (char) (ciphertext[maxEvenIndex] - shift);
      } else {
        maxEvenIndex = ciphertextLength;
      }
      if (maxEvenIndex > 1) {
        DecodeState6.index = 0;
        while (DecodeState6.index < maxEvenIndex) {
          DecodeState6.charA = ciphertext[DecodeState6.index];
          DecodeState6.charB = ciphertext[DecodeState6.index + 1];
          // Equal characters in a pair are just shifted down, with no grid lookup.
          if (DecodeState6.charA == DecodeState6.charB) {
            output[DecodeState6.index] = (char) (DecodeState6.charA - shift);
            output[DecodeState6.index + 1] = (char) (DecodeState6.charB - shift);
          } else {
            // Each character is split into a row and a column of a mod-wide grid; with mod 3,
            // character 7 gives row 2, column 1.
            DecodeState6.rowA = DecodeState6.charA / mod;
            DecodeState6.colA = DecodeState6.charA % mod;

            DecodeState6.rowB = DecodeState6.charB / mod;
            DecodeState6.colB = DecodeState6.charB % mod;
            if (DecodeState6.colA == DecodeState6.colB) {
              // Same column: both rows step back by one and wrap, so row 0 becomes row 2 when mod
              // is 3.
              DecodeState6.rowA = (DecodeState6.rowA + mod - 1) % mod;
              DecodeState6.rowB = (DecodeState6.rowB + mod - 1) % mod;
              output[DecodeState6.index] = cipher[DecodeState6.rowA * mod + DecodeState6.colA];
              output[DecodeState6.index + 1] = cipher[DecodeState6.rowB * mod + DecodeState6.colB];
            } else if (DecodeState6.rowA == DecodeState6.rowB) {
              // Same row: both columns step back by one with the same wrap-around.
              DecodeState6.colA = (DecodeState6.colA + mod - 1) % mod;
              DecodeState6.colB = (DecodeState6.colB + mod - 1) % mod;
              output[DecodeState6.index] = cipher[DecodeState6.rowA * mod + DecodeState6.colA];
              output[DecodeState6.index + 1] = cipher[DecodeState6.rowB * mod + DecodeState6.colB];
            } else {
              // Otherwise the two characters swap columns, each keeping its own row.
              output[DecodeState6.index] = cipher[DecodeState6.rowA * mod + DecodeState6.colB];
              output[DecodeState6.index + 1] = cipher[DecodeState6.rowB * mod + DecodeState6.colA];
            }
          }
          DecodeState6.index += 2;
        }
      }
      // The final XOR runs over every position, including the shifted odd tail and equal pairs.
      while (i < ciphertextLength) {
        output[i] = (char) (output[i] ^ 0x359A);
        i++;
      }
      result = new String(output);
    }
    return result;
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface ItiFlutterCrashlyticsApi {

    /** Handles error data sent from Flutter. */
    void handleErrorCrashlytics(String errorData);

    /** The codec used by ItiFlutterCrashlyticsApi. */
    static MessageCodec<Object> getCodec() {
      return ItiFlutterCrashlyticsApiCodec.INSTANCE;
    }
    /**
     * Sets up an instance of `ItiFlutterCrashlyticsApi` to handle messages through the
     * `binaryMessenger`.
     */
    static void setUp(BinaryMessenger binaryMessenger, ItiFlutterCrashlyticsApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger,
                "dev.flutter.pigeon.ItiFlutterCrashlyticsApi.handleErrorCrashlytics",
                getCodec());
        if (api != null) {
          // Exactly one reply is sent per message, whether the call succeeds or fails.
          channel.setMessageHandler(
              (message, reply) -> {
                Map<String, Object> wrapped = new HashMap<>();
                try {
                  // A message that is not a list, or an empty list, throws a RuntimeException
                  // here, which is caught below and returned as an error reply.
                  ArrayList<Object> args = (ArrayList<Object>) message;
                  String errorDataArg = (String) args.get(0);
                  // A null argument is turned into an exception so it travels back through the
                  // same error path instead of reaching the handler.
                  if (errorDataArg == null) {
                    throw new NullPointerException("errorDataArg unexpectedly null.");
                  }
                  api.handleErrorCrashlytics(errorDataArg);
                  wrapped.put("result", null);
                } catch (Error | RuntimeException exception) {
                  // Only Error and RuntimeException are caught; the error map comes from
                  // wrapError.
                  wrapped.put("error", wrapError(exception));
                }
                reply.reply(wrapped);
              });
        } else {
          // Passing a null api removes any handler previously registered on this channel name.
          channel.setMessageHandler(null);
        }
      }
    }
  }

  // Adds no custom types, so values are encoded exactly as StandardMessageCodec encodes them.
  static class ItiFlutterCrashlyticsApiCodec extends StandardMessageCodec {
    /**
     * Single shared instance returned by getCodec; the private constructor prevents others.
     */
    public static final ItiFlutterCrashlyticsApiCodec INSTANCE = new ItiFlutterCrashlyticsApiCodec();

    private ItiFlutterCrashlyticsApiCodec() {}
  }
}
