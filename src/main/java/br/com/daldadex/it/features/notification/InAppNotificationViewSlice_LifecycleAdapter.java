/*
 * Routes Android lifecycle events to an InAppNotificationViewSlice. ON_RESUME calls the slice's
 * onResume and ON_PAUSE calls onPause; other events and the onAny pass do nothing. When a
 * MethodCallsLogger is passed, each call is first offered to the logger's approveCall with a name
 * built by decodeString, and the slice method runs only if the logger approves. Without a logger
 * the slice method is called directly. decodeString reads the static encodedData array and guards
 * the shared loop index in DecodeState5 with its lock.
 */
package br.com.daldadex.it.features.notification;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import crypto.DecodeState5;

public class InAppNotificationViewSlice_LifecycleAdapter implements GeneratedAdapter {
    /**
     * sequenceCounter is rewritten from sequenceBase inside callMethods; for example, a base of 0
     * plus 11 gives 11 % 128 = 11. Dispatch never reads either value.
     */
    private static int sequenceCounter = 1;
    private static int sequenceBase;
    private static char[] encodedData = {};

    final InAppNotificationViewSlice slice;

    InAppNotificationViewSlice_LifecycleAdapter(InAppNotificationViewSlice slice) {
        this.slice = slice;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // hasLogger records whether approval must be asked. It is final, so both event branches
        // below read the same answer.
        final boolean hasLogger;
        if (logger != null) {
            int next = sequenceBase + 11;
            sequenceCounter = next % 128;
            int parity = next % 2;
            hasLogger = true;
        } else {
            hasLogger = false;
        }

        // The onAny pass returns at once, so only the specific-event pass reaches the slice.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // The short-circuit means approveCall is reached only when a logger exists.
            if (!hasLogger || logger.approveCall(
                    decodeString(true, new int[]{}, new byte[]{}).intern(), 1)) {
                slice.onResume();
            }
            int next = sequenceBase + 117;
            sequenceCounter = next % 128;
            int parity = next % 2;
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (hasLogger) {
                int next = sequenceBase + 95;
                sequenceCounter = next % 128;
                int parity = next % 2;
                // Unlike the resume branch, a refusing logger here returns early, so onPause is
                // skipped.
                if (!logger.approveCall(
                        decodeString(false, new int[]{}, new byte[]{}).intern(), 1)) {
                    return;
                }
            }
            slice.onPause();
        }
    }

    // Rebuilds a string from a slice of encodedData: delta step, rotation, optional reversal, then shift.
    private static String decodeString(boolean reversed,
                             int[] payload,
                             byte[] deltaFlags) {
        String __result;
        // All steps run under DecodeState5.lock because the loop index lives in the shared static
        // DecodeState5.index. Without the lock, concurrent calls could move each other's position.
        synchronized (DecodeState5.lock) {
            // payload supplies, in order, the offset, the length, the shift key and the rotation.
            // The copied window is encodedData from offset up to offset plus length.
            int offset = payload[0];
            int length = payload[1];
            int shiftKey = payload[2];
            int rotation = payload[3];
            char[] view = new char[length];
            System.arraycopy(encodedData, offset, view, 0, length);

            // Each output char is twice the input char minus the previous output char, plus one
            // where the matching flag is 1. Because each step depends on the previous result, the
            // loop must run front to back.
            if (deltaFlags != null) {
                char[] tmp = new char[length];
                DecodeState5.index = 0;
                char previous = '\0';
                while (DecodeState5.index < length) {
                    if (deltaFlags[DecodeState5.index] == 1) {
                        tmp[DecodeState5.index] = (char) ((view[DecodeState5.index] << 1) + 1 - previous);
                    } else {
                        tmp[DecodeState5.index] = (char) ((view[DecodeState5.index] << 1) - previous);
                    }
                    previous = tmp[DecodeState5.index];
                    ++DecodeState5.index;
                }
                view = tmp;
            }

            // Moves the first rotation chars to the end: the tail is copied to the front and the
            // head to the back, for example ABCDE with rotation 2 becomes CDEAB. tmp holds the
            // original so neither copy reads already overwritten chars.
            if (rotation > 0) {
                char[] tmp = new char[length];
                System.arraycopy(view, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, view, length - rotation, rotation);
                System.arraycopy(tmp, rotation, view, 0, length - rotation);
            }

            if (reversed) {
                char[] tmp = new char[length];
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    tmp[DecodeState5.index] = view[length - DecodeState5.index - 1];
                    ++DecodeState5.index;
                }
                view = tmp;
            }

            // shiftKey is subtracted from every char. A key of zero or below skips this step.
            if (shiftKey > 0) {
                DecodeState5.index = 0;
                while (DecodeState5.index < length) {
                    view[DecodeState5.index] = (char) (view[DecodeState5.index] - shiftKey);
                    ++DecodeState5.index;
                }
            }

            __result = new String(view);
        }

        return __result;
    }
}
