package app.otp;

/**
 * Estado compartilhado para a decifra de strings.
 */
public final class CipherState {

    // Mecanismo interno
    public  static final Object lock = new Object();

    public static int index;
    public static char leftChar;
    public static char rightChar;
    public static int leftRow;
    public static int leftCol;
    public static int rightRow;
    public static int rightCol;

}
