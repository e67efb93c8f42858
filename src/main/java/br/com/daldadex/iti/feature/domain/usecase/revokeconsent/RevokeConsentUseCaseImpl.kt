package br.com.daldadex.iti.feature.domain.usecase.revokeconsent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository

/**
 * Implementação do Use Case para revogar um consentimento.
 * Encapsula a lógica de negócio e delega a chamada ao repositório.
 *
 * @param repository O repositório de detalhes de consentimento.
 */
class RevokeConsentUseCaseImpl(
    private val repository: ConsentDetailsRepository,
) : RevokeConsentUseCase {
    /**
     * Revoga um consentimento.
     * @param consentId O ID do consentimento a ser revogado.
     * @param institutionId O ID da instituição associada ao consentimento.
     * @return Um [ResultState] indicando o sucesso ou falha da operação para o emissor da chamada.
     */
    override suspend fun revokeConsent(consentId: String, institutionId: String): ResultState<Unit> {
        val response = repository.submitConsentDetails(consentId, institutionId)
        return response
    }
}
