package app.otp;

/**
 * Holds a public lock object and two public static int counts.
 */
public final class SyncPair {

    // Mecanismo interno
    public  static final Object lock = new Object();

    public static int countA;
    public static int countB;

}
