package br.com.daldadex.sdk.android.authcore;

/**
 * Takes the results of the authentication dialogs ({@link ResultObserver} hands them over): those of
 * the primary (token) dialog, and those of the alternate (password) dialog where it may be shown.
 */
public abstract class AuthHandlerObserver {

    /** The dialog being shown: the primary (token) one, or the alternate (password) one. */
    enum Type {
        TOKEN,
        ALTERNATE_PASSWORD
    }

    Type currentType = Type.TOKEN;
    boolean canShowAlternate;

    /** What a dialog ended with. */
    public static class HandleResult {
    }

    abstract void handleTokenResult(HandleResult handleResult);

    abstract void handleAlternatePasswordResult(HandleResult handleResult);
}
