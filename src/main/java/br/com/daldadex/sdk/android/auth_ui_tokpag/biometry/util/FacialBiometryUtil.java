/*
 * Turns face-liveness workflow states and automatic feedback values into BioFaceEvent objects for
 * the biometry screen. Each recognised value fills an event with a code string from one of two
 * private decoders, a localized resource message passed twice, and the reading of a TimeWatch
 * created at the start of the call. The static initializer fills charTable and xorKey when the
 * class loads, before either decoder can run. Both decoders hold a lock on an external class while
 * they run, because their loop counters, and in one case the key, are static fields shared by
 * every caller.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model.BioFaceEvent;
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.TimeWatch;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback;

import decoder.CipherState3;
import decoder.DecodeState5;

/**
 * The two event methods are instance methods, but all decoding state is static, so every instance
 * shares the same charTable and xorKey.
 */
public class FacialBiometryUtil {

    private static final String CHECK_EVENT_TAG = "FacialBiometryUtil";
    public static final String RSA = "";
    /**
     * Mixed into every character by decodeXorString; being a long, the XOR is done in 64 bits and
     * the cast back to char keeps only the low 16 bits.
     */
    private static long xorKey;
    // Rolling counters updated alongside the decoding calls
    private static int stateA = 0;
    private static int stateB = 1;


    static {
        try {
            // Both decoders read charTable and xorKey, so the tables must be set before the first
            // event lookup; the static block guarantees this at class load. The catch rethrows the
            // same exception unchanged.
            initTables();
            // With stateA still 0 at load time, next is 27, so stateB becomes 27 % 128 = 27.
            int next = stateA + 27;
            stateB = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Always returns a non-null event, but only PREPARING fills it; any other state is logged and
     * the event comes back as BioFaceEvent's constructor left it.
     */
    public BioFaceEvent getEventFromWorkflowState(WorkflowStateCallback.WorkflowState state, Resources resources) {
        TimeWatch watch = new TimeWatch();
        BioFaceEvent event = new BioFaceEvent();
        if (state == WorkflowStateCallback.WorkflowState.PREPARING) {
            // The right shift by 16 adds nothing to the key for any scroll delay below 65536, so
            // the key stays at the constant. Like every other case, the same message is passed for
            // both text fields, and intern() hands back the pooled copy of the decoded code.
            event.set(decodeXorString(42751 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}).intern(),
                    resources.getString(R.string.hold_device_steady),
                    resources.getString(R.string.hold_device_steady),
                    watch.time());
            int next = stateB + 11;
            stateA = next % 128;
            int parity = next % 2;
        } else {

            // The state's name is appended to the decoded message, so an unexpected state can be
            // identified in logcat.
            Log.d(decodeString(true, new int[]{}, null).intern(),
                    decodeString(false, new int[]{}, new byte[]{}).intern() + state);
        }
        // Runs for both branches, after the if/else.
        int next = stateB + 79;
        stateA = next % 128;
        int parity = next % 2;

        return event;
    }

    /**
     * Each feedback value has its own case. Most return at once, while INVALID_POSE and
     * LIGHT_TOO_BRIGHT break out and reach the shared return at the end with the same result. A
     * null feedbackEvent makes the enum switch throw NullPointerException before any case runs.
     */
    public BioFaceEvent getEvent(FaceLiveness.AutoFeedback feedbackEvent, Resources resources) {
        TimeWatch watch = new TimeWatch();
        BioFaceEvent event = new BioFaceEvent();
        int next;

        switch (feedbackEvent) {

            case OFF:
                // OFF is the only handled case that reads no resources; both messages are empty
                // strings.
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(), "", "", watch.time());
                return event;

            case NO_FACE_DETECTED:
                event.set(decodeXorString(33286 - TextUtils.lastIndexOf("", '0', 0), new char[]{}).intern(),
                        resources.getString(R.string.no_face),
                        resources.getString(R.string.no_face),
                        watch.time());
                return event;


            case COMPLIANT_IMAGE:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.wait),
                        resources.getString(R.string.wait),
                        watch.time());
                return event;


            case MULTIPLE_FACES_DETECTED:
                event.set(decodeString(false, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.multiple_faces),
                        resources.getString(R.string.multiple_faces),
                        watch.time());
                return event;


            case INVALID_POSE:
                event.set(decodeString(false, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.invalid_pose),
                        resources.getString(R.string.invalid_pose),
                        watch.time());
                // Break instead of return, so control falls to the code after the switch; the
                // event is already set.
                next = stateA + 77;
                stateB = next % 128;
                break;

            case FACE_TOO_FAR:
                // MeasureSpec.getMode(0) is 0, so the key is the constant unchanged.
                event.set(decodeXorString(5827 - View.MeasureSpec.getMode(0), new char[]{}).intern(),
                        resources.getString(R.string.face_too_far),
                        resources.getString(R.string.face_too_far),
                        watch.time());
                return event;


