/*
 * Turns an encoded byte payload into text and splits one JSON field of it into chunks.
 * decodeAndSplit first runs the bytes through decodeString, which undoes two hex layers and one
 * Base64 layer and shifts chosen characters back. It then decrypts the result with a key from
 * deriveKey, parses the plaintext as JSON and reads fields whose names and sizes transformText
 * rebuilds from the static alphabet. transformText in turn gets the charset name it passes to
 * getBytes from unscrambleChars, which reads lookupChars and lookupDivisor. The counters rotation,
 * state, stepCounter and nextState are static state rewritten by several methods.
 */
package app.elrolor;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.json.JsonHelper;

import crypto.DecodeState6;

/**
 * Decodes and decrypts protected payloads. Also keeps the tables used to decode
 * its own string constants at runtime.
 */
public final class StringDecoder {
    /**
     * Playfair lookup table used by {@link #unscrambleChars(byte, char[], int)}.
     */
    private static char[] lookupChars;

    /**
     * Width of the Playfair grid.
     */
    private static char lookupDivisor;

    // Counters that only select between equivalent branches
    private static int rotation = 1;
    private static int stepCounter;

    /**
     * Source characters for {@link #transformText(boolean, String, int[])}.
     */
    private static char[] alphabet;

    /**
     * Key material mixed into the key derivation.
     */
    private static final byte[] keyBytes;

    /**
     * Initial shift used by {@link #decodeString(String)}.
     */
    private static final int recordOffset;

    /**
     * Initial factor used by {@link #decodeString(String)}.
     */
    private static final int recordModulus;

    /**
     * Every assignment to state and nextState reduces a non-negative sum modulo 128, so both stay
     * within 0..127.
     */
    private static int state = 1;
    private static int nextState;

