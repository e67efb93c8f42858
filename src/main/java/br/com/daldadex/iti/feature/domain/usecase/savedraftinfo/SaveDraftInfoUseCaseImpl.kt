package br.com.daldadex.iti.feature.domain.usecase.savedraftinfo

import br.com.daldadex.iti.feature.domain.mapper.toDomainData
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository

/**
 * Implementação do caso de uso [SaveDraftInfoUseCase] para salvar o rascunho da seleção de informações
 * do consentimento. Ele prepara os dados para serem salvos, combinando as informações existentes
 * com as novas escolhas do usuário, e delega a responsabilidade de persistência ao repositório.
 *
 * @param repository O repositório responsável por gerenciar as informações de consentimento.
 */
class SaveDraftInfoUseCaseImpl(
    private val repository: ConsentInfoRepository,
) : SaveDraftInfoUseCase {

    /**
     * Salva o rascunho do consentimento.
     *
     * @param consentInfo Lista de [DomainData] representando as informações de consentimento existentes.
     * @param info As informações do usuário [UserInfo].
     */
    override fun saveDraftInfo(consentInfo: List<DomainData>, info: UserInfo?) {
        val mapped = info?.items?.map { toDomainData(it, consentInfo) } ?: emptyList()
        repository.saveDraftInfoUsers(mapped)
    }
}