            case FACE_TOO_CLOSE:
                // ImageFormat.getBitsPerPixel is asked about format 0, and its result is added to
                // the constant.
                event.set(decodeXorString(28598 + ImageFormat.getBitsPerPixel(0), new char[]{}).intern(),
                        resources.getString(R.string.face_too_close),
                        resources.getString(R.string.face_too_close),
                        watch.time());
                return event;


            case FACE_ON_LEFT:
                event.set(decodeString(false, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.face_too_left),
                        resources.getString(R.string.face_too_left),
                        watch.time());
                return event;


            case FACE_ON_RIGHT:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.face_too_right),
                        resources.getString(R.string.face_too_right),
                        watch.time());
                return event;


            case FACE_TOO_HIGH: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The nested comparison reduces the fraction to its sign (-1, 0 or 1); a zero
                // complex value gives 0.0, so the key keeps its constant.
                event.set(decodeXorString(12589 + (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), new char[]{}).intern(),
                        resources.getString(R.string.face_too_high),
                        resources.getString(R.string.face_too_high),
                        watch.time());
                return event;
            }


            case FACE_TOO_LOW:
                event.set(decodeXorString(KeyEvent.normalizeMetaState(0) + 63331, new char[]{}).intern(),
                        resources.getString(R.string.face_too_low),
                        resources.getString(R.string.face_too_low),
                        watch.time());
                return event;


            case INSUFFICIENT_LIGHTING:
                event.set(decodeXorString(TextUtils.getOffsetAfter("", 0) + 56437, new char[]{}).intern(),
                        resources.getString(R.string.insufficient_lighting),
                        resources.getString(R.string.insufficient_lighting),
                        watch.time());
                return event;


            case LIGHT_TOO_BRIGHT:
                event.set(decodeXorString(KeyEvent.normalizeMetaState(0) + 12343, new char[]{}).intern(),
                        resources.getString(R.string.light_too_bright),
                        resources.getString(R.string.light_too_bright),
                        watch.time());
                next = stateB + 53;
                stateA = next % 128;
                break;

            case TOO_MUCH_BLUR:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.too_much_blur),
                        resources.getString(R.string.too_much_blur),
                        watch.time());
                return event;


            case SMILE_PRESENT: {
                long elapsed = SystemClock.elapsedRealtime();
                // The elapsed-time sign term is 1 whenever the clock reads above zero, giving a
                // key of 23813; a reading of exactly 0 would give 23812.
                event.set(decodeXorString(23812 + (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)), new char[]{}).intern(),
                        resources.getString(R.string.smile_present),
                        resources.getString(R.string.smile_present),
                        watch.time());
                return event;
            }


            case FOREHEAD_COVERING: {
                float value = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 16319.
                event.set(decodeXorString(16319 - (value > 0.0F ? 1 : (value == 0.0F ? 0 : -1)), new char[]{}).intern(),
                        resources.getString(R.string.forehead_covered),
                        resources.getString(R.string.forehead_covered),
                        watch.time());
                return event;
            }


            case BACKGROUND_TOO_BRIGHT:
                event.set(decodeString(false, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.background_too_bright),
                        resources.getString(R.string.background_too_bright),
                        watch.time());
                return event;


            case BACKGROUND_TOO_DARK:
                // Thread priorities run from -20 to 19; adding 20 gives 0 to 39, and shifting
                // right by 6 turns every value in that range into 0.
                event.set(decodeXorString(49081 + ((android.os.Process.getThreadPriority(0) + 20) >> 6), new char[]{}).intern(),
                        resources.getString(R.string.background_too_dark),
                        resources.getString(R.string.background_too_dark),
                        watch.time());
                return event;


            case LEFT_EYE_CLOSED:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
                // the key works out to 16781289 - 16777216 = 4073.
                event.set(decodeXorString(16781289 + Color.rgb(0, 0, 0), new char[]{}).intern(),
                        resources.getString(R.string.left_eye_closed),
                        resources.getString(R.string.left_eye_closed),
                        watch.time());
                return event;


            case RIGHT_EYE_CLOSED:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.right_eye_closed),
                        resources.getString(R.string.right_eye_closed),
                        watch.time());
                return event;


            case LEFT_EYE_OBSTRUCTED:
                event.set(decodeXorString(57529 - TextUtils.indexOf("", "", 0, 0), new char[]{}).intern(),
                        resources.getString(R.string.left_eye_obstructed),
                        resources.getString(R.string.left_eye_obstructed),
                        watch.time());
                return event;


            case RIGHT_EYE_OBSTRUCTED:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.right_eye_obstructed),
                        resources.getString(R.string.right_eye_obstructed),
                        watch.time());
                return event;


            case HEAVY_FRAMES:
                event.set(decodeXorString(49680 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern(),
                        resources.getString(R.string.heavy_frames),
                        resources.getString(R.string.heavy_frames),
                        watch.time());
                return event;


            case GLARE:
                event.set(decodeString(true, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.glare),
                        resources.getString(R.string.glare),
                        watch.time());
                return event;


            case DARK_GLASSES:
                // Shifting the pid right by 22 adds nothing for any pid below 4194304.
                event.set(decodeXorString(38261 - (android.os.Process.myPid() >> 22), new char[]{}).intern(),
                        resources.getString(R.string.dark_glasses),
                        resources.getString(R.string.dark_glasses),
                        watch.time());
                return event;


            case FACIAL_SHADOWING:
                event.set(decodeString(false, new int[]{}, new byte[]{}).intern(),
                        resources.getString(R.string.facial_shadowing),
                        resources.getString(R.string.facial_shadowing),
                        watch.time());
                return event;


            case UNNATURAL_LIGHTING_COLOR:
                event.set(decodeXorString(5471 + TextUtils.indexOf("", "", 0), new char[]{}).intern(),
                        resources.getString(R.string.unnatural_lighting),
                        resources.getString(R.string.unnatural_lighting),
                        watch.time());
                return event;

            // Catches every constant without its own case. The value is logged and the event is
            // returned without being set.
            default:
                Log.d(decodeString(true, new int[]{}, null).intern(),
                        decodeString(true, new int[]{}, null).intern() + feedbackEvent);
                return event;
        }

        // Reached only from the INVALID_POSE and LIGHT_TOO_BRIGHT cases.
        int parity = next % 2;
        return event;
    }

    /**
     * Shared source pool that decodeString slices with System.arraycopy; it is assigned only in
     * initTables.
     */
    private static char[] charTable;

    // Rebuilds a string from a slice of charTable: optional delta decoding, rotation, reversal and offset
    private static String decodeString(boolean needReverse, int[] intParams, byte[] freqs) {
        // The loops use the static DecodeState5.index as their counter, so without this lock two
        // threads decoding at once would move each other's counter. intParams is read as start,
        // length, offset and shift, so it must have at least four entries, and start plus length
        // must stay inside charTable.
        synchronized (DecodeState5.lock) {
            int param1 = intParams[0];
            int length = intParams[1];
            int offset = intParams[2];
            int shift = intParams[3];
            char[] global = charTable;
            char[] decoded = new char[length];
            // Copies the slice so the later steps never change charTable itself.
            System.arraycopy(global, param1, decoded, 0, length);

            // Reverses a delta coding: each output is twice the input, plus the freqs bit, minus
            // the previous output. For example, input 65 with bit 0 gives 130, and a next input of
            // 70 with bit 1 gives 141 - 130 = 11. When freqs is not null it must have at least
            // length entries; null skips this step.
            if (freqs != null) {
                char previous = 0;
                char[] tempDecoded = new char[length];
                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    if (freqs[DecodeState5.index] == 1) {
                        tempDecoded[DecodeState5.index] = (char) ((decoded[DecodeState5.index] << 1) + 1 - previous);
                    } else {
                        tempDecoded[DecodeState5.index] = (char) ((decoded[DecodeState5.index] << 1) - previous);
                    }
                    previous = tempDecoded[DecodeState5.index];
                }
                decoded = tempDecoded;
            }

            // Rotates left by shift positions, so "abcde" with shift 2 becomes "cdeab"; shift must
            // not exceed length.
            if (shift > 0) {
                char[] tempShiftedDecoded = new char[length];
                System.arraycopy(decoded, 0, tempShiftedDecoded, 0, length);
                System.arraycopy(tempShiftedDecoded, 0, decoded, length - shift, shift);
                System.arraycopy(tempShiftedDecoded, shift, decoded, 0, length - shift);
            }

            // Reversal comes after rotation, and swapping the order would give a different result:
            // "cdeab" reversed is "baedc".
            if (needReverse) {
                char[] tempDecoded2 = new char[length];
                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    tempDecoded2[DecodeState5.index] = decoded[length - DecodeState5.index - 1];
                }
                decoded = tempDecoded2;
            }

            // Subtracts the offset from every character in char arithmetic, so a result below zero
            // wraps modulo 65536.
            if (offset > 0) {
                for (DecodeState5.index = 0; DecodeState5.index < length; DecodeState5.index++) {
                    decoded[DecodeState5.index] -= intParams[2];
                }
            }

            return new String(decoded);
        }
    }

    // XORs each char with its index times the key and with xorKey
    private static String decodeXorString(int key, char[] chars) {
        // The key is stored in the static CipherState3.key and the counter is CipherState3.index,
        // so the lock keeps concurrent callers from overwriting each other's values. The output is
        // as long as the input, and an empty array gives an empty string. At index 0 the product
        // index*key is 0, so only xorKey changes the first character; the product is an int and
        // wraps silently for large indexes.
        synchronized (CipherState3.lock) {
            CipherState3.key = key;
            char[] res = new char[chars.length];
            for (CipherState3.index = 0; CipherState3.index < chars.length; CipherState3.index++) {
                res[CipherState3.index] = (char) (chars[CipherState3.index] ^ ((CipherState3.index * CipherState3.key) ^ xorKey));
            }
            return new String(res);
        }
    }

    /**
     * Package-private and called by the static block. Calling it again from the same package
     * replaces both fields, and every later decode then reads the new values.
     */
    static void initTables() {
        charTable = new char[]{};
        xorKey = 7049993933413974950L;
    }
}
