/*
 * Shares static scratch ints and a lock, plus an array reversal and a byte-indexed table mix.
 */
package crypto.keys;

public final class CipherScratch {
        public static int workA;
        public static int workB;
        public static int workC;
        public static final Object lock = new Object();

    public static void reverseArray(int[] array) {
        // Reverses in place; for an odd length the middle element stays where it is, so [1,2,3]
        // becomes [3,2,1].
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }

    public static int sboxMix(int value) {
        CameraUtils utils = CameraUtils.instance;
        // Looks up each byte of value, from highest to lowest, in tables 0 to 3 of
        // CameraUtils.instance and combines the results as ((t0 + t1) ^ t2) + t3, with int
        // wraparound.
        return (utils.tables[2][(value >>> 8) & 255] ^ (utils.tables[0][value >>> 24] + utils.tables[1][(value >>> 16) & 255])) + utils.tables[3][value & 255];
    }
}
