/*
 * Offers two static entry points that store a caller's license bytes and key text in shared static
 * fields, then pass data to CryptorImpl's salted encode or decode through one lazily built
 * instance. KeyHolder creates that instance on the first getInstance call, taking its salts and
 * index from whatever license fields are set at that moment. Class initialization derives the
 * version byte for encodeWithSalts by running decodeInts and then xorDecode over a constant int
 * pair. The route and path counters are shared by all methods and only decide which branch runs;
 * no returned value depends on them.
 */
package br.com.daldadex.security.pelnevio;

import android.graphics.ImageFormat;

import app.elrolor.StringDecoder;

import crypto.CipherState2;

import pelnevio.XorState;

public final class MobileCryptor {

    /**
     * Round keys for decodeInts, which works on a clone of this array, so the stored array is
     * never handed to reverseKeys.
     */
    private static int[] cipherKeys;
    // Control-flow state
    private static int routeState = 1;
    /**
     * Written by both public entry points just before getInstance, and read once by KeyHolder when
     * the singleton is built.
     */
    private static byte[] licenseBytes;
    private static String licenseText;
    /**
     * Mixed into every output char by xorDecode; initXorKey must set it before the static block
     * calls xorDecode.
     */
    private static long xorKey;
    private static int pathState = 1;
    /**
     * Set in the static block to a NativeCryptFunction, so decrypting goes through the native
     * Cryptor.Get.
     */
    static Cryptor.CryptFunction decryptor;
    /**
     * Parsed with Byte.parseByte from decoded text during class init; text that is not a number in
     * byte range would make class initialization throw.
     */
    private static final byte version;
    private static int routeValue;
    private static int pathValue;
    /**
     * Only the KeyHolder singleton's copy is ever read, through getInstance.
     */
    private final SaltsAndIndexImpl saltsAndIndex;

    /**
     * The byte argument is ignored; it only gives this constructor a separate signature from the
     * private one it delegates to.
     */
    MobileCryptor(String str, byte[] bytes, byte b) {
        this(str, bytes);
    }

    static byte[] readLicenseBytes() {
        int step = pathState + 11;
        pathValue = step % 128;
        int route = routeValue;
        routeState = (route + 73) % 128;
        // The counter updates around this read leave licenseBytes untouched, so the field is
        // returned as stored.
        byte[] bytes = licenseBytes;
        routeState = (route + 21) % 128;
        int next = pathValue + 79;
        pathState = next % 128;
        return bytes;
    }

    static String readLicenseText() {
        int step = routeValue + 113;
        routeState = step % 128;
        String text;
        if (step % 2 != 0) {
            int next = pathValue + 63;
            pathState = next % 128;
            text = licenseText;
            if (next % 2 == 0) {
                ((MobileCryptor) null).baseHashCode();
            }
        } else {
            text = licenseText;
            ((MobileCryptor) null).baseHashCode();
            int next = pathValue + 13;
            pathState = next % 128;
        }
        return text;
    }

    private MobileCryptor(String str, byte[] bytes) {
        this.saltsAndIndex = new SaltsAndIndexImpl(bytes, str);
    }

    /**
     * Stores the license and key, then encodes data with the singleton's salts and the class-wide
     * version byte.
     */
    public static String decryptToString(byte[] data, byte[] license, String key) {
        int step = pathValue + 1;
        pathState = step % 128;
        int route;
        choose:
        {
            if (step % 2 != 0) {
                int next = routeState + 31;
                routeValue = next % 128;
                if (next % 2 == 0) {
                    route = 0;
                    break choose;
                }
            } else {
                int next = routeState << 42;
                routeValue = next >> 23861;
                if (next - 2 == 0) {
                    route = 0;
                    break choose;
                }
            }
            int next = pathState + 33;
            pathValue = next % 128;
            route = 1;
        }
        String result;
        if (route == 1) {
            // These fields must be set before getInstance, because the first getInstance call
            // builds the singleton from them; on later calls the new values are stored but the
            // existing singleton keeps its first salts.
            licenseBytes = license;
            licenseText = key;
            result = CryptorImpl.encodeWithSalts(data, getInstance().saltsAndIndex, version);
            int length = ((Object[]) null).length;
        } else {
            licenseBytes = license;
            licenseText = key;
            result = CryptorImpl.encodeWithSalts(data, getInstance().saltsAndIndex, version);
            int next = pathValue + 9;
            pathState = next % 128;
        }
        int check = routeValue + 11;
        routeState = check % 128;
        if (check % 2 == 0) {
            int next = pathState + 21;
            pathValue = next % 128;
            int length = ((Object[]) null).length;
            int after = pathState + 61;
            pathValue = after % 128;
            return result;
        }
        int next = pathValue + 35;
        pathState = next % 128;
        return result;
    }

