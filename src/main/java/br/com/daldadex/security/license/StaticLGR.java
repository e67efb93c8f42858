package br.com.daldadex.security.license;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.exception.BadCryptoDataException;

import app.elrolor.CharState;
import app.elrolor.XorState;

import crypto.DecodeState2;
import crypto.DecodeState6;

public final class StaticLGR {

    private static long tableKey;
    private static char[] pairTable;
    private static char[] tableChars;
    private static char pairTableWidth;
    private static int flowIn = 1;
    private static char streamCharKey;
    private static int streamIntKey;
    private static long xorKey;
    private static long streamLongKey;
    private static final String[] keyTable;
    private static int flowOut;
    private static int branchIn;
    private static int branchOut;

    static {
        branchIn = 1;
        initTables();
        initKeys();
        String[] keys = new String[10];
        byte firstOffset = (byte) (57 - AndroidCharacter.getMirror('0'));
        char[] firstChars = {};
        int zero = 0;
        keys[0] = xorDecode(pairDecode(firstOffset, firstChars, View.resolveSize(0, 0) + 16).intern(), 42323).intern();
        byte seedOffset = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42);
        char[] seedChars = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String seed = pairDecode(seedOffset, seedChars, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3).intern();
        String state = pairDecode((byte) (78 - View.resolveSizeAndState(0, 0, 0)),
                new char[]{}, 4 - ExpandableListView.getPackedPositionType(0L))
                .intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        keys[1] = streamDecode(seed, state, '\u28f7', 0,
                tableDecode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16,
                View.MeasureSpec.getMode(0), (char) (36688 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern()).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        byte thirdOffset = (byte) (114 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        char[] thirdChars = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        keys[2] = xorDecode(pairDecode(thirdOffset, thirdChars, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15).intern(), 47777)
                .intern();
        keys[3] = xorDecode(tableDecode(64 - AndroidCharacter.getMirror('0'), ExpandableListView.getPackedPositionType(0L) + 16,
                (char) (TextUtils.getOffsetAfter("", 0) + 497)).intern(), 12689).intern();
        keys[4] = xorDecode(pairDecode((byte) (44 - Color.red(0)),
                new char[]{},
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern(), 17851).intern();
        keys[5] = xorDecode(pairDecode((byte) (107 - KeyEvent.normalizeMetaState(0)),
                new char[]{}, 16 - TextUtils.getCapsMode("", 0, 0)).intern(), 63727).intern();
        keys[6] = xorDecode(tableDecode(Color.argb(0, 0, 0, 0) + 16, ExpandableListView.getPackedPositionType(0L) + 32,
                (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), 41047).intern();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        byte eighthOffset = (byte) (25 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        char[] eighthChars = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        keys[7] = streamDecode(pairDecode(eighthOffset, eighthChars, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5).intern(),
                pairDecode((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 79),
                new char[]{}, 4 - (ViewConfiguration.getLongPressTimeout() >> 16))
                .intern(), '\ud830', 0,
                pairDecode((byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 109),
                new char[]{},
                16 - View.combineMeasuredStates(0, 0)).intern()).intern();
        keys[8] = xorDecode(pairDecode((byte) (8 - TextUtils.indexOf("", "", 0)),
                new char[]{}, 16 - View.resolveSize(0, 0)).intern(), 19373).intern();
        int lastSeedLength = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String lastSeed = tableDecode(lastSeedLength, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47,
                (char) (4723 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern();
        String lastState = pairDecode((byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 78),
                new char[]{}, MotionEvent.axisFromString("") + 5).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long realtime = SystemClock.elapsedRealtime();
        keys[9] = streamDecode(lastSeed, lastState, '\ue6d8', 0,
                tableDecode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16,
                (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 51,
                (char) ExpandableListView.getPackedPositionType(0L)).intern()).intern();
        keyTable = keys;
        int flow = flowIn + 27;
        flowOut = flow % 128;
        int marker;
        if (flow % 2 != 0) {
            marker = 31;
            int branch = branchOut + 23;
            branchIn = branch % 128;
            int parity = branch % 2;
        } else {
            marker = 72;
        }
        if ((marker != 72 ? 0 : 1) == 0) {
            int branch = branchIn + 117;
            branchOut = branch % 128;
            int trap = branch % 2 == 0 ? 1 : zero;
            try {
                if (trap != 0) {
                    ((StaticLGR) null).superHashCode();
                } else {
                    ((StaticLGR) null).superHashCode();
                    int length = ((Object[]) null).length;
                }
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decrypts the payload of {@code data}; the digits at position 3 and at length - 4
     * select the key and the IV from {@code keys}.
     */
    static byte[] decrypt(String data, String[] keys) {
        try {
            int flow = flowIn + 105;
            flowOut = flow % 128;
            int marker;
            if ((flow % 2 != 0 ? 0 : 1) != 0) {
                int branch = branchIn + 33;
                branchOut = branch % 128;
                int parity = branch % 2;
                marker = 8;
            } else {
                int branch = branchOut + 85;
                branchIn = branch % 128;
                marker = branch % 2 == 0 ? 81 : 92;
            }
            byte[] result;
            done: {
                if (marker != 8) {
                    int branch = branchOut + 5;
                    branchIn = branch % 128;
                    Throwable failure;
                    if (branch % 2 != 0) {
                        int keyPosition;
                        int ivPosition;
                        Exception indexError;
                        try {
                            keyPosition = keyIndex(data);
                            ivPosition = ivIndex(data);
                        } catch (Exception e) {
                            indexError = e;
                            throw indexError;
                        }
                        String keyText = keys[keyPosition];
                        byte[] key;
                        Exception decodeError;
                        try {
                            key = ByteUtils.stringToBytes(keyText);
                        } catch (Exception e) {
                            decodeError = e;
                            throw decodeError;
                        }
                        String ivText = keys[ivPosition];
                        byte[] iv;
                        try {
                            iv = ByteUtils.stringToBytes(ivText);
                        } catch (Exception e) {
                            decodeError = e;
                            throw decodeError;
                        }
                        String payloadText;
                        try {
                            payloadText = payload(data);
                        } catch (Exception e) {
                            indexError = e;
                            throw indexError;
                        }
                        result = Crypto.decrypt(ByteUtils.decode(payloadText), key, iv);
                    } else {
                        int keyPosition = keyIndex(data);
                        int ivPosition = ivIndex(data);
                        byte[] key = ByteUtils.stringToBytes(keys[keyPosition]);
                        byte[] iv = ByteUtils.stringToBytes(keys[ivPosition]);
                        result = Crypto.decrypt(ByteUtils.decode(payload(data)), key, iv);
                        try {
                            ((StaticLGR) null).superHashCode();
                        } catch (Throwable e) {
                            failure = e;
                            throw failure;
                        }
                    }
                    try {
                        ((StaticLGR) null).superHashCode();
                        break done;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    throw failure;
                }
                int keyPosition = keyIndex(data);
                int ivPosition = ivIndex(data);
                byte[] key = ByteUtils.stringToBytes(keys[keyPosition]);
                byte[] iv = ByteUtils.stringToBytes(keys[ivPosition]);
                result = Crypto.decrypt(ByteUtils.decode(payload(data)), key, iv);
            }
            flowIn = (flowOut + 3) % 128;
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Removes the two index digits (at length - 4 and at 3) from the data.
    private static String payload(String data) {
        String stripped = new StringBuilder(data).replace(data.length() - 4, data.length() - 3, "").replace(3, 4, "").toString();
        int flow = flowIn + 61;
        flowOut = flow % 128;
        int parity = flow % 2;
        int zero = 0;
        int marker;
        if (parity != 0) {
            try {
                int branch = branchIn + 101;
                branchOut = branch % 128;
                marker = (branch % 2 != 0 ? 0 : 1) != 1 ? 40 : 55;
            } catch (Exception e) {
                throw e;
            }
        } else {
            marker = 71;
        }
        if ((marker != 55 ? 85 : 4) != 4) {
            int branch = branchOut + 29;
            branchIn = branch % 128;
            if ((branch % 2 == 0 ? 1 : zero) != 1) {
                return stripped;
            }
            try {
                ((StaticLGR) null).superHashCode();
                return stripped;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            int trap = 52 / 0;
            return stripped;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int keyIndex(String data) {
        flowOut = (flowIn + 61) % 128;
        int zero = 0;
        int index;
        try {
            index = Integer.parseInt(data.substring(3, 4));
        } catch (NumberFormatException e) {
            xorDecode(pairDecode((byte) (TextUtils.getTrimmedLength("") + 49), new char[]{},
                    (ViewConfiguration.getTouchSlop() >> 8) + 1).intern(), 65183).intern();
            throw new BadCryptoDataException(xorDecode(pairDecode((byte) ((android.os.Process.myTid() >> 22) + 52),
                    new char[]{},
                    7 - TextUtils.lastIndexOf("", '0', 0)).intern(), 15349).intern());
        }
        int flow = flowOut + 61;
        flowIn = flow % 128;
        int marker;
        if ((flow % 2 == 0 ? 64 : 90) != 90) {
            int branch = branchOut + 121;
            branchIn = branch % 128;
            int parity = branch % 2;
            marker = 76;
        } else {
            int branch = branchOut + 25;
            branchIn = branch % 128;
            int parity = branch % 2;
            marker = 63;
        }
        if ((marker == 63 ? 1 : zero) != 1) {
            try {
                ((StaticLGR) null).superHashCode();
                return index;
            } catch (Throwable e) {
                throw e;
            }
        }
        return index;
    }

    private static int ivIndex(String data) {
        int flow = flowIn + 75;
        flowOut = flow % 128;
        failed: {
            badNumber: {
                outOfBounds: {
                    String digit;
                    IndexOutOfBoundsException boundsError;
                    NumberFormatException numberError;
                    if ((((flow % 2 != 0 ? 53 : 58) != 58 ? 1 : 0) != 1 ? 0 : 1) != 1) {
                        int branch = branchOut + 39;
                        branchIn = branch % 128;
                        int parity = branch % 2;
                        try {
                            digit = data.substring(data.length() - 4, data.length() - 3);
                        } catch (NumberFormatException e) {
                            numberError = e;
                            break badNumber;
                        } catch (IndexOutOfBoundsException e) {
                            boundsError = e;
                            break outOfBounds;
                        }
                        int next = branchOut + 29;
                        branchIn = next % 128;
                        int nextParity = next % 2;
                    } else {
                        try {
                            digit = data.substring(data.length() >> 5, data.length() >>> 3);
                        } catch (NumberFormatException e) {
                            numberError = e;
                            break badNumber;
                        } catch (IndexOutOfBoundsException e) {
                            boundsError = e;
                            break outOfBounds;
                        }
                    }
                    try {
                        return Integer.parseInt(digit);
                    } catch (NumberFormatException e) {
                        numberError = e;
                        break badNumber;
                    } catch (IndexOutOfBoundsException e) {
                        boundsError = e;
                    }
                }
                xorDecode(pairDecode((byte) (49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), new char[]{},
                        (android.os.Process.myTid() >> 22) + 1).intern(), 65183).intern();
                break failed;
            }
            byte offset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49);
            char[] chars = {'\ua096'};
            float complexToFloat = TypedValue.complexToFloat(0);
            xorDecode(pairDecode(offset, chars, 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), 65183).intern();
        }
        throw new BadCryptoDataException(xorDecode(pairDecode((byte) (52 - View.resolveSizeAndState(0, 0, 0)),
                new char[]{},
                7 - ExpandableListView.getPackedPositionChild(0L)).intern(), 15349).intern());
    }

    private static String xorDecode(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        String decoded;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                out[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    private static String streamDecode(String seed, String state, char mask, int shift, String input) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String decoded;
        synchronized (CharState.lock) {
            char[] low = seedChars.clone();
            char[] high = stateChars.clone();
            low[0] = (char) (mask ^ low[0]);
            high[2] += (char) shift;
            int length = inputChars.length;
            char[] out = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                int carryPosition = (CharState.index + 2) % 4;
                int slot = (CharState.index + 3) % 4;
                CharState.next = (char) ((low[CharState.index % 4] * 32718 + high[carryPosition]) % 65535);
                high[slot] = (char) ((low[slot] * 32718 + high[carryPosition]) / 65535);
                low[slot] = CharState.next;
                int position = CharState.index;
                char current = inputChars[CharState.index];
                out[position] = (char) (low[slot] ^ current ^ streamLongKey ^ streamIntKey ^ streamCharKey);
                CharState.index++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    // Pairwise substitution over pairTable laid out as a grid of pairTableWidth columns.
    private static String pairDecode(byte offset, char[] input, int length) {
        String decoded;
        synchronized (DecodeState6.lock) {
            char[] table = pairTable;
            char width = pairTableWidth;
            char[] out = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                out[pairedLength] = (char) (input[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            int position = 0;
            if (pairedLength > 1) {
                DecodeState6.index = 0;
                while (DecodeState6.index < pairedLength) {
                    DecodeState6.first = input[DecodeState6.index];
                    DecodeState6.second = input[DecodeState6.index + 1];
                    if (DecodeState6.first == DecodeState6.second) {
                        out[DecodeState6.index] = (char) (DecodeState6.first - offset);
                        out[DecodeState6.index + 1] = (char) (DecodeState6.second - offset);
                    } else {
                        DecodeState6.firstRow = DecodeState6.first / width;
                        DecodeState6.firstColumn = DecodeState6.first % width;
                        DecodeState6.secondRow = DecodeState6.second / width;
                        DecodeState6.secondColumn = DecodeState6.second % width;
                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width;
                            DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width;
                            int firstCell = DecodeState6.firstRow * width + DecodeState6.firstColumn;
                            int secondCell = DecodeState6.secondRow * width + DecodeState6.secondColumn;
                            out[DecodeState6.index] = table[firstCell];
                            out[DecodeState6.index + 1] = table[secondCell];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width;
                            int firstCell = DecodeState6.firstRow * width + DecodeState6.firstColumn;
                            int secondCell = DecodeState6.secondRow * width + DecodeState6.secondColumn;
                            out[DecodeState6.index] = table[firstCell];
                            out[DecodeState6.index + 1] = table[secondCell];
                        } else {
                            int firstCell = DecodeState6.firstRow * width + DecodeState6.secondColumn;
                            int secondCell = DecodeState6.secondRow * width + DecodeState6.firstColumn;
                            out[DecodeState6.index] = table[firstCell];
                            out[DecodeState6.index + 1] = table[secondCell];
                        }
                    }
                    DecodeState6.index += 2;
                }
            }
            for (; position < length; position++) {
                out[position] ^= 0x359a;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    private static String tableDecode(int length, int start, char mask) {
        String decoded;
        synchronized (DecodeState2.lock) {
            char[] out = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < length) {
                out[DecodeState2.index] = (char) (tableChars[DecodeState2.index + start] ^ DecodeState2.index * tableKey ^ mask);
                DecodeState2.index++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    static void initKeys() {
        int branch = branchIn + 27;
        branchOut = branch % 128;
        if (branch % 2 != 0) {}
        xorKey = 8272440841725318621L;
        streamLongKey = 0L;
        streamCharKey = '\0';
        streamIntKey = -662943277;
        int next = branchIn + 15;
        branchOut = next % 128;
        int parity = next % 2;
    }

    static void initTables() {
        pairTable = new char[]{};
        pairTableWidth = '\u000b';
        tableChars = new char[]{};
        tableKey = -5216285479409114433L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
