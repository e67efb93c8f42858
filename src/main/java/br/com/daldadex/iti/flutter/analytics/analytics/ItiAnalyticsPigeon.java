/*
 * Connects Flutter to native code over three message channels, one each for delivering a State, an
 * Action and an Event to an ItiFlutterAnalyticsApi implementation. Each of the three types wraps
 * one non-null string and converts to and from a one-entry map. The codec tags those maps with
 * type bytes 128 to 130 so they cross the channel as custom values. setUp registers a handler per
 * channel that unpacks the first argument, calls the API, and replies with a map holding either a
 * null result or an error map from wrapError.
 */
package br.com.daldadex.iti.flutter.analytics.analytics;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import crypto.DecodeState2;

@SuppressWarnings("unused")
public class ItiAnalyticsPigeon {
  /**
   * Builds the error payload sent back to Flutter. Two entries have keys produced by decodeString
   * and hold the exception's toString and its simple class name. A third entry, details, holds the
   * cause and the full stack trace.
   */
  private static Map<String, Object> wrapError(Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    int length = TextUtils.indexOf("", "") + 7;
    int offset = MotionEvent.axisFromString("") + 1;
    errorMap.put(decodeString(length, offset, (char) Color.argb(0, 0, 0, 0)).intern(), exception.toString());
    float maxVolume = AudioTrack.getMaxVolume();
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    errorMap.put(decodeString(5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6,
        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(),
        exception.getClass().getSimpleName());
    errorMap.put(
        "details", "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    // Parity check on the sequence counter; the null dereference runs only on an odd result
    int sequence = sequenceCounter + 27;
    sequenceIndex = sequence % 128;
    if (sequence % 2 != 0) {
      ((ItiAnalyticsPigeon) null).superHashCode();
    }
    return errorMap;
  }
  static private int sequenceIndex;
  static private int sequenceCounter = 1;
  /**
   * Table read by decodeString. Indices from coordinate through coordinate plus length minus one
   * must stay within its eleven entries, or an ArrayIndexOutOfBoundsException is thrown.
   */
  static private char[] xorKeyChars = new char[]{'m', '\u461a', '\u8c8d', '\ud30e', '\u199d', '\u601c', '\ua69f', 'c', '\u4610', '\u8c9a', '\ud318'};
  /**
   * Multiplied by each character's position in decodeString. Position 0 therefore contributes
   * zero, and the first character depends only on its table entry and the key.
   */
  static private long xorKeyLong = -8632818316135938433L;

  /**
   * Carries the tagAction string across the channel. Instances come only from fromMap, because the
   * constructor is private and Builder has no members.
   */
  public static class Action {
    private @NonNull String tagAction;

    public @NonNull String getTagAction() {
      return tagAction;
    }

    /**
     * Null is rejected with IllegalStateException. fromMap therefore fails the same way when the
     * map lacks a tagAction entry or maps it to null.
     */
    public void setTagAction(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"tagAction\" is null.");
      }
      this.tagAction = setterArg;
    }

    private Action() {}

    public static final class Builder {
    }

    @NonNull Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("tagAction", tagAction);
      return toMapResult;
    }

