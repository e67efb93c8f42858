package app.text;

import app.otp.SyncKeyStream;

public final class BitPermuter {
    public static int mark;
    public static int pos;
    public static final Object lock = new Object();

    /** Moves the chars whose mask bit equals pivot to the first four places, as SyncKeyStream does. */
    public static char[] permute(long mask, char[] source, int pivot) {
        return SyncKeyStream.generate(mask, source, pivot);
    }
}
