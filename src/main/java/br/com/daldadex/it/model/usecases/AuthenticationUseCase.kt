/*
 * Passes authentication calls straight to ApiRepository, with no state or transformation of its
 * own.
 */
package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import io.reactivex.Single

/** The user's authentication: the Open Finance pre-login and the change-password flow (SplashScreenModule builds it). */
class AuthenticationUseCase(
    private val apiRepository: ApiRepository,
    private val addressRepository: AddressRepository,
    private val localRepository: LocalRepository
) {

    /**
     * Returns the repository's Single unchanged, so subscription, threading and error handling
     * stay with the caller.
     */
    fun submitPreLogin(openFinance: PreLoginOpFDTO): Single<OpFResponseDTO> =
        apiRepository.submitPreLogin(openFinance)

    /**
     * Forwards the four arguments in the same order to changePassword and returns whatever it
     * returns; a null fromStorage is passed on as is.
     */
    fun authenticate(
        showHelp: Boolean,
        clearPasswordErrorLines: Boolean,
        fromStorage: Boolean?,
        listener: ChangePasswordListener
    ) = apiRepository.changePassword(showHelp, clearPasswordErrorLines, fromStorage, listener)
}
