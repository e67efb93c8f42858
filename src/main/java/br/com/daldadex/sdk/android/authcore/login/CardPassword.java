package br.com.daldadex.sdk.android.authcore.login;

/**
 * Interface para padronizar a forma que a senha cartao será coletada pelo dispositivo.
 */
public interface CardPassword {

    void show();

    void setValidationForTouchID(KeyAccessController keyAccessController);

    interface Callback {
        /**
         * Called with the card password collected by the view.
         */
        void confirm(String password);
    }

    void setCallback(Callback callback);
}
