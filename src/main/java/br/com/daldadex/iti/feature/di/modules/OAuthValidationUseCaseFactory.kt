/*
 * Builds an OAuthValidationUseCase by looking up the OAuthRepository in the calling Koin scope and
 * wrapping it in OAuthValidationUseCaseImpl. invoke gives the object the shape of a Koin
 * definition function.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OAuthValidationUseCaseFactory : (Scope, DefinitionParameters) -> OAuthValidationUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OAuthValidationUseCase {
        return scope.createOAuthValidationUseCase(parameters)
    }

    /**
     * Declared as an extension on Scope, so get<OAuthRepository>() runs against the scope that
     * Koin passed to invoke.
     */
    private fun Scope.createOAuthValidationUseCase(
        parameters: DefinitionParameters
    ): OAuthValidationUseCaseImpl {
        val oAuthRepository = get<OAuthRepository>()

        return OAuthValidationUseCaseImpl(
            oAuthRepository,
        )
    }
}
