/*
 * Validates the persisted access key for a fingerprint string against the backend and exposes the
 * answer as an RxJava Single. validateFingerprint wraps the input and flatMaps it into a function
 * that derives the stored key with KeyAccessUtil and sends it through the KeyAccessApi proxy. The
 * request runs on the IO scheduler and the result is delivered on the Android main thread. One
 * shared instance is reached through getInstance.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.authcore.login.KeyAccessUtil;
import br.com.daldadex.sdk.android.authcore.login.data.KeyAccessApi;
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO;
import br.com.daldadex.sdk.android.core.BackendClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Executa validacao de fingerprint na API correspondente.
 */
public final class FingerprintValidationController {

    /**
     * Holder class that the JVM initializes only on the first getInstance call, so the instance is
     * created lazily and exactly once.
     */
    static class SingletonHolder {
        private static final FingerprintValidationController INSTANCE = new FingerprintValidationController();

        private SingletonHolder() {
        }
    }

    private FingerprintValidationController() {
    }

    public static FingerprintValidationController getInstance() {
        return FingerprintValidationController.SingletonHolder.INSTANCE;
    }

    /**
     * Executa validacao da chave de acesso persistida.
     *
     * @return Resultado da validacao.
     */
    public Single<AuthenticationResponseDTO> validateFingerprint(String fingerprint) {
        return Single.just(fingerprint)
                .flatMap(performValidationWithFingerprint())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Function<String, Single<AuthenticationResponseDTO>> performValidationWithFingerprint() {
        // The API call runs when flatMap applies this function, after subscription on the IO
        // scheduler, so the request stays off the main thread.
        return fingerprint -> Single.just(api().validateKeyAccess(KeyAccessUtil.getKeyAccessPersistent(fingerprint)));
    }

    private KeyAccessApi api() {
        // Asks BackendClient for a KeyAccessApi proxy each time a request is built.
        return BackendClient.api(KeyAccessApi.class);
    }

}
