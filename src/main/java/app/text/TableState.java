/*
 * Static length and index slots shared under one lock object.
 */
package app.text;

public final class TableState {
    public static int length;
    public static int index;
    public static final Object lock = new Object();
}
