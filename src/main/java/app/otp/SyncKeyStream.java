/*
 * Reorders chars by a 64-bit mask: generate moves chars whose bit equals pivot into the first four
 * places in source order, the rest after, e.g. mask 0b0101, pivot 1 turns abcdef into acefbd.
 */
package app.otp;

public final class SyncKeyStream {
    public static int index;
    public static int step;
    public static final Object lock = new Object();


    public static char[] generate(long mask, char[] source, int pivot) {
        int limit = source.length;
        char[] result = new char[limit];

        int bits = 0;
        int left = 4;

        for (int i = 0; i < source.length; i++) {
            // bit na posição i deve ir para o lado esquerdo?
            boolean bitSet = ((mask >>> i) & 1L) == pivot;

            if ((bitSet && bits < 4) || left >= limit) {
                result[bits++] = source[i];
            } else {
                result[left++] = source[i];
            }
        }
        return result;
    }

}
