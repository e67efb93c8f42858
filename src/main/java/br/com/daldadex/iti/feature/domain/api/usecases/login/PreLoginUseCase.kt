package br.com.daldadex.iti.feature.domain.api.usecases.login

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.sdk.android.authcore.iti.model.AuthenticationResult
import br.com.daldadex.sdk.android.authcore.login.AuthenticatorSubscriber

/** The pre-login of the onboarding: the document goes to the auth SDK, whose answer reaches the subscriber. */
class PreLoginUseCase(private val api: OnboardApiRepository) {
    fun preLogin(encryptedDocument: String, subscriber: AuthenticatorSubscriber<AuthenticationResult>) =
        api.authenticate(encryptedDocument, subscriber)
}
