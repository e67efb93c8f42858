package br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity

/**
 * Interface que define o contrato para o caso de uso de salvar a instituição selecionada pelo usuário.
 */
interface SaveSelectedInstitutionUseCase {

    suspend fun saveSelectedInstitution(institution: InstitutionEntity)

    suspend fun saveSelectedInstitutions(institutionList: List<InstitutionEntity>): List<Long>
}
