/*
 * Forwards a pre-login to LoginRepository; Params bundles the user's DTO, the subscriber that
 * receives the auth SDK's result, and the retry and onboarding flags.
 */
package com.daldadex.iti.domain.login.usecases

import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.models.data.login.PreLoginItauDTO
import io.reactivex.Single

/** The pre-login: the user's document goes to the auth SDK, whose answer reaches the subscriber. */
class PreLoginUseCase(private val loginRepository: LoginRepository) : UseCase<Unit, PreLoginUseCase.Params> {

    /**
     * The Single only carries Unit, so the authentication result reaches the caller through the
     * subscriber, never through this Single.
     */
    override fun execute(params: Params): Single<Unit> =
        loginRepository.preLogin(params.preLogin, params.subscriber, params.isRetry, params.isOnboarding)

    class Params(
        val preLogin: PreLoginItauDTO,
        val subscriber: AuthenticatorSubscriber<AuthenticationResult>,
        val isRetry: Boolean,
        val isOnboarding: Boolean
    )
}
