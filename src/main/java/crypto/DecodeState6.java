/*
 * Holds only static fields, with no methods: two final lock objects and int and char working
 * fields. Each field is a single value shared across all threads, not one per instance.
 */
package crypto;

/** Working fields shared by the string decoders that use this class; each decode holds the lock. */
public final class DecodeState6 {
    /**
     * Only callers that synchronize on this same object are kept from overwriting each other's
     * working values.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int charA;
    public static int charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
    public static int row1;
    public static int col1;
    public static int row2;
    public static int col2;
    public static int position;
    public static int quotient1;
    public static int remainder1;
    public static int quotient2;
    public static int remainder2;
    /**
     * Char fields hold unsigned 16-bit values from 0 to 65535, unlike the signed int fields around
     * them.
     */
    public static char firstChar;
    public static char secondChar;
    public static int firstCol;
    public static int secondCol;
    public static int quotientA;
    public static int remainderA;
    public static int quotientB;
    public static int remainderB;
    public static final Object j = new Object();
    public static int a;
    public static char b;
    public static char d;
    public static int c;
    public static int f;
    public static int e;
    public static int i;
}
