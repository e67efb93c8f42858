/*
 * Holds static shared fields with a lock object, plus two helpers: an in-place reversal of an int
 * array and a function that mixes an int through four byte-indexed tables.
 */
package crypto2;

public final class BlockTables {
    public static int rounds;
    public static int keyIndex;
    public static final Object lock = new Object();
    public static int mask;


    public static void reverseArray(int[] key) {
        // Swaps ends toward the middle; an odd-length array keeps its centre element.
        for (int i = 0; i < (key.length / 2); i++) {
            int temp = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = temp;
        }
    }

    public static int substitute(int value) {
        CipherTables cipherTables = CipherTables.instance;
        // Unsigned shifts and 0xff masks keep every index in 0..255.
        return ((cipherTables.tables[0][value >>> 24] + cipherTables.tables[1][value >>> 16 & 0xff]
                ^ cipherTables.tables[2][value >>> 8 & 0xff]) + cipherTables.tables[3][value & 0xff]);
    }
}