    static @NonNull Action fromMap(@NonNull Map<String, Object> map) {
      Action fromMapResult = new Action();
      Object tagAction = map.get("tagAction");
      // The cast throws ClassCastException if the entry is not a String.
      fromMapResult.setTagAction((String) tagAction);
      return fromMapResult;
    }
  }

  /**
   * Same shape and null rule as Action, carrying pageName.
   */
  public static class State {
    private @NonNull String pageName;

    public @NonNull String getPageName() {
      return pageName;
    }

    public void setPageName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"pageName\" is null.");
      }
      this.pageName = setterArg;
    }

    private State() {}

    public static final class Builder {
    }

    @NonNull Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("pageName", pageName);
      return toMapResult;
    }

    static @NonNull State fromMap(@NonNull Map<String, Object> map) {
      State fromMapResult = new State();
      Object pageName = map.get("pageName");
      fromMapResult.setPageName((String) pageName);
      return fromMapResult;
    }
  }

  /**
   * Same shape and null rule as Action, carrying eventName.
   */
  public static class Event {
    private @NonNull String eventName;

    public @NonNull String getEventName() {
      return eventName;
    }

    public void setEventName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"eventName\" is null.");
      }
      this.eventName = setterArg;
    }

    private Event() {}

    public static final class Builder {
    }

    @NonNull Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("eventName", eventName);
      return toMapResult;
    }

    static @NonNull Event fromMap(@NonNull Map<String, Object> map) {
      Event fromMapResult = new Event();
      Object eventName = map.get("eventName");
      fromMapResult.setEventName((String) eventName);
      return fromMapResult;
    }
  }

  /**
   * Extends the standard codec with three custom types. Reading and writing must agree on the
   * tags: 128 for Action, 129 for Event, 130 for State.
   */
  static class ItiFlutterAnalyticsApiCodec extends StandardMessageCodec {
    public static final ItiFlutterAnalyticsApiCodec INSTANCE = new ItiFlutterAnalyticsApiCodec();

    private ItiFlutterAnalyticsApiCodec() {}

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      // After each custom tag comes a standard-encoded map. readValue decodes that map first and
      // fromMap rebuilds the object from it. Any other tag falls through to the standard types.
      switch (type) {
        case (byte) 128:
          return Action.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte) 129:
          return Event.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte) 130:
          return State.fromMap((Map<String, Object>) readValue(buffer));
        
        default:      return super.readValueOfType(type, buffer);
      }
    }
    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Action) {
        stream.write(128);
        writeValue(stream, ((Action) value).toMap());
      } else 
      if (value instanceof Event) {
        stream.write(129);
        writeValue(stream, ((Event) value).toMap());
      } else 
      if (value instanceof State) {
        stream.write(130);
        writeValue(stream, ((State) value).toMap());
      } else 
{        super.writeValue(stream, value);
      }
    }
  }

  /** Handler of messages from Flutter.*/
  public interface ItiFlutterAnalyticsApi {
    void sendState(@NonNull State state);
    void sendAction(@NonNull Action action);
    void sendEvent(@NonNull Event event);

    /** The codec used by ItiFlutterAnalyticsApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      return ItiFlutterAnalyticsApiCodec.INSTANCE;
    }

    /**Sets up an instance of `ItiFlutterAnalyticsApi` to handle messages through the `binaryMessenger`. Passing `null` as the `api` removes any existing handler. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ItiFlutterAnalyticsApi api) {
      {
        // Channel names must match the ones used on the Flutter side. A null api clears each
        // handler instead of registering one.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ItiFlutterAnalyticsApi.sendState", getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<>();
            try {
              // Arguments arrive as a list decoded by this codec, and only the first element is
              // used. An empty list or a wrong type raises a RuntimeException that is caught below
              // and returned as an error.
              ArrayList<Object> args = (ArrayList<Object>) message;
              State stateArg = (State) args.get(0);
              if (stateArg == null) {
                throw new NullPointerException("stateArg unexpectedly null.");
              }
              api.sendState(stateArg);
              // The API methods return void, so success is reported as a result entry mapped to
              // null.
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
          });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ItiFlutterAnalyticsApi.sendAction", getCodec());
        if (api != null) {
          // Same handler pattern as sendState, applied to Action and sendAction.
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<>();
            try {
              ArrayList<Object> args = (ArrayList<Object>) message;
              Action actionArg = (Action) args.get(0);
              if (actionArg == null) {
                throw new NullPointerException("actionArg unexpectedly null.");
              }
              api.sendAction(actionArg);
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
          });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ItiFlutterAnalyticsApi.sendEvent", getCodec());
        if (api != null) {
          // Same handler pattern as sendState, applied to Event and sendEvent.
          channel.setMessageHandler((message, reply) -> {
            Map<String, Object> wrapped = new HashMap<>();
            try {
              ArrayList<Object> args = (ArrayList<Object>) message;
              Event eventArg = (Event) args.get(0);
              if (eventArg == null) {
                throw new NullPointerException("eventArg unexpectedly null.");
              }
              api.sendEvent(eventArg);
              wrapped.put("result", null);
            }
            catch (Error | RuntimeException exception) {
              wrapped.put("error", wrapError(exception));
            }
            reply.reply(wrapped);
          });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }
    /**
     * Returns a string of decodingIteration characters. Character n is the table entry at
     * coordinate plus n, XORed with n times xorKeyLong and with key, then truncated to a char. The
     * loop counter lives in the shared static DecodeState2.index. The whole loop therefore runs
     * under DecodeState2.lock, so concurrent calls cannot overwrite each other's position.
     */
    private static String decodeString(int decodingIteration, int coordinate, char key) {
        synchronized(DecodeState2.lock) {
            int i;

            char[] value = new char[decodingIteration];
            for (DecodeState2.index = 0; DecodeState2.index < decodingIteration; DecodeState2.index++) {
                i = coordinate + DecodeState2.index;
                value[DecodeState2.index] =  (char) (xorKeyChars[i] ^ (DecodeState2.index * xorKeyLong) ^ key);
            }
            return new String(value);
        }
    }

  private int superHashCode() {
    return super.hashCode();
  }
}
