/*
 * Gives the fingerprint feature its repository calls. Key fetch, refresh and authentication go to
 * ApiRepository with the caller's subscriber, and key checks go to LocalRepository. Fingerprint
 * availability is pushed into a LiveData the caller supplies.
 */
package br.com.daldadex.it.features.profile.security.fingerprint

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import br.com.daldadex.sdk.android.authcore.login.model.RouterResponseKeyAccessDTO
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.postValue
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class FingerprintUseCase(
        private val apiRepository: ApiRepository, private val localRepository: LocalRepository) {

    fun fetchAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>) {
        apiRepository.fetchAccessKey(subscriber)
    }
    fun validateKey(key: String) = localRepository.isValidKey(key)
    fun authenticate(subscriber: AuthenticatorSubscriber<AuthenticationResult>)
    { apiRepository.authenticate(subscriber) }
    fun refreshAccessKey(subscriber: AuthenticatorSubscriber<RouterResponseKeyAccessDTO>)
    { apiRepository.refreshAccessKey(subscriber) }

    fun subscribeFingerprintStatus(availability: MutableLiveData<StateResponse<Boolean>>): Disposable {
        // The enabled flag is read when this line runs, not when the Single is subscribed, and the
        // Single emits it at once.
        return Single.just(localRepository.isFingerprintEnabled())
                .subscribe({ postStatus(availability, it) }, { handleError(it) })
    }

    private fun postStatus(availability: MutableLiveData<StateResponse<Boolean>>, it: Boolean) {
        // A bare Boolean resolves to the imported core postValue extension, not LiveData's own
        // postValue, which would need a StateResponse.
        availability.postValue(it)
    }

    // Errors are ignored.
    private fun handleError(e: Throwable) {
    }
}
