/*
 * Screen callback for the electronic password flow: success, error or dismissal.
 */
package br.com.daldadex.sdk.android.authcore.login;

public interface EletronicPasswordCallback {

    void onSucess(Object object);

    void onError(Object object);

    void onDismissEletronicPassword();
}
