package br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

/**
 * Implementação do caso de uso responsável por persistir a instituição selecionada.
 *
 * @param institutionSearchRepository Repositório de pesquisa de instituições financeiras.
 */
class SaveSelectedInstitutionUseCaseImpl(
    private val institutionSearchRepository: InstitutionSearchRepository,
) : SaveSelectedInstitutionUseCase {

    override suspend fun saveSelectedInstitution(institution: InstitutionEntity) {
        institutionSearchRepository.saveInstitution(institution)
    }

    override suspend fun saveSelectedInstitutions(institutionList: List<InstitutionEntity>): List<Long> {
        // Limpa as instituições salvas antes de inserir a nova lista
        institutionSearchRepository.clearInstitutions()
        if (institutionList.isEmpty()) {
            return ArrayList()
        } else {
            return institutionSearchRepository.insertInstitutions(institutionList)
        }
    }
}
