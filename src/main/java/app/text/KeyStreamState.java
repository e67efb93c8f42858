/*
 * Static index and character slots shared under one lock object.
 */
package app.text;

public final class KeyStreamState {
    public static int index;
    public static char value;
    public static final Object lock = new Object();
}
