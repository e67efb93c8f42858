package br.com.daldadex.sdk.android.authcore.login;

/**
 * Interface para padronizar a forma que a senha eletrônica será coletada pelo dispositivo.
 */
public interface EletronicPassword {

    void show();

    void requestFocus();

    interface Callback {
        void confirm(String password);
    }

    /**
     * Callback receives only the typed password, while the screen callback receives success, error
     * and dismissal.
     */
    void setCallback(Callback callback);

    void setScreenCallback(EletronicPasswordCallback callback);
}
