/*
 * Builds payload once at class load by running xorDecode over text and turning the result into
 * bytes. xorDecode XORs each char with its position times a multiplier and with seed, so initSeed
 * must run before it.
 */
package app.elrolor;

import br.com.daldadex.security.commons.binary.ByteUtils;

public final class XorDecoder {
    private static long seed;
    private static int counter = 1;
    private static final byte[] payload;
    private static int stepState;

    static {
        initSeed();
        payload = ByteUtils.stringToBytes(xorDecode("", 32069).intern());
        int step = counter + 83;
        stepState = step % 128;
        if (step % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    private static String xorDecode(String text, int multiplier) {
        char[] input = text == null ? null : text.toCharArray();
        String result;
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            // A null text leaves input null, so this line throws NullPointerException.
            char[] output = new char[input.length];
            XorState.position = 0;
            while (XorState.position < input.length) {
                // position*multiplier is int arithmetic that may overflow before widening, and the
                // char cast keeps only the low 16 bits of the XOR.
                output[XorState.position] = (char) (input[XorState.position] ^ (long) (XorState.position * XorState.multiplier) ^ seed);
                XorState.position++;
            }
            result = new String(output);
        }
        return result;
    }

    static void initSeed() {
        seed = 2393655226547132511L;
    }
}
