/*
 * Pairs the callbacks a fingerprint registration screen must implement with the actions its
 * presenter offers: register with a password, then check the password status after a failure.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.fingerprint;

public class RegisterFingerprintContract {
    public interface View{
        void setupOnStart();
        void onRegisterSuccess();
        void onRegisterFailure();
        void showWrongPasswordMessage();
        void showPasswordBlockedMessage();
        void showSystemError();
    }
    public interface Actions{
        void requestFingerprintRegister(String password);
        void callCheckPasswordStatus(boolean isWrongPassword, Throwable validationThrowable);
    }
}
