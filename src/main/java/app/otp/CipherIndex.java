package app.otp;

/**
 * Holds a shared lock object plus two public static int and two char slots.
 */
public final class CipherIndex {

    // Mecanismo interno
    public  static final Object lock = new Object();

    public static int indexA;
    public static int indexB;

    public static char charA;
    public static char charB;

}
