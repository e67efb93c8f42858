/*
 * Event object that carries a BackendException, with one final nested subclass per failure
 * category, such as HTTP, Network, Session or VersionControl. The subclasses add nothing but their
 * type, so a receiver tells the categories apart by the event class and reads the cause through
 * getException. The wrapped exception is fixed at construction.
 */
package br.com.daldadex.sdk.android.core.type;

import br.com.daldadex.sdk.android.core.exception.BackendException;

public class BackendExceptionEvent {
    /**
     * Set once in the constructor with no null check, so a null passed in is returned as is.
     */
    private final BackendException exception;

    public BackendExceptionEvent(BackendException exception) {
        this.exception = exception;
    }

    public BackendException getException() {
        return exception;
    }

    /**
     * Every subclass is final and only forwards to the base constructor; its class alone marks the
     * category.
     */
    public static final class Conversion extends BackendExceptionEvent {
        public Conversion(BackendException exception) {
            super(exception);
        }
    }

    public static final class HTTP extends BackendExceptionEvent {
        public HTTP(BackendException exception) {
            super(exception);
        }
    }

    public static final class Network extends BackendExceptionEvent {
        public Network(BackendException exception) {
            super(exception);
        }
    }

    public static final class Router extends BackendExceptionEvent {
        public Router(BackendException exception) {
            super(exception);
        }
    }

    public static final class Session extends BackendExceptionEvent {
        public Session(BackendException exception) {
            super(exception);
        }
    }

    public static final class SimultaneousSession extends BackendExceptionEvent {
        public SimultaneousSession(BackendException exception) {
            super(exception);
        }
    }

    public static final class Token extends BackendExceptionEvent {
        public Token(BackendException exception) {
            super(exception);
        }
    }

    public static final class Unexpected extends BackendExceptionEvent {
        public Unexpected(BackendException exception) {
            super(exception);
        }
    }

    public static final class VersionControl extends BackendExceptionEvent {
        public VersionControl(BackendException exception) {
            super(exception);
        }
    }
}
