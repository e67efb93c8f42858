package br.com.daldadex.iti.feature.domain.usecase.savedraftinfo

import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfo

/**
 * Interface para o caso de uso responsável por salvar as informações de rascunho do consentimento.
 */
interface SaveDraftInfoUseCase {
    /**
     * Salva a lista de informações rascunho de um consentimento.
     *
     * @param consentInfo Lista de [DomainData] representando as informações de consentimento existentes.
     * @param info As informações do usuário [UserInfo].
     */
    fun saveDraftInfo(consentInfo: List<DomainData>, info: UserInfo?)
}
