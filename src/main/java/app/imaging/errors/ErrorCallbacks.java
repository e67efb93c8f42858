/*
 * Groups two nested interfaces, Listener and Handler2, neither declaring any methods.
 */
package app.imaging.errors;

public interface ErrorCallbacks {

    interface Listener {
    }

    interface Handler2 {
    }

}
