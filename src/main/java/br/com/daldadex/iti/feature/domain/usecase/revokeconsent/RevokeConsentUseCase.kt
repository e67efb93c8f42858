package br.com.daldadex.iti.feature.domain.usecase.revokeconsent

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState

/**
 * Use Case para revogar um consentimento.
 */
interface RevokeConsentUseCase {
    /**
     * Revoga um consentimento pelo seu ID e ID da instituição.
     * @param consentId O ID do consentimento a ser revogado.
     * @param institutionId O ID da instituição associada ao consentimento.
     * @return Um [ResultState] contendo apenas o status de sucesso ou falha,
     * ou uma mensagem de erro.
     */
    suspend fun revokeConsent(consentId: String, institutionId: String): ResultState<Unit>
}
