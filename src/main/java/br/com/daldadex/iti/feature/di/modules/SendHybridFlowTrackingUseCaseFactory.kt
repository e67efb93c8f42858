/*
 * Builds the hybrid-flow tracking use case by looking up the OAuthRepository in the calling Koin
 * scope and wrapping it in SendHybridFlowTrackingUseCaseImpl. OAuthValidationUseCaseFactory uses
 * the same repository type.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrackingUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendHybridFlowTrackingUseCaseFactory : (Scope, DefinitionParameters) -> SendHybridFlowTrankingUseCase {

    /**
     * The declared return type is the SendHybridFlowTrankingUseCase interface, so callers cannot
     * see the implementation class.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendHybridFlowTrankingUseCase {
        return scope.createSendHybridFlowTrackingUseCase(parameters)
    }

    private fun Scope.createSendHybridFlowTrackingUseCase(
        parameters: DefinitionParameters
    ): SendHybridFlowTrackingUseCaseImpl {
        // The lookup fails with Koin's exception if no OAuthRepository definition is reachable
        // from this scope.
        val oAuthRepository = get<OAuthRepository>()

        return SendHybridFlowTrackingUseCaseImpl(
            oAuthRepository
        )
    }
}
