/*
 * Runs a Feistel-style transform on one block held as two ints, writing two words to cipherText.
 * Each of counter rounds XORs the left half with a state key, mixes it through the four sbox
 * tables and swaps halves.
 */
package crypto2;

public class TeaCipher{
    public static void encipher(
            int v1,
            int v2,
            boolean reverse,
            int counter,
            int[] state,
            int[][] sbox,
            int[] cipherText
    ) {
        // With reverse false, keys are applied back to front, and the array is flipped back
        // afterwards so the caller sees it unchanged.
        if (!reverse) {
            reverseArray(state);
        }

        // one Feistel round per iteration, mixing the halves through the four tables
        for (int index = 0; index < counter; ) {
            int temp = state[index] ^ v1;

            int T0 = sbox[0][temp >>> 24];
            int T1 = sbox[1][(temp >>> 16) & 0xff];
            int T2 = sbox[2][(temp >>> 8) & 0xff];
            int T3 = sbox[3][temp & 0xff];
            int T = ((T0 + T1) ^ T2) + T3;
            int newV1 = v2 ^ T;
            int newV2 = temp;

            v1 = newV1;
            v2 = newV2;
            index += 1;
        }

        // Read before the order is restored, so with reverse false these are the first two
        // original keys.
        int finalKeyA = state[state.length-2];
        int finalKeyB = state[state.length-1];

        if (!reverse) {
            reverseArray(state);
        }

        cipherText[0] = v2 ^ finalKeyB;
        cipherText[1] = v1 ^ finalKeyA;
    }

    private static void reverseArray(int[] state) {
        for (int i = 0; i < (state.length / 2); i++) {
            int temp = state[i];
            state[i] = state[state.length - i - 1];
            state[state.length - i - 1] = temp;
        }
    }
}
