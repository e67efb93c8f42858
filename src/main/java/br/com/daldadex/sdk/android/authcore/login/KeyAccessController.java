package br.com.daldadex.sdk.android.authcore.login;

import br.com.daldadex.sdk.android.authcore.login.data.KeyAccessApi;
import br.com.daldadex.sdk.android.authcore.login.model.RegisterKeyAccessDTO;
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO;
import br.com.daldadex.sdk.android.core.BackendClient;

import io.reactivex.Single;

/** The key access (fingerprint logon) calls of the middleware. */
public final class KeyAccessController {

    private static final KeyAccessController INSTANCE = new KeyAccessController();

    private KeyAccessController() {
    }

    public static KeyAccessController getInstance() {
        return INSTANCE;
    }

    /** Registers the key access with the electronic password; runs when subscribed. */
    public Single<RouterResponseKeyAccessDTO> registerKeyAccessIti(String password) {
        return Single.fromCallable(() -> api().registerKeyAccess(new RegisterKeyAccessDTO(password)));
    }

    private KeyAccessApi api() {
        return BackendClient.api(KeyAccessApi.class);
    }
}
