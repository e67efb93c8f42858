/*
 * Supplies a single shared lock object that callers synchronize on.
 */
package crypto.keys;

public final class LockHolder {
    public static final Object lock = new Object();
}
