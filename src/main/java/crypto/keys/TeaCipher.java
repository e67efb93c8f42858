package crypto.keys;

public class TeaCipher {

    /**
     * Decrypt an encrypted message.
     * @param p1 The first part of the message.
     * @param p2 The second part of the message.
     * @param encrypt If <code>false</code> the key array is used in reverse order.
     * @param numRounds The number of rounds to perform.
     * @param keyInd An array containing the key-indices.
     * @param sboxes THE sboxes to use.
     * @param result An array that will receive the result of the operation. It has to be at least 2 positions long.
     */
    public static void decrypt(int p1, int p2, boolean encrypt, int numRounds, int[] keyInd, int[][] sboxes, int[] result) {
        // When decrypting, the caller's key array is reversed in place and restored below, so it
        // must not be shared with another thread during the call.
        if (!encrypt)
            reverseArray(keyInd);

        // keyInd needs at least numRounds entries, one per round, and at least two for the output
        // mix.
        for (int i = 0; i < numRounds; i++) {
            int temp = p1 ^ keyInd[i];

            p1 =
                p2 ^
                ((sboxes[2][(temp >>> 8) & 0xFF] ^ (sboxes[0][temp >>> 24] + sboxes[1][(temp >>> 16) & 0xFF])) + sboxes[3][temp & 0xFF])
            ;

            p2 = temp;
        }

        // These are read before the order is restored, so when decrypting they are the original
        // keyInd[1] and keyInd[0].
        int temp = keyInd[keyInd.length - 2];
        int last = keyInd[keyInd.length - 1];

        if (!encrypt)
            reverseArray(keyInd);

        result[0] = p2 ^ last;
        result[1] = p1 ^ temp;
    }

    private static void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }
}
