/*
 * Sends a password login to the backend through the AuthenticationApi proxy, wrapping the password
 * in a PasswordLoginRequestDTO. loginRx returns a Single that runs the request on the IO scheduler
 * and delivers the response on the main thread. login makes the same call directly on the caller's
 * thread, with no scheduler. One shared instance is reached through getInstance.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.authcore.login.data.AuthenticationApi;
import br.com.daldadex.sdk.android.authcore.login.data.PasswordLoginRequestDTO;
import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.endpoint.http.RouterResponse;

import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Controller para executar login por senha.
 */
public final class PasswordLoginController {

    /**
     * Lazy holder: the instance is built on the first getInstance call, and class initialization
     * guarantees a single instance.
     */
    static class SingletonHolder {
        private static final PasswordLoginController INSTANCE = new PasswordLoginController();

        private SingletonHolder() {
        }
    }

    private PasswordLoginController() {
    }

    public static PasswordLoginController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Single<RouterResponse<JsonElement>> loginRx(String senha) {
        // Composicao reativa do Rx. Cria uma instancia com RxJava de pipeline.
        return Single.just(senha)
                .flatMap(performLogin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike loginRx, this applies no scheduler, so the request blocks whichever thread calls it.
     */
    public RouterResponse<JsonElement> login(String senha) {
        return api().login(new PasswordLoginRequestDTO(senha));
    }

    private Function<String, SingleSource<RouterResponse<JsonElement>>> performLogin() {
        // Because flatMap applies this after subscription, the request runs on the IO thread that
        // loginRx selects.
        return senha -> Single.just(api().login(new PasswordLoginRequestDTO(senha)));
    }

    private AuthenticationApi api() {
        return BackendClient.api(AuthenticationApi.class);
    }

}