    /**
     * Stores the license and key, then decodes the string with the singleton's salts; a null
     * result is passed straight back.
     */
    public static byte[] decryptToBytes(String data, byte[] license, String key) {
        int step = pathState + 9;
        pathValue = step % 128;
        int route;
        choose:
        {
            if (step % 2 == 0) {
                int next = routeState + 47;
                routeValue = next % 128;
                if (next % 2 == 0) {
                    route = 97;
                    break choose;
                }
            } else {
                int next = routeState >> 43;
                routeValue = next >>> 13525;
                if (next >>> 5 == 0) {
                    route = 97;
                    break choose;
                }
            }
            int next = pathState + 45;
            pathValue = next % 128;
            route = 76;
        }
        byte[] result;
        if (route != 97) {
            int next = pathValue + 105;
            pathState = next % 128;
            licenseBytes = license;
            licenseText = key;
            result = CryptorImpl.decodeWithSalts(data, getInstance().saltsAndIndex);
            int zero = 52 / 0;
            if (result == null) {
                routeValue = (routeState + 29) % 128;
                return result;
            }
        } else {
            licenseBytes = license;
            licenseText = key;
            result = CryptorImpl.decodeWithSalts(data, getInstance().saltsAndIndex);
            if (result == null) {
                routeValue = (routeState + 29) % 128;
                return result;
            }
        }
        // An empty decode is reported as null, so a CryptorImpl result of new byte[0] reaches the
        // caller as null, just as a failed decode does.
        if (result.length == 0) {
            routeValue = (routeState + 1) % 128;
            result = null;
        }
        routeValue = (routeState + 29) % 128;
        return result;
    }

    /**
     * Both branches return KeyHolder.INSTANCE; the first access initializes KeyHolder, which reads
     * the license fields as they stand at that moment.
     */
    private static MobileCryptor getInstance() {
        int step = pathState + 117;
        pathValue = step % 128;
        int route;
        choose:
        {
            if (step % 2 != 0) {
                int next = routeValue >> 86;
                routeState = next % 28167;
                if (next >> 5 == 0) {
                    route = 87;
                    break choose;
                }
            } else {
                int next = routeValue + 125;
                routeState = next % 128;
                if (next % 2 == 0) {
                    route = 87;
                    break choose;
                }
            }
            route = 23;
            int next = pathState + 101;
            pathValue = next % 128;
        }
        MobileCryptor cryptor;
        if (route == 87) {
            cryptor = KeyHolder.INSTANCE;
            int length = ((Object[]) null).length;
        } else {
            int next = pathValue + 69;
            pathState = next % 128;
            cryptor = KeyHolder.INSTANCE;
        }
        return cryptor;
    }

    static final class KeyHolder {
        /**
         * Class initialization runs once under JVM rules, so concurrent first callers share one
         * instance; if the constructor throws, later accesses to KeyHolder fail with
         * NoClassDefFoundError.
         */
        private static final MobileCryptor INSTANCE = new MobileCryptor(MobileCryptor.readLicenseText(),
                MobileCryptor.readLicenseBytes(), (byte) 0);
    }

    /**
     * Each char c at index i becomes c ^ (i * multiplier) ^ xorKey, cut to 16 bits; with
     * multiplier 3, the char at index 2 is xored with 6 and with the low 16 bits of xorKey. A null
     * str gives a null array, and input.length then throws NullPointerException.
     */
    private static String xorDecode(String str, int multiplier) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        // The index and multiplier live in static XorState fields, so the lock stops two callers
        // from overwriting each other's loop position.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    static final class SaltsAndIndexImpl implements CryptorImpl.SaltsAndIndexLic
    {

        /**
         * Ten slots are allocated before decodeAndSplit fills them, and decodeAndSplit returns the
         * text that getChecksum parses.
         */
        private final String[] saltsArray = new String[10];
        private final String indexString;

        public SaltsAndIndexImpl(byte[] bytes, String str) {
            indexString = StringDecoder.decodeAndSplit(saltsArray, str, bytes);
        }

        @Override
        public final String[] getSalts()
        {
            // Returns the internal array itself, so a caller that changes an entry changes the
            // salts seen by every later call.
            return saltsArray;
        }

        @Override
        public final int getChecksum()
        {
            // Parsed again on each call, so index text that is not a decimal int throws
            // NumberFormatException every time.
            return Integer.parseInt(indexString);
        }

    }

