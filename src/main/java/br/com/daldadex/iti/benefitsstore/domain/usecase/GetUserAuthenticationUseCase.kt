package br.com.daldadex.iti.benefitsstore.domain.usecase

import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreUserAuthentication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The store's address for the signed-in user, asked of the app off the main thread. */
class GetUserAuthenticationUseCase(
    private val userAuthentication: BenefitsStoreUserAuthentication,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<String> = withContext(dispatcher) {
        runCatching { userAuthentication.getStoreUrl() }
    }
}