    static {
        // The tables must be filled first, because transformText reads alphabet and
        // unscrambleChars reads lookupChars and lookupDivisor when the constants below are
        // computed.
        initTables();
        initAlphabet();
        // getBytes without a charset argument encodes with the platform default charset.
        keyBytes = transformText(true, "", new int[]{}).intern().getBytes();
        // Both constants are parsed from decoded decimal text, so a non-numeric result makes
        // parseInt throw NumberFormatException during class initialization.
        recordOffset = Integer.parseInt(transformText(true, "", new int[]{}).intern());
        recordModulus = Integer.parseInt(transformText(false, "", new int[]{}).intern());
        // stepCounter is still 0 here, because none of the calls above writes it, so step is 37,
        // state becomes 37 and the odd step leaves trap false.
        int step = stepCounter + 37;
        state = step % 128;
        boolean trap;
        if (step % 2 == 0) {
            int next = rotation + 125;
            nextState = next % 128;
            int parity = next % 2;
            trap = true;
        } else {
            trap = false;
        }
        if (trap) {
            try {
                int value = 89 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
            int next = rotation + 7;
            nextState = next % 128;
            if (next % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
    }

    /**
     * Decrypts the payload, splits one JSON field into fixed-size chunks stored in
     * {@code parts} and returns another field of the same JSON.
     */
    public static String decodeAndSplit(String[] parts, String keyInput, byte[] encoded) {
        // The steps run in a fixed order: decodeString unwraps the text, decryptBytes uses a key
        // built from keyBytes and keyInput, and the plaintext bytes become the JSON string.
        String payload = ByteUtils.bytesToString(decryptBytes(decodeString(ByteUtils.bytesToString(encoded)), deriveKey(keyBytes, keyInput)));

        JsonHelper jsonElement = new JsonHelper(payload);

        // digest is the field that gets split, and transformText rebuilds its name.
        String digest = jsonElement.getString(transformText(true, "", new int[]{}).intern());
        // keySize is the chunk length, so a 64-char field with keySize 16 fills parts[0] to
        // parts[3].
        int keySize = Integer.parseInt(transformText(false, "", new int[]{}).intern());

        // Split the field into chunks of keySize characters
        int partIndex = 0;
        int position = 0;
        // The loop ends only through the break once position reaches the field length, and the
        // counter updates inside it do not change which chunks are produced.
        while (true) {
            if (position < digest.length()) {
                int step = rotation + 77;
                nextState = step % 128;

                if (step % 2 != 0) {

                }
                int next = nextState + 55;
                rotation = next % 128;
                int parity = next % 2;
            } else {
                break;
            }
            int step = nextState + 1;
            rotation = step % 128;
            int parity = step % 2;
            stepCounter = (state + 51) % 128;
            // keySize must be positive and divide the field length, otherwise substring runs past
            // the end, and parts needs one slot per chunk.
            int end = position + keySize;
            parts[partIndex] = digest.substring(position, end);
            partIndex++;
            state = (stepCounter + 25) % 128;
            position = end;
        }

        // The result is a second field of the same JSON object, and transformText also rebuilds
        // its name.
        return jsonElement.getString(transformText(true, "", new int[]{}).intern());
    }

    /**
     * Decrypts the Base64 text with the given key. The IV is the first
     * {@code key.length} bytes of {@code Crypto.hash(key)}.
     *
     * @param encryptedBase64 the Base64-encoded encrypted text
     * @param key the key used for decryption
     * @return decrypted bytes
     */
    private static byte[] decryptBytes(String encryptedBase64, byte[] key) {
        int step = rotation + 81;
        nextState = step % 128;
        int parity = step % 2;
        state = (stepCounter + 9) % 128;

        // Crypto.hash must return at least key.length bytes, otherwise the arraycopy below throws
        // IndexOutOfBoundsException.
        byte[] iv = Crypto.hash(key);
        // The IV has the key's length, so a 16-byte key gets the first 16 bytes of its own hash as
        // IV.
        byte[] ivForAes = new byte[key.length];

        System.arraycopy(iv, 0, ivForAes, 0, key.length);

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException before any
        // decryption happens.
        byte[] decryptedBytes = Crypto.decrypt(Base64.decode(encryptedBase64, Base64.DEFAULT), key, ivForAes);
        state = (stepCounter + 39) % 128;

        int next = rotation + 121;
        nextState = next % 128;
        if (next % 2 == 0) {
            return decryptedBytes;
        }
        try {
            int length = ((Object[]) null).length;
            return decryptedBytes;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Unwraps the encoded text and shifts the characters at the selected positions back.
     */
    private static String decodeString(String encoded) {
        // shift and factor start from the class constants, and each may move by one after every
        // altered character, so later positions see updated values.
        int shift = recordOffset;
        int factor = recordModulus;
        StringBuilder result = new StringBuilder();
        // Unwrapping goes from the outside in: hex-decode, read the bytes as a string, hex-decode
        // again, Base64-decode, then use the final bytes as the characters to process.
        char[] chars = ByteUtils.bytesToString(Base64.decode(ByteUtils.stringToBytes(ByteUtils.bytesToString(ByteUtils.hexToBytes(ByteUtils.bytesToString(ByteUtils.hexToBytes(encoded))))),
                Base64.DEFAULT)).toCharArray();
        int i = 0;

        // Each pass either copies chars[i] unchanged or subtracts factor*i+shift from it, and the
        // method returns once i reaches the end of the array.
        while (true) {
            int shiftDelta = 1;
            if (i >= chars.length) {
                return result.toString();
            }
            // The parity of state+103 chooses the position test: an even step uses one of the two
            // tests below, chosen by nextState, and an odd step uses i >>> shift.
            int step = state + 103;
            stepCounter = step % 128;
            char current;
            decode: {
                int expected;
                if (step % 2 == 0) {
                    int next = nextState + 47;
                    rotation = next % 128;
                    boolean matches;
                    if (next % 2 == 0) {
                        current = chars[i];
                        expected = Integer.parseInt(transformText(true, "", new int[]{}).intern());
                        // This test selects a single position, for example shift 3 and expected 5
                        // select only i = 2.
                        matches = i + shift == expected;
                    } else {
                        current = chars[i];
                        expected = Integer.parseInt(transformText(true, "", new int[]{}).intern());
                        // This test selects every shift-th position, for example shift 3 and
                        // expected 1 select i = 1, 4, 7, and a shift of 0 makes the modulo throw
                        // ArithmeticException.
                        matches = i % shift == expected;
                    }
                    if (!matches) {
                        int skip = nextState + 125;
                        rotation = skip % 128;
                        int skipParity = skip % 2;
                        // Characters at other positions are kept as they are
                        break decode;
                    }
                } else {
                    current = chars[i];
                    expected = Integer.parseInt(transformText(true, "", new int[]{}).intern());
                    // This test selects the run of positions that share the same high bits, for
                    // example shift 2 and expected 1 select i = 4 through 7.
                    if (i >>> shift != expected) {
                        break decode;
                    }
                    int next = rotation + 21;
                    nextState = next % 128;
                    int nextParity = next % 2;
                }
                // divisor is parsed again for each altered character, and its remainders decide
                // which way factor and shift move.
                int divisor = Integer.parseInt(transformText(true, "", new int[]{}).intern());
                int factorDelta;
                // factor drops by one when factor % divisor equals expected and rises by one
                // otherwise, for example factor 7, divisor 3 and expected 1 give 7 % 3 = 1, so the
                // next factor is 6.
                if (factor % divisor == expected) {
                    int check = rotation + 29;
                    nextState = check % 128;
                    if (check % 2 != 0) {
                        ((StringDecoder) null).hashCode();
                    }
                    factorDelta = -1;
                } else {
                    state = (stepCounter + 101) % 128;
                    factorDelta = 1;
                }
                int nextFactor = factorDelta + factor;

                // shiftDelta starts each pass at 1, so shift grows by one unless shift % divisor
                // equals expected, in which case the delta ends at -1.
                if (shift % divisor == expected) {
                    int check = rotation + 65;
                    nextState = check % 128;
                    boolean skipCheck;
                    if (check % 2 != 0) {
                        int scaled = state / 71;
                        stepCounter = scaled / 16172;
                        skipCheck = scaled % 3 == 0;
                    } else {
                        int scaled = state + 55;
                        stepCounter = scaled % 128;
                        skipCheck = scaled % 2 == 0;
                    }
                    if (!skipCheck) {
                        int guard = rotation + 61;
                        nextState = guard % 128;
                        if (guard % 2 != 0) {
                            shiftDelta = 0;
                        }
                        if (shiftDelta != 0) {
                            try {
                                int value = 49 / 0;
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        }
                    }
                    shiftDelta = -1;
                }
                int nextShift = shiftDelta + shift;
                // The subtraction uses the old factor and shift and wraps modulo 65536, so 'z'
                // (122) at i 5 with factor 2 and shift 3 becomes 122 - 13 = 109, which is 'm'.
                current -= factor * i + shift;
                state = (stepCounter + 75) % 128;
                // The new shift and factor apply only from the next altered position onward.
                shift = nextShift;
                factor = nextFactor;
            }
            result.append(current);
            i++;
        }
    }

    /**
     * Derives a key from the hash of the key bytes joined with the input, cut to the
     * decoded key length.
     */
    private static byte[] deriveKey(byte[] keyBytes, String hashInput) {
        // Create a combined string from key bytes and input
        String combinedString = ByteUtils.bytesToString(keyBytes) + hashInput;

        // The key material is turned into a string and placed before hashInput, so the same input
        // combined with different keyBytes hashes to a different key.
        byte[] hash = Crypto.hash(ByteUtils.stringToBytes(combinedString));
        // keyLength may not exceed the hash length, otherwise arraycopy throws; a 32-byte hash
        // with keyLength 16 keeps its first 16 bytes.
        int keyLength = Integer.parseInt(transformText(false, "", new int[]{}).intern());
        byte[] derivedKey = new byte[keyLength];
        System.arraycopy(hash, 0, derivedKey, 0, keyLength);

        int step = stepCounter + 111;
        state = step % 128;
        boolean trap;
        if (step % 2 == 0) {
            int next = rotation + 81;
            nextState = next % 128;
            int parity = next % 2;
            trap = true;
        } else {
            trap = false;
        }
        if (trap) {
            int next = nextState + 109;
            rotation = next % 128;
            int parity = next % 2;
            try {
                int value = 49 / 0;
                return derivedKey;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int next = rotation + 107;
        nextState = next % 128;
        int parity = next % 2;
        return derivedKey;
    }

    /**
     * Builds a string from a slice of the alphabet, optionally undoing a differential
     * encoding, a rotation, a reversal and a shift.
     */
    private static String transformText(boolean operation, String encodedSource, int[] params) {
        // Every throwable, checked or unchecked, leaves the method unchanged through
        // rethrowUnchecked.
        try {
            // A null encodedSource skips the differential step; otherwise its bytes, encoded in
            // the charset named by unscrambleChars, supply one key byte per output char and must
            // number at least params[1].
            byte[] keyBuffer = encodedSource != null
                    ? encodedSource.getBytes(unscrambleChars((byte) (103 - TextUtils.indexOf("", "", 0)),
                    new char[]{}, 10 - View.combineMeasuredStates(0, 0)).intern())
                    : null;
            String text;
            // The lock guards DecoderState.index, which all three loops use as their counter, so
            // concurrent calls cannot move each other's index.
            synchronized (DecoderState.lock) {
                // params supplies, in this order, the start in alphabet, the output length, the
                // amount subtracted at the end and the rotation count.
                int offset = params[0];
                int length = params[1];
                int keyLength = params[2];
                int bufferIndex = params[3];
                char[] buffer = alphabet;

                char[] result = new char[length];
                // offset plus length must lie within alphabet, otherwise arraycopy throws.
                System.arraycopy(buffer, offset, result, 0, length);

                if (keyBuffer != null) {
                    char[] processed = new char[length];
                    int previousProcessedByte = 0;

                    for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                        // Each char depends on the previous decoded char and one key bit
                        if (keyBuffer[DecoderState.index] == 1) {
                            // Each output is twice the input plus the key bit minus the previous
                            // output, for example inputs 97 then 98 with bits 1 then 0 give 195
                            // and then 196 - 195 = 1; any key byte other than 1 counts as 0.
                            processed[DecoderState.index] = (char) ((result[DecoderState.index] << 1) + 1 - previousProcessedByte);
                        } else {
                            processed[DecoderState.index] = (char) ((result[DecoderState.index] << 1) - previousProcessedByte);
                        }
                        previousProcessedByte = processed[DecoderState.index];
                    }
                    result = processed;
                }

                if (bufferIndex > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(result, 0, temp, 0, length);
                    // This rotates left by bufferIndex, which must not exceed length, so 'abcde'
                    // with bufferIndex 2 has splitPoint 3 and becomes 'cdeab'.
                    int splitPoint = length - bufferIndex;
                    System.arraycopy(temp, 0, result, splitPoint, bufferIndex);
                    System.arraycopy(temp, bufferIndex, result, 0, splitPoint);
                }

                // The reversal runs after the rotation, so 'cdeab' turns into 'baedc'.
                if (operation) {
                    char[] reversed = new char[length];
                    for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                        reversed[DecoderState.index] = result[length - DecoderState.index - 1];
                    }
                    result = reversed;
                }

                // The subtraction is skipped when params[2] is zero or negative.
                if (keyLength > 0) {
                    for (DecoderState.index = 0; DecoderState.index < length; DecoderState.index++) {
                        // Subtract the shift from each char
                        int transformed = result[DecoderState.index] - params[2];
                        result[DecoderState.index] = (char) transformed;
                    }
                }

                text = new String(result);
            }
            return text;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Unscrambles characters back to original content after decoding.
     */
    private static String unscrambleChars(byte rowStride, char[] inputData, int length) {
        // Holding DecodeState6.lock keeps the shared index and pair fields in DecodeState6 from
        // being overwritten by a concurrent call partway through a decode.
        Object lock = DecodeState6.lock;
        synchronized (lock) {
            char[] rightChars = lookupChars;
            char matrixSize = lookupDivisor;

            // length, not inputData.length, sets the output size, so inputData must hold at least
            // length chars.
            char[] result = new char[length];
            int pairCount = length;

            // Reverse Playfair cipher decoding
            // Handle odd number of characters
            if (pairCount % 2 != 0) {
                // An odd trailing char is only shifted down by rowStride before the final XOR, for
                // example 101 with rowStride 3 becomes 98.
                int lastIndex = pairCount - 1;
                result[lastIndex] = (char) (inputData[lastIndex] - rowStride);
                pairCount--;
            }

            // Process pairs in reverse Playfair pattern
            if (pairCount > 1) {
                // Pairs are read two at a time from index 0, and when length is 1 the loop never
                // runs.
                for (DecodeState6.index = 0; DecodeState6.index < pairCount;
                        DecodeState6.index += 2) {
                    DecodeState6.first = inputData[DecodeState6.index];
                    DecodeState6.second = inputData[DecodeState6.index + 1];

                    // A pair of equal chars gets the same plain shift as the odd tail instead of a
                    // grid lookup.
                    if (DecodeState6.first == DecodeState6.second) {
                        // Same characters, just apply adjustments
                        result[DecodeState6.index] = (char) (DecodeState6.first - rowStride);
                        result[DecodeState6.index + 1] = (char) (DecodeState6.second - rowStride);
                    } else {
                        // Different characters - reverse the cipher transformation
                        DecodeState6.row1 = DecodeState6.first / matrixSize;
                        // A char's row is its value divided by matrixSize and its column the
                        // remainder, so with matrixSize 3 the char 7 sits at row 2, column 1.
                        DecodeState6.col1 = DecodeState6.first % matrixSize;
                        DecodeState6.row2 = DecodeState6.second / matrixSize;
                        DecodeState6.col2 = DecodeState6.second % matrixSize;

                        // In a shared column each row moves up by one and wraps, so row 0 becomes
                        // row matrixSize-1.
                        if (DecodeState6.col1 == DecodeState6.col2) {
                            // Same column adjustment
                            DecodeState6.row1 = (DecodeState6.row1 + matrixSize - 1) % matrixSize;
                            DecodeState6.row2 = (DecodeState6.row2 + matrixSize - 1) % matrixSize;

                            int idx1 = DecodeState6.row1 * matrixSize
                                    + DecodeState6.col1;
                            int idx2 = DecodeState6.row2 * matrixSize
                                    + DecodeState6.col2;
                            result[DecodeState6.index] = rightChars[idx1];
                            result[DecodeState6.index + 1] = rightChars[idx2];
                        } else if (DecodeState6.row1 == DecodeState6.row2) {
                            // Same row adjustment
                            DecodeState6.col1 = (DecodeState6.col1 + matrixSize - 1) % matrixSize;
                            // Both columns move left and wrap, so with matrixSize 3 column 0
                            // becomes (0+2)%3 = 2.
                            DecodeState6.col2 = (DecodeState6.col2 + matrixSize - 1) % matrixSize;

                            int idx1 = DecodeState6.row1 * matrixSize
                                    + DecodeState6.col1;
                            int idx2 = DecodeState6.row2 * matrixSize
                                    + DecodeState6.col2;

                            result[DecodeState6.index] = rightChars[idx1];
                            result[DecodeState6.index + 1] = rightChars[idx2];
                        } else {
                            // Rectangle swap
                            int idx1 = DecodeState6.row1 * matrixSize
                                    + DecodeState6.col2;
                            // The rectangle case swaps columns, so chars at (0,1) and (2,0) read
                            // grid entries (0,0) and (2,1); each resulting index must fall inside
                            // lookupChars.
                            int idx2 = DecodeState6.row2 * matrixSize
                                    + DecodeState6.col1;

                            result[DecodeState6.index] = rightChars[idx1];
                            result[DecodeState6.index + 1] = rightChars[idx2];
                        }
                    }
                }
            }

            // The XOR runs last over every output char, including equal pairs and the odd tail.
            for (int i = 0; i < length; i++) {
                // Apply XOR transformation to reverse the pattern
                int xorResult = result[i] ^ 0x359a;
                result[i] = (char) xorResult;
            }

            return new String(result);
        }
    }

    /**
     * Initializes the alphabet used by {@link #transformText(boolean, String, int[])}.
     */
    static void initAlphabet() {
        // When called from the static initializer, nextState 0 makes rotation 111 and then
        // nextState (111+105)%128 = 88.
        int step = nextState + 111;
        rotation = step % 128;
        int parity = step % 2;
        alphabet = new char[]{};
        int next = rotation + 105;
        nextState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Initializes the Playfair lookup table and grid width.
     */
    static void initTables() {
        // unscrambleChars reads this table at row*lookupDivisor+col, so it must cover every index
        // the grid can produce.
        lookupChars = new char[]{};

        // Initialize matrix size
        lookupDivisor = (char) 3;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked throwables pass the compiler, and the
        // RuntimeException return type lets callers write throw rethrowUnchecked(t).
        throw (T) thrown;
    }
}