    // Feistel decoding of int pairs with 16 rounds and two final whitening keys.
    private static String decodeInts(int length, int[] arrayA) {
        String result;
        synchronized (CipherState2.lock) {
            char[] cArr = new char[4];
            // Two output chars per input int, because each int is split into its high and low 16
            // bits.
            char[] cArr2 = new char[arrayA.length << 1];
            int[] keys = cipherKeys.clone();
            CipherState2.index = 0;
            // Two ints are read per pass (index and index + 1), so arrayA needs an even length.
            while (CipherState2.index < arrayA.length) {
                cArr[0] = (char) (arrayA[CipherState2.index] >> 16);
                cArr[1] = (char) arrayA[CipherState2.index];
                cArr[2] = (char) (arrayA[CipherState2.index + 1] >> 16);
                cArr[3] = (char) arrayA[CipherState2.index + 1];
                // Chars are unsigned, so (high << 16) + low rebuilds the original int; 0x00010002
                // splits into 0x0001 and 0x0002 and becomes 0x00010002 again.
                CipherState2.left = (cArr[0] << 16) + cArr[1];
                CipherState2.right = (cArr[2] << 16) + cArr[3];
                // reverseKeys runs on the clone before the rounds and again after the block, so
                // each block starts with the key array in the same state.
                CipherState2.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round xors left with that round's key, mixes feistel(left) into right,
                    // and then swaps the halves.
                    CipherState2.right = CipherState2.feistel(CipherState2.left ^= keys[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                // This swap undoes the swap left by the last round; keys 16 and 17 then whiten the
                // halves, so the key array needs at least 18 entries.
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = swap ^ keys[16];
                CipherState2.left ^= keys[17];
                cArr[0] = (char) (CipherState2.left >>> 16);
                cArr[1] = (char) CipherState2.left;
                cArr[2] = (char) (CipherState2.right >>> 16);
                cArr[3] = (char) CipherState2.right;
                CipherState2.reverseKeys(keys);

                // Writes start at twice the int index, and the index advances by 2, so the pair at
                // index 2 fills output slots 4 through 7.
                cArr2[CipherState2.index << 1] = cArr[0];
                cArr2[(CipherState2.index << 1) + 1] = cArr[1];
                cArr2[(CipherState2.index << 1) + 2] = cArr[2];
                cArr2[(CipherState2.index << 1) + 3] = cArr[3];
                CipherState2.index += 2;
            }
            // Only the first length chars are kept, so length must not be more than twice
            // arrayA.length.
            result = new String(cArr2, 0, length);
        }
        return result;
    }

    static void initCipherKeys() {
        cipherKeys = new int[]{};
    }

    static void initXorKey() {
        int step = pathValue + 29;
        pathState = step % 128;
        int odd = step % 2 == 0 ? 0 : 1;
        // Only this assignment sets xorKey; the branch above it only updates the shared counters.
        xorKey = -7792113608968981129L;
        if (odd == 0) {
            int zero = 53 / 0;
        }
    }

    /**
     * Forwards to Cryptor.Get; the first call initializes Cryptor, and that loads the native
     * library before Get runs.
     */
    static final class NativeCryptFunction implements Cryptor.CryptFunction {
        @Override
        public final String decrypt(String str) {
            return Cryptor.Get(str);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        // Order matters: the cipher keys and xorKey must be set before the version decode below
        // reads them.
        initCipherKeys();
        initXorKey();
        decryptor = new NativeCryptFunction();
        // decodeInts turns the two ints into text, xorDecode with multiplier 31013 transforms that
        // text, and Byte.parseByte reads the result as the version.
        version = Byte.parseByte(xorDecode(decodeInts(-ImageFormat.getBitsPerPixel(0), new int[]{1034569092, -934242918}).intern(), 31013)
                .intern());
        int step = routeState + 93;
        routeValue = step % 128;
        int passed;
        if (step % 2 == 0) {
            passed = 1;
        } else {
            int next = pathState + 51;
            pathValue = next % 128;
            passed = next % 2 != 0 ? 1 : 0;
            int after = pathState + 121;
            pathValue = after % 128;
        }
        if (passed != 1) {
            int next = pathState + 5;
            pathValue = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            } else {
                int length = ((Object[]) null).length;
                ((MobileCryptor) null).baseHashCode();
            }
        }
    }
}
