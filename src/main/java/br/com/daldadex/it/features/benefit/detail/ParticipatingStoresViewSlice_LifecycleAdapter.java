/*
 * Connects a ParticipatingStoresViewSlice to the androidx lifecycle GeneratedAdapter callback, so
 * that initParticipatingStoresView runs when the owner reaches ON_CREATE. callMethods does nothing
 * when isCalled is true. When a MethodCallsLogger is given, the logger must approve a call under a
 * name built by decodeString before the slice method runs. decodeString reads byteTable while
 * holding the DecodeState3 lock and keeps its running state in DecodeState3's static fields. The
 * static counters stateIndex and pendingStateIndex are shared by every instance and change on
 * several of these paths.
 */
package br.com.daldadex.it.features.benefit.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import crypto.DecodeState3;

public class ParticipatingStoresViewSlice_LifecycleAdapter implements GeneratedAdapter {
    private static int charBias = 64;
    private static int pendingStateIndex;

    private static byte[] byteTable = {18, -4, 19, -29, 14, -13, 3, -5, 33, -20, -7, 5, -11, 19, -15, 7, 6, -6, -11, 2,
            17, 17, -36, 11, -5, 5, 0};
    private static int xorKey = 753897868;
    private static short[] shortTable;
    private static int stateIndex = 1;
    /**
     * The slice whose initParticipatingStoresView is called. Only the package-private constructor
     * sets it.
     */
    final ParticipatingStoresViewSlice slice;
    private static int tableOffset = -962625106;

    ParticipatingStoresViewSlice_LifecycleAdapter(ParticipatingStoresViewSlice slice) {
        this.slice = slice;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean isCalled, MethodCallsLogger methodCallsLogger) {
        // Fallback for the approval test: approveCall returning true yields 8 and false yields
        // this 1. Any result other than 8 returns without calling the slice.
        int rejected = 1;
        int loggerPresent;
        // With a logger present both counters move. For example, pendingStateIndex 0 gives next
        // 95, so stateIndex becomes 95, and pendingStateIndex then becomes (95 + 23) % 128 = 118.
        if (methodCallsLogger != null) {
            // scrambled state bookkeeping
            int next = pendingStateIndex + 95;
            stateIndex = next % 128;
            int parity = next % 2;
            int nextPending = stateIndex + 23;
            pendingStateIndex = nextPending % 128;
            int pendingParity = nextPending % 2;
            loggerPresent = 1;
        } else {
            loggerPresent = 0;
        }
        // When isCalled is true the method returns at once: it makes no event check and no slice
        // call.
        if (isCalled) {
            return;
        }
        // The ternary yields 11 only for ON_CREATE, and 11 differs from 31, so only ON_CREATE
        // enters the body. Every other event falls through.
        if ((event == Lifecycle.Event.ON_CREATE ? 11 : 31) != 31) {
            // The parity of next chooses the branch. For example, stateIndex 1 gives next 96,
            // which is even, so the division path is skipped.
            int next = stateIndex + 95;
            pendingStateIndex = next % 128;
            checkLogger: {
                // For odd next, the integer division by zero throws ArithmeticException and the
                // catch rethrows it, so callMethods ends with that exception and the slice is
                // never reached.
                if (next % 2 != 0) {
                    try {
                        int trap = 31 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    // Without a logger the approval step is skipped and the slice method runs
                    // directly.
                    if (loggerPresent == 0) {
                        break checkLogger;
                    }
                } else if (loggerPresent == 0) {
                    break checkLogger;
                }
                // These five values come from platform calls at run time. They choose the table
                // position, the first character and the masks that decodeString uses.
                short shift = (short) (-16777216 - Color.rgb(0, 0, 0));
                int length = -38 - TextUtils.indexOf("", '0', 0, 0);
                int charOffset = Color.blue(0) - 753897763;
                int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 962625106;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The decoded name is interned and passed to approveCall together with 1.
                if ((methodCallsLogger.approveCall(decodeString(shift, length, charOffset, index,
                        (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .intern(), 1) ? 8 : rejected) != 8) {
                    return;
                }
            }
            // Reached for ON_CREATE only when no logger was given or the logger approved the call.
            slice.initParticipatingStoresView();
            int after = stateIndex + 29;
            pendingStateIndex = after % 128;
            int afterParity = after % 2;
        }
    }

    // Decodes a string from byteTable (or shortTable) using the shared DecodeState3 state.
    private static String decodeString(short s, int len, int offset, int key, byte key2) {
        String result;
        int totalLen;
        synchronized (DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int lengthFromTable;
            // The character count is len + charBias. Only when that sum is -1 is the count read
            // instead from the table at key + tableOffset plus charBias, and in that case the
            // start position moves one entry further.
            int len2 = len + charBias;
            if (len2 == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                if (byteTable != null) {
                    len2 = (byte) (byteTable[key + tableOffset] + charBias);
                } else {
                    len2 = (short) (shortTable[key + tableOffset] + charBias);
                }
            }
            // A count of zero or less leaves the builder empty, so the method returns an empty
            // string.
            if (len2 > 0) {
                DecodeState3.position = ((key + len2) - 2) + tableOffset + (lengthFromTable != 0 ? 1 : 0);
                DecodeState3.mask = key2;
                // The first character is offset + xorKey. Each later character is the previous
                // character plus the table entry, with s added and the sum narrowed to the table's
                // type, then XORed with key2. Because the table is read backwards from position,
                // each character depends on all the characters before it.
                DecodeState3.currentChar = (char) (offset + xorKey);
                sb.append(DecodeState3.currentChar);
                DecodeState3.previousChar = DecodeState3.currentChar;
                DecodeState3.count = 1;
                totalLen = len2;
                while (DecodeState3.count < totalLen) {
                    // shortTable is read only when byteTable is null. With the static initializer
                    // shown, byteTable is not null.
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState3.position--];
                        DecodeState3.currentChar = (char) (DecodeState3.previousChar + ((byte) (value + s) ^ DecodeState3.mask));
                    } else {
                        short value = shortTable[DecodeState3.position--];
                        DecodeState3.currentChar = (char) (DecodeState3.previousChar + ((short) (value + s) ^ DecodeState3.mask));
                    }
                    sb.append(DecodeState3.currentChar);
                    DecodeState3.previousChar = DecodeState3.currentChar;
                    DecodeState3.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
