/*
 * Public static counter, char and lock object that any class can read or change.
 */
package app.otp;

public final class SharedState {
    public static int sharedCounter = 0;
    public static final Object lock = new Object();

    public static char sharedChar;
}
