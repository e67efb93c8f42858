/*
 * Holds decodeShuffled's shared position counters and its lock. partitionChars splits characters
 * into a four-slot head followed by a tail.
 */
package security.channel;

public final class ShuffleState {
    public static final Object lock = new Object();
    public static int matchCount;
    public static int position;

    public static char[] partitionChars(long mask, char[] chars, int bit) {
        int length = chars.length;
        char[] result = new char[length];
        int head = 0;
        int tail = 4;

        for(int index = 0; index < chars.length; index++) {
            // A character goes to the head when its bit of mask equals bit and the head has room.
            // It also goes to the head once the tail is full. Arrays shorter than four end up
            // entirely in the head.
            if((mask >>> index & 1L) == bit && head < 4 || tail >= length) {
                result[head] = chars[index];
                head++;
            } else {
                result[tail] = chars[index];
                tail++;
            }
        }

        return result;
    }
}
