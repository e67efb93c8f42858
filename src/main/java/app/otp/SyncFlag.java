package app.otp;

/**
 * Holds a public lock object and one public static int counter.
 */
public final class SyncFlag {

    // Mecanismo interno
    public  static final Object lock = new Object();

    public static int counter;

}
